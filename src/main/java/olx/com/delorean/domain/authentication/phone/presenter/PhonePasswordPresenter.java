/*
 * Runs the password step that follows phone entry. The view's needCreatePassword decides both the
 * layout and what the action button does. In create mode, input goes through PasswordManager,
 * which calls back into this presenter with a field error or with success. In the recovery flow,
 * success changes the password with the stored authentication token; otherwise it creates the
 * password through a profile edit. In login mode, the stored login name and the typed password are
 * sent, and after success the local profile is refreshed before the login completes.
 */
package olx.com.delorean.domain.authentication.phone.presenter;

import java.io.IOException;

import olx.com.delorean.domain.authentication.PasswordManager;
import olx.com.delorean.domain.authentication.entity.AuthenticationUserData;
import olx.com.delorean.domain.authentication.entity.LoginResponse;
import olx.com.delorean.domain.authentication.entity.LoginUser;
import olx.com.delorean.domain.authentication.phone.contract.PhonePasswordContract;
import olx.com.delorean.domain.authentication.phone.interactor.ChangePasswordUseCase;
import olx.com.delorean.domain.authentication.phone.interactor.LoginPhoneWithPasswordUseCase;
import olx.com.delorean.domain.authentication.phone.interactor.PinCreationUseCase;
import olx.com.delorean.domain.entity.ad.PhotoSize;
import olx.com.delorean.domain.entity.exception.PanameraApiException;
import olx.com.delorean.domain.entity.user.EditUserRequest;
import olx.com.delorean.domain.entity.user.Token;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.domain.interactor.EditProfileUseCase;
import olx.com.delorean.domain.interactor.UpdateLocalProfileUseCase;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;

public class PhonePasswordPresenter extends BasePresenter<PhonePasswordContract.View>
        implements PasswordManager.PasswordErrorListener, PhonePasswordContract.Actions {

    private UserSessionRepository userSessionRepository;

    private final UpdateLocalProfileUseCase updateLocalProfileUseCase;
    private final LoginPhoneWithPasswordUseCase loginPhoneWithPasswordUseCase;
    private final PinCreationUseCase pinCreationUseCase;
    private final PasswordManager passwordManager;
    private final EditProfileUseCase editProfileUseCase;
    private final ChangePasswordUseCase changePasswordUseCase;
    private final TrackingService trackingService;

    public PhonePasswordPresenter(final UserSessionRepository userSessionRepository,
                                  final UpdateLocalProfileUseCase updateLocalProfileUseCase,
                                  final LoginPhoneWithPasswordUseCase loginPhoneWithPasswordUseCase,
                                  final PinCreationUseCase pinCreationUseCase,
                                  final PasswordManager passwordManager,
                                  final EditProfileUseCase editProfileUseCase,
                                  final ChangePasswordUseCase changePasswordUseCase,
                                  final TrackingService trackingService) {
        this.userSessionRepository = userSessionRepository;
        this.updateLocalProfileUseCase = updateLocalProfileUseCase;
        this.loginPhoneWithPasswordUseCase = loginPhoneWithPasswordUseCase;
        this.pinCreationUseCase = pinCreationUseCase;
        this.passwordManager = passwordManager;
        this.editProfileUseCase = editProfileUseCase;
        this.changePasswordUseCase = changePasswordUseCase;
        this.trackingService = trackingService;
    }

    /**
     * getAuthenticationType must not be null here, because equals is called on it.
     */
    @Override
    public void start() {
        view.setUpView();
        if (isRecoveryFlow(view.getAuthenticationType())) {
            view.trackRecoveryPasswordShow();
        }
    }

    /**
     * The listener is set before validate, so the validation result comes back to
     * differentPasswordError, minLengthError or success. In login mode the password is sent as
     * typed, with no length or match check.
     */
    @Override
    public void performAction(String password, String confirmPassword) {
        if (view.needCreatePassword()) {
            passwordManager.setPasswordErrorListener(this);
            passwordManager.validate(password, confirmPassword);
        } else {
            performLogin(password);
        }
    }

    /**
     * The login name was saved by the phone step. Reactivation is tracked and announced before the
     * shared success path runs.
     */
    private void performLogin(String password) {
        view.showDialog();
        loginPhoneWithPasswordUseCase.execute(new UseCaseObserver<LoginResponse>() {
            @Override
            public void onNext(LoginResponse response) {
                if (response.isReactivated()) {
                    trackingService.reactivateAccount();
                    view.showReactivateMessage();
                }
                loginWithPhoneSuccess(response);
            }

            @Override
            public void onPanameraApiException(PanameraApiException e) {
                // All three error paths go through loginWithEmailError, which also clears the API
                // token.
                loginWithEmailError(e.getDetail());
            }

            @Override
            public void onNetworkException(IOException e) {
                loginWithEmailError(view.getNetworkErrorMessage());
            }

            @Override
            public void onUnknownException(Throwable e) {
                loginWithEmailError(view.getGenericErrorMessage());
            }
        }, LoginPhoneWithPasswordUseCase.Params.with(userSessionRepository.getLoginUserName(), password));
    }

    /**
     * For example, password "a" with an empty confirmation enables the button on the enter screen
     * but disables it on the create screen, where both fields are required.
     */
    @Override
    public void validateEmptyFields(String password, String confirmPassword) {
        if (!hasErrors(password, confirmPassword)) {
            view.showEnableLoginButton();
        } else {
            view.showDisableLoginButton();
        }
    }

    /**
     * The new password is sent as both fields of EditUserRequest for the logged-in user's id. On
     * success the returned user replaces the session user and the whole flow finishes.
     */
    private void createPassword(String password) {
        view.showDialog();
        editProfileUseCase.execute(new UseCaseObserver<User>() {
            @Override
            public void onNext(User user) {
                userSessionRepository.setUser(user);
                view.closeDialog();
                view.finishAuthenticationFlow();
            }

            @Override
            public void onPanameraApiException(PanameraApiException e) {
                view.showGenericError(e.getDetail());
                view.closeDialog();
            }

            @Override
            public void onNetworkException(IOException e) {
                // Shows the exception's own message rather than the view's network message.
                view.showGenericError(e.getMessage());
                view.closeDialog();
            }

            @Override
            public void onUnknownException(Throwable e) {
                view.showGenericError(view.getGenericErrorMessage());
                view.closeDialog();
            }
        }, new EditProfileUseCase.Params(userSessionRepository.getUserIdLogged(), new EditUserRequest(password, password)));

    }

    /**
     * newAccount is read before the asynchronous refresh. onNext and onError both call
     * finishLogin, so a failed local profile update does not block the login.
     */
    private void loginWithPhoneSuccess(LoginResponse loginResponse) {
        final boolean newAccount = loginResponse.isNewAccount();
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
        view.closeDialog();
        view.trackLoginComplete(newAccount);
        // The credentials are saved under the login name from the session, not from a view field.
        view.saveSmartLockCredentials(userSessionRepository.getLoginUserName());
        view.onLoginSuccess();
    }

    /**
     * The token is cleared so that a failed login leaves no API token in the session.
     */
    private void loginWithEmailError(String message) {
        userSessionRepository.setApiToken((Token) null);
        view.showGenericError(message);
        view.trackLoginErrors(message);
        view.closeDialog();
    }

    /**
     * Returns null when no login user is stored, for example when the phone lookup returned 404
     * and no user was saved.
     */
    private String getUserImage() {
        String image = null;
        LoginUser loginUser = userSessionRepository.getLoginUser();
        if (loginUser != null) {
            image = loginUser.getFirstImageURL(PhotoSize.SMALL);
        }
        return image;
    }

    /**
     * The username shown on either screen is the login name saved by the phone step.
     */
    @Override
    public void setProperScreen() {
        String username = userSessionRepository.getLoginUserName();
        if (view.needCreatePassword()) {
            view.setUpCreatePasswordScreen(username);
        } else {
            view.setUpEnterPasswordScreen(username, getUserImage());
        }
    }

    /**
     * Requests a new PIN for the stored login name. On success the authentication data is stored
     * and verification opens; on failure the dialog closes and the error is shown.
     */
    @Override
    public void recoveryPassword() {
        view.showDialog();
        view.trackRecoveryPassword();
        pinCreationUseCase.execute(new UseCaseObserver<AuthenticationUserData>() {
            @Override
            public void onNext(AuthenticationUserData authenticationUserData) {
                recoveryPassWordSuccess(authenticationUserData);
            }

            @Override
            public void onPanameraApiException(PanameraApiException e) {
                recoveryPassWordError(e.getDetail());
            }

            @Override
            public void onNetworkException(IOException e) {
                recoveryPassWordError(e.getMessage());
            }

            @Override
            public void onUnknownException(Throwable e) {
                recoveryPassWordError(view.getGenericErrorMessage());
            }
        }, PinCreationUseCase.Params.with("phone", userSessionRepository.getLoginUserName()));
    }

    /**
     * On the create screen, going back ends the whole flow, and false tells the caller not to run
     * its own back handling.
     */
    @Override
    public boolean canGoBack() {
        if (view.needCreatePassword()) {
            view.finishAuthenticationFlow();
            return false;
        }
        return true;
    }

    private void recoveryPassWordSuccess(AuthenticationUserData data) {
        userSessionRepository.setAuthenticationData(data);
        view.closeDialog();
        view.openVerificationFlow(true);
    }

    private void recoveryPassWordError(String error) {
        view.closeDialog();
        view.showGenericError(error);
    }

    private boolean isEmpty(String string) {
        return string == null || string.isEmpty();
    }

    /**
     * The match is exact and case-sensitive.
     */
    private boolean isRecoveryFlow(String authenticationType) {
        return authenticationType.equals("recovery_pass");
    }

    /**
     * The first password is always required; the second is required only when creating.
     */
    private boolean hasErrors(String pwd, String secondPwd) {
        boolean hasErrors = isEmpty(pwd);
        if (view.needCreatePassword() && isEmpty(secondPwd)) {
            hasErrors = true;
        }
        return hasErrors;
    }

    /**
     * editProfileUseCase is left out here; onDestroy disposes it.
     */
    @Override
    public void stop() {
        loginPhoneWithPasswordUseCase.dispose();
        pinCreationUseCase.dispose();
        changePasswordUseCase.dispose();
        updateLocalProfileUseCase.dispose();
    }

    @Override
    public void onDestroy() {
        // The password creation outlives a pause; it is cancelled only when the screen goes away.
        editProfileUseCase.dispose();
        super.onDestroy();
    }

    /**
     * Called by PasswordManager when the two entries differ; the error goes under the confirmation
     * field.
     */
    @Override
    public void differentPasswordError(String error) {
        view.showConfirmPasswordError(error);
    }

    /**
     * Called by PasswordManager for a password that is too short; the error goes under the first
     * field.
     */
    @Override
    public void minLengthError(String error) {
        view.showPasswordError(error);
    }

    /**
     * Reached only from performAction in create mode, after the password passed validation.
     */
    @Override
    public void success(String password) {
        if (isRecoveryFlow(view.getAuthenticationType())) {
            changePassword(password);
        } else {
            view.saveSmartLockCredentials(userSessionRepository.getLoginUserName());
            view.trackSmsCreatePassword();
            createPassword(password);
        }
    }

    /**
     * Needs authentication data already in the session, as stored by a PIN request, since its
     * token is read here. The password is sent as both the new value and its confirmation.
     */
    private void changePassword(String password) {
        view.showDialog();
        changePasswordUseCase.execute(new UseCaseObserver<Boolean>() {
            @Override
            public void onNext(Boolean success) {
                view.closeDialog();
                view.finishAuthenticationFlow();
            }

            @Override
            public void onPanameraApiException(PanameraApiException e) {
                newPasswordError(e.getDetail());
            }

            @Override
            public void onNetworkException(IOException e) {
                newPasswordError(view.getNetworkErrorMessage());
            }

            @Override
            public void onUnknownException(Throwable e) {
                newPasswordError(view.getGenericErrorMessage());
            }
        }, ChangePasswordUseCase.Params.with(userSessionRepository.getAuthenticationData().getToken(), "challenger", password, password));
    }

    /**
     * Closes the dialog first, then shows the error, keeping the screen on the create form.
     */
    private void newPasswordError(String error) {
        view.closeDialog();
        view.showGenericError(error);
    }
}
