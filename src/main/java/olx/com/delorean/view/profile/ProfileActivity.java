/*
 * Hosts the profile screen. onCreate injects the presenter, gives it this activity as its view and
 * starts it; the presenter then reads the user or user id from the intent and calls back to show
 * either the own-profile or other-profile fragment. After a successful login the presenter starts
 * again, and every activity result is also forwarded to the fragment in the container.
 */
package olx.com.delorean.view.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.letgo.ar.R;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.domain.profile.ProfileContract;
import olx.com.delorean.domain.profile.ProfilePresenter;
import olx.com.delorean.view.base.BaseFragmentActivity;

public class ProfileActivity extends BaseFragmentActivity implements ProfileContract.View {

    /**
     * Set by ProfileActivity_MembersInjector during onCreate.
     */
    ProfilePresenter presenter;

    public static Intent createIntent() {
        Intent intent = new Intent(DeloreanApplication.getInstance(), ProfileActivity.class);
        // Carries no user, so getProfileUser and getProfileUserId both return null for this
        // intent.
        intent.putExtra("authenticatedActivity", true);
        return intent;
    }

    public static Intent createIntent(User user) {
        Intent intent = new Intent(DeloreanApplication.getInstance(), ProfileActivity.class);
        // Stored as the extra that getProfileUser reads back with getSerializableExtra.
        intent.putExtra("userExtra", user);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before setView, since presenter is null until then.
        getActivityComponent().inject(this);
        presenter.setView(this);
        presenter.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Restarts the presenter only for login request codes with RESULT_OK; a cancelled login
        // changes nothing.
        if (isLoginRequestCode(requestCode) && resultCode == Activity.RESULT_OK) {
            presenter.start();
        }

        // The result is still passed on, so the hosted fragment sees its own request codes.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override protected String getOriginLoginFlow() {
        return "profile";
    }

    @Override public void setUpActionBar() {
        getToolbar().setTitle("");
        setToolbarVisible(true);
    }

    @Override public void initMyProfileFragment() {
        MyProfileFragment fragment = new MyProfileFragment();
        showFragment(fragment, true);
    }

    @Override public void initOtherProfileFragment() {
        OtherProfileFragment fragment = new OtherProfileFragment();
        showFragment(fragment, true);
    }

    /**
     * Returns null when the intent has no "user_id" extra.
     */
    @Override public String getProfileUserId() {
        if (getIntent().hasExtra("user_id")) {
            return getIntent().getStringExtra("user_id");
        }
        return null;
    }

    @Override public User getProfileUser() {
        if (getIntent().hasExtra("userExtra")) {
            // The cast requires the stored extra to be a User.
            return (User) getIntent().getSerializableExtra("userExtra");
        }
        return null;
    }

    /**
     * Lets other code ask the presenter to pick the fragment again.
     */
    public void showProperFragment() {
        presenter.showProperFragment();
    }
}
