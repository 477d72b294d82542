/*
 * Runs the runtime location permission flow for ACSearchFragment with PermissionsDispatcher
 * helpers and request code 0. requestLocationPermissions either continues straight to
 * fragment.requestLocationPermission when both permissions are held, shows a rationale whose
 * callback asks again or cancels, or asks the system directly. handlePermissionResult then routes
 * the system's answer from onRequestPermissionsResult.
 */
package olx.com.delorean.view.search;

import android.Manifest;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class LocationPermissions {
	/**
	 * Both coarse and fine location permissions are checked and requested together.
	 */
	private static final String[] locationPermissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

	static void requestLocationPermissions(ACSearchFragment fragment) {
		if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), locationPermissions)) {
			fragment.requestLocationPermission();
		} else {
			if (PermissionUtils.shouldShowRequestPermissionRationale(fragment, locationPermissions)) {
				fragment.showPermissionRationale(new LocationPermissionCallback(fragment));
			} else {
				fragment.requestPermissions(locationPermissions, 0);
			}
		}
	}

	static void handlePermissionResult(ACSearchFragment fragment, int requestCode, int[] grantResults) {
		// Results with any other request code are ignored.
		if (requestCode == 0) {
			// The request succeeded only if every grant result is granted; it then continues to
			// the fragment's settings check.
			if (PermissionUtils.verifyPermissions(grantResults)) {
				fragment.requestLocationPermission();
			} else if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, locationPermissions)) {
				fragment.showLocationRationale();
			} else {
				fragment.onLocationPermissionDenied();
			}
		}
	}

	// Holds the fragment weakly so a pending rationale dialog does not leak it
	private static final class LocationPermissionCallback implements PermissionRequest {

		private final WeakReference<ACSearchFragment> fragmentRef;

		private LocationPermissionCallback(ACSearchFragment fragment) {
			this.fragmentRef = new WeakReference<>(fragment);
		}

		@Override
		public void proceed() {
			ACSearchFragment fragment = fragmentRef.get();

			// The fragment was collected while the dialog was open, so there is nothing to act on.
			if (fragment == null) {
				return;
			}

			fragment.requestPermissions(locationPermissions, 0);
		}

		@Override
		public void cancel() {
			ACSearchFragment fragment = fragmentRef.get();

			if (fragment == null) {
				return;
			}

			fragment.onLocationPermissionDenied();
		}
	}
}
