/*
 * Provides DeleteSuggestionUseCase instances for Dagger. Each get collects the executor,
 * post-execution thread, interactions service and search service from their providers, in that
 * order. It constructs the use case and passes it through the members injector before returning
 * it. The create method wraps the constructor, so either route yields the same factory state.
 */
package olx.com.delorean.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.SearchService;
import olx.com.delorean.domain.tracking.InteractionsService;

public final class DeleteSuggestionUseCase_Factory implements Factory<DeleteSuggestionUseCase> {
  /**
   * This injector completes each new use case after its constructor runs. That ordering ensures
   * constructor-set dependencies already exist when members are injected.
   */
  private final MembersInjector<DeleteSuggestionUseCase> deleteSuggestionUseCaseMembersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<InteractionsService> interactionsServiceProvider;
  private final Provider<SearchService> searchServiceProvider;

  public DeleteSuggestionUseCase_Factory(
      MembersInjector<DeleteSuggestionUseCase> deleteSuggestionUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<SearchService> searchServiceProvider) {
    this.deleteSuggestionUseCaseMembersInjector = deleteSuggestionUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.searchServiceProvider = searchServiceProvider;
  }

  @Override
  public DeleteSuggestionUseCase get() {
    // A fresh DeleteSuggestionUseCase is produced on each call, and every provider is asked again
    // each time. Reuse of the search service or executors therefore depends only on those
    // providers.
    return MembersInjectors.injectMembers(
        deleteSuggestionUseCaseMembersInjector,
        new DeleteSuggestionUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            searchServiceProvider.get()));
  }

  /**
   * A static factory method mirroring the constructor. It takes the same five arguments in the
   * same order.
   */
  public static Factory<DeleteSuggestionUseCase> create(
      MembersInjector<DeleteSuggestionUseCase> deleteSuggestionUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<SearchService> searchServiceProvider) {
    return new DeleteSuggestionUseCase_Factory(
        deleteSuggestionUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        searchServiceProvider);
  }
}
