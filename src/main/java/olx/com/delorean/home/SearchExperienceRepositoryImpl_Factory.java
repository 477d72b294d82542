/*
 * Dagger factory that builds a new SearchExperienceRepositoryImpl on every get call, pulling each
 * of its five dependencies from its own provider at that moment. The providers are stored in the
 * same order as the repository constructor's parameters and passed to it by position, so adding or
 * reordering a parameter needs matching changes to the fields, the constructor and get. create is
 * a static shortcut to the constructor that returns the Factory interface.
 */
package olx.com.delorean.home;

import dagger.internal.Factory;

import javax.inject.Provider;

import olx.com.delorean.data.searchexp.repository.SearchExperienceNetwork;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.searchexp.repository.SearchExperienceContextRepository;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.domain.service.AdvertisingService;

public final class SearchExperienceRepositoryImpl_Factory implements Factory<SearchExperienceRepositoryImpl> {
  private final Provider<SearchExperienceNetwork> networkProvider;

  private final Provider<SearchExperienceContextRepository> contextRepositoryProvider;

  private final Provider<AdvertisingService> advertisingServiceProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<ABTestService> abTestServiceProvider;

  public SearchExperienceRepositoryImpl_Factory(
      Provider<SearchExperienceNetwork> networkProvider,
      Provider<SearchExperienceContextRepository> contextRepositoryProvider,
      Provider<AdvertisingService> advertisingServiceProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<ABTestService> abTestServiceProvider) {
    // Each assert runs only with JVM assertions enabled; without them a null provider is stored
    // silently and fails at the first get.
    assert networkProvider != null;
    this.networkProvider = networkProvider;
    assert contextRepositoryProvider != null;
    this.contextRepositoryProvider = contextRepositoryProvider;
    assert advertisingServiceProvider != null;
    this.advertisingServiceProvider = advertisingServiceProvider;
    assert trackingServiceProvider != null;
    this.trackingServiceProvider = trackingServiceProvider;
    assert abTestServiceProvider != null;
    this.abTestServiceProvider = abTestServiceProvider;
  }

  /**
   * Nothing is cached here; each call constructs a fresh repository and calls get on all five
   * providers.
   */
  @Override
  public SearchExperienceRepositoryImpl get() {
    return new SearchExperienceRepositoryImpl(
        networkProvider.get(),
        contextRepositoryProvider.get(),
        advertisingServiceProvider.get(),
        trackingServiceProvider.get(),
        abTestServiceProvider.get());
  }

  /**
   * Arguments are forwarded in the same order as the constructor's parameters.
   */
  public static Factory<SearchExperienceRepositoryImpl> create(Provider<SearchExperienceNetwork> networkProvider, Provider<SearchExperienceContextRepository> contextRepositoryProvider, Provider<AdvertisingService> advertisingServiceProvider, Provider<TrackingService> trackingServiceProvider, Provider<ABTestService> abTestServiceProvider) {
		return new SearchExperienceRepositoryImpl_Factory(
                networkProvider,
                contextRepositoryProvider,
                advertisingServiceProvider,
                trackingServiceProvider,
                abTestServiceProvider);
  }
}
