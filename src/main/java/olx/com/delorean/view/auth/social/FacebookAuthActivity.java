/*
 * Hosts the Facebook login step as a passive view that a presenter drives. onCreate binds the
 * login button, injects the presenter and registers a login callback on a CallbackManager. The
 * callback forwards the access token string, a cancel, or the error message to the presenter. The
 * activity then attaches itself to the presenter and starts it, and the presenter calls back to
 * set permissions, trigger the button, save a Smart Lock credential or finish with a result.
 * Results from the Facebook login screen only reach that callback because onActivityResult passes
 * them to the CallbackManager.
 */
package olx.com.delorean.view.auth.social;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.credentials.Credential;
import com.letgo.ar.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.auth.social.facebook.FacebookAuthContract;
import olx.com.delorean.domain.auth.social.facebook.FacebookAuthPresenter;
import olx.com.delorean.view.base.BaseActivity;
import olx.com.delorean.view.smartlock.SmartLockSaveCredentialsActivity;

public class FacebookAuthActivity extends BaseActivity implements FacebookAuthContract.View {

    @Inject FacebookAuthPresenter presenter;

    @BindView(R.id.login_button_fb)
    LoginButton facebookLoginButton;

    private CallbackManager callbackManager;

    /**
     * Double-brace initialiser: an anonymous ArrayList subclass that holds one read permission,
     * "email", which the login button is given in initializeFacebook.
     */
    private static final List<String> readPermissions = new ArrayList<String>() {{
        add("email");
    }};

    /**
     * Uses the application instance as the context, so no Activity is needed to build it. Callers
     * should launch it for a result, since the activity finishes with RESULT_OK or
     * RESULT_CANCELED.
     */
    public static Intent createIntent() {
        return new Intent(DeloreanApplication.getInstance(), FacebookAuthActivity.class);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facebook);
        // Views and the presenter must be in place before presenter.start below, because start may
        // call back into initializeFacebook or openFacebook, and those use the bound button.
        ButterKnife.bind(this);
        getApplicationComponent().inject(this);

        // The manager must exist before registerCallback, and onActivityResult later feeds it the
        // login screen's result.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override public void onSuccess(LoginResult result) {
                presenter.onFacebookSuccess(result.getAccessToken().getToken());
            }

            @Override public void onCancel() {
                presenter.onFacebookCancel();
            }

            @Override public void onError(FacebookException error) {
                presenter.onFacebookError(error.getMessage());
            }
        });

        // setView comes before start so that any view calls the presenter makes while starting
        // land on this activity.
        presenter.setView(this);
        presenter.start();
    }

    @Override protected void onPause() {
        presenter.stop();
        super.onPause();
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The null check skips forwarding if onCreate has not yet created the manager.
        if (callbackManager != null) callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override public void initializeFacebook() {
        // Sets the permissions the button asks for when its login runs, so this needs to happen
        // before openFacebook.
        facebookLoginButton.setReadPermissions(readPermissions);
    }

    @Override
    public void openFacebook() {

        // Starts the SDK login by simulating a tap on the bound button. The outcome comes back
        // through onActivityResult and the callback registered in onCreate.
        facebookLoginButton.performClick();
    }

    @Override public void closeActivityAndSetResultOk() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The caller receives the cause in the result intent under the extra key "login_error",
     * together with RESULT_CANCELED.
     */
    @Override public void closeActivityAndSetResultCancel(String errorCause) {
        Intent intent = new Intent();
        intent.putExtra("login_error", errorCause);
        setResult(RESULT_CANCELED, intent);
        finish();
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

    @Override public void saveSmartLockCredentials(String password) {
        // The credential carries a fixed id and the Facebook account type. Saving it is handed off
        // to SmartLockSaveCredentialsActivity as a separate activity.
        Credential mCredential = new Credential.Builder("Facebook")
                .setAccountType("https://www.facebook.com")
                .build();

        startActivity(SmartLockSaveCredentialsActivity.newIntent(mCredential));
    }

    /**
     * Finishes without calling setResult, so on Android the caller sees RESULT_CANCELED with no
     * data.
     */
    @Override public void goBack() {
        finish();
    }

    @Override public void showReactivateMessage() {
        // The account_reactivated_body resource is formatted with one string argument.
        Toast.makeText(this, getString(R.string.account_reactivated_body, "Tradeloop"), Toast.LENGTH_LONG).show();
    }
}
