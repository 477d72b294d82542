/*
 * Supplies a FeatureToggleService by passing a FeatureToggleDeviceStorage, taken from its
 * provider, to the module's bindFeatureToggleService. Consumers see only the service interface.
 * Each get() gets the storage again and then asks the module, so this class keeps no instance of
 * its own.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import olx.com.delorean.data.repository.datasource.FeatureToggleDeviceStorage;
import olx.com.delorean.domain.repository.FeatureToggleService;

public final class FeatureToggleServiceProvider implements Factory<FeatureToggleService> {
  private final AppModule2 module;

  private final Provider<FeatureToggleDeviceStorage> featureToggleDeviceStorageProvider;

  public FeatureToggleServiceProvider(AppModule2 module,
      Provider<FeatureToggleDeviceStorage> featureToggleDeviceStorageProvider) {
    assert module != null;
    this.module = module;
    assert featureToggleDeviceStorageProvider != null;
    this.featureToggleDeviceStorageProvider = featureToggleDeviceStorageProvider;
  }

  /**
   * If the module returns null, checkNotNull throws a NullPointerException carrying the message
   * below, so injection sites always get a service.
   */
  @Override public FeatureToggleService get() {
    return Preconditions.checkNotNull(
        module.bindFeatureToggleService(featureToggleDeviceStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeatureToggleService> create(AppModule2 module,
      Provider<FeatureToggleDeviceStorage> featureToggleDeviceStorageProvider) {
    return new FeatureToggleServiceProvider(module, featureToggleDeviceStorageProvider);
  }
}
