/*
 * Receives reports from notifyError, where the stack trace arrives as error and the error name as
 * error2.
 */
package com.solrarel.notificationhub.listeners

interface ErrorListener {
    fun onError(error: String, method: String, error2: String)
}
