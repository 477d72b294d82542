/*
 * Dagger factory that builds a new FavouritesNetwork from a FavouritesClient provider each time
 * get() is called.
 */
package olx.com.delorean.data.favourites;

import dagger.internal.Factory;

import javax.inject.Provider;

import olx.com.delorean.data.net.FavouritesClient;

public final class FavouritesNetwork_Factory implements Factory<FavouritesNetwork> {
  private final Provider<FavouritesClient> clientProvider;

  public FavouritesNetwork_Factory(Provider<FavouritesClient> clientProvider) {  
    this.clientProvider = clientProvider;
  }

  @Override
  public FavouritesNetwork get() {  
    // The client is fetched on every call, so whether it is shared depends on its binding.
    return new FavouritesNetwork(clientProvider.get());
  }

  public static Factory<FavouritesNetwork> create(Provider<FavouritesClient> clientProvider) {  
    return new FavouritesNetwork_Factory(clientProvider);
  }
}
