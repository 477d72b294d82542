/*
 * Tracks whether the app as a whole is in the foreground, using the activity resume and pause
 * callbacks of one registered instance. A resume marks the app foreground at once and cancels any
 * pending check. A pause schedules a check 500 ms later that marks it background only if no
 * activity resumed in between, so moving between the app's own activities never reports
 * background. Listeners hear onForeground or onBackground only on a change of state. An exception
 * from one listener is logged and the rest still run. A separate static flag is set and read
 * independently, and the callbacks never touch it.
 */
package com.zenvovik.xmppchat.utils.helpers;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.zenvovik.xmppchat.utils.Logger2;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {

    private static ForegroundTracker instance;
    /**
     * Changes only through setForegroundFlag, and is independent of inForeground.
     */
    private static boolean foregroundFlag = false;

    /**
     * True when the last lifecycle callback was a pause. It starts true, before any activity has
     * resumed.
     */
    private boolean paused = true;
    private boolean inForeground = false;
    /**
     * The no-argument Handler binds to the looper of the thread that creates it, and throws if
     * that thread has none. So install must run on a thread with a Looper, and the delayed checks
     * run on that thread.
     */
    private Handler handler = new Handler();
    private ForegroundTracker.CheckForegroundRunnable pendingPauseCheck;
    private Application application;
    /**
     * Copy-on-write iteration works on a snapshot, so a listener can be added during a dispatch
     * loop without a ConcurrentModificationException.
     */
    private List<ForegroundTracker.ForegroundListener> listeners = new CopyOnWriteArrayList();

    /**
     * Only the first call creates and registers the tracker. Later calls return the existing one
     * and ignore their argument.
     */
    public static ForegroundTracker install(Application application) {
        if (instance == null) {
            instance = new ForegroundTracker();
            instance.application = application;
            application.registerActivityLifecycleCallbacks(instance);
        }

        return instance;
    }

    /**
     * Returns null if there is no instance yet and the application context is not an Application.
     */
    public static ForegroundTracker getOrInstall(Context context) {
        if (instance == null) {
            Context applicationContext = context.getApplicationContext();
            if (applicationContext instanceof Application) {
                install((Application) applicationContext);
            }
        }

        return instance;
    }

    public static void setForegroundFlag(boolean flag){
        foregroundFlag = flag;
    }

    public static boolean isForegroundFlag(){
        return foregroundFlag;
    }

    /**
     * null before install and after reset.
     */
    public static ForegroundTracker getInstance() {
        return instance;
    }

    public boolean isInForeground() {
        return this.inForeground;
    }

    public boolean isInBackground() {
        return !this.inForeground;
    }

    public void addListener(ForegroundTracker.ForegroundListener listener) {
        this.listeners.add(listener);
    }

    public void onActivityResumed(Activity activity) {
        this.paused = false;
        // Read before inForeground is set, so only a change from background to foreground notifies
        // listeners.
        boolean wentForeground = !this.inForeground;
        this.inForeground = true;
        if (this.pendingPauseCheck != null) {
            // Cancels the pending background check. Pausing one activity and resuming another
            // within 500 ms therefore never reports background.
            this.handler.removeCallbacks(this.pendingPauseCheck);
        }

        if (wentForeground) {
            Logger2.debug("went foreground");
            Iterator iterator = this.listeners.iterator();

            while (iterator.hasNext()) {
                ForegroundTracker.ForegroundListener listener = (ForegroundTracker.ForegroundListener) iterator.next();

                try {
                    listener.onForeground();
                } catch (Exception e) {
                    Logger2.error("Listener threw exception! " + e);
                }
            }
        } else {
            Logger2.debug("still foreground");
        }

    }

    public void onActivityPaused(Activity activity) {
        this.paused = true;
        if (this.pendingPauseCheck != null) {
            this.handler.removeCallbacks(this.pendingPauseCheck);
        }

        // Example: activity A pauses at t=0 and B resumes at t=200 ms, which removes this check,
        // so no event fires. If nothing resumes, at t=500 the check sees paused and inForeground
        // both true and reports background.
        this.handler.postDelayed(this.pendingPauseCheck = new ForegroundTracker.CheckForegroundRunnable(), 500L);
    }

    /**
     * Clears listeners, cancels any pending check, unregisters the callbacks and drops the
     * singleton, so the next install builds a new tracker. Code still holding this object keeps
     * its old state.
     */
    public void reset() {
        if (listeners != null) listeners.clear();
        if (this.pendingPauseCheck != null) this.handler.removeCallbacks(this.pendingPauseCheck);
        if (this.application != null) this.application.unregisterActivityLifecycleCallbacks(this);
        instance = null;
    }

    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    public void onActivityStarted(Activity activity) {
    }

    public void onActivityStopped(Activity activity) {
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    public void onActivityDestroyed(Activity activity) {
    }

    public interface ForegroundListener {
        void onForeground();

        void onBackground();
    }

    private class CheckForegroundRunnable implements Runnable {
        private CheckForegroundRunnable() {
        }

        public void run() {
            // inForeground stops a second background event, and paused false means a resume
            // happened after the pause that scheduled this check.
            if (ForegroundTracker.this.inForeground && ForegroundTracker.this.paused) {
                ForegroundTracker.this.inForeground = false;
                Logger2.debug("went background");
                Iterator iterator = ForegroundTracker.this.listeners.iterator();

                while (iterator.hasNext()) {
                    ForegroundTracker.ForegroundListener listener = (ForegroundTracker.ForegroundListener) iterator.next();

                    try {
                        listener.onBackground();
                    } catch (Exception e) {
                        Logger2.error("Listener threw exception! " + e);
                    }
                }
            } else {
                Logger2.debug("still foreground");
            }

        }
    }
}
