/*
 * Runs the runtime request for coarse and fine location on behalf of LocationFragment, using the
 * PermissionUtils helpers. requestLocationPermissions does one of three things: it proceeds at
 * once, shows a rationale whose callback later requests or resets, or requests directly.
 * handlePermissionResult then takes the system's answer for the same request code and calls back
 * into the fragment.
 */
package olx.com.delorean.view.location;

import android.Manifest;
import android.content.Context;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class LocationPermissions {

    /**
     * Request code that ties requestPermissions to handlePermissionResult; results carrying any
     * other code are ignored there.
     */
    private static final int REQUEST_LOCATION_PERMISSION = 12;

    private static final String[] LOCATION_PERMISSIONS =
            new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
            };

    static void requestLocationPermissions(final LocationFragment fragment) {
        if (PermissionUtils.hasSelfPermissions((Context) fragment.getActivity(), LOCATION_PERMISSIONS)) {
            fragment.askLocationPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(fragment, LOCATION_PERMISSIONS)) {
            fragment.showPermissionRationale(new FragmentPermissionCallback(fragment));
        } else {
            fragment.requestPermissions(LOCATION_PERMISSIONS, REQUEST_LOCATION_PERMISSION);
        }
    }

    static void handlePermissionResult(final LocationFragment fragment, final int requestCode, final int[] grantResults) {
        if (requestCode == REQUEST_LOCATION_PERMISSION) {
            // verifyPermissions succeeds only if every entry in grantResults is granted, so both
            // coarse and fine location must be allowed.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                fragment.askLocationPermission();
            } else {
                // After a denial, no rationale being due usually means the system will not ask
                // again, so the fragment shows its own dialog; otherwise it just resets its state.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, LOCATION_PERMISSIONS)) {
                    fragment.showPermissionDialog();
                } else {
                    fragment.resetState();
                }
            }
        }
    }

    private static final class FragmentPermissionCallback implements PermissionRequest {
        /**
         * A weak reference keeps a pending rationale callback from holding the fragment alive;
         * once the fragment is collected, proceed and cancel do nothing.
         */
        private final WeakReference<LocationFragment> fragmentRef;

        private FragmentPermissionCallback(final LocationFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void proceed() {
            final LocationFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            fragment.requestPermissions(LOCATION_PERMISSIONS, REQUEST_LOCATION_PERMISSION);
        }

        @Override
        public void cancel() {
            final LocationFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            fragment.resetState();
        }
    }
}
