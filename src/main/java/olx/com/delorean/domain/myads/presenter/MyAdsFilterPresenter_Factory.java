/*
 * Creates MyAdsFilterPresenter instances for Dagger from inside the same package, which lets it
 * reach the presenter's package-private constructor. Each get() takes a tracking service from its
 * provider, constructs a new presenter and runs the members injector on it before returning it.
 */
package olx.com.delorean.domain.myads.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.repository.TrackingService;

public final class MyAdsFilterPresenter_Factory implements Factory<MyAdsFilterPresenter> {
  private final MembersInjector<MyAdsFilterPresenter> myAdsFilterPresenterMembersInjector;

  private final Provider<TrackingService> trackingServiceProvider;

  public MyAdsFilterPresenter_Factory(
      MembersInjector<MyAdsFilterPresenter> myAdsFilterPresenterMembersInjector,
      Provider<TrackingService> trackingServiceProvider) {
    this.myAdsFilterPresenterMembersInjector = myAdsFilterPresenterMembersInjector;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  @Override
  public MyAdsFilterPresenter get() {
    return MembersInjectors.injectMembers(
        myAdsFilterPresenterMembersInjector, new MyAdsFilterPresenter(trackingServiceProvider.get()));
  }

  /**
   * Only stores its arguments; the tracking provider is first queried when get() runs, once per
   * presenter.
   */
  public static Factory<MyAdsFilterPresenter> create(
      MembersInjector<MyAdsFilterPresenter> myAdsFilterPresenterMembersInjector,
      Provider<TrackingService> trackingServiceProvider) {
    return new MyAdsFilterPresenter_Factory(myAdsFilterPresenterMembersInjector, trackingServiceProvider);
  }
}
