/*
 * Dagger factory that creates a new PlaceDescriptionMapper on each get call and passes it through
 * the members injector before handing it back.
 */
package olx.com.delorean.data.mapper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PlaceDescriptionMapper_Factory implements Factory<PlaceDescriptionMapper> {
  private final MembersInjector<PlaceDescriptionMapper> placeDescriptionMapperMembersInjector;

  public PlaceDescriptionMapper_Factory(
      MembersInjector<PlaceDescriptionMapper> placeDescriptionMapperMembersInjector) {
    this.placeDescriptionMapperMembersInjector = placeDescriptionMapperMembersInjector;
  }

  @Override
  public PlaceDescriptionMapper get() {    return MembersInjectors.injectMembers(
        placeDescriptionMapperMembersInjector, new PlaceDescriptionMapper());
  }

  /**
   * Static creation hook used when wiring the graph; it only wraps the given injector in a new
   * factory.
   */
  public static Factory<PlaceDescriptionMapper> create(
      MembersInjector<PlaceDescriptionMapper> placeDescriptionMapperMembersInjector) {    return new PlaceDescriptionMapper_Factory(placeDescriptionMapperMembersInjector);
  }
}
