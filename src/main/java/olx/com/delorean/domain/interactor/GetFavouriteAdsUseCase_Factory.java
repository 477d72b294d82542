/*
 * Builds GetFavouriteAdsUseCase objects for Dagger. A get() call reads the thread executor,
 * post-execution thread, interactions service and favourites repository providers in that order,
 * passes them to the use case's package-private constructor, then applies the members injector and
 * returns the result. Because the factory stores providers and not instances, each call constructs
 * a new use case, and whatever scoping the providers apply decides whether the collaborators are
 * shared.
 */
package olx.com.delorean.domain.interactor;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.repository.FavouritesRepository;
import olx.com.delorean.domain.tracking.InteractionsService;

public final class GetFavouriteAdsUseCase_Factory
    implements Factory<GetFavouriteAdsUseCase> {
  private final MembersInjector<GetFavouriteAdsUseCase>
      getFavouriteAdsUseCaseMembersInjector;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<InteractionsService> interactionsServiceProvider;

  /**
   * Supplies the repository from which each built use case fetches favourite ads.
   */
  private final Provider<FavouritesRepository> favouritesRepositoryProvider;

  public GetFavouriteAdsUseCase_Factory(
      MembersInjector<GetFavouriteAdsUseCase> getFavouriteAdsUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<FavouritesRepository> favouritesRepositoryProvider) {
    this.getFavouriteAdsUseCaseMembersInjector = getFavouriteAdsUseCaseMembersInjector;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.interactionsServiceProvider = interactionsServiceProvider;
    this.favouritesRepositoryProvider = favouritesRepositoryProvider;
  }

  @Override
  public GetFavouriteAdsUseCase get() {
    // Needs package access to the constructor, which is why this factory sits in the same package
    // as the use case.
    return MembersInjectors.injectMembers(
        getFavouriteAdsUseCaseMembersInjector,
        new GetFavouriteAdsUseCase(
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get(),
            interactionsServiceProvider.get(),
            favouritesRepositoryProvider.get()));
  }

  /**
   * Static creation method with the same arguments as the public constructor.
   */
  public static Factory<GetFavouriteAdsUseCase> create(
      MembersInjector<GetFavouriteAdsUseCase> getFavouriteAdsUseCaseMembersInjector,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InteractionsService> interactionsServiceProvider,
      Provider<FavouritesRepository> favouritesRepositoryProvider) {
    return new GetFavouriteAdsUseCase_Factory(
        getFavouriteAdsUseCaseMembersInjector,
        threadExecutorProvider,
        postExecutionThreadProvider,
        interactionsServiceProvider,
        favouritesRepositoryProvider);
  }
}
