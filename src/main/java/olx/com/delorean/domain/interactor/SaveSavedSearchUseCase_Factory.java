/*
 * Produces SaveSavedSearchUseCase objects for Dagger from one members injector and four providers
 * held in final fields. Each get() takes a thread executor, a post-execution thread, an
 * interactions service and a search service from the providers, builds the use case with them in
 * that order, then applies the members injector and returns the result. The static create() just
 * forwards its arguments to the constructor.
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

public final class SaveSavedSearchUseCase_Factory implements Factory<SaveSavedSearchUseCase> {
  /**
   * Applied to each new use case only after construction, so member injection follows the
   * constructor arguments.
   */
  private final MembersInjector<SaveSavedSearchUseCase> saveSavedSearchUseCaseMembersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<InteractionsService> interactionsServiceProvider;
  private final Provider<SearchService> searchServiceProvider;

  public SaveSavedSearchUseCase_Factory(MembersInjector<SaveSavedSearchUseCase> saveSavedSearchUseCaseMembersInjector,
                                        Provider<ThreadExecutor> threadExecutorProvider,
                                        Provider<PostExecutionThread> postExecutionThreadProvider,
                                        Provider<InteractionsService> interactionsServiceProvider,
                                        Provider<SearchService> searchServiceProvider) {  
    this.saveSavedSearchUseCaseMembersInjector = saveSavedSearchUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.searchServiceProvider = searchServiceProvider;
  }

  @Override 
  public SaveSavedSearchUseCase get() {  
    return MembersInjectors.injectMembers(
        saveSavedSearchUseCaseMembersInjector,
        new SaveSavedSearchUseCase(
            threadExecutorProvider.get(), postExecutionThreadProvider.get(), interactionsServiceProvider.get(), searchServiceProvider.get()));
  }

  /**
   * Static equivalent of the constructor, returning the factory as the Factory interface with the
   * same five arguments.
   */
  public static Factory<SaveSavedSearchUseCase> create(MembersInjector<SaveSavedSearchUseCase> saveSavedSearchUseCaseMembersInjector,
                                                       Provider<ThreadExecutor> threadExecutorProvider,
                                                       Provider<PostExecutionThread> postExecutionThreadProvider,
                                                       Provider<InteractionsService> interactionsServiceProvider,
                                                       Provider<SearchService> searchServiceProvider) {  
    return new SaveSavedSearchUseCase_Factory(saveSavedSearchUseCaseMembersInjector, threadExecutorProvider, postExecutionThreadProvider, interactionsServiceProvider, searchServiceProvider);
  }
}
