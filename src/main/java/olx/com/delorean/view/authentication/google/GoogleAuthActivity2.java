/*
 * Runs Google Sign-In inside an activity and leaves the outcome to subclasses. onCreate builds a
 * sign-in client that asks for an ID token and the email address. signIn opens Google's sign-in
 * screen for a result, and onActivityResult turns the returned intent into an account. A success
 * stores the account in signInAccount and passes its ID token to onTokenReceived; an ApiException
 * sends its message to onSignInError. The close methods end the activity with RESULT_OK, or with
 * RESULT_CANCELED and the error in the "login_error" extra. signIn and signOut rely on onCreate
 * having run, because signInClient is only assigned there.
 */
package olx.com.delorean.view.authentication.google;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.letgo.ar.R;

import olx.com.delorean.domain.authentication.google.contract.GoogleContract;
import olx.com.delorean.view.base.BaseActivity;

/**
 * Class that implements {@link GoogleContract.View}. Subclasses handle the ID token
 * received after signing in and the sign-in errors.
 */
public abstract class GoogleAuthActivity2 extends BaseActivity implements
        GoogleContract.View {

    /**
     * The google signin.
     */
    protected GoogleSignInAccount signInAccount;

    /**
     * Tags the sign-in launch in signIn so onActivityResult can pick out its answer; results with
     * any other code go only to super.
     */
    private static final int RC_SIGN_IN = 9001;
    private GoogleSignInClient signInClient;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google);
        // DEFAULT_SIGN_IN plus requestIdToken makes the result carry an ID token for the client id
        // in resources, which is what onTokenReceived later receives.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.google_client_id))
                .requestEmail()
                .build();

        signInClient = GoogleSignIn.getClient(this, gso);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            // The intent may describe a failed sign-in; the task then holds the error and is
            // resolved in handleSignInResult.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult(ApiException.class) rethrows the sign-in failure as ApiException.
            // signInAccount is assigned before the callback, so subclasses can read the profile
            // during and after onTokenReceived.
            signInAccount = completedTask.getResult(ApiException.class);
            onTokenReceived(signInAccount.getIdToken());

        } catch (ApiException e) {
            onSignInError(e.getMessage());
        }
    }

    /**
     * Method that manage user interaction to Google API.
     */
    @Override public void signIn() {
        Intent signInIntent = signInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    @Override public void signOut() {
        signInClient.signOut();
    }

    @Override public void closeActivityAndSetResultOk() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void closeActivityAndSetResultCancel(String errorMessage) {
        Intent intent = new Intent();
        // "login_error" is the key the launching screen reads to show why login failed.
        intent.putExtra("login_error",errorMessage);
        setResult(Activity.RESULT_CANCELED, intent);
        finish();
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public String getNetworkErrorMessage(){
        return getString(R.string.connection_error_title);
    }

    @Override
    public String getGenericErrorMessage(){
        return getString(R.string.error_subtitle);
    }

    /**
     * Called after a successful sign-in.
     *
     * @param response The ID token of the signed-in account.
     */
    protected abstract void onTokenReceived(String response);

    /**
     * Called when the sign-in fails.
     *
     * @param message The error message of the failure.
     */
    protected abstract void onSignInError(String message);
}
