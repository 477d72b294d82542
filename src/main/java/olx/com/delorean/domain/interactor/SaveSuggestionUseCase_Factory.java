/*
 * Makes SaveSuggestionUseCase objects for Dagger from one members injector and four providers.
 * Each get() takes a thread executor, a post-execution thread, an interactions service and a
 * search service from the providers, constructs the use case with them in that order, then applies
 * the members injector and returns the same object. The static create() simply calls the
 * constructor.
 */
package olx.com.delorean.domain.interactor;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.SearchService;
import olx.com.delorean.domain.tracking.InteractionsService;

public final class SaveSuggestionUseCase_Factory implements Factory<SaveSuggestionUseCase> {
  /**
   * Runs on each use case after its constructor has received the four provider values.
   */
  private final MembersInjector<SaveSuggestionUseCase> saveSuggestionUseCaseMembersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<InteractionsService> interactionsServiceProvider;
  private final Provider<SearchService> searchServiceProvider;

  public SaveSuggestionUseCase_Factory(MembersInjector<SaveSuggestionUseCase> saveSuggestionUseCaseMembersInjector,
                                       Provider<ThreadExecutor> threadExecutorProvider,
                                       Provider<PostExecutionThread> postExecutionThreadProvider,
                                       Provider<InteractionsService> interactionsServiceProvider,
                                       Provider<SearchService> searchServiceProvider) {  
    this.saveSuggestionUseCaseMembersInjector = saveSuggestionUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.searchServiceProvider = searchServiceProvider;
  }

  @Override 
  public SaveSuggestionUseCase get() {  
    return MembersInjectors.injectMembers(
        saveSuggestionUseCaseMembersInjector,
        new SaveSuggestionUseCase(
            threadExecutorProvider.get(), postExecutionThreadProvider.get(), interactionsServiceProvider.get(), searchServiceProvider.get()));
  }

  /**
   * Static equivalent of the constructor, exposing the result only as a Factory and taking the
   * same five arguments.
   */
  public static Factory<SaveSuggestionUseCase> create(MembersInjector<SaveSuggestionUseCase> saveSuggestionUseCaseMembersInjector,
                                                      Provider<ThreadExecutor> threadExecutorProvider,
                                                      Provider<PostExecutionThread> postExecutionThreadProvider,
                                                      Provider<InteractionsService> interactionsServiceProvider,
                                                      Provider<SearchService> searchServiceProvider) {  
    return new SaveSuggestionUseCase_Factory(saveSuggestionUseCaseMembersInjector, threadExecutorProvider, postExecutionThreadProvider, interactionsServiceProvider, searchServiceProvider);
  }
}
