/*
 * Supplies DynamicFormGetDataUseCase instances to Dagger. The four providers resolve the
 * constructor arguments, and the members injector then fills any injectable members of the new
 * object before it is returned. The factory is built either through its public constructor or
 * through the static create method, which does the same but exposes only the Factory type. It
 * keeps no cached instance between calls.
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
 * Dagger factory for DynamicFormGetDataUseCase. Each get() builds a new use case from the current providers.
 */
public final class DynamicFormGetDataUseCase_Factory implements Factory<DynamicFormGetDataUseCase> {
  /**
   * This injector runs after construction, so member injection always sees a fully constructed use
   * case.
   */
  private final MembersInjector<DynamicFormGetDataUseCase> dynamicFormGetDataUseCaseMembersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<InteractionsService> interactionsServiceProvider;
  private final Provider<DynamicFormRepository> dynamicFormRepositoryProvider;

  /**
   * Only stores the providers and calls none of them. Nothing is resolved until get().
   */
  public DynamicFormGetDataUseCase_Factory(
      MembersInjector<DynamicFormGetDataUseCase> dynamicFormGetDataUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<DynamicFormRepository> dynamicFormRepositoryProvider) {
    this.dynamicFormGetDataUseCaseMembersInjector = dynamicFormGetDataUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.dynamicFormRepositoryProvider = dynamicFormRepositoryProvider;
  }

  @Override
  public DynamicFormGetDataUseCase get() {
    // Each get() calls every provider's get() once, in argument order.
    // MembersInjectors.injectMembers then runs the injector on the new object and returns that
    // same object.
    return MembersInjectors.injectMembers(
        dynamicFormGetDataUseCaseMembersInjector,
        new DynamicFormGetDataUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            dynamicFormRepositoryProvider.get()));
  }

  /**
   * Does the same as the constructor but is typed as Factory, so callers depend only on the
   * interface.
   */
  public static Factory<DynamicFormGetDataUseCase> create(
      MembersInjector<DynamicFormGetDataUseCase> dynamicFormGetDataUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<DynamicFormRepository> dynamicFormRepositoryProvider) {
    return new DynamicFormGetDataUseCase_Factory(
        dynamicFormGetDataUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        dynamicFormRepositoryProvider);
  }
}
