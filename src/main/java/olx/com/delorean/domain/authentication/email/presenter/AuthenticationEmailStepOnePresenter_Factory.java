/*
 * Dagger factory for AuthenticationEmailStepOnePresenter. Each get call takes one value from each
 * provider, builds a new presenter from them, and passes it through MembersInjectors.injectMembers
 * with the stored members injector, returning the result. Because a new presenter is made per
 * call, the GetUserUseCase it receives is whatever the provider returns at that moment, which may
 * or may not be shared with other presenters. create only forwards its arguments to a new factory.
 */
package olx.com.delorean.domain.authentication.email.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.interactor.GetUserUseCase;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;

public final class AuthenticationEmailStepOnePresenter_Factory implements Factory<AuthenticationEmailStepOnePresenter> {
  /**
   * Runs on each new presenter after construction, so members injected outside the constructor are
   * set before get returns it.
   */
  private final MembersInjector<AuthenticationEmailStepOnePresenter> authenticationEmailStepOnePresenterMembersInjector;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  public AuthenticationEmailStepOnePresenter_Factory(
      MembersInjector<AuthenticationEmailStepOnePresenter>
          authenticationEmailStepOnePresenterMembersInjector,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<TrackingService> trackingServiceProvider) {
    this.authenticationEmailStepOnePresenterMembersInjector =
        authenticationEmailStepOnePresenterMembersInjector;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  @Override
  public AuthenticationEmailStepOnePresenter get() {
    // The argument order follows the presenter's constructor: session repository, user lookup use
    // case, tracking service. A change to that constructor must be mirrored here.
    return MembersInjectors.injectMembers(
        authenticationEmailStepOnePresenterMembersInjector,
        new AuthenticationEmailStepOnePresenter(
            userSessionRepositoryProvider.get(),
            getUserUseCaseProvider.get(),
            trackingServiceProvider.get()));
  }

  public static Factory<AuthenticationEmailStepOnePresenter> create(
      MembersInjector<AuthenticationEmailStepOnePresenter>
          authenticationEmailStepOnePresenterMembersInjector,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<TrackingService> trackingServiceProvider) {
    return new AuthenticationEmailStepOnePresenter_Factory(
        authenticationEmailStepOnePresenterMembersInjector,
        userSessionRepositoryProvider,
        getUserUseCaseProvider,
        trackingServiceProvider);
  }
}
