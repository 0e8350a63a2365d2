// Stand-in for the host app's log helper: hands each line on to android.util.Log.
package com.lanvedor.util;

public class Log {
    private static final String TAG = "minerix";

    public static void i(String msg) { android.util.Log.i(TAG, msg); }

    public static void w(String msg) { android.util.Log.w(TAG, msg); }

    public static void w(String msg, Throwable t) { android.util.Log.w(TAG, msg, t); }

    public static void e(String msg) { android.util.Log.e(TAG, msg); }

    public static void e(String msg, Throwable t) { android.util.Log.e(TAG, msg, t); }
}
