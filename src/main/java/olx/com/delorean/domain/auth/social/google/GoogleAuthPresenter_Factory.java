/*
 * Builds GoogleAuthPresenter instances for Dagger. The constructor keeps one Provider per
 * presenter dependency plus a members injector. Each get call pulls a value from every provider,
 * constructs a new presenter and then runs member injection on it. The static create method wires
 * the providers into a factory, and since no presenter is cached, every get yields a separate
 * instance.
 */
package olx.com.delorean.domain.auth.social.google;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.google.gson.Gson;

import javax.inject.Provider;

import olx.com.delorean.domain.auth.AuthContext;
import olx.com.delorean.domain.authentication.repository.LoginResourcesRepository;
import olx.com.delorean.domain.interactor.UpdateLocalProfileUseCase;
import olx.com.delorean.domain.interactor.auth.LoginUseCase;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.service.UserService;

public final class GoogleAuthPresenter_Factory implements Factory<GoogleAuthPresenter> {
  /**
   * Applied in get after construction, so injected members are set only once the constructor has
   * run with the provider values.
   */
  private final MembersInjector<GoogleAuthPresenter> googleAuthPresenterMembersInjector;

  /**
   * Each provider field is read on every get call, so whether a dependency is shared or fresh is
   * decided by the provider and not by this factory.
   */
  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<UpdateLocalProfileUseCase> updateLocalProfileUseCaseProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<AuthContext> authContextProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<LoginResourcesRepository> loginResourcesRepositoryProvider;

  private final Provider<Gson> converterProvider;

  public GoogleAuthPresenter_Factory(
      MembersInjector<GoogleAuthPresenter> googleAuthPresenterMembersInjector,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<UpdateLocalProfileUseCase> updateLocalProfileUseCaseProvider,
      Provider<UserService> userServiceProvider,
      Provider<AuthContext> authContextProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<LoginResourcesRepository> loginResourcesRepositoryProvider,
      Provider<Gson> converterProvider) {
    this.googleAuthPresenterMembersInjector = googleAuthPresenterMembersInjector;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.updateLocalProfileUseCaseProvider = updateLocalProfileUseCaseProvider;
    this.userServiceProvider = userServiceProvider;
    this.authContextProvider = authContextProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.loginResourcesRepositoryProvider = loginResourcesRepositoryProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public GoogleAuthPresenter get() {
    // The provider order here must match the GoogleAuthPresenter constructor parameters; members
    // are injected into the new object, and that same object is returned.
    return MembersInjectors.injectMembers(
        googleAuthPresenterMembersInjector,
        new GoogleAuthPresenter(
            loginUseCaseProvider.get(),
            updateLocalProfileUseCaseProvider.get(),
            userServiceProvider.get(),
            authContextProvider.get(),
            trackingServiceProvider.get(),
            loginResourcesRepositoryProvider.get(),
            converterProvider.get()));
  }

  /**
   * Only wraps the given providers; nothing is resolved until get is called.
   */
  public static Factory<GoogleAuthPresenter> create(
      MembersInjector<GoogleAuthPresenter> googleAuthPresenterMembersInjector,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<UpdateLocalProfileUseCase> updateLocalProfileUseCaseProvider,
      Provider<UserService> userServiceProvider,
      Provider<AuthContext> authContextProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<LoginResourcesRepository> loginResourcesRepositoryProvider,
      Provider<Gson> converterProvider) {
    return new GoogleAuthPresenter_Factory(
        googleAuthPresenterMembersInjector,
        loginUseCaseProvider,
        updateLocalProfileUseCaseProvider,
        userServiceProvider,
        authContextProvider,
        trackingServiceProvider,
        loginResourcesRepositoryProvider,
        converterProvider);
  }
}
