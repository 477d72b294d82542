/*
 * Creates SaveCustomHeaderUseCase objects for Dagger from one members injector and four providers,
 * which the constructor stores as given. On each get() it draws a thread executor, a
 * post-execution thread, an interactions service and a custom headers repository from the
 * providers, in the order the use case constructor takes them. It then applies the members
 * injector to the new object before returning it. The static create() only wraps the constructor.
 */
package olx.com.delorean.domain.interactor;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.CustomHeadersRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public final class SaveCustomHeaderUseCase_Factory implements Factory<SaveCustomHeaderUseCase> {
  /**
   * Applied to the already built use case, after its four constructor dependencies are in place.
   */
  private final MembersInjector<SaveCustomHeaderUseCase> saveCustomHeaderUseCaseMembersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<InteractionsService> interactionsServiceProvider;
  private final Provider<CustomHeadersRepository> customHeadersRepositoryProvider;

  public SaveCustomHeaderUseCase_Factory(MembersInjector<SaveCustomHeaderUseCase> saveCustomHeaderUseCaseMembersInjector,
                                         Provider<ThreadExecutor> threadExecutorProvider,
                                         Provider<PostExecutionThread> postExecutionThreadProvider,
                                         Provider<InteractionsService> interactionsServiceProvider,
                                         Provider<CustomHeadersRepository> customHeadersRepositoryProvider) {  
    this.saveCustomHeaderUseCaseMembersInjector = saveCustomHeaderUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.customHeadersRepositoryProvider = customHeadersRepositoryProvider;
  }

  @Override 
  public SaveCustomHeaderUseCase get() {  
    return MembersInjectors.injectMembers(
        saveCustomHeaderUseCaseMembersInjector,
        new SaveCustomHeaderUseCase(
            threadExecutorProvider.get(), postExecutionThreadProvider.get(), interactionsServiceProvider.get(), customHeadersRepositoryProvider.get()));
  }

  /**
   * Static equivalent of the constructor that returns the factory as a Factory, so callers depend
   * only on the interface and pass the same five arguments.
   */
  public static Factory<SaveCustomHeaderUseCase> create(MembersInjector<SaveCustomHeaderUseCase> saveCustomHeaderUseCaseMembersInjector,
                                                        Provider<ThreadExecutor> threadExecutorProvider,
                                                        Provider<PostExecutionThread> postExecutionThreadProvider,
                                                        Provider<InteractionsService> interactionsServiceProvider,
                                                        Provider<CustomHeadersRepository> customHeadersRepositoryProvider) {  
    return new SaveCustomHeaderUseCase_Factory(saveCustomHeaderUseCaseMembersInjector, threadExecutorProvider, postExecutionThreadProvider, interactionsServiceProvider, customHeadersRepositoryProvider);
  }
}
