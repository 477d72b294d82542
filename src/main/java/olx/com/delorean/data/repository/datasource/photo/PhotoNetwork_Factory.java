/*
 * Builds a PhotoNetwork for Dagger on each get() by taking one instance from each of the five
 * providers and passing them in constructor order. The static create() method only stores the
 * providers, so no dependency is fetched before get() is called.
 */
package olx.com.delorean.data.repository.datasource.photo;

import dagger.internal.Factory;

import javax.inject.Provider;

import olx.com.delorean.data.net.PhotoClient;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.domain.service.UploadService;

public final class PhotoNetwork_Factory implements Factory<PhotoNetwork> {
  private final Provider<PhotoClient> photoClientProvider;

  private final Provider<LogService> logServiceProvider;

  private final Provider<ABTestService> abTestServiceProvider;

  private final Provider<UploadService> uploadServiceProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  public PhotoNetwork_Factory(Provider<PhotoClient> photoClientProvider,
      Provider<LogService> logServiceProvider,
      Provider<ABTestService> abTestServiceProvider,
      Provider<UploadService> uploadServiceProvider,
      Provider<TrackingService> trackingServiceProvider) {
    this.photoClientProvider = photoClientProvider;
    this.logServiceProvider = logServiceProvider;
    this.abTestServiceProvider = abTestServiceProvider;
    this.uploadServiceProvider = uploadServiceProvider;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  @Override
  public PhotoNetwork get() {
    // Every call asks each provider again and constructs a new PhotoNetwork; no instance is cached
    // in this factory.
    return new PhotoNetwork(
        photoClientProvider.get(),
        logServiceProvider.get(),
        abTestServiceProvider.get(),
        uploadServiceProvider.get(),
        trackingServiceProvider.get());
  }

  /**
   * The providers are stored without being called, so resolving the dependencies waits until
   * get().
   */
  public static Factory<PhotoNetwork> create(
      Provider<PhotoClient> photoClientProvider,
      Provider<LogService> logServiceProvider,
      Provider<ABTestService> abTestServiceProvider,
      Provider<UploadService> uploadServiceProvider,
      Provider<TrackingService> trackingServiceProvider) {
    return new PhotoNetwork_Factory(
        photoClientProvider,
        logServiceProvider,
        abTestServiceProvider,
        uploadServiceProvider,
        trackingServiceProvider);
  }
}
