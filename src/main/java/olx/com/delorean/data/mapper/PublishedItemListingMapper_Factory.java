/*
 * Dagger factory that yields a freshly constructed PublishedItemListingMapper on every get call,
 * after its members injector has run over the new instance.
 */
package olx.com.delorean.data.mapper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PublishedItemListingMapper_Factory
    implements Factory<PublishedItemListingMapper> {
  private final MembersInjector<PublishedItemListingMapper>
      publishedItemListingMapperMembersInjector;

  public PublishedItemListingMapper_Factory(
      MembersInjector<PublishedItemListingMapper> publishedItemListingMapperMembersInjector) {
    this.publishedItemListingMapperMembersInjector = publishedItemListingMapperMembersInjector;
  }

  /**
   * Each call constructs a new mapper, so no state is shared between mappers obtained from this
   * factory.
   */
  @Override
  public PublishedItemListingMapper get() {    return MembersInjectors.injectMembers(
        publishedItemListingMapperMembersInjector,
        new PublishedItemListingMapper());
  }

  /**
   * Static wiring entry point; equivalent to calling the constructor with the same injector.
   */
  public static Factory<PublishedItemListingMapper> create(
      MembersInjector<PublishedItemListingMapper> publishedItemListingMapperMembersInjector) {    return new PublishedItemListingMapper_Factory(
        publishedItemListingMapperMembersInjector);
  }
}
