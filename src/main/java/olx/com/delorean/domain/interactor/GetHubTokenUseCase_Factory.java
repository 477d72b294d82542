/*
 * Dagger factory for GetHubTokenUseCase. Its get() takes one value from each provider and calls
 * the constructor with the executor, post-execution thread, interactions service and user login
 * repository, in that order. The result then goes through the members injector before it is
 * returned. The static create method builds the factory from the same five arguments.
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

public final class GetHubTokenUseCase_Factory implements Factory<GetHubTokenUseCase> {
  /**
   * Applied to each new instance after construction, so members it injects cannot be used inside
   * the use case constructor.
   */
  private final MembersInjector<GetHubTokenUseCase> getHubTokenUseCaseMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<InteractionsService> interactionsServiceProvider;

  private final Provider<UserLoginRepository> userLoginRepositoryProvider;

  public GetHubTokenUseCase_Factory(
      MembersInjector<GetHubTokenUseCase> getHubTokenUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<UserLoginRepository> userLoginRepositoryProvider) {
    this.getHubTokenUseCaseMembersInjector = getHubTokenUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.userLoginRepositoryProvider = userLoginRepositoryProvider;
  }

  @Override
  public GetHubTokenUseCase get() {
    // The use case constructor is protected, and this factory can call it because both are in the
    // same package. Each get() yields a fresh use case, while reuse of the dependencies is decided
    // by each provider.
    return MembersInjectors.injectMembers(
        getHubTokenUseCaseMembersInjector,
        new GetHubTokenUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            userLoginRepositoryProvider.get()));
  }

  /**
   * Static entry point equivalent to the public constructor, returning the factory typed as
   * Factory<GetHubTokenUseCase>.
   */
  public static Factory<GetHubTokenUseCase> create(
      MembersInjector<GetHubTokenUseCase> getHubTokenUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<UserLoginRepository> userLoginRepositoryProvider) {
    return new GetHubTokenUseCase_Factory(
        getHubTokenUseCaseMembersInjector, threadExecutorProvider, postExecutionThreadProvider, interactionsServiceProvider, userLoginRepositoryProvider);
  }
}
