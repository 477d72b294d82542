/*
 * Builds a new LogoutUseCase each time get() is called, as a Dagger factory. The five providers
 * held by the instance supply the constructor arguments in a fixed order. The members injector
 * then fills any injected fields or methods on the new object before it is returned. create() is a
 * static shortcut to the constructor, so callers wire the factory once and call get() as often as
 * needed.
 */
package olx.com.delorean.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.posting.repository.PostingDraftRepository;
import olx.com.delorean.domain.repository.UserLoginRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public final class LogoutUseCase_Factory implements Factory<LogoutUseCase> {
  /**
   * Applied to every instance get() returns, after the constructor has run, so member injection
   * always sees a fully constructed use case.
   */
  private final MembersInjector<LogoutUseCase> logoutUseCaseMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<InteractionsService> interactionsServiceProvider;

  private final Provider<UserLoginRepository> userLoginRepositoryProvider;

  private final Provider<PostingDraftRepository> postingDraftRepositoryProvider;

  public LogoutUseCase_Factory(
      MembersInjector<LogoutUseCase> logoutUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<UserLoginRepository> userLoginRepositoryProvider,
      Provider<PostingDraftRepository> postingDraftRepositoryProvider) {
    this.logoutUseCaseMembersInjector = logoutUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.userLoginRepositoryProvider = userLoginRepositoryProvider;
    this.postingDraftRepositoryProvider = postingDraftRepositoryProvider;
  }

  /**
   * Each call asks every provider for a value, so whether dependencies are shared between calls
   * depends on how those providers are scoped, not on this factory.
   */
  @Override
  public LogoutUseCase get() {
    // Argument order must match LogoutUseCase's constructor: thread executor, post-execution
    // thread, interactions service, login repository, draft repository.
    return
        MembersInjectors.injectMembers(
            logoutUseCaseMembersInjector,
            new LogoutUseCase(
                threadExecutorProvider.get(),
                postExecutionThreadProvider.get(),
                interactionsServiceProvider.get(),
                userLoginRepositoryProvider.get(),
                postingDraftRepositoryProvider.get()));
  }

  /**
   * Returns a plain new factory holding the same six references; no checks are made on the
   * arguments here.
   */
  public static Factory<LogoutUseCase> create(
      MembersInjector<LogoutUseCase> logoutUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<UserLoginRepository> userLoginRepositoryProvider,
      Provider<PostingDraftRepository> postingDraftRepositoryProvider) {
    return new LogoutUseCase_Factory(
        logoutUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        userLoginRepositoryProvider,
        postingDraftRepositoryProvider);
  }
}
