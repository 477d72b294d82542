/*
 * Dagger factory for LoginEmailUseCase. Each get call takes one value from each of the four
 * providers and passes them to the constructor in this order: thread executor, post-execution
 * thread, interactions service, user login repository. It then passes the new instance to
 * MembersInjectors.injectMembers with the stored members injector and returns what that call
 * yields. A new use case is built on every call; whether its dependencies are shared depends on
 * what the providers return. create only forwards its arguments to the constructor.
 */
package olx.com.delorean.domain.authentication.email.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.UserLoginRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public final class LoginEmailUseCase_Factory implements Factory<LoginEmailUseCase> {
  /**
   * Applied to each new instance after construction, so get returns an object with its injected
   * members filled, not just the bare constructor result.
   */
  private final MembersInjector<LoginEmailUseCase> loginEmailUseCaseMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<InteractionsService> interactionsServiceProvider;

  private final Provider<UserLoginRepository> userLoginRepositoryProvider;

  public LoginEmailUseCase_Factory(
      MembersInjector<LoginEmailUseCase> loginEmailUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<UserLoginRepository> userLoginRepositoryProvider) {
    this.loginEmailUseCaseMembersInjector = loginEmailUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.userLoginRepositoryProvider = userLoginRepositoryProvider;
  }

  @Override
  public LoginEmailUseCase get() {
    // The argument order must match the LoginEmailUseCase constructor. The first three values go
    // to TrackedUseCase, and the repository is kept for the login call.
    return MembersInjectors.injectMembers(
        loginEmailUseCaseMembersInjector,
        new LoginEmailUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            userLoginRepositoryProvider.get()));
  }

  public static Factory<LoginEmailUseCase> create(
      MembersInjector<LoginEmailUseCase> loginEmailUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<UserLoginRepository> userLoginRepositoryProvider) {
    return new LoginEmailUseCase_Factory(
        loginEmailUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        userLoginRepositoryProvider);
  }
}
