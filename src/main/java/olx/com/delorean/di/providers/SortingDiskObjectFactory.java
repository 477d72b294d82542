/*
 * Builds the SortingDiskObject. Each get() collects disk storage, the Country and a Gson instance
 * from their providers. DomainModule.createSortingDiskObject then constructs a new
 * SortingDiskObject from that country's ISO code, so every get() produces a fresh object.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.google.gson.Gson;
import javax.inject.Provider;
import olx.com.delorean.data.repository.datasource.sorting.SortingDiskObject;
import olx.com.delorean.data.utils.DiskStorageDataSource;
import olx.com.delorean.domain.entity.Country;

public final class SortingDiskObjectFactory implements Factory<SortingDiskObject> {
  private final DomainModule module;

  private final Provider<DiskStorageDataSource> diskStorageProvider;

  private final Provider<Country> countryProvider;

  private final Provider<Gson> gsonProvider;

  public SortingDiskObjectFactory(
      DomainModule module,
      Provider<DiskStorageDataSource> diskStorageProvider,
      Provider<Country> countryProvider,
      Provider<Gson> gsonProvider) {
    assert module != null;
    this.module = module;
    assert diskStorageProvider != null;
    this.diskStorageProvider = diskStorageProvider;
    assert countryProvider != null;
    this.countryProvider = countryProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SortingDiskObject get() {
    // Arguments are fetched from the providers in declaration order. A null Country from
    // countryProvider fails inside createSortingDiskObject when its ISO code is read.
    return Preconditions.checkNotNull(
        module.createSortingDiskObject(
            diskStorageProvider.get(), countryProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart to the constructor, taking the same arguments in the same order.
   */
  public static Factory<SortingDiskObject> create(
      DomainModule module,
      Provider<DiskStorageDataSource> diskStorageProvider,
      Provider<Country> countryProvider,
      Provider<Gson> gsonProvider) {
    return new SortingDiskObjectFactory(
        module, diskStorageProvider, countryProvider, gsonProvider);
  }
}
