/*
 * Dagger factory that assembles AutocompleteLocationSuggestionUseCase from four constructor
 * providers plus a members injector. Every get() pulls one value from each provider, constructs
 * the use case with them, and then passes the instance through the members injector before
 * returning it. create() is a static shorthand for the constructor and holds no extra logic.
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

public final class AutocompleteLocationSuggestionUseCase_Factory implements Factory<AutocompleteLocationSuggestionUseCase> {
  /**
   * Used by get() after construction, so member injection only ever sees an instance whose
   * constructor dependencies are in place.
   */
  private final MembersInjector<AutocompleteLocationSuggestionUseCase> autocompleteLocationSuggestionUseCaseMembersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<InteractionsService> interactionsServiceProvider;
  private final Provider<SearchService> searchServiceProvider;

  public AutocompleteLocationSuggestionUseCase_Factory(
      MembersInjector<AutocompleteLocationSuggestionUseCase>
          autocompleteLocationSuggestionUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<SearchService> searchServiceProvider) {
    this.autocompleteLocationSuggestionUseCaseMembersInjector =
        autocompleteLocationSuggestionUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.searchServiceProvider = searchServiceProvider;
  }

  @Override
  public AutocompleteLocationSuggestionUseCase get() {
    // A new use case comes out of each call; if the same search service or executor is reused
    // across calls, that is down to the providers' scoping. The provider order here has to mirror
    // the use case constructor, which is package-private and so needs this factory to stay in the
    // same package.
    return MembersInjectors.injectMembers(
        autocompleteLocationSuggestionUseCaseMembersInjector,
        new AutocompleteLocationSuggestionUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            searchServiceProvider.get()));
  }

  /**
   * Returns the same factory as calling the constructor with these arguments.
   */
  public static Factory<AutocompleteLocationSuggestionUseCase> create(
      MembersInjector<AutocompleteLocationSuggestionUseCase>
          autocompleteLocationSuggestionUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<SearchService> searchServiceProvider) {
    return new AutocompleteLocationSuggestionUseCase_Factory(
        autocompleteLocationSuggestionUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        searchServiceProvider);
  }
}
