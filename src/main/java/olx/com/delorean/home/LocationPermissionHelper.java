/*
 * Runs the runtime location-permission flow for SearchExperienceFragment with
 * PermissionsDispatcher helpers. requestLocationPermission resumes location handling at once if
 * coarse and fine are both granted. Otherwise it either shows a rationale, whose callback later
 * requests or cancels, or asks the system directly. onRequestPermissionsResult routes the answer
 * back to the fragment. Request code 19 links the request to its result.
 */
package olx.com.delorean.home;

import android.Manifest;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class LocationPermissionHelper {

  private static final String[] locationPermissions =
      new String[] {Manifest.permission.ACCESS_COARSE_LOCATION,
          Manifest.permission.ACCESS_FINE_LOCATION};

  static void requestLocationPermission(final SearchExperienceFragment fragment) {
    if (!PermissionUtils.hasSelfPermissions(fragment.getActivity(), locationPermissions)) {
      if (PermissionUtils.shouldShowRequestPermissionRationale(fragment, locationPermissions)) {
        PermissionRequest callback = new LocationPermissionCallback(fragment);
        fragment.showLocationRationale(callback);
      } else {
        // Code 19 must match the check in onRequestPermissionsResult, or the answer is ignored.
        fragment.requestPermissions(locationPermissions, 19);
      }
    } else {
      fragment.handleLocationResume();
    }
  }

  static void onRequestPermissionsResult(SearchExperienceFragment fragment, int requestCode,
      int[] grantResults) {
    if (requestCode == 19) {
      // Location handling resumes only when every requested permission came back granted.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        fragment.handleLocationResume();
      } else {
        // After a denial with no rationale to show, which is how Android reports a permanent
        // denial, the fragment refreshes its permission state; a plain denial goes to
        // onLocationPermissionDenied.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, locationPermissions)) {
          fragment.refreshPermissions();
        } else {
          fragment.onLocationPermissionDenied();
        }
      }
    }
  }

  private static final class LocationPermissionCallback implements PermissionRequest {
    /**
     * A weak reference keeps a pending rationale from holding a destroyed fragment in memory; once
     * it is collected, proceed and cancel return without doing anything.
     */
    private final WeakReference<SearchExperienceFragment> fragmentRef;

    private LocationPermissionCallback(SearchExperienceFragment fragment) {
      this.fragmentRef = new WeakReference<>(fragment);
    }

    @Override public void proceed() {
      SearchExperienceFragment fragment = fragmentRef.get();
      if (fragment == null) {
        return;
      }
      fragment.requestPermissions(locationPermissions, 19);
    }

    @Override public void cancel() {
      SearchExperienceFragment fragment = fragmentRef.get();
      if (fragment == null) {
        return;
      }
      fragment.onLocationPermissionDenied();
    }
  }
}
