package pelteto.beta.utils;

import android.graphics.drawable.GradientDrawable;

import id.nusantara.utils.Tools;

/** A colour setting can be a gradient: its start colour under the key, the rest beside it. */
public class PeltetoPrefs {
    public static boolean getIsGradiet(String key) {
        return Prefs.getBoolean(Tools.ISGRADIENT(key), false);
    }

    public static GradientDrawable getGradientDrawable(String key) {
        int start = Prefs.getColor(key, 0);
        // With no end colour set, the end defaults to the start, giving a solid fill.
        int end = Prefs.getColor(Tools.ENDCOLOR(key), start);
        // The stored index must be within Orientation.values(); any other value throws.
        GradientDrawable.Orientation orientation = GradientDrawable.Orientation.values()[Prefs.getColor(Tools.ORIENTATION(key), 0)];
        return new GradientDrawable(orientation, new int[] {start, end});
    }
}
