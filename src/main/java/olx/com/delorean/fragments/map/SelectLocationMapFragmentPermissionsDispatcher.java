/*
 * Starts the location service only after a runtime check for coarse and fine location permissions.
 * startLocationServiceWithPermissionCheck starts updates right away when both are held, and
 * otherwise requests them under its own request code. onRequestPermissionsResult matches that code
 * and does one of three things: it starts updates when the permissions are granted, reports a
 * never-ask-again denial when no rationale should be shown, and otherwise reports a plain denial.
 * Any other request code is ignored.
 */
package olx.com.delorean.fragments.map;

import android.Manifest;
import android.content.Context;

import permissions.dispatcher.PermissionUtils;

final class SelectLocationMapFragmentPermissionsDispatcher {

    private static final String[] PERMISSION_STARTLOCATIONSERVICE = new String[]{
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    };

    private static final int REQUEST_STARTLOCATIONSERVICE = 20;

    static void startLocationServiceWithPermissionCheck(SelectLocationMapFragment target) {
        if (PermissionUtils.hasSelfPermissions((Context) target.getActivity(), PERMISSION_STARTLOCATIONSERVICE)) {
            target.startLocationService();
        } else {
            target.requestPermissions(PERMISSION_STARTLOCATIONSERVICE, REQUEST_STARTLOCATIONSERVICE);
        }
    }


    static void onRequestPermissionsResult(SelectLocationMapFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STARTLOCATIONSERVICE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.startLocationService();
                } else {
                    // No rationale after a denial is treated as the user having chosen never to be
                    // asked again.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTLOCATIONSERVICE)) {
                        target.showNeverAskForLocation();
                    } else {
                        target.showDeniedForLocation();
                    }
                }
                break;
            default:
                break;
        }
    }
}
