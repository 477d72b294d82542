/*
 * Holds one shared Gson instance for the network code's serialization.
 */
package com.solrarel.notificationhub.network

import com.google.gson.Gson

internal object GsonProvider {
    val gson: Gson = Gson()
}
