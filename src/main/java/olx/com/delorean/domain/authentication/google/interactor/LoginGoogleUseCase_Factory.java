/*
 * Builds LoginGoogleUseCase instances for Dagger. Each get() takes one value from each of the
 * three providers, constructs the use case, then hands it to the members injector before returning
 * it. No instance is cached, so every call yields a new use case, although the providers
 * themselves may hand back shared executors or repositories. create() only wraps its four
 * arguments in a new factory.
 */
package olx.com.delorean.domain.authentication.google.interactor;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.UserLoginRepository;

public final class LoginGoogleUseCase_Factory implements Factory<LoginGoogleUseCase> {
  /**
   * Runs after construction, so any field or method injection declared on the use case works on a
   * fully built object.
   */
  private final MembersInjector<LoginGoogleUseCase> loginGoogleUseCaseMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<UserLoginRepository> userLoginRepositoryProvider;

  public LoginGoogleUseCase_Factory(
      MembersInjector<LoginGoogleUseCase> loginGoogleUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserLoginRepository> userLoginRepositoryProvider) {
    this.loginGoogleUseCaseMembersInjector = loginGoogleUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.userLoginRepositoryProvider = userLoginRepositoryProvider;
  }

  /**
   * Provider values are passed in constructor order: thread executor, post-execution thread, then
   * repository. Swapping the two executor providers would still compile only if their types
   * matched, so the order here must track the constructor signature.
   */
  @Override
  public LoginGoogleUseCase get() {
    return MembersInjectors.injectMembers(
        loginGoogleUseCaseMembersInjector,
        new LoginGoogleUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            userLoginRepositoryProvider.get()));
  }

  /**
   * Same result as calling the constructor directly; it returns the Factory interface so callers
   * depend only on get().
   */
  public static Factory<LoginGoogleUseCase> create(
      MembersInjector<LoginGoogleUseCase> loginGoogleUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UserLoginRepository> userLoginRepositoryProvider) {
    return new LoginGoogleUseCase_Factory(
        loginGoogleUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        userLoginRepositoryProvider);
  }
}
