/*
 * Dagger factory that builds a HelpPresenter. Six Providers supply the constructor arguments,
 * including the boolean debug flag, and the MembersInjector then fills any injectable members of
 * the new instance. Every get call asks each provider again and returns a new presenter, so
 * tap-counting state is never shared between presenters from separate calls.
 */
package olx.com.delorean.domain.my.account.help;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.repository.TrackingContextRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.service.RateUsService;

public final class HelpPresenter_Factory implements Factory<HelpPresenter> {
  private final MembersInjector<HelpPresenter> helpPresenterMembersInjector;

  private final Provider<CountryRepository> countryRepositoryProvider;

  private final Provider<RateUsService> rateUsServiceProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<TrackingContextRepository> trackingContextRepositoryProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  /**
   * The boxed flag is unboxed when passed to the constructor's boolean parameter, so a null from
   * this provider throws NullPointerException in get.
   */
  private final Provider<Boolean> isDebugProvider;

  public HelpPresenter_Factory(
      MembersInjector<HelpPresenter> helpPresenterMembersInjector, 
      Provider<CountryRepository> countryRepositoryProvider, 
      Provider<RateUsService> rateUsServiceProvider, 
      Provider<TrackingService> trackingServiceProvider, 
      Provider<TrackingContextRepository> trackingContextRepositoryProvider, 
      Provider<UserSessionRepository> userSessionRepositoryProvider, 
      Provider<Boolean> isDebugProvider) {  
    this.helpPresenterMembersInjector = helpPresenterMembersInjector;
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.rateUsServiceProvider = rateUsServiceProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.trackingContextRepositoryProvider = trackingContextRepositoryProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.isDebugProvider = isDebugProvider;
  }

  @Override
  public HelpPresenter get() {
    // Arguments follow the constructor order. Each provider has a distinct type, so a swapped
    // order fails to compile rather than wiring wrongly.
    return MembersInjectors.injectMembers(helpPresenterMembersInjector, new HelpPresenter(
        countryRepositoryProvider.get(), 
        rateUsServiceProvider.get(), 
        trackingServiceProvider.get(), 
        trackingContextRepositoryProvider.get(), 
        userSessionRepositoryProvider.get(), 
        isDebugProvider.get()));
  }

  /**
   * Static entry point that only stores its arguments; nothing is provided until get runs.
   */
  public static Factory<HelpPresenter> create(
      MembersInjector<HelpPresenter> helpPresenterMembersInjector, 
      Provider<CountryRepository> countryRepositoryProvider, 
      Provider<RateUsService> rateUsServiceProvider, 
      Provider<TrackingService> trackingServiceProvider, 
      Provider<TrackingContextRepository> trackingContextRepositoryProvider, 
      Provider<UserSessionRepository> userSessionRepositoryProvider, 
      Provider<Boolean> isDebugProvider) {  
    return new HelpPresenter_Factory(helpPresenterMembersInjector, countryRepositoryProvider, rateUsServiceProvider, trackingServiceProvider, trackingContextRepositoryProvider, userSessionRepositoryProvider, isDebugProvider);
  }
}
