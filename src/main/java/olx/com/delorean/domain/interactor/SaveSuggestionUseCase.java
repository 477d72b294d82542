/*
 * Saves or updates a search suggestion by calling SearchService.saveOrUpdate inside the tracked
 * use case flow, where the parent class records each execution as an interaction task. The
 * observable carries Void, so subscribers only see completion or an error.
 */
package olx.com.delorean.domain.interactor;

import io.reactivex.Observable;

import olx.com.delorean.domain.entity.search.Suggestion;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.SearchService;
import olx.com.delorean.domain.tracking.InteractionsService;

/**
 * This class is an implementation of [@link UseCase] that saves or updates a [@link Suggestion]
 */
public class SaveSuggestionUseCase extends TrackedUseCase<Void, SaveSuggestionUseCase.Params> {

    private final SearchService searchService;

    SaveSuggestionUseCase(
        ThreadExecutor threadExecutor,
        PostExecutionThread postExecutionThread,
        InteractionsService interactionsService,
        SearchService searchService) {
        super(threadExecutor, postExecutionThread, interactionsService);
        this.searchService = searchService;
    }

    @Override
    protected Observable<Void> buildUseCaseObservable(SaveSuggestionUseCase.Params params) {
        return this.searchService.saveOrUpdate(params.suggestion);
    }

    public static final class Params {

        private final Suggestion suggestion;

        /**
         * Private, so forSaveSuggestion is the only way to build parameters; the suggestion is
         * stored as passed.
         */
        private Params(Suggestion suggestion) {
            this.suggestion = suggestion;
        }

        public static Params forSaveSuggestion(Suggestion suggestion) {
            return new Params(suggestion);
        }
    }

}
