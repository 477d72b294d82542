/*
 * Builds SmartLockAuthPresenter instances for Dagger. The factory holds one Provider for each
 * constructor argument, plus a MembersInjector. Each get call asks every provider for its
 * instance, constructs the presenter, then passes it through the members injector before returning
 * it. The static create method wraps the constructor, so the wiring code obtains the factory as a
 * plain Factory.
 */
package olx.com.delorean.domain.auth.smartlock;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import com.google.gson.Gson;

import javax.inject.Provider;

import olx.com.delorean.domain.auth.AuthContext;
import olx.com.delorean.domain.authentication.repository.LoginResourcesRepository;
import olx.com.delorean.domain.interactor.UpdateLocalProfileUseCase;
import olx.com.delorean.domain.interactor.auth.LoginUseCase;
import olx.com.delorean.domain.repository.OnBoardingRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.service.UserService;

public final class SmartLockAuthPresenter_Factory implements Factory<SmartLockAuthPresenter> {
  /**
   * Applied after construction to fill the presenter's injected fields, which the constructor
   * arguments do not cover.
   */
  private final MembersInjector<SmartLockAuthPresenter> smartLockAuthPresenterMembersInjector;

  /**
   * Each provider field matches one presenter constructor parameter; none of them is resolved
   * until get runs.
   */
  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<UpdateLocalProfileUseCase> updateLocalProfileUseCaseProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<AuthContext> authContextProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<LoginResourcesRepository> loginResourcesRepositoryProvider;

  private final Provider<OnBoardingRepository> onBoardingRepositoryProvider;

  private final Provider<Gson> converterProvider;

  /**
   * Only stores references. No dependency is requested here, so nothing is created until a
   * presenter is asked for.
   */
  public SmartLockAuthPresenter_Factory(
      MembersInjector<SmartLockAuthPresenter> smartLockAuthPresenterMembersInjector,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<UpdateLocalProfileUseCase> updateLocalProfileUseCaseProvider,
      Provider<UserService> userServiceProvider,
      Provider<AuthContext> authContextProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<LoginResourcesRepository> loginResourcesRepositoryProvider,
      Provider<OnBoardingRepository> onBoardingRepositoryProvider,
      Provider<Gson> converterProvider) {
    this.smartLockAuthPresenterMembersInjector = smartLockAuthPresenterMembersInjector;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.updateLocalProfileUseCaseProvider = updateLocalProfileUseCaseProvider;
    this.userServiceProvider = userServiceProvider;
    this.authContextProvider = authContextProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.loginResourcesRepositoryProvider = loginResourcesRepositoryProvider;
    this.onBoardingRepositoryProvider = onBoardingRepositoryProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public SmartLockAuthPresenter get() {
    // Arguments follow the presenter constructor's order, with the OnBoardingRepository before the
    // Gson converter. The presenter keeps OnBoardingRepository for itself and hands the rest to
    // the base presenter. injectMembers returns the same instance once its fields are filled.
    return MembersInjectors.injectMembers(
        smartLockAuthPresenterMembersInjector,
        new SmartLockAuthPresenter(
            loginUseCaseProvider.get(),
            updateLocalProfileUseCaseProvider.get(),
            userServiceProvider.get(),
            authContextProvider.get(),
            trackingServiceProvider.get(),
            loginResourcesRepositoryProvider.get(),
            onBoardingRepositoryProvider.get(),
            converterProvider.get()));
  }

  /**
   * Returns the Factory interface rather than this class, so callers depend only on get.
   */
  public static Factory<SmartLockAuthPresenter> create(
      MembersInjector<SmartLockAuthPresenter> smartLockAuthPresenterMembersInjector,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<UpdateLocalProfileUseCase> updateLocalProfileUseCaseProvider,
      Provider<UserService> userServiceProvider,
      Provider<AuthContext> authContextProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<LoginResourcesRepository> loginResourcesRepositoryProvider,
      Provider<OnBoardingRepository> onBoardingRepositoryProvider,
      Provider<Gson> converterProvider) {
    return new SmartLockAuthPresenter_Factory(
        smartLockAuthPresenterMembersInjector,
        loginUseCaseProvider,
        updateLocalProfileUseCaseProvider,
        userServiceProvider,
        authContextProvider,
        trackingServiceProvider,
        loginResourcesRepositoryProvider,
        onBoardingRepositoryProvider,
        converterProvider);
  }
}
