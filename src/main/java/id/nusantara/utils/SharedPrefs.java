package id.nusantara.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * In every method, key names the preferences file and value names the entry inside it.
 */
public class SharedPrefs {

    public static void clear(String key) {
        // Uses commit, which writes synchronously, unlike the put and remove methods, which use
        // apply and write in the background.
        getEditor(key).clear().commit();
    }

    public static boolean getBoolean(String key, String value, boolean defValue) {
        // A missing entry yields defValue; an entry stored under another type throws
        // ClassCastException.
        return getPreferences(key).getBoolean(value, defValue);
    }

    public static SharedPreferences.Editor getEditor(String key) {
        return getPreferences(key).edit();
    }

    public static float getFloat(String key, String value, float defValue) {
        return getPreferences(key).getFloat(value, defValue);
    }
    
    public static int getInt(String key, String value, int defValue) {
        return getPreferences(key).getInt(value, defValue);
    }

    public static SharedPreferences getPreferences(String key) {
        // MODE_PRIVATE limits the file to this app's user ID.
        return Tools.getContext().getSharedPreferences(key, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String value, String defValue) {
        return getPreferences(key).getString(value, defValue);
    }

    public static void putBoolean(String key, String value, boolean bool) {
        getEditor(key).putBoolean(value, bool).apply();
    }

    public static void putInt(String key, String value, int bool) {
        getEditor(key).putInt(value, bool).apply();
    }
    
    public static void putString(String key, String value, String val) {
        getEditor(key).putString(value, val).apply();
    }

    public static void remove(String key, String value) {
        getEditor(key).remove(value).apply();
    }
}
