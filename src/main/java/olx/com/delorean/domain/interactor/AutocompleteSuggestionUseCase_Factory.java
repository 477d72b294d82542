/*
 * Dagger factory for AutocompleteSuggestionUseCase: it keeps providers for the executor,
 * post-execution thread, interactions service and search service, plus a members injector. get()
 * draws a value from each provider, constructs the use case, runs the members injector on it and
 * returns it. create() only forwards its arguments to the constructor.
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

public final class AutocompleteSuggestionUseCase_Factory implements Factory<AutocompleteSuggestionUseCase> {
  /**
   * Run by get() once the constructor has its dependencies, so member injection happens on a fully
   * built instance.
   */
  private final MembersInjector<AutocompleteSuggestionUseCase> autocompleteSuggestionUseCaseMembersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<InteractionsService> interactionsServiceProvider;
  private final Provider<SearchService> searchServiceProvider;

  public AutocompleteSuggestionUseCase_Factory(
      MembersInjector<AutocompleteSuggestionUseCase> autocompleteSuggestionUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<SearchService> searchServiceProvider) {
    this.autocompleteSuggestionUseCaseMembersInjector =
        autocompleteSuggestionUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.searchServiceProvider = searchServiceProvider;
  }

  @Override
  public AutocompleteSuggestionUseCase get() {
    // Each call builds a separate use case; because the use case keeps user input and visible
    // suggestions on its search service, whether two instances share that state depends on whether
    // the service provider returns the same object. Keep the argument order matched to the
    // constructor.
    return MembersInjectors.injectMembers(
        autocompleteSuggestionUseCaseMembersInjector,
        new AutocompleteSuggestionUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            searchServiceProvider.get()));
  }

  /**
   * Static shorthand equivalent to the public constructor.
   */
  public static Factory<AutocompleteSuggestionUseCase> create(
      MembersInjector<AutocompleteSuggestionUseCase> autocompleteSuggestionUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<SearchService> searchServiceProvider) {
    return new AutocompleteSuggestionUseCase_Factory(
        autocompleteSuggestionUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        searchServiceProvider);
  }
}
