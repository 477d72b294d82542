/*
 * Detects when the whole app moves between foreground and background and reports each change
 * through two abstract hooks. Once register has added it as both activity lifecycle and component
 * callbacks, onActivityStarted flips the shared isForeground flag to true and onTrimMemory flips
 * it back to false. Each flip fires its hook only once per transition. All the other callbacks do
 * nothing.
 */
package com.syletia.laquesis.common;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

public abstract class AbstractAppStateListener implements
        Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {

    /**
     * Starts false, so the first activity start after registration fires onAppBecomeForeground. It
     * is public and writable, so setting it from outside changes which hook fires next.
     */
    public boolean isForeground = false;

    /**
     * Both registrations are needed: activity callbacks drive the foreground transition, and
     * component callbacks deliver onTrimMemory for the background transition.
     */
    public void register(Application application) {
        application.registerActivityLifecycleCallbacks(this);
        application.registerComponentCallbacks(this);
    }

    public void unregister(Application application) {
        application.unregisterActivityLifecycleCallbacks(this);
        application.unregisterComponentCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // empty
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Starting a second activity while already foreground does nothing, because the flag is
        // still true.
        if (!isForeground) {
            isForeground = true;
            onAppBecomeForeground();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // empty
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // empty
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // empty
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        // empty
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // empty
    }

    @Override
    public void onTrimMemory(int level) {
        // TRIM_MEMORY_UI_HIDDEN (20) and higher levels such as TRIM_MEMORY_BACKGROUND (40) count
        // as going to the background. The argument is false at exactly 20 and true at 40.
        if (level >= TRIM_MEMORY_UI_HIDDEN && isForeground) {
            isForeground = false;
            onAppBecomeBackground(level != TRIM_MEMORY_UI_HIDDEN);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // empty
    }

    @Override
    public void onLowMemory() {
        // empty
    }

    public abstract void onAppBecomeForeground();

    public abstract void onAppBecomeBackground(boolean exceedSystemRequest);

}
