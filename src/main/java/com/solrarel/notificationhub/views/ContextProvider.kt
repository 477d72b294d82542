package com.solrarel.notificationhub.views

import android.content.Context

/**
 * Abstracts provision of an Android [Context].
 */
interface ContextProvider {
    /**
     * May return null, so callers must cope with no context being available.
     */
    fun getContext(): Context?
}
