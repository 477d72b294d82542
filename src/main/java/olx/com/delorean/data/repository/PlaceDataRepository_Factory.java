/*
 * Dagger factory for PlaceDataRepository. Each get() asks its three providers for the network
 * source, the memory cache and the device storage, in constructor order, and builds a new
 * repository from them. Whether two repositories share a cache or storage depends on what those
 * providers return.
 */
package olx.com.delorean.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import olx.com.delorean.data.repository.datasource.place.PlaceDeviceStorage;
import olx.com.delorean.data.repository.datasource.place.PlaceMemCache;
import olx.com.delorean.data.repository.datasource.place.PlaceNetwork;

public final class PlaceDataRepository_Factory implements Factory<PlaceDataRepository> {
  private final Provider<PlaceNetwork> placeNetworkProvider;

  private final Provider<PlaceMemCache> placeMemCacheProvider;

  private final Provider<PlaceDeviceStorage> placeDeviceStorageProvider;

  /**
   * The providers are only stored here; none is queried until get() is called.
   */
  public PlaceDataRepository_Factory(
      Provider<PlaceNetwork> placeNetworkProvider,
      Provider<PlaceMemCache> placeMemCacheProvider,
      Provider<PlaceDeviceStorage> placeDeviceStorageProvider) {  
    this.placeNetworkProvider = placeNetworkProvider;
    this.placeMemCacheProvider = placeMemCacheProvider;
    this.placeDeviceStorageProvider = placeDeviceStorageProvider;
  }

  @Override
  public PlaceDataRepository get() {  
    // The argument order must match the PlaceDataRepository constructor: network, memory cache,
    // then device storage.
    return new PlaceDataRepository(placeNetworkProvider.get(), placeMemCacheProvider.get(), placeDeviceStorageProvider.get());
  }

  public static Factory<PlaceDataRepository> create(
      Provider<PlaceNetwork> placeNetworkProvider,
      Provider<PlaceMemCache> placeMemCacheProvider,
      Provider<PlaceDeviceStorage> placeDeviceStorageProvider) {  
    return new PlaceDataRepository_Factory(placeNetworkProvider, placeMemCacheProvider, placeDeviceStorageProvider);
  }
}
