/*
 * Fetches search suggestions for a typed term as a tracked use case, emitting the location query
 * paired with the suggestion list. The search service also holds session state: building the
 * observable records the user input, setSuggestions hands it the suggestions on screen, and the
 * getters read that state and the service's version strings back.
 */
package olx.com.delorean.domain.interactor;

import io.reactivex.Observable;

import java.util.List;

import olx.com.delorean.domain.entity.autocomplete.LocationQuery;
import olx.com.delorean.domain.entity.search.Suggestion;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.SearchService;
import olx.com.delorean.domain.tracking.InteractionsService;
import olx.com.delorean.domain.utils.Pair;

public class AutocompleteSuggestionUseCase
        extends TrackedUseCase<Pair<LocationQuery, List<Suggestion>>, AutocompleteSuggestionUseCase.Params> {

    private final SearchService searchService;

    AutocompleteSuggestionUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                  InteractionsService interactionsService, SearchService searchService) {
        super(threadExecutor, postExecutionThread, interactionsService);
        this.searchService = searchService;
    }

    @Override
    protected Observable<Pair<LocationQuery, List<Suggestion>>> buildUseCaseObservable(Params params) {
        // Records the term on the service before the request is created, so getUserInput()
        // reflects the latest term even before any suggestions arrive.
        searchService.setUserInput(params.searchTerm);
        return searchService.getSuggestions(params.searchTerm, params.sessionLong);
    }

    /**
     * Delegates to the service; pairs with getVisibleSuggestions(), which reads back through the
     * same service instance.
     */
    public void setSuggestions(List<Suggestion> suggestions) {
        searchService.setVisibleSuggestions(suggestions);
    }

    public String getBackendVersion() {
        return searchService.getBackendVersion();
    }

    public String getFrontendVersion() {
        return searchService.getFrontendVersion();
    }

    public List<Suggestion> getVisibleSuggestions() {
         return searchService.getVisibleSuggestions();
    }

    public String getUserInput() {
        return searchService.getUserInput();
    }

    /**
     * Created only through forAutocomplete(); sessionLong goes to the service untouched alongside
     * the search term.
     */
    public static final class Params {

        private final String searchTerm;

        private final String sessionLong;

        private Params(String searchTerm, String sessionLong) {
            this.searchTerm = searchTerm;
            this.sessionLong = sessionLong;
        }

        public static Params forAutocomplete(String searchTerm, String sessionLong) {
            return new Params(searchTerm, sessionLong);
        }
    }
}
