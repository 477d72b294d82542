/*
 * Fills MyAdsFragment's session repository and tracking service fields from two Providers, in that
 * order.
 */
package olx.com.delorean.fragments.myads;

import javax.inject.Provider;

import dagger.MembersInjector;

import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;

public final class MyAdsFragment_MembersInjector implements MembersInjector<MyAdsFragment> {
  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  public MyAdsFragment_MembersInjector(
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<TrackingService> trackingServiceProvider) {
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  public static MembersInjector<MyAdsFragment> create(
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<TrackingService> trackingServiceProvider) {
    return new MyAdsFragment_MembersInjector(
        userSessionRepositoryProvider, trackingServiceProvider);
  }

  @Override
  public void injectMembers(MyAdsFragment instance) {
    // A null target is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so scoping is left to the Providers.
    instance.userSessionRepository = userSessionRepositoryProvider.get();
    instance.trackingService = trackingServiceProvider.get();
  }
}
