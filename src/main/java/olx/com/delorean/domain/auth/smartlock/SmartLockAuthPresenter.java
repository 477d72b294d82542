/*
 * Signs a user in from stored credentials. requestedCredentials asks the view to fetch them, and
 * each credential callback records the smart-lock type, the login method and the credential fields
 * on the shared AuthContext. The Google, phone and email callbacks then call the inherited
 * performLogin, while the Facebook callback hands off to the Facebook login screen instead.
 * Success closes the screen with an OK result, and failure clears AuthContext and then closes it
 * with a cancel result. The credential, error and dismissal callbacks report to TrackingService
 * before they act.
 */
package olx.com.delorean.domain.auth.smartlock;

import com.google.gson.Gson;

import olx.com.delorean.domain.auth.AuthContext;
import olx.com.delorean.domain.auth.BaseAuthPresenter;
import olx.com.delorean.domain.authentication.repository.LoginResourcesRepository;
import olx.com.delorean.domain.interactor.UpdateLocalProfileUseCase;
import olx.com.delorean.domain.interactor.auth.LoginUseCase;
import olx.com.delorean.domain.repository.OnBoardingRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.service.UserService;

public class SmartLockAuthPresenter extends BaseAuthPresenter<SmartLockAuthContract.View>
        implements SmartLockAuthContract.Actions {
    /**
     * Read only in requestedCredentials, to decide whether auto-login must be switched off.
     */
    private final OnBoardingRepository onBoardingRepository;

    public SmartLockAuthPresenter(LoginUseCase loginUseCase,
                                  UpdateLocalProfileUseCase updateLocalProfileUseCase,
                                  UserService userService,
                                  AuthContext authContext, TrackingService trackingService, LoginResourcesRepository loginResourcesRepository, OnBoardingRepository onBoardingRepository, Gson converter) {
        super(loginUseCase, updateLocalProfileUseCase, userService, authContext, trackingService, loginResourcesRepository,converter);
        this.onBoardingRepository = onBoardingRepository;
    }

    @Override
    public void requestedCredentials() {
        trackingService.smartLockMediationRequest();
        // Auto-login is switched off on the view before the request is made, so the request that
        // follows runs with that setting. When auto-login is enabled, the view keeps its default.
        if (!onBoardingRepository.isAutoLoginEnabled()) {
            view.disableAutoLogin();
        }
        view.requestCredentials();
    }

    @Override
    public void requestedCredentialsError(String errorCode) {
        trackingService.smartlockError(errorCode);
        // Closes without setting an OK or cancel result, unlike the login outcome paths; the
        // dismissal path further down does the same.
        view.closeActivity();
    }

    @Override
    public void facebookCredentialsRetrieved(String smartLockType) {
        trackingService.smartLockSignInStart(smartLockType, "facebook");
        // Only the type and the method are stored here, with no grant type or token;
        // FacebookAuthPresenter.onFacebookSuccess sets those once Facebook returns a token.
        authContext.setSmartLockType(smartLockType);
        authContext.setLoginMethod("facebook");
        view.openFacebookLogin();
    }

    @Override
    public void googleCredentialsRetrieved(String googleToken, String smartLockType) {
        trackingService.smartLockSignInStart(smartLockType, "gplus");
        authContext.setSmartLockType(smartLockType);
        authContext.setLoginMethod("gplus");
        // performLogin takes no arguments, so these AuthContext values are what the login works
        // with, and they must be set before the call. For Google, the method and the grant type
        // share the label "gplus".
        authContext.setGrantType("gplus");
        authContext.setSocialToken(googleToken);
        performLogin();
    }

    @Override
    public void phoneCredentialsRetrieved(String phoneNumber, String password, String smartLockType) {
        trackingService.smartLockSignInStart(smartLockType, "phone");
        authContext.setSmartLockType(smartLockType);
        authContext.setLoginMethod("phone");
        authContext.setGrantType("phone");
        authContext.setPhone(phoneNumber);
        // The phone number and password are stored as a pair; the email path stores the same pair
        // with the email address in place of the phone number.
        authContext.setPassword(password);
        performLogin();
    }

    @Override
    public void emailCredentialsRetrieved(String email, String password, String smartLockType) {
        trackingService.smartLockSignInStart(smartLockType, "email");
        authContext.setSmartLockType(smartLockType);
        authContext.setLoginMethod("email");
        authContext.setGrantType("email");
        authContext.setEmail(email);
        authContext.setPassword(password);
        performLogin();
    }

    @Override
    public void trackSmartLockResponse(String response) {
        trackingService.smartLockMediationResponse(response);
    }

    @Override
    public void requestCredentialsDismissed(String dismissReason) {
        trackingService.smartlockDismiss(dismissReason);
        view.closeActivity();
    }

    @Override
    public void loginSucceeded() {
        // AuthContext is left populated on success, whereas loginFailed clears it.
        view.closeActivityAndSetResultOk();
    }

    @Override
    public void loginFailed(String errorMessage) {
        // Clears the shared AuthContext before closing, so the values set by a credential callback
        // do not carry into a later attempt.
        authContext.clear();
        view.closeActivityAndSetResultCancel(errorMessage);
    }

    @Override
    public void start() {
        //Do Nothing here
    }
}
