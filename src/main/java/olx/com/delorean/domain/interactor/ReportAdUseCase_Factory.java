/*
 * Supplies ReportAdUseCase instances through the Dagger Factory interface. get() resolves four
 * dependencies from their providers, builds the use case, and returns it after member injection.
 * The protected use case constructor is reachable here because the two classes share a package.
 * create forwards its five arguments to the public constructor in the same order.
 */
package olx.com.delorean.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.ReportRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public final class ReportAdUseCase_Factory implements Factory<ReportAdUseCase> {
  /**
   * Runs on every instance get() constructs, filling any injectable members before the instance is
   * handed out.
   */
  private final MembersInjector<ReportAdUseCase> reportAdUseCaseMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<InteractionsService> interactionsServiceProvider;

  private final Provider<ReportRepository> reportRepositoryProvider;

  public ReportAdUseCase_Factory(
      MembersInjector<ReportAdUseCase> reportAdUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<ReportRepository> reportRepositoryProvider) {
    this.reportAdUseCaseMembersInjector = reportAdUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.reportRepositoryProvider = reportRepositoryProvider;
  }

  @Override
  public ReportAdUseCase get() {
    // A new use case is built on each call, with the providers evaluated in constructor parameter
    // order. injectMembers returns the same object it received.
    return MembersInjectors.injectMembers(
        reportAdUseCaseMembersInjector,
        new ReportAdUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            reportRepositoryProvider.get()));
  }

  /**
   * Only stores the providers; each is first called when get() runs.
   */
  public static Factory<ReportAdUseCase> create(
      MembersInjector<ReportAdUseCase> reportAdUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<ReportRepository> reportRepositoryProvider) {
    return new ReportAdUseCase_Factory(
        reportAdUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        reportRepositoryProvider);
  }
}
