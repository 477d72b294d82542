/*
 * Decides when to offer data-saver mode, from the type of the active connection and the bandwidth
 * measured by the given provider. It shows the offer through a DataSaverNotifier on the content
 * view of the last started activity. promptIfNeeded does the work: a cooldown throttles it, and
 * each run reclassifies the connection and refreshes a debug notification. Only when the
 * connection class changes does it notify ListenerRegistry and show, accept or withdraw the
 * prompt. The stored switch lives in ApolloConfigStore, while whether the mode counts as on for
 * this run is the in-memory promptShown flag.
 */
package com.syletia.apollo.impl;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.syletia.apollo.ApolloSettings;
import com.syletia.api.BandwidthProvider;
import com.syletia.api.DataSaverNotifier;
import com.syletia.api.NetworkMonitor;
import com.syletia.apollo.util.ApolloConfigStore;
import com.syletia.apollo.util.Logger2;

public class DataSaverMode implements Application.ActivityLifecycleCallbacks {

    /**
     * Set in onActivityStarted and cleared by no callback, so it can still point at an activity
     * that has since stopped.
     */
    private Activity currentActivity = null;
    private DataSaverNotifier listener = null;

    /**
     * Kept in memory only; it is set when the user accepts the prompt or a stored setting turns
     * the mode on, and cleared when the network no longer calls for it.
     */
    boolean promptShown = false;
    /**
     * Starting at Unknown makes the first check on a known connection count as a change.
     */
    NetworkMonitor.ConnectionType lastState = NetworkMonitor.ConnectionType.Unknown;
    /**
     * Set at construction, so the first check waits a full cooldown after this object is created.
     */
    long lastCheckTime = System.currentTimeMillis();
    Notification.Builder notificationBuilder = null;
    ConnectivityManager connectivityManager;

    private BandwidthProvider speedProvider;
    private ApolloSettings apollo;

    public DataSaverMode(BandwidthProvider tracker, DataSaverNotifier uiHandler, ApolloSettings settings) {
        this.apollo = settings;
        this.listener = uiHandler;
        this.speedProvider = tracker;
        connectivityManager =
                (ConnectivityManager) apollo.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Needs the application context: any other context fails the cast, the failure is only
        // logged, and then no activity is ever recorded.
        try {
            ((Application) apollo.context).
                    registerActivityLifecycleCallbacks(this);
        } catch (Exception error) {
            ListenerRegistry.getInstance().notifyLog("DSException", "init", error.getMessage());
        }
    }

    public boolean isWifiConnected() {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    // returns true if the current connection is mobile or metered
    public boolean isMobileOrMetered() {
        return isMobileConnected() || isMeteredNetwork();
    }

    boolean isMobileConnected() {
        if (connectivityManager == null)
            return false;
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return info != null && (info.getType() == ConnectivityManager.TYPE_MOBILE);
    }

    /**
     * Android can report wifi as metered, and such a wifi connection counts here as mobile or
     * metered.
     */
    boolean isMeteredNetwork() {
        return connectivityManager != null &&
                connectivityManager.isActiveNetworkMetered();
    }

    // true when no bandwidth sample exists yet or the sampled speed is above the threshold
    public boolean isFastNetwork() {
        double speed = speedProvider.getBandwidth();
        if (speed == -1)
            return true;
        // The comparison is strict, so with a threshold of 500 a speed of exactly 500 is slow.
        return speed > apollo.fastSpeedThreshold;
    }

    /**
     * A prompt is wanted on a mobile or metered connection, unless wifi is also connected and
     * isFastNetwork is true.
     */
    public boolean shouldPrompt() {
        // A mobile connection alone leads to a prompt, while metered wifi leads to one only when
        // it is slow, since that wifi also passes isWifiConnected.
        boolean wifiFast =
                isWifiConnected() && isFastNetwork();
        return isMobileOrMetered() && !wifiFast;
    }

    /**
     * Order matters here: metered wifi is classed as Mobile, and no active network gives Unknown.
     * Returns true only when the class changed, such as FastWifi to SlowWifi once the speed drops
     * to the threshold.
     */
    public boolean updateNetworkState() {
        NetworkMonitor.ConnectionType newState = NetworkMonitor.ConnectionType.Unknown;
        if (isMobileOrMetered()) {
            newState = NetworkMonitor.ConnectionType.Mobile;
        } else if (isWifiConnected()) {
            if (isFastNetwork()) {
                newState = NetworkMonitor.ConnectionType.FastWifi;
            } else {
                newState = NetworkMonitor.ConnectionType.SlowWifi;
            }
        }

        boolean triggered = lastState != newState;
        lastState = newState;

        return triggered;
    }

    long now() {
        return System.currentTimeMillis();
    }

    // no new check until the cooldown since the last check has passed
    boolean isCoolingDown() {
        // With lastCheckTime at 10000 and a cooldown of 5000, a check at 14999 is skipped and one
        // at 15000 runs.
        return now() < lastCheckTime + apollo.cooldownMillis;
    }

    public void promptIfNeeded() {

        if (apollo == null) {
            return;
        }

        if (!apollo.promptEnabled) {
            return;
        }

        if (isCoolingDown()) {
            return;
        }

        // The timestamp moves before any work is done, so a check that changes nothing still
        // restarts the cooldown.
        lastCheckTime = System.currentTimeMillis();

        boolean triggered = updateNetworkState();
        // Truncated to a whole number for logging and listeners; the no-sample value -1 stays -1.
        int downloadSpeed = (int) speedProvider.getBandwidth();

        Logger2.logDebug("Download speed: " + downloadSpeed + " KBps");
        // The debug notification is refreshed on every check that gets past the cooldown, whether
        // or not anything changed.
        updateNotification();

        View view = null;
        // The view stays null when no activity was recorded or the lookup throws, and in that case
        // it is passed to the notifier as null.
        if (currentActivity != null) {
            try {
                view = currentActivity.getWindow()
                        .getDecorView()
                        .findViewById(android.R.id.content);
            } catch (Exception error) {
                ListenerRegistry.getInstance().notifyLog("DSException", "promptIfNeeded", error.getMessage());
            }
        }
        // Everything below runs only when the connection class changed since the previous check.
        if (triggered) {

            NetworkMonitor monitor = apollo.getNetworkMonitor();
            // The first match wins, and an Unknown connection reaches none of these calls.
            if (isMobileConnected()) {
                ListenerRegistry.getInstance().notifyStart();
            } else if (isMeteredNetwork()) {
                ListenerRegistry.getInstance().notifyStop();
            } else if (isWifiConnected() && isFastNetwork()) {
                ListenerRegistry.getInstance().notifyFormat(downloadSpeed);
            } else if (isWifiConnected() && !isFastNetwork()) {
                ListenerRegistry.getInstance().notifyQuality(downloadSpeed);
            }
            // Prompt only if the current state is not fast enough
            if (shouldPrompt() && !promptShown) {

                // isDataSaverOn only asks whether any setting is stored, while
                // isDataSaverAvailable reads its value. Because && binds tighter than ||, turnOn
                // means either a monitor with a stored setting, or no monitor with the switch
                // stored as enabled. With a connected monitor and nothing stored, the prompt shows
                // and monitoring starts.
                boolean promptSlow = monitor == null || monitor.isConnected();
                promptSlow = promptSlow && !isDataSaverOn();

                boolean startMonitoring = monitor != null && !isDataSaverOn();
                boolean turnOn = monitor != null && isDataSaverOn() ||
                        monitor == null && isDataSaverAvailable();

                if (promptSlow) {
                    if (listener != null) {
                        listener.
                                showSlowNetwork(
                                        view,
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                // Accepting the prompt marks the mode as on for this
                                                // run and stores the switch as enabled.
                                                promptShown = true;

                                                ApolloConfigStore.
                                                        setDataSaverEnabled(true);
                                                if (monitor != null) {
                                                    monitor.refresh();
                                                }
                                            }
                                        }
                                );
                    }
                }
                if (startMonitoring) {
                    monitor.startMonitoring();
                }
                if (turnOn) {
                    promptShown = true;
                    if (monitor != null) {
                        monitor.refresh();
                    }
                }
            } else if (!shouldPrompt() && promptShown) {

                if (monitor != null) {
                    monitor.stopMonitoring();
                }

                promptShown = false;
                if (monitor == null || monitor.isConnected()) {
                    if (listener != null) {
                        listener.showFastNetwork(view);
                    }
                }
            }
        }
    }

    /**
     * Works only while Logger2 is enabled. The builder is reused, re-creating a channel with the
     * same id changes nothing on Android, and the fixed id 0 makes each call replace the earlier
     * notification.
     */
    public void updateNotification() {
        if (Logger2.isEnabled()) {
            if (notificationBuilder == null) {
                notificationBuilder = new Notification.Builder(apollo.context);
            }
            notificationBuilder
                    .setContentTitle("Data Saver Mode is " + (promptShown ? "on" : "off"))
                    .setContentText("Download speed: " + speedProvider.getBandwidth())
                    .setOngoing(true)
                    .setOnlyAlertOnce(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                notificationBuilder.setSmallIcon(android.R.drawable.sym_def_app_icon);
            }
            NotificationManager mNotificationManager =
                    (NotificationManager)
                            apollo.context.getSystemService(Context.NOTIFICATION_SERVICE);

            if (mNotificationManager != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel channel =
                            new NotificationChannel("data_saver",
                                    "Data saver information",
                                    NotificationManager.IMPORTANCE_DEFAULT);

                    mNotificationManager.createNotificationChannel(channel);
                    notificationBuilder.setChannelId("data_saver");
                }
                mNotificationManager.notify(0, notificationBuilder.build());
            }
        }
    }

    /**
     * True only when the stored switch is enabled and the mode was turned on during this run.
     */
    public boolean isDataSaverEnabled() {
        return isDataSaverAvailable() && promptShown;
    }

    public boolean isDataSaverAvailable() {
        return ApolloConfigStore.isDataSaverEnabled();
    }

    public void setDataSaverEnabled(boolean value) {
        ApolloConfigStore.setDataSaverEnabled(value);
    }

    /**
     * The data-saver switch as the user set it; false until it is set.
     */
    public boolean isEnabled() {
        return ApolloConfigStore.isDataSaverEnabled();
    }

    public void setEnabled(boolean enabled) {
        ApolloConfigStore.setDataSaverEnabled(enabled);
    }
    /**
     * Reports whether a setting exists at all, not what its value is.
     */
    public boolean isDataSaverOn() {
        return ApolloConfigStore.hasDataSaverSetting();
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }
}
