/*
 * Dagger factory for PhotoUploadService that keeps providers for the uploader and TrackingService.
 * It asks each provider for a value on every newInstance call, so each get builds a new service.
 * create is the static way to build the factory.
 */
package olx.com.delorean.services.upload;

import com.syletia.apollo.Apollo;

import dagger.internal.Factory;

import javax.inject.Provider;

import olx.com.delorean.domain.repository.TrackingService;

public final class PhotoUploadServiceFactory implements Factory<PhotoUploadService> {
  private final Provider<Apollo> uploaderProvider;
  private final Provider<TrackingService> trackingServiceProvider;

  @Override public PhotoUploadService get() {
    return newInstance();
  }

  public PhotoUploadServiceFactory(Provider<Apollo> uploaderProvider, Provider<TrackingService> trackingServiceProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is accepted
    // and fails at newInstance.
    assert uploaderProvider != null;
    this.uploaderProvider = uploaderProvider;
    assert trackingServiceProvider != null;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  /**
   * Whether repeated calls share the same uploader or tracking service depends on what the
   * providers return.
   */
  public PhotoUploadService newInstance() {
    return new PhotoUploadService(uploaderProvider.get(), trackingServiceProvider.get());
  }

  public static Factory<PhotoUploadService> create(Provider<Apollo> uploaderProvider, Provider<TrackingService> trackingServiceProvider) {
    return new PhotoUploadServiceFactory(uploaderProvider, trackingServiceProvider);
  }
}
