/*
 * Sends a GenericPatchRequest through GenericPatchService for a URL delivered with a notification
 * action. createIntent stores the notification id and the URL. onHandleIntent cancels that
 * notification and hands the URL to routePatch, which picks the request shape. URLs containing
 * Constants.API_LOCATE_ADDS_URL get a body with the last stored location and an ad list of "all";
 * any other URL is sent with no added parameters.
 */
package olx.com.delorean.services.generic.patch;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import olx.com.delorean.domain.Constants;
import olx.com.delorean.helpers.AppPreferences;
import olx.com.delorean.network.requests.GenericPatchRequest;
import olx.com.delorean.network.responses.GenericPatchResponse;
import olx.com.delorean.services.ResultCallback;

import retrofit2.Response;

public class GenericPatchIntentService extends IntentService{

  /**
   * This key is shared by createIntent, hasRequiredExtras and onHandleIntent, so all three must
   * agree on it.
   */
  private static String PATCH_URL_KEY = "patch_url";

  public GenericPatchIntentService() {
    super("GenericPatchIntentService");
  }

  public static Intent createIntent(final Context context, final String url, final int notificationId) {
    final Intent intent = new Intent(context, GenericPatchIntentService.class);
    intent.putExtra("notification_id", notificationId);
    intent.putExtra(PATCH_URL_KEY, url);
    return intent;
  }
  /**
   * The notification is cancelled before the request is sent, so its dismissal does not depend on
   * the request's outcome.
   */
  @Override protected void onHandleIntent(final Intent intent) {
    if (hasRequiredExtras(intent)) {
      NotificationManagerCompat.from(getApplicationContext()).cancel(intent.getExtras().getInt("notification_id"));
      routePatch(intent.getExtras().getString(PATCH_URL_KEY));
    }
  }

  /**
   * The match is a substring test, so the constant anywhere in the URL, including inside a query
   * string, selects the location branch.
   */
  private void routePatch(final String url) {
    if (url.contains(Constants.API_LOCATE_ADDS_URL)) {
      sendLocationPatch(url);
    } else {
      sendPatchRequest(url);
    }
  }

  private void sendLocationPatch(final String url) {
    GenericPatchService genericPatchService = new GenericPatchService(new ResultCallback<GenericPatchResponse>() {
      @Override public void onSuccess(GenericPatchResponse genericPatchResponse) {

      }

      @Override public void onError() {

      }

      @Override public void onUnsuccessfulResponse(Response<GenericPatchResponse> response) {

      }
    });
    // The coordinates come from the last location stored in AppPreferences, not from a fresh
    // position fix.
    LatLng latLng = AppPreferences.getLastLocation();
    GenericPatchRequest genericPatchRequest = new GenericPatchRequest(url);
    // Example: a stored location of lat -34.6 and lon -58.4 yields a "data" parameter of {lat:
    // -34.6, lon: -58.4, ads: ["all"]}.
    Map<String, Object> data = new HashMap<>();
    List<String> ads = new ArrayList<>();
    ads.add("all");
    data.put("lat", latLng.latitude);
    data.put("lon", latLng.longitude);
    data.put("ads", ads);
    genericPatchRequest.addParam("data", data);
    genericPatchService.execute(genericPatchRequest);
  }

  /**
   * A new GenericPatchService is created per request because each instance holds its own callback.
   */
  private void sendPatchRequest(final String url) {
    GenericPatchService genericPatchService = new GenericPatchService(new ResultCallback<GenericPatchResponse>() {
      @Override public void onSuccess(GenericPatchResponse genericPatchResponse) {

      }

      @Override public void onError() {

      }

      @Override public void onUnsuccessfulResponse(Response<GenericPatchResponse> response) {

      }
    });
    genericPatchService.execute(new GenericPatchRequest(url));
  }

  /**
   * Both the URL key and the notification id must be present; the id is checked with hasExtra and
   * the URL through the extras bundle.
   */
  private boolean hasRequiredExtras(Intent intent) {
    return intent != null
        && intent.getExtras() != null
        && intent.getExtras().containsKey(PATCH_URL_KEY)
        && intent.hasExtra("notification_id");
  }
}
