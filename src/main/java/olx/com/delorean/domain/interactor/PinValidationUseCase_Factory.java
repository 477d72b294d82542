/*
 * Builds a new PinValidationUseCase on each get() call, as a Dagger factory. Its four providers
 * supply the thread executor, post-execution thread, interactions service and login repository, in
 * constructor order. The members injector then completes the object before it is returned.
 * create() only wraps the constructor, so one factory instance serves every request.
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

public final class PinValidationUseCase_Factory implements Factory<PinValidationUseCase> {
  /**
   * Runs on every instance get() builds, after its constructor, so any injected members are set
   * before hand-off.
   */
  private final MembersInjector<PinValidationUseCase> pinValidationUseCaseMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<InteractionsService> interactionsServiceProvider;

  private final Provider<UserLoginRepository> userLoginRepositoryProvider;

  public PinValidationUseCase_Factory(
      MembersInjector<PinValidationUseCase> pinValidationUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<UserLoginRepository> userLoginRepositoryProvider) {
    this.pinValidationUseCaseMembersInjector = pinValidationUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.userLoginRepositoryProvider = userLoginRepositoryProvider;
  }

  /**
   * Every call queries all providers again, so sharing of dependencies follows the providers'
   * scoping, not this factory.
   */
  @Override
  public PinValidationUseCase get() {
    // The order of provider values must stay aligned with the use case constructor's parameters.
    return
        MembersInjectors.injectMembers(
            pinValidationUseCaseMembersInjector,
            new PinValidationUseCase(
                threadExecutorProvider.get(),
                postExecutionThreadProvider.get(),
                interactionsServiceProvider.get(),
                userLoginRepositoryProvider.get()));
  }

  /**
   * Static entry point that passes all five references straight to the constructor, with no
   * validation.
   */
  public static Factory<PinValidationUseCase> create(
      MembersInjector<PinValidationUseCase> pinValidationUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<UserLoginRepository> userLoginRepositoryProvider) {
    return new PinValidationUseCase_Factory(
        pinValidationUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        userLoginRepositoryProvider);
  }
}
