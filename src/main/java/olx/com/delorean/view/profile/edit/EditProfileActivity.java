/*
 * Hosts the edit-profile screen. On a fresh start it shows EditProfileFragment in the container,
 * but only when the user is logged in. It sends back presses, the toolbar up button and activity
 * results to that fragment. The fragment decides whether to leave; the activity finishes itself
 * only when the container holds no fragment.
 */
package olx.com.delorean.view.profile.edit;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.letgo.ar.R;

import olx.com.delorean.helpers.AppPreferences;
import olx.com.delorean.util.DrawableUtils;
import olx.com.delorean.view.base.BaseFragmentActivity;

public class EditProfileActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        removeContainerMargin();
        // After recreation the fragment manager restores the fragment, so it is added here only
        // when there is no saved state.
        if (savedInstanceState == null) {
            showEditProfile();
        }
        setUpToolbar();
    }

    private void setUpToolbar() {
        getToolbar().setTitle("");
        getSupportActionBar().setHomeAsUpIndicator(DrawableUtils.getTintedDrawable(this, R.drawable.ic_clear,
                R.color.textColorPrimaryDark));
    }

    @Override
    public void onBackPressed() {
        handleBackNavigation();
    }

    private boolean isUserLoggedIn() {
        return AppPreferences.isUserLoggedIn();
    }

    private void showEditProfile() {
        if (isUserLoggedIn()) {
            showFragment(new EditProfileFragment(), true);
        }
    }

    private void handleBackNavigation() {
        // The cast assumes the container holds an EditProfileFragment. The boolean that
        // canDoOnBackPressed returns is ignored, so leaving the screen is left to the fragment.
        EditProfileFragment editProfileFragment = (EditProfileFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        if (editProfileFragment == null) {
            finish();
        } else {
            editProfileFragment.canDoOnBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.container);
        // A successful login result shows the fragment, which covers the case where the user was
        // logged out when onCreate ran.
        if (isLoginRequestCode(requestCode) && resultCode == RESULT_OK) {
            showEditProfile();
        }
        if (currentFragment != null) {
            // The fragment is looked up before showEditProfile runs, so a fragment added for this
            // same login result does not receive it. Null data is replaced with an empty Intent,
            // so the fragment can read extras without a null check.
            currentFragment.onActivityResult(requestCode, resultCode, data == null ? new Intent() : data);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        handleBackNavigation();
        // Returning true marks the up navigation as handled, after the same back handling that
        // onBackPressed uses.
        return true;
    }

    @Override
    protected String getOriginLoginFlow() {
        return "myprofile";
    }
}
