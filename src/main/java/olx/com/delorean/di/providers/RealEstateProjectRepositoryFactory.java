/*
 * Supplies a RealEstateProjectRepository by handing a RealEstateProjectNetwork from its provider
 * to DataModule.bindRealEstateProjectRepository and checking that the module does not return null.
 */
package olx.com.delorean.di.providers;

import olx.com.delorean.data.realEstateProjects.repository.RealEstateProjectNetwork;
import olx.com.delorean.domain.realEstateProjects.repository.RealEstateProjectRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RealEstateProjectRepositoryFactory implements Factory {
  private final DataModule module;

  private final Provider<RealEstateProjectNetwork> network;

  public RealEstateProjectRepositoryFactory(DataModule module,
      Provider<RealEstateProjectNetwork> network) {
    assert module != null;
    this.module = module;
    assert network != null;
    this.network = network;
  }

  @Override
  public Object get() {
    return createRealEstateProjectRepository();
  }

  public RealEstateProjectRepository createRealEstateProjectRepository() {
    return Preconditions.checkNotNull(
        module.bindRealEstateProjectRepository(network.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the instance typed as Factory<RealEstateProjectRepository>; the constructor's asserts
   * still apply.
   */
  public static Factory<RealEstateProjectRepository> create(DataModule module,
      Provider<RealEstateProjectNetwork> network) {
    return new RealEstateProjectRepositoryFactory(module, network);
  }

}
