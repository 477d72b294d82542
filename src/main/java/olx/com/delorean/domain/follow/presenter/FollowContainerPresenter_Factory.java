/*
 * Dagger factory that builds a FollowContainerPresenter from a TrackingService provider and a
 * SocialRepository provider, then runs member injection on the result. Every call to get()
 * constructs a new presenter, so any sharing of instances depends on how the providers and this
 * factory are bound.
 */
package olx.com.delorean.domain.follow.presenter;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.authentication.facebook.repository.SocialRepository;
import olx.com.delorean.domain.repository.TrackingService;

public final class FollowContainerPresenter_Factory
    implements Factory<FollowContainerPresenter> {
  private final MembersInjector<FollowContainerPresenter> followContainerPresenterMembersInjector;
  private final Provider<TrackingService> trackingServiceProvider;
  private final Provider<SocialRepository> socialRepositoryProvider;

  public FollowContainerPresenter_Factory(
      MembersInjector<FollowContainerPresenter> followContainerPresenterMembersInjector,
      Provider<TrackingService> trackingServiceProvider,
      Provider<SocialRepository> socialRepositoryProvider) {
    this.followContainerPresenterMembersInjector = followContainerPresenterMembersInjector;
    this.trackingServiceProvider = trackingServiceProvider;
    this.socialRepositoryProvider = socialRepositoryProvider;
  }

  /**
   * Runs constructor injection first and member injection second, so members injected by the
   * MembersInjector are not yet set inside the constructor. Example: a field set by member
   * injection is still null while the constructor body runs.
   */
  @Override
  public FollowContainerPresenter get() {
    return MembersInjectors.injectMembers(
        followContainerPresenterMembersInjector,
        new FollowContainerPresenter(
            trackingServiceProvider.get(), socialRepositoryProvider.get()));
  }

  /**
   * Static entry point for generated component code. It is equivalent to calling the constructor
   * with the same three arguments.
   */
  public static Factory<FollowContainerPresenter> create(
      MembersInjector<FollowContainerPresenter> followContainerPresenterMembersInjector,
      Provider<TrackingService> trackingServiceProvider,
      Provider<SocialRepository> socialRepositoryProvider) {
    return new FollowContainerPresenter_Factory(followContainerPresenterMembersInjector,
        trackingServiceProvider, socialRepositoryProvider);
  }
}
