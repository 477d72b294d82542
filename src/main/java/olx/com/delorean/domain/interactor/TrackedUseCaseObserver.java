/*
 * Wraps a use case observer so that the end of a stream also closes an interaction task. Every
 * event goes to the wrapped observer first; after that, completion removes the task as SUCCESS and
 * an error removes it as FAILED. TrackedUseCase creates one of these for each execute() call.
 */
package olx.com.delorean.domain.interactor;

import olx.com.delorean.domain.tracking.InteractionTask;
import olx.com.delorean.domain.tracking.InteractionTaskConclusion;
import olx.com.delorean.domain.tracking.InteractionsService;

public class TrackedUseCaseObserver<T> extends UseCaseObserver<T> {

  private final UseCaseObserver wrappedObserver;
  private final InteractionsService interactionsService;
  private final InteractionTask useCaseWorkTask;

  public TrackedUseCaseObserver(UseCaseObserver wrappedObserver, InteractionsService interactionsService, InteractionTask useCaseWorkTask) {
    this.wrappedObserver = wrappedObserver;
    this.interactionsService = interactionsService;
    this.useCaseWorkTask = useCaseWorkTask;
  }

  @Override
  public void onNext(T t) {
    // Items pass through unchanged, and the task stays open until a terminal event arrives.
    wrappedObserver.onNext(t);
  }

  @Override
  public void onComplete() {
    wrappedObserver.onComplete();
    interactionsService.removeTask(useCaseWorkTask, InteractionTaskConclusion.SUCCESS);
  }

  @Override
  public void onError(Throwable e) {
    wrappedObserver.onError(e);
    interactionsService.removeTask(useCaseWorkTask, InteractionTaskConclusion.FAILED);
  }
}
