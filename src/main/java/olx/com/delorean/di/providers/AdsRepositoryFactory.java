/*
 * Supplies an AdsRepository on demand. It pulls an AdsNetwork from its provider and hands it to
 * DataModule.bindAdsRepository, and a null result from the module fails with a
 * NullPointerException.
 */
package olx.com.delorean.di.providers;

import olx.com.delorean.data.repository.datasource.ad.AdsNetwork;
import olx.com.delorean.domain.repository.AdsRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdsRepositoryFactory implements Factory {
  private final DataModule module;

  private final Provider<AdsNetwork> network;

  public AdsRepositoryFactory(DataModule module, Provider<AdsNetwork> network) {
    assert module != null;
    this.module = module;
    assert network != null;
    this.network = network;
  }

  @Override
  public Object get() {
    return createAdsRepository();
  }

  /**
   * Each call fetches the network again from its provider, so whether repeated calls share one
   * instance depends on that provider and the module.
   */
  public AdsRepository createAdsRepository() {
    return Preconditions.checkNotNull(
        module.bindAdsRepository(network.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AdsRepository> create(DataModule module,
      Provider<AdsNetwork> network) {
    return new AdsRepositoryFactory(module, network);
  }

}
