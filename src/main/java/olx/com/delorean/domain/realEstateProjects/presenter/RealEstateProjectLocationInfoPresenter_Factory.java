/*
 * Produces RealEstateProjectLocationInfoPresenter instances for dependency injection with Dagger.
 * get() resolves the location use case and the tracking service from their providers, builds the
 * presenter, then passes it through the members injector and returns the result. create wraps the
 * injector and the providers into a new factory without resolving anything.
 */
package olx.com.delorean.domain.realEstateProjects.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.realEstateProjects.interactor.RealEstateProjectGetLocationInfoUseCase;
import olx.com.delorean.domain.repository.TrackingService;

public final class RealEstateProjectLocationInfoPresenter_Factory
    implements Factory<RealEstateProjectLocationInfoPresenter> {
  /**
   * Runs after construction, so any injectable members the constructor does not set are filled
   * before the presenter is handed out.
   */
  private final MembersInjector<RealEstateProjectLocationInfoPresenter>
      realEstateProjectLocationInfoPresenterMembersInjector;

  private final Provider<RealEstateProjectGetLocationInfoUseCase> locationInfoUseCaseProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  public RealEstateProjectLocationInfoPresenter_Factory(
      MembersInjector<RealEstateProjectLocationInfoPresenter>
          realEstateProjectLocationInfoPresenterMembersInjector,
      Provider<RealEstateProjectGetLocationInfoUseCase> locationInfoUseCaseProvider,
      Provider<TrackingService> trackingServiceProvider) {
    this.realEstateProjectLocationInfoPresenterMembersInjector =
        realEstateProjectLocationInfoPresenterMembersInjector;
    this.locationInfoUseCaseProvider = locationInfoUseCaseProvider;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  @Override
  public RealEstateProjectLocationInfoPresenter get() {
    // Argument order matches the presenter constructor, use case first and then tracking service;
    // both providers are queried on each get(), so sharing depends on their scoping.
    return MembersInjectors.injectMembers(
        realEstateProjectLocationInfoPresenterMembersInjector,
        new RealEstateProjectLocationInfoPresenter(
            locationInfoUseCaseProvider.get(), trackingServiceProvider.get()));
  }

  public static Factory<RealEstateProjectLocationInfoPresenter> create(
      MembersInjector<RealEstateProjectLocationInfoPresenter>
          realEstateProjectLocationInfoPresenterMembersInjector,
      Provider<RealEstateProjectGetLocationInfoUseCase> locationInfoUseCaseProvider,
      Provider<TrackingService> trackingServiceProvider) {
    return new RealEstateProjectLocationInfoPresenter_Factory(
        realEstateProjectLocationInfoPresenterMembersInjector,
        locationInfoUseCaseProvider,
        trackingServiceProvider);
  }
}
