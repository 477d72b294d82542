/*
 * Facebook screen used for verification: the base activity's success and error hooks go to an
 * injected FacebookVerificationPresenter, while a cancelled login closes the screen without
 * involving it. closeActivityAndSetResult returns a User to the caller under "userExtra" with
 * RESULT_OK. onCreate injects before setView and start, and onPause stops the presenter.
 */
package olx.com.delorean.view.authentication.facebook.verification;

import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.authentication.facebook.contract.FacebookVerificationContract;
import olx.com.delorean.domain.authentication.facebook.presenter.FacebookVerificationPresenter;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.view.authentication.facebook.FacebookActivity;

public class FacebookVerificationActivity extends FacebookActivity implements FacebookVerificationContract.View {

    @Inject protected FacebookVerificationPresenter presenter;

    public static Intent createIntent() {
        return new Intent(DeloreanApplication.getInstance(), FacebookVerificationActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before setView and start, which dereference presenter.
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
        // Unlike the login screen, cancellation skips the presenter and finishes with no result
        // set, so the caller receives RESULT_CANCELED.
        closeActivity();
    }

    @Override
    protected void onLoginError(String error) {
        presenter.onError(error);
    }

    @Override
    public void closeActivityAndSetResult(User user) {
        Intent intent = new Intent();
        intent.putExtra("userExtra", user);
        setResult(RESULT_OK, intent);
        finish();
    }
}
