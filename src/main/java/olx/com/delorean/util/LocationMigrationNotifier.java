/*
 * Posts a local notification that asks the user about ad locations after a location migration.
 * showMigrationNotification builds a big-text notification and calls addUseCurrentLocationAction,
 * which adds a use-current-location button only when the last saved location is not at the server
 * country's map point. It then adds a view button whose PendingIntent also serves as the tap
 * action. Both buttons start services that receive NOTIFICATION_LOCATIONLESS, and the notification
 * is posted under that same id.
 */
package olx.com.delorean.util;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.letgo.ar.R;

import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.entity.Country;
import olx.com.delorean.helpers.AppPreferences;
import olx.com.delorean.notification.PushNotificationBuilder;
import olx.com.delorean.services.generic.external.NotificationActionUrlService;
import olx.com.delorean.services.generic.patch.GenericPatchIntentService;

public class LocationMigrationNotifier {
  private static final String TAG = "ac";

  /**
   * Posts under NOTIFICATION_LOCATIONLESS, so posting again replaces the notification already
   * shown. The same id is passed into both service intents.
   */
  public static void showMigrationNotification(Context context) {
    androidx.core.app.NotificationManagerCompat notificationManager = androidx.core.app.NotificationManagerCompat.from(context);
    androidx.core.app.NotificationCompat.Builder builder = new androidx.core.app.NotificationCompat.Builder(context);

    androidx.core.app.NotificationCompat.BigTextStyle bigTextStyle = new androidx.core.app.NotificationCompat.BigTextStyle();

    String title = context.getString(R.string.ad_location_change_migration_dialog_title);
    String message = context.getString(R.string.ad_location_change_migration_dialog_body);

    // BigTextStyle shows the full body when the notification is expanded; the plain content title
    // and text set below are what the collapsed view shows.
    bigTextStyle.setBigContentTitle(title);
    bigTextStyle.bigText(message);

    // setAutoCancel removes the notification when it is tapped. setOnlyAlertOnce stops a repost
    // under the same id from sounding or vibrating again while the notification is still showing.
    builder.setWhen(System.currentTimeMillis())
        .setStyle(bigTextStyle)
        .setDefaults(PushNotificationBuilder.getNotificationType())
        .setOngoing(false)
        .setAutoCancel(true)
        .setContentTitle((CharSequence) title)
        .setContentText((CharSequence) message)
        .setSmallIcon(R.drawable.ic_notification)
        .setOnlyAlertOnce(true)
        .setColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorPrimary));

    // The host comes from a string resource id supplied by DeeplinkConfig, giving an http URL
    // ending in /locate-ads that is handed to NotificationActionUrlService.
    String urlSpringboardLink = "http://" + context.getString(DeeplinkConfig.getChatAddress()) + "/locate-ads";


    // Runs before the view action is added, so when the use-current-location button exists it
    // comes first in the action row.
    addUseCurrentLocationAction(builder, context);



    // FLAG_CANCEL_CURRENT cancels any matching earlier PendingIntent and creates a new one, so a
    // repost carries fresh extras instead of those from a previous posting.
    PendingIntent pendingIntent = PendingIntent.getService(context, 0, NotificationActionUrlService.createIntent(context, urlSpringboardLink, Constants.Notification.Id.NOTIFICATION_LOCATIONLESS), PendingIntent.FLAG_CANCEL_CURRENT);
    String viewActionTitle = context.getString(R.string.ad_location_change_migration_pwa_view);
    androidx.core.app.NotificationCompat.Action.Builder action = new androidx.core.app.NotificationCompat.Action.Builder(R.drawable.ic_reply_push, viewActionTitle, pendingIntent);
    builder.addAction(action.build());

    // Reuses the view button's PendingIntent, so tapping the notification body does the same as
    // tapping the view button.
    builder.setContentIntent(pendingIntent);

    Notification notification = builder.build();
    notificationManager.notify(Constants.Notification.Id.NOTIFICATION_LOCATIONLESS, notification);
  }

  /**
   * Adds a button that starts GenericPatchIntentService with the server base URL plus
   * Constants.API_LOCATE_ADDS_URL and the notification id. The button is skipped when the saved
   * location already matches the country's map point.
   */
  private static void addUseCurrentLocationAction (androidx.core.app.NotificationCompat.Builder builder, Context context) {
    // When the country or its map is null, isSameLocation returns false, so the button is added in
    // that case too.
    boolean sameLocation = isSameLocation(AppPreferences.getLastLocation(), ServerConfig.getCountry2());

    if (! sameLocation) {
      PendingIntent pendingIntent = PendingIntent.getService(context, 0, GenericPatchIntentService.createIntent(context, ServerConfig.getBaseUrl() + Constants.API_LOCATE_ADDS_URL, Constants.Notification.Id.NOTIFICATION_LOCATIONLESS), PendingIntent.FLAG_CANCEL_CURRENT);
      String useCurrentLocationTitle = context.getString(R.string.ad_location_change_migration_use_current);
      androidx.core.app.NotificationCompat.Action.Builder action = new androidx.core.app.NotificationCompat.Action.Builder(0, useCurrentLocationTitle, pendingIntent);
      builder.addAction(action.build());
    }
  }

  /**
   * Both coordinates must differ from the map point by strictly less than about 0.0001. Example:
   * last location (10.00005, 20.0) against map (10.0, 20.0) gives differences 0.00005 and 0, both
   * below the bound, so the result is true; a latitude of 10.0002 gives 0.0002 and the result is
   * false. latLng is dereferenced once country and map are non-null, so it must be non-null at
   * that point.
   */
  private static boolean isSameLocation (LatLng latLng, Country country) {
    return (country != null && country.getMap() != null &&
        Math.abs(latLng.latitude -  country.getMap().getLatitude()) < 9.999999747378752e-05 &&
        Math.abs(latLng.longitude -  country.getMap().getLongitude()) < 9.999999747378752e-05);
  }
}
