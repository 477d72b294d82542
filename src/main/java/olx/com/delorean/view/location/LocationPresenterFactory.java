package olx.com.delorean.view.location;

import b.b_2;
import b.a.c_2;
import b.a.d_2;
import javax.a.a_2;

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
 * hands it with membersInjector to d_2.a.
 */
public final class LocationPresenterFactory implements c_2<LocationPresenter> {
  private final b_2<LocationPresenter> membersInjector;

  private final a_2<PlaceTreeUseCase> placeTreeUseCaseProvider;

  private final a_2<PlaceStoreSelectUseCase> placeStoreSelectUseCaseProvider;

  private final a_2<PlaceSelectedUseCase> placeSelectedUseCaseProvider;

  private final a_2<PlaceSuggestionsUseCase> placeSuggestionsUseCaseProvider;

  private final a_2<LocationResourcesRepository> locationResourcesRepositoryProvider;

  private final a_2<UserSessionRepository> userSessionRepositoryProvider;

  private final a_2<TrackingService> trackingServiceProvider;

  private final a_2<GetUserLocationUseCase> getUserLocationUseCaseProvider;

  public LocationPresenterFactory(
      b_2<LocationPresenter> membersInjector,
      a_2<PlaceTreeUseCase> placeTreeUseCaseProvider,
      a_2<PlaceStoreSelectUseCase> placeStoreSelectUseCaseProvider,
      a_2<PlaceSelectedUseCase> placeSelectedUseCaseProvider,
      a_2<PlaceSuggestionsUseCase> placeSuggestionsUseCaseProvider,
      a_2<LocationResourcesRepository> locationResourcesRepositoryProvider,
      a_2<UserSessionRepository> userSessionRepositoryProvider,
      a_2<TrackingService> trackingServiceProvider,
      a_2<GetUserLocationUseCase> getUserLocationUseCaseProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider fails at its
    // first get().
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
    return createPresenter();
  }

  public LocationPresenter createPresenter() {
    return d_2.a(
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
   * Same as the constructor, returned as c_2.
   */
  public static c_2<LocationPresenter> create(
      b_2<LocationPresenter> membersInjector,
      a_2<PlaceTreeUseCase> placeTreeUseCaseProvider,
      a_2<PlaceStoreSelectUseCase> placeStoreSelectUseCaseProvider,
      a_2<PlaceSelectedUseCase> placeSelectedUseCaseProvider,
      a_2<PlaceSuggestionsUseCase> placeSuggestionsUseCaseProvider,
      a_2<LocationResourcesRepository> locationResourcesRepositoryProvider,
      a_2<UserSessionRepository> userSessionRepositoryProvider,
      a_2<TrackingService> trackingServiceProvider,
      a_2<GetUserLocationUseCase> getUserLocationUseCaseProvider) {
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
