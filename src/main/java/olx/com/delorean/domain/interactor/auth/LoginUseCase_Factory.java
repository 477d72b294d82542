/*
 * Dagger factory that builds LoginUseCase. get() pulls one value from each of the four providers,
 * passes them to the protected constructor, which this class can reach because it shares the
 * package, and then runs the members injector on the new object. create() is a static wrapper
 * around the constructor. Each get() call makes a new use case.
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

public final class LoginUseCase_Factory implements Factory<LoginUseCase> {
  /**
   * Run on each new instance after construction.
   */
  private final MembersInjector<LoginUseCase> loginUseCaseMembersInjector;

  /**
   * Providers are read only in get(), so values are resolved each time a use case is built.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<InteractionsService> interactionsServiceProvider;

  private final Provider<UserLoginRepository> userLoginRepositoryProvider;

  public LoginUseCase_Factory(
      MembersInjector<LoginUseCase> loginUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<UserLoginRepository> userLoginRepositoryProvider) {
    this.loginUseCaseMembersInjector = loginUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.userLoginRepositoryProvider = userLoginRepositoryProvider;
  }

  /**
   * Returns a new instance on every call; nothing is cached here.
   */
  @Override
  public LoginUseCase get() {
    // Values go in the constructor's order: executor, post-execution thread, tracking service,
    // then login repository.
    return MembersInjectors.injectMembers(
            loginUseCaseMembersInjector,
            new LoginUseCase(
                threadExecutorProvider.get(),
                postExecutionThreadProvider.get(),
                interactionsServiceProvider.get(),
                userLoginRepositoryProvider.get()));
  }

  /**
   * Same as the constructor, returned as a Factory.
   */
  public static Factory<LoginUseCase> create(
      MembersInjector<LoginUseCase> loginUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<UserLoginRepository> userLoginRepositoryProvider) {
    return new LoginUseCase_Factory(
        loginUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        userLoginRepositoryProvider);
  }
}
