/*
 * Applies the user's stored theme choice to an activity and picks how its status bar is drawn.
 * Both theme methods read the string preference "key_application_theme" and map 0, 1 and 2 to the
 * plain, Dark and Trans styles, with any other number going to Dark. They then paint the window
 * background with Themes.windowBackground().
 */
package id.nusantara.value;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;

import id.nusantara.activities.DialerActivity;
import id.nusantara.utils.Prefs;
import id.nusantara.utils.Themes;
import id.nusantara.utils.Tools;

public class Theme {

    public static void setAppTheme(Activity activity) {
        try {
            // A non-numeric stored value throws here, and the catch below then skips both setTheme
            // and the window background.
            int theme = Integer.parseInt(Prefs.getString("key_application_theme", "0"));
            if (theme == 0) {
                activity.setTheme(Tools.intStyle("Theme.App"));
            } else if (theme == 1) {
                activity.setTheme(Tools.intStyle("Theme.App.Dark"));
            } else if (theme == 2) {
                activity.setTheme(Tools.intStyle("Theme.App.Trans"));
            } else {
                activity.setTheme(Tools.intStyle("Theme.App.Dark"));
            }
            activity.getWindow().setBackgroundDrawable(new ColorDrawable(Themes.windowBackground()));
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    /**
     * Uses the same number mapping as setAppTheme, but onto the Theme.App.Home style family.
     */
    public static void setHomeTheme(Activity activity) {
        try {
            int theme = Integer.parseInt(Prefs.getString("key_application_theme", "0"));
            if (theme == 0) {
                activity.setTheme(Tools.intStyle("Theme.App.Home"));
            } else if (theme == 1) {
                activity.setTheme(Tools.intStyle("Theme.App.Home.Dark"));
            } else if (theme == 2) {
                activity.setTheme(Tools.intStyle("Theme.App.Home.Trans"));
            } else {
                activity.setTheme(Tools.intStyle("Theme.App.Home.Dark"));
            }
            activity.getWindow().setBackgroundDrawable(new ColorDrawable(Themes.windowBackground()));
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    public static void setSystemBar(Activity activity) {
        // Only DialerActivity gets a transparent status bar; every other activity goes through
        // Themes.setStatusBar.
        if(activity instanceof DialerActivity) Themes.transparentStatusBar(activity);
        else Themes.setStatusBar(activity);
    }
}
