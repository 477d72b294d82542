/*
 * Produces GetCountersUseCase objects for Dagger from four providers plus a members injector. A
 * call to get() pulls a thread executor, a post-execution thread, an interactions service and a
 * profile repository, in that order, and passes them to the package-private constructor. The
 * members injector is then run on the new use case, which is returned. No instance is kept between
 * calls, so each get() builds a new use case and reads every provider again.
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

public final class GetCountersUseCase_Factory
    implements Factory<GetCountersUseCase> {
  private final MembersInjector<GetCountersUseCase>
      getCountersUseCaseMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<InteractionsService> interactionsServiceProvider;

  /**
   * Feeds the last constructor argument, which becomes the repository the counters are read from.
   */
  private final Provider<ProfileRepository> repositoryProvider;

  public GetCountersUseCase_Factory(
      MembersInjector<GetCountersUseCase> getCountersUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<ProfileRepository> repositoryProvider) {
    this.getCountersUseCaseMembersInjector = getCountersUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCountersUseCase get() {
    // Works only because this factory shares the use case's package, which gives it access to the
    // constructor.
    return MembersInjectors.injectMembers(
        getCountersUseCaseMembersInjector,
        new GetCountersUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            repositoryProvider.get()));
  }

  /**
   * Static creation method equivalent to the public constructor.
   */
  public static Factory<GetCountersUseCase> create(
      MembersInjector<GetCountersUseCase> getCountersUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<ProfileRepository> repositoryProvider) {
    return new GetCountersUseCase_Factory(
        getCountersUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        repositoryProvider);
  }
}
