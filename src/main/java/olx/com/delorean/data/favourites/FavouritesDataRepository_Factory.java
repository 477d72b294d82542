/*
 * Dagger factory that builds a new FavouritesDataRepository on each get() call from providers of
 * the network and device-storage stores.
 */
package olx.com.delorean.data.favourites;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavouritesDataRepository_Factory implements Factory<FavouritesDataRepository> {
  private final Provider<FavouritesNetwork> netProvider;

  private final Provider<FavouritesDeviceStorage> dsProvider;

  public FavouritesDataRepository_Factory(
      Provider<FavouritesNetwork> netProvider, Provider<FavouritesDeviceStorage> dsProvider) {  
    this.netProvider = netProvider;
    this.dsProvider = dsProvider;
  }

  @Override
  public FavouritesDataRepository get() {  
    // Both providers are asked again on every call, so whether the stores are shared depends on
    // their scoping, not on this factory.
    return new FavouritesDataRepository(netProvider.get(), dsProvider.get());
  }

  public static Factory<FavouritesDataRepository> create(
      Provider<FavouritesNetwork> netProvider, Provider<FavouritesDeviceStorage> dsProvider) {  
    return new FavouritesDataRepository_Factory(netProvider, dsProvider);
  }
}
