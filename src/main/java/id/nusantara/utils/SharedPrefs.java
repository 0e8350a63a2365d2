/*
 * Static wrappers over Android SharedPreferences. Each call looks up the named file in private
 * mode through Tools.getContext(). Reads return defValue when the key is absent, and each write
 * opens its own editor.
 */
package id.nusantara.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * In every method, name is the preferences file and key the entry inside it.
 */
public class SharedPrefs {

    public static void clear(String name) {
        // commit writes synchronously on the calling thread, unlike the apply that the other
        // writers use.
        getEditor(name).clear().commit();
    }

    public static boolean getBoolean(String name, String key, boolean defValue) {
        // Android throws ClassCastException when the key holds a value of another type, and the
        // other getters behave the same way.
        return getPreferences(name).getBoolean(key, defValue);
    }

    public static SharedPreferences.Editor getEditor(String name) {
        return getPreferences(name).edit();
    }

    public static float getFloat(String name, String key, float defValue) {
        return getPreferences(name).getFloat(key, defValue);
    }
    
    public static int getInt(String name, String key, int defValue) {
        return getPreferences(name).getInt(key, defValue);
    }

    public static SharedPreferences getPreferences(String name) {
        return Tools.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String getString(String name, String key, String defValue) {
        return getPreferences(name).getString(key, defValue);
    }

    public static void putBoolean(String name, String key, boolean value) {
        // apply updates the in-memory values at once and writes them to disk in the background.
        getEditor(name).putBoolean(key, value).apply();
    }

    public static void putInt(String name, String key, int value) {
        getEditor(name).putInt(key, value).apply();
    }
    
    public static void putString(String name, String key, String value) {
        getEditor(name).putString(key, value).apply();
    }

    public static void remove(String name, String key) {
        getEditor(name).remove(key).apply();
    }
}
