/*
 * Provides the FavouritesRepository binding: get() passes the FavouritesDataRepository from its
 * provider to DataModule.bindFavouritesRepository and returns the result, never null.
 */
package olx.com.delorean.di.providers;

import olx.com.delorean.data.favourites.FavouritesDataRepository;
import olx.com.delorean.domain.repository.FavouritesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FavouritesRepositoryFactory implements Factory<FavouritesRepository> {
  private final DataModule module;
  private final Provider<FavouritesDataRepository> favouritesDataProvider;

  public FavouritesRepositoryFactory(DataModule module, Provider<FavouritesDataRepository> favouritesDataProvider) {
    assert module != null;
    this.module = module;
    assert favouritesDataProvider != null;
    this.favouritesDataProvider = favouritesDataProvider;
  }

  @Override
  public FavouritesRepository get() {
    // The FavouritesDataRepository is requested only when get() runs, not when the factory is
    // built. A null from the module throws a NullPointerException with the given message.
    return Preconditions.checkNotNull(module.bindFavouritesRepository(favouritesDataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the factory typed as Factory, so callers depend only on the interface.
   */
  public static Factory<FavouritesRepository> create(DataModule module, Provider<FavouritesDataRepository> favouritesDataProvider) {
    return new FavouritesRepositoryFactory(module, favouritesDataProvider);
  }
}
