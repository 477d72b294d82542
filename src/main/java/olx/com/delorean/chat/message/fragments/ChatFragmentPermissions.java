/*
 * Runtime permission helper for ChatFragment. Each request method checks whether every permission
 * in its group is already held, and if so it calls the fragment's granted callback at once.
 * Otherwise it asks through the fragment with a request code: 3 for camera plus storage, 4 for
 * storage, 5 for audio. handlePermissionResult maps the same codes back to callbacks, so the codes
 * in both places must stay in step.
 */
package olx.com.delorean.chat.message.fragments;

import android.Manifest;

import permissions.dispatcher.PermissionUtils;

final class ChatFragmentPermissions {

    /**
     * Camera access is requested together with storage, so onCameraPermissionGranted implies both
     * are held.
     */
    private static final String[] mediaPermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
    };

    private static final String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private static final String[] audioPermissions = {
            Manifest.permission.RECORD_AUDIO
    };

    static void requestStoragePermission(ChatFragment chatFragment) {
        if (PermissionUtils.hasSelfPermissions(chatFragment.getActivity(), storagePermissions)) {
            chatFragment.onStoragePermissionGranted();
        } else {
            chatFragment.requestPermissions(storagePermissions, 4);
        }
    }

    static void requestCameraPermissions(ChatFragment chatFragment) {
        if (PermissionUtils.hasSelfPermissions(chatFragment.getActivity(), mediaPermissions)) {
            chatFragment.onCameraPermissionGranted();
        } else {
            chatFragment.requestPermissions(mediaPermissions, 3);
        }
    }

    static void requestAudioPermission(ChatFragment chatFragment) {
        if (PermissionUtils.hasSelfPermissions(chatFragment.getActivity(), audioPermissions)) {
            chatFragment.onAudioPermissionGranted();
        } else {
            chatFragment.requestPermissions(audioPermissions, 5);
        }
    }

    static void handlePermissionResult(ChatFragment chatFragment, int requestCode,
                                       int[] grantResults) {
        // A result counts as granted only if every entry in grantResults is granted.
        switch (requestCode) {
            // A camera denial gets no callback at all.
            case 3:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    chatFragment.onCameraPermissionGranted();
                }
                break;
            case 4:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    chatFragment.onStoragePermissionGranted();
                } else {
                    // After a denial, a false rationale flag means the user chose not to be asked
                    // again, and that case gets its own callback; otherwise it is an ordinary
                    // denial.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(chatFragment, storagePermissions)) {
                        chatFragment.onStoragePermissionNeverAskAgain();
                    } else {
                        chatFragment.onStoragePermissionDenied();
                    }
                }
                break;
            case 5:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    chatFragment.onAudioPermissionGranted();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(chatFragment, audioPermissions)) {
                        chatFragment.onAudioPermissionNeverAskAgain();
                    } else {
                        chatFragment.onAudioPermissionDenied();
                    }
                }
                break;

            // Codes from other requests are ignored.
            default:
                break;
        }
    }

}
