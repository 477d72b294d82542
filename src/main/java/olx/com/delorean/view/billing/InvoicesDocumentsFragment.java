/*
 * Shows the downloadable documents of a single order and turns a tap on a document into a download
 * that waits for storage permission; a notification announces the finished file. The order arrives
 * as a serialized fragment argument. initializeViews builds the list, attaches and starts the
 * presenter, and only then passes it the order. Taps go through InvoicesDocumentsPermissions,
 * which calls requestDocumentDownload once write permission is held. From then on the presenter
 * drives the screen through the contract methods for documents, progress, errors and the
 * downloaded file, until onPause stops it.
 */
package olx.com.delorean.view.billing;

import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.letgo.ar.R;

import java.io.File;
import java.util.List;

import permissions.dispatcher.PermissionRequest;
import olx.com.delorean.adapters.invoice.InvoiceDocumentAdapter;
import olx.com.delorean.dialog.CustomAlertDialog;
import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.monetization.billing.contract.InvoicesDocumentsContract;
import olx.com.delorean.domain.monetization.billing.entity.MonetizerOrder;
import olx.com.delorean.domain.monetization.billing.entity.MonetizerOrderDocument;
import olx.com.delorean.domain.monetization.billing.presenter.InvoicesDocumentsPresenter;
import olx.com.delorean.helpers.DialogHelper;
import olx.com.delorean.util.PermissionUtils;
import olx.com.delorean.view.adapter.LineDividerItemDecoration;
import olx.com.delorean.view.base.BaseFragment;

public class InvoicesDocumentsFragment extends BaseFragment implements InvoicesDocumentsContract.View {

    /**
     * Filled by InvoicesDocumentsFragment_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.documents_list) RecyclerView documentsList;

    /**
     * Package-visible rather than private so InvoicesDocumentsFragmentMembersInjector can assign
     * it; onCreate fills it through getNetComponent().inject.
     */
    InvoicesDocumentsPresenter presenter;

    private InvoiceDocumentAdapter adapter;

    public static InvoicesDocumentsFragment newInstance(MonetizerOrder monetizerOrder) {
        InvoicesDocumentsFragment documentsFragment = new InvoicesDocumentsFragment();
        Bundle args = new Bundle();
        // initializeViews reads the order back as a Serializable under this same key, so both
        // places must agree on the key.
        args.putSerializable("monetizer_order", monetizerOrder);
        documentsFragment.setArguments(args);
        return documentsFragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getNetComponent().inject(this);
    }

    @Override protected void initializeViews() {
        // displayDocuments writes into the adapter, so the adapter is created before the presenter
        // is attached and started.
        setupRecyclerView();

        presenter.setView(this);
        presenter.start();

        // If the argument is missing or the order is null, the presenter is still started but
        // never gets an order, and the toolbar title stays as it was.
        if (getArguments() != null && getArguments().containsKey("monetizer_order")) {
            MonetizerOrder monetizerOrder = (MonetizerOrder) getArguments().getSerializable("monetizer_order");
            if (monetizerOrder != null) {
                presenter.initWithOrder(monetizerOrder);
                // The toolbar title is the order-number string resource, with the order id
                // inserted as text through String.valueOf.
                getNavigationActivity().getToolbar()
                    .setTitle(getContext().getString(R.string.billing_invoices_order_number, String.valueOf(monetizerOrder.getOrderId())));
            }
        }
    }

    @Override protected int getLayout() {
        return R.layout.fragment_invoices_documents;
    }

    @Override public void onPause() {
        // The presenter is stopped before the superclass pause runs; it is started again only
        // through initializeViews, not in a resume callback.
        presenter.stop();
        super.onPause();
    }

    private void setupRecyclerView() {
        adapter = new InvoiceDocumentAdapter();
        // Every tap goes through openDocument and so through the permission helper; the list never
        // starts a download directly.
        adapter.setListener(this::openDocument);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        documentsList.setLayoutManager(layoutManager);
        documentsList.addItemDecoration(new LineDividerItemDecoration(getContext()));
        documentsList.setAdapter(adapter);
    }

    private void openDocument(MonetizerOrderDocument document) {
        InvoicesDocumentsPermissions.downloadWithPermission(this, document);
    }

    @Override public void displayDocuments(List<MonetizerOrderDocument> documents) {
        // The list is made visible before the documents are handed to the adapter.
        documentsList.setVisibility(View.VISIBLE);
        adapter.addDocuments(documents);
    }

    @Override public void showDownloadedInvoiceNotification(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The file is shared as a content URI from the FileProvider whose authority is the package
        // name plus ".provider". That authority must match a provider declared for the app, or
        // getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(getContext(), getContext().getApplicationContext().getPackageName() + ".provider", file);
        intent.setDataAndType(uri, "application/pdf");
        // Lets the app that opens the PDF from the notification read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        PendingIntent pIntent = PendingIntent.getActivity(getContext(), 0, intent, 0);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getContext(), "107050")
                .setSmallIcon(R.drawable.ic_notification)
                .setAutoCancel(true)
                .setContentTitle(getResources().getString(R.string.notification_invoice_download_title))
                .setContentText(getResources().getString(R.string.notification_invoice_download_text))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pIntent)
                .setOnlyAlertOnce(true)
                .setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        // Always uses the fixed INVOICE_DOWNLOADED id, so a newer download notification replaces
        // the earlier one instead of being added next to it.
        NotificationManagerCompat.from(getContext()).notify(Constants.Notification.Id.INVOICE_DOWNLOADED, notificationBuilder.build());
    }

    @Override public void showDownloadErrorToast() {
        Toast.makeText(getNavigationActivity(), getString(R.string.billing_invoices_download_error), Toast.LENGTH_SHORT).show();
    }

    @Override public void showProgress() {
        // The progress dialog belongs to the hosting activity; hideProgress dismisses it through
        // the same DialogHelper.
        DialogHelper.showProgressDialog(getActivity(), null, getResources().getString(R.string.connecting));
    }

    @Override public void hideProgress() {
        DialogHelper.dismissProgressDialog(getActivity());
    }

    // Starts the download once the storage permission is available
    public void requestDocumentDownload(MonetizerOrderDocument document) {
        // Checks no permission itself. It is reached either directly from downloadWithPermission
        // or through the pending callback's grant.
        presenter.downloadDocument(document);
    }

    @Override public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The superclass sees the result first. The helper then ignores any request code other
        // than its own storage request.
        InvoicesDocumentsPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    /* Package */ void showStoragePermissionDenied() {
        Toast.makeText(getContext(), R.string.permissions_denied_invoice_download, Toast.LENGTH_LONG).show();
    }

    /* Package */ void showStoragePermissionDeniedPermanently() {
        // Shows the same long toast as showStoragePermissionDenied.
        Toast.makeText(getContext(), R.string.permissions_denied_invoice_download, Toast.LENGTH_LONG).show();
    }

    public void showPermissionRationale(PermissionRequest callback) {
        // The dialog only appears while write permission is missing. If permission is already
        // held, neither proceed nor cancel is called on the callback.
        if (!PermissionUtils.hasWriteStoragePermission(getContext())) {
            new CustomAlertDialog.Builder(getContext())
                    .setTitle(getString(R.string.permissions_dialog_invoice_download_title))
                    .setMessage(getString(R.string.permissions_dialog_invoice_download_body))
                    .setPositiveButtonText(getString(android.R.string.ok))
                    .setNegativeButtonText(getString(android.R.string.cancel))
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setPositiveButton((DialogInterface dialog, int which) -> onRationalePositiveClick(callback, dialog, which))
                    .setNegativeButton((DialogInterface dialog, int which) -> onRationaleNegativeClick(callback, dialog, which))
                    .show();
        }
    }

    private static void onRationalePositiveClick(PermissionRequest callback, DialogInterface dialog, int which) {
        // With the callback that InvoicesDocumentsPermissions builds, proceed sends the system
        // permission request.
        callback.proceed();
    }

    private static void onRationaleNegativeClick(PermissionRequest callback, DialogInterface dialog, int which) {
        // With the callback that InvoicesDocumentsPermissions builds, cancel ends in
        // showStoragePermissionDenied and no download.
        callback.cancel();
    }
}
