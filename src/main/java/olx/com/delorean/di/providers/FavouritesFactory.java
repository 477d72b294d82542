/*
 * Supplies Favourites by passing a FavouritesRepository from its provider to
 * DataModule.createFavourites whenever get() is called.
 */
package olx.com.delorean.di.providers;

import olx.com.delorean.domain.model.ads.favourites.Favourites;
import olx.com.delorean.domain.repository.FavouritesRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavouritesFactory implements Factory<Favourites> {
  private final DataModule module;

  private final Provider<FavouritesRepository> favouritesRepositoryProvider;

  public FavouritesFactory(
      DataModule module, Provider<FavouritesRepository> favouritesRepositoryProvider) {
    // These are Java asserts, skipped unless assertions are enabled, so they do not guarantee
    // non-null arguments.
    assert module != null;
    this.module = module;
    assert favouritesRepositoryProvider != null;
    this.favouritesRepositoryProvider = favouritesRepositoryProvider;
  }

  @Override public Favourites get() {
    // A fresh repository value is requested on each call. A null Favourites from the module throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.createFavourites(favouritesRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Favourites> create(
      DataModule module, Provider<FavouritesRepository> favouritesRepositoryProvider) {
    return new FavouritesFactory(module, favouritesRepositoryProvider);
  }
}
