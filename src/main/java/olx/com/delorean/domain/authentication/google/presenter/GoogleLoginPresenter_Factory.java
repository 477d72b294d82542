/*
 * Builds GoogleLoginPresenter instances for Dagger. Each get() takes one value from each of the
 * four providers, calls the presenter constructor with them, then runs the members injector on the
 * new presenter before returning it. Nothing is cached, so each call creates a separate presenter
 * with its own view attachment. create() only wraps its five arguments in a new factory.
 */
package olx.com.delorean.domain.authentication.google.presenter;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.auth.AuthContext;
import olx.com.delorean.domain.authentication.google.interactor.LoginGoogleUseCase;
import olx.com.delorean.domain.interactor.UpdateLocalProfileUseCase;
import olx.com.delorean.domain.repository.TrackingService;

public final class GoogleLoginPresenter_Factory implements Factory<GoogleLoginPresenter> {
  /**
   * Applied to the presenter after the constructor has run, so members it fills in can rely on the
   * constructor arguments already being set.
   */
  private final MembersInjector<GoogleLoginPresenter> googleLoginPresenterMembersInjector;

  private final Provider<AuthContext> authContextProvider;

  private final Provider<LoginGoogleUseCase> loginGoogleUseCaseProvider;

  private final Provider<UpdateLocalProfileUseCase> updateLocalProfileUseCaseProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  public GoogleLoginPresenter_Factory(
      MembersInjector<GoogleLoginPresenter> googleLoginPresenterMembersInjector,
      Provider<AuthContext> authContextProvider,
      Provider<LoginGoogleUseCase> loginGoogleUseCaseProvider,
      Provider<UpdateLocalProfileUseCase> updateLocalProfileUseCaseProvider,
      Provider<TrackingService> trackingServiceProvider) {
    this.googleLoginPresenterMembersInjector = googleLoginPresenterMembersInjector;
    this.authContextProvider = authContextProvider;
    this.loginGoogleUseCaseProvider = loginGoogleUseCaseProvider;
    this.updateLocalProfileUseCaseProvider = updateLocalProfileUseCaseProvider;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  @Override
  public GoogleLoginPresenter get() {
    // Arguments follow the constructor order: auth context, login use case, profile-update use
    // case, tracking service. A provider is asked for its value only here, so a provider that
    // builds new objects produces fresh dependencies for every presenter.
    return MembersInjectors.injectMembers(
        googleLoginPresenterMembersInjector,
        new GoogleLoginPresenter(
            authContextProvider.get(),
            loginGoogleUseCaseProvider.get(),
            updateLocalProfileUseCaseProvider.get(),
            trackingServiceProvider.get()));
  }

  /**
   * Same result as calling the constructor; returning the Factory interface lets callers use only
   * get().
   */
  public static Factory<GoogleLoginPresenter> create(
      MembersInjector<GoogleLoginPresenter> googleLoginPresenterMembersInjector,
      Provider<AuthContext> authContextProvider,
      Provider<LoginGoogleUseCase> loginGoogleUseCaseProvider,
      Provider<UpdateLocalProfileUseCase> updateLocalProfileUseCaseProvider,
      Provider<TrackingService> trackingServiceProvider) {
    return new GoogleLoginPresenter_Factory(
        googleLoginPresenterMembersInjector,
        authContextProvider,
        loginGoogleUseCaseProvider,
        updateLocalProfileUseCaseProvider,
        trackingServiceProvider);
  }
}
