/*
 * Saves a custom header through the custom headers repository as a tracked use case. The
 * TrackedUseCase parent adds and removes an interaction task around each execution, and this class
 * only supplies the observable that emits the repository's update response.
 */
package olx.com.delorean.domain.interactor;

import io.reactivex.Observable;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.preferences.CustomHeader;
import olx.com.delorean.domain.preferences.CustomHeaderUpdateResponse;
import olx.com.delorean.domain.repository.CustomHeadersRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public class SaveCustomHeaderUseCase extends TrackedUseCase<CustomHeaderUpdateResponse, SaveCustomHeaderUseCase.Params> {

  private final CustomHeadersRepository repository;

  /**
   * Package-private, so only code in this package, such as its Dagger factory, can construct it.
   */
  SaveCustomHeaderUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                          InteractionsService interactionsService,
                          CustomHeadersRepository repository) {
    super(threadExecutor, postExecutionThread, interactionsService);
    this.repository = repository;
  }

  @Override
  protected Observable<CustomHeaderUpdateResponse> buildUseCaseObservable(Params params) {
    return repository.saveCustomHeader(params.customHeader);
  }

  public static class Params {
    public final CustomHeader customHeader;

    public Params(CustomHeader customHeader) {
      this.customHeader = customHeader;
    }

    /**
     * Static shorthand for the public constructor; the header is stored exactly as given, null
     * included.
     */
    public static Params with(CustomHeader customHeader) {
      return new Params(customHeader);
    }
  }
}
