/*
 * Dagger factory that creates a new FacebookLoginPresenter on each get. It draws the social
 * repository, login use case, profile-update use case and tracking service from their providers in
 * constructor order, then runs member injection on the presenter before returning it. The static
 * create only wraps its arguments in a new factory.
 */
package olx.com.delorean.domain.authentication.facebook.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.authentication.facebook.interactor.LoginFacebookUseCase;
import olx.com.delorean.domain.authentication.facebook.repository.SocialRepository;
import olx.com.delorean.domain.interactor.UpdateLocalProfileUseCase;
import olx.com.delorean.domain.repository.TrackingService;

public final class FacebookLoginPresenter_Factory implements Factory<FacebookLoginPresenter> {
  /**
   * Runs after construction to fill any injected members of the presenter. That presenter is then
   * the object get returns.
   */
  private final MembersInjector<FacebookLoginPresenter> facebookLoginPresenterMembersInjector;

  private final Provider<SocialRepository> socialRepositoryProvider;

  private final Provider<LoginFacebookUseCase> loginFacebookUseCaseProvider;

  private final Provider<UpdateLocalProfileUseCase> updateLocalProfileUseCaseProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  public FacebookLoginPresenter_Factory(
      MembersInjector<FacebookLoginPresenter> facebookLoginPresenterMembersInjector,
      Provider<SocialRepository> socialRepositoryProvider,
      Provider<LoginFacebookUseCase> loginFacebookUseCaseProvider,
      Provider<UpdateLocalProfileUseCase> updateLocalProfileUseCaseProvider,
      Provider<TrackingService> trackingServiceProvider) {
    this.facebookLoginPresenterMembersInjector = facebookLoginPresenterMembersInjector;
    this.socialRepositoryProvider = socialRepositoryProvider;
    this.loginFacebookUseCaseProvider = loginFacebookUseCaseProvider;
    this.updateLocalProfileUseCaseProvider = updateLocalProfileUseCaseProvider;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  /**
   * Nothing is cached: each call asks all four providers again, so each presenter's dependencies
   * depend on how those providers are scoped.
   */
  @Override
  public FacebookLoginPresenter get() {
    return MembersInjectors.injectMembers(
        facebookLoginPresenterMembersInjector,
        new FacebookLoginPresenter(
            socialRepositoryProvider.get(),
            loginFacebookUseCaseProvider.get(),
            updateLocalProfileUseCaseProvider.get(),
            trackingServiceProvider.get()));
  }

  /**
   * Each call builds a separate factory over the given providers and injector.
   */
  public static Factory<FacebookLoginPresenter> create(
      MembersInjector<FacebookLoginPresenter> facebookLoginPresenterMembersInjector,
      Provider<SocialRepository> socialRepositoryProvider,
      Provider<LoginFacebookUseCase> loginFacebookUseCaseProvider,
      Provider<UpdateLocalProfileUseCase> updateLocalProfileUseCaseProvider,
      Provider<TrackingService> trackingServiceProvider) {
    return new FacebookLoginPresenter_Factory(
        facebookLoginPresenterMembersInjector,
        socialRepositoryProvider,
        loginFacebookUseCaseProvider,
        updateLocalProfileUseCaseProvider,
        trackingServiceProvider);
  }
}
