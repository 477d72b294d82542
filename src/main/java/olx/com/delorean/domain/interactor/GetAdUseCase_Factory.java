/*
 * Creates GetAdUseCase instances for Dagger. Each get() reads the thread executor, post-execution
 * thread, interactions service and ads repository providers in that order and constructs the use
 * case. It then lets the members injector set any injected members before handing the object back.
 * The factory keeps only providers, so repeated get() calls produce separate use case objects
 * rather than a shared one.
 */
package olx.com.delorean.domain.interactor;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.AdsRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public final class GetAdUseCase_Factory
    implements Factory<GetAdUseCase> {
  private final MembersInjector<GetAdUseCase>
      getAdUseCaseMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<InteractionsService> interactionsServiceProvider;

  /**
   * Source of the repository that each built use case queries for ads.
   */
  private final Provider<AdsRepository> adsRepositoryProvider;

  public GetAdUseCase_Factory(
      MembersInjector<GetAdUseCase> getAdUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<AdsRepository> adsRepositoryProvider) {
    this.getAdUseCaseMembersInjector = getAdUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.adsRepositoryProvider = adsRepositoryProvider;
  }

  @Override
  public GetAdUseCase get() {
    // Requires the same package as GetAdUseCase, since its constructor is package-private.
    return MembersInjectors.injectMembers(
        getAdUseCaseMembersInjector,
        new GetAdUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            adsRepositoryProvider.get()));
  }

  /**
   * Static shortcut with the same arguments as the constructor, returned as the Factory interface.
   */
  public static Factory<GetAdUseCase> create(
      MembersInjector<GetAdUseCase> getAdUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<AdsRepository> adsRepositoryProvider) {
    return new GetAdUseCase_Factory(
        getAdUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        adsRepositoryProvider);
  }
}
