/*
 * Runs the password-reset step of the email sign-in flow. The screen gets an email and a reset
 * token as arguments and lets the user type a new password twice. It then hands both passwords to
 * a RecoveryPassPresenter. The fragment acts as the presenter's view: initializeViews attaches it
 * and starts the presenter, and the presenter calls back into setUpView, the button toggles, error
 * display, dialogs and tracking. Each edit asks the presenter to re-check the fields, and a click
 * on the login button sends the token and both passwords. On success the fragment binds the chat
 * service, syncs the push token and tells the hosting AuthenticationFlowListener to move on.
 */
package olx.com.delorean.view.authentication.recovery_pass;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import butterknife.BindView;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.material.snackbar.Snackbar;
import com.letgo.ar.R;
import com.zenvovik.xmppchat.core.ChatHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.authentication.recovery_pass.RecoveryPassContract;
import olx.com.delorean.domain.authentication.recovery_pass.RecoveryPassPresenter;
import olx.com.delorean.gcm.PushTokenUpdater;
import olx.com.delorean.helpers.DialogHelper;
import olx.com.delorean.util.SnackbarUtils;
import olx.com.delorean.util.TextFormatter;
import olx.com.delorean.view.authentication.AuthenticationFlowListener;
import olx.com.delorean.view.authentication.AuthenticationProfileView;
import olx.com.delorean.view.authentication.AuthenticationTextFieldView;
import olx.com.delorean.view.base.BaseFragment;
import olx.com.delorean.view.smartlock.SmartLockSaveCredentialsActivity;

public class RecoveryPassFragment extends BaseFragment implements View.OnClickListener, RecoveryPassContract.View,
        AuthenticationTextFieldView.TextChangeListener {

    /**
     * Assigned by RecoveryPassFragment_ViewBinding from the inflated layout and set back to null
     * when it unbinds.
     */
    @BindView(R.id.profile_info) AuthenticationProfileView profileView;
    @BindView(R.id.login_password) AuthenticationTextFieldView txtPassword;
    @BindView(R.id.login_password_confirm) AuthenticationTextFieldView txtPasswordConfirm;
    @BindView(R.id.login_button) Button loginButton;
    @BindView(R.id.scroll_view) ScrollView scrollView;

    /**
     * Protected rather than private so RecoveryPassFragmentMembersInjector in this package can
     * assign it during onCreate.
     */
    protected RecoveryPassPresenter presenter;

    /**
     * Read from the arguments in onCreateView; the email may arrive URL-encoded and is decoded
     * only in getEmail.
     */
    private String email;
    /**
     * Not decoded or checked here; it is passed unchanged to performAction on each login click.
     */
    private String token;
    /**
     * Stays null when the host context does not implement AuthenticationFlowListener;
     * onLoginSuccess checks for that.
     */
    private AuthenticationFlowListener navigator;

    /**
     * Stores both values under the keys "email" and "token", which onCreateView reads back;
     * keeping them in the argument Bundle lets them survive fragment recreation, unlike plain
     * fields.
     */
    public static RecoveryPassFragment newInstance(String email, String token) {
        Bundle args = new Bundle();
        RecoveryPassFragment fragment = new RecoveryPassFragment();
        args.putString("email", email);
        args.putString("token", token);
        fragment.setArguments(args);
        return fragment;
    }

    @Override protected int getLayout() {
        return R.layout.fragment_recovery_pass;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AuthenticationFlowListener) {
            navigator = (AuthenticationFlowListener) context;
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // With no arguments, email and token both stay null.
        if (arguments != null) {
            email = arguments.getString("email");
            token = arguments.getString("token");
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override public void onResume() {
        navigator.showMessage(getString(R.string.log_in_email_forgot_password_text));
        super.onResume();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns presenter, which initializeViews and onPause use afterwards.
        getNetComponent().inject(this);
    }

    // The email argument is URL-decoded twice
    private String getDecodedEmail() throws UnsupportedEncodingException {
        return URLDecoder.decode(URLDecoder.decode(email, "UTF-8"), "UTF-8");
    }

    @Override protected void initializeViews() {
        // The view is set before start, so any view calls the presenter makes while starting reach
        // this fragment.
        presenter.setView(this);
        presenter.start();
        txtPassword.enableScrollOnTouch(scrollView);
        txtPasswordConfirm.enableScrollOnTouch(scrollView);
    }

    /**
     * Only UnsupportedEncodingException is caught, and in that case the raw argument is returned
     * undecoded.
     */
    @Override public String getEmail() {
        String decodedEmail;
        try {
            decodedEmail = getDecodedEmail();
        } catch (UnsupportedEncodingException e) {
            decodedEmail = email;
            e.printStackTrace();
        }
        return decodedEmail;
    }

    /**
     * Puts the decoded email into an HTML-formatted subtitle and hides the header image. It sets
     * up both fields as masked inputs with a visibility toggle, and only the first field shows the
     * password rules. Registering this fragment on both fields sends every edit to onTextChange.
     */
    @Override public void setUpView() {
        profileView.setTitle(getString(R.string.login_email_recover_password_title));
        profileView.setSubTitle(TextFormatter.fromHtml(getString(R.string.login_email_recover_password_message, getEmail())));
        profileView.hideImage();

        txtPassword.setPasswordInputType();
        txtPassword.enablePasswordToggle();
        txtPassword.showInfo(getString(R.string.login_create_password_validations));
        txtPassword.setTitleAndHint(R.string.login_email_enter_password_main);
        txtPassword.setAuthenticationFieldListener(this);

        txtPasswordConfirm.setPasswordInputType();
        txtPasswordConfirm.enablePasswordToggle();
        txtPasswordConfirm.setTitleAndHint(R.string.login_email_enter_password_confirm);
        txtPasswordConfirm.setAuthenticationFieldListener(this);

        loginButton.setText(R.string.login_login_button);
    }

    /**
     * Enabled and disabled states are made by attaching or removing the click listener, not by
     * setEnabled; the backgrounds only change how the button looks.
     */
    @Override public void showEnableLoginButton() {
        loginButton.setOnClickListener(this);
        loginButton.setBackgroundResource(R.drawable.button_selector);
    }

    @Override public void showDisableLoginButton() {
        loginButton.setOnClickListener(null);
        loginButton.setBackgroundResource(R.drawable.button_selector_disable);
    }

    @Override public void showGenericError(String message) {
        SnackbarUtils.showSnackbar(getView(), message, Snackbar.LENGTH_LONG);
    }

    @Override public void showDialog() {
        DialogHelper.showProgressDialog(getActivity(), null, DeloreanApplication.getInstance().getString(R.string.app_name));
    }

    @Override public void closeDialog() {
        DialogHelper.dismissProgressDialog(getActivity());
    }

    @Override public void trackLoginComplete(final boolean result) {
        // runOnUiThread lets the presenter call this from any thread; the event is recorded with
        // method "email" and origin "reset_password".
        getActivity().runOnUiThread(new Runnable() {
            @Override public void run() {
                DeloreanApplication.getInstance().getTrackingManager().loginSignInComplete("email", result, "reset_password");
            }
        });
    }

    @Override public void onLoginSuccess() {
        // Chat binding and the push token sync run even when no navigator is attached; only the
        // step to the next screen needs one.
        ChatHelper.getInstance().bindChatService(true);
        PushTokenUpdater.syncToken(getContext());
        if (navigator != null) {
            navigator.onNextClicked();
        }
    }

    @Override public void trackLoginErrors(String error) {
        DeloreanApplication.getInstance().getTrackingManager().loginErrors("email", error);
    }

    @Override public void showPasswordError(String message) {
        txtPassword.showError(message);
    }

    @Override public void showConfirmPasswordError(String message) {
        txtPasswordConfirm.showError(message);
    }

    /**
     * The password comes from the current text of the first field, not from the presenter, and the
     * confirm field is not read.
     */
    @Override public void saveSmartLockKeys(String email) {
        startActivity(SmartLockSaveCredentialsActivity.newIntent(
                new Credential.Builder(email)
                        .setPassword(txtPassword.getText())
                        .build()));
    }

    @Override public void onTextChange() {
        // Sends both current texts so the presenter can check the pair again after every change in
        // either field.
        presenter.validateEmptyFields(txtPassword.getText(),
                                      txtPasswordConfirm.getText());
    }

    @Override public void onClick(View view) {
        if (view.getId() == R.id.login_button) {
            // The token from the arguments goes along with both passwords; the id check ignores
            // clicks from any other view.
            presenter.performAction(token, txtPassword.getText(), txtPasswordConfirm.getText());
        }
    }

    @Override public void onPause() {
        // The null check skips stopping when no presenter has been assigned.
        if (presenter != null) {
            presenter.stop();
        }
        super.onPause();
    }
}
