/*
 * Makes GetCustomHeadersUseCase instances for Dagger. Each get() resolves the thread executor,
 * post-execution thread, interactions service and custom headers repository providers, in
 * constructor order, and builds the use case through its package-private constructor. Before
 * returning the object it passes it through the members injector, so any injected members are
 * filled after the constructor runs. Only providers are stored, so the factory caches no use case,
 * and two get() calls return two distinct objects.
 */
package olx.com.delorean.domain.interactor;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.CustomHeadersRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public final class GetCustomHeadersUseCase_Factory
    implements Factory<GetCustomHeadersUseCase> {
  private final MembersInjector<GetCustomHeadersUseCase>
      getCustomHeadersUseCaseMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<InteractionsService> interactionsServiceProvider;

  /**
   * Provides the repository that each built use case reads its header list from.
   */
  private final Provider<CustomHeadersRepository> customHeadersRepositoryProvider;

  public GetCustomHeadersUseCase_Factory(
      MembersInjector<GetCustomHeadersUseCase> getCustomHeadersUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<CustomHeadersRepository> customHeadersRepositoryProvider) {
    this.getCustomHeadersUseCaseMembersInjector = getCustomHeadersUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.customHeadersRepositoryProvider = customHeadersRepositoryProvider;
  }

  @Override
  public GetCustomHeadersUseCase get() {
    // Construction comes first and member injection second, so injected members cannot be relied
    // on inside the constructor.
    return MembersInjectors.injectMembers(
        getCustomHeadersUseCaseMembersInjector,
        new GetCustomHeadersUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            customHeadersRepositoryProvider.get()));
  }

  /**
   * Static counterpart of the constructor that returns the result typed as the Factory interface.
   */
  public static Factory<GetCustomHeadersUseCase> create(
      MembersInjector<GetCustomHeadersUseCase> getCustomHeadersUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<CustomHeadersRepository> customHeadersRepositoryProvider) {
    return new GetCustomHeadersUseCase_Factory(
        getCustomHeadersUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        customHeadersRepositoryProvider);
  }
}
