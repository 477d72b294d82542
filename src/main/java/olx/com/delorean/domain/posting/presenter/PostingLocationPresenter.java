/*
 * Drives the posting step that picks the ad's location, keeping the chosen place on the shared
 * posting draft and showing it in the view. On start it reads the draft from the view. If the
 * draft has coordinates but no place, it looks up a place tree for them. If it has both, it shows
 * the stored place. With no coordinates, it asks for saved places and adopts the first one. Each
 * change through updateLocation remembers the prior place, so restoreUserLocation can undo one
 * step. stop disposes both use cases before the base stop runs.
 */
package olx.com.delorean.domain.posting.presenter;

import java.util.List;

import olx.com.delorean.domain.entity.location.Location;
import olx.com.delorean.domain.entity.location.PlaceDescription;
import olx.com.delorean.domain.entity.location.PlaceTree;
import olx.com.delorean.domain.entity.location.UserLocation;
import olx.com.delorean.domain.interactor.PlacePathUseCase;
import olx.com.delorean.domain.interactor.PlaceSelectedUseCase;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.monetization.vas.entity.VASFeature;
import olx.com.delorean.domain.posting.contract.PostingLocationContract;
import olx.com.delorean.domain.posting.entity.PostingDraft;
import olx.com.delorean.domain.repository.CategorizationRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.service.ABTestService;

public class PostingLocationPresenter extends PostingBasePresenter implements
        PostingLocationContract.Actions {

  private PostingDraft postingDraft;
  private TrackingService trackingService;
  private final PlacePathUseCase getPlaceDescriptionUseCase;
  private final PlaceSelectedUseCase placeSelectedUseCase;
  /**
   * The place held before the last updateLocation call, kept so restoreUserLocation can undo one
   * step; it is null until the first update and again after a restore.
   */
  private UserLocation previousUserLocation;
  private final ABTestService abTestService;

  public PostingLocationPresenter(TrackingService trackingService,
      CategorizationRepository categorizationRepository,
      PlacePathUseCase getPlaceDescriptionUseCase,
      PlaceSelectedUseCase placeSelectedUseCase, ABTestService abTestService) {
    super(categorizationRepository);
    this.trackingService = trackingService;
    this.getPlaceDescriptionUseCase = getPlaceDescriptionUseCase;
    this.placeSelectedUseCase = placeSelectedUseCase;
    this.abTestService = abTestService;
  }

  @Override
  public void start() {
    // The draft is taken from the view on every start, and every later method reads or writes this
    // field, so calls made before start find it null.
    postingDraft = ((PostingLocationContract.View) getView()).getPostingDraft();
    // Both coordinates must be set for the lookup or stored-place branch; a draft with only one of
    // them falls through to the saved-places request.
    if (postingDraft.getLatitude() != null && postingDraft.getLongitude() != null) {
      if (postingDraft.getUserLocation() == null) {
        getPlaceDescriptionUseCase.execute(getLocationObserver(),
            PlacePathUseCase.Params.forLocation(postingDraft.getLatitude(), postingDraft.getLongitude()));
      } else {
        ((PostingLocationContract.View) getView()).setLocation(postingDraft.getUserLocation());
      }
    } else {
      // With no coordinates, saved places for posting are requested; the result arrives in the
      // observer built by getSavedLocationsObserver.
      placeSelectedUseCase.execute(getSavedLocationsObserver(), PlaceSelectedUseCase.Params.forPosting());
    }
  }

  private UseCaseObserver<List<PlaceDescription>> getSavedLocationsObserver() {
    return new UseCaseObserver<List<PlaceDescription>>() {
      @Override
      public void onNext(List<PlaceDescription> savedPlaces) {
        // An empty list leaves the draft and view unchanged. Otherwise the first saved place is
        // used with its own location and goes through updateLocation, so the place it replaces is
        // remembered for a restore.
        if (savedPlaces.size() > 0) {
          UserLocation userLocation = new UserLocation(savedPlaces.get(0).getLocation(),
              savedPlaces.get(0), false);
          updateLocation(userLocation);
        }
      }
    };
  }

  private UseCaseObserver<PlaceTree> getLocationObserver() {
    return new UseCaseObserver<PlaceTree>() {
      @Override
      public void onNext(PlaceTree result) {
        // Keeps the draft's own coordinates and takes only the first place from the tree. The view
        // is updated on this path too.
        UserLocation user = new UserLocation(
            new Location(postingDraft.getLatitude(), postingDraft.getLongitude()),
            result.getFirst(),
            false
        );
        // Set directly rather than through updateLocation, so this lookup does not touch
        // previousUserLocation.
        postingDraft.setUserLocation(user);
        ((PostingLocationContract.View) getView()).setLocation(user);
      }
    };
  }

  @Override
  public void trackTapNextStep(String tappedContainerName, boolean adAvailable) {
    trackingService.postingTapNextStep(tappedContainerName, adAvailable);
  }

  @Override
  public void updateDraft() {
    ((PostingLocationContract.View) getView()).updateDraft();
  }

  @Override
  public UserLocation getLocation() {
    return postingDraft.getUserLocation();
  }

  @Override
  public void checkVASLocation() {
    // The change-location dialog appears only when the A/B flag is on and the draft carries an
    // active monetization; if either is false, the user goes straight to the locations list.
    if (abTestService.shouldUserChangeLocationOnEdit() && isAdFeaturedApplied()) {
      ((PostingLocationContract.View) getView()).showChangeLocationDialog();
      trackingService.postingShowChangeLocationDialog();
    } else {
      ((PostingLocationContract.View) getView()).showLocationsScreen();
    }
  }

  private boolean isAdFeaturedApplied() {
    VASFeature.AdMonetizable aim = postingDraft.getMonetizationInfo();
    return aim != null && aim.isActive();
  }

  @Override
  public void restoreUserLocation() {
    // Puts back the place saved by the last updateLocation. Because the saved value is cleared
    // below, a second call before another update writes null into both the draft and the view.
    postingDraft.setUserLocation(previousUserLocation);
    ((PostingLocationContract.View) getView()).setLocation(previousUserLocation);
    previousUserLocation = null;
  }

  @Override
  public void updateLocation(UserLocation userLocation) {
    // Saving must happen before the draft is overwritten, or the place to restore would already be
    // gone.
    previousUserLocation = postingDraft.getUserLocation();
    postingDraft.setUserLocation(userLocation);
    ((PostingLocationContract.View) getView()).setLocation(userLocation);
  }

  private boolean isUserLocationChanged(UserLocation userLocation) {
    return previousUserLocation != null && !userLocation.equals(previousUserLocation);
  }

  @Override
  public void stop() {
    // Disposes both lookups that start may have launched, whichever branch actually ran.
    getPlaceDescriptionUseCase.dispose();
    placeSelectedUseCase.dispose();
    super.stop();
  }

  public void trackLocationSelectStart(boolean adAvailable) {
    trackingService.postingLocationStart(adAvailable);
  }
}
