/*
 * Reads and writes three preference files named after the package: the default one, a private one
 * and the host's light one. Each call looks its file up afresh through the application context, so
 * it works before any screen exists. Missing keys give false, "" or the given default. Writes use
 * apply, which returns at once and saves in the background; setStringPriv is the exception and
 * commits.
 */
package com.minerix.yo;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preferences: the app's default preferences, where the settings screens write, and the private
 * file that the add-ons keep their own flags in.
 */
public class shp {
    /**
     * This is the name the platform gives default preferences, so values that the settings screens
     * store there are read here.
     */
    public static SharedPreferences prefs() {
        return yo.getCtx().getSharedPreferences(yo.getCtx().getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static SharedPreferences priv() {
        return yo.getCtx().getSharedPreferences(yo.getCtx().getPackageName() + "_priv", Context.MODE_PRIVATE);
    }

    /** The host's own light preferences (name, status, number). */
    public static String getLightString(String key) {
        // A missing key gives "", which the accounts code turns into account number 0.
        return yo.getCtx().getSharedPreferences(yo.getCtx().getPackageName() + "_preferences_light", Context.MODE_PRIVATE).getString(key, "");
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean def) {
        // The default applies only when the key is absent; a key holding another type makes the
        // read throw ClassCastException.
        return prefs().getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public static String getPrefString(String key) {
        return prefs().getString(key, "");
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static boolean getBooleanPriv(String key) {
        return getBooleanPriv(key, false);
    }

    public static boolean getBooleanPriv(String key, boolean def) {
        return priv().getBoolean(key, def);
    }

    public static void setBooleanPriv(String key, boolean value) {
        priv().edit().putBoolean(key, value).apply();
    }

    public static String getStringPriv(String key) {
        return getStringPriv(key, "");
    }

    public static String getStringPriv(String key, String def) {
        return priv().getString(key, def);
    }

    /** Written at once: a revoke mark is saved right before the app restarts. */
    public static void setStringPriv(String key, String value) {
        priv().edit().putString(key, value).commit();
    }

    public static void removePrivKey(String key) {
        priv().edit().remove(key).apply();
    }
}
