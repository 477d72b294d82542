/*
 * Supplies GetConfigApiUpdatesUseCase objects to Dagger. get() takes the thread executor,
 * post-execution thread and extras repository from its providers, passes them to the constructor
 * in that order, then runs the members injector on the new use case and returns it. create() only
 * wraps its arguments in a new factory.
 */
package olx.com.delorean.domain.chat.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.chat.repository.ExtrasRepository;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;

/**
 * Dagger factory for GetConfigApiUpdatesUseCase. Each get() builds a new use case from the current providers.
 */
public final class GetConfigApiUpdatesUseCase_Factory implements Factory<GetConfigApiUpdatesUseCase> {
  /**
   * Fills any injected members of each use case after the constructor has run.
   */
  private final MembersInjector<GetConfigApiUpdatesUseCase> getConfigApiUpdatesUseCaseMembersInjector;
  /**
   * Providers are asked again on every get(), so whether use cases share an executor or repository
   * depends on the providers.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<ExtrasRepository> extrasRepositoryProvider;

  /**
   * Only stores the providers; nothing is resolved until get().
   */
  public GetConfigApiUpdatesUseCase_Factory(
      MembersInjector<GetConfigApiUpdatesUseCase> getConfigApiUpdatesUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ExtrasRepository> extrasRepositoryProvider) {
    this.getConfigApiUpdatesUseCaseMembersInjector = getConfigApiUpdatesUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.extrasRepositoryProvider = extrasRepositoryProvider;
  }

  @Override
  public GetConfigApiUpdatesUseCase get() {
    // The argument order must follow the GetConfigApiUpdatesUseCase constructor: thread executor,
    // post-execution thread, extras repository.
    return MembersInjectors.injectMembers(
        getConfigApiUpdatesUseCaseMembersInjector,
        new GetConfigApiUpdatesUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            extrasRepositoryProvider.get()));
  }

  /**
   * A static entry point that yields the same factory as the constructor, typed as Factory.
   */
  public static Factory<GetConfigApiUpdatesUseCase> create(
      MembersInjector<GetConfigApiUpdatesUseCase> getConfigApiUpdatesUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ExtrasRepository> extrasRepositoryProvider) {
    return new GetConfigApiUpdatesUseCase_Factory(
        getConfigApiUpdatesUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        extrasRepositoryProvider);
  }
}
