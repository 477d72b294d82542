/*
 * Backs a two-page pager that shows the following list on page 0 and the followers list on page 1.
 * Each fragment is created on first request and cached in a field, so later getItem calls for the
 * same position return the same object. A separately set currentTab picks which cached fragment
 * applyQuery and getCurrentFragment act on. Page titles come from string resources.
 */
package olx.com.delorean.adapters;

import com.letgo.ar.R;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.view.follow.FollowersListFragment;
import olx.com.delorean.view.follow.FollowingListFragment;
import olx.com.delorean.view.follow.UserBaseListFragment;

public class FollowPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

  /**
   * Must match the cases handled in getItem(int) and getPageTitle(int), which are positions 0 and 1.
   */
  private static final int COUNT = 2;
  private UserBaseListFragment firstFragment;
  private UserBaseListFragment secondFragment;
  private int currentTab;

  public FollowPagerAdapter(androidx.fragment.app.FragmentManager fm) {
    super(fm);
  }

  @Override
  public androidx.fragment.app.Fragment getItem(int position) {
    switch (position) {
      case 0:
        // The cache means the pager and getCurrentFragment share one instance per tab.
        if (firstFragment == null) {
          firstFragment = new FollowingListFragment();
        }
        return firstFragment;
      case 1:
        if (secondFragment == null) {
          secondFragment = new FollowersListFragment();
        }
        return secondFragment;
      default:
        return null;
    }
  }

  @Override
  public int getCount() {
    return COUNT;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    // Any position other than 0 or 1 leaves resId at 0, which is then passed to getString
    // unchanged.
    int resId = 0;
    switch (position) {
      case 0:
        resId = R.string.follow_first_tab_title;
        break;
      case 1:
        resId = R.string.follow_second_tab_title;
        break;
    }
    return DeloreanApplication.getInstance().getString(resId);
  }

  public void applyQuery(String userId) {
    // Only tabs 0 and 1 are handled, and any other currentTab value does nothing.
    switch (currentTab) {
    case 0:
      applyQueryTo(userId, firstFragment);
      break;
    case 1:
      applyQueryTo(userId, secondFragment);
    }
  }

  private void applyQueryTo(String userId, UserBaseListFragment userBaseListFragment) {
    // A fragment that has not been created yet, or is not attached, is skipped, so the unfollow is
    // dropped rather than queued.
    if((userBaseListFragment != null) && userBaseListFragment.isAdded()){
      userBaseListFragment.onUnfollow(userId);
    }
  }

  public int getCurrentTab() {
    return currentTab;
  }

  /**
   * No range check here. A value other than 0 or 1 makes applyQuery do nothing and
   * getCurrentFragment return null.
   */
  public void setCurrentTab(int currentTab) {
    this.currentTab = currentTab;
  }

  public UserBaseListFragment getCurrentFragment(){
    // Goes through getItem(int), so it creates the current tab's fragment if none exists yet.
    return (UserBaseListFragment) getItem(getCurrentTab());
  }
}
