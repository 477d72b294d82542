/*
 * Builds an InvoicesOrdersPresenter for Dagger. Each get() call pulls a GetMonetizerOrdersUseCase
 * and a TrackingService from their providers and passes them to the constructor. It then applies
 * the members injector to the new instance and returns it. No presenter is kept, so every call
 * yields a new presenter with a new, empty order cache.
 */
package olx.com.delorean.domain.monetization.billing.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.interactor.monetizaton.GetMonetizerOrdersUseCase;
import olx.com.delorean.domain.repository.TrackingService;

public final class InvoicesOrdersPresenter_Factory implements Factory<InvoicesOrdersPresenter> {
    /**
     * Runs field or method injection on the presenter after its constructor has run.
     */
    private final MembersInjector<InvoicesOrdersPresenter> invoicesOrdersPresenterMembersInjector;
    private final Provider<GetMonetizerOrdersUseCase> getMonetizerOrdersUseCaseProvider;
    private final Provider<TrackingService> trackingServiceProvider;

    public InvoicesOrdersPresenter_Factory(MembersInjector<InvoicesOrdersPresenter> invoicesOrdersPresenterMembersInjector, Provider<GetMonetizerOrdersUseCase> getMonetizerOrdersUseCaseProvider, Provider<TrackingService> trackingServiceProvider) {
        super();
        this.invoicesOrdersPresenterMembersInjector = invoicesOrdersPresenterMembersInjector;
        this.getMonetizerOrdersUseCaseProvider = getMonetizerOrdersUseCaseProvider;
        this.trackingServiceProvider = trackingServiceProvider;
    }

    @Override
    public InvoicesOrdersPresenter get() {
        // Providers are asked on every call, so each presenter receives whatever instances those
        // providers supply at that time.
        return MembersInjectors.injectMembers(this.invoicesOrdersPresenterMembersInjector, new InvoicesOrdersPresenter(this.getMonetizerOrdersUseCaseProvider.get(), this.trackingServiceProvider.get()));
    }

    /**
     * Static entry point that only wraps its arguments in a new factory; nothing is built until
     * get() is called.
     */
    public static Factory<InvoicesOrdersPresenter> create(MembersInjector<InvoicesOrdersPresenter> membersInjector, Provider<GetMonetizerOrdersUseCase> getMonetizerOrdersUseCaseProvider, Provider<TrackingService> trackingServiceProvider) {
        return new InvoicesOrdersPresenter_Factory(membersInjector, getMonetizerOrdersUseCaseProvider, trackingServiceProvider);
    }
}
