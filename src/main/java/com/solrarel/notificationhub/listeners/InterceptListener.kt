/*
 * Return true to mark the text handled. The hub ORs all answers together, and the text may be
 * null.
 */
package com.solrarel.notificationhub.listeners

interface InterceptListener {
    fun onIntercept(text: String?): Boolean
}
