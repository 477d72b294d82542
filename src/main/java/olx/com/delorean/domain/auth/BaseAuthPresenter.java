/*
 * Runs the final login call and its follow-up steps for the auth screens. performLogin sends the
 * credentials gathered in AuthContext to LoginUseCase. On success the observer calls bindFCM,
 * starts chat, stores the pin token and refreshes the local profile; only when that refresh
 * reports back does finishLogin track, save smart-lock credentials and call loginSucceeded.
 * Failures go through loginError, which tracks the error, shows the message and calls loginFailed.
 * Subclasses supply both outcome hooks.
 */
package olx.com.delorean.domain.auth;

import com.google.gson.Gson;

import java.io.IOException;

import olx.com.delorean.domain.auth.entity.LegionApiException;
import olx.com.delorean.domain.auth.entity.LegionExceptionType;
import olx.com.delorean.domain.auth.entity.UserLogged;
import olx.com.delorean.domain.authentication.entity.LoginErrorType;
import olx.com.delorean.domain.authentication.repository.LoginResourcesRepository;
import olx.com.delorean.domain.entity.exception.UnknownApiException;
import olx.com.delorean.domain.interactor.UpdateLocalProfileUseCase;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.interactor.auth.LoginUseCase;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.service.UserService;

public abstract class BaseAuthPresenter<T extends BaseAuthContract.View> extends BasePresenter<T>
        implements BaseAuthContract.Actions {

    protected final AuthContext authContext;
    protected final TrackingService trackingService;
    protected final LoginResourcesRepository loginResourcesRepository;
    protected final Gson converter;
    private final LoginUseCase loginUseCase;
    private final UpdateLocalProfileUseCase updateLocalProfileUseCase;
    private final UserService userService;

    public BaseAuthPresenter(LoginUseCase loginUseCase, UpdateLocalProfileUseCase updateLocalProfileUseCase,
                             UserService userService, AuthContext authContext, TrackingService trackingService,
                             LoginResourcesRepository loginResourcesRepository, Gson converter) {
        this.loginUseCase = loginUseCase;
        this.updateLocalProfileUseCase = updateLocalProfileUseCase;
        this.userService = userService;
        this.authContext = authContext;
        this.trackingService = trackingService;
        this.loginResourcesRepository = loginResourcesRepository;
        this.converter = converter;
    }

    @Override
    public void stop() {
        // Disposes both use cases this presenter runs before the base class stops.
        loginUseCase.dispose();
        updateLocalProfileUseCase.dispose();
        super.stop();
    }

    @Override
    public void performLogin() {
        // Loading stays visible until finishLogin or loginError hides it.
        view.showLoading();
        // Parameters are read from authContext at call time, so the legion token, grant type and
        // credentials must be stored before this runs.
        loginUseCase.execute(getLoginUseCaseObserver(), LoginUseCase.Params.with(authContext.getLegionToken(),
                authContext.getGrantType(), authContext.getSocialToken(), authContext.getEmail(), authContext.getPhone(),
                authContext.getCode(), authContext.getPassword()));
    }

    UseCaseObserver<UserLogged> getLoginUseCaseObserver() {
        return (new UseCaseObserver<UserLogged>() {

            @Override
            public void onNext(final UserLogged userStatus) {
                if (userStatus.isReactivated()) {
                    trackingService.reactivateAccount();
                    view.showReactivateMessage();
                }

                // These run before the profile update. The pin token is kept in authContext as the
                // challenger token so it outlives this observer.
                userService.bindFCM();
                userService.initializeChat(true);
                authContext.setChallengerToken(userStatus.getPinToken());
                // finishLogin waits for this update to report back.
                updateLocalProfileUseCase.execute(getUpdateProfileUseCaseObserver(userStatus), null);
            }

            @Override
            public void onUnknownApiException(UnknownApiException exception) {
                try {
                    LegionApiException legionException = converter.fromJson(
                            exception.getRawBody(), LegionApiException.class);
                    LegionExceptionType errorType = legionException.getErrorType();

                    // An expired token also sends the view back, but the error is still tracked
                    // and shown below.
                    if (LegionExceptionType.EXPIRED_TOKEN.equals(errorType)) {
                        view.goBack();
                    }

                    loginError(loginResourcesRepository.getErrorMessage(errorType),
                            errorType.getValue(), LoginErrorType.BACKEND_ERROR.getValue());

                } catch (Exception e) {
                    // Any exception while parsing or reading the error type, such as from a
                    // malformed or empty body or a null result, lands here and is reported as
                    // EMPTY_BODY with the generic message.
                    loginError(loginResourcesRepository.getGenericErrorMessage(),
                            LegionExceptionType.EMPTY_BODY.getValue(),
                            LoginErrorType.BACKEND_ERROR.getValue());
                }
            }

            @Override
            public void onNetworkException(IOException exception) {
                loginError(loginResourcesRepository.getNetworkErrorMessage(),
                        exception.getMessage(), LoginErrorType.NETWORK_ERROR.getValue());
            }

            @Override
            public void onUnknownException(Throwable throwable) {
                loginError(loginResourcesRepository.getGenericErrorMessage(),
                        throwable.getMessage(), LoginErrorType.UNKNOWN_ERROR.getValue());
            }
        });
    }

    UseCaseObserver<Boolean> getUpdateProfileUseCaseObserver(final UserLogged userStatus) {
        return new UseCaseObserver<Boolean>() {
            // Both outcomes finish the login, so a failed local profile update does not fail the
            // sign-in.
            @Override
            public void onNext(Boolean isSuccess) {
                finishLogin(userStatus.isNew());
            }

            @Override
            public void onError(Throwable e) {
                finishLogin(userStatus.isNew());
            }
        };
    }

    /**
     * Smart-lock credentials are saved only for logins that did not come from smart lock, using
     * the email-or-phone descriptor.
     */
    private void finishLogin(boolean isNewAccount) {
        trackingService.loginSignInComplete(authContext.getLoginMethod(), isNewAccount, authContext.getLoginOrigin());
        if (!authContext.cameFromSmartLock()) {
            view.saveSmartLockCredentials(authContext.getDescriptor());
        }
        view.hideLoading();
        // loginSucceeded is the subclass hook and is called after loading is hidden.
        loginSucceeded();
    }

    /**
     * errorDetail is the backend error value, the exception message or EMPTY_BODY; errorType is
     * the LoginErrorType category.
     */
    private void loginError(String errorMessage, String errorDetail, String errorType) {
        trackingService.legionLoginErrors(authContext.getLoginMethod(), errorDetail, errorType,
                authContext.getLoginOrigin());
        view.hideLoading();
        view.showSnackBarText(errorMessage);
        loginFailed(errorMessage);
    }
}
