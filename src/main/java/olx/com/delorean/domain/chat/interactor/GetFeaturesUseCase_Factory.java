/*
 * Supplies GetFeaturesUseCase objects to Dagger. get() builds the use case from the thread
 * executor, post-execution thread and extras repository providers in constructor order, then runs
 * the members injector on it and returns the result. create() only wraps its arguments in a new
 * factory.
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
 * Dagger factory for GetFeaturesUseCase. Each get() builds a new use case from the current providers.
 */
public final class GetFeaturesUseCase_Factory implements Factory<GetFeaturesUseCase> {
  /**
   * Fills any injected members of each use case after construction.
   */
  private final MembersInjector<GetFeaturesUseCase> getFeaturesUseCaseMembersInjector;
  /**
   * Each provider is queried on every get(), so sharing of dependencies between use cases is up to
   * the providers.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<ExtrasRepository> extrasRepositoryProvider;

  /**
   * Only stores the providers; no dependency is requested here.
   */
  public GetFeaturesUseCase_Factory(
      MembersInjector<GetFeaturesUseCase> getFeaturesUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ExtrasRepository> extrasRepositoryProvider) {
    this.getFeaturesUseCaseMembersInjector = getFeaturesUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.extrasRepositoryProvider = extrasRepositoryProvider;
  }

  @Override
  public GetFeaturesUseCase get() {
    // The values must follow the GetFeaturesUseCase constructor order: thread executor,
    // post-execution thread, extras repository.
    return MembersInjectors.injectMembers(
        getFeaturesUseCaseMembersInjector,
        new GetFeaturesUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            extrasRepositoryProvider.get()));
  }

  /**
   * A static entry point equivalent to the constructor, returned as the Factory interface.
   */
  public static Factory<GetFeaturesUseCase> create(
      MembersInjector<GetFeaturesUseCase> getFeaturesUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ExtrasRepository> extrasRepositoryProvider) {
    return new GetFeaturesUseCase_Factory(
        getFeaturesUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        extrasRepositoryProvider);
  }
}
