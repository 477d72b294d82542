/*
 * Dagger factory for ConsumptionPackagePresenter. It keeps one Provider for each of the five
 * constructor dependencies, plus a MembersInjector. Each call to get asks every provider for a
 * value, builds a new presenter with them and runs member injection on it before returning it.
 * Whether those dependencies are shared between presenters is left to the providers themselves.
 */
package olx.com.delorean.domain.monetization.listings.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.interactor.monetizaton.ListingConfirmationUseCase;
import olx.com.delorean.domain.interactor.monetizaton.ListingPackagesUseCase;
import olx.com.delorean.domain.repository.TrackingContextRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;

public final class ConsumptionPackagePresenter_Factory implements Factory<ConsumptionPackagePresenter> {

    /**
     * Applies field or method injection to each presenter after the constructor has run.
     */
    private final MembersInjector<ConsumptionPackagePresenter> consumptionPackagePresenterMembersInjector;
    private final Provider<TrackingService> trackingServiceProvider;
    private final Provider<ListingConfirmationUseCase> mListingConfirmationUseCaseProvider;
    private final Provider<UserSessionRepository> mUserSessionRepositoryProvider;
    private final Provider<ListingPackagesUseCase> listingPackagesUseCaseProvider;
    private final Provider<TrackingContextRepository> trackingContextRepositoryProvider;

    public ConsumptionPackagePresenter_Factory(
            MembersInjector<ConsumptionPackagePresenter> consumptionPackagePresenterMembersInjector,
            Provider<TrackingService> trackingServiceProvider,
            Provider<ListingConfirmationUseCase> mListingConfirmationUseCaseProvider,
            Provider<UserSessionRepository> mUserSessionRepositoryProvider,
            Provider<ListingPackagesUseCase> listingPackagesUseCaseProvider,
            Provider<TrackingContextRepository> trackingContextRepositoryProvider) {
        this.consumptionPackagePresenterMembersInjector = consumptionPackagePresenterMembersInjector;
        this.trackingServiceProvider = trackingServiceProvider;
        this.mListingConfirmationUseCaseProvider = mListingConfirmationUseCaseProvider;
        this.mUserSessionRepositoryProvider = mUserSessionRepositoryProvider;
        this.listingPackagesUseCaseProvider = listingPackagesUseCaseProvider;
        this.trackingContextRepositoryProvider = trackingContextRepositoryProvider;
    }

    @Override
    public ConsumptionPackagePresenter get() {
        // MembersInjectors.injectMembers runs the injector on the newly built instance and returns
        // that same instance. The provider values are passed in the presenter constructor's
        // parameter order.
        return MembersInjectors.injectMembers(
                consumptionPackagePresenterMembersInjector, new ConsumptionPackagePresenter(
                        trackingServiceProvider.get(),
                        mListingConfirmationUseCaseProvider.get(),
                        mUserSessionRepositoryProvider.get(),
                        listingPackagesUseCaseProvider.get(),
                        trackingContextRepositoryProvider.get()));
    }

    /**
     * Static entry point that wraps the given providers and injector in a new factory. No provider
     * is asked for a value until get is called.
     */
    public static Factory<ConsumptionPackagePresenter> create(
            MembersInjector<ConsumptionPackagePresenter> consumptionPackagePresenterMembersInjector,
            Provider<TrackingService> trackingServiceProvider,
            Provider<ListingConfirmationUseCase> mListingConfirmationUseCaseProvider,
            Provider<UserSessionRepository> mUserSessionRepositoryProvider,
            Provider<ListingPackagesUseCase> listingPackagesUseCaseProvider,
            Provider<TrackingContextRepository> trackingContextRepositoryProvider) {
        return new ConsumptionPackagePresenter_Factory(
                consumptionPackagePresenterMembersInjector,
                trackingServiceProvider,
                mListingConfirmationUseCaseProvider,
                mUserSessionRepositoryProvider,
                listingPackagesUseCaseProvider,
                trackingContextRepositoryProvider);
    }
}
