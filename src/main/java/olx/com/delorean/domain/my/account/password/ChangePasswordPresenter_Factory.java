/*
 * Builds ChangePasswordPresenter instances for Dagger: get resolves the tracking service, user
 * session repository, password manager and edit-profile use case from their providers, constructs
 * the presenter, then runs the members injector on it before returning. create is a static
 * equivalent of the constructor taking the same five arguments.
 */
package olx.com.delorean.domain.my.account.password;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.authentication.PasswordManager;
import olx.com.delorean.domain.interactor.EditProfileUseCase;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;

public final class ChangePasswordPresenter_Factory implements Factory<ChangePasswordPresenter> {
  /**
   * Run after construction, so injected members are set on the already built presenter.
   */
  private final MembersInjector<ChangePasswordPresenter> changePasswordPresenterMembersInjector;
  private final Provider<TrackingService> trackingServiceProvider;
  private final Provider<UserSessionRepository> userSessionRepositoryProvider;
  private final Provider<PasswordManager> passwordManagerProvider;
  private final Provider<EditProfileUseCase> editProfileUseCaseProvider;

  public ChangePasswordPresenter_Factory(
      MembersInjector<ChangePasswordPresenter> changePasswordPresenterMembersInjector,
      Provider<TrackingService> trackingServiceProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<PasswordManager> passwordManagerProvider,
      Provider<EditProfileUseCase> editProfileUseCaseProvider) {
    this.changePasswordPresenterMembersInjector = changePasswordPresenterMembersInjector;
    this.trackingServiceProvider = trackingServiceProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.passwordManagerProvider = passwordManagerProvider;
    this.editProfileUseCaseProvider = editProfileUseCaseProvider;
  }

  @Override
  public ChangePasswordPresenter get() {
    // A new presenter is constructed on each call, and each provider's get is called once per
    // construction, in constructor argument order.
    return MembersInjectors.injectMembers(
        changePasswordPresenterMembersInjector, new ChangePasswordPresenter(trackingServiceProvider.get(),
            userSessionRepositoryProvider.get(), passwordManagerProvider.get(), editProfileUseCaseProvider.get()));
  }

  /**
   * Lets callers obtain the factory typed as Factory rather than as the concrete class.
   */
  public static Factory<ChangePasswordPresenter> create(
      MembersInjector<ChangePasswordPresenter> changePasswordPresenterMembersInjector,
      Provider<TrackingService> trackingServiceProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<PasswordManager> passwordManagerProvider,
      Provider<EditProfileUseCase> editProfileUseCaseProvider) {
    // Argument order matches the constructor, with the members injector first.
    return new ChangePasswordPresenter_Factory(changePasswordPresenterMembersInjector, trackingServiceProvider,
        userSessionRepositoryProvider, passwordManagerProvider, editProfileUseCaseProvider);
  }
}
