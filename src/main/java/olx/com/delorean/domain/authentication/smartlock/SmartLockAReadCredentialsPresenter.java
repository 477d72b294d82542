/*
 * Handles sign-in from saved credentials. requestedCredentials tracks the request, disables auto
 * login when onboarding has it off, and asks the view for credentials. Facebook and Google results
 * go straight to view login methods, the Google path through AuthContext, while phone and email
 * credentials are logged in here through a use case. A successful login refreshes the local
 * profile and finishes whether or not that refresh succeeds. Errors, dismissals and failed logins
 * are tracked and close the view with closeAndCancel.
 */
package olx.com.delorean.domain.authentication.smartlock;

import java.io.IOException;

import olx.com.delorean.domain.auth.AuthContext;
import olx.com.delorean.domain.authentication.email.interactor.LoginEmailUseCase;
import olx.com.delorean.domain.authentication.entity.LoginErrorType;
import olx.com.delorean.domain.authentication.entity.LoginResponse;
import olx.com.delorean.domain.authentication.phone.interactor.LoginPhoneWithPasswordUseCase;
import olx.com.delorean.domain.entity.exception.PanameraApiException;
import olx.com.delorean.domain.interactor.UpdateLocalProfileUseCase;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.OnBoardingRepository;
import olx.com.delorean.domain.repository.TrackingService;

public class SmartLockAReadCredentialsPresenter extends BasePresenter<SmartLockReadCredentialsContract.View>
        implements SmartLockReadCredentialsContract.Actions {


    private final TrackingService trackingService;
    private final LoginEmailUseCase loginEmailUseCase;
    private final LoginPhoneWithPasswordUseCase loginPhoneWithPasswordUseCase;
    private final UpdateLocalProfileUseCase updateLocalProfileUseCase;
    private final OnBoardingRepository onBoardingRepository;
    private final AuthContext authContext;

    public SmartLockAReadCredentialsPresenter(TrackingService trackingService,
                                              LoginEmailUseCase loginEmailUseCase,
                                              LoginPhoneWithPasswordUseCase loginPhoneWithPasswordUseCase,
                                              UpdateLocalProfileUseCase updateLocalProfileUseCase,
                                              OnBoardingRepository onBoardingRepository,
                                              AuthContext authContext) {

        this.trackingService = trackingService;
        this.loginEmailUseCase = loginEmailUseCase;
        this.loginPhoneWithPasswordUseCase = loginPhoneWithPasswordUseCase;
        this.updateLocalProfileUseCase = updateLocalProfileUseCase;
        this.onBoardingRepository = onBoardingRepository;
        this.authContext = authContext;
    }

    /**
     * Does nothing on start; the flow begins with requestedCredentials.
     */
    @Override
    public void start() {
    }

    @Override
    public void requestedCredentials() {
        trackingService.smartLockMediationRequest();

        // Runs before requestCredentials so auto login is already off on the view when it asks.
        if (!onBoardingRepository.isAutoLoginEnabled()) {
            view.disableAutoLogin();
        }

        view.requestCredentials();

    }

    @Override
    public void requestedCredentialsError(String detail) {
        trackingService.smartlockError(detail);
        view.closeAndCancel();
    }


    @Override
    public void facebookCredentialsRetrieved(String token) {
        // The token itself is the first tracking argument here, whereas the Google path tracks the
        // account name.
        trackingService.smartLockSignInStart(token, "facebook");
        view.loginWithFacebook(token);
    }

    @Override
    public void googleCredentialsRetrieved(String token, String username) {
        trackingService.smartLockSignInStart(username, "gplus");
        // The account name is stored as the smart lock type and the token as the social token
        // before loginWithGoogle, which takes no arguments.
        authContext.setSmartLockType(username);
        authContext.setSocialToken(token);
        view.loginWithGoogle();
    }

    @Override
    public void phoneCredentialsRetrieved(String username, String password, final String selectFrom) {
        // Tracks selectFrom rather than the username, and the same value is carried through the
        // observer to the completion event.
        trackingService.smartLockSignInStart(selectFrom, "phone");
        loginPhoneWithPasswordUseCase.execute(getLoginUseCaseObserver(selectFrom, "phone"), LoginPhoneWithPasswordUseCase.Params.with(username, password));


    }

    @Override
    public void emailCredentialsRetrieved(String username, String password, final String selectFrom) {
        trackingService.smartLockSignInStart(selectFrom, "email");
        // Mirrors the phone path through the email use case; "email" becomes the tracking origin
        // for any later success or error.
        loginEmailUseCase.execute(getLoginUseCaseObserver(selectFrom, "email"), LoginEmailUseCase.Params.with(username, password));
    }

    @Override
    public void trackSmartLockResponse(String response) {
        trackingService.smartLockMediationResponse(response);
    }

    @Override
    public void requestCredentialsDismissed(String reason) {
        trackingService.smartlockDismiss(reason);
        view.closeAndCancel();
    }

    /**
     * Builds one observer per login so each keeps its own origin and selectFrom. API errors report
     * the server detail, while network and unknown failures report fixed LoginErrorType values.
     */
    private UseCaseObserver<LoginResponse> getLoginUseCaseObserver(final String selectFrom,
                                                                   final String socialLoginOrigin) {
        return new UseCaseObserver<LoginResponse>() {
            @Override
            public void onNext(LoginResponse loginResponse) {
                loginSuccess(socialLoginOrigin, selectFrom);
            }

            @Override
            public void onPanameraApiException(PanameraApiException panameraApiException) {
                loginError(socialLoginOrigin, panameraApiException.getDetail());
            }

            @Override
            public void onNetworkException(IOException networkException) {
                loginError(socialLoginOrigin, LoginErrorType.NETWORK_ERROR.getValue());
            }

            @Override
            public void onUnknownException(Throwable unknownException) {
                loginError(socialLoginOrigin, LoginErrorType.UNKNOWN_ERROR.getValue());
            }
        };
    }

    /**
     * The refresh outcome does not change the login result, because onNext and onError both call
     * finishLogin with the same arguments.
     */
    private void loginSuccess(final String socialLoginOrigin, final String selectFrom) {
        updateLocalProfileUseCase.execute(new UseCaseObserver<Boolean>() {

            @Override
            public void onNext(Boolean success) {
                finishLogin(socialLoginOrigin, selectFrom);
            }

            @Override
            public void onError(Throwable e) {
                finishLogin(socialLoginOrigin, selectFrom);
            }
        }, null);
    }

    /**
     * Tracks the error under its origin, then closes the view the same way a dismissal does.
     */
    private void loginError(String socialLoginOrigin, String error) {
        trackingService.loginErrors(socialLoginOrigin, error);
        view.closeAndCancel();
    }

    private void finishLogin(String socialLoginOrigin, final String selectFrom) {
        // The second argument is false on every path, phone as well as email.
        trackingService.loginSignInComplete(socialLoginOrigin, false, selectFrom);
        view.loginSuccess();
    }


}
