/*
 * Builds TermsAndConditionsPresenter for Dagger in the same way as the picker's factory. It keeps
 * a provider for each of the four constructor dependencies plus a members injector, and get
 * constructs a new presenter from the providers before applying member injection. The static
 * create method only forwards its five arguments to the constructor.
 */
package olx.com.delorean.domain.authentication.hub;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.authentication.repository.LoginResourcesRepository;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;

public final class TermsAndConditionsPresenter_Factory implements Factory<TermsAndConditionsPresenter> {
  /**
   * Runs after construction on every instance that get returns.
   */
  private final MembersInjector<TermsAndConditionsPresenter> termsAndConditionsPresenterMembersInjector;

  private final Provider<LoginResourcesRepository> loginResourcesRepositoryProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  public TermsAndConditionsPresenter_Factory(
      MembersInjector<TermsAndConditionsPresenter> termsAndConditionsPresenterMembersInjector, Provider<LoginResourcesRepository> loginResourcesRepositoryProvider, Provider<UserSessionRepository> userSessionRepositoryProvider, Provider<TrackingService> trackingServiceProvider, Provider<CountryRepository> countryRepositoryProvider) {
    this.termsAndConditionsPresenterMembersInjector = termsAndConditionsPresenterMembersInjector;
    this.loginResourcesRepositoryProvider = loginResourcesRepositoryProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
  }

  @Override
  public TermsAndConditionsPresenter get() {
    // The providers are read on every call, so each returned presenter is new. The argument order
    // follows the constructor: login resources, user session, tracking, then the country
    // repository.
    return MembersInjectors
        .injectMembers(
            termsAndConditionsPresenterMembersInjector,
            new TermsAndConditionsPresenter(
                loginResourcesRepositoryProvider.get(),
                userSessionRepositoryProvider.get(),
                trackingServiceProvider.get(),
                countryRepositoryProvider.get()));
  }

  /**
   * Equivalent to calling the constructor with the same arguments in the same order.
   */
  public static Factory<TermsAndConditionsPresenter> create(
      MembersInjector<TermsAndConditionsPresenter> termsAndConditionsPresenterMembersInjector, Provider<LoginResourcesRepository> loginResourcesRepositoryProvider, Provider<UserSessionRepository> userSessionRepositoryProvider, Provider<TrackingService> trackingServiceProvider, Provider<CountryRepository> countryRepositoryProvider) {
    return new TermsAndConditionsPresenter_Factory(termsAndConditionsPresenterMembersInjector, loginResourcesRepositoryProvider, userSessionRepositoryProvider, trackingServiceProvider, countryRepositoryProvider);
  }
}
