/*
 * Exposes a CountryConfigurationUpdater as the UpdateCountryConfigurationService interface by
 * passing it through DataModule.bindUpdateCountryConfigurationService, resolving the updater from
 * its provider on each request.
 */
package olx.com.delorean.di.providers;

import olx.com.delorean.domain.service.UpdateCountryConfigurationService;
import olx.com.delorean.services.CountryConfigurationUpdater;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UpdateCountryConfigurationServiceFactory implements Factory {
  private final DataModule module;

  private final Provider<CountryConfigurationUpdater> configurationService;

  public UpdateCountryConfigurationServiceFactory(DataModule module,
      Provider<CountryConfigurationUpdater> configurationService) {
    // Null providers are caught here only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert configurationService != null;
    this.configurationService = configurationService;
  }

  @Override
  public Object get() {
    return createUpdateCountryConfigurationService();
  }

  public UpdateCountryConfigurationService createUpdateCountryConfigurationService() {
    return Preconditions.checkNotNull(
        module.bindUpdateCountryConfigurationService(configurationService.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the instance typed as Factory<UpdateCountryConfigurationService>.
   */
  public static Factory<UpdateCountryConfigurationService> create(DataModule module,
      Provider<CountryConfigurationUpdater> configurationService) {
    return new UpdateCountryConfigurationServiceFactory(module, configurationService);
  }

}
