/*
 * Supplies ETagRepository by passing an EtagDeviceStorage from its provider to
 * DataModule.bindETagRepository on every get().
 */
package olx.com.delorean.di.providers;

import olx.com.delorean.data.repository.datasource.etag.EtagDeviceStorage;
import olx.com.delorean.domain.repository.ETagRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ETagRepositoryFactory implements Factory<ETagRepository> {
  private final DataModule module;

  private final Provider<EtagDeviceStorage> etagStorageProvider;

  public ETagRepositoryFactory(DataModule module, Provider<EtagDeviceStorage> etagStorageProvider) {
    // The null checks here are Java asserts and have no effect when assertions are disabled.
    assert module != null;
    this.module = module;
    assert etagStorageProvider != null;
    this.etagStorageProvider = etagStorageProvider;
  }

  @Override public ETagRepository get() {
    // Each call re-queries the storage provider. A null return from the module becomes a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.bindETagRepository(etagStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ETagRepository> create(
      DataModule module, Provider<EtagDeviceStorage> etagStorageProvider) {
    return new ETagRepositoryFactory(module, etagStorageProvider);
  }
}
