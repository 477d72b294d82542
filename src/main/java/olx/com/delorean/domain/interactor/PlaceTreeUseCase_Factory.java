/*
 * Supplies PlaceTreeUseCase instances through the Dagger Factory interface. get() resolves four
 * dependencies from their providers, constructs the use case, and returns it after the members
 * injector has run on it. The use case constructor is package-private, which ties this factory to
 * its package. create takes the same arguments as the constructor and forwards them unchanged.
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

public final class PlaceTreeUseCase_Factory implements Factory<PlaceTreeUseCase> {
  /**
   * Applied by get() to each instance before it is returned, so any field or method injection
   * happens after construction.
   */
  private final MembersInjector<PlaceTreeUseCase> placeTreeUseCaseMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<InteractionsService> interactionsServiceProvider;

  private final Provider<PlaceRepository> repoProvider;

  public PlaceTreeUseCase_Factory(
      MembersInjector<PlaceTreeUseCase> placeTreeUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<PlaceRepository> repoProvider) {
    this.placeTreeUseCaseMembersInjector = placeTreeUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public PlaceTreeUseCase get() {
    // A new use case is built on every call, with the providers read in constructor parameter
    // order. injectMembers returns the same object it was given.
    return MembersInjectors.injectMembers(
        placeTreeUseCaseMembersInjector,
        new PlaceTreeUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            repoProvider.get()));
  }

  /**
   * Keeps the providers without calling them; resolution waits for get().
   */
  public static Factory<PlaceTreeUseCase> create(
      MembersInjector<PlaceTreeUseCase> placeTreeUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<PlaceRepository> repoProvider) {
    return new PlaceTreeUseCase_Factory(
        placeTreeUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        repoProvider);
  }
}
