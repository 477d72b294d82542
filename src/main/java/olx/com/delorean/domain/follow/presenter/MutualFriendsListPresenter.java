/*
 * Shows a fixed list of mutual friends taken from a MutualFriends response handed in beforehand,
 * instead of loading pages. The expected order is setUser and setMutualFriendsResponse, then
 * initializeViews, which sends the whole list to the base class in one call. The action-bar title
 * uses the stored userName, and the follow origin comes from FollowResourcesRepository rather than
 * from a social repository.
 */
package olx.com.delorean.domain.follow.presenter;

import olx.com.delorean.domain.entity.user.MutualFriends;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.domain.follow.contract.MutualFriendsListContract;
import olx.com.delorean.domain.follow.repository.FollowRepository;
import olx.com.delorean.domain.follow.repository.FollowResourcesRepository;
import olx.com.delorean.domain.repository.UserSessionRepository;

public class MutualFriendsListPresenter extends UserBaseListPresenter
    implements MutualFriendsListContract.Actions {

  private MutualFriends mutualFriendsResponse;

  public MutualFriendsListPresenter(
      UserSessionRepository userSessionRepository,
      FollowResourcesRepository followResourcesRepository,
      FollowRepository followRepository) {
    super(userSessionRepository, followResourcesRepository, followRepository);
  }

  @Override
  public void setMutualFriendsResponse(MutualFriends mutualFriendsResponse) {
    this.mutualFriendsResponse = mutualFriendsResponse;
  }

  @Override
  public void setUser(User user) {
    // A null user leaves the previous name and id untouched.
    if (user != null) {
      setUserName(user.getName());
      setUserId(user.getId());
    }
  }

  @Override
  public void initializeViews() {
    if (mutualFriendsResponse != null) {
      // Passes a null cursor together with every user in the response. With onLoadMore doing
      // nothing, this single call is all the list ever receives.
      showContent(null, mutualFriendsResponse.getUsers());
    }
  }

  @Override
  public String getActionBarTitle() {
    return followResourcesRepository.getMutualFriendsActionBarTitle(userName);
  }

  @Override
  public String getFollowingOrigin() {
    return followResourcesRepository.getSocialViewMutualFriendsFollowingOrigin();
  }

  /**
   * The list is never extended after the initial list has been shown.
   */
  @Override
  public void onLoadMore() {

  }
}
