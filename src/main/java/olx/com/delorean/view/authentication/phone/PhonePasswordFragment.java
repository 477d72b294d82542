/*
 * The password step of phone authentication shows either an enter-password screen or a
 * create-password screen with a confirm field, and it forwards the user's input to
 * PhonePasswordPresenter. The presenter drives the screen back through the
 * PhonePasswordContract.View methods implemented here. The "type" and "create_password" arguments
 * set in newInstance are read in onCreateView and handed back to the presenter through
 * getAuthenticationType and needCreatePassword. The presenter is injected in onCreate, given the
 * view and started in initializeViews, asked to pick the screen in onStart, stopped in onPause and
 * destroyed in onDestroy. Moving on to the next step goes through the host's
 * AuthenticationFlowListener, when the host implements it.
 */
package olx.com.delorean.view.authentication.phone;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import olx.com.delorean.domain.authentication.phone.contract.PhonePasswordContract;
import olx.com.delorean.domain.authentication.phone.presenter.PhonePasswordPresenter;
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

public class PhonePasswordFragment extends BaseFragment implements
        View.OnClickListener,
        PhonePasswordContract.View,
        AuthenticationTextFieldView.TextChangeListener {

    @BindView(R.id.profile_info) AuthenticationProfileView profileView;
    @BindView(R.id.forgot_password) TextView forgotPassword;
    @BindView(R.id.login_password) AuthenticationTextFieldView txtPassword;
    @BindView(R.id.login_password_confirm) AuthenticationTextFieldView txtPasswordConfirm;
    @BindView(R.id.login_button) Button loginButton;
    @BindView(R.id.scroll_view) ScrollView scrollView;
    /**
     * Not private, so the members injector in the same package can assign it. It is null until
     * getNetComponent().inject runs in onCreate.
     */
    protected PhonePasswordPresenter presenter;

    /**
     * Stays null when the host context does not implement the listener. finishAuthenticationFlow
     * and openVerificationFlow then do nothing.
     */
    private AuthenticationFlowListener listener;
    private boolean createPassword;
    private String authenticationType;

    /**
     * The values go into the arguments Bundle so they outlive fragment recreation. The keys must
     * match the ones read back in onCreateView.
     */
    public static PhonePasswordFragment newInstance(
            String authenticationType,
            boolean createPassword
    ) {
        PhonePasswordFragment fragment = new PhonePasswordFragment();

        Bundle args = new Bundle();
        args.putString("type", authenticationType);
        args.putBoolean("create_password", createPassword);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast happens only when the host implements the interface, so any other host is
        // accepted without a ClassCastException.
        if (context instanceof AuthenticationFlowListener) {
            listener = (AuthenticationFlowListener) context;
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This sets the presenter. onStart, initializeViews and onDestroy all call it, so they
        // depend on this running first.
        getNetComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle extras = getArguments();
        // Without arguments, authenticationType stays null and needCreatePassword reports false.
        if (extras != null) {
            authenticationType = extras.getString("type");
            createPassword     = extras.getBoolean("create_password", false);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override public void onDestroy() {
        // The presenter is torn down before the fragment's own destruction runs.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override protected int getLayout() {
        return R.layout.fragment_email_step_two;
    }

    @Override protected void initializeViews() {
        // The view is attached before start, so any callback the presenter makes while starting
        // already has a target.
        presenter.setView(this);
        presenter.start();
        txtPassword.enableScrollOnTouch(scrollView);
        txtPasswordConfirm.enableScrollOnTouch(scrollView);
    }

    @Override public void onStart() {
        super.onStart();
        // This runs on every start, not only the first, so the presenter reapplies the chosen
        // screen after the fragment comes back to the foreground.
        presenter.setProperScreen();
    }

    @OnClick(R.id.forgot_password) public void forgotPassword() {
        presenter.recoveryPassword();
    }

    /**
     * Only the first password field is configured here. The confirm field is set up and made
     * visible only in setUpCreatePasswordScreen.
     */
    @Override public void setUpView() {
        txtPassword.setPasswordInputType();
        txtPassword.enablePasswordToggle();
        txtPassword.setTitleAndHint(R.string.login_email_enter_password_main);
        txtPassword.showInfo(getString(R.string.login_create_password_validations));
        txtPassword.setAuthenticationFieldListener(this);
    }

    @Override
    public void setUpEnterPasswordScreen(String uniqueIdentifier, String url) {
        profileView.setTitle(getString(R.string.login_email_enter_password_title));
        profileView.setSubTitle(
                TextFormatter.fromHtml(getString(R.string.login_email_enter_password_message, uniqueIdentifier))
        );
        profileView.setImage(url);
        // The forgot-password link is switched on only on the enter-password screen. Its clicks
        // reach forgotPassword through the view binding.
        forgotPassword.setVisibility(View.VISIBLE);
        loginButton.setText(R.string.login_login_button);
    }

    @Override
    public void setUpCreatePasswordScreen(String email) {
        profileView.setTitle(getString(R.string.login_email_create_password_title));
        profileView.setSubTitle(TextFormatter.fromHtml(getString(R.string.login_email_create_passwrod_message, email)));
        profileView.hideImage();
        txtPasswordConfirm.setPasswordInputType();
        txtPasswordConfirm.enablePasswordToggle();
        txtPasswordConfirm.setTitleAndHint(R.string.login_email_enter_password_confirm);
        txtPasswordConfirm.setAuthenticationFieldListener(this);
        // The confirm field is revealed only for account creation. On the enter screen its text is
        // still passed to the presenter.
        txtPasswordConfirm.setVisibility(View.VISIBLE);
        loginButton.setText(R.string.login_create_account_button);
    }

    @Override public void showEnableLoginButton() {
        // Enabling attaches this fragment as the click handler and disabling removes it, so a
        // disabled button ignores taps instead of only looking disabled.
        loginButton.setOnClickListener(this);
        loginButton.setBackgroundResource(R.drawable.button_selector);
    }

    @Override public void showDisableLoginButton() {
        loginButton.setOnClickListener(null);
        loginButton.setBackgroundResource(R.drawable.button_selector_disable);
    }

    @Override public void showGenericError(String error) {
        // The snackbar is anchored to the fragment's root view.
        SnackbarUtils.showSnackbar(getView(), error, Snackbar.LENGTH_LONG);
    }

    @Override
    public String getAuthenticationType() {
        return authenticationType;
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
        // The progress dialog is tied to the host activity, and closeDialog dismisses it through
        // that same activity.
        DialogHelper.showProgressDialog(
                getActivity(),
                null,
                DeloreanApplication.getInstance().getString(R.string.app_name)
        );
    }

    @Override public void closeDialog() {
        DialogHelper.dismissProgressDialog(getActivity());
    }
    @Override public void trackLoginComplete(final boolean isNewUser) {
        // The tracking call is posted to the UI thread, so the presenter may call this from
        // another thread. It requires the fragment to still be attached, because getActivity()
        // must be non-null.
        getActivity().runOnUiThread(new Runnable() {
            @Override public void run() {
                DeloreanApplication.getInstance().getTrackingManager().loginSignInComplete("phone", isNewUser);
            }
        });
    }

    /**
     * Order on success: bind the chat service, sync the push token, then advance the
     * authentication flow.
     */
    @Override public void onLoginSuccess() {
        ChatHelper.getInstance().bindChatService(true);
        PushTokenUpdater.syncToken(getContext());
        finishAuthenticationFlow();
    }

    @Override public void finishAuthenticationFlow() {
        if (listener != null) {
            listener.onNextClicked();
        }
    }

    @Override
    public void trackLoginErrors(String error) {
        DeloreanApplication.getInstance().getTrackingManager().loginErrors("email", error);
    }

    @Override
    public void trackSmsCreatePassword() {
        DeloreanApplication.getInstance().getTrackingManager().loginSmsCreatePassword();
    }

    @Override
    public boolean needCreatePassword() {
        return createPassword;
    }

    @Override
    public void showPasswordError(String message) {
        txtPassword.showError(message);
    }

    @Override
    public void showConfirmPasswordError(String message) {
        txtPasswordConfirm.showError(message);
    }

    @Override
    public void openVerificationFlow(boolean createPassword) {
        if (listener != null) {
            // Hands off to code verification in password-recovery mode for phone. The flag passed
            // in comes from the presenter, not from the createPassword field.
            listener.showFragment(CodeVerificationFragment.newInstanceWithPassword("recovery_pass", "phone", createPassword));
        }
    }

    @Override
    public void trackRecoveryPasswordShow() {
        DeloreanApplication.getInstance().getTrackingManager().loginRecoveryCreatePasswordShow();
    }

    @Override
    public void trackRecoveryPassword() {
        DeloreanApplication.getInstance().getTrackingManager().loginRecoveryPassword();
    }

    @Override
    public void saveSmartLockCredentials(String password) {
        // The Credential's identifier is the method argument, while its password is the current
        // text of the first password field.
        Credential credential = new Credential.Builder(password)
                .setPassword(txtPassword.getText())
                .build();
        // Saving is delegated to a separate activity that receives the credential through its
        // intent.
        startActivity(SmartLockSaveCredentialsActivity.newIntent(credential));
    }

    @Override
    public void showReactivateMessage() {
        // The reactivation message is formatted with a fixed brand name and shown using the
        // navigation activity as context.
        Toast.makeText(
                getNavigationActivity(),
                getString(R.string.account_reactivated_body, "Tradeloop"),
                Toast.LENGTH_LONG
        ).show();
    }

    // Called whenever the text of a password field changes.
    @Override public void onTextChange() {
        // Both fields are sent on every change, even while the confirm field is hidden. The
        // presenter decides which ones count and toggles the button through showEnableLoginButton
        // and showDisableLoginButton.
        presenter.validateEmptyFields(txtPassword.getText(), txtPasswordConfirm.getText());
    }

    @Override public void onClick(View v) {
        // Only the login button is handled here. It reaches this method only while
        // showEnableLoginButton has set this fragment as its listener.
        if (v.getId() == R.id.login_button) {
            presenter.performAction(txtPassword.getText(), txtPasswordConfirm.getText());
        }
    }

    @Override public boolean canDoOnBackPressed() {
        // The presenter decides whether back navigation is allowed from this step.
        return presenter.canGoBack();
    }

    @Override public void onPause() {
        if (presenter != null) {
            presenter.stop();
        }
        super.onPause();
    }
}
