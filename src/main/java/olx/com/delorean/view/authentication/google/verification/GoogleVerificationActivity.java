/*
 * Google sign-in screen used to verify a user rather than to log in. It hands the ID token or
 * error to GoogleVerificationPresenter. When the presenter is done, it returns the resulting User
 * to the caller in the "userExtra" extra with RESULT_OK. Injection and presenter setup follow the
 * same onCreate and onStart order as the login screen.
 */
package olx.com.delorean.view.authentication.google.verification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.authentication.google.contract.GoogleVerificationContract;
import olx.com.delorean.domain.authentication.google.presenter.GoogleVerificationPresenter;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.view.authentication.google.GoogleAuthActivity2;

/**
 * The type Google verification activity.
 */
public class GoogleVerificationActivity extends GoogleAuthActivity2 implements
        GoogleVerificationContract.View {

    /**
     * The Presenter.
     */
    GoogleVerificationPresenter presenter;

    /**
     * Create an intent with this destination.
     *
     * @return the intent
     */
    public static Intent newIntent() {
        return new Intent(DeloreanApplication.getInstance(), GoogleVerificationActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setView, since the presenter field is filled by injection.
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
    public void closeActivityAndSetResult(User user) {
        Intent intent = new Intent();
        // putExtra needs User to be Parcelable or Serializable; the caller reads it back under
        // "userExtra".
        intent.putExtra("userExtra", user);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


}
