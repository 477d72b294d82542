package olx.com.delorean.view.base;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.letgo.ar.R;

import olx.com.delorean.activities.LoginActivity;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.interactor.EventListenerUseCase;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.OnBoardingRepository;
import olx.com.delorean.domain.tracking.InteractionTask;
import olx.com.delorean.domain.tracking.InteractionTaskConclusion;
import olx.com.delorean.domain.tracking.InteractionTaskType;
import olx.com.delorean.domain.tracking.InteractionType;
import olx.com.delorean.domain.tracking.InteractionsService;
import olx.com.delorean.domain.utils.ForceUpdate;
import olx.com.delorean.helpers.AppPreferences;
import olx.com.delorean.injection.ApplicationComponent;
import olx.com.delorean.injection.ViewComponent;
import olx.com.delorean.tracking.TrackingContextImpl;
import olx.com.delorean.util.AnalyticsTrackingService;
import olx.com.delorean.util.UpdateDialogHelper;

/**
 * Base for all screens. It injects services and tracks one ACTIVITY_LOAD task per creation. It
 * also forces login for intents flagged "authenticatedActivity" and listens for force-update
 * events while resumed.
 */
public abstract class BaseActivity extends androidx.appcompat.app.AppCompatActivity {

    protected LogService logService;
    protected InteractionsService interactionsService;
    protected EventListenerUseCase<ForceUpdate> forceUpdateUseCase;
    protected OnBoardingRepository onBoardingRepository;
    private InteractionTask activityTask;
    private BroadcastReceiver broadcastReceiver = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first; every field used below is null until injection runs.
        getActivityComponent().inject(this);
        logService.log(Log.INFO, "ACT_NAV", this.getClass().getSimpleName());
        interactionsService.startInteraction(InteractionType.UI_NAV, this.getClass().getSimpleName());
        // Created once per onCreate and closed in onPostResume. Later resumes call removeTask
        // again with the same task.
        activityTask = new InteractionTask(InteractionTaskType.ACTIVITY_LOAD, this.getClass().getSimpleName());
        interactionsService.addTask(activityTask);
    }

    @Override
    protected void onDestroy() {
        // Called before super.onDestroy so the tracking manager is notified while the activity
        // still exists.
        getTrackingUtils().onDestroy();
        super.onDestroy();
    }

    protected ApplicationComponent getActivityComponent() {
        return ((DeloreanApplication) getApplication()).getAppComponent();
    }

    protected ViewComponent getApplicationComponent() {
        return DeloreanApplication.getInstance().getSessionComponent();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (needsLogin()) {
            TrackingContextImpl.getInstance().setOriginLoginFlow(getOriginLoginFlow());
            // 666 is one of the codes isLoginRequestCode accepts, so a cancelled login finishes
            // this activity in onActivityResult.
            startActivityForResult(LoginActivity.getLoginIntent(), 666);
        }

        if (forceUpdateUseCase != null) {
            // Disposed, then executed again with a new observer. onPause disposes it, so update
            // dialogs are driven only between resume and pause.
            forceUpdateUseCase.dispose();
            forceUpdateUseCase.execute(createForceUpdateObserver(), ForceUpdate.class);
        }
    }

    private UseCaseObserver<ForceUpdate> createForceUpdateObserver() {
        return new UseCaseObserver<ForceUpdate>() {
            @Override
            public void onNext(ForceUpdate forceUpdate) {
                handleForceUpdate(forceUpdate);
            }

            public void handleForceUpdate(ForceUpdate model) {
                UpdateDialogHelper.showUpdateDialog(BaseActivity.this, model.getType());
            }
        };
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        interactionsService.removeTask(activityTask, InteractionTaskConclusion.SUCCESS);
    }

    @Override
    protected void onPause() {
        if (forceUpdateUseCase != null) {
            forceUpdateUseCase.dispose();
        }
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any non-OK result for a login request code drops the flag and finishes. Results for
        // other request codes are ignored.
        if (resultCode != RESULT_OK && isLoginRequestCode(requestCode)) {
            getIntent().removeExtra("authenticatedActivity");
            finish();
        }
    }

    private boolean needsLogin() {
        // A missing extra counts as false, so only intents flagged true require login.
        return getIntent().getBooleanExtra("authenticatedActivity", false) && !AppPreferences.isUserLoggedIn();
    }

    protected AnalyticsTrackingService getTrackingUtils() {
        return DeloreanApplication.getInstance().getTrackingManager();
    }

    // Transition codes: 0 none, 1 right, 2 bottom, 3 left, 4 top, 6 fade.
    public void setTransition(int inTransitionCode, int outTransitionCode) {
        // Only code 0 gives no animation. Unknown codes fall back to sliding in from the left and
        // out to the right. Example: setTransition(1, 6) slides in from the right while the old
        // screen fades out.
        int inAnimation, outAnimation;
        inAnimation = getEnterAnimation(inTransitionCode);
        outAnimation = getExitAnimation(outTransitionCode);
        overridePendingTransition(inAnimation, outAnimation);
    }

    public void transitionLeft() {
        setTransition(3, 1);
    }

    public void transitionFromRight() {
        setTransition(1, 6);
    }

    public void transitionToRight() {
        setTransition(6, 1);
    }

    public void transitionFromBottom() {
        setTransition(2, 6);
    }

    public void transitionToBottom() {
        setTransition(6, 2);
    }

    public void transitionFade() {
        setTransition(6, 6);
    }

    protected static boolean isLoginRequestCode(int requestCode) {
        // Add any new login request code here, or a cancelled login will not finish the activity.
        switch (requestCode) {
            case 665:
            case 666:
            case 668:
            case 669:
                return true;
            default:
                return false;
        }
    }

    public static int getEnterAnimation(int transitionCode) {
        int inAnimation;
        // 0 yields no animation for overridePendingTransition. Codes without a case, such as 5,
        // fall to appears_from_left.
        switch (transitionCode) {
            case 0: {
                inAnimation = 0;
                break;
            }
            case 1: {
                inAnimation = R.anim.animation_appears_from_right;
                break;
            }
            case 3: {
                inAnimation = R.anim.animation_appears_from_left;
                break;
            }
            case 2: {
                inAnimation = R.anim.animation_appears_from_bottom;
                break;
            }
            case 4: {
                inAnimation = R.anim.animation_appears_from_top;
                break;
            }
            case 6: {
                inAnimation = R.anim.animation_fade_in;
                break;
            }
            default: {
                inAnimation = R.anim.animation_appears_from_left;
            }
        }
        return inAnimation;
    }

    public static int getExitAnimation(int transitionCode) {
        int outAnimation;
        // Codes without a case, such as 5, fall to disappears_to_right.
        switch (transitionCode) {
            case 0: {
                outAnimation = 0;
                break;
            }
            case 1: {
                outAnimation = R.anim.animation_disappears_to_right;
                break;
            }
            case 3: {
                outAnimation = R.anim.animation_disappears_to_left;
                break;
            }
            case 2: {
                outAnimation = R.anim.animation_disappears_to_bottom;
                break;
            }
            case 4: {
                outAnimation = R.anim.animation_disappears_to_top;
                break;
            }
            case 6: {
                outAnimation = R.anim.animation_fade_out;
                break;
            }
            default: {
                outAnimation = R.anim.animation_disappears_to_right;
            }
        }
        return outAnimation;
    }

    protected String getOriginLoginFlow() {
        // Subclasses return the login origin to record before the forced login; the default is
        // null.
        return null;
    }
}
