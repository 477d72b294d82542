/*
 * Runs the first step of email sign-in. It collects an email address and offers the device's
 * Google account emails through the Credentials hint picker. Text edits and button clicks go to an
 * injected presenter, which calls back through the contract methods such as setUpView,
 * showEnableSendButton, showEmailError and openEmailStepTwo. The presenter is injected in
 * onCreate, attached and started in initializeViews, stopped in onPause and destroyed in
 * onDestroy. The isResolving flag is saved in instance state, so a picker launched once is not
 * launched again by onCreate, onStart or a recreated fragment. An email picked there goes straight
 * to the presenter through onActivityResult.
 */
package olx.com.delorean.view.authentication.email;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import butterknife.BindView;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.CredentialsClient;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.auth.api.credentials.IdentityProviders;
import com.google.android.material.snackbar.Snackbar;
import com.letgo.ar.R;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.authentication.email.contract.AuthenticationEmailStepOneContract;
import olx.com.delorean.domain.authentication.email.presenter.AuthenticationEmailStepOnePresenter;
import olx.com.delorean.helpers.DialogHelper;
import olx.com.delorean.util.FieldValidator;
import olx.com.delorean.util.SnackbarUtils;
import olx.com.delorean.view.authentication.AuthenticationFlowListener;
import olx.com.delorean.view.authentication.AuthenticationProfileView;
import olx.com.delorean.view.authentication.AuthenticationTextFieldView;
import olx.com.delorean.view.base.BaseFragment;

public class AuthenticationEmailStepOneFragment extends BaseFragment implements View.OnClickListener,
        AuthenticationEmailStepOneContract.View, AuthenticationTextFieldView.TextChangeListener {

    /**
     * Request code that tags the hint picker launch, so onActivityResult can tell its result apart
     * from any other.
     */
    private static final int RC_HINT = 9001;

    /**
     * Assigned by the members injector during onCreate. It is null before then, so every lifecycle
     * method that uses it relies on injection having run.
     */
    protected AuthenticationEmailStepOnePresenter presenter;

    @BindView(R.id.profile_info)
    AuthenticationProfileView profileView;

    @BindView(R.id.login_email)
    AuthenticationTextFieldView txtEmail;

    @BindView(R.id.send_button)
    Button sendButton;

    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    /**
     * The host activity, kept only when it implements AuthenticationFlowListener and null
     * otherwise.
     */
    private AuthenticationFlowListener navigator;
    private CredentialsClient credentialsClient;
    /**
     * Becomes true after a launch of the hint picker that does not throw, and no result path
     * resets it. A successful launch therefore happens at most once per fragment state, and the
     * "is_resolving" key carries the flag across recreation.
     */
    private boolean isResolving = false;

    public static AuthenticationEmailStepOneFragment newInstance() {
        return new AuthenticationEmailStepOneFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AuthenticationFlowListener) {
            navigator = (AuthenticationFlowListener) context;
        }
    }

    @Override
    public void onResume() {
        // Shows the sign-in banner text in the host before the superclass resumes. This
        // dereferences navigator, so the host must implement AuthenticationFlowListener.
        navigator.showMessage(getString(R.string.banner_home_login_button));
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first, because the members injector assigns presenter here and
        // later callbacks use it.
        getNetComponent().inject(this);

        // Restores the flag after recreation, so a picker the earlier instance already launched is
        // not launched a second time.
        if (savedInstanceState != null) {
            isResolving = savedInstanceState.getBoolean("is_resolving");
        }
        // The client has to exist before requestEmailHint, which builds its picker intent from it.
        credentialsClient = Credentials.getClient(getActivity());
        if (!isResolving) {
            requestEmailHint();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Usually does nothing after onCreate, because a successful launch there has already set
        // isResolving. If that launch threw, the launch is tried again here.
        if (!isResolving) {
            requestEmailHint();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("is_resolving", isResolving);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the hint request is handled; a cancelled picker leaves the field
        // as the user typed it. The Credential is read from the extras under the library's
        // Credential key, and its id, the chosen email, is passed to setEmailAndPerformAction.
        if (resultCode == Activity.RESULT_OK && requestCode == RC_HINT) {
            Credential credential = data.getParcelableExtra("com.google.android.gms.credentials.Credential");
            presenter.setEmailAndPerformAction(credential.getId());
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_email_step_one;
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void initializeViews() {
        // The view is attached before start so that any callbacks the presenter makes have a
        // target. After that, the send button is enabled or disabled from whatever text the field
        // already holds.
        presenter.setView(this);
        presenter.start();
        presenter.setButtonStatus(getEmail());
        txtEmail.enableScrollOnTouch(scrollView);
    }

    @Override
    public void setUpView() {
        txtEmail.setEmailInputType();
        txtEmail.setTitleAndHint(R.string.login_email_enter_email_email);
        // Registers this fragment so that each edit reaches onTextChange and the presenter
        // re-evaluates the send button.
        txtEmail.setAuthenticationFieldListener(this);

        profileView.setTitle(getString(R.string.login_email_enter_email_title));
        profileView.setImage(null);
    }

    @Override
    public boolean isValidEmail(String email) {
        // Delegates to the shared FieldValidator instance, passing the text as a CharSequence.
        return FieldValidator.getInstance().isValidEmail((CharSequence) email);
    }

    @Override
    public void showEmailError() {
        txtEmail.showError(getString(R.string.email_validation_error));
    }

    @Override
    public void showEnableSendButton() {
        // Enabling means attaching this click listener and switching the background. The view is
        // never setEnabled(false), so a "disabled" button still takes taps, but with a null
        // listener they do nothing.
        sendButton.setOnClickListener(this);
        sendButton.setBackgroundResource(R.drawable.button_selector);
    }

    @Override
    public void showDisableSendButton() {
        sendButton.setOnClickListener(null);
        sendButton.setBackgroundResource(R.drawable.button_selector_disable);
    }

    @Override
    public void openEmailStepTwo() {
        // Navigation is skipped when the host is not a flow listener.
        if (navigator != null) {
            navigator.showFragment(AuthenticationEmailStepTwoFragment.newInstance());
        }
    }

    @Override
    public String getEmail() {
        return txtEmail.getText();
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
        // Shows a progress dialog through DialogHelper using the app name string. closeDialog
        // dismisses it through the same helper and activity.
        DialogHelper.showProgressDialog(getActivity(), null, DeloreanApplication.getInstance().getString(R.string.app_name));
    }

    @Override
    public void closeDialog() {
        DialogHelper.dismissProgressDialog(getActivity());
    }

    @Override
    public void setEmail(String emailReceived) {
        txtEmail.setText(emailReceived);
    }

    // Opens the Google account email hint picker; the chosen email comes back in onActivityResult.
    private void requestEmailHint() {
        // The cancel button lets the user dismiss the picker, and the request asks for email
        // identifiers of Google accounts only.
        CredentialPickerConfig config = new CredentialPickerConfig.Builder()
                .setShowCancelButton(true)
                .build();

        HintRequest hintRequest = new HintRequest.Builder()
                .setHintPickerConfig(config)
                .setEmailAddressIdentifierSupported(true)
                .setAccountTypes(IdentityProviders.GOOGLE)
                .build();

        // Launched through the fragment, so the result returns to this fragment's onActivityResult
        // with RC_HINT. The flag is set only after a launch that did not throw. On
        // SendIntentException it stays false, so onStart can try again.
        PendingIntent intent = credentialsClient.getHintPickerIntent(hintRequest);
        try {
            startIntentSenderForResult(intent.getIntentSender(),
                    RC_HINT, null, 0, 0, 0, null);
            isResolving = true;
        } catch (IntentSender.SendIntentException e) {
            isResolving = false;
        }
    }

    @Override
    public void onTextChange() {
        // Called on every edit. The presenter decides from the raw text whether the send button is
        // enabled.
        presenter.validateEmptyFields(txtEmail.getText());
    }

    @Override
    public void onClick(View v) {
        // Checks the id even though this listener is attached only to sendButton.
        if (v.getId() == R.id.send_button) {
            presenter.performAction(txtEmail.getText());
        }
    }

    @Override
    public void onPause() {
        // Stops the presenter before the superclass pauses.
        presenter.stop();
        super.onPause();
    }
}
