/*
 * Exposes whether a given HTTP status code is 204, meaning no content.
 */
package com.solrarel.notificationhub.network.response

open class NoContentResponse(code: Int) {
    val isNoContent: Boolean = code == 204
}
