/*
 * Pairs the View and Actions interfaces for a two-tab container of follow lists.
 * FollowContainerPresenter implements Actions and reports each page change back through the View's
 * index, title and origin callbacks.
 */
package olx.com.delorean.domain.follow.contract;

import olx.com.delorean.domain.contract.BaseView;

public interface FollowContainerContract {

  interface View extends BaseView {

    void updateActionBarTitleForCurrentFragment();

    void setAdapterCurrentFragmentIndex(int position);

    void setOriginSocialFollowing(String socialFollowingOrigin);
  }

  interface Actions {

    void onPageSelected(int position);

    String getUserId();

    void setUserId(String userId);

    void setListSelected(String list);

    String getListSelected();

    int getSelectedTab();
  }
}
