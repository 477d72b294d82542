/*
 * Builds a new PlacePathByIdUseCase on each get() call, as a Dagger factory. It takes the thread
 * executor, post-execution thread, interactions service and place repository from its four
 * providers, in constructor order. It then runs the members injector on the new object before
 * returning it. create() is a static wrapper over the constructor, so the factory is wired once
 * and reused.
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

public final class PlacePathByIdUseCase_Factory implements Factory<PlacePathByIdUseCase> {
  /**
   * Applied after construction to every instance, so injected members are ready when get()
   * returns.
   */
  private final MembersInjector<PlacePathByIdUseCase> placePathByIdUseCaseMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<InteractionsService> interactionsServiceProvider;

  private final Provider<PlaceRepository> placeRepositoryProvider;

  public PlacePathByIdUseCase_Factory(
      MembersInjector<PlacePathByIdUseCase> placePathByIdUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<PlaceRepository> placeRepositoryProvider) {
    this.placePathByIdUseCaseMembersInjector = placePathByIdUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.placeRepositoryProvider = placeRepositoryProvider;
  }

  /**
   * Each call asks every provider for a value again; whether instances are shared depends on
   * provider scoping.
   */
  @Override
  public PlacePathByIdUseCase get() {
    // The provider values must be passed in the same order as the use case constructor's
    // parameters.
    return
        MembersInjectors.injectMembers(
            placePathByIdUseCaseMembersInjector,
            new PlacePathByIdUseCase(
                threadExecutorProvider.get(),
                postExecutionThreadProvider.get(),
                interactionsServiceProvider.get(),
                placeRepositoryProvider.get()));
  }

  /**
   * Forwards the five references unchanged to a new factory; nothing is validated here.
   */
  public static Factory<PlacePathByIdUseCase> create(
      MembersInjector<PlacePathByIdUseCase> placePathByIdUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<PlaceRepository> placeRepositoryProvider) {
    return new PlacePathByIdUseCase_Factory(
        placePathByIdUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        placeRepositoryProvider);
  }
}
