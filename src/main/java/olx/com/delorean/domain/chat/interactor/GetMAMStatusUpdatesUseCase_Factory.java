/*
 * Supplies GetMAMStatusUpdatesUseCase objects to Dagger. get() takes the thread executor,
 * post-execution thread and extras repository from its providers, builds the use case with them in
 * constructor order, then returns the members injector's result for it. create() only wraps its
 * arguments in a new factory.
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
 * Dagger factory for GetMAMStatusUpdatesUseCase. Each get() builds a new use case from the current providers.
 */
public final class GetMAMStatusUpdatesUseCase_Factory implements Factory<GetMAMStatusUpdatesUseCase> {
  /**
   * Applied to each use case after construction to fill any injected members.
   */
  private final MembersInjector<GetMAMStatusUpdatesUseCase> getMAMStatusUpdatesUseCaseMembersInjector;
  /**
   * Providers are asked again on every get(), so whether use cases share an executor or repository
   * depends on each provider.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<ExtrasRepository> extrasRepositoryProvider;

  /**
   * Only stores the providers; resolution waits until get().
   */
  public GetMAMStatusUpdatesUseCase_Factory(
      MembersInjector<GetMAMStatusUpdatesUseCase> getMAMStatusUpdatesUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ExtrasRepository> extrasRepositoryProvider) {
    this.getMAMStatusUpdatesUseCaseMembersInjector = getMAMStatusUpdatesUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.extrasRepositoryProvider = extrasRepositoryProvider;
  }

  @Override
  public GetMAMStatusUpdatesUseCase get() {
    // The argument order must follow the GetMAMStatusUpdatesUseCase constructor: thread executor,
    // post-execution thread, extras repository.
    return MembersInjectors.injectMembers(
        getMAMStatusUpdatesUseCaseMembersInjector,
        new GetMAMStatusUpdatesUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            extrasRepositoryProvider.get()));
  }

  /**
   * A static entry point that gives the same factory as the constructor, typed as Factory.
   */
  public static Factory<GetMAMStatusUpdatesUseCase> create(
      MembersInjector<GetMAMStatusUpdatesUseCase> getMAMStatusUpdatesUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ExtrasRepository> extrasRepositoryProvider) {
    return new GetMAMStatusUpdatesUseCase_Factory(
        getMAMStatusUpdatesUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        extrasRepositoryProvider);
  }
}
