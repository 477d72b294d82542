/*
 * Tracks whether any activity of the app is showing, and tells registered listeners when the app
 * moves between foreground and background. The constructor registers the tracker for activity
 * callbacks. A resume marks the app as foreground at once, while a pause only schedules the switch
 * to background 500 ms later. A resume inside that window cancels the pending switch. Moving from
 * one activity to the next pauses the first before resuming the second, so it raises no events.
 */
package olx.com.delorean.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.domain.repository.ApplicationLifecycleRepository;
import olx.com.delorean.domain.repository.LogService;

public class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks, ApplicationLifecycleRepository {
    private final LogService logService;
    private final List<BackgroundListener> listeners = new ArrayList<>();
    /**
     * Created with the no-argument constructor, the Handler posts to the looper of the thread that
     * builds the tracker. The tracker must therefore be constructed on a thread that has a looper.
     */
    private final Handler handler = new Handler();

    /**
     * Starts true so that the first activity resume reports foreground.
     */
    private boolean inBackground = true;
    private Runnable pendingBackgroundTask;

    public AppLifecycleTracker(Application application, LogService logService) {
        application.registerActivityLifecycleCallbacks(this);
        this.logService = logService;
    }

    @Override
    public void registerListener(BackgroundListener listener) {
        // Duplicates are allowed, so a listener added twice is notified twice and needs two
        // unregister calls.
        listeners.add(listener);
    }

    @Override
    public void unregisterListener(BackgroundListener listener) {
        listeners.remove(listener);
    }

    @Override
    public boolean isInBackground() {
        return inBackground;
    }

    @Override
    public boolean isInForeground() {
        return !isInBackground();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Cancelling first keeps a pause followed quickly by a resume from ever reaching the
        // background state.
        if (pendingBackgroundTask != null) {
            handler.removeCallbacks(pendingBackgroundTask);
            pendingBackgroundTask = null;
        }
        if (inBackground) {
            inBackground = false;
            logService.log(Log.INFO, getClass().getName(), "Application went to foreground");
            notifyBecameForeground();
        }
    }

    private void notifyBecameForeground() {
        // Each listener call is wrapped separately, so one listener that throws is logged and the
        // rest still get the event.
        for (BackgroundListener listener : listeners) {
            try {
                listener.onBecameForeground();
            } catch (Exception e) {
                logService.log(Log.ERROR, getClass().getName(), "Listener threw exception!");
                logService.logException(e);
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Only one delayed task is pending at a time, and none is scheduled when already in the
        // background. For example, two quick pauses share one 500 ms timer.
        if (!inBackground && (pendingBackgroundTask == null)) {
            pendingBackgroundTask = new Runnable() {
                @Override
                public void run() {
                    // Clearing the field here lets the next pause schedule a fresh task.
                    inBackground = true;
                    pendingBackgroundTask = null;
                    logService.log(Log.INFO, getClass().getName(), "Application went to background");
                    notifyBecameBackground();
                }
            };
            handler.postDelayed(pendingBackgroundTask, 500);
        }
    }

    private void notifyBecameBackground() {
        for (BackgroundListener listener : listeners) {
            try {
                listener.onBecameBackground();
            } catch (Exception e) {
                logService.log(Log.ERROR, getClass().getName(), "Listener threw exception!");
                logService.logException(e);
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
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
