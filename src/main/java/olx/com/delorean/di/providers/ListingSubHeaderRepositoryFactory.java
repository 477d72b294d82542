/*
 * Supplies ListingSubHeaderRepository by passing a ListingSubHeaderNetwork from its provider to
 * DataModule.bindListingSubHeaderRepository on each get().
 */
package olx.com.delorean.di.providers;

import olx.com.delorean.data.listingSubHeader.repository.ListingSubHeaderNetwork;
import olx.com.delorean.domain.listingSubHeader.repository.ListingSubHeaderRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListingSubHeaderRepositoryFactory implements Factory<ListingSubHeaderRepository> {
  private final DataModule module;

  private final Provider<ListingSubHeaderNetwork> listingSubHeaderNetworkProvider;

  public ListingSubHeaderRepositoryFactory(
      DataModule module, Provider<ListingSubHeaderNetwork> listingSubHeaderNetworkProvider) {
    // The asserts take effect only when assertions are enabled. Otherwise a null module or
    // provider is stored, and the NullPointerException appears in get().
    assert module != null;
    this.module = module;
    assert listingSubHeaderNetworkProvider != null;
    this.listingSubHeaderNetworkProvider = listingSubHeaderNetworkProvider;
  }

  @Override public ListingSubHeaderRepository get() {
    // The provider is queried on each call, and no repository is kept here. A null return is
    // rejected with a NullPointerException and the message below.
    return Preconditions.checkNotNull(
        module.bindListingSubHeaderRepository(listingSubHeaderNetworkProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ListingSubHeaderRepository> create(
      DataModule module, Provider<ListingSubHeaderNetwork> listingSubHeaderNetworkProvider) {
    return new ListingSubHeaderRepositoryFactory(module, listingSubHeaderNetworkProvider);
  }
}
