/*
 * Supplies AdsNetwork instances to dependency injection. It keeps one Provider for each of the
 * seven constructor arguments and, each time get() is called, asks every provider for a value and
 * passes them to a new AdsNetwork in the constructor's parameter order. create is a static
 * shortcut to the constructor, so callers can obtain the factory without calling new.
 */
package olx.com.delorean.data.repository.datasource.ad;

import dagger.internal.Factory;

import javax.inject.Provider;

import olx.com.delorean.data.mapper.BoughtItemListingMapper;
import olx.com.delorean.data.mapper.ListingFeedMapper;
import olx.com.delorean.data.mapper.PlaceMapper;
import olx.com.delorean.data.mapper.PublishedItemListingMapper;
import olx.com.delorean.data.net.AdsClient;
import olx.com.delorean.domain.repository.CategorizationRepository;
import olx.com.delorean.domain.repository.UserSessionRepository;

public final class AdsNetwork_Factory implements Factory<AdsNetwork> {
  private final Provider<AdsClient> adsClientProvider;

  private final Provider<PublishedItemListingMapper> publishedItemListingMapperProvider;

  private final Provider<ListingFeedMapper> listingFeedMapperProvider;

  private final Provider<BoughtItemListingMapper> boughtItemListingMapperProvider;

  private final Provider<CategorizationRepository> categorizationRepositoryProvider;

  private final Provider<PlaceMapper> placeMapperProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  /**
   * Only stores the providers; none is asked for a value here, so dependencies are resolved
   * lazily, once per get() call.
   */
  public AdsNetwork_Factory(
      Provider<AdsClient> adsClientProvider,
      Provider<PublishedItemListingMapper> publishedItemListingMapperProvider,
      Provider<ListingFeedMapper> listingFeedMapperProvider,
      Provider<BoughtItemListingMapper> boughtItemListingMapperProvider,
      Provider<CategorizationRepository> categorizationRepositoryProvider,
      Provider<PlaceMapper> placeMapperProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider) {
    this.adsClientProvider = adsClientProvider;
    this.publishedItemListingMapperProvider = publishedItemListingMapperProvider;
    this.listingFeedMapperProvider = listingFeedMapperProvider;
    this.boughtItemListingMapperProvider = boughtItemListingMapperProvider;
    this.categorizationRepositoryProvider = categorizationRepositoryProvider;
    this.placeMapperProvider = placeMapperProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
  }

  @Override
  public AdsNetwork get() {
    // Builds a fresh AdsNetwork on every call with no caching of its own; whether collaborators
    // are shared depends on what each provider returns. Arguments follow the constructor's order:
    // client, the published, feed and bought mappers, categorization repository, place mapper,
    // then session repository.
    return new AdsNetwork(
        adsClientProvider.get(),
        publishedItemListingMapperProvider.get(),
        listingFeedMapperProvider.get(),
        boughtItemListingMapperProvider.get(),
        categorizationRepositoryProvider.get(),
        placeMapperProvider.get(),
        userSessionRepositoryProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same providers.
   */
  public static Factory<AdsNetwork> create(
      Provider<AdsClient> adsClientProvider,
      Provider<PublishedItemListingMapper> publishedItemListingMapperProvider,
      Provider<ListingFeedMapper> listingFeedMapperProvider,
      Provider<BoughtItemListingMapper> boughtItemListingMapperProvider,
      Provider<CategorizationRepository> categorizationRepositoryProvider,
      Provider<PlaceMapper> placeMapperProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider) {
    return new AdsNetwork_Factory(
        adsClientProvider,
        publishedItemListingMapperProvider,
        listingFeedMapperProvider,
        boughtItemListingMapperProvider,
        categorizationRepositoryProvider,
        placeMapperProvider,
        userSessionRepositoryProvider);
  }
}
