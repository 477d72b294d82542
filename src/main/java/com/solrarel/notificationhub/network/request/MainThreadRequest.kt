/*
 * A request with no URL whose execute never reaches the network: it posts a task to the main
 * thread that reports error code 0 with the message "Empty request!" to the callback. A null
 * callback gets nothing.
 */
package com.solrarel.notificationhub.network.request

import android.os.Handler
import android.os.Looper
import com.solrarel.notificationhub.network.ResponseCallback

open class MainThreadRequest<T> : Request2<T> {

    private val handler = Handler(Looper.getMainLooper())

    override val url: String
        get() {
            return ""
        }

    override fun execute(callback: ResponseCallback<T>?) {
        handler.post(EmptyRequestNotifier(callback))
    }

    private class EmptyRequestNotifier @SuppressWarnings("unchecked")
    constructor(private val callback: ResponseCallback<*>?) : Runnable {
        override fun run() {
            (callback as ResponseCallback<Any>?)?.onError(0, "Empty request!")
        }
    }
}
