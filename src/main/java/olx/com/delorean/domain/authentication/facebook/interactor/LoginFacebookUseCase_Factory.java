/*
 * Dagger factory that builds a new LoginFacebookUseCase on every get. It pulls one instance from
 * each of the four providers and passes them to the constructor in executor, post-execution
 * thread, interactions service and repository order. It then runs member injection on the new
 * object before returning it. create is a static entry point that wraps its five arguments in a
 * new factory.
 */
package olx.com.delorean.domain.authentication.facebook.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.UserLoginRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public final class LoginFacebookUseCase_Factory implements Factory<LoginFacebookUseCase> {
  /**
   * Applies any field or method injection after the constructor has run; the constructor
   * dependencies themselves come from the four providers below.
   */
  private final MembersInjector<LoginFacebookUseCase> loginFacebookUseCaseMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<InteractionsService> interactionsServiceProvider;

  private final Provider<UserLoginRepository> userLoginRepositoryProvider;

  public LoginFacebookUseCase_Factory(
      MembersInjector<LoginFacebookUseCase> loginFacebookUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<UserLoginRepository> userLoginRepositoryProvider) {
    this.loginFacebookUseCaseMembersInjector = loginFacebookUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.userLoginRepositoryProvider = userLoginRepositoryProvider;
  }

  /**
   * Each provider is asked anew on every get. Whether the dependencies are shared or fresh is
   * therefore decided by the providers; this class caches nothing, and every call yields a new use
   * case.
   */
  @Override
  public LoginFacebookUseCase get() {
    // Construction happens first; injectMembers then applies the injector to that instance and
    // returns the same object.
    return MembersInjectors.injectMembers(
        loginFacebookUseCaseMembersInjector,
        new LoginFacebookUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            userLoginRepositoryProvider.get()));
  }

  /**
   * Returns a new factory on each call and keeps no shared instance, so two calls give independent
   * factories over the same providers.
   */
  public static Factory<LoginFacebookUseCase> create(
      MembersInjector<LoginFacebookUseCase> loginFacebookUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<UserLoginRepository> userLoginRepositoryProvider) {
    return new LoginFacebookUseCase_Factory(
        loginFacebookUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        userLoginRepositoryProvider);
  }
}
