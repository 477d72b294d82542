/*
 * Runs the login method selection screen. On start it clears the shared auth context and hides
 * options according to feature toggles. Each tap then stores a login method string in the context,
 * one of "gplus", "facebook", "email" or "phone", and tracks the start of sign-in. It then opens
 * the GDPR screen while the terms are still unaccepted, or otherwise opens the login for that
 * method. Phone login first asks for SMS permission, and every outcome of that request still
 * continues to phone login.
 */
package olx.com.delorean.domain.auth.selection;

import olx.com.delorean.domain.auth.AuthContext;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.FeatureToggleService;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;

public class AuthMethodSelectionPresenter extends BasePresenter<AuthMethodSelectionContract.View> implements AuthMethodSelectionContract
        .Actions {

    private final AuthContext authContext;
    private final UserSessionRepository userSessionRepository;
    private final FeatureToggleService featureToggleService;
    private final TrackingService trackingService;

    public AuthMethodSelectionPresenter(AuthContext authContext, UserSessionRepository userSessionRepository, FeatureToggleService
            featureToggleService, TrackingService trackingService) {
        this.authContext = authContext;
        this.userSessionRepository = userSessionRepository;
        this.featureToggleService = featureToggleService;
        this.trackingService = trackingService;
    }

    @Override
    public void start() {
        // Clears state left from any earlier attempt before the screen is set up.
        authContext.clear();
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
        // With mandatory login switched on, the close button is hidden.
        if(featureToggleService.isMandatoryLoginEnabled()) {
            view.hideCloseButton();
        }
        // With GDPR on, the inline terms link is hidden; openProperScreen shows the GDPR screen
        // instead while the terms are unaccepted.
        if (featureToggleService.isGDPREnabled()) {
            view.hideTermsAndConditions();
        }
    }

    @Override
    public void googleLoginClicked() {
        authContext.setLoginMethod("gplus");
        openProperScreen();
    }

    @Override
    public void facebookLoginClicked() {
        authContext.setLoginMethod("facebook");
        openProperScreen();
    }

    @Override
    public void phoneLoginClicked() {
        // No method is stored yet; "phone" is set only after the permission request reports back.
        view.askForSmsPermission();
    }

    @Override
    public void emailLoginClicked() {
        authContext.setLoginMethod("email");
        openProperScreen();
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
        // A refused permission is tracked, but phone login still opens.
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
    public void loginFailed(String errorMessage) {
        // A null message shows nothing.
        if (errorMessage != null) {
            view.showError(errorMessage);
        }
    }

    @Override
    public void smsPermissionAccepted() {
        openPhoneLogin();
    }

    private void openPhoneLogin() {
        authContext.setLoginMethod("phone");
        openProperScreen();
    }

    /**
     * True only when GDPR is enabled and the user has not yet accepted the terms; with GDPR off
     * the terms screen is never chosen here.
     */
    private boolean needShowTermsAndConditions() {
        return featureToggleService.isGDPREnabled() && !userSessionRepository.wasTermsAndConditionsAccepted();
    }

    private void openProperScreen() {
        // Tracked before the GDPR check, so the start is recorded even when the GDPR screen comes
        // first.
        trackingService.loginSignInStart(authContext.getLoginMethod());
        if (needShowTermsAndConditions()) {
            view.openGDPRScreen();
        } else {
            openSelectedLogin();
        }
    }

    private void openSelectedLogin() {
        String loginMethod = authContext.getLoginMethod();
        // Only the four values set by this presenter open a screen; any other string opens
        // nothing.
        switch (loginMethod) {
            case "gplus":
                view.openGoogleLogin();
                break;
            case "facebook":
                view.openFacebookLogin();
                break;
            case "email":
                view.openEmailLogin();
                break;
            case "phone":
                view.openPhoneLogin();
                break;
            default:
        }
    }
}
