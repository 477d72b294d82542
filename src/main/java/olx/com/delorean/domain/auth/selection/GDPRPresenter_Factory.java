/*
 * Creates GDPRPresenter instances for Dagger from five providers and a members injector. get()
 * fetches one value from each provider, builds the presenter and passes it through the injector.
 * create only wraps the same six arguments in a new factory. Nothing is cached, so a new presenter
 * comes from each call, and sharing of the auth context depends on its provider.
 */
package olx.com.delorean.domain.auth.selection;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.auth.AuthContext;
import olx.com.delorean.domain.authentication.repository.LoginResourcesRepository;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;

public final class GDPRPresenter_Factory implements Factory<GDPRPresenter> {
  /**
   * Applied to each new presenter after construction, before get() returns.
   */
  private final MembersInjector<GDPRPresenter> gDPRPresenterMembersInjector;

  /**
   * Agreeing opens a login only if this context still holds the method chosen on the selection
   * screen, which depends on the provider returning that same instance.
   */
  private final Provider<AuthContext> authContextProvider;

  private final Provider<LoginResourcesRepository> loginResourcesRepositoryProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  /**
   * Queried on every get(), although the presenter reads the country only in start.
   */
  private final Provider<CountryRepository> countryRepositoryProvider;

  /**
   * Stores the six arguments unchanged; no provider is called here.
   */
  public GDPRPresenter_Factory(
      MembersInjector<GDPRPresenter> gDPRPresenterMembersInjector,
      Provider<AuthContext> authContextProvider,
      Provider<LoginResourcesRepository> loginResourcesRepositoryProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    this.gDPRPresenterMembersInjector = gDPRPresenterMembersInjector;
    this.authContextProvider = authContextProvider;
    this.loginResourcesRepositoryProvider = loginResourcesRepositoryProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
  }

  @Override
  public GDPRPresenter get() {
    // Every call builds a new presenter and calls get() on each dependency again. Argument order
    // matches the GDPRPresenter constructor; all five types differ, so a swap fails to compile.
    // Callers receive what MembersInjectors.injectMembers returns.
    return MembersInjectors.injectMembers(
        gDPRPresenterMembersInjector,
        new GDPRPresenter(
            authContextProvider.get(),
            loginResourcesRepositoryProvider.get(),
            userSessionRepositoryProvider.get(),
            trackingServiceProvider.get(),
            countryRepositoryProvider.get()));
  }

  /**
   * Static counterpart of the constructor with the same argument order, returned as Factory.
   */
  public static Factory<GDPRPresenter> create(
      MembersInjector<GDPRPresenter> gDPRPresenterMembersInjector,
      Provider<AuthContext> authContextProvider,
      Provider<LoginResourcesRepository> loginResourcesRepositoryProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    return new GDPRPresenter_Factory(
        gDPRPresenterMembersInjector,
        authContextProvider,
        loginResourcesRepositoryProvider,
        userSessionRepositoryProvider,
        trackingServiceProvider,
        countryRepositoryProvider);
  }
}
