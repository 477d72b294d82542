/*
 * Dagger factory for FollowersListPresenter. It holds one provider per constructor argument and
 * builds a new presenter on each get(), then applies member injection to it. The provider order
 * matches the presenter's constructor order: use case, session, resources, follow repository,
 * social repository. Changing the constructor signature means the argument list in get() and
 * create() must change with it.
 */
package olx.com.delorean.domain.follow.presenter;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.authentication.facebook.repository.SocialRepository;
import olx.com.delorean.domain.follow.repository.FollowRepository;
import olx.com.delorean.domain.follow.repository.FollowResourcesRepository;
import olx.com.delorean.domain.interactor.GetUserFollowersUseCase;
import olx.com.delorean.domain.repository.UserSessionRepository;

public final class FollowersListPresenter_Factory
    implements Factory<FollowersListPresenter> {
  /**
   * Applied after construction, so any members it injects are set only once the constructor has
   * returned.
   */
  private final MembersInjector<FollowersListPresenter> followersListPresenterMembersInjector;
  private final Provider<GetUserFollowersUseCase> getUserFollowersUseCaseProvider;
  private final Provider<UserSessionRepository> userSessionRepositoryProvider;
  private final Provider<FollowResourcesRepository> followResourcesRepositoryProvider;
  private final Provider<FollowRepository> followRepositoryProvider;
  private final Provider<SocialRepository> socialRepositoryProvider;

  public FollowersListPresenter_Factory(
      MembersInjector<FollowersListPresenter> followersListPresenterMembersInjector,
      Provider<GetUserFollowersUseCase> getUserFollowersUseCaseProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<FollowResourcesRepository> followResourcesRepositoryProvider,
      Provider<FollowRepository> followRepositoryProvider,
      Provider<SocialRepository> socialRepositoryProvider) {
    this.followersListPresenterMembersInjector = followersListPresenterMembersInjector;
    this.getUserFollowersUseCaseProvider = getUserFollowersUseCaseProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.followResourcesRepositoryProvider = followResourcesRepositoryProvider;
    this.followRepositoryProvider = followRepositoryProvider;
    this.socialRepositoryProvider = socialRepositoryProvider;
  }

  /**
   * Each provider is asked for its value at the moment of the call. Whether two presenters share a
   * dependency instance therefore depends on that provider's scope, not on this factory.
   */
  @Override
  public FollowersListPresenter get() {
    return MembersInjectors.injectMembers(
        followersListPresenterMembersInjector,
        new FollowersListPresenter(
            getUserFollowersUseCaseProvider.get(),
            userSessionRepositoryProvider.get(),
            followResourcesRepositoryProvider.get(),
            followRepositoryProvider.get(),
            socialRepositoryProvider.get()));
  }

  /**
   * Static entry point used by generated component code. It passes its arguments unchanged to the
   * constructor, in the same order.
   */
  public static Factory<FollowersListPresenter> create(
      MembersInjector<FollowersListPresenter> followersListPresenterMembersInjector,
      Provider<GetUserFollowersUseCase> getUserFollowersUseCaseProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<FollowResourcesRepository> followResourcesRepositoryProvider,
      Provider<FollowRepository> followRepositoryProvider,
      Provider<SocialRepository> socialRepositoryProvider) {
    return new FollowersListPresenter_Factory(followersListPresenterMembersInjector,
        getUserFollowersUseCaseProvider, userSessionRepositoryProvider,
        followResourcesRepositoryProvider, followRepositoryProvider, socialRepositoryProvider);
  }
}
