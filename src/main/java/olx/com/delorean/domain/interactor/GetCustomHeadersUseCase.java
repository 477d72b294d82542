/*
 * Loads the list of custom headers from its repository and hands the tracking collaborators to
 * TrackedUseCase. The use case takes no input, so its parameter type is Void.
 */
package olx.com.delorean.domain.interactor;

import io.reactivex.Observable;

import java.util.List;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.preferences.CustomHeader;
import olx.com.delorean.domain.repository.CustomHeadersRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public class GetCustomHeadersUseCase extends TrackedUseCase<List<CustomHeader>, Void> {

  private final CustomHeadersRepository repository;

  GetCustomHeadersUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      InteractionsService service, CustomHeadersRepository repository) {
    super(threadExecutor, postExecutionThread, service);
    this.repository = repository;
  }

  /**
   * The argument is ignored, so callers can pass null; the repository's observable is returned
   * without transformation.
   */
  @Override protected Observable<List<CustomHeader>> buildUseCaseObservable(Void unused) {
    return this.repository.getCustomHeaders();
  }
}
