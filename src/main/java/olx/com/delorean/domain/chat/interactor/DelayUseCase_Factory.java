/*
 * Supplies DelayUseCase objects to Dagger. get() passes the thread executor, post-execution thread
 * and interactions service from its providers to the constructor in that order, then runs the
 * members injector on the result. create() only wraps its arguments in a new factory.
 */
package olx.com.delorean.domain.chat.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.tracking.InteractionsService;

/**
 * Dagger factory for DelayUseCase. Each get() builds a new use case from the current providers.
 */
public final class DelayUseCase_Factory implements Factory<DelayUseCase> {
  /**
   * Runs on each use case after construction to fill any injected members; its result is what
   * get() returns.
   */
  private final MembersInjector<DelayUseCase> delayUseCaseMembersInjector;
  /**
   * Providers are asked again on every get(), so whether two use cases share an executor depends
   * on the provider, not on this factory.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<InteractionsService> interactionsServiceProvider;

  public DelayUseCase_Factory(
      MembersInjector<DelayUseCase> delayUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider) {
    this.delayUseCaseMembersInjector = delayUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
  }

  @Override
  public DelayUseCase get() {
    // The argument order must follow the DelayUseCase constructor: thread executor, post-execution
    // thread, interactions service.
    return MembersInjectors.injectMembers(
        delayUseCaseMembersInjector,
        new DelayUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get()));
  }

  /**
   * A static entry point for wiring code that gives the same factory as the constructor.
   */
  public static Factory<DelayUseCase> create(
      MembersInjector<DelayUseCase> delayUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider) {
    return new DelayUseCase_Factory(
        delayUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider);
  }
}
