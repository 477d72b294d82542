/*
 * Dagger factory that builds MyLikedAdsListPresenter. get takes one instance from each of the four
 * providers and passes them to the constructor in order. It then runs the members injector on the
 * new presenter before returning it. create is the static entry point that wires the factory to
 * its providers.
 */
package olx.com.delorean.fragments.myads.presenter;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import javax.inject.Provider;

import olx.com.delorean.domain.action.ToggleFavourites;
import olx.com.delorean.domain.interactor.GetFavouriteAdsUseCase;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;

public final class MyLikedAdsListPresenter_Factory implements Factory<MyLikedAdsListPresenter> {
  /**
   * Applied after construction, so any fields injected into the presenter are set only once the
   * constructor has run.
   */
  private final MembersInjector<MyLikedAdsListPresenter> myLikedAdsListPresenterMembersInjector;

  private final Provider<GetFavouriteAdsUseCase> getFavouriteAdsUseCaseProvider;

  private final Provider<ToggleFavourites> toggleFavouritesProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  public MyLikedAdsListPresenter_Factory(
      MembersInjector<MyLikedAdsListPresenter> myLikedAdsListPresenterMembersInjector,
      Provider<GetFavouriteAdsUseCase> getFavouriteAdsUseCaseProvider,
      Provider<ToggleFavourites> toggleFavouritesProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<TrackingService> trackingServiceProvider) {
    this.myLikedAdsListPresenterMembersInjector = myLikedAdsListPresenterMembersInjector;
    this.getFavouriteAdsUseCaseProvider = getFavouriteAdsUseCaseProvider;
    this.toggleFavouritesProvider = toggleFavouritesProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  @Override
  public MyLikedAdsListPresenter get() {
    // Each call builds a new presenter and calls every provider's get again. Nothing is cached at
    // this level.
    return MembersInjectors.injectMembers(
        myLikedAdsListPresenterMembersInjector,
        new MyLikedAdsListPresenter(
            getFavouriteAdsUseCaseProvider.get(),
            toggleFavouritesProvider.get(),
            userSessionRepositoryProvider.get(),
            trackingServiceProvider.get()));
  }

  /**
   * Equivalent to calling the constructor. The providers are stored and not invoked until get is
   * called.
   */
  public static Factory<MyLikedAdsListPresenter> create(
      MembersInjector<MyLikedAdsListPresenter> myLikedAdsListPresenterMembersInjector,
      Provider<GetFavouriteAdsUseCase> getFavouriteAdsUseCaseProvider,
      Provider<ToggleFavourites> toggleFavouritesProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<TrackingService> trackingServiceProvider) {
    return new MyLikedAdsListPresenter_Factory(myLikedAdsListPresenterMembersInjector, getFavouriteAdsUseCaseProvider, toggleFavouritesProvider, userSessionRepositoryProvider, trackingServiceProvider);
  }
}
