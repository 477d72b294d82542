/*
 * Dagger factory that builds a RealEstateProjectListingNetwork from a provided
 * RealEstateProjectClient.
 */
package olx.com.delorean.data.realEstateProjects.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import olx.com.delorean.data.realEstateProjects.contract.RealEstateProjectClient;

public final class RealEstateProjectListingNetwork_Factory implements Factory<RealEstateProjectListingNetwork> {
  private final Provider<RealEstateProjectClient> realEstateProjectClientProvider;

  public RealEstateProjectListingNetwork_Factory(Provider<RealEstateProjectClient> realEstateProjectClientProvider) {
    this.realEstateProjectClientProvider = realEstateProjectClientProvider;
  }

  @Override
  public RealEstateProjectListingNetwork get() {
    // The provider is queried on each get, and each call constructs a new network instance, so
    // instances never share projectsData.
    return new RealEstateProjectListingNetwork(realEstateProjectClientProvider.get());
  }

  /**
   * Static entry point that wraps the given client provider in a new factory.
   */
  public static Factory<RealEstateProjectListingNetwork> create(Provider<RealEstateProjectClient> realEstateProjectClientProvider) {
    return new RealEstateProjectListingNetwork_Factory(realEstateProjectClientProvider);
  }
}
