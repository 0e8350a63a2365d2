/*
 * Typed static reads from the preferences that shp.prefs() returns. Each call passes its key and
 * the caller's default straight through, so no value is cached here.
 */
package id.nusantara.utils;

import com.minerix.yo.shp;

/** The app's default preferences, where the settings screens write. */
public class Prefs {
    public static boolean getBoolean(String key, boolean defValue) {
        return shp.prefs().getBoolean(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return shp.prefs().getInt(key, defValue);
    }

    public static String getString(String key, String defValue) {
        return shp.prefs().getString(key, defValue);
    }
}
