/*
 * Dagger factory that builds a ConsumptionSuccessPresenter. It stores one provider per constructor
 * dependency, plus a members injector. Each get call asks every provider for a value, constructs a
 * new presenter, and then runs the members injector on it before returning it.
 */
package olx.com.delorean.domain.monetization.listings.presenter;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.interactor.monetizaton.GetListingPackageUseCase;
import olx.com.delorean.domain.interactor.monetizaton.ListingPackagesUseCase;
import olx.com.delorean.domain.repository.CategorizationRepository;
import olx.com.delorean.domain.repository.TrackingContextRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;

/**
 * Keeps providers rather than instances, so each dependency is resolved only when get is called,
 * and each call can receive whatever instance its provider hands out.
 */
public final class ConsumptionSuccessPresenter_Factory implements Factory<ConsumptionSuccessPresenter> {
  private final MembersInjector<ConsumptionSuccessPresenter> consumptionSuccessPresenterMembersInjector;

  private final Provider<ListingPackagesUseCase> mListingPackagesUseCaseProvider;

  private final Provider<UserSessionRepository> mUserSessionRepositoryProvider;

  private final Provider<TrackingService> mTrackingServiceProvider;

  private final Provider<GetListingPackageUseCase> mGetListingPackageUseCaseProvider;

  private final Provider<CategorizationRepository> categorizationRepositoryProvider;

  private final Provider<TrackingContextRepository> trackingContextRepositoryProvider;

  /**
   * The parameter order here, with the tracking service first, matches create and is the order the
   * dependency graph must supply.
   */
  public ConsumptionSuccessPresenter_Factory(
      MembersInjector<ConsumptionSuccessPresenter> consumptionSuccessPresenterMembersInjector,
      Provider<TrackingService> mTrackingServiceProvider,
      Provider<ListingPackagesUseCase> mListingPackagesUseCaseProvider,
      Provider<UserSessionRepository> mUserSessionRepositoryProvider,
      Provider<GetListingPackageUseCase> mGetListingPackageUseCaseProvider,
      Provider<CategorizationRepository> categorizationRepositoryProvider,
      Provider<TrackingContextRepository> trackingContextRepositoryProvider) {
    this.consumptionSuccessPresenterMembersInjector = consumptionSuccessPresenterMembersInjector;
    this.mTrackingServiceProvider = mTrackingServiceProvider;
    this.mListingPackagesUseCaseProvider = mListingPackagesUseCaseProvider;
    this.mUserSessionRepositoryProvider = mUserSessionRepositoryProvider;
    this.mGetListingPackageUseCaseProvider = mGetListingPackageUseCaseProvider;
    this.categorizationRepositoryProvider = categorizationRepositoryProvider;
    this.trackingContextRepositoryProvider = trackingContextRepositoryProvider;
  }

  @Override
  public ConsumptionSuccessPresenter get() {
    // Arguments are passed in the presenter's constructor order, which differs from the order the
    // fields are declared in; keep it aligned with that constructor if either changes. Members
    // injection runs after construction, so injected members are not available inside the
    // constructor.
    return MembersInjectors.injectMembers(consumptionSuccessPresenterMembersInjector, new ConsumptionSuccessPresenter(mTrackingServiceProvider.get(), mListingPackagesUseCaseProvider.get(), mUserSessionRepositoryProvider.get(), mGetListingPackageUseCaseProvider.get(), categorizationRepositoryProvider.get(), trackingContextRepositoryProvider.get()));
  }

  /**
   * Static entry point equal to calling the constructor; it exposes the factory through the
   * Factory interface.
   */
  public static Factory<ConsumptionSuccessPresenter> create(
      MembersInjector<ConsumptionSuccessPresenter> consumptionSuccessPresenterMembersInjector,
      Provider<TrackingService> mTrackingServiceProvider,
      Provider<ListingPackagesUseCase> mListingPackagesUseCaseProvider,
      Provider<UserSessionRepository> mUserSessionRepositoryProvider,
      Provider<GetListingPackageUseCase> mGetListingPackageUseCaseProvider,
      Provider<CategorizationRepository> categorizationRepositoryProvider,
      Provider<TrackingContextRepository> trackingContextRepositoryProvider) {
    return new ConsumptionSuccessPresenter_Factory(consumptionSuccessPresenterMembersInjector, mTrackingServiceProvider, mListingPackagesUseCaseProvider, mUserSessionRepositoryProvider, mGetListingPackageUseCaseProvider, categorizationRepositoryProvider, trackingContextRepositoryProvider);
  }
}
