/*
 * Assembles a SearchRepository from ten dependencies, each held behind its own provider: an
 * autocomplete service, four mappers, saved-search storage, the search-experience context and
 * categorization repositories, an Android Context and place device storage. The constructor stores
 * the providers. get resolves every one of them on each call, in a fixed order, before passing
 * them to SearchServiceModule.createSearchServiceImpl. Field names do not always match parameter
 * names; for example, the AutocompleteSuggestionMapper provider arrives as optionsMapperProvider
 * and is kept in optionsProvider. A null repository from the module is rejected with a
 * NullPointerException.
 */
package olx.com.delorean.di.providers;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import olx.com.delorean.data.repository.datasource.place.PlaceDeviceStorage;
import olx.com.delorean.domain.repository.AutocompleteService;
import olx.com.delorean.domain.repository.CategorizationRepository;
import olx.com.delorean.domain.searchexp.repository.SearchExperienceContextRepository;
import olx.com.delorean.mapping.search.AutocompleteSuggestionMapper;
import olx.com.delorean.mapping.search.SavedSearchMapper;
import olx.com.delorean.mapping.search.SearchCategoryMapper;
import olx.com.delorean.mapping.search.SuggestionMapper;
import olx.com.delorean.repository.search.SearchRepository;
import olx.com.delorean.services.savedsearch.SavedSearchStorage;

public final class SearchServiceImplFactory implements Factory<SearchRepository> {
    private final SearchServiceModule module;

    /**
     * Yields the AutocompleteService, the first argument to createSearchServiceImpl.
     */
    private final Provider<AutocompleteService> autocompleteServiceProvider;

    /**
     * Holds the AutocompleteSuggestionMapper provider given as optionsMapperProvider; its value is
     * passed second.
     */
    private final Provider<AutocompleteSuggestionMapper> optionsProvider;

    /**
     * Holds the SuggestionMapper provider given as suggestionsMapperProvider; its value is passed
     * third.
     */
    private final Provider<SuggestionMapper> suggestionsProvider;

    /**
     * Holds the SavedSearchMapper provider given as historyMapperProvider; its value is passed
     * fourth.
     */
    private final Provider<SavedSearchMapper> historyProvider;

    /**
     * Holds the SearchCategoryMapper provider given as recentsMapperProvider; its value is passed
     * fifth, ahead of the storage.
     */
    private final Provider<SearchCategoryMapper> recentsProvider;

    /**
     * Supplies SavedSearchStorage, passed sixth.
     */
    private final Provider<SavedSearchStorage> settingsProvider;

    /**
     * Supplies the SearchExperienceContextRepository, the seventh argument.
     */
    private final Provider<SearchExperienceContextRepository> searchExperienceContextRepositoryProvider;

    /**
     * Supplies the CategorizationRepository, the eighth argument.
     */
    private final Provider<CategorizationRepository> categorizationRepositoryProvider;

    /**
     * Provider of the Android Context, passed ninth.
     */
    private final Provider<Context> contextProvider;
    /**
     * Provider of PlaceDeviceStorage, resolved last in get.
     */
    private final Provider<PlaceDeviceStorage> placeDeviceStorageProvider;

    public SearchServiceImplFactory(SearchServiceModule module,
                                    Provider<AutocompleteService> autocompleteServiceProvider,
                                    Provider<AutocompleteSuggestionMapper> optionsMapperProvider,
                                    Provider<SuggestionMapper> suggestionsMapperProvider,
                                    Provider<SavedSearchMapper> historyMapperProvider,
                                    Provider<SearchCategoryMapper> recentsMapperProvider,
                                    Provider<SavedSearchStorage> settingsProvider,
                                    Provider<SearchExperienceContextRepository> searchExperienceContextRepositoryProvider,
                                    Provider<CategorizationRepository> categorizationRepositoryProvider,
                                    Provider<Context> contextProvider,
                                    Provider<PlaceDeviceStorage> placeDeviceStorageProvider) {
        // These assertions are evaluated only when assertions are enabled. With them off, any null
        // argument is stored, and the failure appears as a NullPointerException when get calls
        // that provider.
        assert module != null;
        this.module = module;
        assert autocompleteServiceProvider != null;
        this.autocompleteServiceProvider = autocompleteServiceProvider;
        assert optionsMapperProvider != null;
        this.optionsProvider = optionsMapperProvider;
        assert suggestionsMapperProvider != null;
        this.suggestionsProvider = suggestionsMapperProvider;
        assert historyMapperProvider != null;
        this.historyProvider = historyMapperProvider;
        assert recentsMapperProvider != null;
        this.recentsProvider = recentsMapperProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert searchExperienceContextRepositoryProvider != null;
        this.searchExperienceContextRepositoryProvider = searchExperienceContextRepositoryProvider;
        assert categorizationRepositoryProvider != null;
        this.categorizationRepositoryProvider = categorizationRepositoryProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert placeDeviceStorageProvider != null;
        this.placeDeviceStorageProvider = placeDeviceStorageProvider;
    }

    @Override
    public SearchRepository get() {
        // The ten provider calls run left to right, so a provider that throws stops the later ones
        // and the module method is never reached. Each get call repeats all ten lookups, so a
        // provider that creates new objects yields a new set every time.
        return Preconditions.checkNotNull(
                module.createSearchServiceImpl(autocompleteServiceProvider.get(), optionsProvider.get(),
                        suggestionsProvider.get(), historyProvider.get(), recentsProvider.get(),
                        settingsProvider.get(), searchExperienceContextRepositoryProvider.get(),
                        categorizationRepositoryProvider.get(), contextProvider.get(), placeDeviceStorageProvider.get()
                ),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Takes the same eleven arguments as the constructor, in the same order, and adds nothing
     * else.
     */
    public static Factory<SearchRepository> create(SearchServiceModule module,
                                                   Provider<AutocompleteService> autocompleteServiceProvider,
                                                   Provider<AutocompleteSuggestionMapper> optionsMapperProvider,
                                                   Provider<SuggestionMapper> suggestionsMapperProvider,
                                                   Provider<SavedSearchMapper> historyMapperProvider,
                                                   Provider<SearchCategoryMapper> recentsMapperProvider,
                                                   Provider<SavedSearchStorage> settingsProvider,
                                                   Provider<SearchExperienceContextRepository> searchExperienceContextRepositoryProvider,
                                                   Provider<CategorizationRepository> categorizationRepositoryProvider,
                                                   Provider<Context> contextProvider,
                                                   Provider<PlaceDeviceStorage> placeDeviceStorageProvider) {
        return new SearchServiceImplFactory(module, autocompleteServiceProvider, optionsMapperProvider,
                suggestionsMapperProvider, historyMapperProvider, recentsMapperProvider,
                settingsProvider, searchExperienceContextRepositoryProvider,
                categorizationRepositoryProvider, contextProvider, placeDeviceStorageProvider);
    }
}
