/*
 * Builds PrivacyPresenter instances for Dagger: get resolves the user session repository,
 * edit-profile use case and tracking context repository from their providers, constructs the
 * presenter, then runs the members injector on it before returning. create is a static equivalent
 * of the constructor with the same four arguments.
 */
package olx.com.delorean.domain.my.account.privacy;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.interactor.EditProfileUseCase;
import olx.com.delorean.domain.repository.TrackingContextRepository;
import olx.com.delorean.domain.repository.UserSessionRepository;

public final class PrivacyPresenter_Factory implements Factory<PrivacyPresenter> {
  /**
   * Applied after construction, so member injection sees the fully built presenter.
   */
  private final MembersInjector<PrivacyPresenter> privacyPresenterMembersInjector;
  private final Provider<UserSessionRepository> userSessionRepositoryProvider;
  private final Provider<EditProfileUseCase> editProfileUseCaseProvider;
  private final Provider<TrackingContextRepository> trackingContextRepositoryProvider;

  public PrivacyPresenter_Factory(
      MembersInjector<PrivacyPresenter> privacyPresenterMembersInjector,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<EditProfileUseCase> editProfileUseCaseProvider,
      Provider<TrackingContextRepository> trackingContextRepositoryProvider) {
    this.privacyPresenterMembersInjector = privacyPresenterMembersInjector;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.editProfileUseCaseProvider = editProfileUseCaseProvider;
    this.trackingContextRepositoryProvider = trackingContextRepositoryProvider;
  }

  @Override
  public PrivacyPresenter get() {
    // Each call constructs a new presenter, calling each provider's get once, in constructor
    // argument order.
    return MembersInjectors.injectMembers(
        privacyPresenterMembersInjector, new PrivacyPresenter(userSessionRepositoryProvider.get(),
            editProfileUseCaseProvider.get(), trackingContextRepositoryProvider.get()));
  }

  /**
   * Returns the factory typed as Factory, taking the members injector first and then the providers
   * in constructor order.
   */
  public static Factory<PrivacyPresenter> create(
      MembersInjector<PrivacyPresenter> privacyPresenterMembersInjector,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<EditProfileUseCase> editProfileUseCaseProvider,
      Provider<TrackingContextRepository> trackingContextRepositoryProvider) {
    return new PrivacyPresenter_Factory(privacyPresenterMembersInjector, userSessionRepositoryProvider,
        editProfileUseCaseProvider, trackingContextRepositoryProvider);
  }
}
