/*
 * Runs a Smart Lock credential lookup when the activity opens and turns the outcome into presenter
 * calls, then finishes with RESULT_OK or RESULT_CANCELED. onCreate injects and starts the
 * presenter, restores the resolving flag and creates the CredentialsClient. It asks for
 * credentials only when no picker is already open. requestCredentials sends the request, and its
 * completion either hands a credential to handleCredential, opens the picker, or closes. Picker
 * and Facebook results return through onActivityResult, matched by the two request codes.
 */
package olx.com.delorean.view.auth;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.auth.api.credentials.CredentialRequestResponse;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.CredentialsClient;
import com.google.android.gms.auth.api.credentials.IdToken;
import com.google.android.gms.auth.api.credentials.IdentityProviders;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.Task;
import com.letgo.ar.R;

import java.util.List;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.auth.entity.LoginTrackingOrigin;
import olx.com.delorean.domain.auth.smartlock.SmartLockAuthContract;
import olx.com.delorean.domain.auth.smartlock.SmartLockAuthPresenter;
import olx.com.delorean.injection.ViewComponent;
import olx.com.delorean.util.FieldValidator;
import olx.com.delorean.view.auth.social.FacebookAuthActivity;

public class SmartLockAuthActivity extends AppCompatActivity implements SmartLockAuthContract.View{
  /**
   * Request code for the Smart Lock picker resolution. onActivityResult uses it to route the
   * chosen credential or the cancel.
   */
  private static final int CREDENTIAL_PICKER_REQUEST = 2;
  /**
   * Request code for FacebookAuthActivity. Its RESULT_OK finishes this activity with success, and
   * a failure carries a "login_error" extra that is passed to the presenter.
   */
  private static final int FACEBOOK_LOGIN_CALLED = 11021;

  /**
   * Assigned by SmartLockAuthActivity_MembersInjector during inject in onCreate, so it is null
   * before that call.
   */
  protected SmartLockAuthPresenter presenter;

  // True while a Smart Lock resolution screen is being shown
  private boolean resolving = false;
  /**
   * Created in onCreate. requestCredentials and disableAutoLogin dereference it, so they must not
   * run before onCreate.
   */
  private CredentialsClient credentialsClient;

  /**
   * Built from the application context, so callers need no Activity. Callers start it for a result
   * to read the outcome.
   */
  public static Intent createIntent() {
    return new Intent(DeloreanApplication.getInstance(), SmartLockAuthActivity.class);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must come before setView and start, because presenter stays null until the injector runs.
    getAppComponent().inject(this);
    setContentView(R.layout.activity_smart_lock);

    presenter.setView(this);
    presenter.start();

    // After recreation while the picker is still up, the restored true value blocks a second
    // credential request below. The "is_resolving" key must match onSaveInstanceState.
    if (savedInstanceState != null) resolving = savedInstanceState.getBoolean("is_resolving");
    // requestCredentials uses this client, so it is created before the presenter is asked for
    // credentials.
    credentialsClient = Credentials.getClient(this);
    if (!resolving) presenter.requestedCredentials();
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putBoolean("is_resolving", resolving);
  }

  @Override public void showSnackBarText(String messageText) {

  }

  @Override public void showLoading() {

  }

  @Override public void hideLoading() {

  }

  @Override public void showDisableButton() {

  }

  @Override public void showEnableButton() {

  }

  /**
   * Handles three cases: picker results, Facebook login results, and any other request code, which
   * closes with RESULT_CANCELED.
   */
  @Override public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (requestCode == CREDENTIAL_PICKER_REQUEST) {
      if (resultCode == RESULT_OK) {
        // The picker returns the chosen credential under Credential.EXTRA_KEY. It is tracked as
        // SMART_LOCK_SELECT, while credentials returned without a picker are tracked as
        // SMART_LOCK_AUTO.
        Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
        handleCredential(credential, LoginTrackingOrigin.SMART_LOCK_SELECT.getValue());
      } else {
        // Reports the cancelled picker with origin "request_flow" and leaves the next step to the
        // presenter.
        presenter.requestCredentialsDismissed("request_flow");
      }
      // Cleared on both outcomes so that a later failure can open a new resolution through
      // startResolution.
      resolving = false;
    } else if (requestCode == FACEBOOK_LOGIN_CALLED) {
      if (resultCode == RESULT_OK) {
        closeActivityAndSetResultOk();
      } else if (data != null) {
        String errorCode = data.getStringExtra("login_error");
        presenter.loginFailed(errorCode);
      }
    } else {
      closeActivity();
    }
  }

  @Override public void requestCredentials() {
    // Accepts saved passwords as well as Facebook and Google accounts, and asks for an ID token so
    // that Google accounts can be handled in handleCredential.
    CredentialRequest request = new CredentialRequest.Builder().setPasswordLoginSupported(true)
        .setIdTokenRequested(true)
        .setAccountTypes(IdentityProviders.FACEBOOK, IdentityProviders.GOOGLE)
        .build();

    // The single-argument listener runs on the main thread, so onCredentialRequestComplete may
    // touch the activity directly.
    credentialsClient.request(request).addOnCompleteListener(this::onCredentialRequestComplete);
  }

  /**
   * Success hands over the one returned credential as SMART_LOCK_AUTO. Other outcomes are split
   * into opening the picker, "not_found", or "error", and the last two close with RESULT_CANCELED.
   */
  private void onCredentialRequestComplete(Task<CredentialRequestResponse> task) {
    if (task.isSuccessful()) {
      CredentialRequestResponse responseModel = task.getResult();
      handleCredential(responseModel.getCredential(), LoginTrackingOrigin.SMART_LOCK_AUTO.getValue());
      return;
    }

    Exception exception = task.getException();
    if (exception instanceof ResolvableApiException) {
      ResolvableApiException resException = (ResolvableApiException) exception;
      // SIGN_IN_REQUIRED is tracked as "not_found" and closes. Any other resolvable status opens
      // the picker under CREDENTIAL_PICKER_REQUEST.
      if (resException.getStatusCode() != CommonStatusCodes.SIGN_IN_REQUIRED) {
        startResolution(resException, CREDENTIAL_PICKER_REQUEST);
      } else {
        presenter.trackSmartLockResponse("not_found");
        closeActivity();
      }
    } else {
      presenter.trackSmartLockResponse("error");
      closeActivity();
    }
  }

  @Override public void saveSmartLockCredentials(String userId) {

  }

  @Override public void disableAutoLogin() {
    // Turns off automatic sign-in for the next Smart Lock request.
    credentialsClient.disableAutoSignIn();
  }

  @Override public void openFacebookLogin() {
    Intent intent = FacebookAuthActivity.createIntent();
    startActivityForResult(intent, FACEBOOK_LOGIN_CALLED);
  }

  @Override public void closeActivityAndSetResultOk() {
    setResult(RESULT_OK);
    finish();
  }

  /**
   * Returns the error code under the same "login_error" key that onActivityResult reads back from
   * the Facebook screen.
   */
  @Override public void closeActivityAndSetResultCancel(String errorCode) {
    Intent i = new Intent();
    i.putExtra("login_error", errorCode);
    setResult(RESULT_CANCELED, i);
    finish();
  }

  @Override public void closeActivity() {
    setResult(RESULT_CANCELED);
    finish();
  }

  /**
   * Finishes without calling setResult, so the caller gets whatever result was set earlier, or
   * RESULT_CANCELED by default.
   */
  @Override public void goBack() {
    finish();
  }

  @Override public void showReactivateMessage() {
    Toast.makeText(this, getString(R.string.account_reactivated_body, "Swapster"), Toast.LENGTH_LONG)
        .show();
  }

  private void handleCredential(Credential credential, String where) {
    String accountType = credential.getAccountType();
    presenter.trackSmartLockResponse(where);
    if(accountType == null) {
      String username = credential.getId();
      if(FieldValidator.getInstance().isValidEmail(username)) {
        presenter.emailCredentialsRetrieved(username, credential.getPassword(), where);
      } else {
        presenter.phoneCredentialsRetrieved(username, credential.getPassword(), where);
      }
    } else if(accountType.equals(IdentityProviders.GOOGLE)) {
      List<IdToken> idTokens = credential.getIdTokens();
      // An empty token list or a null first token makes no presenter call, so the flow stops here.
      if (!idTokens.isEmpty()) {
        IdToken idToken = idTokens.get(0);
        if (idToken != null) {
          String token = idToken.getIdToken();
          presenter.googleCredentialsRetrieved(token, where);
        }
      }
    } else if(accountType.equals(IdentityProviders.FACEBOOK)) {
      presenter.facebookCredentialsRetrieved(where);
    } else {
      presenter.requestedCredentialsError("There is an Account Type defined, but it's not handled.");
    }
  }

  private void startResolution(ResolvableApiException resException, int requestCode) {
    // Allows only one resolution at a time. The flag is set only after the intent is sent, so a
    // send failure leaves it false and reports an error instead.
    if (resolving) {
      return;
    }
    try {
      resException.startResolutionForResult(this, requestCode);
      resolving = true;
    } catch (IntentSender.SendIntentException e) {
      presenter.requestedCredentialsError("Failed to send resolution");
    }
  }

  /**
   * Returns the session component held by the application object, which onCreate uses for
   * injection.
   */
  public ViewComponent getAppComponent() {
    return DeloreanApplication.getInstance().getSessionComponent();
  }
}
