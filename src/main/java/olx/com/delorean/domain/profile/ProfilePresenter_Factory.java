/*
 * Dagger factory for ProfilePresenter. It keeps a UserSessionRepository provider and a members
 * injector. Each get() creates a new presenter with the provider's current value and runs member
 * injection on it before returning it. The static create method only calls the constructor.
 */
package olx.com.delorean.domain.profile;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.repository.UserSessionRepository;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  private final MembersInjector<ProfilePresenter> profilePresenterMembersInjector;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  public ProfilePresenter_Factory(
      MembersInjector<ProfilePresenter> profilePresenterMembersInjector,
      Provider<UserSessionRepository> userSessionRepositoryProvider) {
    this.profilePresenterMembersInjector = profilePresenterMembersInjector;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
  }

  @Override
  public ProfilePresenter get() {
    // Constructor injection happens first and member injection second, so injected fields are set
    // only after the repository has been passed to the constructor.
    return MembersInjectors.injectMembers(
        profilePresenterMembersInjector, new ProfilePresenter(userSessionRepositoryProvider.get()));
  }

  public static Factory<ProfilePresenter> create(
      MembersInjector<ProfilePresenter> profilePresenterMembersInjector,
      Provider<UserSessionRepository> userSessionRepositoryProvider) {
    return new ProfilePresenter_Factory(profilePresenterMembersInjector, userSessionRepositoryProvider);
  }
}
