/*
 * Shows the screen where the user enters a verification code during login, account creation or
 * password recovery. It reads a type, a method and an optional need-password flag from its
 * arguments and acts as the CodeVerificationPresenter's view. The setUp...Screen methods fill the
 * header and button text for each case, and other methods toggle the send button, show the
 * call-resend button, report errors and record tracking events. Pin changes go to
 * validateEmptyFields and the send button sends the pin. Success either advances the hosting
 * AuthenticationFlowListener or opens PhonePasswordFragment when a password must still be created.
 * The presenter is stopped in onPause and destroyed in onDestroy.
 */
package olx.com.delorean.view.authentication.verification;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.material.snackbar.Snackbar;
import com.letgo.ar.R;
import com.zenvovik.xmppchat.core.ChatHelper;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.authentication.verification.CodeVerificationContract;
import olx.com.delorean.domain.authentication.verification.CodeVerificationPresenter;
import olx.com.delorean.gcm.PushTokenUpdater;
import olx.com.delorean.helpers.DialogHelper;
import olx.com.delorean.util.SnackbarUtils;
import olx.com.delorean.util.TextFormatter;
import olx.com.delorean.view.authentication.AuthenticationFlowListener;
import olx.com.delorean.view.authentication.AuthenticationProfileView;
import olx.com.delorean.view.authentication.PinVerificationView;
import olx.com.delorean.view.authentication.ResendButtonView;
import olx.com.delorean.view.authentication.phone.PhonePasswordFragment;
import olx.com.delorean.view.base.BaseFragment;
import olx.com.delorean.view.smartlock.SmartLockSaveCredentialsActivity;

public class CodeVerificationFragment extends BaseFragment implements View.OnClickListener, CodeVerificationContract.View, PinVerificationView.PinCompleteListener {

    @BindView(R.id.profile_info) AuthenticationProfileView profileView;
    @BindView(R.id.pin_code) PinVerificationView pinCodeField;
    @BindView(R.id.resend_code_button) ResendButtonView resendCodeButton;
    @BindView(R.id.call_code_button) ResendButtonView callCodeButton;
    @BindView(R.id.send_button) Button sendButton;
    @BindView(R.id.scroll_view) ScrollView scrollView;

    /**
     * Protected so CodeVerificationFragmentMembersInjector in this package can assign it in
     * onCreate.
     */
    protected CodeVerificationPresenter presenter;

    /**
     * Copied from the arguments in onCreateView and handed to the presenter through
     * getAuthenticationType; also passed to PhonePasswordFragment in openCreatePasswordScreen.
     */
    private String authenticationType;
    /**
     * Returned through getAuthenticationMethod; setUpView also compares it with "email" to pick
     * the resend label.
     */
    private String authenticationMethod;
    /**
     * Null when the host context is not an AuthenticationFlowListener; the navigation methods
     * check for that.
     */
    private AuthenticationFlowListener navigator;
    /**
     * Returned by needPasswordAfterPosting; false unless the fragment came from
     * newInstanceWithPassword with true.
     */
    private boolean needPassword;

    /**
     * Leaves out "need_password", so onCreateView falls back to false for such a screen.
     */
    public static CodeVerificationFragment newInstance(String type, String loginMethod) {
        CodeVerificationFragment fragment = new CodeVerificationFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("method", loginMethod);
        fragment.setArguments(args);
        return fragment;
    }

    public static CodeVerificationFragment newInstanceWithPassword(String type, String loginMethod, boolean needPassword) {
        CodeVerificationFragment fragment = new CodeVerificationFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("method", loginMethod);
        // Same "type" and "method" keys as newInstance, plus the flag that
        // needPasswordAfterPosting reports.
        args.putBoolean("need_password", needPassword);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AuthenticationFlowListener) {
            navigator = (AuthenticationFlowListener) context;
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getNetComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            authenticationType = arguments.getString("type");
            authenticationMethod = arguments.getString("method");
            // The false default covers bundles built by newInstance, which have no such key.
            needPassword = arguments.getBoolean("need_password", false);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override public void onResume() {
        // Posts the banner text to the host each time the screen comes back to the foreground.
        navigator.showMessage(getString(R.string.banner_home_login_button));
        super.onResume();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_verification_authentication;
    }

    @Override public void onPause() {
        // stop runs each time the screen leaves the foreground, and onDestroy below runs once when
        // the fragment itself is destroyed.
        presenter.stop();
        super.onPause();
    }

    @Override public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override protected void initializeViews() {
        // The view is attached before start, so view calls made while starting reach this
        // fragment.
        presenter.setView(this);
        presenter.start();
        pinCodeField.setScrollView(scrollView);
    }

    @Override public void onPinChanged() {
        // Each pin change sends the whole current value for the presenter to check again.
        presenter.validateEmptyFields(pinCodeField.getValue());
    }

    @Override public void showDialog() {
        DialogHelper.showProgressDialog(getActivity(), null, DeloreanApplication.getInstance().getString(R.string.app_name));
    }

    @Override public void closeDialog() {
        DialogHelper.dismissProgressDialog(getActivity());
    }

    @Override public void setUpView() {
        // Makes every pin edit reach onPinChanged.
        pinCodeField.setPinCodeVerificationListener(this);

        // Only the exact string "email" picks the by-email label; any other method, for example
        // "phone", gets login_resend_code_button.
        boolean loginByEmail = authenticationMethod.equals("email");
        resendCodeButton.setText(getString(loginByEmail ? R.string.login_resend_code_button_by_email : R.string.login_resend_code_button));
        resendCodeButton.setVisibility(View.VISIBLE);
        resendCodeButton.setListener(new ResendButtonView.ResendListener() {
            @Override public void resendCode() {
                presenter.resendCode();
            }
        });
    }

    /**
     * The call button gets its text, visibility and listener only here, and its taps go to
     * resendCodeByCall rather than resendCode.
     */
    @Override public void showResendCallButton() {
        callCodeButton.setText(getString(R.string.login_resend_code_button_by_call));
        callCodeButton.setVisibility(View.VISIBLE);
        callCodeButton.setListener(new ResendButtonView.ResendListener() {
            @Override public void resendCode() {
                presenter.resendCodeByCall();
            }
        });
    }

    @Override
    public void setUpLoginScreenForPhone(String phone, String authenticationMessage) {
        // The five setUp...Screen methods differ only in title, subtitle string, image and button
        // label. The login variants show an image from the given message and the log-in label. The
        // create-account variants hide the image and use the create-account label. The recovery
        // variant hides the image and uses the next label.
        profileView.setTitle(getString(R.string.login_sms_enter_code_login_title));
        profileView.setSubTitle(TextFormatter.fromHtml(getString(R.string.login_enter_confirmation_code_text, phone)));
        profileView.setImage(authenticationMessage);
        sendButton.setText(R.string.log_in_button_text);
    }

    @Override
    public void setUpCreateAccountScreenForPhone(String phone) {
        profileView.setTitle(getString(R.string.login_enter_confirmation_code_title));
        profileView.setSubTitle(TextFormatter.fromHtml(getString(R.string.login_sms_enter_code_register_message, phone)));
        profileView.hideImage();
        sendButton.setText(R.string.login_create_account_button);
    }

    @Override
    public void setUpCreateAccountScreenForEmail(String email) {
        profileView.setTitle(getString(R.string.login_enter_confirmation_code_title));
        // The email screens reuse the SMS register message string, with the email as its format
        // argument.
        profileView.setSubTitle(TextFormatter.fromHtml(getString(R.string.login_sms_enter_code_register_message, email)));
        profileView.hideImage();
        sendButton.setText(R.string.login_create_account_button);
    }

    @Override
    public void setUpLoginScreenForEmail(String email, String message) {
        profileView.setTitle(getString(R.string.login_enter_confirmation_code_title));
        profileView.setSubTitle(TextFormatter.fromHtml(getString(R.string.login_sms_enter_code_register_message, email)));
        profileView.setImage(message);
        sendButton.setText(R.string.log_in_button_text);
    }

    @Override
    public void setUpRecoveryPassScreenForPhone(String phone) {
        profileView.setTitle(getString(R.string.login_enter_confirmation_code_title));
        profileView.setSubTitle(TextFormatter.fromHtml(getString(R.string.login_sms_enter_code_register_message, phone)));
        profileView.hideImage();
        sendButton.setText(R.string.login_next_button);
    }

    @Override
    public String getAuthenticationType() {
        return authenticationType;
    }

    @Override public String getAuthenticationMethod() {
        return authenticationMethod;
    }

    @Override public void showEnableSendButton() {
        // As on the recovery screen, the send button is enabled by attaching the listener and
        // disabled by removing it; the background only changes how it looks.
        sendButton.setOnClickListener(this);
        sendButton.setBackgroundResource(R.drawable.button_selector);
    }

    @Override public void showDisableSendButton() {
        sendButton.setOnClickListener(null);
        sendButton.setBackgroundResource(R.drawable.button_selector_disable);
    }

    @Override public void onLoginSuccess() {
        // Chat binding and the push token sync happen before navigation and run even when no
        // navigator is attached.
        enableChatService();
        PushTokenUpdater.syncToken(getContext());
        if (navigator != null) {
            navigator.onNextClicked();
        }
    }

    private void enableChatService() {
        ChatHelper.getInstance().bindChatService(true);
    }

    @Override public void trackLoginSignInComplete(final String loginType, final boolean result) {
        // Login and recovery tracking differ only in the extra "reset_password" origin;
        // runOnUiThread allows calls from any thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override public void run() {
                DeloreanApplication.getInstance().getTrackingManager().loginSignInComplete(loginType, result);
            }
        });
    }

    @Override public void trackRecoverySignInComplete(final String loginType, final boolean result) {
        getActivity().runOnUiThread(new Runnable() {
            @Override public void run() {
                DeloreanApplication.getInstance().getTrackingManager().loginSignInComplete(loginType, result, "reset_password");
            }
        });
    }

    @Override public void trackLoginErrors(String loginType, String errorName) {
        DeloreanApplication.getInstance().getTrackingManager().loginErrors(loginType, errorName);
    }

    @Override public void showGenericError(String errorMessage) {
        SnackbarUtils.showSnackbar(getView(), errorMessage, Snackbar.LENGTH_LONG);
    }

    @Override public String getGenericErrorMessage() {
        // These two only return localized text for the presenter and display nothing themselves.
        return getString(R.string.error_subtitle);
    }

    @Override
    public String getNetworkErrorMessage() {
        return getString(R.string.connection_error_title);
    }

    @Override public void setReceivedCode(String receivedCode) {
        // Puts the given code into the pin field.
        pinCodeField.setValue(receivedCode);
    }

    @Override public void showResendSnackBarText() {
        SnackbarUtils.showSnackbar(getView(), R.string.login_resend_snackbar_text, Snackbar.LENGTH_LONG);
    }

    @Override public void trackLoginResendCode(String codeType, int resendCount) {
        // The count is sent as text, so a second resend is recorded as "2".
        DeloreanApplication.getInstance().getTrackingManager().loginResendCode(codeType, String.valueOf(resendCount));
    }

    @Override
    public boolean needPasswordAfterPosting() {
        return needPassword;
    }

    @Override
    public void openCreatePasswordScreen() {
        // Repeats the chat and push-token steps of onLoginSuccess, but shows PhonePasswordFragment
        // for the current type instead of advancing.
        enableChatService();
        PushTokenUpdater.syncToken(getContext());
        if (navigator != null) {
            navigator.showFragment(PhonePasswordFragment.newInstance(authenticationType, true));
        }
    }

    @Override
    public void saveSmartLockCredentials(String phone, String password) {
        // The phone number serves as the credential's identifier, and the password is passed in
        // rather than read from a field.
        startActivity(SmartLockSaveCredentialsActivity.newIntent(
                new Credential.Builder(phone)
                        .setPassword(password)
                        .build()));
    }

    @Override public void showReactivateMessage() {
        // Uses the navigation activity as the toast context and a fixed name as the message's
        // format argument.
        Toast.makeText(getNavigationActivity(), getString(R.string.account_reactivated_body, "Tradely"),
                       Toast.LENGTH_LONG).show();
    }

    @Override public void onLeadFormVerificationSuccess() {
        // Only advances the flow, with no chat binding or token sync, unlike onLoginSuccess.
        if (navigator != null) {
            navigator.onNextClicked();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.send_button) {
            // Sends the pin as it is when clicked; the id check ignores clicks from any other
            // view.
            presenter.sendPinCode(pinCodeField.getValue());
        }
    }

}
