/*
 * Runs the Google sign-in step as a passive view of a presenter. onCreate builds a sign-in client
 * that requests an ID token for the app's client id and the user's email, then attaches and starts
 * the presenter. When the presenter calls signIn, the sign-in screen opens for a result under
 * request code 9001. onActivityResult turns the returned intent into an account and reports either
 * its ID token or the API error message to the presenter. The account is kept so that
 * saveSmartLockCredentials can build a credential from it, and the presenter ends the activity
 * with OK or cancel.
 */
package olx.com.delorean.view.auth.social;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.IdentityProviders;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.letgo.ar.R;

import javax.inject.Inject;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.auth.social.google.GoogleAuthContract;
import olx.com.delorean.domain.auth.social.google.GoogleAuthPresenter;
import olx.com.delorean.view.base.BaseActivity;
import olx.com.delorean.view.smartlock.SmartLockSaveCredentialsActivity;

public class GoogleAuthActivity extends BaseActivity implements GoogleAuthContract.View {

    @Inject GoogleAuthPresenter presenter;
    /**
     * Stays null until handleSignInResult gets a successful result, so saveSmartLockCredentials is
     * only valid after onGoogleSuccess.
     */
    protected GoogleSignInAccount account;

    private GoogleSignInClient client;

    public static Intent createIntent() {
        return new Intent(DeloreanApplication.getInstance(), GoogleAuthActivity.class);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google);
        getApplicationComponent().inject(this);

        // requestIdToken with the client id from resources is what makes account.getIdToken return
        // a token to hand to the presenter. requestEmail makes getEmail available for the Smart
        // Lock credential.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.google_client_id))
                .requestEmail()
                .build();
        client = GoogleSignIn.getClient(this, gso);

        // setView must run before start so the presenter can call signIn or other view methods
        // while it starts.
        presenter.setView(this);
        presenter.start();
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the code used in signIn is handled; any other request code goes only to the
        // superclass.
        if (requestCode == 9001) {
            handleSignInResult(GoogleSignIn.getSignedInAccountFromIntent(data));
        }
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in failed or was cancelled. That sends the
            // message to onGoogleError, and neither the account field nor onGoogleSuccess is
            // reached.
            account = completedTask.getResult(ApiException.class);
            presenter.onGoogleSuccess(account.getIdToken());
        } catch (ApiException e) {
            presenter.onGoogleError(e.getMessage());
        }
    }

    @Override public void signIn() {
        Intent signInIntent = client.getSignInIntent();
        // The request code 9001 must match the check in onActivityResult, or the result is never
        // handled.
        startActivityForResult(signInIntent, 9001);
    }

    @Override public void signOut() {
        client.signOut();
    }

    @Override public void showLoading() {

    }

    @Override public void hideLoading() {

    }

    @Override public void showDisableButton() {

    }

    @Override public void showEnableButton() {

    }

    @Override public void showSnackBarText(String text) {

    }

    @Override public void closeActivityAndSetResultOk() {
        setResult(RESULT_OK);
        finish();
    }

    @Override public void closeActivityAndSetResultCancel(String errorCause) {
        // The caller gets the cause under the extra key "login_error" with RESULT_CANCELED, the
        // same contract the Facebook activity uses.
        Intent intent = new Intent();
        intent.putExtra("login_error", errorCause);
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    @Override public void saveSmartLockCredentials(String password) {
        // Uses the stored account's email as the credential id, with Google as the provider type,
        // plus the display name and photo. This dereferences account, so a successful sign-in must
        // come first.
        Credential mCredential = new Credential.Builder(account.getEmail())
                .setAccountType(IdentityProviders.GOOGLE)
                .setName(account.getDisplayName())
                .setProfilePictureUri(account.getPhotoUrl())
                .build();

        startActivity(SmartLockSaveCredentialsActivity.newIntent(mCredential));
    }

    /**
     * No setResult before finishing, so the caller receives RESULT_CANCELED with no data.
     */
    @Override public void goBack() {
        finish();
    }

    @Override public void showReactivateMessage() {
        Toast.makeText(this, getString(R.string.account_reactivated_body, "Tradeloop"), Toast.LENGTH_LONG).show();
    }
}
