package id.nusantara.utils;

import android.content.Context;

import com.minerix.yo.yo;

public class Tools {
    public static Context getContext() {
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
}
