package olx.com.delorean.domain.interactor.auth;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.UserLoginRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

/**
 * Each get() returns a new use case, never a shared one.
 */
public final class FindUserUseCase_Factory implements Factory<FindUserUseCase> {
  /**
   * Applied after construction to every instance this factory produces.
   */
  private final MembersInjector<FindUserUseCase> findUserUseCaseMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<InteractionsService> interactionsServiceProvider;

  private final Provider<UserLoginRepository> userLoginRepositoryProvider;

  /**
   * Providers are stored as given and resolved only inside get().
   */
  public FindUserUseCase_Factory(
      MembersInjector<FindUserUseCase> findUserUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<UserLoginRepository> userLoginRepositoryProvider) {
    this.findUserUseCaseMembersInjector = findUserUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.userLoginRepositoryProvider = userLoginRepositoryProvider;
  }

  @Override
  public FindUserUseCase get() {
    // All four providers are queried per call in constructor order, then members are injected into
    // the new instance before it is returned.
    return MembersInjectors.injectMembers(
            findUserUseCaseMembersInjector,
            new FindUserUseCase(
                threadExecutorProvider.get(),
                postExecutionThreadProvider.get(),
                interactionsServiceProvider.get(),
                userLoginRepositoryProvider.get()));
  }

  /**
   * Same result as the constructor, exposed as a Factory.
   */
  public static Factory<FindUserUseCase> create(
      MembersInjector<FindUserUseCase> findUserUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<UserLoginRepository> userLoginRepositoryProvider) {
    return new FindUserUseCase_Factory(
        findUserUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        userLoginRepositoryProvider);
  }
}
