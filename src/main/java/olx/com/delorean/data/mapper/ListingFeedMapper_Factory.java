/*
 * Builds a ListingFeedMapper on each get, asking the provider for an AdUserItemMapper at that
 * moment, then runs the stored members injector over the new mapper and returns it. Nothing is
 * cached here, so whether mappers share one item mapper depends only on what the provider returns.
 */
package olx.com.delorean.data.mapper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ListingFeedMapper_Factory implements Factory<ListingFeedMapper> {
  private final MembersInjector<ListingFeedMapper> listingFeedMapperMembersInjector;

  /**
   * Queried on every get call, not when the factory is constructed.
   */
  private final Provider<AdUserItemMapper> adUserItemMapperProvider;

  public ListingFeedMapper_Factory(MembersInjector<ListingFeedMapper> listingFeedMapperMembersInjector,
      Provider<AdUserItemMapper> adUserItemMapperProvider) {
    this.listingFeedMapperMembersInjector = listingFeedMapperMembersInjector;
    this.adUserItemMapperProvider = adUserItemMapperProvider;
  }

  @Override
  public ListingFeedMapper get() {    return MembersInjectors.injectMembers(
        listingFeedMapperMembersInjector,
        new ListingFeedMapper(adUserItemMapperProvider.get()));
  }

  public static Factory<ListingFeedMapper> create(
      MembersInjector<ListingFeedMapper> listingFeedMapperMembersInjector,
      Provider<AdUserItemMapper> adUserItemMapperProvider) {    return new ListingFeedMapper_Factory(
        listingFeedMapperMembersInjector, adUserItemMapperProvider);
  }
}
