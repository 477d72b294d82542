/*
 * Builds DynamicFormPostDataUseCase objects for Dagger. Each call to get() first asks every
 * provider for a constructor argument, then constructs the use case, then lets the members
 * injector complete it before handing it back. The static create method returns the same kind of
 * factory typed as the Factory interface. No instance is remembered between calls, so every caller
 * gets a separate use case.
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
 * Dagger factory for DynamicFormPostDataUseCase. Each get() builds a new use case from the current providers.
 */
public final class DynamicFormPostDataUseCase_Factory implements Factory<DynamicFormPostDataUseCase> {
  /**
   * Used only after the constructor returns, so any injected members are set on an already built
   * object.
   */
  private final MembersInjector<DynamicFormPostDataUseCase> dynamicFormPostDataUseCaseMembersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<InteractionsService> interactionsServiceProvider;
  private final Provider<DynamicFormRepository> dynamicFormRepositoryProvider;

  /**
   * Keeps the providers as given. None of them is called before get().
   */
  public DynamicFormPostDataUseCase_Factory(
      MembersInjector<DynamicFormPostDataUseCase> dynamicFormPostDataUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<DynamicFormRepository> dynamicFormRepositoryProvider) {
    this.dynamicFormPostDataUseCaseMembersInjector = dynamicFormPostDataUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.dynamicFormRepositoryProvider = dynamicFormRepositoryProvider;
  }

  @Override
  public DynamicFormPostDataUseCase get() {
    // One get() on each provider per call, in parameter order. injectMembers hands back the very
    // object it was given after injecting it.
    return MembersInjectors.injectMembers(
        dynamicFormPostDataUseCaseMembersInjector,
        new DynamicFormPostDataUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            dynamicFormRepositoryProvider.get()));
  }

  /**
   * An alternative to the constructor that hides the concrete class behind the Factory type.
   */
  public static Factory<DynamicFormPostDataUseCase> create(
      MembersInjector<DynamicFormPostDataUseCase> dynamicFormPostDataUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<DynamicFormRepository> dynamicFormRepositoryProvider) {
    return new DynamicFormPostDataUseCase_Factory(
        dynamicFormPostDataUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        dynamicFormRepositoryProvider);
  }
}
