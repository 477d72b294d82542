/*
 * Dagger factory for LocationSuggestionMapper: each get creates a new mapper with the no-argument
 * constructor and applies the stored members injector to it, and create is the static way to build
 * the factory.
 */
package olx.com.delorean.mapping.search;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LocationSuggestionMapperFactory implements Factory<LocationSuggestionMapper> {
  private final MembersInjector<LocationSuggestionMapper> mapperProvider;

  public LocationSuggestionMapperFactory(MembersInjector<LocationSuggestionMapper> mapperProvider) {
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public LocationSuggestionMapper get() {
    return MembersInjectors.injectMembers(
        mapperProvider, new LocationSuggestionMapper());
  }

  public static Factory<LocationSuggestionMapper> create(
      MembersInjector<LocationSuggestionMapper> mapperProvider) {
    return new LocationSuggestionMapperFactory(mapperProvider);
  }
}
