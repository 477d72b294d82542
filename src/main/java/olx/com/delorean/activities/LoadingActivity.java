/*
 * Shows a loading screen that either fetches an ad or opens a profile, depending on the intent
 * action, and stays up for at least one second before leaving. A Timer fires once after 1000 ms on
 * its own thread and sets timerFinished. Both the timer and the ad observer try to open the next
 * screen, and whichever finishes last succeeds, because opening needs both the flag and a loaded
 * ad. The flag and the ad are shared across threads, which is why both are volatile and why
 * openLoadedAd is synchronized.
 */
package olx.com.delorean.activities;

import android.os.Bundle;

import com.letgo.ar.R;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import olx.com.delorean.IntentFactory2;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.domain.interactor.GetAdUseCase;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.view.base.BaseActivity;
import olx.com.delorean.view.profile.ProfileActivity;

public class LoadingActivity extends BaseActivity {

    @Inject
    protected LogService logService2;

    private volatile boolean timerFinished = false;
    private volatile AdItem loadedAd = null;
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getApplicationComponent().inject(this);
        setContentView(R.layout.activity_loading);
        timer = new Timer();
        // The timer is scheduled before the action is checked, so onDestroy cancels it even when
        // the action is unknown and the screen finishes at once.
        timer.schedule(new ActionTimerTask(), 1000);

        String action = getIntent().getAction();

        switch (action) {
            case "load_ad":
                fetchAdFromIntent();
                break;
            case "load_profile":
                loadProfileFromIntent();
                break;
            default:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    private void fetchAdFromIntent() {
        Bundle extras = getIntent().getExtras();
        if (extras.containsKey("ad_id")) {
            fetchAd(extras.getString("ad_id"));
        } else {
            finish();
        }
    }

    private void loadProfileFromIntent() {
        Bundle extras = getIntent().getExtras();
        // Both the profile id and the name are required; if either is missing the screen simply
        // closes.
        boolean hasId = extras.containsKey("profile_id") ;
        boolean hasName = extras.containsKey("profile_name") ;
        if (hasId && hasName) {
            openProfile(extras.getString("profile_id"), extras.getString("profile_name"));
        } else {
            finish();
        }
    }

    public UseCaseObserver<AdItem> createAdObserver() {
        return new UseCaseObserver<AdItem>() {
            @Override
            public void onNext(AdItem adItem) {
                onAdLoaded(adItem);
            }

            // Stores the ad first, so that if the timer has not fired yet it can open the ad
            // itself when it does.
            public void onAdLoaded(AdItem adItem) {
                loadedAd = adItem;
                openLoadedAd();
            }

            @Override
            public void onError(Throwable e) {
                // A failed load is logged with the original error as its cause, and the screen
                // closes without opening anything.
                logService2.logException(new Exception("Error while getting lazy load ad", e));
                finish();
            }
        };
    }

    private void fetchAd(String item_id) {
        DeloreanApplication.getInstance().getSessionComponent().getAdUseCase().execute(
                createAdObserver(),
                GetAdUseCase.Params.forFullAd(item_id)
        );
    }


    /**
     * The isFinishing check stops a second caller from opening the ad again once the first caller
     * has started to finish the activity.
     */
    private synchronized void openLoadedAd() {
        if (!isFinishing() && timerFinished && loadedAd != null) {
            startActivity(IntentFactory2.getItemDetailsIntent(loadedAd));
            finish();
        }
    }

    private void openProfile(String id, String name) {
        // The call made from onCreate normally comes before the timer has fired, so it does
        // nothing; the timer's later call opens the profile.
        if (!isFinishing() && timerFinished) {
            startActivity(ProfileActivity.createIntent(new User(id, name)));
            finish();
        }
    }

    public class ActionTimerTask extends TimerTask {
        @Override
        public void run() {
            // Set before loadedAd is checked, so an ad that arrives during this run finds the flag
            // already true and opens itself.
            timerFinished = true;
            String action = getIntent().getAction();
            switch (action) {
                case "load_ad":
                    // If the ad is not ready yet, the observer's onNext will open it when it
                    // arrives.
                    if (loadedAd != null) {
                        openLoadedAd();
                    }
                    break;
                case "load_profile":
                    loadProfileFromIntent();
                    break;
                default:
                    finish();
                    break;

            }
        }
    }
}
