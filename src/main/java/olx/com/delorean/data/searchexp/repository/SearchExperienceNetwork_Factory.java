/*
 * Dagger factory for SearchExperienceNetwork. It keeps nine providers, one for each constructor
 * parameter, and on each get() calls every provider once and passes the results to the constructor
 * in parameter order. Building the network this way leaves the choice of each dependency to the
 * providers given to the constructor or to create, and this class adds no logic of its own.
 */
package olx.com.delorean.data.searchexp.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import olx.com.delorean.data.searchexp.contract.SearchExperienceApi;
import olx.com.delorean.data.searchexp.mapper.SearchExperienceApiHomeQueryMapper;
import olx.com.delorean.data.searchexp.mapper.SearchExperienceApiSearchQueryMapper;
import olx.com.delorean.domain.repository.DateResourcesRepository;
import olx.com.delorean.domain.repository.FavouritesRepository;
import olx.com.delorean.domain.repository.TrackingContextRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.searchexp.repository.SearchExperienceContextRepository;
import olx.com.delorean.domain.service.ABTestService;

public final class SearchExperienceNetwork_Factory implements Factory<SearchExperienceNetwork> {
  private final Provider<SearchExperienceApi> searchExperienceApiProvider;

  private final Provider<SearchExperienceApiHomeQueryMapper> homeQueryMapperProvider;

  private final Provider<SearchExperienceApiSearchQueryMapper> searchQueryMapperProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<FavouritesRepository> favouritesRepositoryProvider;

  /**
   * The network reads filters and location from this repository's instance and may call setSorting
   * on it. For those reads and writes to match what the screens use, this provider must yield the
   * same instance that holds their search state.
   */
  private final Provider<SearchExperienceContextRepository>
      searchExperienceContextRepositoryProvider;

  private final Provider<DateResourcesRepository> dateResourcesRepositoryProvider;

  private final Provider<TrackingContextRepository> trackingContextRepositoryProvider;

  private final Provider<ABTestService> abTestServiceProvider;

  /**
   * Only stores the providers. No provider is called until get(), so dependencies are resolved
   * each time a network is built.
   */
  public SearchExperienceNetwork_Factory(
      Provider<SearchExperienceApi> searchExperienceApiProvider,
      Provider<SearchExperienceApiHomeQueryMapper> homeQueryMapperProvider,
      Provider<SearchExperienceApiSearchQueryMapper> searchQueryMapperProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<FavouritesRepository> favouritesRepositoryProvider,
      Provider<SearchExperienceContextRepository> searchExperienceContextRepositoryProvider,
      Provider<DateResourcesRepository> dateResourcesRepositoryProvider,
      Provider<TrackingContextRepository> trackingContextRepositoryProvider,
      Provider<ABTestService> abTestServiceProvider) {
    this.searchExperienceApiProvider = searchExperienceApiProvider;
    this.homeQueryMapperProvider = homeQueryMapperProvider;
    this.searchQueryMapperProvider = searchQueryMapperProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.favouritesRepositoryProvider = favouritesRepositoryProvider;
    this.searchExperienceContextRepositoryProvider = searchExperienceContextRepositoryProvider;
    this.dateResourcesRepositoryProvider = dateResourcesRepositoryProvider;
    this.trackingContextRepositoryProvider = trackingContextRepositoryProvider;
    this.abTestServiceProvider = abTestServiceProvider;
  }

  /**
   * Each call builds a new network from whatever the providers return at that moment. All nine
   * parameter types differ, so passing the arguments in the wrong order would not compile.
   */
  @Override
  public SearchExperienceNetwork get() {
    return new SearchExperienceNetwork(
        searchExperienceApiProvider.get(),
        homeQueryMapperProvider.get(),
        searchQueryMapperProvider.get(),
        trackingServiceProvider.get(),
        favouritesRepositoryProvider.get(),
        searchExperienceContextRepositoryProvider.get(),
        dateResourcesRepositoryProvider.get(),
        trackingContextRepositoryProvider.get(),
        abTestServiceProvider.get());
  }

  /**
   * Static helper that does the same as the constructor and returns the result as the Factory
   * interface.
   */
  public static Factory<SearchExperienceNetwork> create(
      Provider<SearchExperienceApi> searchExperienceApiProvider,
      Provider<SearchExperienceApiHomeQueryMapper> homeQueryMapperProvider,
      Provider<SearchExperienceApiSearchQueryMapper> searchQueryMapperProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<FavouritesRepository> favouritesRepositoryProvider,
      Provider<SearchExperienceContextRepository> searchExperienceContextRepositoryProvider,
      Provider<DateResourcesRepository> dateResourcesRepositoryProvider,
      Provider<TrackingContextRepository> trackingContextRepositoryProvider,
      Provider<ABTestService> abTestServiceProvider) {
    return new SearchExperienceNetwork_Factory(
        searchExperienceApiProvider,
        homeQueryMapperProvider,
        searchQueryMapperProvider,
        trackingServiceProvider,
        favouritesRepositoryProvider,
        searchExperienceContextRepositoryProvider,
        dateResourcesRepositoryProvider,
        trackingContextRepositoryProvider,
        abTestServiceProvider);
  }
}
