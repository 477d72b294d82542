/*
 * Builds PinCreationUseCase instances for Dagger. The constructor, or create, stores a
 * MembersInjector and one Provider per use case constructor argument. Each get call reads all four
 * Providers, passes the values to the use case constructor in its declared order, and lets the
 * MembersInjector inject any remaining members before returning the object. Nothing is cached, so
 * every get creates a new use case.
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

public final class PinCreationUseCase_Factory implements Factory<PinCreationUseCase> {
  /**
   * Applied to each new instance by MembersInjectors.injectMembers, which returns that same
   * instance.
   */
  private final MembersInjector<PinCreationUseCase> pinCreationUseCaseMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<InteractionsService> interactionsServiceProvider;

  private final Provider<UserLoginRepository> userLoginRepositoryProvider;

  public PinCreationUseCase_Factory(
      MembersInjector<PinCreationUseCase> pinCreationUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<UserLoginRepository> userLoginRepositoryProvider) {
    this.pinCreationUseCaseMembersInjector = pinCreationUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.userLoginRepositoryProvider = userLoginRepositoryProvider;
  }

  @Override
  public PinCreationUseCase get() {
    // Providers are read on every call. Whether a value is shared across calls is up to each
    // Provider's binding.
    return MembersInjectors.injectMembers(
        pinCreationUseCaseMembersInjector,
        new PinCreationUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            userLoginRepositoryProvider.get()));
  }

  /**
   * Static entry point with the same effect as the constructor; its parameter order matches the
   * constructor's.
   */
  public static Factory<PinCreationUseCase> create(
      MembersInjector<PinCreationUseCase> pinCreationUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<UserLoginRepository> userLoginRepositoryProvider) {
    return new PinCreationUseCase_Factory(
        pinCreationUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        userLoginRepositoryProvider);
  }
}
