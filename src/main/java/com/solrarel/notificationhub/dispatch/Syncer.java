/*
 * Counts started activities to tell when the app comes to the foreground and when it leaves, and
 * calls the subclass hooks on those two edges. Counting begins only after register has been called
 * with the application.
 */
package com.solrarel.notificationhub.dispatch;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Calls fetchInForeground when the app's first activity starts and onEnd when the last one stops.
 */
public abstract class Syncer implements Application.ActivityLifecycleCallbacks {

    /**
     * Number of activities between onStart and onStop.
     */
    private int startedActivities;

    public void register(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    public abstract void fetchInForeground();

    public abstract void onEnd();

    @Override
    public void onActivityStarted(Activity activity) {
        // Tests, then increments: A starts (0 to 1, fetch), B starts (1 to 2), A stops (2 to 1), B
        // stops (1 to 0, onEnd).
        if (startedActivities++ == 0) {
            fetchInForeground();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The > 0 check keeps the count from going negative when a stop arrives for an activity
        // that started before register.
        if (startedActivities > 0 && --startedActivities == 0) {
            onEnd();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
