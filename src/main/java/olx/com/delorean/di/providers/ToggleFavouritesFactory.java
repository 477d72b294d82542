/*
 * Builds a ToggleFavourites action from a Favourites model and a MyAccountService. Both are
 * resolved from providers when requested and passed to DataModule.createToggleFavourites.
 */
package olx.com.delorean.di.providers;

import olx.com.delorean.domain.action.ToggleFavourites;
import olx.com.delorean.domain.model.ads.favourites.Favourites;
import olx.com.delorean.domain.service.MyAccountService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ToggleFavouritesFactory implements Factory {
  private final DataModule module;

  private final Provider<Favourites> favourites;

  private final Provider<MyAccountService> accountService;

  public ToggleFavouritesFactory(DataModule module, Provider<Favourites> favourites,
      Provider<MyAccountService> accountService) {
    assert module != null;
    this.module = module;
    assert favourites != null;
    this.favourites = favourites;
    assert accountService != null;
    this.accountService = accountService;
  }

  @Override
  public Object get() {
    return createToggleFavourites();
  }

  public ToggleFavourites createToggleFavourites() {
    return Preconditions.checkNotNull(module.createToggleFavourites(favourites.get(),
        accountService.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the instance typed as Factory<ToggleFavourites>.
   */
  public static Factory<ToggleFavourites> create(DataModule module,
      Provider<Favourites> favourites,
      Provider<MyAccountService> accountService) {
    return new ToggleFavouritesFactory(module, favourites, accountService);
  }
}
