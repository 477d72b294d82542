/*
 * Requests and routes the runtime permissions the edit-profile screen needs. Each request method
 * calls the matching accepted callback at once when the permissions are already held; otherwise it
 * asks the system with a request code. onRequestPermissionsResult maps the answer for that code
 * back to the accepted, denied or never-ask-again callback on the fragment. The gallery flow needs
 * storage read, storage write and camera; the SMS flow needs the phone-state permission.
 */
package olx.com.delorean.view.profile.edit;

import android.content.Context;

final class EditProfilePermissions {

    /**
     * All three permissions must be held for the gallery to count as granted.
     */
    private static final String[] GALLERY_PERMISSIONS = new String[]{
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CAMERA"
    };

    private static final String[] IMAGE_PERMISSIONS = new String[]{
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CAMERA"
    };

    private static final String[] STORAGE_PERMISSIONS = new String[]{
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CAMERA"
    };

    private static final String[] PHONE_STATE_PERMISSIONS = new String[]{
            "android.permission.READ_PHONE_STATE"
    };

    static void requestGalleryPermission(EditProfileFragment fragment) {
        if (permissions.dispatcher.PermissionUtils.hasSelfPermissions((Context) fragment.getActivity(), GALLERY_PERMISSIONS)) {
            fragment.onGalleryPermissionAccepted();
        } else {
            // Request code 6 must match case 6 in onRequestPermissionsResult; changing one without
            // the other sends the answer to the default branch.
            fragment.requestPermissions(GALLERY_PERMISSIONS, 6);
        }
    }

    static void requestSmsPermission(EditProfileFragment fragment) {
        if (permissions.dispatcher.PermissionUtils.hasSelfPermissions((Context) fragment.getActivity(), PHONE_STATE_PERMISSIONS)) {
            fragment.onSmsPermissionAccepted();
        } else {
            // Request code 9 is paired with case 9 below in the same way.
            fragment.requestPermissions(PHONE_STATE_PERMISSIONS, 9);
        }
    }

    static void onRequestPermissionsResult(EditProfileFragment fragment, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 6:
                if (permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults)) {
                    fragment.onGalleryPermissionAccepted();
                } else if (!permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(fragment, GALLERY_PERMISSIONS)) {
                    fragment.onGalleryPermissionNeverAskAgain();
                } else {
                    fragment.onGalleryPermissionDenied();
                }
                break;
            case 7:
                if (permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults)) {
                    fragment.onGalleryPermissionDenied();
                }
                break;
            case 8:
                if (permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults)) {
                    fragment.onGalleryPermissionNeverAskAgain();
                }
                break;
            case 9:
                if (permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults)) {
                    fragment.onSmsPermissionAccepted();
                } else if (!permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(fragment, PHONE_STATE_PERMISSIONS)) {
                    fragment.onSmsPermissionNeverAskAgain();
                } else {
                    fragment.onSmsPermissionDenied();
                }
                break;
            // Any other request code reaching the fragment is ignored here.
            default:
                break;
        }
    }

}
