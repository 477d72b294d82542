/*
 * Concrete Facebook login screen that routes the base activity's login hooks to an injected
 * FacebookLoginPresenter and offers the follow-up actions its contract declares: binding the chat
 * service, saving a credential, syncing the push token and showing a reactivation toast. onCreate
 * must inject before setView and start, and onPause stops the presenter. The optional
 * "select_from" extra decides cameFromSmartLock.
 */
package olx.com.delorean.view.authentication.facebook.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.google.android.gms.auth.api.credentials.Credential;
import com.letgo.ar.R;
import com.zenvovik.xmppchat.core.ChatHelper;

import javax.inject.Inject;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.authentication.facebook.contract.FacebookLoginContract;
import olx.com.delorean.domain.authentication.facebook.presenter.FacebookLoginPresenter;
import olx.com.delorean.gcm.PushTokenUpdater;
import olx.com.delorean.view.authentication.facebook.FacebookActivity;
import olx.com.delorean.view.smartlock.SmartLockSaveCredentialsActivity;

public class FacebookLoginActivity extends FacebookActivity implements FacebookLoginContract.View {

    @Inject protected FacebookLoginPresenter presenter;

    public static Intent createIntent() {
        // Built from the application context, so it can be created without an activity at hand.
        return new Intent(DeloreanApplication.getInstance(), FacebookLoginActivity.class);
    }

    public static Intent createIntentWithSelectFrom(String selectFrom) {
        Intent intent = new Intent(DeloreanApplication.getInstance(), FacebookLoginActivity.class);
        intent.putExtra("select_from", selectFrom);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate has bound the button and registered the callback; the hooks
        // use presenter, which is only set here, but they fire from onActivityResult, after
        // onCreate.
        getApplicationComponent().inject(this);
        presenter.setView(this);
        presenter.start();
    }

    @Override
    public void onPause() {
        // Guards a pause reached before injection set the field.
        if (presenter != null) {
            presenter.stop();
        }
        super.onPause();
    }

    @Override
    protected void onLoginSuccess(String token) {
        presenter.onSuccess(token);
    }

    @Override
    protected void onLoginCancelled() {
        presenter.onCancel();
    }

    @Override
    protected void onLoginError(String error) {
        presenter.onError(error);
    }

    @Override
    public String getSelectFrom() {
        return getIntent().getStringExtra("select_from");
    }

    @Override
    public boolean cameFromSmartLock() {
        // Any non-null extra counts, even an empty string; of the two factories only
        // createIntentWithSelectFrom sets it.
        return getSelectFrom() != null;
    }

    @Override
    public void initializeChat() {
        ChatHelper.getInstance().bindChatService(true);
    }

    @Override
    public void saveFacebookSmartLockCredentials() {
        // The credential id is the provider name and the account type marks it as a Facebook
        // sign-in.
        Credential credential = new Credential.Builder("Facebook")
            .setAccountType("https://www.facebook.com")
            .build();
        startActivity(SmartLockSaveCredentialsActivity.newIntent(credential));
    }

    @Override
    public void bindUrbanAirship() {
        PushTokenUpdater.syncToken(this);
    }

    @Override
    public void showReactivateMessage() {
        Toast.makeText(this, getString(R.string.account_reactivated_body, "Tradewell"), Toast.LENGTH_LONG).show();
    }
}
