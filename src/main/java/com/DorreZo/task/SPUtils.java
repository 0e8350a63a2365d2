package com.DorreZo.task;

import android.content.Context;
import android.content.SharedPreferences;

/** The message tools' own preferences (kept times of deleted messages and statuses). */
public class SPUtils {
    private static SharedPreferences sPrefs;

    public static void init(Context context) {
        // init must run before getString or setString; until then sPrefs is null.
        sPrefs = context.getSharedPreferences("message_tools", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        // A missing key gives "".
        return sPrefs.getString(key, "");
    }

    public static void setString(String key, String value) {
        sPrefs.edit().putString(key, value).apply();
    }
}
