/*
 * Supplies a CustomHeadersRepository by taking a CustomHeadersDeviceStorage from its provider and
 * passing it to the module's bindCustomHeadersRepository. The module and the storage provider are
 * fixed when the factory is built, either directly or through create. After that, get() gets the
 * storage and binds it on every call.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import olx.com.delorean.data.repository.datasource.preferences.CustomHeadersDeviceStorage;
import olx.com.delorean.domain.repository.CustomHeadersRepository;

public final class CustomHeadersRepositoryProvider implements Factory<CustomHeadersRepository> {
  private final AppModule2 module;

  private final Provider<CustomHeadersDeviceStorage> customHeadersDeviceStorageProvider;

  public CustomHeadersRepositoryProvider(AppModule2 module,
      Provider<CustomHeadersDeviceStorage> customHeadersDeviceStorageProvider) {
    assert module != null;
    this.module = module;
    assert customHeadersDeviceStorageProvider != null;
    this.customHeadersDeviceStorageProvider = customHeadersDeviceStorageProvider;
  }

  /**
   * If bindCustomHeadersRepository returns null, checkNotNull throws a NullPointerException
   * carrying the message below instead of returning it.
   */
  @Override public CustomHeadersRepository get() {
    return Preconditions.checkNotNull(
        module.bindCustomHeadersRepository(customHeadersDeviceStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CustomHeadersRepository> create(AppModule2 module,
      Provider<CustomHeadersDeviceStorage> customHeadersDeviceStorageProvider) {
    return new CustomHeadersRepositoryProvider(module, customHeadersDeviceStorageProvider);
  }
}
