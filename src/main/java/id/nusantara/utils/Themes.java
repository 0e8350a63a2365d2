/*
 * Picks window and dialog colours from the key_application_theme string, letting an explicit
 * colour setting override the theme's default. Reads system bar heights from the platform's own
 * dimension resources. The two status bar methods change the activity's window flags directly, so
 * they act on whatever window is current when called.
 */
package id.nusantara.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** System bar sizes and the backgrounds of the theme chosen under key_application_theme (0 light, 1 dark, 2 translucent). */
public class Themes {
    /**
     * An unset key counts as "0" (light); values are compared as strings, so any value other than
     * "0" or "2" takes the dark branch.
     */
    static String theme() {
        return Prefs.getString("key_application_theme", "0");
    }

    public static int windowBackground() {
        // Example: theme "1" gives 0xFF121212 and theme "2" gives fully transparent, each only
        // while key_window_background is unset.
        int def = "2".equals(theme()) ? Color.TRANSPARENT : "0".equals(theme()) ? Color.WHITE : 0xFF121212;
        return Prefs.getInt("key_window_background", def);
    }

    public static int dialogBackground() {
        // The translucent theme also gets a white dialog; only the dark theme defaults to
        // 0xFF2A2A2A.
        boolean light = "0".equals(theme()) || "2".equals(theme());
        return Prefs.getInt("key_dialog_background", light ? Color.WHITE : 0xFF2A2A2A);
    }

    static int systemDimen(Activity activity, String name) {
        int id = activity.getResources().getIdentifier(name, "dimen", "android");
        // getIdentifier returns 0 when the platform has no such dimension, and 0 px is returned
        // instead of asking Resources for id 0, which would throw.
        return id == 0 ? 0 : activity.getResources().getDimensionPixelSize(id);
    }

    public static int navigationBarHeight(Activity activity) {
        return systemDimen(activity, "navigation_bar_height");
    }

    public static int statusbarHeight(Activity activity) {
        return systemDimen(activity, "status_bar_height");
    }

    /** The layout reaches under a see-through status bar. */
    public static void transparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // Clearing the translucent flag and drawing bar backgrounds is what lets the transparent
        // colour set below take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** The regular status bar, in key_statusbar_color or else the primary colour. */
    public static void setStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Prefs.getInt("key_statusbar_color", Colors.setWarnaPrimer()));
    }
}
