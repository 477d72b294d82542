/*
 * Dagger factory that returns a new PlaceSuggestionMapper on each get call after the members
 * injector has processed it.
 */
package olx.com.delorean.data.mapper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PlaceSuggestionMapper_Factory implements Factory<PlaceSuggestionMapper> {
  private final MembersInjector<PlaceSuggestionMapper> placeSuggestionMapperMembersInjector;

  public PlaceSuggestionMapper_Factory(
      MembersInjector<PlaceSuggestionMapper> placeSuggestionMapperMembersInjector) {
    this.placeSuggestionMapperMembersInjector = placeSuggestionMapperMembersInjector;
  }

  /**
   * Nothing is cached here, so two get calls yield two distinct mappers.
   */
  @Override
  public PlaceSuggestionMapper get() {    return MembersInjectors.injectMembers(
        placeSuggestionMapperMembersInjector,
        new PlaceSuggestionMapper());
  }

  /**
   * Static creation hook that only wraps the injector in a new factory.
   */
  public static Factory<PlaceSuggestionMapper> create(
      MembersInjector<PlaceSuggestionMapper> placeSuggestionMapperMembersInjector) {    return new PlaceSuggestionMapper_Factory(placeSuggestionMapperMembersInjector);
  }
}
