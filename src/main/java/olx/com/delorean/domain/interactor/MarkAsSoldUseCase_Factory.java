/*
 * Builds a new MarkAsSoldUseCase on each get() call, as a Dagger factory. It pulls the thread
 * executor, post-execution thread, interactions service and ads repository from its four
 * providers, in that order. It then runs the members injector on the new object and returns it.
 * create() only wraps the constructor, so the factory is wired once and reused.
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

public final class MarkAsSoldUseCase_Factory implements Factory<MarkAsSoldUseCase> {
  /**
   * Runs on every instance after construction, so any injected fields on the use case are set
   * before get() hands it out.
   */
  private final MembersInjector<MarkAsSoldUseCase> markAsSoldUseCaseMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<InteractionsService> interactionsServiceProvider;

  private final Provider<AdsRepository> adsRepositoryProvider;

  public MarkAsSoldUseCase_Factory(
      MembersInjector<MarkAsSoldUseCase> markAsSoldUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<AdsRepository> adsRepositoryProvider) {
    this.markAsSoldUseCaseMembersInjector = markAsSoldUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.adsRepositoryProvider = adsRepositoryProvider;
  }

  /**
   * Each call fetches fresh values from every provider; sharing between calls depends on the
   * providers' own scoping.
   */
  @Override
  public MarkAsSoldUseCase get() {
    // The order of provider values must match the use case constructor's parameter order exactly,
    // or the types will not line up.
    return
        MembersInjectors.injectMembers(
            markAsSoldUseCaseMembersInjector,
            new MarkAsSoldUseCase(
                threadExecutorProvider.get(),
                postExecutionThreadProvider.get(),
                interactionsServiceProvider.get(),
                adsRepositoryProvider.get()));
  }

  /**
   * Static entry point that simply forwards all five references to the constructor, without
   * validating them.
   */
  public static Factory<MarkAsSoldUseCase> create(
      MembersInjector<MarkAsSoldUseCase> markAsSoldUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<AdsRepository> adsRepositoryProvider) {
    return new MarkAsSoldUseCase_Factory(
        markAsSoldUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        adsRepositoryProvider);
  }
}
