/*
 * Retrieves a sign-in credential saved with the Play services Credentials API and passes it to
 * SmartLockAReadCredentialsPresenter. It finishes with RESULT_OK or RESULT_CANCELED for its
 * caller. On create it injects and starts the presenter and, unless a picker is already pending,
 * calls presenter.requestedCredentials; requestCredentials, the login methods, closeAndCancel and
 * loginSuccess are how the presenter steers the screen. A retrieved credential is routed by
 * account type to the email, phone, Google or Facebook presenter calls. Resolvable errors other
 * than SIGN_IN_REQUIRED open the picker under request code 2, and isResolving, saved across
 * recreation, stops a second picker from opening.
 */
package olx.com.delorean.view.smartlock;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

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
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.letgo.ar.R;
import com.zenvovik.xmppchat.core.ChatHelper;

import java.util.List;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.auth.entity.LoginTrackingOrigin;
import olx.com.delorean.domain.authentication.smartlock.SmartLockAReadCredentialsPresenter;
import olx.com.delorean.domain.authentication.smartlock.SmartLockReadCredentialsContract;
import olx.com.delorean.gcm.PushTokenUpdater;
import olx.com.delorean.injection.ViewComponent;
import olx.com.delorean.util.FieldValidator;
import olx.com.delorean.view.authentication.facebook.login.FacebookLoginActivity;
import olx.com.delorean.view.authentication.google.login.GoogleLoginActivity;

public class SmartLockReadCredentialsActivity extends AppCompatActivity implements SmartLockReadCredentialsContract.View {

    protected SmartLockAReadCredentialsPresenter presenter;

    private CredentialsClient credentialsClient;
    /**
     * True from a successful picker launch until its result arrives. onSaveInstanceState saves it,
     * so a recreated activity neither requests credentials again nor opens a second picker.
     */
    private boolean isResolving = false;

    public static Intent newIntent() {
        return new Intent(DeloreanApplication.getInstance(), SmartLockReadCredentialsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter comes from the session component, and injection must precede setView.
        getComponent().inject(this);
        setContentView(R.layout.activity_smart_lock);
        presenter.setView(this);
        presenter.start();
        // Restored before the check below so a recreation during a pending picker skips the new
        // request.
        if (savedInstanceState != null)
            isResolving = savedInstanceState.getBoolean("is_resolving");
        credentialsClient = Credentials.getClient(this);
        if (!isResolving) {
            presenter.requestedCredentials();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("is_resolving", isResolving);
    }

    @Override
    public void requestCredentials() {
        // Password credentials and ID tokens are both requested, for Facebook and Google accounts,
        // so a result can be any of the kinds handleRetrievedCredential distinguishes.
        CredentialRequest credentialRequest = new CredentialRequest.Builder()
                .setPasswordLoginSupported(true)
                .setIdTokenRequested(true)
                .setAccountTypes(IdentityProviders.FACEBOOK, IdentityProviders.GOOGLE)
                .build();

        credentialsClient.request(credentialRequest).addOnCompleteListener(
                new OnCompleteListener<CredentialRequestResponse>() {
                    @Override
                    public void onComplete(Task<CredentialRequestResponse> task) {
                        if (task.isSuccessful()) {
                            // A credential returned without user interaction is tracked as
                            // SMART_LOCK_AUTO; one chosen in the picker is tracked as
                            // SMART_LOCK_SELECT in onActivityResult.
                            handleRetrievedCredential(task.getResult().getCredential(), LoginTrackingOrigin.SMART_LOCK_AUTO.getValue());
                            return;
                        }
                        Exception e = task.getException();
                        if (e instanceof ResolvableApiException) {
                            ResolvableApiException rae = (ResolvableApiException) e;
                            // SIGN_IN_REQUIRED is treated as no stored credential: it is tracked
                            // as "not_found" and the activity cancels. Any other resolvable status
                            // shows the picker instead.
                            if (rae.getStatusCode() != CommonStatusCodes.SIGN_IN_REQUIRED) {
                                // Request code 2 must match the case in onActivityResult.
                                resolveCredentialRequest(rae, 2);
                            } else {
                                presenter.trackSmartLockResponse("not_found");
                                finishWithResult(RESULT_CANCELED);
                            }
                        } else {
                            // A failure that cannot be resolved cancels at once after tracking
                            // "error".
                            presenter.trackSmartLockResponse("error");
                            finishWithResult(RESULT_CANCELED);
                        }
                    }
                });
    }

    @Override
    public void disableAutoLogin() {
        credentialsClient.disableAutoSignIn();
    }

    @Override
    public void loginWithFacebook(String selectFrom) {
        this.startActivityForResult(FacebookLoginActivity.createIntentWithSelectFrom(selectFrom), Constants.ActivityResultCode.FACEBOOK_LOGIN_REQUEST_CODE);
    }

    @Override
    public void loginWithGoogle() {
        startActivityForResult(GoogleLoginActivity.newIntent(), Constants.ActivityResultCode.GOOGLE_LOGIN_REQUEST_CODE);
    }

    @Override
    public void closeAndCancel() {
        finishWithResult(RESULT_CANCELED);
    }

    @Override
    public void loginSuccess() {
        // After a successful login, the chat service is bound and the push token synced before
        // RESULT_OK is returned.
        ChatHelper.getInstance().bindChatService(true);
        PushTokenUpdater.syncToken(this);
        finishWithResult(RESULT_OK);
    }

    private void finishWithResult(int result) {
        setResult(result);
        finish();
    }

    private void handleRetrievedCredential(Credential credential, String trackingOrigin) {
        // In the Credentials API a null account type marks a plain id-and-password credential.
        String accountType = credential.getAccountType();
        // Tracking runs before dispatch, for every credential, including those whose account type
        // is not handled.
        presenter.trackSmartLockResponse(trackingOrigin);

        if (accountType == null) {
            String id = credential.getId();
            if (FieldValidator.getInstance().isValidEmail(id)) {
                presenter.emailCredentialsRetrieved(id, credential.getPassword(), trackingOrigin);
            } else {
                presenter.phoneCredentialsRetrieved(id, credential.getPassword(), trackingOrigin);
            }
        } else if (accountType.equals(IdentityProviders.GOOGLE)) {
            List<IdToken> googleIdTokens = credential.getIdTokens();
            // Only the first ID token is used; an empty list or a null first entry leads to no
            // presenter call.
            if (!googleIdTokens.isEmpty()) {
                if (googleIdTokens.get(0) != null) {
                    presenter.googleCredentialsRetrieved(googleIdTokens.get(0).getIdToken(), trackingOrigin);
                }
            }
        } else if (accountType.equals(IdentityProviders.FACEBOOK)) {
            presenter.facebookCredentialsRetrieved(trackingOrigin);
        } else {
            // Account types other than Google and Facebook are reported to the presenter as an
            // error.
            presenter.requestedCredentialsError("There is an Account Type defined, but it's not handled.");
        }
    }

    private void resolveCredentialRequest(ResolvableApiException rae, int requestCode) {
        // Stops a second resolution while one is pending. The flag is set only after
        // startResolutionForResult returns, so a failed launch leaves it false.
        if (isResolving) {
            return;
        }
        try {
            rae.startResolutionForResult(this, requestCode);
            isResolving = true;
        } catch (IntentSender.SendIntentException e) {
            presenter.requestedCredentialsError("Failed to send resolution");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 2:
                if (resultCode == RESULT_OK) {
                    // data is read only on RESULT_OK, when the picker returns the chosen
                    // credential under Credential.EXTRA_KEY.
                    Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
                    handleRetrievedCredential(credential, LoginTrackingOrigin.SMART_LOCK_SELECT.getValue());
                } else {
                    // Closing the picker is reported as "request_flow"; what follows is up to the
                    // presenter.
                    presenter.requestCredentialsDismissed("request_flow");
                }
                // Cleared for both outcomes so a later request can open the picker again.
                isResolving = false;
                break;
            // The Google and Facebook login screens' outcomes pass straight through as this
            // activity's result.
            case Constants.ActivityResultCode.GOOGLE_LOGIN_REQUEST_CODE:
            case Constants.ActivityResultCode.FACEBOOK_LOGIN_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    finishWithResult(RESULT_OK);
                } else {
                    finishWithResult(RESULT_CANCELED);
                }
                break;
            // A result for any other request code cancels the activity.
            default:
                finishWithResult(RESULT_CANCELED);
        }
    }

    public ViewComponent getComponent() {
        return DeloreanApplication.getInstance().getSessionComponent();
    }
}
