/*
 * Supplies PackageListingActivityPresenter instances for Dagger. get() reads the tracking context
 * repository from its provider and constructs the presenter with it. It then passes the object
 * through the members injector, which sets injectable fields and returns the same instance.
 * create() wraps both arguments in a new factory.
 */
package olx.com.delorean.domain.monetization.listings.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.repository.TrackingContextRepository;

public final class PackageListingActivityPresenter_Factory implements Factory<PackageListingActivityPresenter> {
  private final MembersInjector<PackageListingActivityPresenter>
      packageListingActivityPresenterMembersInjector;

  private final Provider<TrackingContextRepository> trackingContextRepositoryProvider;

  public PackageListingActivityPresenter_Factory(
      MembersInjector<PackageListingActivityPresenter>
          packageListingActivityPresenterMembersInjector,
      Provider<TrackingContextRepository> trackingContextRepositoryProvider) {
    this.packageListingActivityPresenterMembersInjector =
        packageListingActivityPresenterMembersInjector;
    this.trackingContextRepositoryProvider = trackingContextRepositoryProvider;
  }

  @Override
  public PackageListingActivityPresenter get() {
    // The provider is read on every call, so each get() produces a separate presenter, and
    // presenters share a repository only if the provider returns the same one.
    return MembersInjectors.injectMembers(
        packageListingActivityPresenterMembersInjector,
        new PackageListingActivityPresenter(trackingContextRepositoryProvider.get()));
  }

  public static Factory<PackageListingActivityPresenter> create(
      MembersInjector<PackageListingActivityPresenter>
          packageListingActivityPresenterMembersInjector,
      Provider<TrackingContextRepository> trackingContextRepositoryProvider) {
    return new PackageListingActivityPresenter_Factory(
        packageListingActivityPresenterMembersInjector, trackingContextRepositoryProvider);
  }
}
