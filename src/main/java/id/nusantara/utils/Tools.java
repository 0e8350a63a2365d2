package id.nusantara.utils;

import android.content.Context;

import com.minerix.yo.yo;

public class Tools {
    public static Context getContext() {
        // Null outside the app, which is what ISTESTMODE checks for.
        return yo.getCtx();
    }

    /** The keys beside a colour setting: whether it is a gradient, its end colour, its orientation. */
    public static String ISGRADIENT(String key) {
        return key + "_isGradient";
    }

    public static String ENDCOLOR(String key) {
        return key + "_endColor";
    }

    public static String ORIENTATION(String key) {
        return key + "_orientation";
    }

    /** Whether a custom colour is set for the key; without it the view follows the theme. */
    public static String CHECK(String key) {
        return key + "_check";
    }

    /** Outside the app (a layout preview or a plain unit test) there is no application to read from. */
    public static boolean ISTESTMODE() {
        return getContext() == null;
    }

    /** Resource ids by name: 0 when the app has no such resource. */
    public static int intId(String name) {
        return yo.getID(name, "id");
    }

    public static int intLayout(String name) {
        return yo.getID(name, "layout");
    }

    public static int intDrawable(String name) {
        return yo.getID(name, "drawable");
    }

    public static int intStyle(String name) {
        return yo.getID(name, "style");
    }

    public static int intAnim(String name) {
        return yo.getID(name, "anim");
    }

    public static int intString(String name) {
        return yo.getID(name, "string");
    }

    public static int dpToPx(float dp) {
        // Needs the app context and fails where ISTESTMODE() is true. Rounded: 1dp at density
        // 2.625 gives 3 px.
        return Math.round(dp * getContext().getResources().getDisplayMetrics().density);
    }

    public static int dpToPx(Context context, float dp) {
        // The same conversion using a given context, for views that already have one.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
