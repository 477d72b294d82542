/*
 * Produces ReSkinningPresenter instances for the dependency graph. It stores a members injector
 * and three providers. get() asks the providers for the onboarding repository, the country
 * repository and the tracking service, in that order. It passes them to the presenter constructor
 * and then injects members into the new presenter. Each call returns a new presenter.
 */
package olx.com.delorean.domain.onboarding;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.repository.OnBoardingRepository;
import olx.com.delorean.domain.repository.TrackingService;

/**
 * Dagger factory for ReSkinningPresenter. Each get() builds a new instance from the current providers.
 */
public final class ReSkinningPresenter_Factory implements Factory<ReSkinningPresenter> {
  /**
   * Applied after construction, so the presenter's constructor cannot use the members this
   * injects.
   */
  private final MembersInjector<ReSkinningPresenter> reSkinningPresenterMembersInjector;
  private final Provider<OnBoardingRepository> onBoardingRepositoryProvider;
  private final Provider<CountryRepository> countryRepositoryProvider;
  private final Provider<TrackingService> trackingServiceProvider;

  /**
   * The arguments are kept without null checks or calls, so wiring errors show up on the first
   * get().
   */
  public ReSkinningPresenter_Factory(
      MembersInjector<ReSkinningPresenter> reSkinningPresenterMembersInjector,
      Provider<OnBoardingRepository> onBoardingRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<TrackingService> trackingServiceProvider) {
    this.reSkinningPresenterMembersInjector = reSkinningPresenterMembersInjector;
    this.onBoardingRepositoryProvider = onBoardingRepositoryProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  @Override
  public ReSkinningPresenter get() {
    // A provider that throws stops construction, and the providers after it are not asked.
    return MembersInjectors.injectMembers(
        reSkinningPresenterMembersInjector,
        new ReSkinningPresenter(
            onBoardingRepositoryProvider.get(),
            countryRepositoryProvider.get(),
            trackingServiceProvider.get()));
  }

  /**
   * A static entry point that returns the factory typed as Factory; it calls no provider.
   */
  public static Factory<ReSkinningPresenter> create(
      MembersInjector<ReSkinningPresenter> reSkinningPresenterMembersInjector,
      Provider<OnBoardingRepository> onBoardingRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<TrackingService> trackingServiceProvider) {
    return new ReSkinningPresenter_Factory(reSkinningPresenterMembersInjector, onBoardingRepositoryProvider, countryRepositoryProvider, trackingServiceProvider);
  }
}
