/*
 * Stores privately whether a given HTTP status code is 204.
 */
package com.solrarel.notificationhub.network.response

open class NoContentState(code: Int) {
    private val noContent: Boolean = code == 204
}
