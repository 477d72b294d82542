/*
 * Builds a FilterFieldFactory for Dagger from three providers, resolving the metadata repository,
 * the categorization repository and the Context on every get().
 */
package olx.com.delorean.search.filter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import olx.com.delorean.domain.repository.CategorizationRepository;
import olx.com.delorean.domain.repository.CategoryMetadataRepository;

public final class FilterFieldFactory_Factory implements Factory<FilterFieldFactory> {
  private final Provider<CategoryMetadataRepository> metadataRepositoryProvider;

  private final Provider<CategorizationRepository> categorizationRepositoryProvider;

  private final Provider<Context> contextProvider;

  public FilterFieldFactory_Factory(
      Provider<CategoryMetadataRepository> metadataRepositoryProvider,
      Provider<CategorizationRepository> categorizationRepositoryProvider,
      Provider<Context> contextProvider) {
    // Runs only with assertions enabled; a null provider otherwise surfaces as a
    // NullPointerException in get().
    assert metadataRepositoryProvider != null;
    this.metadataRepositoryProvider = metadataRepositoryProvider;
    assert categorizationRepositoryProvider != null;
    this.categorizationRepositoryProvider = categorizationRepositoryProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public FilterFieldFactory get() {
    // Nothing is cached, so each get() yields a new FilterFieldFactory and reads the nested_filter
    // string again. Arguments follow the constructor's parameter order.
    return new FilterFieldFactory(
        metadataRepositoryProvider.get(), categorizationRepositoryProvider.get(), contextProvider.get());
  }

  /**
   * Static factory method that hands the three providers, in the same order, to the constructor.
   */
  public static Factory<FilterFieldFactory> create(
      Provider<CategoryMetadataRepository> metadataRepositoryProvider,
      Provider<CategorizationRepository> categorizationRepositoryProvider,
      Provider<Context> contextProvider) {
    return new FilterFieldFactory_Factory(
        metadataRepositoryProvider, categorizationRepositoryProvider, contextProvider);
  }
}
