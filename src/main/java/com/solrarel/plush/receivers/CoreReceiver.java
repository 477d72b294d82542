/*
 * Handles the core push broadcasts for received, opened and dismissed pushes once Plush is
 * initialized, and only logs a warning when it is not. A received push is announced to the
 * ListenerRegistry, then queued for background work: as a JobScheduler job on API 22 and up, or as
 * a broadcast to the wakeful receiver on older releases. Opened and dismissed pushes notify the
 * registry, send any user PendingIntent carried in the extras, and keep the grouped-notification
 * inbox in step. Opening can also cancel the notification, closes system dialogs and launches a
 * deep link or the app.
 */
package com.solrarel.plush.receivers;

import android.annotation.TargetApi;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;

import com.solrarel.plush.Plush;
import com.solrarel.plush.listener.ListenerRegistry;
import com.solrarel.plush.log.PlushLogger;
import com.solrarel.plush.model.PushNotification;
import com.solrarel.plush.push.GroupedNotificationsManager;
import com.solrarel.plush.services.IncomingPushJobService;
import com.solrarel.plush.util.BundleHelper;
import com.solrarel.plush.util.PersistableBundleUtils;

public class CoreReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Intents without an action are ignored with no log, and an unknown action falls through
        // the switch and does nothing.
        if (intent != null && intent.getAction() != null) {
            if (isPlushReady()) {
                PlushLogger.logIntent(intent);
                switch (intent.getAction()) {
                    case "com.solrarel.plush.action.CORE_PUSH_RECEIVED":
                        handlePushReceived(context, intent);
                        break;
                    case "com.solrarel.plush.action.CORE_PUSH_OPENED":
                        handlePushOpened(context, intent);
                        break;
                    case "com.solrarel.plush.action.CORE_PUSH_DISMISSED":
                        handlePushDismissed(context, intent);
                }
            } else {
                PlushLogger.logWarning("CoreReceiver", "Plush is not initialized! Will not process incoming broadcast!: " + intent.getAction());
            }

        }
    }

    protected void handlePushReceived(Context context, Intent intent) {
        // Listeners are notified before the work is queued, so they still see the push if
        // scheduling then fails.
        PushNotification push = parsePushMessage(intent.getExtras());
        getPlushCore().notifyNotifiable(push);
        // Only API 22 and up use the job path; older releases go through
        // IncomingPushWakefulReceiver, which starts the intent service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            scheduleIncomingPush(context, push);
        } else {
            context.sendBroadcast(buildWakefulIntent(context, push));
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    protected void scheduleIncomingPush(Context context, PushNotification push) {
        // The job id starts from the time in whole seconds and moves past any id that is still
        // pending, since scheduling an existing id replaces the pending job.
        int jobTime = (int)(System.currentTimeMillis() / 1000L);
        JobScheduler scheduler = (JobScheduler)getJobScheduler(context);
        // Example: with jobs 1000 and 1001 pending and a start value of 1000, the loop stops at
        // 1002.
        while (isJobPending(scheduler, jobTime)) {
            jobTime++;
        }
        PersistableBundle extras = PersistableBundleUtils.toPersistableBundle(push.getBundle());
        ComponentName serviceName = new ComponentName(context, IncomingPushJobService.class);
        // The job needs a network connection of any kind and has no minimum delay. It passes the
        // push bundle to IncomingPushJobService as a PersistableBundle.
        JobInfo job = (new JobInfo.Builder(jobTime, serviceName)).setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY).setExtras(extras).setMinimumLatency(0L).build();
        scheduler.schedule(job);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    private static boolean isJobPending(JobScheduler scheduler, int jobId) {
        for (JobInfo info : scheduler.getAllPendingJobs()) {
            if (info.getId() == jobId) {
                return true;
            }
        }
        return false;
    }

    protected void handlePushDismissed(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        PushNotification push = this.parsePushMessage(extras);
        // A missing pn_id defaults to 0 here but to -1 in handlePushOpened.
        int notificationId = BundleHelper.getInt(extras, "pn_id", 0);
        String groupId = BundleHelper.getString(extras, "pn_group", null);
        String thread = BundleHelper.getString(extras, "pn_thread", "");
        // A push without an id is not reported to listeners, but the user intent and inbox cleanup
        // below still run.
        if (!TextUtils.isEmpty(push.getPushId())) {
            this.getPlushCore().notifyInt(notificationId, push);
        }

        // A cancelled PendingIntent is reported to string listeners with its stack trace instead
        // of being rethrown.
        PendingIntent userIntent = (PendingIntent)intent.getParcelableExtra("com.solrarel.plush.extra.USER_NOTIFICATION_INTENT");
        if (userIntent != null) {
            try {
                userIntent.send();
            } catch (PendingIntent.CanceledException e) {
                this.getPlushCore().notifyString(PlushLogger.getStackTrace(e), "CoreReceiver::handlePushDismissed", "HANDLE_PUSH_DISMISSED");
            }
        }

        // The group entry is updated first, then the thread is cleared whether or not a group id
        // is present.
        this.updateInbox(context, extras, thread, notificationId, groupId);
        this.getInboxStore(context).clearThread(thread);
    }

    protected void handlePushOpened(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        PushNotification push = this.parsePushMessage(extras);
        int notificationId = BundleHelper.getInt(extras, "pn_id", -1);
        boolean dismissOnOpen = BundleHelper.getBoolean(extras, "pn_dismissible", false);
        String thread = BundleHelper.getString(extras, "pn_thread", "");
        // Only notifications marked pn_dismissible are cancelled on open. A group summary is
        // cancelled with the group id as its tag, and a single notification with the group id
        // followed by the thread.
        if (dismissOnOpen) {
            NotificationManager notificationService = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
            String groupId = BundleHelper.getString(extras, "pn_group", null);
            if (BundleHelper.getBoolean(extras, "pn_is_group", false)) {
                notificationService.cancel(groupId, notificationId);
            } else {
                notificationService.cancel(groupId + thread, notificationId);
            }

            this.updateInbox(context, extras, thread, notificationId, groupId);
            this.getInboxStore(context).clearThread(thread);
        }

        // Closes the notification shade and other system dialogs so the screen launched below can
        // be seen.
        Intent closeDialog = new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        context.sendBroadcast(closeDialog);
        if (!TextUtils.isEmpty(push.getPushId())) {
            this.getPlushCore().notifyIndexed(notificationId, push);
        }

        // close becomes true only once the user PendingIntent is sent; a cancelled one is only
        // logged, and the fallback launch below still runs.
        boolean close = false;
        String deepLink = intent.getStringExtra("chosen_deeplink");
        PendingIntent userIntent = (PendingIntent)intent.getParcelableExtra("com.solrarel.plush.extra.USER_NOTIFICATION_INTENT");
        if (userIntent != null) {
            try {
                userIntent.send();
                close = true;
            } catch (PendingIntent.CanceledException e) {
                PlushLogger.logError(e);
            }
        }

        // Fall back to the deep link or the launcher activity when no user intent was sent
        if (!close) {
            Intent openApp = this.resolveDeepLinkIntent(context, deepLink);
            if (openApp != null) {
                // The push extras are copied onto the activity intent so the launched screen
                // receives the payload.
                openApp.putExtras(extras);

                try {
                    context.startActivity(openApp);
                } catch (Exception e) {
                    this.getPlushCore().notifyString(PlushLogger.getStackTrace(e), "CoreReceiver::handlePushOpened", "HANDLE_PUSH_OPENED");
                }
            }
        }

    }

    /**
     * Does nothing without a group id. For a group summary it clears the whole group; otherwise it
     * removes just this notification from its group and thread.
     */
    protected void updateInbox(Context context, Bundle extras, String thread, int notificationId, String groupId) {
        if (!TextUtils.isEmpty(groupId)) {
            if (BundleHelper.getBoolean(extras, "pn_is_group", false)) {
                this.getInboxStore(context).clearGroup(groupId);
            } else {
                this.getInboxStore(context).removeNotification(groupId, thread, notificationId);
            }
        }

    }

    /**
     * First tries the deep link as a VIEW intent limited to this app's package, then the same
     * intent open to any app, and keeps the first one that resolves to an exported activity. If
     * both fail, or there is no deep link, it returns the launcher intent with the deep link set
     * as its data, or null when the app has no launcher activity.
     */
    protected Intent resolveDeepLinkIntent(Context context, String deepLink) {
        Intent intent;
        if (deepLink != null && !TextUtils.isEmpty(deepLink)) {
            Uri uri = Uri.parse(deepLink);
            intent = this.buildViewIntent(context, uri, true);
            if (this.isActivityExported(context, intent)) {
                return intent;
            }

            intent = this.buildViewIntent(context, uri, false);
            if (this.isActivityExported(context, intent)) {
                return intent;
            }
        }

        intent = this.getPackageManager(context).getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            if (deepLink != null && !TextUtils.isEmpty(deepLink)) {
                intent.setData(Uri.parse(deepLink));
            }

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        return intent;
    }

    /**
     * When useVendorConfig is set, resolution is limited to this app's own package.
     */
    public Intent buildViewIntent(Context context, Uri uri, boolean useVendorConfig) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (useVendorConfig) {
            intent.setPackage(context.getPackageName());
        }

        return intent;
    }

    /**
     * Matches only activities that accept the default category, and the matched activity must be
     * exported.
     */
    public boolean isActivityExported(Context context, Intent intent) {
        ResolveInfo info = this.getPackageManager(context).resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return info != null && info.activityInfo != null && info.activityInfo.exported;
    }

    public ListenerRegistry getPlushCore() {
        return ListenerRegistry.getInstance();
    }

    public PackageManager getPackageManager(Context context) {
        return context.getPackageManager();
    }

    protected PushNotification parsePushMessage(Bundle extras) {
        return PushNotification.fromBundle(extras);
    }

    protected GroupedNotificationsManager getInboxStore(Context context) {
        return GroupedNotificationsManager.getInstance(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    protected Object getJobScheduler(Context context) {
        return context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }

    /**
     * Used only before API 22; it carries the push bundle to IncomingPushWakefulReceiver as
     * extras.
     */
    protected Intent buildWakefulIntent(Context context, PushNotification push) {
        Intent wakefulIntent = new Intent(context, IncomingPushWakefulReceiver.class);
        wakefulIntent.putExtras(push.getBundle());
        return wakefulIntent;
    }

    public boolean isPlushReady() {
        return Plush.isInitialized();
    }
}
