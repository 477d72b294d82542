/*
 * Supplies RecoveryPasswordUseCase instances through the Dagger Factory interface. get() reads the
 * thread executor, post-execution thread, interactions service and user login repository from
 * their providers and passes them to the use case constructor. It then runs the members injector
 * on the new object. The use case constructor is protected, so this factory reaches it through
 * package access, and create simply forwards its five arguments to the public constructor.
 */
package olx.com.delorean.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.UserLoginRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public final class RecoveryPasswordUseCase_Factory implements Factory<RecoveryPasswordUseCase> {
  /**
   * get() runs this on every new use case after construction and before the instance is returned.
   */
  private final MembersInjector<RecoveryPasswordUseCase> recoveryPasswordUseCaseMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<InteractionsService> interactionsServiceProvider;

  private final Provider<UserLoginRepository> userLoginRepositoryProvider;

  public RecoveryPasswordUseCase_Factory(
      MembersInjector<RecoveryPasswordUseCase> recoveryPasswordUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<UserLoginRepository> userLoginRepositoryProvider) {
    this.recoveryPasswordUseCaseMembersInjector = recoveryPasswordUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.userLoginRepositoryProvider = userLoginRepositoryProvider;
  }

  @Override
  public RecoveryPasswordUseCase get() {
    // Each call builds a separate use case, and the providers are queried in the same order as the
    // constructor parameters. Any sharing of the underlying repository or executors comes from how
    // those providers are bound.
    return MembersInjectors.injectMembers(
        recoveryPasswordUseCaseMembersInjector,
        new RecoveryPasswordUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            userLoginRepositoryProvider.get()));
  }

  /**
   * Wraps the providers as given; no dependency is looked up until get() is called.
   */
  public static Factory<RecoveryPasswordUseCase> create(
      MembersInjector<RecoveryPasswordUseCase> recoveryPasswordUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<UserLoginRepository> userLoginRepositoryProvider) {
    return new RecoveryPasswordUseCase_Factory(
        recoveryPasswordUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        userLoginRepositoryProvider);
  }
}
