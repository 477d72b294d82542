/*
 * Supplies LocationPresenter to the injection graph. It keeps one provider for each presenter
 * constructor argument plus a members injector, and every request builds a fresh presenter from
 * them. The fields are set once in the constructor and only read afterwards, so one factory can
 * serve any number of requests.
 */
package olx.com.delorean.view.location;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import olx.com.delorean.domain.interactor.GetUserLocationUseCase;
import olx.com.delorean.domain.interactor.PlaceSelectedUseCase;
import olx.com.delorean.domain.interactor.PlaceStoreSelectUseCase;
import olx.com.delorean.domain.interactor.PlaceSuggestionsUseCase;
import olx.com.delorean.domain.interactor.PlaceTreeUseCase;
import olx.com.delorean.domain.repository.LocationResourcesRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;

/**
 * Builds a new LocationPresenter on every get(), taking one value from each provider per call, and
 * hands it with membersInjector to MembersInjectors.injectMembers.
 */
public final class LocationPresenterFactory implements Factory<LocationPresenter> {
  /**
   * Applied to each new presenter after construction, for whatever members injection
   * LocationPresenter declares.
   */
  private final MembersInjector<LocationPresenter> membersInjector;

  /**
   * Each provider is asked once per createPresenter call; whether it returns a shared object or a
   * new one depends on its own binding.
   */
  private final Provider<PlaceTreeUseCase> placeTreeUseCaseProvider;

  private final Provider<PlaceStoreSelectUseCase> placeStoreSelectUseCaseProvider;

  private final Provider<PlaceSelectedUseCase> placeSelectedUseCaseProvider;

  private final Provider<PlaceSuggestionsUseCase> placeSuggestionsUseCaseProvider;

  private final Provider<LocationResourcesRepository> locationResourcesRepositoryProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<GetUserLocationUseCase> getUserLocationUseCaseProvider;

  /**
   * The null checks are Java assert statements, so they run only when assertions are enabled;
   * otherwise a null provider surfaces later as a NullPointerException in createPresenter.
   */
  public LocationPresenterFactory(
      MembersInjector<LocationPresenter> membersInjector,
      Provider<PlaceTreeUseCase> placeTreeUseCaseProvider,
      Provider<PlaceStoreSelectUseCase> placeStoreSelectUseCaseProvider,
      Provider<PlaceSelectedUseCase> placeSelectedUseCaseProvider,
      Provider<PlaceSuggestionsUseCase> placeSuggestionsUseCaseProvider,
      Provider<LocationResourcesRepository> locationResourcesRepositoryProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<GetUserLocationUseCase> getUserLocationUseCaseProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert placeTreeUseCaseProvider != null;
    this.placeTreeUseCaseProvider = placeTreeUseCaseProvider;
    assert placeStoreSelectUseCaseProvider != null;
    this.placeStoreSelectUseCaseProvider = placeStoreSelectUseCaseProvider;
    assert placeSelectedUseCaseProvider != null;
    this.placeSelectedUseCaseProvider = placeSelectedUseCaseProvider;
    assert placeSuggestionsUseCaseProvider != null;
    this.placeSuggestionsUseCaseProvider = placeSuggestionsUseCaseProvider;
    assert locationResourcesRepositoryProvider != null;
    this.locationResourcesRepositoryProvider = locationResourcesRepositoryProvider;
    assert userSessionRepositoryProvider != null;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    assert trackingServiceProvider != null;
    this.trackingServiceProvider = trackingServiceProvider;
    assert getUserLocationUseCaseProvider != null;
    this.getUserLocationUseCaseProvider = getUserLocationUseCaseProvider;
  }

  @Override
  public LocationPresenter get() {
    // Delegates so that get and direct createPresenter calls build presenters in the same way.
    return createPresenter();
  }

  /**
   * Arguments follow the exact order of LocationPresenter's constructor, which is package-private
   * and which this factory can call because it sits in the same package. Reordering either side
   * would pass dependencies into the wrong slots wherever the types allow it.
   */
  public LocationPresenter createPresenter() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new LocationPresenter(
            placeTreeUseCaseProvider.get(),
            placeStoreSelectUseCaseProvider.get(),
            placeSelectedUseCaseProvider.get(),
            placeSuggestionsUseCaseProvider.get(),
            locationResourcesRepositoryProvider.get(),
            userSessionRepositoryProvider.get(),
            trackingServiceProvider.get(),
            getUserLocationUseCaseProvider.get()));
  }

  /**
   * Same as the constructor, returned as Factory.
   */
  public static Factory<LocationPresenter> create(
      MembersInjector<LocationPresenter> membersInjector,
      Provider<PlaceTreeUseCase> placeTreeUseCaseProvider,
      Provider<PlaceStoreSelectUseCase> placeStoreSelectUseCaseProvider,
      Provider<PlaceSelectedUseCase> placeSelectedUseCaseProvider,
      Provider<PlaceSuggestionsUseCase> placeSuggestionsUseCaseProvider,
      Provider<LocationResourcesRepository> locationResourcesRepositoryProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<GetUserLocationUseCase> getUserLocationUseCaseProvider) {
    // Each call makes a new factory that holds no state beyond the given injector and providers.
    return new LocationPresenterFactory(
        membersInjector,
        placeTreeUseCaseProvider,
        placeStoreSelectUseCaseProvider,
        placeSelectedUseCaseProvider,
        placeSuggestionsUseCaseProvider,
        locationResourcesRepositoryProvider,
        userSessionRepositoryProvider,
        trackingServiceProvider,
        getUserLocationUseCaseProvider);
  }
}
