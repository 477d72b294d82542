/*
 * Builds ToggleFavouriteAdUseCase objects for Dagger from one members injector and five providers
 * stored by the constructor. Each get() draws a thread executor, a post-execution thread, an
 * interactions service, a favourites repository and a user session repository from the providers.
 * It passes them to the use case constructor in that order, then applies the members injector to
 * the new object and returns it. The static create() only forwards its six arguments to the
 * constructor.
 */
package olx.com.delorean.domain.interactor;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.FavouritesRepository;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public final class ToggleFavouriteAdUseCase_Factory implements Factory<ToggleFavouriteAdUseCase> {
  /**
   * Applied to each new use case only after construction, so its five constructor dependencies are
   * already set.
   */
  private final MembersInjector<ToggleFavouriteAdUseCase> toggleFavouriteAdUseCaseMembersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  private final Provider<InteractionsService> interactionsServiceProvider;
  private final Provider<FavouritesRepository> favouritesRepositoryProvider;
  /**
   * The use case reads the session repository only on its fallback path, but get() still resolves
   * this provider on every call.
   */
  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  public ToggleFavouriteAdUseCase_Factory(MembersInjector<ToggleFavouriteAdUseCase> toggleFavouriteAdUseCaseMembersInjector,
                                          Provider<ThreadExecutor> threadExecutorProvider,
                                          Provider<PostExecutionThread> postExecutionThreadProvider,
                                          Provider<InteractionsService> interactionsServiceProvider,
                                          Provider<FavouritesRepository> favouritesRepositoryProvider,
                                          Provider<UserSessionRepository> userSessionRepositoryProvider) {  
    this.toggleFavouriteAdUseCaseMembersInjector = toggleFavouriteAdUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.favouritesRepositoryProvider = favouritesRepositoryProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
  }

  @Override 
  public ToggleFavouriteAdUseCase get() {  
    return MembersInjectors.injectMembers(
        toggleFavouriteAdUseCaseMembersInjector,
        new ToggleFavouriteAdUseCase(
            threadExecutorProvider.get(), postExecutionThreadProvider.get(), interactionsServiceProvider.get(), favouritesRepositoryProvider.get(), userSessionRepositoryProvider.get()));
  }

  /**
   * Static equivalent of the constructor that takes the same six arguments and returns the factory
   * as a Factory, so callers depend only on that interface.
   */
  public static Factory<ToggleFavouriteAdUseCase> create(MembersInjector<ToggleFavouriteAdUseCase> toggleFavouriteAdUseCaseMembersInjector,
                                                         Provider<ThreadExecutor> threadExecutorProvider,
                                                         Provider<PostExecutionThread> postExecutionThreadProvider,
                                                         Provider<InteractionsService> interactionsServiceProvider,
                                                         Provider<FavouritesRepository> favouritesRepositoryProvider,
                                                         Provider<UserSessionRepository> userSessionRepositoryProvider) {  
    return new ToggleFavouriteAdUseCase_Factory(toggleFavouriteAdUseCaseMembersInjector, threadExecutorProvider, postExecutionThreadProvider, interactionsServiceProvider, favouritesRepositoryProvider, userSessionRepositoryProvider);
  }
}
