/*
 * Dagger factory for GetMutualFriendsUseCase. Its get() reads a thread executor, a post-execution
 * thread, an interactions service and a profile repository from their providers and passes them to
 * the package-private constructor in that order. It runs the members injector on the result before
 * returning it. The static create method builds the factory from the same five arguments.
 */
package olx.com.delorean.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.ProfileRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public final class GetMutualFriendsUseCase_Factory implements Factory<GetMutualFriendsUseCase> {
  /**
   * Runs after the constructor returns, so members it sets are unavailable during construction.
   */
  private final MembersInjector<GetMutualFriendsUseCase> getMutualFriendsUseCaseMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<InteractionsService> interactionsServiceProvider;

  /**
   * Supplies the ProfileRepository passed as the constructor's fourth argument.
   */
  private final Provider<ProfileRepository> repositoryProvider;

  public GetMutualFriendsUseCase_Factory(
      MembersInjector<GetMutualFriendsUseCase> getMutualFriendsUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<ProfileRepository> repositoryProvider) {
    this.getMutualFriendsUseCaseMembersInjector = getMutualFriendsUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetMutualFriendsUseCase get() {
    // Builds a fresh use case on every call. Whether the dependencies are the same objects each
    // time depends on how each provider is bound.
    return MembersInjectors.injectMembers(
        getMutualFriendsUseCaseMembersInjector,
        new GetMutualFriendsUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            repositoryProvider.get()));
  }

  /**
   * Static entry point equivalent to the public constructor, taking the same arguments in the same
   * order.
   */
  public static Factory<GetMutualFriendsUseCase> create(
      MembersInjector<GetMutualFriendsUseCase> getMutualFriendsUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<ProfileRepository> repositoryProvider) {
    return new GetMutualFriendsUseCase_Factory(
        getMutualFriendsUseCaseMembersInjector, threadExecutorProvider, postExecutionThreadProvider, interactionsServiceProvider, repositoryProvider);
  }
}
