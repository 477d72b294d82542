/*
 * Dagger factory that builds RecoveryPassUseCase. get() takes one value from each of the four
 * providers, builds the use case through its protected constructor, which this class can reach
 * because it shares the package, then runs the members injector on that object and returns it.
 * create() is a static wrapper around the constructor. A new use case is made on every get() call.
 */
package olx.com.delorean.domain.interactor.auth;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.UserLoginRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public final class RecoveryPassUseCase_Factory implements Factory<RecoveryPassUseCase> {
  /**
   * Run on each new instance after construction, for any member injection the class declares.
   */
  private final MembersInjector<RecoveryPassUseCase> recoveryPassUseCaseMembersInjector;

  /**
   * Providers are read only in get(), so each dependency is resolved at build time.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<InteractionsService> interactionsServiceProvider;

  private final Provider<UserLoginRepository> userLoginRepositoryProvider;

  public RecoveryPassUseCase_Factory(
      MembersInjector<RecoveryPassUseCase> recoveryPassUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<UserLoginRepository> userLoginRepositoryProvider) {
    this.recoveryPassUseCaseMembersInjector = recoveryPassUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.userLoginRepositoryProvider = userLoginRepositoryProvider;
  }

  /**
   * Nothing is cached; each call builds a new instance.
   */
  @Override
  public RecoveryPassUseCase get() {
    // Argument order matches the constructor: executor, post-execution thread, tracking service,
    // then login repository.
    return MembersInjectors.injectMembers(
            recoveryPassUseCaseMembersInjector,
            new RecoveryPassUseCase(
                threadExecutorProvider.get(),
                postExecutionThreadProvider.get(),
                interactionsServiceProvider.get(),
                userLoginRepositoryProvider.get()));
  }

  /**
   * Same as the constructor, returned as a Factory.
   */
  public static Factory<RecoveryPassUseCase> create(
      MembersInjector<RecoveryPassUseCase> recoveryPassUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<UserLoginRepository> userLoginRepositoryProvider) {
    return new RecoveryPassUseCase_Factory(
        recoveryPassUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        userLoginRepositoryProvider);
  }
}
