/*
 * requestPhoneStatePermission either calls onSmsPermissionAccepted at once when READ_PHONE_STATE
 * is already held, or starts a system request tagged with request code 2. The fragment must then
 * pass its permission result to handlePermissionResult, which matches that same code 2 and picks
 * one of three fragment callbacks.
 */
package olx.com.delorean.view.authentication.hub;

import android.Manifest;

import permissions.dispatcher.PermissionUtils;

// Requests the phone state permission for the method selection screen and dispatches the result.
final class PhoneStatePermissionHelper {
  private static final String[] PERMISSIONS = new String[] {
      Manifest.permission.READ_PHONE_STATE
  };

  static void requestPhoneStatePermission(AuthenticationMethodSelectionFragment fragment) {
    if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), PERMISSIONS)) {
      fragment.onSmsPermissionAccepted();
    } else {
      fragment.requestPermissions(PERMISSIONS, 2);
    }
  }

  static void handlePermissionResult(AuthenticationMethodSelectionFragment fragment, int requestCode, int[] grantResults) {
    // Results carrying any other request code are ignored.
    if (requestCode == 2) {
      if (PermissionUtils.verifyPermissions(grantResults)) {
        fragment.onSmsPermissionAccepted();
      } else if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, PERMISSIONS)) {
        fragment.onSmsPermissionNeverAskAgain();
      } else {
        fragment.onSmsPermissionDenied();
      }
    }
  }
}
