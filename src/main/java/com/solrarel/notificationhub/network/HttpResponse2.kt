package com.solrarel.notificationhub.network

/**
 * Status code and body of one HTTP exchange; the body is null when the server sent none.
 */
class HttpResponse2(val code: Int, val body: String?) {
    val isSuccessful: Boolean
        get() = code in 200..299
}
