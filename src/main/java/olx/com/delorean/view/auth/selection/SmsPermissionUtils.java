/*
 * Requests READ_PHONE_STATE for AuthMethodSelectionFragment and turns the outcome into one of its
 * three callbacks, using the permissions dispatcher library's checks. Request code 1 ties the
 * request to the result handler.
 */
package olx.com.delorean.view.auth.selection;

import android.Manifest;

import permissions.dispatcher.PermissionUtils;

final class SmsPermissionUtils {

    private static final String[] READ_PHONE_STATE_PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE
    };

    static void requestSmsPermission(final AuthMethodSelectionFragment view) {
        if (PermissionUtils.hasSelfPermissions(view.getActivity(), READ_PHONE_STATE_PERMISSIONS)) {
            view.onSmsPermissionAccepted();
        } else {
            // The answer returns to the fragment's onRequestPermissionsResult, which forwards it
            // here.
            view.requestPermissions(READ_PHONE_STATE_PERMISSIONS, 1);
        }
    }

    static void handlePermissionResult(final AuthMethodSelectionFragment view,
                                       final int requestCode, final int[] grantResults) {
        if (requestCode == 1) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                view.onSmsPermissionAccepted();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(view, READ_PHONE_STATE_PERMISSIONS)) {
                view.onSmsPermissionNeverAskAgain();
            } else {
                view.onSmsPermissionDenied();
            }
        }
    }

}
