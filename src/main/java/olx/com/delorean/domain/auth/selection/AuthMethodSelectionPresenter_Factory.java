/*
 * Creates AuthMethodSelectionPresenter instances for Dagger from four providers and a members
 * injector. get() fetches one value from each provider, builds the presenter and passes it through
 * the injector, while create only wraps the same five arguments in a new factory. Nothing is
 * cached, so whether the auth context and services are shared depends on the providers given.
 */
package olx.com.delorean.domain.auth.selection;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.auth.AuthContext;
import olx.com.delorean.domain.repository.FeatureToggleService;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;

public final class AuthMethodSelectionPresenter_Factory implements Factory<AuthMethodSelectionPresenter> {
  /**
   * Runs on each newly built presenter after its constructor.
   */
  private final MembersInjector<AuthMethodSelectionPresenter> authMethodSelectionPresenterMembersInjector;

  /**
   * Queried again on every get(); the presenter clears the context it receives each time start
   * runs.
   */
  private final Provider<AuthContext> authContextProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  /**
   * The presenter reads these toggles in start and again on each tap, through the GDPR check.
   */
  private final Provider<FeatureToggleService> featureToggleServiceProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  /**
   * Only stores the providers; none of them is called until get().
   */
  public AuthMethodSelectionPresenter_Factory(
      MembersInjector<AuthMethodSelectionPresenter> authMethodSelectionPresenterMembersInjector,
      Provider<AuthContext> authContextProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<FeatureToggleService> featureToggleServiceProvider,
      Provider<TrackingService> trackingServiceProvider) {
    this.authMethodSelectionPresenterMembersInjector = authMethodSelectionPresenterMembersInjector;
    this.authContextProvider = authContextProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.featureToggleServiceProvider = featureToggleServiceProvider;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  @Override
  public AuthMethodSelectionPresenter get() {
    // Every call builds a new presenter. Argument order matches the constructor; all four types
    // differ, so a swap fails to compile. The result of MembersInjectors.injectMembers is what callers receive.
    return MembersInjectors.injectMembers(
        authMethodSelectionPresenterMembersInjector,
        new AuthMethodSelectionPresenter(
            authContextProvider.get(),
            userSessionRepositoryProvider.get(),
            featureToggleServiceProvider.get(),
            trackingServiceProvider.get()));
  }

  /**
   * Static counterpart of the constructor with the same argument order, returned as Factory.
   */
  public static Factory<AuthMethodSelectionPresenter> create(
      MembersInjector<AuthMethodSelectionPresenter> authMethodSelectionPresenterMembersInjector,
      Provider<AuthContext> authContextProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<FeatureToggleService> featureToggleServiceProvider,
      Provider<TrackingService> trackingServiceProvider) {
    return new AuthMethodSelectionPresenter_Factory(
        authMethodSelectionPresenterMembersInjector,
        authContextProvider,
        userSessionRepositoryProvider,
        featureToggleServiceProvider,
        trackingServiceProvider);
  }
}
