package olx.com.delorean.domain.interactor;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.tracking.InteractionTask;
import olx.com.delorean.domain.tracking.InteractionTaskConclusion;
import olx.com.delorean.domain.tracking.InteractionTaskType;
import olx.com.delorean.domain.tracking.InteractionsService;

/**
 * Base for use cases whose runs are reported to the InteractionsService. Each run is a
 * USECASE_WORK task named after the concrete class.
 */
public abstract class TrackedUseCase<T, P> extends UseCase<T, P> {

  private final InteractionsService interactionsService;
  private final InteractionTask useCaseWorkTask;

  /**
   * Constructor for [@link TrackedUseCase].
   *
   * @param threadExecutor    The executor which will be used to execute this use case.
   * @param postExecutionThread The thread on which the results will be published.
   * @param interactionsService The service that tracks the work of this use case.
   */
  protected TrackedUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, InteractionsService interactionsService) {
    super(threadExecutor, postExecutionThread);
    this.interactionsService = interactionsService;
    // One task object per use-case instance, reused by every execute call on it.
    useCaseWorkTask = new InteractionTask(InteractionTaskType.USECASE_WORK, getClass().getSimpleName());
  }

  @Override
  public void execute(UseCaseObserver<T> useCaseObserver, P params) {
    // The task is registered before execution starts, so an immediate completion or error removes
    // a task that already exists.
    interactionsService.addTask(useCaseWorkTask);
    TrackedUseCaseObserver<T> trackedObserver = new TrackedUseCaseObserver<>(useCaseObserver, interactionsService, useCaseWorkTask);
    super.execute(trackedObserver, params);
    // Registering the tracked observer lets dispose() cancel the running work as well.
    addDisposable(trackedObserver);
  }

  @Override
  public void dispose() {
    // ABORTED is reported only while not yet disposed, so a repeated dispose() does not remove the
    // task again.
    if (!super.isDisposed()) {
      interactionsService.removeTask(useCaseWorkTask, InteractionTaskConclusion.ABORTED);
    }
    super.dispose();
  }
}
