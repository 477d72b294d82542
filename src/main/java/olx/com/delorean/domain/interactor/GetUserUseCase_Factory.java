/*
 * Dagger factory for GetUserUseCase. It stores a members injector and four providers. On each
 * get() it reads every provider once, passes the values to the use case constructor, and runs the
 * members injector on the result before returning it. create() wraps the constructor.
 */
package olx.com.delorean.domain.interactor;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.UserLoginRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public final class GetUserUseCase_Factory implements Factory<GetUserUseCase> {
  /**
   * Runs after construction, so member injection sees a fully constructed use case.
   */
  private final MembersInjector<GetUserUseCase> getUserUseCaseMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<InteractionsService> interactionsServiceProvider;

  private final Provider<UserLoginRepository> userLoginRepositoryProvider;

  public GetUserUseCase_Factory(
      MembersInjector<GetUserUseCase> getUserUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<UserLoginRepository> userLoginRepositoryProvider) {
    this.getUserUseCaseMembersInjector = getUserUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.userLoginRepositoryProvider = userLoginRepositoryProvider;
  }

  @Override
  public GetUserUseCase get() {
    // Every call yields a new instance; whether the executor, thread, tracking service and login
    // repository are shared depends on provider scoping. The argument order follows the
    // constructor.
    return MembersInjectors.injectMembers(
        getUserUseCaseMembersInjector,
        new GetUserUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            userLoginRepositoryProvider.get()));
  }

  /**
   * Equivalent to the constructor; takes the same five arguments in the same order.
   */
  public static Factory<GetUserUseCase> create(
      MembersInjector<GetUserUseCase> getUserUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<UserLoginRepository> userLoginRepositoryProvider) {
    return new GetUserUseCase_Factory(
        getUserUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        userLoginRepositoryProvider);
  }
}
