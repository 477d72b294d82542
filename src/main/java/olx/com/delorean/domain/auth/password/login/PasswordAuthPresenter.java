/*
 * Handles the password step of login, using the shared auth context as its working state. start
 * sets the grant type to "password" and fills the screen from the context, and each edit of the
 * field stores the password and turns the submit button on or off. Asking for recovery switches
 * the grant type to "recover" and runs the recovery use case. Its observer either stores the
 * returned token, sets grant type "pin" and opens the email or phone two-factor screen, or reports
 * the error through recoveryPassError, which sets "password" again. A successful login ends the
 * whole auth flow.
 */
package olx.com.delorean.domain.auth.password.login;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.io.IOException;

import olx.com.delorean.domain.auth.AuthContext;
import olx.com.delorean.domain.auth.BaseAuthPresenter;
import olx.com.delorean.domain.auth.entity.LegionApiException;
import olx.com.delorean.domain.auth.entity.LegionExceptionType;
import olx.com.delorean.domain.auth.entity.LoginTrackingOrigin;
import olx.com.delorean.domain.auth.entity.UserStatus;
import olx.com.delorean.domain.authentication.entity.LoginErrorType;
import olx.com.delorean.domain.authentication.repository.LoginResourcesRepository;
import olx.com.delorean.domain.entity.exception.UnknownApiException;
import olx.com.delorean.domain.interactor.UpdateLocalProfileUseCase;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.interactor.auth.LoginUseCase;
import olx.com.delorean.domain.interactor.auth.RecoveryPassUseCase;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.service.UserService;
import olx.com.delorean.domain.utils.TextUtils;

public class PasswordAuthPresenter extends BaseAuthPresenter<PasswordAuthContract.View>
        implements PasswordAuthContract.Actions {


    /**
     * Owned by this presenter: stop disposes it before stopping the base presenter.
     */
    private final RecoveryPassUseCase recoveryPassUseCase;

    public PasswordAuthPresenter(LoginUseCase loginUseCase, UpdateLocalProfileUseCase updateLocalProfileUseCase, UserService userService,
                                 AuthContext authContext, TrackingService trackingService, LoginResourcesRepository loginResourcesRepository,
                                 Gson converter, RecoveryPassUseCase recoveryPassUseCase) {
        super(loginUseCase,
                updateLocalProfileUseCase,
                userService,
                authContext, trackingService, loginResourcesRepository, converter);
        this.recoveryPassUseCase = recoveryPassUseCase;
    }

    @Override
    public void start() {
        // Clears any stored code so that the context holds only password credentials for this
        // step.
        authContext.setCode(null);
        authContext.setGrantType("password");
        view.setUpView();
        view.setUserImage(authContext.getUserImage());
        view.setSubTitle(authContext.getDescriptor());
    }

    @Override
    public void stop() {
        recoveryPassUseCase.dispose();
        super.stop();
    }

    @Override
    public void fieldChanged(String password) {
        authContext.setPassword(password);
        // An empty string disables the button and any other text, such as "a", enables it; the
        // password is stored in the context either way.
        if (!TextUtils.isEmpty(password)) {
            view.showEnableButton();
        } else {
            view.showDisableButton();
        }
    }

    @Override
    public void recoveryPassword() {
        // The typed password is dropped and "recover" is set before the params are built, because
        // the params read the grant type back from the context.
        authContext.setPassword(null);
        authContext.setGrantType("recover");
        recoveryPassUseCase.execute(getRecoveryPassObserver(), RecoveryPassUseCase.Params.with(authContext.getGrantType(), authContext
                .getLoginMethod(), authContext.getDescriptor()));
    }

    @Override
    public void loginFailed(String errorBody) {

    }

    @Override
    public void loginSucceeded() {
        // Closes the whole auth flow rather than moving to another step.
        view.finishAuthenticationFlow();
    }

    /**
     * Each call returns a new observer whose callbacks read and write the shared auth context, so
     * the context must still hold the login method that was used for the request.
     */
    UseCaseObserver<UserStatus> getRecoveryPassObserver() {
        return new UseCaseObserver<UserStatus>() {
            @Override
            public void onNext(UserStatus response) {
                String loginMethod = authContext.getLoginMethod();
                trackingService.loginRecoveryPassword(loginMethod);
                // Grant type "pin" and the returned token prepare the context for the two-factor
                // step that opens next.
                authContext.setGrantType("pin");
                authContext.setLegionToken(response.getToken());
                // Only the exact value "email" picks the email screen; any other login method,
                // null included, opens the phone screen.
                if ("email".equals(loginMethod)) {
                    view.openEmailTwoFactorAuthScreen();
                } else {
                    view.openPhoneTwoFactorAuthScreen();
                }
            }

            @Override
            public void onUnknownApiException(UnknownApiException e) {

                try {
                    // Parses the raw error body into the backend error type, then maps that type
                    // to a user message and passes it on together with the type's value.
                    LegionApiException apiException = GsonInstrumentation.fromJson(converter, e.getRawBody(), LegionApiException.class);
                    LegionExceptionType exceptionType = apiException.getErrorType();
                    String message = loginResourcesRepository.getErrorMessage(exceptionType);
                    recoveryPassError(message, exceptionType.getValue(), LoginErrorType.BACKEND_ERROR.getValue());
                } catch (Exception ex) {
                    recoveryPassError(loginResourcesRepository.getGenericErrorMessage(), LegionExceptionType.EMPTY_BODY.getValue(),
                            LoginErrorType.BACKEND_ERROR.getValue());
                }
            }

            @Override
            public void onNetworkException(IOException e) {
                String networkErrorMessage = loginResourcesRepository.getNetworkErrorMessage();
                // The IOException's own message becomes the tracked error value, under the network
                // error type.
                recoveryPassError(networkErrorMessage, e.getMessage(), LoginErrorType.NETWORK_ERROR.getValue());

            }

            @Override
            public void onUnknownException(Throwable e) {
                // Any other throwable uses the generic message, with its message tracked under the
                // unknown error type.
                recoveryPassError(loginResourcesRepository.getGenericErrorMessage(), e.getMessage(), LoginErrorType.UNKNOWN_ERROR.getValue());
            }
        };
    }

    /**
     * Every recovery failure resets grant type to "password" so the user can retry with a
     * password.
     */
    private void recoveryPassError(String message, String value, String errorType) {
        authContext.setGrantType("password");
        // Tags the error with the current login method and the RECOVERY_PASS origin before the
        // message appears as a snackbar.
        trackingService.legionLoginErrors(authContext.getLoginMethod(), value, errorType, LoginTrackingOrigin.RECOVERY_PASS.getValue());
        view.showSnackBarText(message);
    }

}
