/*
 * Dagger factory that builds FilterConfigurationRepository from providers for its context,
 * categorization repository and filter field factory. It asks each provider for a value on every
 * get() and caches nothing itself, so any scoping comes from the providers.
 */
package olx.com.delorean.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import olx.com.delorean.domain.repository.CategorizationRepository;
import olx.com.delorean.search.filter.FilterFieldFactory;

public final class FilterConfigurationRepository_Factory implements Factory<FilterConfigurationRepository> {
    private final Provider<Context> contextProvider;

    private final Provider<CategorizationRepository> categorizationRepositoryProvider;

    private final Provider<FilterFieldFactory> filterFieldFactoryProvider;

    public FilterConfigurationRepository_Factory(
            Provider<Context> contextProvider,
            Provider<CategorizationRepository> categorizationRepositoryProvider,
            Provider<FilterFieldFactory> filterFieldFactoryProvider) {
        this.contextProvider = contextProvider;
        this.categorizationRepositoryProvider = categorizationRepositoryProvider;
        this.filterFieldFactoryProvider = filterFieldFactoryProvider;
    }

    @Override
    public FilterConfigurationRepository get() {
        // Each call makes a new repository, and so a new, empty landing cache.
        return new FilterConfigurationRepository(
                contextProvider.get(),
                categorizationRepositoryProvider.get(),
                filterFieldFactoryProvider.get());
    }

    /**
     * Static entry point that behaves the same as calling the constructor with these providers.
     */
    public static Factory<FilterConfigurationRepository> create(
            Provider<Context> contextProvider,
            Provider<CategorizationRepository> categorizationRepositoryProvider,
            Provider<FilterFieldFactory> filterFieldFactoryProvider) {
        return new FilterConfigurationRepository_Factory(
                contextProvider,
                categorizationRepositoryProvider,
                filterFieldFactoryProvider);
    }
}
