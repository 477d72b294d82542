/*
 * Saves a credential with the Play services Credentials API and finishes with a result for the
 * caller. The credential arrives in the launching intent under "save_credentials". onCreate
 * injects the presenter and starts it unless a save confirmation is already pending.
 * saveCredentials and showNextActivity are the view calls exposed to the presenter through
 * SmartLockSaveCredentialsContract.View. A resolvable save failure shows the confirmation under
 * request code 1, and its outcome goes back to the presenter; isResolving, kept across recreation,
 * prevents a second confirmation.
 */
package olx.com.delorean.view.smartlock;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.CredentialsClient;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.letgo.ar.R;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.authentication.smartlock.SmartLockSaveCredentialsContract;
import olx.com.delorean.domain.authentication.smartlock.SmartLockSaveCredentialsPresenter;
import olx.com.delorean.injection.ViewComponent;

public class SmartLockSaveCredentialsActivity extends AppCompatActivity implements SmartLockSaveCredentialsContract.View {

    protected SmartLockSaveCredentialsPresenter presenter;

    private CredentialsClient credentialsClient;
    /**
     * True from a successful confirmation launch until its result arrives; saved in
     * onSaveInstanceState.
     */
    private boolean isResolving = false;

    public static Intent newIntent(Credential credential) {
        Intent intent = new Intent(DeloreanApplication.getInstance(), SmartLockSaveCredentialsActivity.class);
        intent.putExtra("save_credentials", credential);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
        setContentView(R.layout.activity_smart_lock);
        presenter.setView(this);
        if (savedInstanceState != null)
            isResolving = savedInstanceState.getBoolean("is_resolving");
        credentialsClient = Credentials.getClient(this);
        if (!isResolving) {
            // start itself is skipped while resolving, so a recreated activity waits for
            // onActivityResult instead of saving again.
            presenter.start();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("is_resolving", isResolving);
    }

    private Credential getSavedCredential() {
        // getExtras is non-null only when the intent carries extras, so the activity has to be
        // started with an intent like the one newIntent builds.
        return (Credential) getIntent().getExtras().get("save_credentials");
    }

    @Override
    public void saveCredentials() {
        credentialsClient.save(getSavedCredential()).addOnCompleteListener(
                new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            // A direct success finishes with RESULT_OK without involving the
                            // presenter.
                            showNextActivity(RESULT_OK);
                            return;
                        }

                        Exception e = task.getException();
                        if (e instanceof ResolvableApiException) {
                            ResolvableApiException rae = (ResolvableApiException) e;
                            // Every resolvable failure shows the confirmation; any other failure
                            // is reported to the presenter as "Smartlock disabled".
                            resolveSaveRequest(rae, 1);
                        } else {
                            presenter.savedCredentialsError("Smartlock disabled", 0);
                        }
                    }
                });
    }

    @Override
    public void showNextActivity(int isSuccess) {
        setResult(isSuccess);
        finish();
    }

    private void resolveSaveRequest(ResolvableApiException rae, int requestCode) {
        if (isResolving) {
            return;
        }
        try {
            rae.startResolutionForResult(this, requestCode);
            // Set only once the confirmation has launched, so a failed launch leaves the guard
            // open.
            isResolving = true;
        } catch (IntentSender.SendIntentException e) {
            presenter.savedCredentialsError("Failed to send resolution [save]", 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1 is handled; results for any other code are ignored.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    // The confirmation's outcome goes to the presenter rather than finishing here.
                    presenter.savedCredentials(RESULT_OK);
                } else {
                    presenter.saveCredentialsDismissed(0, "save_flow");
                }
                isResolving = false;
                break;
        }
    }

    public ViewComponent getComponent() {
        return DeloreanApplication.getInstance().getSessionComponent();
    }
}
