/*
 * Drives a two-tab container in which tab 0 holds the following list and tab 1 the followers list.
 * On each page change it sends a tracking event carrying the social origin for the stored user id,
 * passes that same origin to the view, and then updates the tab index and title. userId and
 * listSelected are plain state set from outside; both must be set before getSelectedTab, which
 * picks the opening tab from listSelected.
 */
package olx.com.delorean.domain.follow.presenter;

import olx.com.delorean.domain.authentication.facebook.repository.SocialRepository;
import olx.com.delorean.domain.follow.contract.FollowContainerContract;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.TrackingService;

public class FollowContainerPresenter
    extends BasePresenter<FollowContainerContract.View>
    implements FollowContainerContract.Actions {

  private final TrackingService trackingService;
  private final SocialRepository socialRepository;
  private String userId;
  private String listSelected;

  public FollowContainerPresenter(TrackingService trackingService,
      SocialRepository socialRepository) {
    this.trackingService = trackingService;
    this.socialRepository = socialRepository;
  }

  @Override
  public void start() {
    // Caches the attached view in the inherited field. onPageSelected does no work while that
    // field is null.
    view = getView();
  }

  @Override
  public String getUserId() {
    return userId;
  }

  @Override
  public void setUserId(String userId) {
    this.userId = userId;
  }

  @Override
  public String getListSelected() {
    return listSelected;
  }

  @Override
  public void setListSelected(String listSelected) {
    this.listSelected = listSelected;
  }

  @Override
  public void onPageSelected(int position) {
    if (view != null) {
      // A position other than 0 or 1 skips tracking and the origin update, but still sets the
      // index and refreshes the title below.
      switch (position) {
        case 0:
          trackingService
              .socialOwnShowFollowings(socialRepository.getSocialFollowingOrigin(getUserId()));
          view.setOriginSocialFollowing(socialRepository.getSocialFollowingOrigin(getUserId()));
          break;
        case 1:
          trackingService
              .socialOwnShowFollowers(socialRepository.getSocialFollowersOrigin(getUserId()));
          view.setOriginSocialFollowing(socialRepository.getSocialFollowersOrigin(getUserId()));
          break;
      }
      view.setAdapterCurrentFragmentIndex(position);
      view.updateActionBarTitleForCurrentFragment();
    }
  }

  /**
   * Returns 0 only for "following"; "followers" or any other value gives 1. The origin is pushed
   * to the view only for the two known values. A null listSelected makes the string switch throw
   * NullPointerException, and view must already be set.
   */
  @Override
  public int getSelectedTab() {
    int selectedTab = 1;
    switch (listSelected) {
      case "followers":
        view.setOriginSocialFollowing(socialRepository.getSocialFollowersOrigin(userId));
        break;
      case "following":
        selectedTab = 0;
        view.setOriginSocialFollowing(socialRepository.getSocialFollowingOrigin(userId));
        break;
    }
    return selectedTab;
  }
}
