/*
 * Runs the second step of email sign-in. It asks for a password, and in the create-password
 * variant also for a confirmation. Input goes to the injected presenter, and the fragment reacts
 * to its callbacks. onStart calls setProperScreen, while setUpEnterPasswordScreen and
 * setUpCreatePasswordScreen set up the two variants. Edits revalidate through validateEmptyFields,
 * and the login button calls performAction with both fields. On success it binds the chat service,
 * syncs the push token and tells the host to move on. It can also open code verification, start
 * saving credentials, show errors and record tracking events.
 */
package olx.com.delorean.view.authentication.email;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.material.snackbar.Snackbar;
import com.letgo.ar.R;
import com.zenvovik.xmppchat.core.ChatHelper;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.authentication.email.contract.AuthenticationEmailStepTwoContract;
import olx.com.delorean.domain.authentication.email.presenter.AuthenticationEmailStepTwoPresenter;
import olx.com.delorean.gcm.PushTokenUpdater;
import olx.com.delorean.helpers.DialogHelper;
import olx.com.delorean.util.SnackbarUtils;
import olx.com.delorean.util.TextFormatter;
import olx.com.delorean.view.authentication.AuthenticationFlowListener;
import olx.com.delorean.view.authentication.AuthenticationProfileView;
import olx.com.delorean.view.authentication.AuthenticationTextFieldView;
import olx.com.delorean.view.authentication.verification.CodeVerificationFragment;
import olx.com.delorean.view.base.BaseFragment;
import olx.com.delorean.view.smartlock.SmartLockSaveCredentialsActivity;

public class AuthenticationEmailStepTwoFragment extends BaseFragment implements View.OnClickListener,
        AuthenticationEmailStepTwoContract.View, AuthenticationTextFieldView.TextChangeListener {

    /**
     * Injected in onCreate. onPause checks it for null, while the other lifecycle methods assume
     * it is set.
     */
    protected AuthenticationEmailStepTwoPresenter presenter;

    @BindView(R.id.profile_info)
    AuthenticationProfileView profileView;

    @BindView(R.id.forgot_password)
    TextView forgotPassword;

    @BindView(R.id.login_password)
    AuthenticationTextFieldView txtPassword;

    @BindView(R.id.login_password_confirm)
    AuthenticationTextFieldView txtPasswordConfirm;

    @BindView(R.id.login_button)
    Button loginButton;

    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    /**
     * The host flow listener, or null when the host activity does not implement
     * AuthenticationFlowListener.
     */
    private AuthenticationFlowListener navigator;

    public static AuthenticationEmailStepTwoFragment newInstance() {
        return new AuthenticationEmailStepTwoFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AuthenticationFlowListener) {
            navigator = (AuthenticationFlowListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns presenter before initializeViews or onStart use it.
        getNetComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_email_step_two;
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void initializeViews() {
        // The view is attached before start, so any presenter callbacks have a target.
        presenter.setView(this);
        presenter.start();

        txtPassword.enableScrollOnTouch(scrollView);
        txtPasswordConfirm.enableScrollOnTouch(scrollView);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the screen variant is applied again each time the fragment comes
        // back to the foreground.
        presenter.setProperScreen();
    }

    @OnClick(R.id.forgot_password)
    public void forgotPassword() {
        presenter.recoveryPassword();
    }

    @Override
    public void setUpView() {
        txtPassword.setPasswordInputType();
        txtPassword.showInfo(getString(R.string.login_create_password_validations));
        txtPassword.enablePasswordToggle();
        txtPassword.setTitleAndHint(R.string.login_email_enter_password_main);
        // Only the main field is wired here. The confirmation field gets this listener only in
        // setUpCreatePasswordScreen.
        txtPassword.setAuthenticationFieldListener(this);
    }

    @Override
    public void setUpEnterPasswordScreen(String name, String image) {
        profileView.setTitle(getString(R.string.login_email_enter_password_title));
        profileView.setSubTitle(TextFormatter.fromHtml(getString(R.string.login_email_enter_password_message, name)));
        profileView.setImage(image);

        forgotPassword.setVisibility(View.VISIBLE);
        loginButton.setText(R.string.login_login_button);
    }

    @Override
    public void setUpCreatePasswordScreen(String name) {
        profileView.setTitle(getString(R.string.login_email_create_password_title));
        profileView.setSubTitle(TextFormatter.fromHtml(getString(R.string.login_email_create_passwrod_message, name)));
        profileView.hideImage();

        txtPasswordConfirm.setPasswordInputType();
        txtPasswordConfirm.enablePasswordToggle();
        txtPasswordConfirm.setTitleAndHint(R.string.login_email_enter_password_confirm);
        txtPasswordConfirm.setAuthenticationFieldListener(this);
        txtPasswordConfirm.setVisibility(View.VISIBLE);

        loginButton.setText(R.string.login_next_button);
    }

    @Override
    public void onResume() {
        // Reads the title set by whichever variant ran. onStart, and with it setProperScreen,
        // comes before onResume in the lifecycle.
        navigator.showMessage(profileView.getTitle());
        super.onResume();
    }

    @Override
    public void showEnableLoginButton() {
        // Enabling means attaching this click listener and switching the background. The disabled
        // state only removes the listener.
        loginButton.setOnClickListener(this);
        loginButton.setBackgroundResource(R.drawable.button_selector);
    }

    @Override
    public void showDisableLoginButton() {
        loginButton.setOnClickListener(null);
        loginButton.setBackgroundResource(R.drawable.button_selector_disable);
    }

    @Override
    public void openVerificationFlow() {
        // replaceFragment is called with this fragment first. Then the code verification screen is
        // shown with the arguments "login" and "email".
        if (navigator != null) {
            navigator.replaceFragment(this);
            navigator.showFragment(CodeVerificationFragment.newInstance("login", "email"));
        }
    }

    @Override
    public void showGenericError(String message) {
        SnackbarUtils.showSnackbar(getView(), message, Snackbar.LENGTH_LONG);
    }

    @Override
    public String getGenericErrorMessage() {
        return getString(R.string.error_subtitle);
    }

    @Override
    public String getNetworkErrorMessage() {
        return getString(R.string.connection_error_title);
    }

    @Override
    public void showDialog() {
        DialogHelper.showProgressDialog(getActivity(), null, DeloreanApplication.getInstance().getString(R.string.app_name));
    }

    @Override
    public void closeDialog() {
        DialogHelper.dismissProgressDialog(getActivity());
    }

    @Override
    public void trackLoginComplete(final boolean passwordRequired) {
        // The tracking call is posted to the UI thread, so this can be invoked from a background
        // callback. getActivity() must not be null at that moment.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DeloreanApplication.getInstance().getTrackingManager().loginSignInComplete("email", passwordRequired);
            }
        });
    }

    @Override
    public void onLoginSuccess() {
        // On success the chat service is bound first, then the push token is synced, then the host
        // flow advances. The first two run even when navigator is null.
        ChatHelper.getInstance().bindChatService(true);
        PushTokenUpdater.syncToken(getContext());
        if (navigator != null) {
            navigator.onNextClicked();
        }
    }

    @Override
    public void trackLoginErrors(String code) {
        DeloreanApplication.getInstance().getTrackingManager().loginErrors("email", code);
    }

    @Override
    public void trackLoginEmailCreatePassword() {
        DeloreanApplication.getInstance().getTrackingManager().loginEmailCreatePassword();
    }

    @Override
    public void showRecoveryPasswordSnackbar(String email) {
        SnackbarUtils.showSnackbar(getView(), getString(R.string.login_email_enter_password_forgot_snackbar_text, email), Snackbar.LENGTH_LONG);
    }

    @Override
    public void showPasswordError(String error) {
        txtPassword.showError(error);
    }

    @Override
    public void showConfirmPasswordError(String error) {
        txtPasswordConfirm.showError(error);
    }

    @Override
    public void saveSmartLockCredentials(String accountTitle) {
        // Builds a credential with the account title as its id and the current password text, then
        // starts the activity that saves it. The password must still be in the field when this
        // runs.
        Credential credential = new Credential.Builder(accountTitle)
                .setPassword(txtPassword.getText())
                .build();
        startActivity(SmartLockSaveCredentialsActivity.newIntent(credential));
    }

    @Override
    public void trackRecoveryPassword() {
        DeloreanApplication.getInstance().getTrackingManager().loginRecoveryPassword();
    }

    @Override
    public void showReactivateMessage() {
        Toast.makeText(getNavigationActivity(), getString(R.string.account_reactivated_body, "Swapmart") ,Toast.LENGTH_LONG).show();
    }

    @Override
    public void onTextChange() {
        // Edits in either field send both texts, because both fields register this same listener.
        presenter.validateEmptyFields(txtPassword.getText(), txtPasswordConfirm.getText());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.login_button) {
            // Both texts are sent whichever variant is showing.
            presenter.performAction(txtPassword.getText(), txtPasswordConfirm.getText());
        }
    }

    @Override
    public void onPause() {
        // The null check lets onPause run even when injection never happened.
        if (presenter != null) {
            presenter.stop();
        }
        super.onPause();
    }
}
