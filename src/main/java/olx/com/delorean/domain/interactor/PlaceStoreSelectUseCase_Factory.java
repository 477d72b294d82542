/*
 * Supplies PlaceStoreSelectUseCase instances through the Dagger Factory interface. get() resolves
 * the thread executor, post-execution thread, interactions service and place repository, builds
 * the use case from them, and passes it through the members injector. The use case constructor is
 * package-private, so this factory must stay in the same package. create is a static shortcut to
 * the constructor with identical arguments.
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

public final class PlaceStoreSelectUseCase_Factory implements Factory<PlaceStoreSelectUseCase> {
  /**
   * Runs on each instance get() builds, after the constructor and before the instance is returned.
   */
  private final MembersInjector<PlaceStoreSelectUseCase> placeStoreSelectUseCaseMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<InteractionsService> interactionsServiceProvider;

  private final Provider<PlaceRepository> repoProvider;

  public PlaceStoreSelectUseCase_Factory(
      MembersInjector<PlaceStoreSelectUseCase> placeStoreSelectUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<PlaceRepository> repoProvider) {
    this.placeStoreSelectUseCaseMembersInjector = placeStoreSelectUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public PlaceStoreSelectUseCase get() {
    // Each call evaluates the four providers in argument order and builds a new use case. Whether
    // the dependencies are shared between calls depends only on what those providers return.
    return MembersInjectors.injectMembers(
        placeStoreSelectUseCaseMembersInjector,
        new PlaceStoreSelectUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            repoProvider.get()));
  }

  /**
   * Only wraps the providers; none of them is called until get().
   */
  public static Factory<PlaceStoreSelectUseCase> create(
      MembersInjector<PlaceStoreSelectUseCase> placeStoreSelectUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<PlaceRepository> repoProvider) {
    return new PlaceStoreSelectUseCase_Factory(
        placeStoreSelectUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        repoProvider);
  }
}
