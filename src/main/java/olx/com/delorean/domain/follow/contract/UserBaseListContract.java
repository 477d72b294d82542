/*
 * Declares both sides of a paged user list that can be followed, shared by the followers,
 * following and mutual-friends presenters. The View receives pages through addAll, toggles its
 * loading row with showAdapterUpdating and hideAdapterUpdating, and learns from setListHasNextPage
 * whether more pages exist. The Actions side holds the list owner's id, name and paging cursor,
 * and handles follow, unfollow, banner and empty-state taps.
 */
package olx.com.delorean.domain.follow.contract;

import java.util.List;

import olx.com.delorean.domain.contract.BaseView;
import olx.com.delorean.domain.entity.user.User;

public interface UserBaseListContract {

  interface View extends BaseView {

    void setLayoutManager();

    void setDefaultEmptyView();

    void shareApp();

    void setRecyclerErrorEmpty(boolean isError);

    void showConfirmUnFollowDialog(User user);

    void setListHasNextPage(boolean listHasNextPage);

    void setActionBarTitle(String actionBarTitle);

    void notifyItemChanged(String userId);

    void addAll(List<User> users);

    void showAdapterUpdating();

    void hideAdapterUpdating();

    void updateActionBarTitle();

    void hideProgress();

    void setCanShowEmptyList(boolean canShowEmptyList);

    void initializeIntentValues();
  }

  interface Actions {

    void initializeIntentValues();

    void onBannerClick();

    void onEmptyAction();

    void onFollowAction(User userClicked, int position);

    void unFollowUser(String userId);

    void setCursor(String cursor);

    void setUserId(String userId);

    void setUserName(String userName);

    String getUserName();

    void updateActionBarTitle();
  }
}
