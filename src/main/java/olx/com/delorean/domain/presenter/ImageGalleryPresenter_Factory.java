/*
 * Dagger factory for ImageGalleryPresenter. It holds a TrackingService provider and a members
 * injector, and each get() builds a new presenter from the provider's current value, then injects
 * members into it. The create method just calls the constructor.
 */
package olx.com.delorean.domain.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.repository.TrackingService;

public final class ImageGalleryPresenter_Factory implements Factory<ImageGalleryPresenter> {
  private final MembersInjector<ImageGalleryPresenter> imageGalleryPresenterMembersInjector;

  private final Provider<TrackingService> trackingServiceProvider;

  public ImageGalleryPresenter_Factory(
      MembersInjector<ImageGalleryPresenter> imageGalleryPresenterMembersInjector,
      Provider<TrackingService> trackingServiceProvider) {
    this.imageGalleryPresenterMembersInjector = imageGalleryPresenterMembersInjector;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  @Override
  public ImageGalleryPresenter get() {
    // The tracking service is fetched from the provider on every call, so each presenter gets
    // whatever that provider returns at that time.
    return MembersInjectors.injectMembers(
        imageGalleryPresenterMembersInjector, new ImageGalleryPresenter(trackingServiceProvider.get()));
  }

  public static Factory<ImageGalleryPresenter> create(
      MembersInjector<ImageGalleryPresenter> imageGalleryPresenterMembersInjector,
      Provider<TrackingService> trackingServiceProvider) {
    return new ImageGalleryPresenter_Factory(
        imageGalleryPresenterMembersInjector, trackingServiceProvider);
  }
}
