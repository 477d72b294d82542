package olx.com.delorean.domain.auth.password.login;

import b.a.c_2;
import b.a.d_2;
import b.b_2;

import com.google.gson.Gson;

import javax.a.a_2;

import olx.com.delorean.domain.auth.AuthContext;
import olx.com.delorean.domain.authentication.repository.LoginResourcesRepository;
import olx.com.delorean.domain.interactor.UpdateLocalProfileUseCase;
import olx.com.delorean.domain.interactor.auth.LoginUseCase;
import olx.com.delorean.domain.interactor.auth.RecoveryPassUseCase;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.service.UserService;

/**
 * Builds PasswordAuthPresenter from one field per constructor argument plus
 * passwordAuthPresenterMembersInjector. It keeps no presenter between calls.
 */
public final class PasswordAuthPresenter_Factory implements c_2<PasswordAuthPresenter> {
  private final b_2<PasswordAuthPresenter> passwordAuthPresenterMembersInjector;

  private final a_2<LoginUseCase> loginUseCaseProvider;

  private final a_2<UpdateLocalProfileUseCase> updateLocalProfileUseCaseProvider;

  private final a_2<UserService> userServiceProvider;

  private final a_2<AuthContext> authContextProvider;

  private final a_2<TrackingService> trackingServiceProvider;

  private final a_2<LoginResourcesRepository> loginResourcesRepositoryProvider;

  private final a_2<Gson> converterProvider;

  private final a_2<RecoveryPassUseCase> recoveryPassUseCaseProvider;

  /**
   * Only stores what it is given; nothing is fetched until get() runs.
   */
  public PasswordAuthPresenter_Factory(
      b_2<PasswordAuthPresenter> passwordAuthPresenterMembersInjector,
      a_2<LoginUseCase> loginUseCaseProvider,
      a_2<UpdateLocalProfileUseCase> updateLocalProfileUseCaseProvider,
      a_2<UserService> userServiceProvider,
      a_2<AuthContext> authContextProvider,
      a_2<TrackingService> trackingServiceProvider,
      a_2<LoginResourcesRepository> loginResourcesRepositoryProvider,
      a_2<Gson> converterProvider,
      a_2<RecoveryPassUseCase> recoveryPassUseCaseProvider) {
    this.passwordAuthPresenterMembersInjector = passwordAuthPresenterMembersInjector;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.updateLocalProfileUseCaseProvider = updateLocalProfileUseCaseProvider;
    this.userServiceProvider = userServiceProvider;
    this.authContextProvider = authContextProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.loginResourcesRepositoryProvider = loginResourcesRepositoryProvider;
    this.converterProvider = converterProvider;
    this.recoveryPassUseCaseProvider = recoveryPassUseCaseProvider;
  }

  @Override
  public PasswordAuthPresenter get() {
    // Every call constructs a new presenter and calls get() on each dependency again. Arguments
    // follow the PasswordAuthPresenter constructor order; all eight types differ, so a misordering
    // fails to compile. The presenter goes through d_2.a with the injector, and callers receive
    // its result.
    return d_2.a(
        passwordAuthPresenterMembersInjector,
        new PasswordAuthPresenter(
            loginUseCaseProvider.get(),
            updateLocalProfileUseCaseProvider.get(),
            userServiceProvider.get(),
            authContextProvider.get(),
            trackingServiceProvider.get(),
            loginResourcesRepositoryProvider.get(),
            converterProvider.get(),
            recoveryPassUseCaseProvider.get()));
  }

  /**
   * Static counterpart of the constructor with the same argument order, returned as c_2.
   */
  public static c_2<PasswordAuthPresenter> create(
      b_2<PasswordAuthPresenter> passwordAuthPresenterMembersInjector,
      a_2<LoginUseCase> loginUseCaseProvider,
      a_2<UpdateLocalProfileUseCase> updateLocalProfileUseCaseProvider,
      a_2<UserService> userServiceProvider,
      a_2<AuthContext> authContextProvider,
      a_2<TrackingService> trackingServiceProvider,
      a_2<LoginResourcesRepository> loginResourcesRepositoryProvider,
      a_2<Gson> converterProvider,
      a_2<RecoveryPassUseCase> recoveryPassUseCaseProvider) {
    return new PasswordAuthPresenter_Factory(
        passwordAuthPresenterMembersInjector,
        loginUseCaseProvider,
        updateLocalProfileUseCaseProvider,
        userServiceProvider,
        authContextProvider,
        trackingServiceProvider,
        loginResourcesRepositoryProvider,
        converterProvider,
        recoveryPassUseCaseProvider);
  }
}
