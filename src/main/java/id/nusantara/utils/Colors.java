package id.nusantara.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/** The home's colours: primary (header, bars) and accent, each from its setting. */
public class Colors {
    public static int primaryColor = 0xFF00796B;
    public static int accentColor = 0xFF25D366;

    public static int setWarnaPrimer() {
        // The primary colour's setting is ModConPickColor; primaryColor is only the fallback.
        return Prefs.getInt("ModConPickColor", primaryColor);
    }

    public static int setWarnaAksen() {
        return Prefs.getInt("key_accent_color", accentColor);
    }

    /** The colour with percent per cent taken off its opacity: 25 leaves three quarters. */
    public static int alphaColor(int color, int percent) {
        // Integer maths: alpha 255 with percent 25 gives 255*75/100 = 191. Percent 0 keeps the
        // colour and 100 makes it fully transparent.
        return Color.argb(Color.alpha(color) * (100 - percent) / 100, Color.red(color), Color.green(color), Color.blue(color));
    }

    /** orientation is the index of a GradientDrawable.Orientation (0 top to bottom). */
    public static void setGradientBackground(View view, int[] colors, int orientation) {
        // An index outside Orientation.values() throws ArrayIndexOutOfBoundsException.
        view.setBackground(new GradientDrawable(GradientDrawable.Orientation.values()[orientation], colors));
    }
}
