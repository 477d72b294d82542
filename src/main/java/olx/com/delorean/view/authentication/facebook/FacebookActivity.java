/*
 * Runs the Facebook login flow for concrete login screens: onCreate inflates the layout, binds the
 * login button and registers one callback with the shared LoginManager that turns success, cancel
 * and error into the three abstract hooks. Results come back through onActivityResult, which hands
 * them to the CallbackManager only while the network is up. The FacebookContract.View methods let
 * a presenter set the button's read permissions, start a login, fetch error strings and close the
 * screen with or without a result.
 */
package olx.com.delorean.view.authentication.facebook;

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
import com.letgo.ar.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import olx.com.delorean.data.SocialApplicationRepository;
import olx.com.delorean.domain.authentication.facebook.contract.FacebookContract;
import olx.com.delorean.domain.authentication.facebook.repository.SocialRepository;
import olx.com.delorean.util.NetworkUtils2;
import olx.com.delorean.view.base.BaseActivity;

public abstract class FacebookActivity extends BaseActivity implements FacebookContract.View {

    /**
     * Holds the single read permission, "email", that initializeFacebook puts on the login button;
     * the anonymous ArrayList subclass adds it in its instance block.
     */
    private static final List<String> readPermissions = new ArrayList<String>() {{
        add("email");
    }};

    /**
     * Assigned by ButterKnife.bind in onCreate and null before that, so initializeFacebook and
     * performAction must not run earlier.
     */
    @BindView(R.id.login_button_fb) LoginButton facebookLoginButton;

    protected abstract void onLoginSuccess(String token);

    /**
     * Receives the exception's message, which may be null.
     */
    protected abstract void onLoginError(String error);

    protected abstract void onLoginCancelled();

    /**
     * Created anew in each onCreate; it is the only route by which login results reach the
     * registered callback.
     */
    private CallbackManager callbackManager;
    private SocialRepository socialRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, since the binder looks the button up by id in it
        // and fails if it is absent.
        setContentView(R.layout.activity_facebook);
        ButterKnife.bind(this);
        callbackManager = CallbackManager.Factory.create();
        socialRepository = new SocialApplicationRepository();

        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override public void onSuccess(LoginResult loginResult) {
                        // passes the access token string of the login result
                        onLoginSuccess(loginResult.getAccessToken().getToken());
                    }

                    // A cancelled login goes to onLoginCancelled. Each subclass maps this
                    // to its own cancel handling.
                    @Override public void onCancel() {
                        onLoginCancelled();
                    }

                    @Override public void onError(FacebookException error) {
                        onLoginError(error.getMessage());
                    }
                });
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Null only if onCreate has not run; super is called in every case so the base activity
        // still sees the result.
        if (callbackManager != null) {
            // the Facebook result is only handled while a connection is available
            if (NetworkUtils2.isNetworkAvailable(this)) {
                callbackManager.onActivityResult(requestCode, resultCode, data);
            } else {
                // Offline, the result is dropped: none of the three hooks runs and the user only
                // sees the connection error toast.
                Toast.makeText(this, R.string.connection_error_title, Toast.LENGTH_SHORT).show();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override public void initializeFacebook() {
        facebookLoginButton.setReadPermissions(readPermissions);
    }

    @Override public void performAction() {
        // without a stored token the login button starts the flow, otherwise log in directly
        if (socialRepository.getToken("facebook") == null) {
            // Going through the button applies the permissions set by initializeFacebook.
            facebookLoginButton.performClick();
        } else {
            LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email"));
        }
    }

    @Override public String getNetworkErrorMessage() {
        return getString(R.string.connection_error_title);
    }

    @Override public String getGenericErrorMessage() {
        return getString(R.string.error_subtitle);
    }

    @Override public void closeActivity() {
        finish();
    }

    @Override public void closeActivityAndSetResultOk() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Reports failure to the caller, with the message under the "login_error" extra.
     */
    @Override public void closeActivityAndSetResultCancel(String errorMessage) {
        Intent intent = new Intent();
        intent.putExtra("login_error", errorMessage);
        setResult(RESULT_CANCELED, intent);
        finish();
    }
}
