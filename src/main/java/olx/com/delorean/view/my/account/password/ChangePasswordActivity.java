/*
 * Runs a change password form made of three password fields, a submit button and a loading
 * overlay. The presenter holds the logic, and this activity only renders what it is told. The
 * layout comes from getLayoutId rather than a setContentView call here. After injection, the
 * activity attaches itself to the presenter and starts it, which can call back setActionBarTitle
 * and setUpView. Every text change sends all three values to validateEmptyFields, and the
 * presenter answers through showEnableLoginButton or showDisableLoginButton. A tap on the button
 * sends the values to changePasswordClicked, and the outcome comes back as field errors, a generic
 * error, loading toggles or finishChangePasswordFlow.
 */
package olx.com.delorean.view.my.account.password;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import com.google.android.material.snackbar.Snackbar;

import com.letgo.ar.R;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.my.account.password.ChangePasswordContract;
import olx.com.delorean.domain.my.account.password.ChangePasswordPresenter;
import olx.com.delorean.util.DrawableUtils;
import olx.com.delorean.util.SnackbarUtils;
import olx.com.delorean.view.authentication.AuthenticationTextFieldView;
import olx.com.delorean.view.base.BaseFragmentActivity;

public class ChangePasswordActivity extends BaseFragmentActivity implements View.OnClickListener,
        ChangePasswordContract.View, AuthenticationTextFieldView.TextChangeListener {

    /**
     * Set by the injector in onCreate and null before that line.
     */
    ChangePasswordPresenter presenter;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.current_password) AuthenticationTextFieldView currentPassword;
    @BindView(R.id.new_password) AuthenticationTextFieldView newPassword;
    @BindView(R.id.new_password_confirm) AuthenticationTextFieldView newConfirmPassword;
    @BindView(R.id.change_password_button) Button changePasswordButton;

    @BindView(R.id.scroll_view) ScrollView scrollView;
    @BindView(R.id.loading) FrameLayout frameLayout;

    public static Intent createIntent() {
        return new Intent(DeloreanApplication.getInstance(), ChangePasswordActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection precedes setView and start, because presenter is null until the component
        // fills it.
        getApplicationComponent().inject(this);
        presenter.setView(this);
        presenter.start();
    }

    @Override
    public void setActionBarTitle() {
        toolbar.setTitle(R.string.change_password_title_bar);
        setToolbarVisible(false);
        // Uses the back icon, tinted with the toolbar text colour, as the up indicator.
        getSupportActionBar().setHomeAsUpIndicator(DrawableUtils.getTintedDrawable(this, R.drawable.ic_back, getToolbarTextColor()));
    }

    @Override
    public void setUpView() {
        currentPassword.setTitleAndHint(R.string.change_password_current_placeholder);
        currentPassword.setPasswordInputType();
        currentPassword.enablePasswordToggle();
        // Each field reports edits to onTextChange through this listener, which drives
        // re-validation.
        currentPassword.setAuthenticationFieldListener(this);

        newPassword.setTitleAndHint(R.string.change_password_new_placeholder);
        newPassword.setPasswordInputType();
        newPassword.enablePasswordToggle();
        // Only the two new-password fields are tied to the scroll view.
        newPassword.enableScrollOnTouch(scrollView);
        newPassword.setAuthenticationFieldListener(this);

        newConfirmPassword.setTitleAndHint(R.string.change_password_confirm_placeholder);
        newConfirmPassword.setPasswordInputType();
        newConfirmPassword.enablePasswordToggle();
        newConfirmPassword.enableScrollOnTouch(scrollView);
        newConfirmPassword.setAuthenticationFieldListener(this);
    }

    @Override
    public void finishChangePasswordFlow() {
        // RESULT_OK is set before finish, so a caller that started this screen for a result
        // receives it.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showCurrentPasswordError(String error) {
        currentPassword.showError(error);
    }

    @Override
    public void showNewPasswordError(String error) {
        newPassword.showError(error);
    }

    @Override
    public void showConfirmPasswordError(String error) {
        newConfirmPassword.showError(error);
    }

    @Override
    public void showEnableLoginButton() {
        // Enabling works by attaching this activity as the click listener and swapping the
        // background, not by setEnabled. While the button is disabled, a tap finds no listener and
        // does nothing.
        changePasswordButton.setOnClickListener(this);
        changePasswordButton.setBackgroundResource(R.drawable.button_selector);
    }

    @Override
    public void showDisableLoginButton() {
        // Removing the listener is what actually blocks submission; the drawable only changes how
        // the button looks.
        changePasswordButton.setOnClickListener(null);
        changePasswordButton.setBackgroundResource(R.drawable.button_selector_disable);
    }

    @Override
    public String getCurrentPassword() {
        // Lets the presenter read the current password field on demand instead of receiving it as
        // an argument.
        return currentPassword.getText();
    }

    @Override
    public void showLoading() {
        // Shows the full-screen loading frame; hideLoading sets it back to GONE.
        frameLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        frameLayout.setVisibility(View.GONE);
    }

    @Override
    public void showGenericError() {
        // Shows the message on the window's content root for a long duration.
        SnackbarUtils.showSnackbar(findViewById(android.R.id.content), R.string.change_password_feedback_error,
                Snackbar.LENGTH_LONG);
    }

    // Re-validates the fields whenever one of the password inputs changes
    @Override
    public void onTextChange() {
        // All three values are sent on every change, so the presenter judges the whole form and
        // not just the field that was edited.
        presenter.validateEmptyFields(currentPassword.getText(), newPassword.getText(), newConfirmPassword.getText());
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.change_password_button) {
            // The keyboard is hidden first, then the three current values are handed to the
            // presenter.
            hideKeyboard();
            presenter.changePasswordClicked(currentPassword.getText(), newPassword.getText(), newConfirmPassword.getText());
        }
    }

    @Override
    protected int getLayoutId() {
        // Supplies the layout for the base class to inflate.
        return R.layout.activity_change_password;
    }

    @Override
    public void onBackPressed() {
        // The base back handling runs before the presenter is told, so the screen is already
        // finishing when backButtonClicked runs.
        super.onBackPressed();
        presenter.backButtonClicked();
    }
}
