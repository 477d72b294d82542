/*
 * Actions for a user list that is filled from a preloaded MutualFriends response rather than
 * fetched page by page.
 */
package olx.com.delorean.domain.follow.contract;

import olx.com.delorean.domain.contract.BaseView;
import olx.com.delorean.domain.entity.user.MutualFriends;
import olx.com.delorean.domain.entity.user.User;

public interface MutualFriendsListContract {

  interface View extends BaseView {

  }

  interface Actions {

    void setMutualFriendsResponse(MutualFriends mutualFriendsResponse);

    /**
     * In the presenter this shows nothing until setMutualFriendsResponse has stored a non-null
     * response.
     */
    void initializeViews();

    void setUser(User user);

  }
}
