/*
 * Defines the contract for a screen listing one order's documents. The presenter fills it from a
 * MonetizerOrder. On a download request it shows progress, then either a notification with the
 * downloaded file or an error toast.
 */
package olx.com.delorean.domain.monetization.billing.contract;

import java.io.File;
import java.util.List;

import olx.com.delorean.domain.contract.BaseView;
import olx.com.delorean.domain.monetization.billing.entity.MonetizerOrder;
import olx.com.delorean.domain.monetization.billing.entity.MonetizerOrderDocument;

public class InvoicesDocumentsContract {

    public interface View extends BaseView {
        void displayDocuments(List<MonetizerOrderDocument> documents);

        void showProgress();

        void hideProgress();

        void showDownloadErrorToast();

        void showDownloadedInvoiceNotification(File file);
    }

    public interface Actions {
        void initWithOrder(MonetizerOrder order);
        void downloadDocument(MonetizerOrderDocument document);
    }

}
