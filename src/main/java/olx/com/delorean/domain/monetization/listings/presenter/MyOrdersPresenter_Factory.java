/*
 * Builds MyOrdersPresenter instances for Dagger. Each get() pulls a TrackingService and a
 * TrackingContextRepository from their providers and passes them to the constructor. It then hands
 * the new object to the members injector for field injection before returning it. The static
 * create method only wraps the three dependencies in a new factory.
 */
package olx.com.delorean.domain.monetization.listings.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.repository.TrackingContextRepository;
import olx.com.delorean.domain.repository.TrackingService;

public final class MyOrdersPresenter_Factory implements Factory<MyOrdersPresenter> {
  private final MembersInjector<MyOrdersPresenter> myOrdersPresenterMembersInjector;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<TrackingContextRepository> trackingContextRepositoryProvider;

  public MyOrdersPresenter_Factory(
      MembersInjector<MyOrdersPresenter> myOrdersPresenterMembersInjector,
      Provider<TrackingService> trackingServiceProvider,
      Provider<TrackingContextRepository> trackingContextRepositoryProvider) {
    this.myOrdersPresenterMembersInjector = myOrdersPresenterMembersInjector;
    this.trackingServiceProvider = trackingServiceProvider;
    this.trackingContextRepositoryProvider = trackingContextRepositoryProvider;
  }

  @Override
  public MyOrdersPresenter get() {
    // Providers are queried on every call, so each get() yields a new presenter object.
    // injectMembers returns that same instance once its injectable fields are set.
    return MembersInjectors.injectMembers(
        myOrdersPresenterMembersInjector,
        new MyOrdersPresenter(
            trackingServiceProvider.get(), trackingContextRepositoryProvider.get()));
  }

  public static Factory<MyOrdersPresenter> create(
      MembersInjector<MyOrdersPresenter> myOrdersPresenterMembersInjector,
      Provider<TrackingService> trackingServiceProvider,
      Provider<TrackingContextRepository> trackingContextRepositoryProvider) {
    return new MyOrdersPresenter_Factory(
        myOrdersPresenterMembersInjector, trackingServiceProvider, trackingContextRepositoryProvider);
  }
}
