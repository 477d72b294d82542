/*
 * Drives the login-method picker. start resets the stored login state and hides options according
 * to feature toggles, and each provider click logs a sign-in start before routing to either that
 * provider's flow or the GDPR terms screen. The routing decision is shared through
 * needShowTermsAndConditions, so every provider waits behind the terms screen until the session
 * repository records acceptance. Phone login takes one extra step: it first asks for SMS
 * permission, and each answer to that request (accepted, denied or never ask again) still ends in
 * openPhoneLogin.
 */
package olx.com.delorean.domain.authentication.hub;

import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.FeatureToggleService;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.service.ABTestService;

public class AuthenticationMethodSelectionPresenter
        extends BasePresenter<AuthenticationMethodSelectionContract.View>
        implements AuthenticationMethodSelectionContract.Actions {

    private final UserSessionRepository userSessionRepository;
    private final FeatureToggleService featureToggleService;
    private final TrackingService trackingService;
    private final ABTestService abTestService;

    public AuthenticationMethodSelectionPresenter(UserSessionRepository userSessionRepository,
            FeatureToggleService featureToggleService,
            TrackingService trackingService,
            ABTestService abTestService) {
        this.userSessionRepository = userSessionRepository;
        this.featureToggleService = featureToggleService;
        this.trackingService = trackingService;
        this.abTestService = abTestService;
    }

    @Override
    public void start() {
        // Clears any user name and authentication data from an earlier attempt before the options
        // are shown.
        userSessionRepository.setLoginUserName("");
        userSessionRepository.setAuthenticationData(null);

        view.setUpView();

        if (!featureToggleService.isPhoneLoginVerificationEnable()) {
            view.hidePhoneLogin();
        }

        if (!featureToggleService.isEmailLoginEnabled()) {
            view.hideEmailLogin();
        }

        if (!featureToggleService.isGoogleLoginEnabled()) {
            view.hideGoogleLogin();
        }

        // With GDPR on, the inline terms link is hidden, because agreement is collected on the
        // GDPR screen before a provider opens.
        if (featureToggleService.isGDPREnabled()) {
            view.hideTermsAndConditions();
        }

        // With mandatory login, the user gets no close button for leaving without signing in.
        if(featureToggleService.isMandatoryLoginEnabled()){
            view.hideCloseButton();
        }
    }

    @Override
    public void googleLoginClicked() {
        trackingService.loginSignInStart("gplus");
        if (needShowTermsAndConditions()) {
            view.openGDPRScreen("gplus");
        } else {
            view.openGoogleLogin();
        }
    }

    @Override
    public void facebookLoginClicked() {
        trackingService.loginSignInStart("facebook");
        if (needShowTermsAndConditions()) {
            view.openGDPRScreen("facebook");
        } else {
            view.openFacebookLogin();
        }
    }

    @Override
    public void phoneLoginClicked() {
        trackingService.loginSignInStart("phone");
        // There is no GDPR check here; it happens in openPhoneLogin once the permission result
        // arrives.
        view.askForSmsPermission();
    }

    @Override
    public void emailLoginClicked() {
        trackingService.loginSignInStart("email");
        if (needShowTermsAndConditions()) {
            view.openGDPRScreen("email");
        } else {
            view.openEmailLogin();
        }
    }

    @Override
    public void termsAndConditionClicked() {
        view.openTermsAndConditions();
    }

    @Override
    public void closeLoginClicked() {
        view.closeLogin();
    }

    @Override
    public void smsPermissionDeniedClicked() {
        trackingService.onPermissionDeny("sms_phone", "login");
        openPhoneLogin();
    }

    @Override
    public void smsPermissionNeverAskAgainClicked() {
        trackingService.onPermissionNeverAskAgain("sms_phone", "login");
        openPhoneLogin();
    }

    @Override
    public void loginSucceeded() {
        view.openNextActivity();
    }

    @Override
    public void loginFailed(String error) {
        // A null error is ignored, so a failure without a message leaves the screen unchanged.
        if (error != null) {
            view.showError(error);
        }
    }

    @Override
    public void smsPermissionAccepted() {
        openPhoneLogin();
    }

    private void openPhoneLogin() {
        if (needShowTermsAndConditions()) {
            view.openGDPRScreen("phone");
        } else {
            view.openPhoneLogin();
        }
    }

    /**
     * This is true only when GDPR is on and the terms are not yet accepted. For example, GDPR on
     * with terms accepted gives false, so the provider opens directly, and GDPR off gives false
     * whatever the acceptance flag holds.
     */
    private boolean needShowTermsAndConditions() {
        return featureToggleService.isGDPREnabled() && !userSessionRepository.wasTermsAndConditionsAccepted();
    }
}
