/*
 * Dagger factory for PlaceMemCache: the factory itself is one shared instance, but get and
 * newPlaceMemCache each build a new, empty cache.
 */
package olx.com.delorean.data.repository.datasource.place;

import dagger.internal.Factory;

public final class PlaceMemCache_Factory implements Factory<PlaceMemCache> {
  private static final PlaceMemCache_Factory INSTANCE = new PlaceMemCache_Factory();

  @Override
  public PlaceMemCache get() {
    return new PlaceMemCache();
  }

  public static Factory<PlaceMemCache> create() {
    return INSTANCE;
  }

  public static PlaceMemCache newPlaceMemCache() {
    return new PlaceMemCache();
  }
}
