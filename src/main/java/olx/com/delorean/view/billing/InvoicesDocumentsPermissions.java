package olx.com.delorean.view.billing;

import android.Manifest;

import java.lang.ref.WeakReference;

import g.a.a_2;
import g.a.c_2;
import olx.com.delorean.domain.monetization.billing.entity.MonetizerOrderDocument;

/**
 * Runs a document download behind the storage permission, showing a rationale or asking for it
 * first when it is missing.
 */
final class InvoicesDocumentsPermissions {

    /**
     * The same code is used when requesting and when handling the result; results with any other
     * code are ignored.
     */
    private static final int STORAGE_PERMISSION_REQUEST = 11;

    private static final String[] storagePermissions = new String[] {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Static, so only one pending download is kept; a new request replaces the older one.
     */
    private static a_2 pendingCallback;

    static void downloadWithPermission(InvoicesDocumentsFragment fragment, MonetizerOrderDocument document) {
        // permissions already held
        if (c_2.a(fragment.getActivity(), storagePermissions)) {
            fragment.requestDocumentDownload(document);
            return;
        }

        // Stored before either branch, because both the rationale buttons and the permission
        // result act through it.
        pendingCallback = new DownloadPermissionCallback(fragment, document);
        // a rationale should be shown before asking
        if (c_2.a(fragment, storagePermissions)) {
            fragment.showPermissionRationale(pendingCallback);
        } else {
            fragment.requestPermissions(storagePermissions, STORAGE_PERMISSION_REQUEST);
        }
    }

    static void handlePermissionResult(InvoicesDocumentsFragment fragment, int requestCode, int[] grantResults) {
        if (requestCode != STORAGE_PERMISSION_REQUEST) {
            return;
        }

        // every requested permission was granted
        if (c_2.a(grantResults)) {
            if (pendingCallback != null) {
                pendingCallback.c();
            }
        } else if (!c_2.a(fragment, storagePermissions)) {
            fragment.showStoragePermissionDeniedPermanently();
        } else {
            fragment.showStoragePermissionDenied();
        }

        // Cleared after every result with this request code, whether granted or not.
        pendingCallback = null;
    }

    private static final class DownloadPermissionCallback implements a_2 {

        /**
         * Held weakly so a pending callback does not keep the fragment alive; each method does
         * nothing once the fragment is gone.
         */
        private final WeakReference<InvoicesDocumentsFragment> fragmentRef;
        private final MonetizerOrderDocument document;

        private DownloadPermissionCallback(InvoicesDocumentsFragment fragment, MonetizerOrderDocument document) {
            this.fragmentRef = new WeakReference<>(fragment);
            this.document = document;
        }

        @Override public void a() {
            InvoicesDocumentsFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            fragment.requestPermissions(storagePermissions, STORAGE_PERMISSION_REQUEST);
        }

        @Override public void b() {
            InvoicesDocumentsFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            fragment.showStoragePermissionDenied();
        }

        @Override public void c() {
            InvoicesDocumentsFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            fragment.requestDocumentDownload(document);
        }
    }

}
