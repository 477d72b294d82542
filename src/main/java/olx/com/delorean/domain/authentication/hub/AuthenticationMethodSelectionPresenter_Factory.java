/*
 * Builds AuthenticationMethodSelectionPresenter for Dagger. The factory holds a provider for each
 * constructor dependency plus a members injector. Each get call constructs a fresh presenter from
 * the providers' current values and then runs member injection on it. create is the static entry
 * point that wires those same five objects into a factory.
 */
package olx.com.delorean.domain.authentication.hub;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.repository.FeatureToggleService;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.service.ABTestService;

public final class AuthenticationMethodSelectionPresenter_Factory implements Factory<AuthenticationMethodSelectionPresenter> {
  /**
   * This is applied after construction, so any injected fields or methods on the presenter are
   * filled in once the constructor dependencies are set.
   */
  private final MembersInjector<AuthenticationMethodSelectionPresenter> authenticationMethodSelectionPresenterMembersInjector;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<FeatureToggleService> featureToggleServiceProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<ABTestService> abTestServiceProvider;

  public AuthenticationMethodSelectionPresenter_Factory(
      MembersInjector<AuthenticationMethodSelectionPresenter> authenticationMethodSelectionPresenterMembersInjector, Provider<UserSessionRepository> userSessionRepositoryProvider, Provider<FeatureToggleService> featureToggleServiceProvider, Provider<TrackingService> trackingServiceProvider, Provider<ABTestService> abTestServiceProvider) {
    this.authenticationMethodSelectionPresenterMembersInjector = authenticationMethodSelectionPresenterMembersInjector;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.featureToggleServiceProvider = featureToggleServiceProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.abTestServiceProvider = abTestServiceProvider;
  }

  @Override
  public AuthenticationMethodSelectionPresenter get() {
    // Each call resolves all four providers anew and returns a new instance; whether the
    // dependencies themselves are shared depends on how each provider is scoped. The argument
    // order must match the presenter constructor: session repository, feature toggles, tracking,
    // then the A/B test service.
    return MembersInjectors
        .injectMembers(
            authenticationMethodSelectionPresenterMembersInjector,
            new AuthenticationMethodSelectionPresenter(
                userSessionRepositoryProvider.get(),
                featureToggleServiceProvider.get(),
                trackingServiceProvider.get(),
                abTestServiceProvider.get()));
  }

  /**
   * Equivalent to calling the constructor with the same five arguments in the same order.
   */
  public static Factory<AuthenticationMethodSelectionPresenter> create(
      MembersInjector<AuthenticationMethodSelectionPresenter> authenticationMethodSelectionPresenterMembersInjector, Provider<UserSessionRepository> userSessionRepositoryProvider, Provider<FeatureToggleService> featureToggleServiceProvider, Provider<TrackingService> trackingServiceProvider, Provider<ABTestService> abTestServiceProvider) {
    return new AuthenticationMethodSelectionPresenter_Factory(authenticationMethodSelectionPresenterMembersInjector, userSessionRepositoryProvider, featureToggleServiceProvider, trackingServiceProvider, abTestServiceProvider);
  }
}
