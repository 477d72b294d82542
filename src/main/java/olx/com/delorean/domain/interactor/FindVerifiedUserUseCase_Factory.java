/*
 * Supplies FindVerifiedUserUseCase instances for Dagger by combining four providers with a members
 * injector. On each get() the providers are read in constructor order: thread executor,
 * post-execution thread, interactions service, then profile repository. The use case is built
 * through its package-private constructor, and the members injector is applied to it before it is
 * returned. Nothing is cached here, so every get() constructs a new use case and asks each
 * provider again.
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

public final class FindVerifiedUserUseCase_Factory
    implements Factory<FindVerifiedUserUseCase> {
  private final MembersInjector<FindVerifiedUserUseCase>
      findVerifiedUserUseCaseMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<InteractionsService> interactionsServiceProvider;

  /**
   * Feeds the last constructor argument, which becomes the repository used for the verified-user
   * lookup.
   */
  private final Provider<ProfileRepository> repositoryProvider;

  public FindVerifiedUserUseCase_Factory(
      MembersInjector<FindVerifiedUserUseCase> findVerifiedUserUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<ProfileRepository> repositoryProvider) {
    this.findVerifiedUserUseCaseMembersInjector = findVerifiedUserUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FindVerifiedUserUseCase get() {
    // This class has to sit in the same package as the use case, because that constructor has
    // package access.
    return MembersInjectors.injectMembers(
        findVerifiedUserUseCaseMembersInjector,
        new FindVerifiedUserUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            repositoryProvider.get()));
  }

  /**
   * Static creation method taking the same arguments as the public constructor and returning the
   * result as the Factory interface.
   */
  public static Factory<FindVerifiedUserUseCase> create(
      MembersInjector<FindVerifiedUserUseCase> findVerifiedUserUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<ProfileRepository> repositoryProvider) {
    return new FindVerifiedUserUseCase_Factory(
        findVerifiedUserUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        repositoryProvider);
  }
}
