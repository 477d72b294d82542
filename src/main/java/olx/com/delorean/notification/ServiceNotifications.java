/*
 * Creates ongoing notifications for services on their own channel. create first makes sure the
 * channel exists on API 26 and later, then returns the built notification without posting it, so
 * the caller decides how to show it.
 */
package olx.com.delorean.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.letgo.ar.R;

public abstract class ServiceNotifications {
    private static final CharSequence channelName = "Services";
    /**
     * Derived from the name's hash, so the id is the same on every call and every launch.
     */
    private static final String channelId = String.valueOf(channelName.hashCode());

    public static Notification create(Context context, int id, String title, String text) {
        createChannel(context);
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle((CharSequence) title)
                .setContentText((CharSequence) text)
                .setOngoing(true)
                .build();
    }

    /**
     * synchronized keeps concurrent create calls from registering the channel at the same moment.
     * The channel uses IMPORTANCE_NONE, the lowest channel importance.
     */
    private synchronized static void createChannel(Context context) {
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_NONE;
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            notificationManager.createNotificationChannel(channel);
        }
    }
}
