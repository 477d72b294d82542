/*
 * Exposes the search service's subcategory list as a tracked use case, and forwards two further
 * calls to the same service. The list comes from the Observable built in buildUseCaseObservable.
 * The suggestion and version calls go straight to the service when they are invoked and do not
 * pass through that Observable.
 */
package olx.com.delorean.domain.interactor;

import io.reactivex.Observable;

import java.util.List;

import olx.com.delorean.domain.entity.search.SearchCategory;
import olx.com.delorean.domain.entity.search.Suggestion;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.SearchService;
import olx.com.delorean.domain.tracking.InteractionsService;

public class CategorySearchUseCase extends TrackedUseCase<List<SearchCategory>, Void> {
  private final SearchService searchService;

  CategorySearchUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, InteractionsService interactionsService,
      SearchService searchService) {
    super(threadExecutor, postExecutionThread, interactionsService);
    this.searchService = searchService;
  }

  /**
   * The Void parameter can only hold null, so callers pass null and it is ignored. The service's
   * Observable is returned unchanged, with nothing added here.
   */
  @Override protected Observable<List<SearchCategory>> buildUseCaseObservable(Void aVoid) {
    return this.searchService.getSubcategories();
  }

  public void setSuggestions(List<Suggestion> suggestions) {
    searchService.setVisibleSuggestions(suggestions);
  }

  public String getVersion() {
    return searchService.getVersion();
  }
}
