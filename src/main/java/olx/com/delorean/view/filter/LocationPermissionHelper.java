/*
 * Gates distance sorting on location permission for FilterFragment. When both location permissions
 * are already held, the sorting dialog opens at once. Otherwise a callback is parked in a static
 * field and the fragment asks for the permissions with code 10. onPermissionResult, called by the
 * fragment, runs the parked callback only when every permission is granted for that code, and
 * drops the callback either way.
 */
package olx.com.delorean.view.filter;

import android.Manifest;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;
import olx.com.delorean.domain.entity.filter.search_fields.SortingField;

final class LocationPermissionHelper {

    private static final String[] locationPermissions = new String[] {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    private static final class LocationPermissionCallback implements GrantableRequest {

        /**
         * Held weakly so that a parked callback does not keep a destroyed fragment alive. The
         * methods return quietly once the fragment is gone.
         */
        private final WeakReference<FilterFragment> fragmentRef;

        private final SortingField sortingField;

        private LocationPermissionCallback(FilterFragment fragment, SortingField sortingField) {
            fragmentRef = new WeakReference<>(fragment);
            this.sortingField = sortingField;
        }

        @Override public void proceed() {
            FilterFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            fragment.requestPermissions(locationPermissions, 10);
        }

        @Override public void grant() {
            FilterFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }

            fragment.showSortingDialog(sortingField);
        }

        @Override public void cancel() {

        }
    }

    /**
     * Static, so a single pending request is shared across fragments, and a new request replaces
     * any older one.
     */
    private static GrantableRequest pendingCallback;

    static void checkLocationPermissionAndApply(FilterFragment fragment, SortingField field) {
        // Both permissions have to be held already for the dialog to open without a request.
        if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), locationPermissions)) {
            fragment.showSortingDialog(field);
        } else {
            pendingCallback = new LocationPermissionCallback(fragment, field);
            fragment.requestPermissions(locationPermissions, 10);
        }
    }

    static void onPermissionResult(FilterFragment fragment, int requestCode, int[] grantResults) {
        if (requestCode == 10) {
            // Every entry must be granted. After a denial the callback is still dropped below, so
            // the user has to tap distance sorting again.
            if (PermissionUtils.verifyPermissions(grantResults) && pendingCallback != null) {
                pendingCallback.grant();
            }
            pendingCallback = null;
        }
    }
}
