/*
 * Login screen where the user enters an e-mail address, with a Google hint picker offered to
 * prefill it. initializeViews attaches and starts the presenter. Typing reports the text to
 * presenter.fieldChanged, and the send button passes it to sendButtonClicked. The presenter
 * answers through this view by enabling or disabling the button, showing errors, or moving on to
 * the password or two-factor screens through the host's AuthenticationFlowListener. A picker
 * result under request code 9001 goes to presenter.emailRetrieved. The resolving flag survives
 * recreation, so the picker is not reopened while it is showing.
 */
package olx.com.delorean.view.auth.loginidentifier;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Toast;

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
import olx.com.delorean.domain.auth.loginidentifier.email.EmailLoginIdentifierContract;
import olx.com.delorean.domain.auth.loginidentifier.email.EmailLoginIdentifierPresenter;
import olx.com.delorean.helpers.DialogHelper;
import olx.com.delorean.util.FieldValidator;
import olx.com.delorean.view.auth.password.PasswordAuthFragment;
import olx.com.delorean.view.auth.twofactor.EmailTwoFactorAuthFragment;
import olx.com.delorean.view.authentication.AuthenticationFlowListener;
import olx.com.delorean.view.authentication.AuthenticationProfileView;
import olx.com.delorean.view.authentication.AuthenticationTextFieldView;
import olx.com.delorean.view.base.BaseFragment;

public class EmailLoginIdentifierFragment
    extends BaseFragment implements View.OnClickListener, EmailLoginIdentifierContract.View,
    AuthenticationTextFieldView.TextChangeListener {

  /**
   * Set by the injector in onCreate and first used in initializeViews.
   */
  protected EmailLoginIdentifierPresenter presenter;
  /**
   * The four bound views are filled by EmailLoginIdentifierFragment_ViewBinding and set back to
   * null by its unbind.
   */
  @BindView(R.id.profile_info) AuthenticationProfileView profileView;
  @BindView(R.id.login_email) AuthenticationTextFieldView txtEmail;
  @BindView(R.id.send_button) Button sendButton;
  @BindView(R.id.scroll_view) ScrollView scrollView;

  /**
   * Set only when the host implements AuthenticationFlowListener. openTwoFactorAuthScreen and
   * openPasswordScreen do nothing while it is null.
   */
  private AuthenticationFlowListener navigator;
  /**
   * Set to true once the hint intent is sent, and saved under "is_resolving". onActivityResult
   * does not clear it, so onStart does not reopen the picker after it returns.
   */
  private boolean resolving = false;
  private CredentialsClient credentialsClient;

  @Override protected int getLayout() {
    return R.layout.fragment_email_step_one;
  }

  @Override protected void initializeViews() {
    // setView comes before start, so any view callbacks that start triggers have a target.
    presenter.setView(this);
    presenter.start();
    txtEmail.enableScrollOnTouch(scrollView);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getNetComponent().inject(this);
    if (savedInstanceState != null) resolving = savedInstanceState.getBoolean("is_resolving");
    // requestEmailHint dereferences this client, so it is created before the call below.
    credentialsClient = Credentials.getClient(getActivity());
    // Skipped while a restored picker is still showing. When the intent is sent, it sets
    // resolving, so the check in the following onStart does not open a second picker.
    if (!resolving) {
      requestEmailHint();
    }
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof AuthenticationFlowListener) {
      navigator = (AuthenticationFlowListener) context;
    }
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.send_button:
        // Sends the raw text. Validation is left to the presenter, which can use isValidEmail.
        presenter.sendButtonClicked(txtEmail.getText());
        break;
    }
  }

  @Override public void onResume() {
    // Shows the login banner text each time the screen resumes.
    navigator.showMessage(getString(R.string.banner_home_login_button));
    super.onResume();
  }

  @Override public void onStart() {
    super.onStart();
    // Opens the picker only if none has been sent yet, as the comment in onCreate explains.
    if(!resolving) {
      requestEmailHint();
    }
  }

  @Override public void onPause() {
    // Stops the presenter whenever the screen leaves the foreground.
    presenter.stop();
    super.onPause();
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putBoolean("is_resolving", resolving);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a picked account under 9001 is used. A cancel leaves the field unchanged, and the
    // credential id is the chosen e-mail address.
    if (resultCode == Activity.RESULT_OK && requestCode == 9001) {
      Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
      presenter.emailRetrieved(credential.getId());
    }
  }

  @Override
  public void setUpView() {
    txtEmail.setEmailInputType();
    txtEmail.setTitleAndHint(R.string.login_email_enter_email_email);
    txtEmail.setAuthenticationFieldListener(this);
    profileView.setTitle(getString(R.string.login_email_enter_email_title));
    profileView.setImage(null);
  }

  @Override
  public boolean isValidEmail(String email) {
    // Uses the same FieldValidator check that SmartLockAuthActivity uses to tell e-mail ids from
    // phone ids.
    return FieldValidator.getInstance().isValidEmail(email);
  }

  @Override
  public void showEmailError() {
    txtEmail.showError(getString(R.string.email_validation_error));
  }

  @Override
  public void setDescriptor(String descriptor) {
    txtEmail.setText(descriptor);
  }

  @Override
  public void showLoading() {
    DialogHelper.showProgressDialog(getActivity(), null,
        DeloreanApplication.getInstance().getString(R.string.app_name));
  }

  @Override
  public void hideLoading() {
    DialogHelper.dismissProgressDialog(getActivity());
  }

  @Override public void showSnackBarText(String messageText) {
    View rootView = getView();
    if (rootView != null) {
      Snackbar.make(rootView, messageText, Snackbar.LENGTH_LONG).show();
    }
  }

  @Override
  public void showEnableButton() {
    // Enabling both attaches the click listener and swaps the drawable.
    sendButton.setOnClickListener(this);
    sendButton.setBackgroundResource(R.drawable.button_selector);
  }

  @Override
  public void showDisableButton() {
    // Removing the listener makes taps do nothing while the button looks disabled.
    sendButton.setOnClickListener(null);
    sendButton.setBackgroundResource(R.drawable.button_selector_disable);
  }

  @Override public void showReactivateMessage() {
    Toast.makeText(getNavigationActivity(),
        getString(R.string.account_reactivated_body, "Swapster"),
        Toast.LENGTH_LONG).show();
  }

  @Override public void openTwoFactorAuthScreen() {
    if (navigator != null) {
      EmailTwoFactorAuthFragment twoFactorFragment = new EmailTwoFactorAuthFragment();
      navigator.showFragment(twoFactorFragment);
    }
  }

  @Override public void openPasswordScreen() {
    if (navigator != null) {
      PasswordAuthFragment passwordAuthFragment = new PasswordAuthFragment();
      navigator.showFragment(passwordAuthFragment);
    }
  }

  @Override public void saveSmartLockCredentials(String userId) {

  }

  // Opens the Google account picker so the user can choose an e-mail address
  private void requestEmailHint() {
    // Asks for e-mail identifiers from Google accounts only, with a cancel button on the picker.
    HintRequest hintRequest = new HintRequest.Builder()
        .setHintPickerConfig(
            new CredentialPickerConfig.Builder()
              .setShowCancelButton(true)
              .build()
        )
        .setEmailAddressIdentifierSupported(true)
        .setAccountTypes(IdentityProviders.GOOGLE)
        .build();

    PendingIntent intent = credentialsClient.getHintPickerIntent(hintRequest);
    try {
      // Request code 9001 is matched in onActivityResult. The call passes no fill-in intent, zero
      // flag masks and values, and no options.
      startIntentSenderForResult(
          intent.getIntentSender(),
          9001,
          null,
          0,
          0,
          0,
          null);
      // Set only after the send succeeds.
      resolving = true;
    } catch (IntentSender.SendIntentException e) {
      // A send failure leaves the flag false, so the next onStart tries again.
      resolving = false;
    }
  }

  @Override
  public void onTextChange() {
    // Sends the full current text on every change, not only the changed part.
    presenter.fieldChanged(txtEmail.getText());
  }

  @Override public void goBack() {
  }
}
