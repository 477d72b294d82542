/*
 * Builds a new MigrateUserUseCase on each get() call, as a Dagger factory. It reads the thread
 * executor, post-execution thread, interactions service and login repository from its four
 * providers. It passes them to the constructor in that order, then runs the members injector on
 * the result before returning it. create() is a static wrapper over the constructor.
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

public final class MigrateUserUseCase_Factory implements Factory<MigrateUserUseCase> {
  /**
   * Applied after construction on every instance, so injected members are ready before the use
   * case is returned.
   */
  private final MembersInjector<MigrateUserUseCase> migrateUserUseCaseMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<InteractionsService> interactionsServiceProvider;

  private final Provider<UserLoginRepository> userLoginRepositoryProvider;

  public MigrateUserUseCase_Factory(
      MembersInjector<MigrateUserUseCase> migrateUserUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<UserLoginRepository> userLoginRepositoryProvider) {
    this.migrateUserUseCaseMembersInjector = migrateUserUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.userLoginRepositoryProvider = userLoginRepositoryProvider;
  }

  /**
   * Provider values are requested anew on every call; whether the same objects come back depends
   * on the providers' scoping.
   */
  @Override
  public MigrateUserUseCase get() {
    // Argument order must match MigrateUserUseCase's constructor, which reaches it through package
    // access despite being protected.
    return
        MembersInjectors.injectMembers(
            migrateUserUseCaseMembersInjector,
            new MigrateUserUseCase(
                threadExecutorProvider.get(),
                postExecutionThreadProvider.get(),
                interactionsServiceProvider.get(),
                userLoginRepositoryProvider.get()));
  }

  /**
   * Forwards the five references unchanged to a new factory; nothing is checked here.
   */
  public static Factory<MigrateUserUseCase> create(
      MembersInjector<MigrateUserUseCase> migrateUserUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<UserLoginRepository> userLoginRepositoryProvider) {
    return new MigrateUserUseCase_Factory(
        migrateUserUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        userLoginRepositoryProvider);
  }
}
