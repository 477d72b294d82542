/*
 * Exposes the in-memory category metadata cache as the CategoryMetadataRepository binding. On each
 * get() it takes a CategoryMetadataMemCache from cacheProvider and hands it to DomainModule, which
 * returns that same object typed as the repository. A null result throws NullPointerException with
 * the given message.
 */
package olx.com.delorean.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import olx.com.delorean.data.repository.datasource.category.CategoryMetadataMemCache;
import olx.com.delorean.domain.repository.CategoryMetadataRepository;

public final class CategoryMetadataRepositoryFactory implements Factory<CategoryMetadataRepository> {
  private final DomainModule module;

  private final Provider<CategoryMetadataMemCache> cacheProvider;

  public CategoryMetadataRepositoryFactory(
      DomainModule module, Provider<CategoryMetadataMemCache> cacheProvider) {
    assert module != null;
    this.module = module;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public CategoryMetadataRepository get() {
    // The factory keeps no instance of its own, so whether repeated get() calls share one cache
    // depends only on how cacheProvider is scoped.
    return Preconditions.checkNotNull(
        module.provideCategoryMetadataRepository(cacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CategoryMetadataRepository> create(
      DomainModule module, Provider<CategoryMetadataMemCache> cacheProvider) {
    return new CategoryMetadataRepositoryFactory(module, cacheProvider);
  }
}
