/*
 * Dagger factory that builds UpdateLocalProfileUseCase. get() asks each of the seven providers for
 * a value, passes them to the use case constructor in its parameter order, then runs the members
 * injector on the new object and returns the result. create() is a static wrapper around the
 * constructor. Each get() call makes a new use case, and whether the dependencies inside it are
 * shared depends on the providers.
 */
package olx.com.delorean.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.FavouritesRepository;
import olx.com.delorean.domain.repository.ProfileRepository;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.tracking.InteractionsService;
import olx.com.delorean.domain.utils.EventBus;

public final class UpdateLocalProfileUseCase_Factory implements Factory<UpdateLocalProfileUseCase> {
  /**
   * Applied in get() after construction, for any field or method injection the use case declares.
   */
  private final MembersInjector<UpdateLocalProfileUseCase>
      updateLocalProfileUseCaseMembersInjector;

  /**
   * Every provider field below is read only in get(), so each value is fetched when a use case is
   * built, not when the factory is made.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<InteractionsService> interactionsServiceProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<FavouritesRepository> favouritesRepositoryProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Only stores the injector and the providers; no dependency is fetched yet.
   */
  public UpdateLocalProfileUseCase_Factory(
      MembersInjector<UpdateLocalProfileUseCase> updateLocalProfileUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<FavouritesRepository> favouritesRepositoryProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<EventBus> eventBusProvider) {
    this.updateLocalProfileUseCaseMembersInjector = updateLocalProfileUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.favouritesRepositoryProvider = favouritesRepositoryProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Builds a fresh instance on every call; the factory caches nothing.
   */
  @Override
  public UpdateLocalProfileUseCase get() {
    // The provider values must keep the constructor's order of executor, post-execution thread,
    // tracking service, profile, favourites, session and event bus. Several of these share no
    // type, so a swap in the repository arguments would not compile, but the order still has to
    // match.
    return MembersInjectors.injectMembers(
            updateLocalProfileUseCaseMembersInjector,
            new UpdateLocalProfileUseCase(
                threadExecutorProvider.get(),
                postExecutionThreadProvider.get(),
                interactionsServiceProvider.get(),
                profileRepositoryProvider.get(),
                favouritesRepositoryProvider.get(),
                userSessionRepositoryProvider.get(),
                eventBusProvider.get()));
  }

  /**
   * Same as calling the constructor; gives callers a Factory-typed handle with the same eight
   * arguments.
   */
  public static Factory<UpdateLocalProfileUseCase> create(
      MembersInjector<UpdateLocalProfileUseCase> updateLocalProfileUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<FavouritesRepository> favouritesRepositoryProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<EventBus> eventBusProvider) {
    return new UpdateLocalProfileUseCase_Factory(
        updateLocalProfileUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        profileRepositoryProvider,
        favouritesRepositoryProvider,
        userSessionRepositoryProvider,
        eventBusProvider);
  }
}
