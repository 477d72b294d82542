/*
 * Supplies PlaceSelectedUseCase instances through the Dagger Factory interface. get() takes one
 * value from each of four providers and passes them to the use case constructor. It then runs the
 * members injector on the new object and returns it. The static create method only forwards to the
 * public constructor, so both take the same five arguments in the same order.
 */
package olx.com.delorean.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.PlaceRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public final class PlaceSelectedUseCase_Factory implements Factory<PlaceSelectedUseCase> {
  /**
   * Applied by get() to every new use case after construction, so any injectable fields or methods
   * on it are filled before the caller sees it.
   */
  private final MembersInjector<PlaceSelectedUseCase> placeSelectedUseCaseMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<InteractionsService> interactionsServiceProvider;

  private final Provider<PlaceRepository> repoProvider;

  public PlaceSelectedUseCase_Factory(
      MembersInjector<PlaceSelectedUseCase> placeSelectedUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<PlaceRepository> repoProvider) {
    this.placeSelectedUseCaseMembersInjector = placeSelectedUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public PlaceSelectedUseCase get() {
    // Providers are asked left to right in the constructor's parameter order, and a new use case
    // is built on every call, so nothing is cached in this factory. MembersInjectors.injectMembers
    // runs the injector on that instance and returns the same instance.
    return MembersInjectors.injectMembers(
        placeSelectedUseCaseMembersInjector,
        new PlaceSelectedUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            repoProvider.get()));
  }

  /**
   * Storing the providers does not call them, so no dependency is resolved until get() runs.
   */
  public static Factory<PlaceSelectedUseCase> create(
      MembersInjector<PlaceSelectedUseCase> placeSelectedUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<PlaceRepository> repoProvider) {
    return new PlaceSelectedUseCase_Factory(
        placeSelectedUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        repoProvider);
  }
}
