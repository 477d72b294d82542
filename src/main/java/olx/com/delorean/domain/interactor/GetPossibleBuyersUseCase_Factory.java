/*
 * Dagger factory for GetPossibleBuyersUseCase. Its get() takes a thread executor, a post-execution
 * thread, an interactions service and an ads repository from their providers and builds the use
 * case with them in that order. The members injector is applied to the new object before it is
 * returned. The static create method constructs the factory from the same five arguments.
 */
package olx.com.delorean.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.AdsRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public final class GetPossibleBuyersUseCase_Factory implements Factory<GetPossibleBuyersUseCase> {
  /**
   * Applied after construction, so anything it injects is not available inside the use case
   * constructor.
   */
  private final MembersInjector<GetPossibleBuyersUseCase> getPossibleBuyersUseCaseMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<InteractionsService> interactionsServiceProvider;

  private final Provider<AdsRepository> adsRepositoryProvider;

  public GetPossibleBuyersUseCase_Factory(
      MembersInjector<GetPossibleBuyersUseCase> getPossibleBuyersUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<AdsRepository> adsRepositoryProvider) {
    this.getPossibleBuyersUseCaseMembersInjector = getPossibleBuyersUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.adsRepositoryProvider = adsRepositoryProvider;
  }

  @Override
  public GetPossibleBuyersUseCase get() {
    // A new use case is built on every call. Sharing of the four dependencies across calls is
    // decided by the providers, not by this factory.
    return MembersInjectors.injectMembers(
        getPossibleBuyersUseCaseMembersInjector,
        new GetPossibleBuyersUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            adsRepositoryProvider.get()));
  }

  /**
   * Equivalent to the public constructor with the same five arguments, returning the factory typed
   * as Factory<GetPossibleBuyersUseCase>.
   */
  public static Factory<GetPossibleBuyersUseCase> create(
      MembersInjector<GetPossibleBuyersUseCase> getPossibleBuyersUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<AdsRepository> adsRepositoryProvider) {
    return new GetPossibleBuyersUseCase_Factory(
        getPossibleBuyersUseCaseMembersInjector, threadExecutorProvider, postExecutionThreadProvider, interactionsServiceProvider, adsRepositoryProvider);
  }
}
