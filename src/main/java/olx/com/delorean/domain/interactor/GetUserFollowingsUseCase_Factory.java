/*
 * Dagger factory for GetUserFollowingsUseCase that keeps a members injector and one provider per
 * constructor argument. Nothing is resolved at construction. Each get() reads every provider once,
 * builds the use case, then lets the members injector finish it before returning. create() is a
 * static wrapper around the constructor.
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

public final class GetUserFollowingsUseCase_Factory implements Factory<GetUserFollowingsUseCase> {
  /**
   * Runs after the constructor call, so members it injects can rely on the constructor arguments
   * already being set.
   */
  private final MembersInjector<GetUserFollowingsUseCase> getUserFollowingsUseCaseMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<InteractionsService> interactionsServiceProvider;

  private final Provider<ProfileRepository> repositoryProvider;

  public GetUserFollowingsUseCase_Factory(
      MembersInjector<GetUserFollowingsUseCase> getUserFollowingsUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<ProfileRepository> repositoryProvider) {
    this.getUserFollowingsUseCaseMembersInjector = getUserFollowingsUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetUserFollowingsUseCase get() {
    // A new use case comes out of every call; whether its executor, thread, tracking service and
    // repository are shared between instances is decided by the providers' scoping. The argument
    // order follows the package-private constructor exactly.
    return MembersInjectors.injectMembers(
        getUserFollowingsUseCaseMembersInjector,
        new GetUserFollowingsUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            repositoryProvider.get()));
  }

  /**
   * Same as the constructor; the five arguments keep the same order.
   */
  public static Factory<GetUserFollowingsUseCase> create(
      MembersInjector<GetUserFollowingsUseCase> getUserFollowingsUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<ProfileRepository> repositoryProvider) {
    return new GetUserFollowingsUseCase_Factory(
        getUserFollowingsUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        repositoryProvider);
  }
}
