/*
 * Builds GetGeneralConfigurationUseCase instances for Dagger. Each call to get() takes one value
 * from each of four providers and passes them to the use case constructor in a fixed order: thread
 * executor, post-execution thread, interactions service, then configuration repository. It then
 * hands the new object to the members injector before returning it. The providers and the injector
 * are held from construction onward, and the static create method builds the factory from the same
 * arguments.
 */
package olx.com.delorean.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.GeneralConfigurationRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public final class GetGeneralConfigurationUseCase_Factory implements Factory<GetGeneralConfigurationUseCase> {
  /**
   * Runs only after the constructor has finished, so any members it sets are not yet present while
   * the use case's constructor executes.
   */
  private final MembersInjector<GetGeneralConfigurationUseCase> getGeneralConfigurationUseCaseMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<InteractionsService> interactionsServiceProvider;

  private final Provider<GeneralConfigurationRepository> generalConfigurationRepositoryProvider;

  public GetGeneralConfigurationUseCase_Factory(
      MembersInjector<GetGeneralConfigurationUseCase> getGeneralConfigurationUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<GeneralConfigurationRepository> generalConfigurationRepositoryProvider) {
    this.getGeneralConfigurationUseCaseMembersInjector = getGeneralConfigurationUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.generalConfigurationRepositoryProvider = generalConfigurationRepositoryProvider;
  }

  @Override
  public GetGeneralConfigurationUseCase get() {
    // A new use case object is built on every call. Whether the four dependencies are shared
    // between calls depends on how each provider is bound, not on this factory.
    return MembersInjectors.injectMembers(
        getGeneralConfigurationUseCaseMembersInjector,
        new GetGeneralConfigurationUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            generalConfigurationRepositoryProvider.get()));
  }

  /**
   * Same as calling the constructor with the same five arguments in the same order, but the result
   * is typed as the Factory interface.
   */
  public static Factory<GetGeneralConfigurationUseCase> create(
      MembersInjector<GetGeneralConfigurationUseCase> getGeneralConfigurationUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<GeneralConfigurationRepository> generalConfigurationRepositoryProvider) {
    return new GetGeneralConfigurationUseCase_Factory(
        getGeneralConfigurationUseCaseMembersInjector, threadExecutorProvider, postExecutionThreadProvider, interactionsServiceProvider, generalConfigurationRepositoryProvider);
  }
}
