/*
 * Builds LoginPhoneUseCase instances for Dagger. The constructor, or create, stores a
 * MembersInjector plus one Provider for each of the thread executor, post-execution thread,
 * interactions service and repository. Each get call reads every Provider, passes the values to
 * the use case constructor in that order, and lets the MembersInjector inject any remaining
 * members before returning the object. Nothing is cached, so each get yields a new use case.
 */
package olx.com.delorean.domain.authentication.phone.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.UserLoginRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public final class LoginPhoneUseCase_Factory implements Factory<LoginPhoneUseCase> {
  /**
   * Applied to each new instance through MembersInjectors.injectMembers, which returns that same
   * instance.
   */
  private final MembersInjector<LoginPhoneUseCase> loginPhoneUseCaseMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<InteractionsService> interactionsServiceProvider;

  private final Provider<UserLoginRepository> userLoginRepositoryProvider;

  public LoginPhoneUseCase_Factory(
      MembersInjector<LoginPhoneUseCase> loginPhoneUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<UserLoginRepository> userLoginRepositoryProvider) {
    this.loginPhoneUseCaseMembersInjector = loginPhoneUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.userLoginRepositoryProvider = userLoginRepositoryProvider;
  }

  @Override
  public LoginPhoneUseCase get() {
    // Providers are queried on every call. Whether a value is shared across calls is decided by
    // each Provider's binding, not here.
    return MembersInjectors.injectMembers(
        loginPhoneUseCaseMembersInjector,
        new LoginPhoneUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            userLoginRepositoryProvider.get()));
  }

  /**
   * Static entry point with the same effect as the constructor, with identical parameter order.
   */
  public static Factory<LoginPhoneUseCase> create(
      MembersInjector<LoginPhoneUseCase> loginPhoneUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<UserLoginRepository> userLoginRepositoryProvider) {
    return new LoginPhoneUseCase_Factory(
        loginPhoneUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        userLoginRepositoryProvider);
  }
}
