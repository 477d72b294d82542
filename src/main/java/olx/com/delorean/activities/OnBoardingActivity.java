/*
 * Shows the first-run intro screen and sends the user home when either button is tapped.
 * Dependencies are injected before the layout is bound, and the mandatory-login toggle decides
 * whether the skip button is shown. Each button tracks its tap, stores that onboarding has been
 * shown and starts the authenticated home, with a flag that depends on the button. The activity
 * then finishes, so back does not return to the intro.
 */
package olx.com.delorean.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.letgo.ar.R;

import javax.inject.Inject;

import olx.com.delorean.IntentFactory2;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.repository.FeatureToggleService;
import olx.com.delorean.domain.repository.OnBoardingRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.view.base.BaseActivity;

/**
 * First-run intro. Either button sets the onboarding flag and goes home; the start button goes
 * home through the login, "not now" (hidden when login is mandatory) goes straight home.
 */
public class OnBoardingActivity extends BaseActivity {

    @Inject
    TrackingService trackingService;
    @Inject
    FeatureToggleService featureToggleService;
    @Inject
    ABTestService abTestService;
    @Inject
    OnBoardingRepository onBoardingRepository;

    @BindView(R.id.onboarding_not_now)
    View notNow;

    public static Intent createIntent() {
        return new Intent(DeloreanApplication.getInstance(), OnBoardingActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the toggle check below, which reads featureToggleService.
        getActivityComponent().inject(this);
        setContentView(R.layout.activity_onboarding);
        ButterKnife.bind(this);
        // Must run after bind, which assigns notNow.
        if (featureToggleService.isMandatoryLoginEnabled()) {
            notNow.setVisibility(View.GONE);
        }
        // The show event is tracked once per visit, not again when the activity is recreated.
        if (savedInstanceState == null) {
            trackingService.onBoardingShow();
        }
    }

    @OnClick(R.id.onboarding_start)
    void onStartClicked() {
        trackingService.onBoardingStart();
        onBoardingRepository.setOnBoardingShow(true);
        startActivity(IntentFactory2.getAuthenticatedHomeIntent(true));
        finish();
    }

    @OnClick(R.id.onboarding_not_now)
    void onNotNowClicked() {
        trackingService.onBoardingTapNotNow();
        onBoardingRepository.setOnBoardingShow(true);
        startActivity(IntentFactory2.getAuthenticatedHomeIntent(featureToggleService.isMandatoryLoginEnabled()));
        finish();
    }
}
