/*
 * Lifecycle hooks that a screen-level controller receives from its hosting view.
 */
package com.solrarel.notificationhub.ui

import android.os.Bundle

interface LifecycleCallbacks {
    fun onStart(savedInstanced: Bundle?)

    fun onPause()

    fun onStop()

    fun onCreate(savedInstanced: Bundle?)
}
