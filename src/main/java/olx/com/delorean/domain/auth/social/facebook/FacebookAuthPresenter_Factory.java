/*
 * Builds FacebookAuthPresenter instances for Dagger. One Provider is kept for each constructor
 * argument, including the SocialRepository that the presenter uses to log out of Facebook after a
 * failed login. get asks every provider for its instance, constructs the presenter, and runs the
 * members injector on it before returning it. create wraps the constructor and returns it as a
 * plain Factory.
 */
package olx.com.delorean.domain.auth.social.facebook;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import com.google.gson.Gson;

import javax.inject.Provider;

import olx.com.delorean.domain.auth.AuthContext;
import olx.com.delorean.domain.authentication.facebook.repository.SocialRepository;
import olx.com.delorean.domain.authentication.repository.LoginResourcesRepository;
import olx.com.delorean.domain.interactor.UpdateLocalProfileUseCase;
import olx.com.delorean.domain.interactor.auth.LoginUseCase;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.service.UserService;

public final class FacebookAuthPresenter_Factory implements Factory<FacebookAuthPresenter> {
  /**
   * Runs after the constructor to fill the presenter's injected fields, and returns the same
   * instance.
   */
  private final MembersInjector<FacebookAuthPresenter> facebookAuthPresenterMembersInjector;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<UpdateLocalProfileUseCase> updateLocalProfileUseCaseProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<AuthContext> authContextProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<LoginResourcesRepository> loginResourcesRepositoryProvider;

  /**
   * Supplies the repository that loginFailed uses to log out of Facebook.
   */
  private final Provider<SocialRepository> socialRepositoryProvider;

  private final Provider<Gson> converterProvider;

  /**
   * Only keeps the references; every provider is consulted anew on each get call, so one factory
   * can build many presenters.
   */
  public FacebookAuthPresenter_Factory(
      MembersInjector<FacebookAuthPresenter> facebookAuthPresenterMembersInjector,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<UpdateLocalProfileUseCase> updateLocalProfileUseCaseProvider,
      Provider<UserService> userServiceProvider,
      Provider<AuthContext> authContextProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<LoginResourcesRepository> loginResourcesRepositoryProvider,
      Provider<SocialRepository> socialRepositoryProvider,
      Provider<Gson> converterProvider) {
    this.facebookAuthPresenterMembersInjector = facebookAuthPresenterMembersInjector;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.updateLocalProfileUseCaseProvider = updateLocalProfileUseCaseProvider;
    this.userServiceProvider = userServiceProvider;
    this.authContextProvider = authContextProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.loginResourcesRepositoryProvider = loginResourcesRepositoryProvider;
    this.socialRepositoryProvider = socialRepositoryProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public FacebookAuthPresenter get() {
    // Arguments follow the constructor's parameter order, with SocialRepository just before the
    // Gson converter. The presenter keeps SocialRepository itself and passes the other seven to
    // the base presenter.
    return MembersInjectors.injectMembers(
        facebookAuthPresenterMembersInjector,
        new FacebookAuthPresenter(
            loginUseCaseProvider.get(),
            updateLocalProfileUseCaseProvider.get(),
            userServiceProvider.get(),
            authContextProvider.get(),
            trackingServiceProvider.get(),
            loginResourcesRepositoryProvider.get(),
            socialRepositoryProvider.get(),
            converterProvider.get()));
  }

  /**
   * Static entry point that returns the Factory interface, so the wiring code depends only on get
   * and not on this class.
   */
  public static Factory<FacebookAuthPresenter> create(
      MembersInjector<FacebookAuthPresenter> facebookAuthPresenterMembersInjector,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<UpdateLocalProfileUseCase> updateLocalProfileUseCaseProvider,
      Provider<UserService> userServiceProvider,
      Provider<AuthContext> authContextProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<LoginResourcesRepository> loginResourcesRepositoryProvider,
      Provider<SocialRepository> socialRepositoryProvider,
      Provider<Gson> converterProvider) {
    return new FacebookAuthPresenter_Factory(
        facebookAuthPresenterMembersInjector,
        loginUseCaseProvider,
        updateLocalProfileUseCaseProvider,
        userServiceProvider,
        authContextProvider,
        trackingServiceProvider,
        loginResourcesRepositoryProvider,
        socialRepositoryProvider,
        converterProvider);
  }
}
