/*
 * Builds CountryConfigurationUpdater instances for Dagger. It holds one Provider per constructor
 * argument, and each time get() is called it asks every provider for a value and passes them in
 * the constructor's order. The static createFactory is a shorthand for the constructor. No
 * instance is cached, so each get() yields a separate updater with its own preferences handle.
 */
package olx.com.delorean.services;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import olx.com.delorean.data.net.CategoryMetadataClient;
import olx.com.delorean.data.net.SortingClient;
import olx.com.delorean.data.repository.datasource.category.CategoryMetadataDiskProvider;
import olx.com.delorean.data.repository.datasource.sorting.SortingDiskObject;
import olx.com.delorean.domain.categories.UpdateCategories;
import olx.com.delorean.domain.dynamicForm.interactor.DynamicFormGetConfigurationUseCase;
import olx.com.delorean.domain.interactor.GetCountriesUseCase;
import olx.com.delorean.domain.interactor.GetGeneralConfigurationUseCase;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.repository.ETagRepository;

public final class CountryConfigurationUpdaterFactory implements Factory<CountryConfigurationUpdater> {
    /**
     * One provider per updater dependency. Each is queried only inside get(), not at construction,
     * so looking up the dependencies is put off until an updater is built.
     */
    private final Provider<Context> contextProvider;
    private final Provider<CategoryMetadataClient> categoryMetadataClientProvider;
    private final Provider<CategoryMetadataDiskProvider> categoryMetadataDiskProviderProvider;
    private final Provider<UpdateCategories> updateCategoriesProvider;
    private final Provider<ETagRepository> etagRepositoryProvider;
    private final Provider<CountryRepository> countryRepositoryProvider;
    private final Provider<SortingClient> sortingClientProvider;
    private final Provider<SortingDiskObject> sortingDiskObjectProvider;
    private final Provider<GetCountriesUseCase> getCountriesUseCaseProvider;
    private final Provider<GetGeneralConfigurationUseCase> getGeneralConfigurationUseCaseProvider;
    private final Provider<DynamicFormGetConfigurationUseCase> dynamicFormConfigurationUseCaseProvider;

    public CountryConfigurationUpdaterFactory(Provider<Context> contextProvider, Provider<CategoryMetadataClient> categoryMetadataClientProvider,
                                              Provider<CategoryMetadataDiskProvider> categoryMetadataDiskProviderProvider,
                                              Provider<UpdateCategories> updateCategoriesProvider,
                                              Provider<ETagRepository> etagRepositoryProvider,
                                              Provider<CountryRepository> countryRepositoryProvider,
                                              Provider<SortingClient> sortingClientProvider,
                                              Provider<SortingDiskObject> sortingDiskObjectProvider,
                                              Provider<GetCountriesUseCase> getCountriesUseCaseProvider,
                                              Provider<GetGeneralConfigurationUseCase> getGeneralConfigurationUseCaseProvider,
                                              Provider<DynamicFormGetConfigurationUseCase>
                                                      dynamicFormConfigurationUseCaseProvider) {

        // These null checks run only when Java assertions are enabled. Otherwise a null provider
        // goes unnoticed until get() calls it and throws NullPointerException.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert categoryMetadataClientProvider != null;
        this.categoryMetadataClientProvider = categoryMetadataClientProvider;
        assert categoryMetadataDiskProviderProvider != null;
        this.categoryMetadataDiskProviderProvider = categoryMetadataDiskProviderProvider;
        assert updateCategoriesProvider != null;
        this.updateCategoriesProvider = updateCategoriesProvider;
        assert etagRepositoryProvider != null;
        this.etagRepositoryProvider = etagRepositoryProvider;
        assert countryRepositoryProvider != null;
        this.countryRepositoryProvider = countryRepositoryProvider;
        assert sortingClientProvider != null;
        this.sortingClientProvider = sortingClientProvider;
        assert sortingDiskObjectProvider != null;
        this.sortingDiskObjectProvider = sortingDiskObjectProvider;
        assert getCountriesUseCaseProvider != null;
        this.getCountriesUseCaseProvider = getCountriesUseCaseProvider;
        assert getGeneralConfigurationUseCaseProvider != null;
        this.getGeneralConfigurationUseCaseProvider = getGeneralConfigurationUseCaseProvider;
        assert dynamicFormConfigurationUseCaseProvider != null;
        this.dynamicFormConfigurationUseCaseProvider = dynamicFormConfigurationUseCaseProvider;
    }

    @Override
    public CountryConfigurationUpdater get() {
        // The argument order follows the updater's constructor: context, metadata client, metadata
        // disk provider, category updater, etag repository, country repository, sorting client,
        // sorting disk object, then the countries, general-configuration and dynamic-form use
        // cases. Every parameter has a distinct type, so a wrong order fails to compile.
        return new CountryConfigurationUpdater(
                contextProvider.get(), categoryMetadataClientProvider.get(),
                categoryMetadataDiskProviderProvider.get(), updateCategoriesProvider.get(),
                etagRepositoryProvider.get(), countryRepositoryProvider.get(),
                sortingClientProvider.get(), sortingDiskObjectProvider.get(),
                getCountriesUseCaseProvider.get(),
                getGeneralConfigurationUseCaseProvider.get(),
                dynamicFormConfigurationUseCaseProvider.get());
    }

    /**
     * A static entry point that returns the interface type, so callers depend only on
     * Factory<CountryConfigurationUpdater>. It adds no checks beyond the constructor's.
     */
    public static Factory<CountryConfigurationUpdater> createFactory(
            Provider<Context> contextProvider,
            Provider<CategoryMetadataClient> categoryMetadataClientProvider,
            Provider<CategoryMetadataDiskProvider> categoryMetadataDiskProviderProvider,
            Provider<UpdateCategories> updateCategoriesProvider,
            Provider<ETagRepository> etagRepositoryProvider,
            Provider<CountryRepository> countryRepositoryProvider,
            Provider<SortingClient> sortingClientProvider,
            Provider<SortingDiskObject> sortingDiskObjectProvider,
            Provider<GetCountriesUseCase> getCountriesUseCaseProvider,
            Provider<GetGeneralConfigurationUseCase> getGeneralConfigurationUseCaseProvider,
            Provider<DynamicFormGetConfigurationUseCase>
                    dynamicFormConfigurationUseCaseProvider) {
        // The Context provider comes first, matching the parameter order of both constructors.
        return new CountryConfigurationUpdaterFactory(
                contextProvider,
                categoryMetadataClientProvider, categoryMetadataDiskProviderProvider, updateCategoriesProvider, etagRepositoryProvider,
                countryRepositoryProvider, sortingClientProvider, sortingDiskObjectProvider,
                getCountriesUseCaseProvider, getGeneralConfigurationUseCaseProvider,
                dynamicFormConfigurationUseCaseProvider);
    }
}
