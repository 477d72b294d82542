/*
 * Lets the trackers read deep link data from each activity as it is created; the other lifecycle
 * events are ignored.
 */
package com.solrarel.clm.clm_android_ninja_base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Hands every created activity to the trackers so they can read its deep link.
 */
class NinjaActivityCallback implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Also runs for an activity re-created from saved state, so the same activity can reach
        // the trackers more than once.
        Ninja.sendDeepLinkData(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
