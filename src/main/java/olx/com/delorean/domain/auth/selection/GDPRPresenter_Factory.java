package olx.com.delorean.domain.auth.selection;

import b.a.c_2;
import b.a.d_2;
import b.b_2;

import javax.a.a_2;

import olx.com.delorean.domain.auth.AuthContext;
import olx.com.delorean.domain.authentication.repository.LoginResourcesRepository;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;

/**
 * Builds GDPRPresenter from five dependency fields plus gDPRPresenterMembersInjector, keeping no
 * presenter between calls.
 */
public final class GDPRPresenter_Factory implements c_2<GDPRPresenter> {
  private final b_2<GDPRPresenter> gDPRPresenterMembersInjector;

  private final a_2<AuthContext> authContextProvider;

  private final a_2<LoginResourcesRepository> loginResourcesRepositoryProvider;

  private final a_2<UserSessionRepository> userSessionRepositoryProvider;

  private final a_2<TrackingService> trackingServiceProvider;

  private final a_2<CountryRepository> countryRepositoryProvider;

  /**
   * Only stores what it is given; the dependencies are fetched when get() runs.
   */
  public GDPRPresenter_Factory(
      b_2<GDPRPresenter> gDPRPresenterMembersInjector,
      a_2<AuthContext> authContextProvider,
      a_2<LoginResourcesRepository> loginResourcesRepositoryProvider,
      a_2<UserSessionRepository> userSessionRepositoryProvider,
      a_2<TrackingService> trackingServiceProvider,
      a_2<CountryRepository> countryRepositoryProvider) {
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
    // Callers receive what d_2.a returns.
    return d_2.a(
        gDPRPresenterMembersInjector,
        new GDPRPresenter(
            authContextProvider.get(),
            loginResourcesRepositoryProvider.get(),
            userSessionRepositoryProvider.get(),
            trackingServiceProvider.get(),
            countryRepositoryProvider.get()));
  }

  /**
   * Static counterpart of the constructor with the same argument order, returned as c_2.
   */
  public static c_2<GDPRPresenter> create(
      b_2<GDPRPresenter> gDPRPresenterMembersInjector,
      a_2<AuthContext> authContextProvider,
      a_2<LoginResourcesRepository> loginResourcesRepositoryProvider,
      a_2<UserSessionRepository> userSessionRepositoryProvider,
      a_2<TrackingService> trackingServiceProvider,
      a_2<CountryRepository> countryRepositoryProvider) {
    return new GDPRPresenter_Factory(
        gDPRPresenterMembersInjector,
        authContextProvider,
        loginResourcesRepositoryProvider,
        userSessionRepositoryProvider,
        trackingServiceProvider,
        countryRepositoryProvider);
  }
}
