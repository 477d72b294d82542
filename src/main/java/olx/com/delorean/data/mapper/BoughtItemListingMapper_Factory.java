/*
 * Creates a new BoughtItemListingMapper on each get call, runs the stored members injector over it
 * and returns that same instance. The static create method builds the factory from the injector.
 */
package olx.com.delorean.data.mapper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BoughtItemListingMapper_Factory
    implements Factory<BoughtItemListingMapper> {
  private final MembersInjector<BoughtItemListingMapper>
      boughtItemListingMapperMembersInjector;

  public BoughtItemListingMapper_Factory(
      MembersInjector<BoughtItemListingMapper> boughtItemListingMapperMembersInjector) {
    this.boughtItemListingMapperMembersInjector = boughtItemListingMapperMembersInjector;
  }

  @Override
  public BoughtItemListingMapper get() {    return MembersInjectors.injectMembers(
        boughtItemListingMapperMembersInjector,
        new BoughtItemListingMapper());
  }
  /**
   * Static entry point that does the same as calling the constructor.
   */
  public static Factory<BoughtItemListingMapper> create(
      MembersInjector<BoughtItemListingMapper> boughtItemListingMapperMembersInjector) {    return new BoughtItemListingMapper_Factory(
        boughtItemListingMapperMembersInjector);
  }
}
