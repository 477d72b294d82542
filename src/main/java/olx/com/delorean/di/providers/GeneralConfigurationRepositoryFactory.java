/*
 * Binds GeneralConfigurationRepository by handing the GeneralConfigurationNetwork from its
 * provider to DataModule.bindGeneralConfigurationRepository, so code that asks for the repository
 * receives whatever that module method returns.
 */
package olx.com.delorean.di.providers;

import olx.com.delorean.data.repository.datasource.GeneralConfigurationNetwork;
import olx.com.delorean.domain.repository.GeneralConfigurationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GeneralConfigurationRepositoryFactory implements Factory<GeneralConfigurationRepository> {
  private final DataModule module;
  private final Provider<GeneralConfigurationNetwork> generalConfigurationNetworkProvider;

  /**
   * The module and provider must be non-null, and assert enforces this only when assertions are
   * on.
   */
  public GeneralConfigurationRepositoryFactory(DataModule module, Provider<GeneralConfigurationNetwork> generalConfigurationNetworkProvider) {
    assert module != null;
    this.module = module;
    assert generalConfigurationNetworkProvider != null;
    this.generalConfigurationNetworkProvider = generalConfigurationNetworkProvider;
  }

  @Override
  public GeneralConfigurationRepository get() {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message instead of handing null to the caller.
    return Preconditions.checkNotNull(module.bindGeneralConfigurationRepository(generalConfigurationNetworkProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor; it returns the Factory interface.
   */
  public static Factory<GeneralConfigurationRepository> create(DataModule module, Provider<GeneralConfigurationNetwork> generalConfigurationNetworkProvider) {
    return new GeneralConfigurationRepositoryFactory(module, generalConfigurationNetworkProvider);
  }
}
