/*
 * Dagger factory that builds a new PlaceNetwork on each get from the place mapper, suggestion
 * mapper and client providers.
 */
package olx.com.delorean.data.repository.datasource.place;

import dagger.internal.Factory;

import javax.inject.Provider;

import olx.com.delorean.data.mapper.PlaceMapper;
import olx.com.delorean.data.mapper.PlaceSuggestionMapper;
import olx.com.delorean.data.net.PlaceClient;

public final class PlaceNetwork_Factory implements Factory<PlaceNetwork> {
  private final Provider<PlaceMapper> placeMapperProvider;

  private final Provider<PlaceSuggestionMapper> placeSuggestionMapperProvider;

  private final Provider<PlaceClient> placeClientProvider;

  public PlaceNetwork_Factory(
      Provider<PlaceMapper> placeMapperProvider,
      Provider<PlaceSuggestionMapper> placeSuggestionMapperProvider,
      Provider<PlaceClient> placeClientProvider) {
    this.placeMapperProvider = placeMapperProvider;
    this.placeSuggestionMapperProvider = placeSuggestionMapperProvider;
    this.placeClientProvider = placeClientProvider;
  }

  @Override
  public PlaceNetwork get() {
    // Providers are read in constructor argument order and called once per build, so their own
    // scoping decides whether the mappers and client are shared between instances.
    return new PlaceNetwork(
        placeMapperProvider.get(),
        placeSuggestionMapperProvider.get(),
        placeClientProvider.get());
  }

  /**
   * Static entry point; it only wraps the three providers in a new factory.
   */
  public static Factory<PlaceNetwork> create(
      Provider<PlaceMapper> placeMapperProvider,
      Provider<PlaceSuggestionMapper> placeSuggestionMapperProvider,
      Provider<PlaceClient> placeClientProvider) {
    return new PlaceNetwork_Factory(
        placeMapperProvider, placeSuggestionMapperProvider, placeClientProvider);
  }
}
