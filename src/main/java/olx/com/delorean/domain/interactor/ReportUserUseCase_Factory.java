/*
 * Builds ReportUserUseCase objects for Dagger from one members injector and four providers, which
 * the constructor stores unchanged. Each get() pulls a thread executor, a post-execution thread,
 * an interactions service and a report repository from those providers and passes them to the use
 * case constructor in that order. It then applies the members injector to the new object and
 * returns it. The static create() only forwards its five arguments to the constructor.
 */
package olx.com.delorean.domain.interactor;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.ReportRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public final class ReportUserUseCase_Factory implements Factory<ReportUserUseCase> {
  /**
   * Runs on the use case only after it has been constructed, so any member injection happens after
   * the four constructor dependencies are already set.
   */
  private final MembersInjector<ReportUserUseCase> reportUserUseCaseMembersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<InteractionsService> interactionsServiceProvider;
  private final Provider<ReportRepository> reportRepositoryProvider;

  public ReportUserUseCase_Factory(MembersInjector<ReportUserUseCase> reportUserUseCaseMembersInjector,
                                   Provider<ThreadExecutor> threadExecutorProvider,
                                   Provider<PostExecutionThread> postExecutionThreadProvider,
                                   Provider<InteractionsService> interactionsServiceProvider,
                                   Provider<ReportRepository> reportRepositoryProvider) {  
    this.reportUserUseCaseMembersInjector = reportUserUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.reportRepositoryProvider = reportRepositoryProvider;
  }

  @Override 
  public ReportUserUseCase get() {  
    return MembersInjectors.injectMembers(
        reportUserUseCaseMembersInjector,
        new ReportUserUseCase(
            threadExecutorProvider.get(), postExecutionThreadProvider.get(), interactionsServiceProvider.get(), reportRepositoryProvider.get()));
  }

  /**
   * Static entry point that is equivalent to the constructor with the same five arguments, typed
   * as the Factory interface so callers need not name this class.
   */
  public static Factory<ReportUserUseCase> create(MembersInjector<ReportUserUseCase> reportUserUseCaseMembersInjector,
                                                  Provider<ThreadExecutor> threadExecutorProvider,
                                                  Provider<PostExecutionThread> postExecutionThreadProvider,
                                                  Provider<InteractionsService> interactionsServiceProvider,
                                                  Provider<ReportRepository> reportRepositoryProvider) {  
    return new ReportUserUseCase_Factory(reportUserUseCaseMembersInjector, threadExecutorProvider, postExecutionThreadProvider, interactionsServiceProvider, reportRepositoryProvider);
  }
}
