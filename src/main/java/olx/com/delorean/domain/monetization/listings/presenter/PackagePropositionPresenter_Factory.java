/*
 * Creates PackagePropositionPresenter objects for Dagger's object graph. Each get call asks every
 * one of the five providers for a value and passes them to the presenter constructor in that
 * constructor's parameter order. It then runs the members injector on the new instance before
 * returning it. The static create method simply wraps the same six arguments in a new factory.
 */
package olx.com.delorean.domain.monetization.listings.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.interactor.monetizaton.GetListingPackageUseCase;
import olx.com.delorean.domain.repository.CategorizationRepository;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.repository.TrackingContextRepository;
import olx.com.delorean.domain.repository.TrackingService;

/**
 * Holds only the injector and the providers, so no presenter is built until get is called.
 */
public final class PackagePropositionPresenter_Factory implements Factory<PackagePropositionPresenter> {
  private final MembersInjector<PackagePropositionPresenter> packagePropositionPresenterMembersInjector;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<GetListingPackageUseCase> listingPackageUseCaseProvider;

  private final Provider<CategorizationRepository> categorizationRepositoryProvider;

  private final Provider<TrackingContextRepository> trackingContextRepositoryProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  public PackagePropositionPresenter_Factory(
      MembersInjector<PackagePropositionPresenter> packagePropositionPresenterMembersInjector,
      Provider<TrackingService> trackingServiceProvider,
      Provider<GetListingPackageUseCase> listingPackageUseCaseProvider,
      Provider<CategorizationRepository> categorizationRepositoryProvider,
      Provider<TrackingContextRepository> trackingContextRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    this.packagePropositionPresenterMembersInjector = packagePropositionPresenterMembersInjector;
    this.trackingServiceProvider = trackingServiceProvider;
    this.listingPackageUseCaseProvider = listingPackageUseCaseProvider;
    this.categorizationRepositoryProvider = categorizationRepositoryProvider;
    this.trackingContextRepositoryProvider = trackingContextRepositoryProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
  }

  /**
   * The constructor arguments must match the presenter's order: tracking service, use case,
   * categorization repository, tracking context repository and country repository. Swapping the
   * two repository providers would pass the wrong types and fail to compile.
   */
  @Override
  public PackagePropositionPresenter get() {
    return MembersInjectors.injectMembers(
        packagePropositionPresenterMembersInjector,
        new PackagePropositionPresenter(
            trackingServiceProvider.get(),
            listingPackageUseCaseProvider.get(),
            categorizationRepositoryProvider.get(),
            trackingContextRepositoryProvider.get(),
            countryRepositoryProvider.get()));
  }

  /**
   * Does no work beyond constructing the factory, so a missing provider is only noticed when get
   * is first called.
   */
  public static Factory<PackagePropositionPresenter> create(
      MembersInjector<PackagePropositionPresenter> packagePropositionPresenterMembersInjector,
      Provider<TrackingService> trackingServiceProvider,
      Provider<GetListingPackageUseCase> listingPackageUseCaseProvider,
      Provider<CategorizationRepository> categorizationRepositoryProvider,
      Provider<TrackingContextRepository> trackingContextRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    return new PackagePropositionPresenter_Factory(
        packagePropositionPresenterMembersInjector,
        trackingServiceProvider,
        listingPackageUseCaseProvider,
        categorizationRepositoryProvider,
        trackingContextRepositoryProvider,
        countryRepositoryProvider);
  }
}
