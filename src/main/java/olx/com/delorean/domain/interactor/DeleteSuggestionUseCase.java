/*
 * Deletes a search suggestion through the search service as a tracked use case. The Observable
 * carries Void, and RxJava 2 does not allow null items. Subscribers therefore see only completion
 * or an error, never an emitted value.
 */
package olx.com.delorean.domain.interactor;

import io.reactivex.Observable;

import olx.com.delorean.domain.entity.search.Suggestion;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.SearchService;
import olx.com.delorean.domain.tracking.InteractionsService;

public class DeleteSuggestionUseCase extends TrackedUseCase<Void, DeleteSuggestionUseCase.Params> {

  private final SearchService searchService;

  DeleteSuggestionUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
      InteractionsService interactionsService, SearchService searchService) {
    super(threadExecutor, postExecutionThread, interactionsService);
    this.searchService = searchService;
  }

  @Override protected Observable<Void> buildUseCaseObservable(DeleteSuggestionUseCase.Params params) {
    // The suggestion is handed over as it is, with no null check on params or on the suggestion.
    return searchService.delete(params.suggestion);
  }

  public static final class Params {

    private final Suggestion suggestion;

    /**
     * The constructor is private, so Params can only be made through forDeleteSuggestion.
     */
    private Params(Suggestion suggestion) {
      this.suggestion = suggestion;
    }

    public static Params forDeleteSuggestion(Suggestion suggestion) {
      return new Params(suggestion);
    }
  }
}
