/*
 * Supplies PlaceSuggestionsUseCase instances through the Dagger Factory interface. get() pulls a
 * value from each of the four providers, builds the use case with them, and passes it through the
 * members injector before returning it. The use case constructor is package-private, so this class
 * depends on sharing its package. create builds the factory from the same five arguments the
 * public constructor takes.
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

public final class PlaceSuggestionsUseCase_Factory implements Factory<PlaceSuggestionsUseCase> {
  /**
   * Used by get() on every freshly built use case to complete any member injection the constructor
   * does not cover.
   */
  private final MembersInjector<PlaceSuggestionsUseCase> placeSuggestionsUseCaseMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<InteractionsService> interactionsServiceProvider;

  private final Provider<PlaceRepository> repoProvider;

  public PlaceSuggestionsUseCase_Factory(
      MembersInjector<PlaceSuggestionsUseCase> placeSuggestionsUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<PlaceRepository> repoProvider) {
    this.placeSuggestionsUseCaseMembersInjector = placeSuggestionsUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public PlaceSuggestionsUseCase get() {
    // Provider calls follow the constructor's parameter order, and each call returns a separate
    // use case object, so two get() calls never hand back the same instance.
    return MembersInjectors.injectMembers(
        placeSuggestionsUseCaseMembersInjector,
        new PlaceSuggestionsUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            repoProvider.get()));
  }

  /**
   * A static route to the constructor; the providers are kept but not called here.
   */
  public static Factory<PlaceSuggestionsUseCase> create(
      MembersInjector<PlaceSuggestionsUseCase> placeSuggestionsUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<PlaceRepository> repoProvider) {
    return new PlaceSuggestionsUseCase_Factory(
        placeSuggestionsUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        repoProvider);
  }
}
