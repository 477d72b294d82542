/*
 * Dagger factory that builds a GetUserFollowersUseCase from four providers and then runs member
 * injection on it. The constructor only stores the providers, and no dependency is resolved until
 * get() is called. get() pulls one value from each provider, passes them to the use case
 * constructor, and hands the new object to the members injector before returning it.
 */
package olx.com.delorean.domain.interactor;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.ProfileRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public final class GetUserFollowersUseCase_Factory implements Factory<GetUserFollowersUseCase> {
  /**
   * Applied to each new instance after construction, so any field or method injection happens only
   * once the constructor dependencies are in place.
   */
  private final MembersInjector<GetUserFollowersUseCase> getUserFollowersUseCaseMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<InteractionsService> interactionsServiceProvider;

  private final Provider<ProfileRepository> repositoryProvider;

  public GetUserFollowersUseCase_Factory(
      MembersInjector<GetUserFollowersUseCase> getUserFollowersUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<ProfileRepository> repositoryProvider) {
    this.getUserFollowersUseCaseMembersInjector = getUserFollowersUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetUserFollowersUseCase get() {
    // Each call builds a new use case; whether the four dependencies are shared or fresh depends
    // on how their providers are scoped. The argument order must match the constructor: thread
    // executor, post-execution thread, interactions service, repository.
    return MembersInjectors.injectMembers(
        getUserFollowersUseCaseMembersInjector,
        new GetUserFollowersUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            repositoryProvider.get()));
  }

  /**
   * Static entry point equivalent to calling the constructor with the same five arguments in the
   * same order.
   */
  public static Factory<GetUserFollowersUseCase> create(
      MembersInjector<GetUserFollowersUseCase> getUserFollowersUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<ProfileRepository> repositoryProvider) {
    return new GetUserFollowersUseCase_Factory(
        getUserFollowersUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        repositoryProvider);
  }
}
