/*
 * Shows MutualFriendsFragment and passes unfollow events from UnfollowDialog to it. The field
 * keeps a reference to the fragment on screen, including after the activity is recreated.
 */
package olx.com.delorean.activities;

import android.os.Bundle;

import olx.com.delorean.dialog.UnfollowDialog;
import olx.com.delorean.view.base.BaseFragmentActivity;
import olx.com.delorean.view.follow.MutualFriendsFragment;

/**
 * Lists the friends shared with another user; the fragment reads "follow_user" and
 * "mutual_friends" from this activity's intent.
 */
public class MutualFriendsListActivity extends BaseFragmentActivity implements UnfollowDialog.UnfollowListener {

    private MutualFriendsFragment mutualFriendsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            mutualFriendsFragment = new MutualFriendsFragment();
            showFragment(mutualFriendsFragment, true);
        } else {
            // After recreation the fragment manager restores the fragment itself, so the reference
            // is looked up again instead of a new fragment being shown. If several match, the last
            // one wins.
            for (Object fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof MutualFriendsFragment) {
                    mutualFriendsFragment = (MutualFriendsFragment) fragment;
                }
            }
        }
    }

    @Override
    public void onUnfollow(String userId) {
        // An event that arrives while no fragment was found, or while the fragment is detached, is
        // dropped.
        if (mutualFriendsFragment != null && mutualFriendsFragment.isAdded()) {
            mutualFriendsFragment.onUnfollow(userId);
        }
    }
}
