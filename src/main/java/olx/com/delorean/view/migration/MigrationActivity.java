/*
 * Runs the user-migration screen. On creation it gets a presenter from the session component,
 * registers itself as the presenter's view and starts it. It then waits for the presenter to call
 * one of the navigation or push methods. Each navigation method starts the next onboarding screen
 * and finishes this activity, so it does not stay on the back stack.
 */
package olx.com.delorean.view.migration;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import olx.com.delorean.activities.OnBoardingActivity;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.gcm.PushTokenUpdater;
import olx.com.delorean.injection.ViewComponent;
import olx.com.delorean.view.onboarding.ReSkinningOnBoardingActivity;

public class MigrationActivity extends AppCompatActivity implements MigrationContract.MigrationView{

    MigrationPresenter presenter;

    public static Intent createIntent() {
        return new Intent(DeloreanApplication.getInstance(), MigrationActivity.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before setView, because presenter stays null until the component
        // fills it.
        getAppComponent().inject(this);
        presenter.setView(this);
        presenter.start();
    }

    @Override
    protected void onDestroy() {
        // The presenter is told first so it disposes its running use cases before the activity is
        // torn down.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void openReSkinningOnBoarding() {
        startActivity(ReSkinningOnBoardingActivity.createIntent());
        finish();
    }

    @Override
    public void openOnBoarding() {
        startActivity(OnBoardingActivity.createIntent());
        finish();
    }

    @Override
    public void registerForPush() {
        // Called by the presenter only after a successful migration, just before it opens the
        // reskinned onboarding.
        PushTokenUpdater.syncToken(this);
    }

    private ViewComponent getAppComponent() {
        return DeloreanApplication.getInstance().getSessionComponent();
    }
}
