/*
 * Recovers an account in three steps: it validates the new password, changes it with the recovery
 * token, then logs in with the stored email and the new password and refreshes the local profile.
 * performAction keeps the token and password in fields and hands validation to PasswordManager,
 * which calls back differentPasswordError, minLengthError or success on this presenter. Only
 * success starts the network chain. A progress dialog opens before the change request and closes
 * when the chain ends in an error or a finished login. A failed login also clears the stored user
 * and API token.
 */
package olx.com.delorean.domain.authentication.recovery_pass;

import java.io.IOException;

import olx.com.delorean.domain.authentication.PasswordManager;
import olx.com.delorean.domain.authentication.email.interactor.LoginEmailUseCase;
import olx.com.delorean.domain.authentication.entity.LoginResponse;
import olx.com.delorean.domain.authentication.phone.interactor.ChangePasswordUseCase;
import olx.com.delorean.domain.entity.exception.PanameraApiException;
import olx.com.delorean.domain.entity.user.Token;
import olx.com.delorean.domain.interactor.UpdateLocalProfileUseCase;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.UserSessionRepository;

public class RecoveryPassPresenter extends BasePresenter<RecoveryPassContract.View>
        implements PasswordManager.PasswordErrorListener, RecoveryPassContract.Actions {


    private final LoginEmailUseCase loginEmailUseCase;
    private final ChangePasswordUseCase changePasswordUseCase;
    private final PasswordManager passwordManager;
    /**
     * Set by performAction and read later by success and newPasswordSuccess, so they hold the
     * values from the latest performAction call.
     */
    private String token;
    private String password;
    private UserSessionRepository userSessionRepository;
    private UpdateLocalProfileUseCase updateLocalProfileUseCase;

    public RecoveryPassPresenter(UserSessionRepository userSessionRepository,
                                 UpdateLocalProfileUseCase updateLocalProfileUseCase,
                                 LoginEmailUseCase loginEmailUseCase,
                                 ChangePasswordUseCase changePasswordUseCase,
                                 PasswordManager passwordManager) {
        this.userSessionRepository = userSessionRepository;
        this.updateLocalProfileUseCase = updateLocalProfileUseCase;
        this.loginEmailUseCase = loginEmailUseCase;
        this.changePasswordUseCase = changePasswordUseCase;
        this.passwordManager = passwordManager;
    }


    @Override
    public void start() {
        getView().setUpView();
    }

    public void performAction(final String token, final String password, final String confirmPassword) {
        this.password = password;
        this.token = token;
        // The listener is registered before validate because validate reports its outcome only
        // through these callbacks.
        passwordManager.setPasswordErrorListener(this);
        passwordManager.validate(password, confirmPassword);

    }

    /**
     * Shows the dialog, then sends the token with the new password in both last slots and null in
     * the second. Each of the three error kinds ends in newPasswordError, with text taken from the
     * exception or from the view.
     */
    private void changePassword(final String token, final String password) {
        view.showDialog();
        changePasswordUseCase.execute(new UseCaseObserver<Boolean>() {

            @Override
            public void onNext(Boolean success) {
                // The Boolean is not checked, so any emitted value counts as success and moves on
                // to login.
                newPasswordSuccess();
            }

            @Override
            public void onPanameraApiException(PanameraApiException panameraApiException) {
                newPasswordError(panameraApiException.getDetail());
            }

            @Override
            public void onNetworkException(IOException e) {
                newPasswordError(view.getNetworkErrorMessage());
            }

            @Override
            public void onUnknownException(Throwable throwable) {
                newPasswordError(view.getGenericErrorMessage());
            }
        }, ChangePasswordUseCase.Params.with(token, null, password, password));

    }

    public void validateEmptyFields(String email, String password) {

        if (!hasErrors(email, password)) {
            view.showEnableLoginButton();
        } else {
            view.showDisableLoginButton();
        }


    }

    /**
     * finishLogin runs on both onNext and onError, so a failed profile refresh still completes the
     * login.
     */
    public void loginWithEmailSuccess() {
        updateLocalProfileUseCase.execute(new UseCaseObserver<Boolean>() {

            @Override
            public void onNext(Boolean success) {
                finishLogin();
            }

            @Override
            public void onError(Throwable e) {
                finishLogin();
            }
        }, null);
    }

    /**
     * Closes the dialog, tracks the login as a non-phone login, then passes the repository's login
     * name to the view for saving.
     */
    private void finishLogin() {
        view.closeDialog();
        view.trackLoginComplete(false);
        view.onLoginSuccess();
        view.saveSmartLockKeys(userSessionRepository.getLoginUserName());
    }

    /**
     * Clears the stored user and API token so that nothing from the failed attempt remains, then
     * shows and tracks the error.
     */
    private void loginWithEmailError(String error) {

        userSessionRepository.setUser(null);
        userSessionRepository.setApiToken((Token) null);
        view.showGenericError(error);
        view.trackLoginErrors(error);
        view.closeDialog();
    }

    /**
     * The email is stored first because both the login params below and saveSmartLockKeys in
     * finishLogin read it back from the repository.
     */
    private void newPasswordSuccess() {
        userSessionRepository.setLoginUserName(view.getEmail());
        loginEmailUseCase.execute(new UseCaseObserver<LoginResponse>() {

            @Override
            public void onNext(LoginResponse loginResponse) {
                loginWithEmailSuccess();
            }

            @Override
            public void onPanameraApiException(PanameraApiException panameraApiException) {
                loginWithEmailError(panameraApiException.getDetail());
            }

            @Override
            public void onNetworkException(IOException networkException) {
                loginWithEmailError(view.getNetworkErrorMessage());
            }

            @Override
            public void onUnknownException(Throwable unknownException) {
                loginWithEmailError(view.getGenericErrorMessage());
            }
        }, LoginEmailUseCase.Params.with(userSessionRepository.getLoginUserName(), password));
    }

    /**
     * A failed change leaves the session untouched; only the dialog closes and the error shows.
     */
    private void newPasswordError(String error) {
        view.closeDialog();
        view.showGenericError(error);
    }

    private boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    @Override
    public void stop() {
        loginEmailUseCase.dispose();
        changePasswordUseCase.dispose();
        updateLocalProfileUseCase.dispose();
    }

    /**
     * Returns true when either value is null or empty; the email check sets the flag and the
     * password check can only turn it on.
     */
    private boolean hasErrors(String email, String password) {

        boolean hasErrors = false;
        hasErrors = isEmpty(email);

        if (isEmpty(password)) {
            hasErrors = true;
        }

        return hasErrors;

    }

    /**
     * A mismatch goes to the confirm field and a too-short password to the password field, and
     * neither starts a request.
     */
    @Override
    public void differentPasswordError(String errorMessage) {
        view.showConfirmPasswordError(errorMessage);
    }

    @Override
    public void minLengthError(String errorMessage) {
        view.showPasswordError(errorMessage);
    }

    /**
     * The change request uses the password handed back by PasswordManager, while the later login
     * uses the field saved in performAction.
     */
    @Override
    public void success(String password) {
        changePassword(token, password);
    }
}
