/*
 * Produces the FilterRepository. Each get() pulls a Context, a CategorizationRepository and a
 * FilterFieldFactory from their providers, in that order. It passes them to
 * DomainModule.createFilterRepository, which wraps them in a new FilterConfigurationRepository. A
 * null result throws NullPointerException carrying the given message.
 */
package olx.com.delorean.di.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import olx.com.delorean.domain.repository.CategorizationRepository;
import olx.com.delorean.domain.repository.FilterRepository;
import olx.com.delorean.search.filter.FilterFieldFactory;

public final class FilterRepositoryFactory implements Factory<FilterRepository> {
  private final DomainModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CategorizationRepository> categorizationProvider;

  private final Provider<FilterFieldFactory> filterConfigProvider;

  public FilterRepositoryFactory(
      DomainModule module,
      Provider<Context> contextProvider,
      Provider<CategorizationRepository> categorizationProvider,
      Provider<FilterFieldFactory> filterConfigProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert categorizationProvider != null;
    this.categorizationProvider = categorizationProvider;
    assert filterConfigProvider != null;
    this.filterConfigProvider = filterConfigProvider;
  }

  @Override
  public FilterRepository get() {
    // The module method constructs with new, so every call to get() yields a distinct
    // FilterConfigurationRepository instance.
    return Preconditions.checkNotNull(
        module.createFilterRepository(
            contextProvider.get(), categorizationProvider.get(), filterConfigProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor; it returns the instance typed as
   * Factory<FilterRepository>.
   */
  public static Factory<FilterRepository> create(
      DomainModule module,
      Provider<Context> contextProvider,
      Provider<CategorizationRepository> categorizationProvider,
      Provider<FilterFieldFactory> filterConfigProvider) {
    return new FilterRepositoryFactory(
        module, contextProvider, categorizationProvider, filterConfigProvider);
  }
}
