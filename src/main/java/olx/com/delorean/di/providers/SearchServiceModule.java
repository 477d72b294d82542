/*
 * Holds the two methods behind the search wiring: createSearchServiceImpl builds a
 * SearchRepository from its inputs, and bindSearchService exposes that repository as a
 * SearchService. SearchServiceImplFactory calls the first and SearchServiceFactory the second. The
 * class keeps no state, and both methods are package-private, so only this package can reach them.
 */
package olx.com.delorean.di.providers;

import android.content.Context;

import olx.com.delorean.data.repository.datasource.place.PlaceDeviceStorage;
import olx.com.delorean.domain.repository.AutocompleteService;
import olx.com.delorean.domain.repository.CategorizationRepository;
import olx.com.delorean.domain.repository.SearchService;
import olx.com.delorean.domain.searchexp.repository.SearchExperienceContextRepository;
import olx.com.delorean.mapping.search.AutocompleteSuggestionMapper;
import olx.com.delorean.mapping.search.SavedSearchMapper;
import olx.com.delorean.mapping.search.SearchCategoryMapper;
import olx.com.delorean.mapping.search.SuggestionMapper;
import olx.com.delorean.repository.search.SearchRepository;
import olx.com.delorean.services.savedsearch.SavedSearchStorage;

public class SearchServiceModule {

    SearchRepository createSearchServiceImpl(AutocompleteService autocompleteService,
                                                       AutocompleteSuggestionMapper optionsMapper,
                                                       SuggestionMapper suggestionsMapper,
                                                       SavedSearchMapper historyMapper,
                                                       SearchCategoryMapper recentsMapper,
                                                       SavedSearchStorage settings,
                                                       SearchExperienceContextRepository searchExperienceContextRepository,
                                                       CategorizationRepository categorizationRepository,
                                                       Context context,
                                                       PlaceDeviceStorage placeDeviceStorage) {

        // The SearchRepository constructor takes settings before recentsMapper, the reverse of
        // this method's own parameter order. Keep the two matched to that constructor whenever
        // either list changes.
        return new SearchRepository(autocompleteService, optionsMapper, suggestionsMapper, historyMapper,
                settings, recentsMapper, searchExperienceContextRepository,
                categorizationRepository, context);
    }

    /**
     * Returns its argument unchanged; a SearchRepository already is a SearchService, so no wrapper
     * is made.
     */
    SearchService bindSearchService(SearchRepository searchService) {
        return searchService;
    }
}
