/*
 * Immutable value pairing a primary and a secondary PendingIntent with an in-app flag, an icon and
 * a title. PushNotificationBuilder adds in-app actions as buttons through toCompatAction and uses
 * the intents of the others as the content and delete intents.
 */
package olx.com.delorean.notification;

import android.app.PendingIntent;

import androidx.core.app.NotificationCompat;

public class NotificationAction {
    private final PendingIntent primaryIntent;
    private final PendingIntent secondaryIntent;
    private final boolean inApp;
    private final int icon;
    private final String title;

    public NotificationAction(PendingIntent primaryIntent,
                              PendingIntent secondaryIntent,
                              boolean inApp,
                              int icon,
                              String title) {
        this.primaryIntent = primaryIntent;
        this.secondaryIntent = secondaryIntent;
        this.inApp = inApp;
        this.icon = icon;
        this.title = title;
    }

    public PendingIntent getPrimaryIntent() {
        return primaryIntent;
    }

    public PendingIntent getSecondaryIntent() {
        return secondaryIntent;
    }

    public boolean isInApp() {
        return inApp;
    }

    /**
     * Only the primary intent backs the button; the secondary intent is not part of the compat
     * action.
     */
    public NotificationCompat.Action toCompatAction() {
        return new NotificationCompat.Action(
                icon,
                title,
                primaryIntent);
    }
}
