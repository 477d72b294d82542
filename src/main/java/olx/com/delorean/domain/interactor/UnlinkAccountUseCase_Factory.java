/*
 * Creates UnlinkAccountUseCase objects for Dagger from one members injector and four providers
 * kept in final fields. Each get() takes a thread executor, a post-execution thread, an
 * interactions service and a user login repository from the providers and passes them to the use
 * case constructor in that order. It then applies the members injector and returns the object. The
 * static create() only wraps the constructor.
 */
package olx.com.delorean.domain.interactor;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.UserLoginRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public final class UnlinkAccountUseCase_Factory implements Factory<UnlinkAccountUseCase> {
  /**
   * Applied to each new use case once its four constructor dependencies have been set.
   */
  private final MembersInjector<UnlinkAccountUseCase> unlinkAccountUseCaseMembersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<InteractionsService> interactionsServiceProvider;
  private final Provider<UserLoginRepository> userLoginRepositoryProvider;

  public UnlinkAccountUseCase_Factory(MembersInjector<UnlinkAccountUseCase> unlinkAccountUseCaseMembersInjector,
                                      Provider<ThreadExecutor> threadExecutorProvider,
                                      Provider<PostExecutionThread> postExecutionThreadProvider,
                                      Provider<InteractionsService> interactionsServiceProvider,
                                      Provider<UserLoginRepository> userLoginRepositoryProvider) {  
    this.unlinkAccountUseCaseMembersInjector = unlinkAccountUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.userLoginRepositoryProvider = userLoginRepositoryProvider;
  }

  @Override 
  public UnlinkAccountUseCase get() {  
    return MembersInjectors.injectMembers(
        unlinkAccountUseCaseMembersInjector,
        new UnlinkAccountUseCase(
            threadExecutorProvider.get(), postExecutionThreadProvider.get(), interactionsServiceProvider.get(), userLoginRepositoryProvider.get()));
  }

  /**
   * Static equivalent of the constructor that returns the factory typed as a Factory and takes the
   * same five arguments.
   */
  public static Factory<UnlinkAccountUseCase> create(MembersInjector<UnlinkAccountUseCase> unlinkAccountUseCaseMembersInjector,
                                                     Provider<ThreadExecutor> threadExecutorProvider,
                                                     Provider<PostExecutionThread> postExecutionThreadProvider,
                                                     Provider<InteractionsService> interactionsServiceProvider,
                                                     Provider<UserLoginRepository> userLoginRepositoryProvider) {  
    return new UnlinkAccountUseCase_Factory(unlinkAccountUseCaseMembersInjector, threadExecutorProvider, postExecutionThreadProvider, interactionsServiceProvider, userLoginRepositoryProvider);
  }
}
