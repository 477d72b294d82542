/*
 * Dagger factory for FollowingListPresenter. It builds a new presenter on each get() from five
 * providers, then applies member injection. The single UserSessionRepository provider feeds two
 * constructor parameters: the session repository passed to the base class and the separate
 * userSession argument. Whether those two are the same object depends on that provider's scope.
 * The provider order in get() must stay in step with the presenter's six-parameter constructor.
 */
package olx.com.delorean.domain.follow.presenter;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.authentication.facebook.repository.SocialRepository;
import olx.com.delorean.domain.follow.repository.FollowRepository;
import olx.com.delorean.domain.follow.repository.FollowResourcesRepository;
import olx.com.delorean.domain.interactor.GetUserFollowingsUseCase;
import olx.com.delorean.domain.repository.UserSessionRepository;

public final class FollowingListPresenter_Factory
    implements Factory<FollowingListPresenter> {
  private final MembersInjector<FollowingListPresenter> followingListPresenterMembersInjector;
  /**
   * Despite its name, this field supplies GetUserFollowingsUseCase, which becomes the presenter's
   * first constructor argument.
   */
  private final Provider<GetUserFollowingsUseCase> getUserFollowersUseCaseProvider;
  /**
   * Asked twice per get(), for the second and fifth constructor arguments.
   */
  private final Provider<UserSessionRepository> userSessionAndUserSessionRepositoryProvider;
  private final Provider<FollowResourcesRepository> followResourcesRepositoryProvider;
  private final Provider<FollowRepository> followRepositoryProvider;
  private final Provider<SocialRepository> socialRepositoryProvider;

  public FollowingListPresenter_Factory(
      MembersInjector<FollowingListPresenter> followingListPresenterMembersInjector,
      Provider<GetUserFollowingsUseCase> getUserFollowersUseCaseProvider,
      Provider<UserSessionRepository> userSessionAndUserSessionRepositoryProvider,
      Provider<FollowResourcesRepository> followResourcesRepositoryProvider,
      Provider<FollowRepository> followRepositoryProvider,
      Provider<SocialRepository> socialRepositoryProvider) {
    this.followingListPresenterMembersInjector = followingListPresenterMembersInjector;
    this.getUserFollowersUseCaseProvider = getUserFollowersUseCaseProvider;
    this.userSessionAndUserSessionRepositoryProvider = userSessionAndUserSessionRepositoryProvider;
    this.followResourcesRepositoryProvider = followResourcesRepositoryProvider;
    this.followRepositoryProvider = followRepositoryProvider;
    this.socialRepositoryProvider = socialRepositoryProvider;
  }

  @Override
  public FollowingListPresenter get() {
    // Member injection runs after construction, so members it injects are not visible to the
    // constructor.
    return MembersInjectors.injectMembers(
        followingListPresenterMembersInjector,
        new FollowingListPresenter(
            getUserFollowersUseCaseProvider.get(),
            userSessionAndUserSessionRepositoryProvider.get(),
            followResourcesRepositoryProvider.get(),
            followRepositoryProvider.get(),
            userSessionAndUserSessionRepositoryProvider.get(),
            socialRepositoryProvider.get()));
  }

  /**
   * Static entry point for generated component code. It forwards all six arguments to the
   * constructor unchanged.
   */
  public static Factory<FollowingListPresenter> create(
      MembersInjector<FollowingListPresenter> followingListPresenterMembersInjector,
      Provider<GetUserFollowingsUseCase> getUserFollowersUseCaseProvider,
      Provider<UserSessionRepository> userSessionAndUserSessionRepositoryProvider,
      Provider<FollowResourcesRepository> followResourcesRepositoryProvider,
      Provider<FollowRepository> followRepositoryProvider,
      Provider<SocialRepository> socialRepositoryProvider) {
    return new FollowingListPresenter_Factory(followingListPresenterMembersInjector,
        getUserFollowersUseCaseProvider, userSessionAndUserSessionRepositoryProvider,
        followResourcesRepositoryProvider, followRepositoryProvider, socialRepositoryProvider);
  }
}
