/*
 * Dagger factory for MutualFriendsListPresenter. It needs only the three providers that the base
 * user-list presenter takes, because the mutual-friends data is set on the presenter afterwards
 * rather than injected. Each get() builds a new presenter from fresh provider values, then applies
 * member injection to it.
 */
package olx.com.delorean.domain.follow.presenter;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.follow.repository.FollowRepository;
import olx.com.delorean.domain.follow.repository.FollowResourcesRepository;
import olx.com.delorean.domain.repository.UserSessionRepository;

public final class MutualFriendsListPresenter_Factory
    implements Factory<MutualFriendsListPresenter> {
  /**
   * Applied after the constructor returns, so any members it sets are unavailable during
   * construction.
   */
  private final MembersInjector<MutualFriendsListPresenter> mutualFriendsListPresenterMembersInjector;
  private final Provider<UserSessionRepository> userSessionRepositoryProvider;
  private final Provider<FollowResourcesRepository> followResourcesRepositoryProvider;
  private final Provider<FollowRepository> followRepositoryProvider;

  public MutualFriendsListPresenter_Factory(
      MembersInjector<MutualFriendsListPresenter> mutualFriendsListPresenterMembersInjector,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<FollowResourcesRepository> followResourcesRepositoryProvider,
      Provider<FollowRepository> followRepositoryProvider) {
    this.mutualFriendsListPresenterMembersInjector = mutualFriendsListPresenterMembersInjector;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.followResourcesRepositoryProvider = followResourcesRepositoryProvider;
    this.followRepositoryProvider = followRepositoryProvider;
  }

  /**
   * The argument order is session, resources, then follow repository, matching the presenter's
   * constructor and the base class's super call.
   */
  @Override
  public MutualFriendsListPresenter get() {
    return MembersInjectors.injectMembers(
        mutualFriendsListPresenterMembersInjector,
        new MutualFriendsListPresenter(
            userSessionRepositoryProvider.get(),
            followResourcesRepositoryProvider.get(),
            followRepositoryProvider.get()));
  }

  /**
   * Static entry point for generated component code. It is equivalent to the constructor called
   * with the same four arguments in the same order.
   */
  public static Factory<MutualFriendsListPresenter> create(
      MembersInjector<MutualFriendsListPresenter> mutualFriendsListPresenterMembersInjector,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<FollowResourcesRepository> followResourcesRepositoryProvider,
      Provider<FollowRepository> followRepositoryProvider) {
    return new MutualFriendsListPresenter_Factory(mutualFriendsListPresenterMembersInjector,
        userSessionRepositoryProvider, followResourcesRepositoryProvider, followRepositoryProvider);
  }
}
