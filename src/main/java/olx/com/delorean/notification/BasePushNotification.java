/*
 * Shows push notifications on one shared high-importance channel. The constructor gets the system
 * NotificationManager and, on Android O and later, registers that channel. Subclasses build a
 * NotificationCompat.Builder with createBuilder, createBigTextBuilder or
 * createConversationBuilder, attach intents from createIntent or createDismissIntent, and post the
 * result with notify. The notification id starts at 0, and subclasses should set it before
 * creating intents, because createIntent copies the current id into each intent.
 */
package olx.com.delorean.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.letgo.ar.R;
import com.solrarel.plush.model.PushNotification;

import olx.com.delorean.domain.entity.notification.NotificationMessage;
import olx.com.delorean.helpers.NotificationBuilder;

public abstract class BasePushNotification {

    /**
     * Key passed to notify and copied into every intent; 0 until setNotificationId is called.
     */
    private int notificationId;
    /**
     * Shared with subclasses, which assign and post it; nothing here assigns it, so it is null
     * until a subclass does.
     */
    protected NotificationCompat.Builder builder;
    protected Context context;
    private NotificationManager notificationManager;
    protected NotificationMessage message;
    private PushNotification pushNotification;

    public BasePushNotification(final Context context, NotificationMessage message, PushNotification pushNotification) {
        this.notificationId = 0;
        this.context = context;
        this.message = message;
        this.pushNotification = pushNotification;
        notificationManager = (NotificationManager) this.context.
                getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels only exist from API 26. Creating a channel whose id is already registered does
        // not add a second one, so running this on every construction leaves a single channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("107050", "push_notifications", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }
    }

    protected void notify(NotificationCompat.Builder builder, int notificationId) {
        Notification notification = builder.build();
        notificationManager.notify(notificationId, notification);
    }

    protected NotificationCompat.Builder createBuilder(String title, String alert) {
        // Uses the same channel id the constructor registers; on API 26 and later the channel id
        // must match a registered channel for the notification to appear.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "107050");
        // Auto-cancel removes the notification when it is tapped. Unlike createBigTextBuilder,
        // only-alert-once is off, so re-posting under the same id alerts again.
        notificationBuilder.setWhen(System.currentTimeMillis())
           .setDefaults(getPriority())
           .setContentTitle((CharSequence) title)
           .setContentText((CharSequence) alert)
           .setTicker(alert)
           .setOngoing(false)
           .setAutoCancel(true)
           .setSmallIcon(R.drawable.ic_notification)
           .setOnlyAlertOnce(false)
           .setColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorPrimary));
        return notificationBuilder;
    }

    protected NotificationCompat.Builder createBigTextBuilder(String title, String alert) {
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "107050");
        NotificationCompat.BigTextStyle expandedView = new NotificationCompat.BigTextStyle();
        expandedView.setBigContentTitle(title);
        expandedView.bigText(alert);
        // The expanded view repeats the title and alert so long text can be read when the
        // notification is expanded. Only-alert-once is on, so re-posting the same id updates it
        // without alerting again.
        notificationBuilder.setWhen(System.currentTimeMillis())
           .setStyle(expandedView)
           .setDefaults(getPriority())
           .setContentTitle((CharSequence) title)
           .setContentText((CharSequence) alert)
           .setTicker(alert)
           .setOngoing(false)
           .setAutoCancel(true)
           .setSmallIcon(R.drawable.ic_notification)
           .setOnlyAlertOnce(true)
           .setColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorPrimary));
        return notificationBuilder;
    }


    /**
     * A null sender falls back to the app name. The count appears as content info only above one:
     * size 3 shows "3", and size 0 or 1 shows nothing.
     */
    protected NotificationCompat.Builder createConversationBuilder(NotificationCompat.InboxStyle style, String from, int size, String message) {

        NotificationCompat.Builder notificationBuilder = createBuilder(from == null ? context.getString(R.string.app_name) : from, message);
        if(size > 1) {
            notificationBuilder.setContentInfo((CharSequence) String.valueOf(size));
        }

        return notificationBuilder;
    }

    /**
     * Targets the open-notification receiver with the type, the action, the current id, the
     * message and the raw push payload. The intent action joins type and action, so a type "chat"
     * with "open" gives "chat_open". This keeps intents for different buttons distinct when they
     * become PendingIntents.
     */
    protected Intent createIntent(String action) {
        Intent intent = new Intent(context, NotificationBuilder.openNotificationReceiver.class);
        intent.putExtra("actionKey", message.getType());
        intent.putExtra("action", action);
        intent.putExtra("id", getNotificationId());
        intent.putExtra("notificationExtra", message);
        intent.putExtra("push_message", pushNotification);
        intent.setAction(message.getType() + "_" + action);
        return intent;
    }

    /**
     * Keeps the extras from createIntent but replaces the action with the fixed "push_dismiss", so
     * dismiss intents share one action whatever the message type.
     */
    protected Intent createDismissIntent() {
        Intent intent = createIntent("push_dismiss");
        intent.setAction("push_dismiss");
        return intent;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    /**
     * Defaults flags passed to both builders; PushNotificationBuilder.getNotificationType returns
     * the same value.
     */
    private int getPriority() {
        return 7;
    }
}
