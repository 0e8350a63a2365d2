/*
 * Tells whether a network connection is up, using the platform's connectivity service.
 */
package com.minerix.youbasha;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.minerix.yo.yo;

public class app {
    public static boolean isInternetActive() {
        ConnectivityManager manager = (ConnectivityManager) yo.getCtx().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network returns null, which counts as offline.
        return info != null && info.isConnected();
    }
}
