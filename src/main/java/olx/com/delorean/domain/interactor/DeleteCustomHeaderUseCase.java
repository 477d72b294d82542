/*
 * Removes a custom header through the custom headers repository as a tracked use case. It emits
 * whatever CustomHeader the repository's Observable produces.
 */
package olx.com.delorean.domain.interactor;

import io.reactivex.Observable;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.preferences.CustomHeader;
import olx.com.delorean.domain.repository.CustomHeadersRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public class DeleteCustomHeaderUseCase extends TrackedUseCase<CustomHeader, DeleteCustomHeaderUseCase.Params> {
  private final CustomHeadersRepository repository;

  DeleteCustomHeaderUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
      InteractionsService interactionsService, CustomHeadersRepository repository) {
    super(threadExecutor, postExecutionThread, interactionsService);
    this.repository = repository;
  }

  @Override protected Observable<CustomHeader> buildUseCaseObservable(Params params) {
    // The header is read from the public field and passed on unchanged. No null check is made on
    // params or on the header.
    return repository.deleteCustomHeader(params.customHeader);
  }
  
  public static class Params {
    public final CustomHeader customHeader;
  
    public Params(CustomHeader customHeader) {
      this.customHeader = customHeader;
    }
    
    /**
     * Behaves the same as the public constructor. It exists as a static factory so call sites can
     * read as Params.with(header).
     */
    public static Params with(final CustomHeader customHeader) {
      return new Params(customHeader);
    }
  }
}
