/*
 * Turns incoming push messages into notifications and handles the broadcasts fired when one is
 * opened or dismissed. buildNotification picks a notification class by message type. The receiver
 * reads the push payload from the intent, reports the open or dismiss to analytics, and on an open
 * records the origin flows. It then closes system dialogs and starts the splash redirect intent.
 */
package olx.com.delorean.helpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Map;

import olx.com.delorean.IntentFactory2;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.entity.notification.NotificationMessage;
import olx.com.delorean.gcm.PushBundleUtils;
import olx.com.delorean.tracking.TrackingContextImpl;
import olx.com.delorean.tracking.TrackingParams;
import olx.com.delorean.util.AnalyticsTrackingService;
import olx.com.delorean.notification.ChatPushNotification;
import olx.com.delorean.notification.InterventionNotification;

import com.solrarel.plush.model.PushNotification;
import com.zenvovik.xmppchat.utils.helpers.ForegroundTracker;

public class NotificationBuilder {

    /**
     * Read once when the class loads, so the application context must already exist before this
     * class is first used.
     */
    private static Context appContext = DeloreanApplication.getAppContext();

    /**
     * Only "new_message" and "intervention_message" create a notification object; the object is
     * built for its constructor's effect and is not kept. Other types are ignored, and a null type
     * throws.
     */
    public static void buildNotification(NotificationMessage notificationMessage, PushNotification pushNotification) {

        String type = notificationMessage.getType();

        if (type.equals("new_message")) {

            new ChatPushNotification(appContext, notificationMessage, pushNotification);

        } else if (type.equals("intervention_message")) {

            new InterventionNotification(appContext, notificationMessage, pushNotification);

        }

    }

    public static class openNotificationReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            String intentAction = intent.getAction();
            PushNotification pushMessage = getPushMessage(intent);
            // The payload is removed once it has been read, so the intent later passed to
            // getSplashRedirectIntent no longer carries it.
            removePushMessage(intent);

            AnalyticsTrackingService analyticsTrackingService = DeloreanApplication.getInstance().getTrackingManager();

            String action = PushBundleUtils.getActionKey(intent.getExtras());

            // Any intent action other than "push_dismiss" is handled as an open.
            if (!intentAction.equals("push_dismiss")) {

                // The reply origin is "push" when the tracker is missing or the app is in the
                // background, and "in_app" otherwise.
                if ((ForegroundTracker.getInstance() == null ||
                        !ForegroundTracker.getInstance().isInForeground())) {
                    TrackingContextImpl.getInstance().setOriginReplyFlow("push");
                } else {
                    TrackingContextImpl.getInstance().setOriginReplyFlow("in_app");
                }

                if (analyticsTrackingService != null) {

                    // Chat pushes with a payload report the action extra and the payload params.
                    // Without a payload, params are rebuilt from the intent extras by
                    // buildPushData.
                    if ("new_message".equals(action)) {
                        if (pushMessage == null) {
                            analyticsTrackingService.onPushOpen(buildPushData(intent));
                        } else {
                            analyticsTrackingService.onPushOpen(action, getActionExtra(intent), TrackingParams.getInstance().getPushParams(pushMessage));
                        }
                    } else if (pushMessage != null) {
                        NotificationMessage notificationMessage = getNotificationMessage(intent);
                        // the part after '#' in the intent action identifies what was clicked
                        String clicked = intentAction.split("#")[1];
                        analyticsTrackingService.onPushOpen(notificationMessage.getType(), clicked, TrackingParams.getInstance().getPushParams(pushMessage));
                    }

                }

                TrackingContextImpl.getInstance().setOriginLoginFlow("push");
                TrackingContextImpl.getInstance().setOriginPostingFlow("push");

                // ACTION_CLOSE_SYSTEM_DIALOGS collapses the notification shade before the app
                // screen opens.
                context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));

                context.startActivity(IntentFactory2.getSplashRedirectIntent(intent));

            } else if (analyticsTrackingService != null) {

                // Dismiss tracking prefers the payload params. It falls back to chat params from
                // the extras only for "new_message" pushes.
                if (pushMessage != null) {

                    analyticsTrackingService.onPushDismissed(TrackingParams.getInstance().getPushParams(pushMessage));

                } else if ("new_message".equals(action)) {

                    analyticsTrackingService.onPushDismissed(buildPushData(intent));
                }

            }
        }


        /**
         * Returns null when the intent has no "push_message" extra.
         */
        private PushNotification getPushMessage(Intent intent) {
            PushNotification pushMessage = null;
            if (intent.hasExtra("push_message")) {
                pushMessage = (PushNotification) intent.getExtras().get("push_message");
            }
            return pushMessage;
        }

        private void removePushMessage(Intent intent) {
            if (intent.hasExtra("push_message")) {
                intent.removeExtra("push_message");
            }
        }

        /**
         * Falls back to "default" when the intent carries no "action" extra.
         */
        private static String getActionExtra(Intent intent) {
            String action = "default";
            if (intent.hasExtra("action")) {
                action = (String) intent.getExtras().get("action");
            }
            return action;
        }

        private static NotificationMessage getNotificationMessage(Intent intent) {
            NotificationMessage notificationMessage = null;
            if (intent.hasExtra("notificationExtra")) {
                notificationMessage = (NotificationMessage) intent.getExtras().get("notificationExtra");
            }
            return notificationMessage;
        }

        /**
         * unread_count defaults to 0 and in_app defaults to true. The notificationExtra must be
         * present, or getNotificationId is called on null.
         */
        private Map<String, Object> buildPushData(Intent intent) {
            int unreadCount = intent.getIntExtra("unread_count", 0);
            String conversationId = getNotificationMessage(intent).getNotificationId();
            boolean inApp = intent.getBooleanExtra("in_app", true);
            return TrackingParams.getInstance().getChatPushParams(conversationId, inApp, unreadCount);
        }
    }
}
