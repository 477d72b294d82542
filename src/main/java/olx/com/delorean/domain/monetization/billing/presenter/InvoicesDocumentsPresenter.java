/*
 * Shows the documents of a selected order and downloads one on request. initWithOrder hands the
 * order's document list straight to the view. downloadDocument records a tracking event, shows
 * progress and runs the download use case. Its observer hides progress and then shows either a
 * notification with the resulting file or an error toast. stop disposes the use case.
 */
package olx.com.delorean.domain.monetization.billing.presenter;

import java.io.File;

import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.interactor.monetizaton.DownloadInvoiceUseCase;
import olx.com.delorean.domain.monetization.billing.contract.InvoicesDocumentsContract;
import olx.com.delorean.domain.monetization.billing.entity.MonetizerOrder;
import olx.com.delorean.domain.monetization.billing.entity.MonetizerOrderDocument;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.TrackingService;

public class InvoicesDocumentsPresenter extends BasePresenter<InvoicesDocumentsContract.View> implements InvoicesDocumentsContract.Actions {

    private final DownloadInvoiceUseCase downloadInvoiceUseCase;
    private final TrackingService trackingService;

    public InvoicesDocumentsPresenter(DownloadInvoiceUseCase downloadInvoiceUseCase, TrackingService trackingService) {
        this.downloadInvoiceUseCase = downloadInvoiceUseCase;
        this.trackingService = trackingService;
    }

    /**
     * Nothing is loaded here because the documents arrive already attached to the order passed to
     * initWithOrder.
     */
    @Override
    public void start() {
        // Nothing to do here
    }

    @Override
    public void stop() {
        downloadInvoiceUseCase.dispose();
        super.stop();
    }

    @Override
    public void initWithOrder(MonetizerOrder order) {
        // Uses the view field directly with no null check, so the view must be attached before
        // this is called.
        view.displayDocuments(order.getDocuments());
    }

    @Override
    public void downloadDocument(MonetizerOrderDocument document) {
        // Tracking runs before the download starts, so failed downloads are counted too.
        trackingService.onInvoiceDownload();
        view.showProgress();
        downloadInvoiceUseCase.execute(getDownloadInvoiceObserver(), DownloadInvoiceUseCase.Params.with(document.getId(), document.getType(),document.getUri()));
    }

    protected UseCaseObserver<File> getDownloadInvoiceObserver() {
        return new UseCaseObserver<File>() {
            @Override
            public void onNext(File invoice) {
                // Progress is hidden on both paths, so every showProgress in downloadDocument is
                // matched once the use case reports back.
                view.hideProgress();
                view.showDownloadedInvoiceNotification(invoice);
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideProgress();
                view.showDownloadErrorToast();
            }
        };
    }


}
