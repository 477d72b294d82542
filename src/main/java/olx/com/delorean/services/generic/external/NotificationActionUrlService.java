/*
 * Handles a tap on a notification action that carries a URL. createIntent packs the notification
 * id and the URL into an intent for this service. onHandleIntent runs on the service's worker
 * thread: it dismisses that notification and builds a view intent for the URL. queryOtherApps then
 * turns each matching activity outside one hard-coded package into its own package-targeted
 * intent, and startChooser offers those intents in a chooser.
 */
package olx.com.delorean.services.generic.external;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.letgo.ar.R;

import java.util.ArrayList;
import java.util.List;

public class NotificationActionUrlService extends IntentService {


  public NotificationActionUrlService() {
    super("NotificationActionUrlService");
  }

  /**
   * The extra keys written here must match the keys read in hasRequiredExtras and onHandleIntent,
   * or the service will ignore the intent.
   */
  public static Intent createIntent(final Context context, final String url, final int notificationId) {
    final Intent intent = new Intent(context, NotificationActionUrlService.class);
    intent.putExtra("notification_id", notificationId);
    intent.putExtra("url", url);
    return intent;
  }

  /**
   * Nothing happens unless both extras are present, so a malformed intent neither cancels the
   * notification nor opens anything.
   */
  @Override protected void onHandleIntent(Intent intent) {
    if (hasRequiredExtras(intent)) {
      NotificationManagerCompat.from(getApplicationContext()).cancel(intent.getExtras().getInt("notification_id"));
      final Uri uri = Uri.parse(intent.getExtras().getString("url"));
      final Intent externalAction = new Intent(android.content.Intent.ACTION_VIEW, uri);
      externalAction.setData(uri);
      // NEW_TASK is required because the activity is started from a service context rather than an
      // activity.
      externalAction.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      startChooser(externalAction);
    }
  }

  /**
   * If no app outside the excluded package can view the URL, no chooser is shown. The first intent
   * becomes the chooser's target and the rest are added as initial intents; with three matches,
   * one is the target and two are extras.
   */
  private void startChooser(Intent redirectIntent) {
    final List<Intent> intentList = queryOtherApps(redirectIntent);
    if (!intentList.isEmpty()) {
      final Intent chooserIntent = Intent.createChooser(intentList.remove(0),
          getString(R.string.ad_location_change_migration_dialog_title));
      chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
          intentList.toArray(new Parcelable[intentList.size()]));
      chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      startActivity(chooserIntent);
    }
  }

  /**
   * A fresh view intent is built per package so the chooser lists each app separately; the result
   * is an empty list when nothing matches.
   */
  private List<Intent> queryOtherApps(Intent intent) {
    final List<ResolveInfo> list =
        getPackageManager().queryIntentActivities(intent, 0);
    List<Intent> intents = new ArrayList<>();
    if (!list.isEmpty()) {
      for (ResolveInfo ri : list) {
        final String packageName = ri.activityInfo.packageName;
        if (!TextUtils.equals(packageName, "com.letgo.ar")) {
          final Intent targetIntent = new Intent(android.content.Intent.ACTION_VIEW, intent.getData());
          targetIntent.setData(intent.getData());
          targetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          targetIntent.setPackage(packageName);
          intents.add(targetIntent);
        }
      }
    }
    return intents;
  }

  /**
   * Only the presence of the two keys is checked, not their values.
   */
  private boolean hasRequiredExtras(Intent intent) {
    return intent != null
        && intent.getExtras() != null
        && intent.getExtras().containsKey("notification_id")
        && intent.getExtras().containsKey("url");
  }
}
