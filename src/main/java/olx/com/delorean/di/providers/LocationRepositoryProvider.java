/*
 * Supplies a LocationRepository by taking an AndroidLocationRepository from its provider and
 * passing it to the module's bindLocationRepository. Consumers depend on the LocationRepository
 * interface while the Android implementation is built elsewhere. Each get() gets the
 * implementation again before binding it.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import olx.com.delorean.data.repository.AndroidLocationRepository;
import olx.com.delorean.domain.repository.LocationRepository;

public final class LocationRepositoryProvider implements Factory<LocationRepository> {
  private final AppModule2 module;

  private final Provider<AndroidLocationRepository> androidLocationRepositoryProvider;

  public LocationRepositoryProvider(AppModule2 module,
      Provider<AndroidLocationRepository> androidLocationRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert androidLocationRepositoryProvider != null;
    this.androidLocationRepositoryProvider = androidLocationRepositoryProvider;
  }

  /**
   * A null from bindLocationRepository makes checkNotNull throw a NullPointerException with the
   * message below instead of returning null.
   */
  @Override public LocationRepository get() {
    return Preconditions.checkNotNull(
        module.bindLocationRepository(androidLocationRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationRepository> create(AppModule2 module,
      Provider<AndroidLocationRepository> androidLocationRepositoryProvider) {
    return new LocationRepositoryProvider(module, androidLocationRepositoryProvider);
  }
}
