/*
 * Builds an AutocompleteService by handing seven dependencies to
 * DataModule.createAutocompleteService: an AutocompleteContract, a PlaceClient, the Country, a
 * LocationSuggestionMapper, a PlaceDescriptionMapper2, a PlaceMapper and a PlaceDeviceStorage.
 * Each get() resolves all seven providers again. The factory stores only its module and provider
 * references, and their positions in the constructor and in create must match, because position is
 * what links them.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Preconditions;
import olx.com.delorean.data.mapper.PlaceMapper;
import olx.com.delorean.data.net.AutocompleteContract;
import olx.com.delorean.data.net.PlaceClient;
import olx.com.delorean.data.repository.datasource.place.PlaceDeviceStorage;
import olx.com.delorean.domain.entity.Country;
import olx.com.delorean.domain.repository.AutocompleteService;
import olx.com.delorean.mapping.search.LocationSuggestionMapper;
import olx.com.delorean.mapping.search.PlaceDescriptionMapper2;

public final class AutocompleteServiceFactory implements dagger.internal.Factory<AutocompleteService> {
  private final DataModule module;

  private final javax.inject.Provider<AutocompleteContract> autocompleteContractProvider;

  private final javax.inject.Provider<PlaceClient> placeClientProvider;

  private final javax.inject.Provider<Country> countryProvider;

  /**
   * locationProvider supplies a LocationSuggestionMapper and placeSearchProvider supplies a
   * PlaceDescriptionMapper2. The module receives them in that order, right after the Country.
   */
  private final javax.inject.Provider<LocationSuggestionMapper> locationProvider;

  private final javax.inject.Provider<PlaceDescriptionMapper2> placeSearchProvider;

  private final javax.inject.Provider<PlaceMapper> placeMapperProvider;

  private final javax.inject.Provider<PlaceDeviceStorage> placeDeviceStorageProvider;

  public AutocompleteServiceFactory(DataModule module,
      javax.inject.Provider<AutocompleteContract> autocompleteContractProvider,
      javax.inject.Provider<PlaceClient> placeClientProvider, javax.inject.Provider<Country> countryProvider,
      javax.inject.Provider<LocationSuggestionMapper> locationProvider,
      javax.inject.Provider<PlaceDescriptionMapper2> placeSearchProvider,
      javax.inject.Provider<PlaceMapper> placeMapperProvider,
      javax.inject.Provider<PlaceDeviceStorage> placeDeviceStorageProvider) {
    // These asserts fire only when assertions are enabled at runtime. Otherwise a null provider
    // passes through, and the NullPointerException appears on the first get().
    assert module != null;
    this.module = module;
    assert autocompleteContractProvider != null;
    this.autocompleteContractProvider = autocompleteContractProvider;
    assert placeClientProvider != null;
    this.placeClientProvider = placeClientProvider;
    assert countryProvider != null;
    this.countryProvider = countryProvider;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
    assert placeSearchProvider != null;
    this.placeSearchProvider = placeSearchProvider;
    assert placeMapperProvider != null;
    this.placeMapperProvider = placeMapperProvider;
    assert placeDeviceStorageProvider != null;
    this.placeDeviceStorageProvider = placeDeviceStorageProvider;
  }

  @Override
  public AutocompleteService get()  {
    // Providers are resolved left to right, contract first and device storage last, so an
    // exception from one provider stops the later ones from being queried. A null service from the
    // module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.createAutocompleteService(autocompleteContractProvider.get(),
            placeClientProvider.get(), countryProvider.get(), locationProvider.get(),
            placeSearchProvider.get(), placeMapperProvider.get(), placeDeviceStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor, with the same parameter order. Its Factory return type
   * hides the concrete class from callers.
   */
  public static dagger.internal.Factory<AutocompleteService> create(DataModule module,
      javax.inject.Provider<AutocompleteContract> autocompleteContractProvider,
      javax.inject.Provider<PlaceClient> placeClientProvider,
      javax.inject.Provider<Country> countryProvider,
      javax.inject.Provider<LocationSuggestionMapper> locationProvider,
      javax.inject.Provider<PlaceDescriptionMapper2> placeSearchProvider,
      javax.inject.Provider<PlaceMapper> placeMapperProvider,
      javax.inject.Provider<PlaceDeviceStorage> placeDeviceStorageProvider) {
    return new AutocompleteServiceFactory(module, autocompleteContractProvider, placeClientProvider,
        countryProvider, locationProvider, placeSearchProvider, placeMapperProvider,
        placeDeviceStorageProvider);
  }
}
