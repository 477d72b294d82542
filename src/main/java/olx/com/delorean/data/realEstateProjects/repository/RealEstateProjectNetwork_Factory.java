/*
 * Dagger factory that creates RealEstateProjectNetwork instances, each with a client taken from
 * the injected provider.
 */
package olx.com.delorean.data.realEstateProjects.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import olx.com.delorean.data.realEstateProjects.contract.RealEstateProjectClient;

public final class RealEstateProjectNetwork_Factory implements Factory<RealEstateProjectNetwork> {
  private final Provider<RealEstateProjectClient> realEstateProjectClientProvider;

  public RealEstateProjectNetwork_Factory(Provider<RealEstateProjectClient> realEstateProjectClientProvider) {
    this.realEstateProjectClientProvider = realEstateProjectClientProvider;
  }

  @Override
  public RealEstateProjectNetwork get() {
    // Each get creates a new instance, so each one keeps its own cached project data, filled only
    // by its own getRealEstateProjectData call.
    return new RealEstateProjectNetwork(realEstateProjectClientProvider.get());
  }

  public static Factory<RealEstateProjectNetwork> create(Provider<RealEstateProjectClient> realEstateProjectClientProvider) {
    return new RealEstateProjectNetwork_Factory(realEstateProjectClientProvider);
  }
}
