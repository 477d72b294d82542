/*
 * Cancels a posted notification by its id through NotificationManagerCompat, using the application
 * context.
 */
package olx.com.delorean.util;

import olx.com.delorean.application.DeloreanApplication;

public class NotificationUtils {

    public static void cancelNotification(int id) {
        androidx.core.app.NotificationManagerCompat.from(DeloreanApplication.getAppContext()).cancel(id);
    }

}
