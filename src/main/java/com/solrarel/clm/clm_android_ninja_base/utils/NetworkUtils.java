/*
 * Tells whether the device has a usable network connection.
 */
package com.solrarel.clm.clm_android_ninja_base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity helpers.
 */
public class NetworkUtils {

    private NetworkUtils() {
    }

    public static boolean hasConnectivity(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // False when there is no active network and also while the active one is still connecting;
        // a null context or a missing connectivity service gives false as well.
        return info != null && info.isConnected();
    }
}
