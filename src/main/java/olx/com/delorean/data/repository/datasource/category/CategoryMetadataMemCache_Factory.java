/*
 * Supplies CategoryMetadataMemCache instances: each get() wraps the disk provider in a new cache
 * with its own empty maps, so loaded data is only reused through the same cache instance. create
 * is a static equivalent of the constructor.
 */
package olx.com.delorean.data.repository.datasource.category;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryMetadataMemCache_Factory implements Factory<CategoryMetadataMemCache> {
  private final Provider<CategoryMetadataDiskProvider> categoryMetadataDiskProvider;

  public CategoryMetadataMemCache_Factory(
      Provider<CategoryMetadataDiskProvider> categoryMetadataDiskProvider) {
    this.categoryMetadataDiskProvider = categoryMetadataDiskProvider;
  }

  @Override
  public CategoryMetadataMemCache get() {
    return new CategoryMetadataMemCache(categoryMetadataDiskProvider.get());
  }

  public static Factory<CategoryMetadataMemCache> create(
      Provider<CategoryMetadataDiskProvider> categoryMetadataDiskProvider) {
    return new CategoryMetadataMemCache_Factory(categoryMetadataDiskProvider);
  }
}
