/*
 * Builds an InvoicesDocumentsPresenter for Dagger. Each get() call pulls a DownloadInvoiceUseCase
 * and a TrackingService from their providers and passes them to the constructor. It then runs the
 * members injector on the new object and returns it. Construction has to come first, because
 * member injection needs an existing instance to work on.
 */
package olx.com.delorean.domain.monetization.billing.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.interactor.monetizaton.DownloadInvoiceUseCase;
import olx.com.delorean.domain.repository.TrackingService;

public final class InvoicesDocumentsPresenter_Factory implements Factory<InvoicesDocumentsPresenter> {
    /**
     * Handles any field or method injection the presenter needs after construction; what
     * injectMembers returns is what get() returns.
     */
    private final MembersInjector<InvoicesDocumentsPresenter> invoicesDocumentsPresenterMembersInjector;
    private final Provider<DownloadInvoiceUseCase> downloadInvoiceUseCaseProvider;
    private final Provider<TrackingService> trackingServiceProvider;

    public InvoicesDocumentsPresenter_Factory(MembersInjector<InvoicesDocumentsPresenter> invoicesDocumentsPresenterMembersInjector, Provider<DownloadInvoiceUseCase> downloadInvoiceUseCaseProvider, Provider<TrackingService> trackingServiceProvider) {
        super();
        this.invoicesDocumentsPresenterMembersInjector = invoicesDocumentsPresenterMembersInjector;
        this.downloadInvoiceUseCaseProvider = downloadInvoiceUseCaseProvider;
        this.trackingServiceProvider = trackingServiceProvider;
    }

    @Override
    public InvoicesDocumentsPresenter get() {
        // Both providers are asked on every call, so each presenter gets whatever instances those
        // providers hand out at that moment.
        return MembersInjectors.injectMembers(this.invoicesDocumentsPresenterMembersInjector, new InvoicesDocumentsPresenter(this.downloadInvoiceUseCaseProvider.get(), this.trackingServiceProvider.get()));
    }

    /**
     * Static entry point that only wraps the three arguments in a new factory; nothing is built
     * until get() is called.
     */
    public static Factory<InvoicesDocumentsPresenter> create(MembersInjector<InvoicesDocumentsPresenter> membersInjector, Provider<DownloadInvoiceUseCase> downloadInvoiceUseCaseProvider, Provider<TrackingService> trackingServiceProvider) {
        return new InvoicesDocumentsPresenter_Factory(membersInjector, downloadInvoiceUseCaseProvider, trackingServiceProvider);
    }
}
