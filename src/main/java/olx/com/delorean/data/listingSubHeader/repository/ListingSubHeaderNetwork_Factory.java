/*
 * Dagger factory that builds a new ListingSubHeaderNetwork on every get call. The client is pulled
 * from its provider at that moment, not when the factory is created, so each network instance
 * receives whatever the provider hands out then.
 */
package olx.com.delorean.data.listingSubHeader.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import olx.com.delorean.data.listingSubHeader.contract.ListingSubHeaderClient;

public final class ListingSubHeaderNetwork_Factory implements Factory<ListingSubHeaderNetwork> {
  private final Provider<ListingSubHeaderClient> listingSubHeaderClientProvider;

  public ListingSubHeaderNetwork_Factory(
      Provider<ListingSubHeaderClient> listingSubHeaderClientProvider) {
    this.listingSubHeaderClientProvider = listingSubHeaderClientProvider;
  }

  @Override
  public ListingSubHeaderNetwork get() {
    return new ListingSubHeaderNetwork(listingSubHeaderClientProvider.get());
  }

  /**
   * Static wiring entry point; it does the same as calling the constructor directly.
   */
  public static Factory<ListingSubHeaderNetwork> create(
      Provider<ListingSubHeaderClient> listingSubHeaderClientProvider) {
    return new ListingSubHeaderNetwork_Factory(listingSubHeaderClientProvider);
  }
}
