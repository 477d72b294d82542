/*
 * Creates PasswordAuthPresenter instances for Dagger. It holds one Provider for each constructor
 * dependency plus a members injector. get() asks each provider for a value, builds the presenter
 * and passes it through the injector. The static create method is the other way in and only wraps
 * the same nine arguments in a new factory. Nothing is cached here, so whether dependencies are
 * shared between presenters depends entirely on the providers supplied.
 */
package olx.com.delorean.domain.auth.password.login;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import com.google.gson.Gson;

import javax.inject.Provider;

import olx.com.delorean.domain.auth.AuthContext;
import olx.com.delorean.domain.authentication.repository.LoginResourcesRepository;
import olx.com.delorean.domain.interactor.UpdateLocalProfileUseCase;
import olx.com.delorean.domain.interactor.auth.LoginUseCase;
import olx.com.delorean.domain.interactor.auth.RecoveryPassUseCase;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.service.UserService;

public final class PasswordAuthPresenter_Factory implements Factory<PasswordAuthPresenter> {
  /**
   * Applied to each new presenter after its constructor runs; it is the first argument of both the
   * constructor and create.
   */
  private final MembersInjector<PasswordAuthPresenter> passwordAuthPresenterMembersInjector;

  /**
   * Each provider below is only stored here and is queried on every get(), not when the factory is
   * built.
   */
  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<UpdateLocalProfileUseCase> updateLocalProfileUseCaseProvider;

  private final Provider<UserService> userServiceProvider;

  /**
   * The presenter reads and writes this context across the login steps, so it sees earlier steps'
   * values only if this provider returns a shared instance.
   */
  private final Provider<AuthContext> authContextProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<LoginResourcesRepository> loginResourcesRepositoryProvider;

  /**
   * Supplies the Gson instance the presenter uses to parse the raw bodies of backend errors.
   */
  private final Provider<Gson> converterProvider;

  /**
   * The only dependency PasswordAuthPresenter keeps in its own field; the other seven are handed
   * to its base presenter.
   */
  private final Provider<RecoveryPassUseCase> recoveryPassUseCaseProvider;

  /**
   * Stores the nine arguments as given, with no null checks and without calling any provider.
   */
  public PasswordAuthPresenter_Factory(
      MembersInjector<PasswordAuthPresenter> passwordAuthPresenterMembersInjector,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<UpdateLocalProfileUseCase> updateLocalProfileUseCaseProvider,
      Provider<UserService> userServiceProvider,
      Provider<AuthContext> authContextProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<LoginResourcesRepository> loginResourcesRepositoryProvider,
      Provider<Gson> converterProvider,
      Provider<RecoveryPassUseCase> recoveryPassUseCaseProvider) {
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
    // fails to compile. The presenter goes through MembersInjectors.injectMembers with the injector, and callers receive
    // its result.
    return MembersInjectors.injectMembers(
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
   * Static counterpart of the constructor with the same argument order, returned as Factory.
   */
  public static Factory<PasswordAuthPresenter> create(
      MembersInjector<PasswordAuthPresenter> passwordAuthPresenterMembersInjector,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<UpdateLocalProfileUseCase> updateLocalProfileUseCaseProvider,
      Provider<UserService> userServiceProvider,
      Provider<AuthContext> authContextProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<LoginResourcesRepository> loginResourcesRepositoryProvider,
      Provider<Gson> converterProvider,
      Provider<RecoveryPassUseCase> recoveryPassUseCaseProvider) {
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
