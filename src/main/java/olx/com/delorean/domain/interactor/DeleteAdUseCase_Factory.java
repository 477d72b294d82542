/*
 * Builds DeleteAdUseCase objects for Dagger from four providers and a members injector held in
 * final fields. Each get pulls one value from every provider and constructs the use case. It then
 * lets the members injector complete the object before returning it. The create method only wraps
 * the constructor, so both routes produce an identical factory.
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

public final class DeleteAdUseCase_Factory implements Factory<DeleteAdUseCase> {
  /**
   * Runs on each newly built use case inside get, after its constructor has finished.
   */
  private final MembersInjector<DeleteAdUseCase> deleteAdUseCaseMembersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<InteractionsService> interactionsServiceProvider;
  private final Provider<AdsRepository> adsRepositoryProvider;

  public DeleteAdUseCase_Factory(MembersInjector<DeleteAdUseCase> deleteAdUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<AdsRepository> adsRepositoryProvider) {
    this.deleteAdUseCaseMembersInjector = deleteAdUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.adsRepositoryProvider = adsRepositoryProvider;
  }

  @Override
  public DeleteAdUseCase get() {
    // Provider values are fetched in constructor-parameter order: executor, post-execution thread,
    // interactions service, then ads repository. Each call of get yields a distinct
    // DeleteAdUseCase instance.
    return MembersInjectors.injectMembers(
        deleteAdUseCaseMembersInjector,
        new DeleteAdUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            adsRepositoryProvider.get()));
  }

  /**
   * A static entry point equivalent to calling the constructor directly with these same arguments
   * in the same order.
   */
  public static Factory<DeleteAdUseCase> create(
      MembersInjector<DeleteAdUseCase> deleteAdUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<AdsRepository> adsRepositoryProvider) {
    return new DeleteAdUseCase_Factory(
        deleteAdUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        adsRepositoryProvider);
  }
}
