/*
 * Dagger factory for PlaceDescriptionMapper2: each get call makes a new mapper and injects members
 * into it through the stored injector, so no instance is shared between calls.
 */
package olx.com.delorean.mapping.search;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PlaceDescriptionMapperFactory implements Factory<PlaceDescriptionMapper2> {
  private final MembersInjector<PlaceDescriptionMapper2> mapperProvider;

  public PlaceDescriptionMapperFactory(MembersInjector<PlaceDescriptionMapper2> mapperProvider) {
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public PlaceDescriptionMapper2 get() {
    return MembersInjectors.injectMembers(
        mapperProvider, new PlaceDescriptionMapper2());
  }

  public static Factory<PlaceDescriptionMapper2> create(
      MembersInjector<PlaceDescriptionMapper2> mapperProvider) {
    return new PlaceDescriptionMapperFactory(mapperProvider);
  }
}
