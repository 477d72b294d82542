/*
 * Builds LoginPhoneWithPasswordUseCase instances for Dagger. The constructor, or create, keeps a
 * MembersInjector and one Provider for each use case constructor argument. On each get call, every
 * Provider is read and the values go to the use case constructor in its declared order: thread
 * executor, post-execution thread, interactions service, repository. The MembersInjector then
 * injects any other members into the new object, which is returned. No instance is held between
 * calls, so every get returns a fresh use case.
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

public final class LoginPhoneWithPasswordUseCase_Factory
    implements Factory<LoginPhoneWithPasswordUseCase> {
  /**
   * Used by MembersInjectors.injectMembers after construction; that call returns the instance it
   * was given.
   */
  private final MembersInjector<LoginPhoneWithPasswordUseCase>
      loginPhoneWithPasswordUseCaseMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<InteractionsService> interactionsServiceProvider;

  private final Provider<UserLoginRepository> userLoginRepositoryProvider;

  public LoginPhoneWithPasswordUseCase_Factory(
      MembersInjector<LoginPhoneWithPasswordUseCase> loginPhoneWithPasswordUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<UserLoginRepository> userLoginRepositoryProvider) {
    this.loginPhoneWithPasswordUseCaseMembersInjector =
        loginPhoneWithPasswordUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.userLoginRepositoryProvider = userLoginRepositoryProvider;
  }

  @Override
  public LoginPhoneWithPasswordUseCase get() {
    // Each Provider is asked for a value on every call. Sharing across calls depends on the
    // Provider's own binding, not on this factory.
    return MembersInjectors.injectMembers(
        loginPhoneWithPasswordUseCaseMembersInjector,
        new LoginPhoneWithPasswordUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            userLoginRepositoryProvider.get()));
  }

  /**
   * Static entry point with the same effect as the constructor. Keep its parameter order in step
   * with the constructor's.
   */
  public static Factory<LoginPhoneWithPasswordUseCase> create(
      MembersInjector<LoginPhoneWithPasswordUseCase> loginPhoneWithPasswordUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<UserLoginRepository> userLoginRepositoryProvider) {
    return new LoginPhoneWithPasswordUseCase_Factory(
        loginPhoneWithPasswordUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        userLoginRepositoryProvider);
  }
}
