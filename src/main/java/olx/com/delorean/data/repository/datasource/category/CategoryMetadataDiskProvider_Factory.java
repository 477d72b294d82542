/*
 * Supplies CategoryMetadataDiskProvider instances to dependency injection. It holds one Provider
 * per constructor argument and, on every get(), resolves them all and builds a new provider, so
 * each call repeats the constructor's check for the disk file and may copy the asset again. create
 * is a static equivalent of the constructor.
 */
package olx.com.delorean.data.repository.datasource.category;

import dagger.internal.Factory;

import com.google.gson.Gson;

import javax.inject.Provider;

import olx.com.delorean.data.mapper.SliderMetadataMapper;
import olx.com.delorean.data.mapper.ValueGroupMetadataMapper;
import olx.com.delorean.data.mapper.ValuesMetadataMapper;
import olx.com.delorean.data.utils.DiskStorageDataSource;
import olx.com.delorean.domain.entity.Country;

public final class CategoryMetadataDiskProvider_Factory
        implements Factory<CategoryMetadataDiskProvider> {
  private final Provider<Country> countryProvider;

  private final Provider<DiskStorageDataSource> diskStorageDataSourceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SliderMetadataMapper> sliderMetadataMapperProvider;

  private final Provider<ValuesMetadataMapper> valuesMetadataMapperProvider;

  private final Provider<ValueGroupMetadataMapper> valueGroupMetadataMapperProvider;

  /**
   * Stores the providers without resolving them; the Country, and with it the target folder, is
   * only read when get() runs.
   */
  public CategoryMetadataDiskProvider_Factory(
      Provider<Country> countryProvider,
      Provider<DiskStorageDataSource> diskStorageDataSourceProvider,
      Provider<Gson> gsonProvider,
      Provider<SliderMetadataMapper> sliderMetadataMapperProvider,
      Provider<ValuesMetadataMapper> valuesMetadataMapperProvider,
      Provider<ValueGroupMetadataMapper> valueGroupMetadataMapperProvider) {
    this.countryProvider = countryProvider;
    this.diskStorageDataSourceProvider = diskStorageDataSourceProvider;
    this.gsonProvider = gsonProvider;
    this.sliderMetadataMapperProvider = sliderMetadataMapperProvider;
    this.valuesMetadataMapperProvider = valuesMetadataMapperProvider;
    this.valueGroupMetadataMapperProvider = valueGroupMetadataMapperProvider;
  }

  @Override
  public CategoryMetadataDiskProvider get() {
    // Arguments go in the constructor's order: country, disk storage, Gson, then the slider,
    // values and value-group mappers. No instance is cached here, so every call yields a separate
    // provider.
    return new CategoryMetadataDiskProvider(
        countryProvider.get(),
        diskStorageDataSourceProvider.get(),
        gsonProvider.get(),
        sliderMetadataMapperProvider.get(),
        valuesMetadataMapperProvider.get(),
        valueGroupMetadataMapperProvider.get());
  }

  /**
   * Same as calling the constructor with these providers.
   */
  public static Factory<CategoryMetadataDiskProvider> create(
      Provider<Country> countryProvider,
      Provider<DiskStorageDataSource> diskStorageDataSourceProvider,
      Provider<Gson> gsonProvider,
      Provider<SliderMetadataMapper> sliderMetadataMapperProvider,
      Provider<ValuesMetadataMapper> valuesMetadataMapperProvider,
      Provider<ValueGroupMetadataMapper> valueGroupMetadataMapperProvider) {
    return new CategoryMetadataDiskProvider_Factory(
        countryProvider,
        diskStorageDataSourceProvider,
        gsonProvider,
        sliderMetadataMapperProvider,
        valuesMetadataMapperProvider,
        valueGroupMetadataMapperProvider);
  }
}
