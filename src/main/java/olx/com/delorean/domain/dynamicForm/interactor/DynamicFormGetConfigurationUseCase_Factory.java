/*
 * Dagger factory for DynamicFormGetConfigurationUseCase. get() resolves the thread executor,
 * post-execution thread, interactions service and repository, builds the use case with them in
 * constructor order, and runs the members injector on the new instance before returning it. Each
 * get() yields a separate use case, so use cases share objects only if the providers themselves
 * return shared ones.
 */
package olx.com.delorean.domain.dynamicForm.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.dynamicForm.repository.DynamicFormRepository;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.tracking.InteractionsService;

/**
 * Dagger factory for DynamicFormGetConfigurationUseCase. Each get() builds a new use case from the current providers.
 */
public final class DynamicFormGetConfigurationUseCase_Factory implements Factory<DynamicFormGetConfigurationUseCase> {
  /**
   * Runs on every instance after construction, so any fields that the use case or its
   * TrackedUseCase parent receive by member injection are set here.
   */
  private final MembersInjector<DynamicFormGetConfigurationUseCase> dynamicFormGetConfigurationUseCaseMembersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<InteractionsService> interactionsServiceProvider;
  private final Provider<DynamicFormRepository> dynamicFormRepositoryProvider;

  /**
   * Stores all five arguments as given; none of them is called until get().
   */
  public DynamicFormGetConfigurationUseCase_Factory(
      MembersInjector<DynamicFormGetConfigurationUseCase> dynamicFormGetConfigurationUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<DynamicFormRepository> dynamicFormRepositoryProvider) {
    this.dynamicFormGetConfigurationUseCaseMembersInjector = dynamicFormGetConfigurationUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.dynamicFormRepositoryProvider = dynamicFormRepositoryProvider;
  }

  @Override
  public DynamicFormGetConfigurationUseCase get() {
    // Each of the four providers is called once, in the order of the constructor's parameters, and
    // injectMembers returns the same instance it injected.
    return MembersInjectors.injectMembers(
        dynamicFormGetConfigurationUseCaseMembersInjector,
        new DynamicFormGetConfigurationUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            dynamicFormRepositoryProvider.get()));
  }

  /**
   * Static entry point that wraps the injector and providers in a new factory.
   */
  public static Factory<DynamicFormGetConfigurationUseCase> create(
      MembersInjector<DynamicFormGetConfigurationUseCase> dynamicFormGetConfigurationUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<DynamicFormRepository> dynamicFormRepositoryProvider) {
    return new DynamicFormGetConfigurationUseCase_Factory(
        dynamicFormGetConfigurationUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        dynamicFormRepositoryProvider);
  }
}
