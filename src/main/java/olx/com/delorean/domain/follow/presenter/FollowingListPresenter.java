/*
 * Specialises the shared user-list presenter for the accounts a user follows. Pages load through
 * GetUserFollowingsUseCase using the base class's userId and cursor. When the list belongs to the
 * logged-in user, each page's user ids are also synced through FollowRepository before being
 * shown. UserSessionRepository is received twice: once for the base class and once kept here as
 * userSession for that logged-in check.
 */
package olx.com.delorean.domain.follow.presenter;

import java.util.List;

import olx.com.delorean.domain.authentication.facebook.repository.SocialRepository;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.domain.follow.contract.FollowingListContact;
import olx.com.delorean.domain.follow.repository.FollowRepository;
import olx.com.delorean.domain.follow.repository.FollowResourcesRepository;
import olx.com.delorean.domain.interactor.GetUserFollowingsUseCase;
import olx.com.delorean.domain.repository.UserSessionRepository;

public class FollowingListPresenter extends UserBaseListPresenter
    implements FollowingListContact.Actions {

  private final GetUserFollowingsUseCase getUserFollowingsUseCase;
  private final SocialRepository socialRepository;
  private final UserSessionRepository userSession;

  public FollowingListPresenter(GetUserFollowingsUseCase getUserFollowingsUseCase,
      UserSessionRepository userSessionRepository,
      FollowResourcesRepository followResourcesRepository,
      FollowRepository followRepository,
      UserSessionRepository userSession,
      SocialRepository socialRepository) {
    super(userSessionRepository, followResourcesRepository, followRepository);
    this.getUserFollowingsUseCase = getUserFollowingsUseCase;
    this.socialRepository = socialRepository;
    this.userSession = userSession;
  }

  /**
   * Only delegates to the base start.
   */
  @Override
  public void start() {
    super.start();
  }

  @Override
  public void stop() {
    // Releases the followings request before the base teardown.
    getUserFollowingsUseCase.dispose();
    super.stop();
  }

  @Override
  public void onLoadMore() {
    // Disposes any earlier request before starting a new one, so only one followings load is
    // outstanding from this presenter.
    getUserFollowingsUseCase.dispose();
    getUserFollowingsUseCase.execute(createGetUsersObserver(),
        new GetUserFollowingsUseCase.Params(userId, cursor));
  }

  @Override
  public String getEmptyTitle() {
    if (isMyOwnListOfContacts()) {
      return followResourcesRepository.getFollowingEmptyTitleForSelf();
    } else {
      // For another user's list, the name is read through getUserName() and passed into the title.
      return followResourcesRepository.getFollowingEmptyTitleForUser(getUserName());
    }
  }

  @Override
  public String getActionBarTitle() {
    if (isMyOwnListOfContacts()) {
      return followResourcesRepository.getFollowingActionBarTitleForSelf();
    } else {
      return followResourcesRepository.getFollowingActionBarTitleForUser(getUserName());
    }
  }

  @Override
  public String getFollowingOrigin() {
    return socialRepository.getSocialFollowingOrigin(userId);
  }

  @Override
  public void showContent(String nextCursor, List<User> users) {
    // The sync runs only for the logged-in user's own following list, and it runs before the base
    // class displays the page. The id of the logged-in user must be non-null here, or equals
    // throws NullPointerException.
    if (userSession.getUserIdLogged().equals(userId)) {
      followRepository.syncWithServer(followRepository.getUsersIds(users));
    }
    super.showContent(nextCursor, users);
  }
}
