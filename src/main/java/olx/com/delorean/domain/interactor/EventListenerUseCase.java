/*
 * Turns events of a given class on the event bus into an Observable. It extends UseCase directly
 * and is built from only the two executors and the bus, taking no interactions service.
 */
package olx.com.delorean.domain.interactor;

import io.reactivex.Observable;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.utils.EventBus;

public class EventListenerUseCase<T> extends UseCase<T, Class<T>> {

  private final EventBus eventBus;

  EventListenerUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, EventBus eventBus) {
    super(threadExecutor, postExecutionThread);
    this.eventBus = eventBus;
  }

  /**
   * The parameter is the event Class itself. Params is an inner, non-static class, so creating one
   * needs an existing EventListenerUseCase instance.
   */
  @Override protected Observable<T> buildUseCaseObservable(Class<T> t) {
    return eventBus.getEventsObservable(t);
  }

  public final class Params {
    private final Class<T> aClass;

    public Params(Class<T> aClass) {
      this.aClass = aClass;
    }
  }
}
