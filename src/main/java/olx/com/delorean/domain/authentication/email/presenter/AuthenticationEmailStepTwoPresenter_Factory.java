/*
 * Supplies AuthenticationEmailStepTwoPresenter instances to the dependency graph as a Dagger
 * Factory. It holds one Provider for each constructor argument plus a MembersInjector. Each get
 * call asks every provider for a value, constructs a fresh presenter with them in constructor
 * order, and then runs member injection on it before returning it. The static create method is a
 * plain wrapper over the constructor.
 */
package olx.com.delorean.domain.authentication.email.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.authentication.PasswordManager;
import olx.com.delorean.domain.authentication.email.interactor.LoginEmailUseCase;
import olx.com.delorean.domain.authentication.phone.interactor.PinCreationUseCase;
import olx.com.delorean.domain.interactor.RecoveryPasswordUseCase;
import olx.com.delorean.domain.interactor.UpdateLocalProfileUseCase;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;

public final class AuthenticationEmailStepTwoPresenter_Factory implements Factory<AuthenticationEmailStepTwoPresenter> {
  /**
   * Applies member injection to each presenter after it is constructed; the constructor takes only
   * the seven collaborators.
   */
  private final MembersInjector<AuthenticationEmailStepTwoPresenter>
      authenticationEmailStepTwoPresenterMembersInjector;
  /**
   * Each provider is read once per get call, so whether the presenter receives a shared or a new
   * collaborator is decided by the provider, not by this factory.
   */
  private final Provider<UserSessionRepository> userSessionRepositoryProvider;
  private final Provider<UpdateLocalProfileUseCase> updateLocalProfileUseCaseProvider;
  private final Provider<LoginEmailUseCase> loginEmailUseCaseProvider;
  private final Provider<PinCreationUseCase> pinCreationUseCaseProvider;
  private final Provider<RecoveryPasswordUseCase> recoveryPasswordUseCaseProvider;
  private final Provider<PasswordManager> passwordManagerProvider;
  private final Provider<TrackingService> trackingServiceProvider;

  /**
   * Stores the injector and providers without calling them, so no dependency is resolved until get
   * runs.
   */
  public AuthenticationEmailStepTwoPresenter_Factory(
      MembersInjector<AuthenticationEmailStepTwoPresenter>
          authenticationEmailStepTwoPresenterMembersInjector,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<UpdateLocalProfileUseCase> updateLocalProfileUseCaseProvider,
      Provider<LoginEmailUseCase> loginEmailUseCaseProvider,
      Provider<PinCreationUseCase> pinCreationUseCaseProvider,
      Provider<RecoveryPasswordUseCase> recoveryPasswordUseCaseProvider,
      Provider<PasswordManager> passwordManagerProvider, Provider<TrackingService> trackingServiceProvider) {
    this.authenticationEmailStepTwoPresenterMembersInjector = authenticationEmailStepTwoPresenterMembersInjector;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.updateLocalProfileUseCaseProvider = updateLocalProfileUseCaseProvider;
    this.loginEmailUseCaseProvider = loginEmailUseCaseProvider;
    this.pinCreationUseCaseProvider = pinCreationUseCaseProvider;
    this.recoveryPasswordUseCaseProvider = recoveryPasswordUseCaseProvider;
    this.passwordManagerProvider = passwordManagerProvider;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  /**
   * Builds a new presenter on every call and caches nothing. Provider values go in the
   * constructor's parameter order: session repository, profile update, login, PIN creation,
   * recovery, password manager, tracking. The instance returned is the one that injectMembers
   * receives after its members are injected.
   */
  @Override
  public AuthenticationEmailStepTwoPresenter get() {
    return MembersInjectors.injectMembers(
        authenticationEmailStepTwoPresenterMembersInjector,
        new AuthenticationEmailStepTwoPresenter(
            userSessionRepositoryProvider.get(),
            updateLocalProfileUseCaseProvider.get(),
            loginEmailUseCaseProvider.get(),
            pinCreationUseCaseProvider.get(),
            recoveryPasswordUseCaseProvider.get(),
            passwordManagerProvider.get(),
            trackingServiceProvider.get()));
  }

  /**
   * Static entry point that returns a new factory over the given injector and providers, taking
   * them in the same order as the constructor.
   */
  public static Factory<AuthenticationEmailStepTwoPresenter> create(
      MembersInjector<AuthenticationEmailStepTwoPresenter>
          authenticationEmailStepTwoPresenterMembersInjector,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<UpdateLocalProfileUseCase> updateLocalProfileUseCaseProvider,
      Provider<LoginEmailUseCase> loginEmailUseCaseProvider,
      Provider<PinCreationUseCase> pinCreationUseCaseProvider,
      Provider<RecoveryPasswordUseCase> recoveryPasswordUseCaseProvider,
      Provider<PasswordManager> passwordManagerProvider,
      Provider<TrackingService> trackingServiceProvider) {
    return new AuthenticationEmailStepTwoPresenter_Factory(
        authenticationEmailStepTwoPresenterMembersInjector,
        userSessionRepositoryProvider,
        updateLocalProfileUseCaseProvider,
        loginEmailUseCaseProvider,
        pinCreationUseCaseProvider,
        recoveryPasswordUseCaseProvider,
        passwordManagerProvider,
        trackingServiceProvider);
  }
}
