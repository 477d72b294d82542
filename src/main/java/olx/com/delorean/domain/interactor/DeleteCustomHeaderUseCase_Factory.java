/*
 * Produces DeleteCustomHeaderUseCase instances for Dagger. Each get takes a fresh value from the
 * executor, post-execution thread, interactions service and custom headers repository providers,
 * in that order. It passes them to the package-private constructor, then hands the result to the
 * members injector, which returns the same object. The static create method builds an equal
 * factory from the same five arguments.
 */
package olx.com.delorean.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.CustomHeadersRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public final class DeleteCustomHeaderUseCase_Factory implements Factory<DeleteCustomHeaderUseCase> {
  /**
   * Applied to each use case right after construction, so member injection always sees a fully
   * constructed object.
   */
  private final MembersInjector<DeleteCustomHeaderUseCase> deleteCustomHeaderUseCaseMembersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<InteractionsService> interactionsServiceProvider;
  private final Provider<CustomHeadersRepository> customHeadersRepositoryProvider;

  public DeleteCustomHeaderUseCase_Factory(
      MembersInjector<DeleteCustomHeaderUseCase> deleteCustomHeaderUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<CustomHeadersRepository> customHeadersRepositoryProvider) {
    this.deleteCustomHeaderUseCaseMembersInjector = deleteCustomHeaderUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.customHeadersRepositoryProvider = customHeadersRepositoryProvider;
  }

  @Override
  public DeleteCustomHeaderUseCase get() {
    // The use case is constructed before member injection. A new instance results from every call,
    // and every provider is queried again each time, so sharing of dependencies rests entirely on
    // the providers.
    return MembersInjectors.injectMembers(
        deleteCustomHeaderUseCaseMembersInjector,
        new DeleteCustomHeaderUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            customHeadersRepositoryProvider.get()));
  }

  /**
   * A static alternative to the constructor. The argument order must match it, since three
   * parameters share the Provider type and differ only in their type argument.
   */
  public static Factory<DeleteCustomHeaderUseCase> create(
      MembersInjector<DeleteCustomHeaderUseCase> deleteCustomHeaderUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<CustomHeadersRepository> customHeadersRepositoryProvider) {
    return new DeleteCustomHeaderUseCase_Factory(
        deleteCustomHeaderUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        customHeadersRepositoryProvider);
  }
}
