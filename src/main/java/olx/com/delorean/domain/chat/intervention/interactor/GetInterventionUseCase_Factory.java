/*
 * Supplies GetInterventionUseCase objects to Dagger. get() takes the thread executor,
 * post-execution thread, intervention repository and intervention helper from its four providers,
 * passes them to the constructor in that order, then runs the members injector on the new use case
 * and returns it. create() only wraps its five arguments in a new factory.
 */
package olx.com.delorean.domain.chat.intervention.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.chat.repository.InterventionRepository;
import olx.com.delorean.domain.chat.utils.InterventionHelper;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;

/**
 * Dagger factory for GetInterventionUseCase. Each get() builds a new use case from the current providers.
 */
public final class GetInterventionUseCase_Factory implements Factory<GetInterventionUseCase> {
  /**
   * Runs on each use case after the constructor to fill any injected members.
   */
  private final MembersInjector<GetInterventionUseCase> getInterventionUseCaseMembersInjector;
  /**
   * Each provider is queried on every get(), so whether use cases share a repository or helper
   * depends only on the providers.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<InterventionRepository> interventionRepositoryProvider;
  private final Provider<InterventionHelper> interventionHelperProvider;

  /**
   * Only stores the providers; no dependency is requested until get() is called.
   */
  public GetInterventionUseCase_Factory(
      MembersInjector<GetInterventionUseCase> getInterventionUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InterventionRepository> interventionRepositoryProvider,
      Provider<InterventionHelper> interventionHelperProvider) {
    this.getInterventionUseCaseMembersInjector = getInterventionUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interventionRepositoryProvider = interventionRepositoryProvider;
    this.interventionHelperProvider = interventionHelperProvider;
  }

  @Override
  public GetInterventionUseCase get() {
    // The argument order must follow the GetInterventionUseCase constructor: thread executor,
    // post-execution thread, intervention repository, then intervention helper.
    return MembersInjectors.injectMembers(
        getInterventionUseCaseMembersInjector,
        new GetInterventionUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interventionRepositoryProvider.get(),
            interventionHelperProvider.get()));
  }

  /**
   * A static entry point that gives the same factory as the constructor with the same arguments,
   * typed as Factory.
   */
  public static Factory<GetInterventionUseCase> create(
      MembersInjector<GetInterventionUseCase> getInterventionUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InterventionRepository> interventionRepositoryProvider,
      Provider<InterventionHelper> interventionHelperProvider) {
    return new GetInterventionUseCase_Factory(
        getInterventionUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interventionRepositoryProvider,
        interventionHelperProvider);
  }
}
