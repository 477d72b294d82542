/*
 * Builds EventListenerUseCase instances for Dagger. Each get() asks the three providers for a
 * thread executor, a post-execution thread and an event bus, and passes them to the constructor.
 * It then runs the members injector on the new object and returns that object. The factory holds
 * only providers and caches nothing, so every get() call yields a fresh use case. The type
 * parameter T is carried through unchanged and is fixed by whoever calls create.
 */
package olx.com.delorean.domain.interactor;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.utils.EventBus;

public final class EventListenerUseCase_Factory<T>
    implements Factory<EventListenerUseCase<T>> {
  /**
   * Applied after construction, so any injected members are set on top of what the constructor
   * already stored.
   */
  private final MembersInjector<EventListenerUseCase<T>>
      eventListenerUseCaseMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<EventBus> eventBusProvider;

  public EventListenerUseCase_Factory(
      MembersInjector<EventListenerUseCase<T>> eventListenerUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<EventBus> eventBusProvider) {
    this.eventListenerUseCaseMembersInjector = eventListenerUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public EventListenerUseCase<T> get() {
    // Java evaluates arguments left to right, so the executor provider is queried first and the
    // event bus provider last.
    return MembersInjectors.injectMembers(
        eventListenerUseCaseMembersInjector,
        new EventListenerUseCase<T>(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            eventBusProvider.get()));
  }

  /**
   * Static entry point that infers T from the injector's type; it does the same as calling the
   * constructor.
   */
  public static <T> Factory<EventListenerUseCase<T>> create(
      MembersInjector<EventListenerUseCase<T>> eventListenerUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<EventBus> eventBusProvider) {
    return new EventListenerUseCase_Factory<T>(
        eventListenerUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        eventBusProvider);
  }
}
