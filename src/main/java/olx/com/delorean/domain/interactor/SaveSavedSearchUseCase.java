/*
 * Saves or updates a saved search by calling SearchService.saveOrUpdate inside the tracked use
 * case flow, where the parent class records each execution as an interaction task. The observable
 * carries Void, so subscribers learn only whether the call completed or failed.
 */
package olx.com.delorean.domain.interactor;

import io.reactivex.Observable;

import olx.com.delorean.domain.entity.search.SavedSearch;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.SearchService;
import olx.com.delorean.domain.tracking.InteractionsService;

/**
 * This class is an implementation of [@link UseCase] that saves or updates a [@link SavedSearch]
 */
public class SaveSavedSearchUseCase extends TrackedUseCase<Void, SaveSavedSearchUseCase.Params> {

    private final SearchService searchService;

    SaveSavedSearchUseCase(
        ThreadExecutor threadExecutor,
        PostExecutionThread postExecutionThread,
        InteractionsService interactionsService,
        SearchService searchService) {
        super(threadExecutor, postExecutionThread, interactionsService);
        this.searchService = searchService;
    }

    @Override
    protected Observable<Void> buildUseCaseObservable(Params params) {
        return this.searchService.saveOrUpdate(params.savedSearch);
    }

    public static final class Params {

        private final SavedSearch savedSearch;

        /**
         * Private, so forSaveSS is the only way to create parameters for this use case.
         */
        private Params(SavedSearch savedSearch) {
            this.savedSearch = savedSearch;
        }

        public static Params forSaveSS(SavedSearch savedSearch) {
            return new Params(savedSearch);
        }
    }
}
