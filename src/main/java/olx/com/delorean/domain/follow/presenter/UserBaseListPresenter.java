/*
 * Base presenter for a paged list of users where each row can be followed or unfollowed. start
 * clears the view's progress and the cursor, falls back to the logged-in user when no user id was
 * set, and then sets the title. Results from a listing use case reach the view through the
 * observer built by createGetUsersObserver, which always ends in showContent; showContent appends
 * users, stores the next cursor and toggles the load-more indicator. Follow taps ask
 * FollowRepository for the current status: followed users get a confirmation dialog and others are
 * followed at once. Subclasses supply paging through onLoadMore and the origin passed with every
 * follow change.
 */
package olx.com.delorean.domain.follow.presenter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.domain.entity.exception.PanameraApiException;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.domain.entity.user.UsersListing;
import olx.com.delorean.domain.follow.contract.UserBaseListContract;
import olx.com.delorean.domain.follow.repository.FollowRepository;
import olx.com.delorean.domain.follow.repository.FollowResourcesRepository;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.UserSessionRepository;

public abstract class UserBaseListPresenter
    extends BasePresenter<UserBaseListContract.View> implements UserBaseListContract.Actions {

  protected final FollowRepository followRepository;
  protected final FollowResourcesRepository followResourcesRepository;
  protected final UserSessionRepository userSessionRepository;

  /**
   * Paging token from the last listing; null means no further page is known, and showContent
   * overwrites it after every response, including errors.
   */
  protected String cursor;
  /**
   * Whose list is shown; null is treated as the viewer's own list by isMyOwnListOfContacts.
   */
  protected String userId;
  protected String userName;

  public UserBaseListPresenter(UserSessionRepository userSessionRepository,
      FollowResourcesRepository followResourcesRepository,
      FollowRepository followRepository) {
    this.userSessionRepository = userSessionRepository;
    this.followResourcesRepository = followResourcesRepository;
    this.followRepository = followRepository;
  }

  public void start() {
    initializeIntentValues();
    updateActionBarTitle();
  }

  public void stop() {
    super.stop();
  }

  @Override
  public void initializeIntentValues() {
    if (view == null) {
      return;
    }
    view.hideProgress();
    view.initializeIntentValues();
    // The cursor is cleared on each start so paging does not continue from a token left by an
    // earlier session of this screen.
    setCursor(null);
    // An id already given through setUserId, for example another user's id, is kept; only a
    // missing id is filled from the session.
    if (userId == null) {
      setUserId(userSessionRepository.getUserIdLogged());
    }
  }

  /**
   * Every error path shows an empty list with no cursor, so paging stops; only an IOException
   * passes true to setRecyclerErrorEmpty, which marks a network failure apart from API and unknown
   * errors.
   */
  protected UseCaseObserver<UsersListing> createGetUsersObserver() {
    return new UseCaseObserver<UsersListing>() {
      @Override
      public void onNext(UsersListing usersListing) {
        if (view != null) {
          view.setDefaultEmptyView();
          showContent(usersListing.getCursor(), usersListing.getUsers());
        }
      }

      @Override
      public void onPanameraApiException(PanameraApiException exception) {
        if (view != null) {
          view.setRecyclerErrorEmpty(false);
          showContent(null, new ArrayList<>());
        }
      }

      @Override
      public void onNetworkException(IOException exception) {
        if (view != null) {
          view.setRecyclerErrorEmpty(true);
          showContent(null, new ArrayList<>());
        }
      }

      @Override public void onUnknownException(Throwable exception) {
        if (view != null) {
          view.setRecyclerErrorEmpty(false);
          showContent(null, new ArrayList<>());
        }
      }
    };
  }

  /**
   * Example: nextCursor "p2" gives setListHasNextPage(true) and shows the adapter's updating row;
   * a null nextCursor gives false and hides it, ending the list.
   */
  public void showContent(String nextCursor, List<User> contacts) {
    if (view != null) {
      view.setCanShowEmptyList(true);
      view.addAll(contacts);
      cursor = nextCursor;
      view.setListHasNextPage(nextCursor != null);
      if (nextCursor == null) {
        view.hideAdapterUpdating();
      } else {
        view.showAdapterUpdating();
      }
    }
  }

  protected void inverseActualFollowStatus(User user) {
    String userId = user.getId();
    if (view != null) {
      // Unfollowing needs the user's confirmation, which comes back through unFollowUser;
      // following needs none.
      if (followRepository.isFollowing(userId)) {
        view.showConfirmUnFollowDialog(user);
      } else {
        followUser(user);
      }
    }
  }

  @Override
  public void onEmptyAction() {
    if (view != null) {
      view.shareApp();
    }
  }

  @Override
  public void onBannerClick() {
    if (view != null) {
      view.shareApp();
    }
  }

  @Override public void onFollowAction(User user, int position) {
    inverseActualFollowStatus(user);
  }

  protected void changeFollowStatus(String userId, boolean currentStatus) {
    if (view != null) {
      // currentStatus is the status to apply: true to follow, false to unfollow. The row is then
      // refreshed by user id.
      followRepository.changeFollowStatus(userId, currentStatus, getFollowingOrigin());
      view.notifyItemChanged(userId);
    }
  }

  @Override public void unFollowUser(String userId) {
    changeFollowStatus(userId, false);
  }

  protected void followUser(User user) {
    changeFollowStatus(user.getId(), true);
  }

  protected boolean isMyOwnListOfContacts() {
    boolean isContactListFromMe = userId == null;

    // && binds tighter than ||, so a null userId returns true before equals is reached; otherwise
    // the viewer must be logged in and have the same id.
    return isContactListFromMe
        || userSessionRepository.isUserLogged() && userId.equals(userSessionRepository.getUserIdLogged());
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  public void setCursor(String cursor) {
    this.cursor = cursor;
  }

  public String getUserName() {
    return userName;
  }

  public String getUserId() {
    return userId;
  }

  public void updateActionBarTitle() {
    if (view != null) {
      view.setActionBarTitle(getActionBarTitle());
    }
  }

  /**
   * Defaults for the title and empty-state texts; subclasses override them.
   */
  public String getActionBarTitle() {
    return "";
  }

  public String getEmptySubtitle() {
    return "";
  }

  public String getEmptyTitle() {
    return "";
  }

  public abstract void onLoadMore();

  public abstract String getFollowingOrigin();
}
