/*
 * Gates the choice of a location-based option behind the coarse and fine location permissions.
 * requestLocation chooses the option at once if the permissions are already held. Otherwise it
 * stores a LocationPermissionCallback in the static pendingCallback. It then either shows the
 * activity's rationale dialog or asks the system directly. The activity forwards the system's
 * reply to handlePermissionResult, which calls the stored callback's grant on success and clears
 * it in both outcomes. Because pendingCallback is overwritten on each request, a later reply only
 * ever reaches the most recent callback.
 */
package olx.com.delorean.view.filter.sorting;

import android.Manifest;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import olx.com.delorean.domain.viewmodel.OptionModel;

final class LocationPermissionUtil {

    /**
     * Sent with both system permission requests made here; handlePermissionResult ignores any
     * reply carrying a different code.
     */
    private static final int LOCATION_REQUEST_CODE = 21;

    private static final String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * Static, so it is shared across calls and activity instances; the activity inside it is held
     * only weakly through LocationPermissionCallback.
     */
    private static permissions.dispatcher.GrantableRequest pendingCallback;

    static void requestLocation(final SingleOptionSelectorActivity activity, final OptionModel option) {
        // When the permissions are already granted, the option is chosen with no prompt and no
        // callback is stored.
        if (permissions.dispatcher.PermissionUtils.hasSelfPermissions((Context) activity, locationPermissions)) {
            activity.selectOption(option);
        } else {
            // Stored before either branch below, so the reply handled in handlePermissionResult
            // can find it whichever path asks the system.
            pendingCallback = new LocationPermissionCallback(activity, option);
            // On the rationale path the activity's dialog decides: accepting calls proceed, which
            // sends the same system request, and declining calls cancel.
            if (permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(activity, locationPermissions)) {
                activity.requestLocationPermission(pendingCallback);
            } else {
                ActivityCompat.requestPermissions(activity, locationPermissions, LOCATION_REQUEST_CODE);
            }
        }
    }

    static void handlePermissionResult(
            final SingleOptionSelectorActivity activity,
            final int requestCode,
            @NonNull final int[] grantResults
    ) {
        if (requestCode == LOCATION_REQUEST_CODE) {
            if (permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults)) {
                if (pendingCallback != null) {
                    pendingCallback.grant();
                }
            } else {
                // A denial ends in setupCustomActionBar, the same step cancel takes when the
                // rationale is declined.
                activity.setupCustomActionBar();
            }
            // Cleared for both outcomes, so a later reply with this code cannot re-run an old
            // grant.
            pendingCallback = null;
        }
    }

    /**
     * Carries the option to choose and the activity to act on. Each method returns quietly once
     * the activity has been garbage-collected, so a reply arriving after the screen is gone does
     * nothing.
     */
    private static final class LocationPermissionCallback implements permissions.dispatcher.GrantableRequest {

        private final WeakReference<SingleOptionSelectorActivity> activityRef;
        private final OptionModel model;

        private LocationPermissionCallback(final SingleOptionSelectorActivity activity, final OptionModel model) {
            this.activityRef = new WeakReference<>(activity);
            this.model = model;
        }

        @Override
        public void proceed() {
            final SingleOptionSelectorActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, locationPermissions, LOCATION_REQUEST_CODE);
        }

        @Override
        public void cancel() {
            final SingleOptionSelectorActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.setupCustomActionBar();
        }

        @Override
        public void grant() {
            final SingleOptionSelectorActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.selectOption(model);
        }
    }
}
