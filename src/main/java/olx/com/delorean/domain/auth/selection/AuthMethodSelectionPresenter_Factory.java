package olx.com.delorean.domain.auth.selection;

import b.a.c_2;
import b.a.d_2;
import b.b_2;

import javax.a.a_2;

import olx.com.delorean.domain.auth.AuthContext;
import olx.com.delorean.domain.repository.FeatureToggleService;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;

/**
 * Builds AuthMethodSelectionPresenter from four dependency fields plus
 * authMethodSelectionPresenterMembersInjector, keeping no presenter between calls.
 */
public final class AuthMethodSelectionPresenter_Factory implements c_2<AuthMethodSelectionPresenter> {
  private final b_2<AuthMethodSelectionPresenter> authMethodSelectionPresenterMembersInjector;

  private final a_2<AuthContext> authContextProvider;

  private final a_2<UserSessionRepository> userSessionRepositoryProvider;

  private final a_2<FeatureToggleService> featureToggleServiceProvider;

  private final a_2<TrackingService> trackingServiceProvider;

  public AuthMethodSelectionPresenter_Factory(
      b_2<AuthMethodSelectionPresenter> authMethodSelectionPresenterMembersInjector,
      a_2<AuthContext> authContextProvider,
      a_2<UserSessionRepository> userSessionRepositoryProvider,
      a_2<FeatureToggleService> featureToggleServiceProvider,
      a_2<TrackingService> trackingServiceProvider) {
    this.authMethodSelectionPresenterMembersInjector = authMethodSelectionPresenterMembersInjector;
    this.authContextProvider = authContextProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.featureToggleServiceProvider = featureToggleServiceProvider;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  @Override
  public AuthMethodSelectionPresenter get() {
    // Every call builds a new presenter. Argument order matches the constructor; all four types
    // differ, so a swap fails to compile. The result of d_2.a is what callers receive.
    return d_2.a(
        authMethodSelectionPresenterMembersInjector,
        new AuthMethodSelectionPresenter(
            authContextProvider.get(),
            userSessionRepositoryProvider.get(),
            featureToggleServiceProvider.get(),
            trackingServiceProvider.get()));
  }

  /**
   * Static counterpart of the constructor with the same argument order, returned as c_2.
   */
  public static c_2<AuthMethodSelectionPresenter> create(
      b_2<AuthMethodSelectionPresenter> authMethodSelectionPresenterMembersInjector,
      a_2<AuthContext> authContextProvider,
      a_2<UserSessionRepository> userSessionRepositoryProvider,
      a_2<FeatureToggleService> featureToggleServiceProvider,
      a_2<TrackingService> trackingServiceProvider) {
    return new AuthMethodSelectionPresenter_Factory(
        authMethodSelectionPresenterMembersInjector,
        authContextProvider,
        userSessionRepositoryProvider,
        featureToggleServiceProvider,
        trackingServiceProvider);
  }
}
