/*
 * Dagger factory for BindFCMTokenUseCase. Each call to get() builds a new use case from the thread
 * executor, post-execution thread, interactions service and login repository providers. It then
 * passes the new object to a MembersInjector before returning it. So any members that are injected
 * directly into fields or methods are filled in only after the constructor has run. The static
 * create method is the same as calling the constructor.
 */
package olx.com.delorean.data.interactors;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.UserLoginRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public final class BindFCMTokenUseCase_Factory implements Factory<BindFCMTokenUseCase> {
  /**
   * Injects members into an already built instance. It runs after construction, in get().
   */
  private final MembersInjector<BindFCMTokenUseCase> bindFCMTokenUseCaseMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<InteractionsService> interactionsServiceProvider;

  private final Provider<UserLoginRepository> repositoryProvider;

  public BindFCMTokenUseCase_Factory(
      MembersInjector<BindFCMTokenUseCase> bindFCMTokenUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<UserLoginRepository> repositoryProvider) {
    this.bindFCMTokenUseCaseMembersInjector = bindFCMTokenUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BindFCMTokenUseCase get() {
    // injectMembers calls the injector on the new object and returns that same object, so the
    // caller receives a fully injected use case.
    return MembersInjectors.injectMembers(
        bindFCMTokenUseCaseMembersInjector,
        new BindFCMTokenUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            repositoryProvider.get()));
  }

  /**
   * Static entry point for wiring code. It wraps the injector and the four providers in a new
   * factory.
   */
  public static Factory<BindFCMTokenUseCase> create(
      MembersInjector<BindFCMTokenUseCase> bindFCMTokenUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<UserLoginRepository> repositoryProvider) {
    return new BindFCMTokenUseCase_Factory(
        bindFCMTokenUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        repositoryProvider);
  }
}
