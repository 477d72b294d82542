/*
 * Answers connectivity questions through the ConnectivityManager. The static methods take a
 * context, and an instance only keeps one context for isNetworkAvailable.
 */
package olx.com.delorean.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils2 {

    private final Context context;

    public NetworkUtils2(Context context) {
        this.context = context;
    }

    public boolean isNetworkAvailable() {
        return isNetworkAvailable(context);
    }

    public static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null both when the service is missing and when there is no active network; the methods
        // below treat either case as offline.
        return connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo networkInfo = getActiveNetworkInfo(context);
        // Checks only that the network is available; isConnected instead requires an established
        // connection.
        return networkInfo != null && networkInfo.isAvailable();
    }

    public static boolean isConnected(Context context) {
        NetworkInfo networkInfo = getActiveNetworkInfo(context);
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Null when the connectivity service can't be had.
     */
    public static Boolean isNetworkMetered(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The Boolean lets callers tell "unknown" apart from "not metered".
        return connectivityManager == null ? null : connectivityManager.isActiveNetworkMetered();
    }
}
