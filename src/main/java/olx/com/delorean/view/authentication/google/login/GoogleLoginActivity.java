/*
 * Google login screen built on the base sign-in activity. It forwards the ID token or error
 * message to GoogleLoginPresenter and carries out what the presenter asks for: binding the chat
 * service, syncing the push token, saving Smart Lock credentials, tracking login errors and
 * showing a reactivation toast. The presenter is injected in onCreate, after super.onCreate has
 * built the sign-in client, and it is given this view before start runs on each onStart.
 */
package olx.com.delorean.view.authentication.google.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.IdentityProviders;
import com.letgo.ar.R;
import com.zenvovik.xmppchat.core.ChatHelper;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.authentication.google.contract.GoogleLoginContract;
import olx.com.delorean.domain.authentication.google.presenter.GoogleLoginPresenter;
import olx.com.delorean.gcm.PushTokenUpdater;
import olx.com.delorean.view.authentication.google.GoogleAuthActivity2;
import olx.com.delorean.view.smartlock.SmartLockSaveCredentialsActivity;

/**
 * Controller that implements the google view login.
 */
public class GoogleLoginActivity extends GoogleAuthActivity2 implements
        GoogleLoginContract.View {

    /**
     * Package-private so the generated members injector can assign it directly.
     */
    GoogleLoginPresenter presenter;

    public static Intent newIntent() {
        return new Intent(DeloreanApplication.getInstance(), GoogleLoginActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before setView, since presenter is null until the component fills
        // it.
        getApplicationComponent().inject(this);
        presenter.setView(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.start();
    }

    @Override protected void onTokenReceived(String response) {
        presenter.onSuccess(response);
    }

    @Override protected void onSignInError(String message) {
        presenter.onError(message);
    }

    @Override
    public void initializeChat() {
        ChatHelper.getInstance().bindChatService(true);
    }


    @Override
    public void bindUrbanAirship() {
        PushTokenUpdater.syncToken(this);
    }

    @Override
    public void saveGoogleSmartLockCredentials() {
        // Reads signInAccount, which the base class sets only after a successful sign-in, so this
        // works only once onTokenReceived has been reached. The email is the credential id and the
        // account type marks it as a Google identity.
        Credential credential = new Credential.Builder(signInAccount.getEmail())
                .setAccountType(IdentityProviders.GOOGLE)
                .setName(signInAccount.getDisplayName())
                .setProfilePictureUri(signInAccount.getPhotoUrl())
                .build();
        startActivity(SmartLockSaveCredentialsActivity.newIntent(credential));
    }


    @Override
    public void trackLoginError(String message) {
        // "gplus" is the provider label sent with each login error.
        DeloreanApplication.getInstance().getTrackingManager().loginErrors("gplus", message);
    }

    @Override
    public void showReactivateMessage() {
        // The product name is passed as the format argument of the reactivation message.
        Toast.makeText(this,getString(R.string.account_reactivated_body,"letgo"),Toast.LENGTH_LONG).show();
    }


}
