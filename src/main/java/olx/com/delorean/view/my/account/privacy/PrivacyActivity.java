/*
 * Shows the account privacy screen as a passive view that the injected presenter drives. onCreate
 * injects the presenter, inflates and binds the layout, attaches itself and starts the presenter.
 * The presenter then calls back into the view methods to set up the toolbar, fill the
 * phone-sharing and change-password rows, and toggle the loading overlay. Row clicks go to the
 * presenter unchanged. Change password opens its screen for a result, and only an OK result under
 * the change-password request code is passed back through passwordChanged.
 */
package olx.com.delorean.view.my.account.privacy;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.letgo.ar.R;

import javax.inject.Inject;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.Constants;
import olx.com.delorean.injection.ViewComponent;
import olx.com.delorean.domain.my.account.privacy.PrivacyContract;
import olx.com.delorean.domain.my.account.privacy.PrivacyPresenter;
import olx.com.delorean.util.SnackbarUtils;
import olx.com.delorean.view.my.account.ListItem;
import olx.com.delorean.view.my.account.ListSwitchItem;
import olx.com.delorean.view.my.account.password.ChangePasswordActivity;

public class PrivacyActivity extends AppCompatActivity implements PrivacyContract.View {

    /**
     * Set by getComponent().inject in onCreate and null before that, so no presenter call may come
     * earlier.
     */
    @Inject
    PrivacyPresenter presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.share_phone)
    ListSwitchItem sharePhoneItem;
    @BindView(R.id.change_password)
    ListItem changePassword;
    @BindView(R.id.loading)
    FrameLayout loading;

    /**
     * Built on the application instance rather than an Activity, so callers need no context of
     * their own to open this screen.
     */
    public static Intent newIntent() {
        return new Intent(DeloreanApplication.getInstance(),
                PrivacyActivity.class);
    }

    @OnClick(R.id.share_phone)
    public void clickSharePhone() {
        presenter.sharePhoneNumberChecked();
    }

    @OnClick(R.id.change_password)
    public void clickChangePassword() {
        presenter.changePasswordClicked();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the presenter exists only after injection, the views exist only after
        // setContentView and bind, and start's callbacks touch those views, so setView and start
        // come last.
        getComponent().inject(this);
        setContentView(R.layout.activity_privacy);
        ButterKnife.bind(this);
        presenter.setView(this);
        presenter.start();
    }

    @Override
    protected void onPause() {
        // The presenter is stopped before the superclass pause runs.
        presenter.stop();
        super.onPause();
    }

    @Override
    public void setActionBarTitle() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.my_account_privacy);
            // Tints the up arrow with the toolbar text colour; SRC_ATOP keeps the icon's shape and
            // replaces only its colour.
            toolbar.getNavigationIcon().setColorFilter(ContextCompat.getColor(this, R.color.toolbar_text), PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    public void setListItems() {
        changePassword.setData(true, getString(R.string.my_account_change_password), null);
    }

    @Override
    public void showChangePasswordItem() {
        changePassword.setVisibility(View.VISIBLE);
    }

    @Override
    public void setSharePhoneItem(boolean isShared) {
        // The row's switch reflects the shared state the presenter passes in.
        sharePhoneItem.setData(getString(R.string.my_account_privacy_phone), isShared, true);
    }

    @Override
    public void showLoading() {
        loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loading.setVisibility(View.GONE);
    }

    @Override
    public void showGenericError() {
        // The window's content root anchors the Snackbar, so it needs no particular child view.
        SnackbarUtils.showSnackbar(findViewById(android.R.id.content), R.string.error_subtitle, Snackbar.LENGTH_SHORT);
    }

    @Override
    public void openChangePasswordScreen() {
        // This request code is the one onActivityResult checks before reporting a changed
        // password.
        startActivityForResult(ChangePasswordActivity.createIntent(), Constants.ActivityResultCode.CHANGE_PASSWORD);
    }

    @Override
    public void showChangePasswordSuccessMessage() {
        SnackbarUtils.showSnackbar(findViewById(android.R.id.content), R.string.change_password_feedback_success, Snackbar.LENGTH_LONG);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves exactly like back; returning true marks the event handled.
        onBackPressed();
        return true;
    }

    public ViewComponent getComponent() {
        // Looks up the session component on every call; onCreate uses it once for injection.
        return DeloreanApplication.getInstance().getSessionComponent();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: a cancelled result or any other request code is ignored and the
        // presenter hears nothing.
        if (resultCode == RESULT_OK && requestCode == Constants.ActivityResultCode.CHANGE_PASSWORD) {
            presenter.passwordChanged();
        }
    }
}
