/*
 * Supplies a RealEstateProjectListingRepository by passing a RealEstateProjectListingNetwork,
 * fetched from its provider at request time, to DataModule.bindRealEstateProjectListingRepository.
 */
package olx.com.delorean.di.providers;

import olx.com.delorean.data.realEstateProjects.repository.RealEstateProjectListingNetwork;
import olx.com.delorean.domain.realEstateProjects.repository.RealEstateProjectListingRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RealEstateProjectListingRepositoryFactory implements Factory {
  private final DataModule module;

  private final Provider<RealEstateProjectListingNetwork> network;

  /**
   * Both arguments must be non-null, but the asserts check this only when assertions are enabled.
   */
  public RealEstateProjectListingRepositoryFactory(DataModule module,
      Provider<RealEstateProjectListingNetwork> network) {
    assert module != null;
    this.module = module;
    assert network != null;
    this.network = network;
  }

  @Override
  public Object get() {
    return createRealEstateProjectListingRepository();
  }

  public RealEstateProjectListingRepository createRealEstateProjectListingRepository() {
    return Preconditions.checkNotNull(
        module.bindRealEstateProjectListingRepository(network.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RealEstateProjectListingRepository> create(DataModule module,
      Provider<RealEstateProjectListingNetwork> network) {
    return new RealEstateProjectListingRepositoryFactory(module, network);
  }

}
