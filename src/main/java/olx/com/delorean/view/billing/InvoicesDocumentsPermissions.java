/*
 * Makes invoice downloads wait for write-external-storage permission. downloadWithPermission does
 * one of three things: starts the download at once, shows the fragment's rationale dialog, or asks
 * the system for permission. The fragment passes the system's answer to handlePermissionResult.
 * Between asking and answering, one static pendingCallback holds the fragment and document, and it
 * is cleared after every result that carries this request code.
 */
package olx.com.delorean.view.billing;

import android.Manifest;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;
import olx.com.delorean.domain.monetization.billing.entity.MonetizerOrderDocument;

final class InvoicesDocumentsPermissions {

    /**
     * Marks results that belong to this request; handlePermissionResult ignores results with any
     * other code.
     */
    private static final int STORAGE_PERMISSION_REQUEST = 11;

    private static final String[] storagePermissions = new String[] {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Shared by all fragments. A second download started before the first answer arrives replaces
     * the first document.
     */
    private static GrantableRequest pendingCallback;

    static void downloadWithPermission(InvoicesDocumentsFragment fragment, MonetizerOrderDocument document) {
        // permissions already held
        if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), storagePermissions)) {
            fragment.requestDocumentDownload(document);
            return;
        }

        // Stored before either branch, so the rationale dialog and the later permission result
        // reach the same callback.
        pendingCallback = new DownloadPermissionCallback(fragment, document);
        // a rationale should be shown before asking
        if (PermissionUtils.shouldShowRequestPermissionRationale(fragment, storagePermissions)) {
            fragment.showPermissionRationale(pendingCallback);
        } else {
            // The answer comes back through the fragment's onRequestPermissionsResult, which
            // passes it on to handlePermissionResult.
            fragment.requestPermissions(storagePermissions, STORAGE_PERMISSION_REQUEST);
        }
    }

    static void handlePermissionResult(InvoicesDocumentsFragment fragment, int requestCode, int[] grantResults) {
        if (requestCode != STORAGE_PERMISSION_REQUEST) {
            return;
        }

        // every requested permission was granted
        if (PermissionUtils.verifyPermissions(grantResults)) {
            // If no callback is pending, a grant starts no download.
            if (pendingCallback != null) {
                pendingCallback.grant();
            }
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, storagePermissions)) {
            fragment.showStoragePermissionDeniedPermanently();
        } else {
            fragment.showStoragePermissionDenied();
        }

        // Cleared after a grant and after a denial, so a later result cannot start a download for
        // an older document.
        pendingCallback = null;
    }

    private static final class DownloadPermissionCallback implements GrantableRequest {

        /**
         * Held weakly, so a pending callback does not keep the fragment in memory. Once the
         * fragment has been collected, proceed, cancel and grant each do nothing.
         */
        private final WeakReference<InvoicesDocumentsFragment> fragmentRef;
        private final MonetizerOrderDocument document;

        private DownloadPermissionCallback(InvoicesDocumentsFragment fragment, MonetizerOrderDocument document) {
            this.fragmentRef = new WeakReference<>(fragment);
            this.document = document;
        }

        @Override public void proceed() {
            InvoicesDocumentsFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            // After the rationale is accepted, this sends the real system request under the same
            // code, so the answer again reaches handlePermissionResult.
            fragment.requestPermissions(storagePermissions, STORAGE_PERMISSION_REQUEST);
        }

        @Override public void cancel() {
            InvoicesDocumentsFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            fragment.showStoragePermissionDenied();
        }

        @Override public void grant() {
            InvoicesDocumentsFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            fragment.requestDocumentDownload(document);
        }
    }

}
