/*
 * Base screen for the app's activities. On creation it injects its services, logs the navigation
 * under the concrete class name, and opens a UI_NAV interaction with an ACTIVITY_LOAD task that
 * onPostResume closes as a success. Each resume checks whether the screen was launched as
 * authenticated while nobody is logged in; if so it starts the login screen for a result, and
 * onActivityResult finishes the screen when a login request code comes back without RESULT_OK. The
 * force-update listener is subscribed on resume and disposed on pause, so the update dialog can
 * only appear while the screen is in the foreground. Static helpers map direction codes to enter
 * and exit animation resources.
 */
package olx.com.delorean.view.base;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.letgo.ar.R;

import olx.com.delorean.activities.LoginActivity;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.Constants;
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

public abstract class BaseActivity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * These four are set by the inject call in onCreate and stay null before it, so subclasses can
     * use them only after super.onCreate.
     */
    protected LogService logService;
    protected InteractionsService interactionsService;
    protected EventListenerUseCase<ForceUpdate> forceUpdateUseCase;
    protected OnBoardingRepository onBoardingRepository;
    /**
     * Kept so onPostResume passes the very task object that onCreate added.
     */
    private InteractionTask activityTask;
    private BroadcastReceiver broadcastReceiver = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before the next lines, which call logService and
        // interactionsService; those calls would throw NullPointerException before it.
        getActivityComponent().inject(this);
        logService.log(Log.INFO, "ACT_NAV", this.getClass().getSimpleName());
        interactionsService.startInteraction(InteractionType.UI_NAV, this.getClass().getSimpleName());
        // getSimpleName gives the concrete subclass name, so each screen is logged and tracked
        // under its own name rather than under BaseActivity.
        activityTask = new InteractionTask(InteractionTaskType.ACTIVITY_LOAD, this.getClass().getSimpleName());
        interactionsService.addTask(activityTask);
    }

    @Override
    protected void onDestroy() {
        // Tells the application-wide tracking manager from getTrackingUtils that this activity is
        // being destroyed.
        getTrackingUtils().onDestroy();
        super.onDestroy();
    }

    /**
     * Returns the application-level component held by the Application object; onCreate injects
     * this activity through it.
     */
    protected ApplicationComponent getActivityComponent() {
        return ((DeloreanApplication) getApplication()).getAppComponent();
    }

    /**
     * Reads the session component from the application singleton; BaseFragmentActivity null-checks
     * the result before using it.
     */
    protected ViewComponent getApplicationComponent() {
        return DeloreanApplication.getInstance().getSessionComponent();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Example: an intent with authenticatedActivity true while AppPreferences reports no
        // logged-in user stores getOriginLoginFlow() (null unless overridden) in the tracking
        // context and starts LoginActivity under request code 666; with the extra false or absent
        // nothing happens.
        if (needsLogin()) {
            TrackingContextImpl.getInstance().setOriginLoginFlow(getOriginLoginFlow());
            startActivityForResult(LoginActivity.getLoginIntent(), 666);
        }

        // Disposing first drops the subscription left from an earlier resume before a new observer
        // is attached; onPause disposes again.
        if (forceUpdateUseCase != null) {
            forceUpdateUseCase.dispose();
            forceUpdateUseCase.execute(createForceUpdateObserver(), ForceUpdate.class);
        }
    }

    /**
     * Each call builds a new observer; only onNext is overridden, and it passes the update type to
     * UpdateDialogHelper with this activity as the host.
     */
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
        // Runs on every resume, not only the first, and passes the same task object each time.
        interactionsService.removeTask(activityTask, InteractionTaskConclusion.SUCCESS);
    }

    @Override
    protected void onPause() {
        // Disposed before super.onPause so no update dialog is raised for a screen that is leaving
        // the foreground.
        if (forceUpdateUseCase != null) {
            forceUpdateUseCase.dispose();
        }
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only login request codes close the screen. Example: LOGIN_CHAT returning RESULT_CANCELED
        // removes the authenticatedActivity extra, so needsLogin on this intent now returns false,
        // and finishes; a code not listed in isLoginRequestCode leaves the screen open whatever
        // the result.
        if (resultCode != RESULT_OK && isLoginRequestCode(requestCode)) {
            getIntent().removeExtra("authenticatedActivity");
            finish();
        }
    }

    private boolean needsLogin() {
        // Both conditions are needed: the intent must ask for authentication and the user must be
        // logged out. A missing extra counts as false.
        return getIntent().getBooleanExtra("authenticatedActivity", false) && !AppPreferences.isUserLoggedIn();
    }

    protected AnalyticsTrackingService getTrackingUtils() {
        return DeloreanApplication.getInstance().getTrackingManager();
    }

    // Transition codes are the Constants.Directions values.
    public void setTransition(int inTransitionCode, int outTransitionCode) {
        // Only NONE gives no animation. Unknown codes fall back to sliding in from the left and
        // out to the right. Example: setTransition(RIGHT, FADE) slides in from the right while the
        // old screen fades out.
        int inAnimation, outAnimation;
        inAnimation = getEnterAnimation(inTransitionCode);
        outAnimation = getExitAnimation(outTransitionCode);
        overridePendingTransition(inAnimation, outAnimation);
    }

    /**
     * Each helper below passes a fixed direction pair to setTransition; call one right after
     * startActivity or finish, since overridePendingTransition applies to the transition that was
     * just requested.
     */
    public void transitionLeft() {
        setTransition(Constants.Directions.LEFT, Constants.Directions.RIGHT);
    }

    public void transitionFromRight() {
        setTransition(Constants.Directions.RIGHT, Constants.Directions.FADE);
    }

    public void transitionToRight() {
        setTransition(Constants.Directions.FADE, Constants.Directions.RIGHT);
    }

    public void transitionFromBottom() {
        setTransition(Constants.Directions.BOTTOM, Constants.Directions.FADE);
    }

    public void transitionToBottom() {
        setTransition(Constants.Directions.FADE, Constants.Directions.BOTTOM);
    }

    public void transitionFade() {
        setTransition(Constants.Directions.FADE, Constants.Directions.FADE);
    }

    /**
     * True for the four login codes listed and false for every other code; onActivityResult uses
     * it to decide whether an unsuccessful result closes the screen.
     */
    protected static boolean isLoginRequestCode(int requestCode) {
        switch (requestCode) {
            case Constants.ActivityResultCode.LOGIN_MAKE_OFFER:
            case Constants.ActivityResultCode.LOGIN_MY_PROFILE:
            case Constants.ActivityResultCode.LOGIN_CHAT:
            case Constants.ActivityResultCode.LOGIN_GOOGLE_ACCOUNT_MANAGER:
                return true;
            default:
                return false;
        }
    }

    /**
     * Public and static so callers outside an activity can map a direction code to an enter
     * animation resource id, where 0 means none.
     */
    public static int getEnterAnimation(int transitionCode) {
        int inAnimation;
        // NONE yields no animation for overridePendingTransition. Codes without a case, such as
        // POP, fall to appears_from_left.
        switch (transitionCode) {
            case Constants.Directions.NONE: {
                inAnimation = 0;
                break;
            }
            case Constants.Directions.RIGHT: {
                inAnimation = R.anim.animation_appears_from_right;
                break;
            }
            case Constants.Directions.LEFT: {
                inAnimation = R.anim.animation_appears_from_left;
                break;
            }
            case Constants.Directions.BOTTOM: {
                inAnimation = R.anim.animation_appears_from_bottom;
                break;
            }
            case Constants.Directions.TOP: {
                inAnimation = R.anim.animation_appears_from_top;
                break;
            }
            case Constants.Directions.FADE: {
                inAnimation = R.anim.animation_fade_in;
                break;
            }
            default: {
                inAnimation = R.anim.animation_appears_from_left;
            }
        }
        return inAnimation;
    }

    /**
     * Counterpart of getEnterAnimation for the outgoing screen: NONE gives 0, each direction maps
     * to its disappears_to resource, and FADE maps to fade_out.
     */
    public static int getExitAnimation(int transitionCode) {
        int outAnimation;
        // Codes without a case, such as POP, fall to disappears_to_right.
        switch (transitionCode) {
            case Constants.Directions.NONE: {
                outAnimation = 0;
                break;
            }
            case Constants.Directions.RIGHT: {
                outAnimation = R.anim.animation_disappears_to_right;
                break;
            }
            case Constants.Directions.LEFT: {
                outAnimation = R.anim.animation_disappears_to_left;
                break;
            }
            case Constants.Directions.BOTTOM: {
                outAnimation = R.anim.animation_disappears_to_bottom;
                break;
            }
            case Constants.Directions.TOP: {
                outAnimation = R.anim.animation_disappears_to_top;
                break;
            }
            case Constants.Directions.FADE: {
                outAnimation = R.anim.animation_fade_out;
                break;
            }
            default: {
                outAnimation = R.anim.animation_disappears_to_right;
            }
        }
        return outAnimation;
    }

    /**
     * Subclasses override this to record in the tracking context where a forced login began; the
     * base value is null.
     */
    protected String getOriginLoginFlow() {
        return null;
    }
}
