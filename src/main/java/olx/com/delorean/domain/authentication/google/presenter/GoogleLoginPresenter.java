/*
 * Drives the Google login screen. start either asks the view to sign in or, when AuthContext says
 * the user came from smart lock, logs in at once with the stored social token. The token goes
 * through LoginGoogleUseCase, and on success the local profile is refreshed before finishLogin
 * sets up chat and binding, tracks completion and closes with OK. Each failure path signs the user
 * out and closes the screen, with a cancel message where there is one. AuthContext is read again
 * in finishLogin, so it must not change between start and the end of the login.
 */
package olx.com.delorean.domain.authentication.google.presenter;

import java.io.IOException;

import olx.com.delorean.domain.auth.AuthContext;
import olx.com.delorean.domain.authentication.entity.LoginResponse;
import olx.com.delorean.domain.authentication.google.contract.GoogleContract;
import olx.com.delorean.domain.authentication.google.contract.GoogleLoginContract;
import olx.com.delorean.domain.authentication.google.interactor.LoginGoogleUseCase;
import olx.com.delorean.domain.entity.exception.PanameraApiException;
import olx.com.delorean.domain.interactor.UpdateLocalProfileUseCase;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.TrackingService;

public class GoogleLoginPresenter extends BasePresenter<GoogleLoginContract.View> implements GoogleContract.Actions {

    private final AuthContext authContext;
    private final LoginGoogleUseCase loginGoogleUseCase;
    private final UpdateLocalProfileUseCase updateLocalProfileUseCase;
    private final TrackingService trackingService;

    public GoogleLoginPresenter(AuthContext authContext, LoginGoogleUseCase loginGoogleUseCase,
            UpdateLocalProfileUseCase updateLocalProfileUseCase, TrackingService trackingService) {
        this.authContext = authContext;
        this.loginGoogleUseCase = loginGoogleUseCase;
        this.updateLocalProfileUseCase = updateLocalProfileUseCase;
        this.trackingService = trackingService;
    }

    @Override
    public void start() {
        // Without a smart-lock origin there is no token yet; the view's sign-in later calls back
        // onSuccess or onError.
        if (!authContext.cameFromSmartLock()) {
            view.signIn();
        } else {
            login(authContext.getSocialToken());
        }
    }

    @Override
    public void onSuccess(String token) {
        // Token comes from the view's interactive sign-in and takes the same path as the
        // smart-lock token.
        login(token);
    }

    private void login(String token) {
        loginGoogleUseCase.execute(new UseCaseObserver<LoginResponse>() {

            @Override
            public void onNext(LoginResponse response) {
                // Reactivation is tracked and shown first, but login still continues to
                // loginTokenSuccess in the same call.
                if (response.isReactivated()) {
                    trackingService.reactivateAccount();
                    view.showReactivateMessage();
                }

                loginTokenSuccess(response);
            }

            @Override
            public void onPanameraApiException(PanameraApiException e) {
                // Closes with the server's detail text and then signs out; unlike loginTokenError,
                // this path records no login-error tracking.
                view.closeActivityAndSetResultCancel(e.getDetail());
                view.signOut();
            }

            @Override
            public void onNetworkException(IOException e) {
                loginTokenError(view.getNetworkErrorMessage());
            }

            @Override
            public void onUnknownException(Throwable e) {
                loginTokenError(view.getGenericErrorMessage());
            }
        }, LoginGoogleUseCase.Params.with(token));
    }

    @Override
    public void onError(String message) {
        view.signOut();
        view.closeActivity();
    }

    /**
     * Order is sign out, close with the message as cancel result, then track the same message.
     */
    private void loginTokenError(String message) {
        view.signOut();
        view.closeActivityAndSetResultCancel(message);
        view.trackLoginError(message);
    }

    private void loginTokenSuccess(LoginResponse response) {
        // Read before the asynchronous profile update so both callbacks see the value; it must be
        // final to be used inside the anonymous observer.
        final boolean newAccount = response.isNewAccount();
        // Runs with null params, and success and failure both lead to finishLogin, so a failed
        // profile refresh never blocks a completed login.
        updateLocalProfileUseCase.execute(new UseCaseObserver<Boolean>() {

            @Override
            public void onNext(Boolean success) {
                finishLogin(newAccount);
            }

            @Override
            public void onError(Throwable e) {
                finishLogin(newAccount);
            }
        }, null);
    }

    private void finishLogin(boolean newAccount) {
        view.initializeChat();
        view.bindUrbanAirship();

        // Only the interactive path saves credentials; the smart-lock path instead passes
        // getSmartLockType to tracking, using the three-argument form.
        if (!authContext.cameFromSmartLock()) {
            view.saveGoogleSmartLockCredentials();
            trackingService.loginSignInComplete("gplus", newAccount);
        } else {
            trackingService.loginSignInComplete("gplus", newAccount, authContext.getSmartLockType());
        }

        // Called last, after chat, binding and tracking have run.
        view.closeActivityAndSetResultOk();
    }

}
