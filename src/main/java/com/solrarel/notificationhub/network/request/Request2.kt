/*
 * Contract for requests: a target URL and a callback-driven execute.
 */
package com.solrarel.notificationhub.network.request

import com.solrarel.notificationhub.network.ResponseCallback

interface Request2<T> {
    val url: String
    fun execute(callback: ResponseCallback<T>?)
}
