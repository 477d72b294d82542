/*
 * Dagger factory that builds ImageDataProvider instances from four injected providers: the
 * resource resolver, the disk storage source, Gson and Country.
 */
package olx.com.delorean.data.repository.datasource.category;

import dagger.internal.Factory;

import com.google.gson.Gson;

import javax.inject.Provider;

import olx.com.delorean.data.utils.DiskStorageDataSource;
import olx.com.delorean.data.utils.DynamicResourceResolver;
import olx.com.delorean.domain.entity.Country;

public final class ImageDataProvider_Factory implements Factory<ImageDataProvider> {
  /**
   * Providers are held instead of values, so each dependency is only resolved when get() runs.
   */
  private final Provider<DynamicResourceResolver> dynamicResourceResolverProvider;

  private final Provider<DiskStorageDataSource> diskStorageDataSourceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Country> countryProvider;

  public ImageDataProvider_Factory(
      Provider<DynamicResourceResolver> dynamicResourceResolverProvider,
      Provider<DiskStorageDataSource> diskStorageDataSourceProvider,
      Provider<Gson> gsonProvider,
      Provider<Country> countryProvider) {
    this.dynamicResourceResolverProvider = dynamicResourceResolverProvider;
    this.diskStorageDataSourceProvider = diskStorageDataSourceProvider;
    this.gsonProvider = gsonProvider;
    this.countryProvider = countryProvider;
  }

  @Override
  public ImageDataProvider get() {
    // Each get() builds a new ImageDataProvider and calls every provider's get() at that moment,
    // in constructor order. Whether the same dependency instances are reused across calls is up to
    // those providers.
    return new ImageDataProvider(
        dynamicResourceResolverProvider.get(),
        diskStorageDataSourceProvider.get(),
        gsonProvider.get(),
        countryProvider.get());
  }

  /**
   * Static helper with the same effect as the constructor; the providers are only stored here and
   * are not called until get().
   */
  public static Factory<ImageDataProvider> create(
      Provider<DynamicResourceResolver> dynamicResourceResolverProvider,
      Provider<DiskStorageDataSource> diskStorageDataSourceProvider,
      Provider<Gson> gsonProvider,
      Provider<Country> countryProvider) {
    return new ImageDataProvider_Factory(
        dynamicResourceResolverProvider,
        diskStorageDataSourceProvider,
        gsonProvider,
        countryProvider);
  }
}
