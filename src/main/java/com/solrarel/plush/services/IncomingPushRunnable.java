/*
 * Builds and posts a system notification for one push. run skips null and silent pushes and asks
 * the configured PushNotificationBuilder for either a full or a simple notification. It then
 * attaches open and dismiss pending intents from NotificationIntentFactory, posts the
 * notification, and records grouped pushes with GroupedNotificationsManager. Errors raised while
 * building or posting are reported to ListenerRegistry instead of being thrown. The protected
 * getters let subclasses replace each collaborator.
 */
package com.solrarel.plush.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.text.TextUtils;

import com.solrarel.plush.Plush;
import com.solrarel.plush.listener.ListenerRegistry;
import com.solrarel.plush.log.PlushLogger;
import com.solrarel.plush.model.PushNotification;
import com.solrarel.plush.notification2.PushNotificationBuilder;
import com.solrarel.plush.push.GroupedNotificationsManager;
import com.solrarel.plush.push.NotificationIntentFactory;

public class IncomingPushRunnable implements Runnable {
    protected PushNotification push;
    protected Context context;

    public IncomingPushRunnable(Context context, PushNotification push) {
        this.context = context;
        this.push = push;
    }

    @Override
    public void run() {
        if (push != null && !push.isSilent()) {
            PushNotificationBuilder factory = getFactory();

            if (factory != null) {
                // priority doubles as the notification id passed to notify. A push with a thread
                // key has its extras added to the grouped-notification helper first, and its
                // priority is fixed at 1. Otherwise the builder supplies priority:
                // getNotificationPriority for displayable pushes, or getNotificationDefaults for
                // pushes with only a title or message.
                int priority = 0;
                Notification notification = null;
                try {
                    try {
                        String threadKey = push.getThreadKey();
                        if (!TextUtils.isEmpty(threadKey)) {
                            getNotificationHelper().addPushExtras(push);
                            priority = 1;
                        }

                        // A push that is neither displayable nor has a title or message leaves
                        // notification null, so nothing is posted.
                        if (factory.isDisplayable(push)) {
                            if (TextUtils.isEmpty(threadKey)) {
                                priority = factory.getNotificationPriority(push);
                            }
                            notification = factory.buildNotification(push, priority);
                        } else if (factory.hasTitleOrMessage(push)) {
                            if (TextUtils.isEmpty(threadKey)) {
                                priority = factory.getNotificationDefaults(push);
                            }
                            notification = factory.buildSimpleNotification(push, priority);
                        }
                    } catch (Exception ex) {
                        getLogger().notifyString(PlushLogger.getStackTrace(ex), "IncomingPushRunnable::run", "CREATE_NOTIFICATION_ERROR");
                    }

                    if (notification != null) {
                        final String groupKey = push.getGroupKey();
                        final String threadKey = push.getThreadKey();
                        // The two createPendingIntent overloads differ by the action argument:
                        // with it the factory builds the open intent, without it the dismiss
                        // intent. Each receives the builder's own intent to wrap.
                        notification.contentIntent = createPendingIntent(priority, groupKey, threadKey, push, notification.contentIntent, push.getAction(), false);
                        notification.deleteIntent = createPendingIntent(priority, groupKey, threadKey, push, notification.deleteIntent, false);

                        // The tag is groupKey followed by threadKey. For example, groupKey "g",
                        // threadKey "t" and priority 1 give tag "gt" and id 1. A later push with
                        // the same pair and id replaces that notification instead of adding a new
                        // one.
                        getNotificationManager().notify(groupKey + threadKey, priority, notification);
                        if (!TextUtils.isEmpty(groupKey)) {
                            getNotificationHelper().addNotification(priority, push);
                        }
                    }
                } catch (Exception ex) {
                    getLogger().notifyString("Cannot display notification. Error: " + PlushLogger.getStackTrace(
                            ex), "IncomingPushRunnable::run", "CANNOT_DISPLAY_NOTIFICATION");
                }
            } else {
                getLogger().notifyString("PlushFactory is null. Unable to display notification: " + push.getContent(), "IncomingPushRunnable::run", "PLUSH_FACTORY_NULL");
            }
        }
    }

    protected PendingIntent createPendingIntent(int priority, String groupKey, String threadKey, PushNotification push, PendingIntent pendingIntent, String action, boolean cancelCurrent){
        return NotificationIntentFactory.obtainInstance().createOpenIntent(context, priority, groupKey, threadKey, push, pendingIntent, action,cancelCurrent);
    }

    protected PendingIntent createPendingIntent(int priority, String groupKey, String threadKey, PushNotification push, PendingIntent pendingIntent, boolean cancelCurrent){
        return NotificationIntentFactory.obtainInstance().createDismissIntent(context, priority, groupKey, threadKey, push, pendingIntent, cancelCurrent);
    }

    protected PushNotificationBuilder getFactory(){
        return Plush.getInstance().getConfig().getLayoutRegistry();
    }

    protected NotificationManager getNotificationManager(){
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    protected ListenerRegistry getLogger() {
        return ListenerRegistry.getInstance();
    }

    protected GroupedNotificationsManager getNotificationHelper(){
        return GroupedNotificationsManager.getInstance(context);
    }
}
