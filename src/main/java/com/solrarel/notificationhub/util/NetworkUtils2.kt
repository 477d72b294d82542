/*
 * Reports whether the device has an active network that is connected or connecting. A null
 * context, a missing ConnectivityManager, no active network or any exception returns false.
 */
package com.solrarel.notificationhub.util

import android.content.Context
import android.net.ConnectivityManager

class NetworkUtils2 {
    companion object {
        fun isNetworkAvailable(context: Context?): Boolean {
            try {
                val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                val activeNetworkInfo = connectivityManager?.activeNetworkInfo
                return activeNetworkInfo?.isConnectedOrConnecting ?: false
            } catch (e: Exception) {
                return false
            }
        }
    }
}
