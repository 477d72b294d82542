/*
 * Hosts FollowContainerFragment and shows it only when a "follow_user_id" extra is present or the
 * user is logged in. If neither holds, nothing is shown until a successful login result arrives in
 * onActivityResult, which checks again. Unfollow events from UnfollowDialog are forwarded to the
 * fragment once it is attached.
 */
package olx.com.delorean.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import olx.com.delorean.dialog.UnfollowDialog;
import olx.com.delorean.helpers.AppPreferences;
import olx.com.delorean.tracking.TrackingContextImpl;
import olx.com.delorean.view.base.BaseFragmentActivity;
import olx.com.delorean.view.follow.FollowContainerFragment;

public class FollowListActivity extends BaseFragmentActivity implements UnfollowDialog.UnfollowListener {

    private FollowContainerFragment followFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState == null) {
            setToolbarVisible(false);

            showFollowFragmentIfAllowed();
        } else {
            // On recreation the existing fragment is looked up by its class name as the tag
            // instead of being created again; the lookup finds it only if it was added under that
            // tag.
            followFragment = (FollowContainerFragment) getSupportFragmentManager()
                    .findFragmentByTag(FollowContainerFragment.class.getName());
        }
        // This runs on every onCreate, including recreation, so a rotation tracks the screen
        // again.
        trackFollowListShown();
    }

    private void trackFollowListShown() {
        getTrackingUtils().socialNetworkShow(TrackingContextImpl.getInstance().getOriginSocialFollowing());
    }

    @Override
    public void onUnfollow(String userId) {
        // followFragment stays null when the list was never allowed, and isAdded skips a fragment
        // that is not attached yet.
        if (followFragment != null && followFragment.isAdded()) {
            followFragment.onUnfollow(userId);
        }
    }

    private boolean canShowFollowList() {
        // Either condition is enough: a specific user id allows the list even for a logged-out
        // user.
        return (getIntent().getStringExtra("follow_user_id") != null || AppPreferences.isUserLoggedIn());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a login request that ends in RESULT_OK retries showing the list; other results are
        // left to the base class.
        if (isLoginRequestCode(requestCode) &&
                resultCode == Activity.RESULT_OK) {
            showFollowFragmentIfAllowed();
        }
    }

    @Override
    protected String getOriginLoginFlow() {
        return "mynetwork";
    }

    private void showFollowFragmentIfAllowed() {
        if (canShowFollowList()) {
            followFragment = new FollowContainerFragment();
            // The second argument is the negation of the "from_drawer" extra, which defaults to
            // false, so it is true unless that extra is set.
            showFragment(followFragment, !(getIntent().getBooleanExtra("from_drawer", false)));
        }
    }
}
