/*
 * Builds ChangePasswordUseCase instances for Dagger. The constructor, or create, stores a
 * MembersInjector and one Provider for each of the four use case constructor arguments. Each get
 * call reads every Provider, calls the use case constructor with the values in its declared order,
 * and then lets the MembersInjector fill in any other members before returning the object. No
 * instance is cached, so every get builds a new use case.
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

public final class ChangePasswordUseCase_Factory implements Factory<ChangePasswordUseCase> {
  /**
   * Run on each new instance by MembersInjectors.injectMembers, which returns that same instance.
   */
  private final MembersInjector<ChangePasswordUseCase> changePasswordUseCaseMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<InteractionsService> interactionsServiceProvider;

  private final Provider<UserLoginRepository> userLoginRepositoryProvider;

  public ChangePasswordUseCase_Factory(
      MembersInjector<ChangePasswordUseCase> changePasswordUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<UserLoginRepository> userLoginRepositoryProvider) {
    this.changePasswordUseCaseMembersInjector = changePasswordUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.userLoginRepositoryProvider = userLoginRepositoryProvider;
  }

  @Override
  public ChangePasswordUseCase get() {
    // All four Providers are read again on every call. Whether their values are shared or fresh
    // depends on their own bindings, not on this factory.
    return MembersInjectors.injectMembers(
        changePasswordUseCaseMembersInjector,
        new ChangePasswordUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            userLoginRepositoryProvider.get()));
  }

  /**
   * Static entry point with the same effect as the constructor. Its parameters come in the same
   * order as the constructor's.
   */
  public static Factory<ChangePasswordUseCase> create(
      MembersInjector<ChangePasswordUseCase> changePasswordUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<UserLoginRepository> userLoginRepositoryProvider) {
    return new ChangePasswordUseCase_Factory(
        changePasswordUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        userLoginRepositoryProvider);
  }
}
