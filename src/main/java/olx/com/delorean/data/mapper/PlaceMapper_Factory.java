/*
 * Dagger factory for PlaceMapper. Each get call builds a PlaceMapper around a
 * PlaceDescriptionMapper obtained from its provider, then runs the members injector on the result.
 */
package olx.com.delorean.data.mapper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PlaceMapper_Factory implements Factory<PlaceMapper> {
  private final MembersInjector<PlaceMapper> placeMapperMembersInjector;

  /**
   * Queried once per get call, so each new PlaceMapper receives whatever instance the provider
   * returns at that time.
   */
  private final Provider<PlaceDescriptionMapper> placeDescriptionMapperProvider;

  public PlaceMapper_Factory(
      MembersInjector<PlaceMapper> placeMapperMembersInjector,
      Provider<PlaceDescriptionMapper> placeDescriptionMapperProvider) {
    this.placeMapperMembersInjector = placeMapperMembersInjector;
    this.placeDescriptionMapperProvider = placeDescriptionMapperProvider;
  }

  @Override
  public PlaceMapper get() {    return MembersInjectors.injectMembers(
        placeMapperMembersInjector, new PlaceMapper(placeDescriptionMapperProvider.get()));
  }

  /**
   * Static wiring entry point whose argument order matches the constructor's.
   */
  public static Factory<PlaceMapper> create(
      MembersInjector<PlaceMapper> placeMapperMembersInjector,
      Provider<PlaceDescriptionMapper> placeDescriptionMapperProvider) {    return new PlaceMapper_Factory(placeMapperMembersInjector, placeDescriptionMapperProvider);
  }
}
