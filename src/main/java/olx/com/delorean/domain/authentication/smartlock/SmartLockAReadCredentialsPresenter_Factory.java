/*
 * Builds SmartLockAReadCredentialsPresenter for Dagger injection. It keeps a MembersInjector and
 * one Provider for each of the six constructor arguments. Each get call pulls a fresh value from
 * every provider, constructs a new presenter and applies members injection before returning it.
 * The static create method takes the same arguments as the constructor and only wraps them in a
 * new factory.
 */
package olx.com.delorean.domain.authentication.smartlock;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.auth.AuthContext;
import olx.com.delorean.domain.authentication.email.interactor.LoginEmailUseCase;
import olx.com.delorean.domain.authentication.phone.interactor.LoginPhoneWithPasswordUseCase;
import olx.com.delorean.domain.interactor.UpdateLocalProfileUseCase;
import olx.com.delorean.domain.repository.OnBoardingRepository;
import olx.com.delorean.domain.repository.TrackingService;

public final class SmartLockAReadCredentialsPresenter_Factory implements Factory<SmartLockAReadCredentialsPresenter> {
  /**
   * Used after construction, so any injected members are set on a presenter whose constructor has
   * already run.
   */
  private final MembersInjector<SmartLockAReadCredentialsPresenter> smartLockAReadCredentialsPresenterMembersInjector;

  /**
   * Providers are kept instead of resolved values, so each get call asks all six again.
   */
  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<LoginEmailUseCase> loginEmailUseCaseProvider;

  private final Provider<LoginPhoneWithPasswordUseCase> loginPhoneWithPasswordUseCaseProvider;

  private final Provider<UpdateLocalProfileUseCase> updateLocalProfileUseCaseProvider;

  private final Provider<OnBoardingRepository> onBoardingRepositoryProvider;

  private final Provider<AuthContext> authContextProvider;

  /**
   * Only stores its arguments; no provider is called until get.
   */
  public SmartLockAReadCredentialsPresenter_Factory(
      MembersInjector<SmartLockAReadCredentialsPresenter> smartLockAReadCredentialsPresenterMembersInjector,
      Provider<TrackingService> trackingServiceProvider,
      Provider<LoginEmailUseCase> loginEmailUseCaseProvider,
      Provider<LoginPhoneWithPasswordUseCase> loginPhoneWithPasswordUseCaseProvider,
      Provider<UpdateLocalProfileUseCase> updateLocalProfileUseCaseProvider,
      Provider<OnBoardingRepository> onBoardingRepositoryProvider,
      Provider<AuthContext> authContextProvider) {
    this.smartLockAReadCredentialsPresenterMembersInjector = smartLockAReadCredentialsPresenterMembersInjector;
    this.trackingServiceProvider = trackingServiceProvider;
    this.loginEmailUseCaseProvider = loginEmailUseCaseProvider;
    this.loginPhoneWithPasswordUseCaseProvider = loginPhoneWithPasswordUseCaseProvider;
    this.updateLocalProfileUseCaseProvider = updateLocalProfileUseCaseProvider;
    this.onBoardingRepositoryProvider = onBoardingRepositoryProvider;
    this.authContextProvider = authContextProvider;
  }

  @Override
  public SmartLockAReadCredentialsPresenter get() {
    // Provider order must match the presenter constructor: tracking, email login, phone login,
    // profile refresh, onboarding repository, auth context. All six types differ, so a misordered
    // argument fails to compile.
    return MembersInjectors.injectMembers(
        smartLockAReadCredentialsPresenterMembersInjector,
        new SmartLockAReadCredentialsPresenter(
            trackingServiceProvider.get(),
            loginEmailUseCaseProvider.get(),
            loginPhoneWithPasswordUseCaseProvider.get(),
            updateLocalProfileUseCaseProvider.get(),
            onBoardingRepositoryProvider.get(),
            authContextProvider.get()));
  }

  /**
   * Takes the same arguments in the same order as the constructor and returns the result typed as
   * Factory.
   */
  public static Factory<SmartLockAReadCredentialsPresenter> create(
      MembersInjector<SmartLockAReadCredentialsPresenter> smartLockAReadCredentialsPresenterMembersInjector,
      Provider<TrackingService> trackingServiceProvider,
      Provider<LoginEmailUseCase> loginEmailUseCaseProvider,
      Provider<LoginPhoneWithPasswordUseCase> loginPhoneWithPasswordUseCaseProvider,
      Provider<UpdateLocalProfileUseCase> updateLocalProfileUseCaseProvider,
      Provider<OnBoardingRepository> onBoardingRepositoryProvider,
      Provider<AuthContext> authContextProvider) {
    return new SmartLockAReadCredentialsPresenter_Factory(
        smartLockAReadCredentialsPresenterMembersInjector,
        trackingServiceProvider,
        loginEmailUseCaseProvider,
        loginPhoneWithPasswordUseCaseProvider,
        updateLocalProfileUseCaseProvider,
        onBoardingRepositoryProvider,
        authContextProvider);
  }
}
