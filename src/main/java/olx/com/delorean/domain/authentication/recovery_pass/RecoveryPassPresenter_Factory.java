/*
 * Builds RecoveryPassPresenter for Dagger injection. It holds one Provider per constructor
 * argument plus a MembersInjector. Each get call pulls a value from every provider, constructs a
 * new presenter and then applies members injection to it. create is a static shortcut for the
 * constructor.
 */
package olx.com.delorean.domain.authentication.recovery_pass;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.authentication.PasswordManager;
import olx.com.delorean.domain.authentication.email.interactor.LoginEmailUseCase;
import olx.com.delorean.domain.authentication.phone.interactor.ChangePasswordUseCase;
import olx.com.delorean.domain.interactor.UpdateLocalProfileUseCase;
import olx.com.delorean.domain.repository.UserSessionRepository;

public final class RecoveryPassPresenter_Factory implements Factory<RecoveryPassPresenter> {
  /**
   * Applied only after the constructor has run, so injected members are added to a fully built
   * presenter.
   */
  private final MembersInjector<RecoveryPassPresenter> recoveryPassPresenterMembersInjector;

  /**
   * Providers are stored rather than their values, so every get call asks each of them again.
   */
  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<UpdateLocalProfileUseCase> updateLocalProfileUseCaseProvider;

  private final Provider<LoginEmailUseCase> loginEmailUseCaseProvider;

  private final Provider<ChangePasswordUseCase> changePasswordUseCaseProvider;

  private final Provider<PasswordManager> passwordManagerProvider;

  public RecoveryPassPresenter_Factory(
      MembersInjector<RecoveryPassPresenter> recoveryPassPresenterMembersInjector,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<UpdateLocalProfileUseCase> updateLocalProfileUseCaseProvider,
      Provider<LoginEmailUseCase> loginEmailUseCaseProvider,
      Provider<ChangePasswordUseCase> changePasswordUseCaseProvider,
      Provider<PasswordManager> passwordManagerProvider) {
    this.recoveryPassPresenterMembersInjector = recoveryPassPresenterMembersInjector;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.updateLocalProfileUseCaseProvider = updateLocalProfileUseCaseProvider;
    this.loginEmailUseCaseProvider = loginEmailUseCaseProvider;
    this.changePasswordUseCaseProvider = changePasswordUseCaseProvider;
    this.passwordManagerProvider = passwordManagerProvider;
  }

  @Override
  public RecoveryPassPresenter get() {
    // Arguments follow the presenter constructor order: session repository, profile use case,
    // email login, password change, password manager. All five types differ, so a swapped pair
    // fails to compile instead of passing the wrong object.
    return MembersInjectors.injectMembers(
        recoveryPassPresenterMembersInjector,
        new RecoveryPassPresenter(
            userSessionRepositoryProvider.get(),
            updateLocalProfileUseCaseProvider.get(),
            loginEmailUseCaseProvider.get(),
            changePasswordUseCaseProvider.get(),
            passwordManagerProvider.get()));
  }

  /**
   * Takes the same arguments in the same order as the constructor and returns the result typed as
   * Factory.
   */
  public static Factory<RecoveryPassPresenter> create(
      MembersInjector<RecoveryPassPresenter> recoveryPassPresenterMembersInjector,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<UpdateLocalProfileUseCase> updateLocalProfileUseCaseProvider,
      Provider<LoginEmailUseCase> loginEmailUseCaseProvider,
      Provider<ChangePasswordUseCase> changePasswordUseCaseProvider,
      Provider<PasswordManager> passwordManagerProvider) {
    return new RecoveryPassPresenter_Factory(
        recoveryPassPresenterMembersInjector,
        userSessionRepositoryProvider,
        updateLocalProfileUseCaseProvider,
        loginEmailUseCaseProvider,
        changePasswordUseCaseProvider,
        passwordManagerProvider);
  }
}
