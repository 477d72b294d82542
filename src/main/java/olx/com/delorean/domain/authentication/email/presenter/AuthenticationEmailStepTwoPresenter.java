/*
 * Drives the second step of email sign-in: it shows a create-password screen or an enter-password
 * screen depending on whether the session repository holds a login user, checks the entered
 * fields, and runs the login, PIN-creation, password-recovery and profile-update use cases,
 * passing each outcome to the view. A login rejected with status 403 stores the entered value and
 * requests a PIN; when that succeeds, the authentication data is saved and the verification flow
 * opens. The login user name read from the session repository feeds every request and is cleared
 * after a successful login.
 */
package olx.com.delorean.domain.authentication.email.presenter;

import java.io.IOException;

import olx.com.delorean.domain.authentication.PasswordManager;
import olx.com.delorean.domain.authentication.email.contract.AuthenticationEmailStepTwoContract;
import olx.com.delorean.domain.authentication.email.interactor.LoginEmailUseCase;
import olx.com.delorean.domain.authentication.entity.AuthenticationUserData;
import olx.com.delorean.domain.authentication.entity.LoginResponse;
import olx.com.delorean.domain.authentication.entity.LoginUser;
import olx.com.delorean.domain.authentication.phone.interactor.PinCreationUseCase;
import olx.com.delorean.domain.entity.ad.PhotoSize;
import olx.com.delorean.domain.entity.exception.PanameraApiException;
import olx.com.delorean.domain.entity.user.Token;
import olx.com.delorean.domain.interactor.RecoveryPasswordUseCase;
import olx.com.delorean.domain.interactor.UpdateLocalProfileUseCase;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;

public class AuthenticationEmailStepTwoPresenter extends
    BasePresenter<AuthenticationEmailStepTwoContract.View>
    implements PasswordManager.PasswordErrorListener, AuthenticationEmailStepTwoContract.Actions {

  private final UpdateLocalProfileUseCase updateLocalProfileUseCase;
  private final LoginEmailUseCase loginEmailUseCase;
  private final PinCreationUseCase pinCreationUseCase;
  private final RecoveryPasswordUseCase recoveryPasswordUseCase;
  private final PasswordManager passwordManager;
  private final TrackingService trackingService;
  private UserSessionRepository userSessionRepository;

  public AuthenticationEmailStepTwoPresenter(UserSessionRepository userSessionRepository,
      UpdateLocalProfileUseCase updateLocalProfileUseCase, LoginEmailUseCase loginEmailUseCase,
      PinCreationUseCase pinCreationUseCase, RecoveryPasswordUseCase recoveryPasswordUseCase,
      PasswordManager passwordManager, TrackingService trackingService) {
    this.userSessionRepository = userSessionRepository;
    this.updateLocalProfileUseCase = updateLocalProfileUseCase;
    this.loginEmailUseCase = loginEmailUseCase;
    this.pinCreationUseCase = pinCreationUseCase;
    this.recoveryPasswordUseCase = recoveryPasswordUseCase;
    this.passwordManager = passwordManager;
    this.trackingService = trackingService;
  }

  @Override public void start() {
    this.view.setUpView();
  }

  /**
   * Chooses the path from session state. With no stored login user, both entries go to the
   * password manager, with this presenter registered as its listener first. Otherwise login starts
   * at once with the first argument.
   */
  @Override public void performAction(String userEmail, String password) {
    if (isNewAccount(userSessionRepository.getLoginUser())) {
      passwordManager.setPasswordErrorListener(this);
      passwordManager.validate(userEmail, password);
    } else {
      performLogin(userEmail);
    }
  }

  /**
   * Shows a progress dialog and logs in with the stored login user name plus the given value.
   * Every outcome closes the dialog: through finishLogin, loginWithEmailError or the PIN
   * callbacks.
   */
  private void performLogin(final String password) {
    view.showDialog();
    loginEmailUseCase.execute(new UseCaseObserver<LoginResponse>() {
      @Override public void onNext(LoginResponse loginResponse) {
        // Reactivation is tracked and shown in addition to the normal success handling, not
        // instead of it.
        if (loginResponse.isReactivated()) {
          trackingService.reactivateAccount();
          view.showReactivateMessage();
        }
        loginWithEmailSuccess(loginResponse);
      }

      @Override public void onPanameraApiException(PanameraApiException exception) {
        // A 403 leads to email verification: the entered value is kept in the session and a PIN of
        // type "email" is requested for the login user name. Any other API status is shown as a
        // login error.
        if (needValidateEmail(exception)) {
          userSessionRepository.saveUserEmailPass(password);
          pinCreationUseCase.execute(new UseCaseObserver<AuthenticationUserData>() {
            @Override public void onNext(AuthenticationUserData authenticationUserData) {
              createAuthenticationPinSuccess(authenticationUserData);
            }

            @Override public void onPanameraApiException(PanameraApiException exception) {
              createAuthenticationPinError(exception.getDetail());
            }

            @Override public void onNetworkException(IOException exception) {
              createAuthenticationPinError(view.getNetworkErrorMessage());
            }

            @Override public void onUnknownException(Throwable exception) {
              createAuthenticationPinError(view.getGenericErrorMessage());
            }
          }, PinCreationUseCase.Params.with("email",
              userSessionRepository.getLoginUserName()));
        } else {
          loginWithEmailError(exception.getDetail());
        }
      }

      @Override public void onNetworkException(IOException exception) {
        loginWithEmailError(view.getNetworkErrorMessage());
      }

      @Override public void onUnknownException(Throwable exception) {
        loginWithEmailError(view.getGenericErrorMessage());
      }
    }, LoginEmailUseCase.Params.with(userSessionRepository.getLoginUserName(), password));
  }

  /**
   * Only status 403 counts here; for example, a 401 or a 500 goes to loginWithEmailError instead.
   */
  private boolean needValidateEmail(PanameraApiException exception) {
    return exception.getStatus() == 403;
  }

  /**
   * Enables the login button only when hasErrors finds no empty required field.
   */
  @Override public void validateEmptyFields(String password, String confirmPassword) {
    if (!hasErrors(password, confirmPassword)) {
      view.showEnableLoginButton();
    } else {
      view.showDisableLoginButton();
    }
  }

  /**
   * The email is read before the stored login user name is set to null, so finishLogin can still
   * pass it to saveSmartLockCredentials. The local profile is then refreshed with null params.
   */
  private void loginWithEmailSuccess(LoginResponse loginResponse) {
    final boolean newAccount = loginResponse.isNewAccount();
    final String userEmail = userSessionRepository.getLoginUserName();
    userSessionRepository.setLoginUserName(null);
    updateLocalProfileUseCase.execute(new UseCaseObserver<Boolean>() {
      @Override
      public void onNext(Boolean aBoolean) {
        finishLogin(newAccount, userEmail);
      }

      // A failed profile refresh finishes the login with the same values as a successful one, so a
      // refresh error does not change the login outcome.
      @Override
      public void onError(Throwable e) {
        finishLogin(newAccount, userEmail);
      }
    }, null);
  }

  private void finishLogin(boolean newAccount, String userEmail) {
    view.closeDialog();
    view.trackLoginComplete(newAccount);
    view.onLoginSuccess();
    view.saveSmartLockCredentials(userEmail);
  }

  private void loginWithEmailError(String errorMessage) {
    // Sets the stored API token to null before the error is shown and tracked, so a failed attempt
    // leaves no token in the session.
    userSessionRepository.setApiToken((Token) null);
    view.showGenericError(errorMessage);
    view.trackLoginErrors(errorMessage);
    view.closeDialog();
  }

  /**
   * Saves the PIN-creation result to the session before the verification flow opens.
   */
  private void createAuthenticationPinSuccess(AuthenticationUserData authenticationUserData) {
    view.closeDialog();
    userSessionRepository.setAuthenticationData(authenticationUserData);
    view.openVerificationFlow();
  }

  private void createAuthenticationPinError(String errorMessage) {
    view.closeDialog();
    view.showGenericError(errorMessage);
    view.trackLoginErrors(errorMessage);
  }

  /**
   * Uses the same rule as performAction: no stored login user means the create-password screen.
   * Otherwise the enter-password screen gets the email and, when a user is present, its small
   * photo URL.
   */
  @Override public void setProperScreen() {
    String userEmail = userSessionRepository.getLoginUserName();
    if (isNewAccount(userSessionRepository.getLoginUser())) {
      view.setUpCreatePasswordScreen(userEmail);
    } else {
      LoginUser loginUser = userSessionRepository.getLoginUser();
      String userPhoto = loginUser != null ? loginUser.getFirstImageURL(PhotoSize.SMALL) : null;
      view.setUpEnterPasswordScreen(userEmail, userPhoto);
    }
  }

  /**
   * Sends a recovery request for the stored login user name. On success a snackbar names that
   * address; each error path closes the dialog and shows the message.
   */
  @Override public void recoveryPassword() {
    view.showDialog();
    view.trackRecoveryPassword();
    recoveryPasswordUseCase.execute(new UseCaseObserver<Boolean>() {
      @Override public void onNext(Boolean aBoolean) {
        recoveryPassWordSuccess();
      }

      @Override public void onPanameraApiException(PanameraApiException exception) {
        recoveryPassWordError(exception.getDetail());
      }

      @Override public void onNetworkException(IOException exception) {
        recoveryPassWordError(view.getNetworkErrorMessage());
      }

      @Override public void onUnknownException(Throwable exception) {
        recoveryPassWordError(view.getGenericErrorMessage());
      }
    }, RecoveryPasswordUseCase.Params.with(userSessionRepository.getLoginUserName()));
  }

  private void recoveryPassWordSuccess() {
    view.closeDialog();
    view.showRecoveryPasswordSnackbar(userSessionRepository.getLoginUserName());
  }

  private void recoveryPassWordError(String errorMessage) {
    view.closeDialog();
    view.showGenericError(errorMessage);
  }

  private boolean isEmpty(String text) {
    return text == null || text.isEmpty();
  }

  /**
   * The password is always required, and the confirmation only for a new account. Example: with a
   * stored login user, ("secret", "") passes; with none, the same input is an error.
   */
  private boolean hasErrors(String password, String confirmPassword) {
    boolean error = isEmpty(password);
    if (isNewAccount(userSessionRepository.getLoginUser()) && isEmpty(confirmPassword)) {
      error = true;
    }
    return error;
  }

  /**
   * Disposes all four use cases this presenter starts.
   */
  @Override public void stop() {
    loginEmailUseCase.dispose();
    pinCreationUseCase.dispose();
    recoveryPasswordUseCase.dispose();
    updateLocalProfileUseCase.dispose();
  }

  /**
   * Password manager callbacks: a mismatch is shown on the confirm field, a length error on the
   * password field.
   */
  @Override public void differentPasswordError(String message) {
    view.showConfirmPasswordError(message);
  }

  @Override public void minLengthError(String message) {
    view.showPasswordError(message);
  }

  /**
   * Validation passed for a new account, so password creation is tracked and login runs with the
   * validated password.
   */
  @Override public void success(String password) {
    view.trackLoginEmailCreatePassword();
    performLogin(password);
  }

  /**
   * Throughout this class, a new account is marked only by the absence of a login user in the
   * session.
   */
  private boolean isNewAccount(LoginUser loginUser) {
    return loginUser == null;
  }
}
