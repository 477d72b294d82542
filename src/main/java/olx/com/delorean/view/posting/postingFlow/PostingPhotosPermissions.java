/*
 * Runs the runtime permission flow for the photo posting screen: the gallery path needs read
 * storage, and the camera path needs write storage and camera together. Each request method does
 * one of three things: it calls the fragment's granted callback at once, asks the fragment to show
 * a rationale with a callback object, or requests the permissions with a fixed request code. The
 * fragment must route its permission results to onPermissionsResult. That method maps the same
 * codes, 17 and 18, back to the granted, denied or never-ask-again callbacks.
 */
package olx.com.delorean.view.posting.postingFlow;

import java.lang.ref.WeakReference;

final class PostingPhotosPermissions {

    // Requested with request code 17
    private final static String[] READ_STORAGE_PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE"};

    // Requested with request code 18
    private final static String[] WRITE_STORAGE_AND_CAMERA_PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    static void requestStoragePermission(PostingPhotosFragment fragment) {
        // Order matters here: an existing grant wins, then the rationale, and only after both a
        // direct system request.
        if (permissions.dispatcher.PermissionUtils.hasSelfPermissions(fragment.getActivity(), READ_STORAGE_PERMISSIONS)) {
            fragment.onStoragePermissionGranted();
        } else if (permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(fragment, READ_STORAGE_PERMISSIONS)) {
            fragment.showStoragePermissionRationale(new StoragePermissionCallback(fragment));
        } else {
            fragment.requestPermissions(READ_STORAGE_PERMISSIONS, 17);
        }
    }

    static void requestCameraPermission(final PostingPhotosFragment fragment) {
        if (permissions.dispatcher.PermissionUtils.hasSelfPermissions(fragment.getActivity(), WRITE_STORAGE_AND_CAMERA_PERMISSIONS)) {
            fragment.onCameraPermissionGranted();
        } else if (permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(fragment, WRITE_STORAGE_AND_CAMERA_PERMISSIONS)) {
            fragment.showCameraPermissionRationale(new CameraPermissionCallback(fragment));
        } else {
            fragment.requestPermissions(WRITE_STORAGE_AND_CAMERA_PERMISSIONS, 18);
        }
    }

    /**
     * Request codes other than 17 and 18 match no case, so nothing is called for them.
     */
    static void onPermissionsResult(PostingPhotosFragment fragment, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 17:
                // A failed grant is split by the rationale flag read after the dialog: false leads
                // to the never-ask-again callback, true to a plain denial.
                if (permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults)) {
                    fragment.onStoragePermissionGranted();
                } else {
                    if (!permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(fragment, READ_STORAGE_PERMISSIONS)) {
                        fragment.onStoragePermissionNeverAskAgain();
                    } else {
                        fragment.onStoragePermissionDenied();
                    }
                }
                break;
            case 18:
                // Write storage and camera are checked together, so a denial of either one lands
                // in the failure branches below.
                if (permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults)) {
                    fragment.onCameraPermissionGranted();
                } else {
                    if (!permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(fragment, WRITE_STORAGE_AND_CAMERA_PERMISSIONS)) {
                        fragment.onCameraPermissionNeverAskAgain();
                    } else {
                        fragment.onCameraPermissionDenied();
                    }
                }
                break;
        }
    }

    /**
     * Handed to the camera rationale UI: proceed re-sends the request with code 18, and cancel
     * reports a plain denial rather than never-ask-again.
     */
    private final static class CameraPermissionCallback implements permissions.dispatcher.PermissionRequest {

        /**
         * Held weakly so a pending rationale does not keep a destroyed fragment alive; once the
         * fragment is collected, proceed and cancel return without doing anything.
         */
        private final WeakReference<PostingPhotosFragment> fragmentRef;

        private CameraPermissionCallback(PostingPhotosFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void proceed() {
            PostingPhotosFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }

            fragment.requestPermissions(WRITE_STORAGE_AND_CAMERA_PERMISSIONS, 18);
        }

        @Override
        public void cancel() {
            PostingPhotosFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }

            fragment.onCameraPermissionDenied();
        }

    }

    /**
     * Storage counterpart of CameraPermissionCallback: it re-requests with code 17 and reports
     * cancel as a storage denial.
     */
    private final static class StoragePermissionCallback implements permissions.dispatcher.PermissionRequest {

        private final WeakReference<PostingPhotosFragment> fragmentRef;

        private StoragePermissionCallback(PostingPhotosFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void proceed() {
            PostingPhotosFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }

            fragment.requestPermissions(READ_STORAGE_PERMISSIONS, 17);
        }

        @Override
        public void cancel() {
            PostingPhotosFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }

            fragment.onStoragePermissionDenied();
        }

    }

}
