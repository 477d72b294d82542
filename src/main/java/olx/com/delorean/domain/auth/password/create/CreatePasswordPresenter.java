/*
 * Runs the create-password step. start registers this presenter as PasswordManager's error
 * listener, and field edits toggle the submit button. Submitting hands both passwords to
 * PasswordManager, whose callbacks either show a field error or, on success, send the password to
 * ChangePasswordUseCase with the challenger token from AuthContext. The use case result either
 * ends the flow or reports a tracked error.
 */
package olx.com.delorean.domain.auth.password.create;

import java.io.IOException;

import olx.com.delorean.domain.auth.AuthContext;
import olx.com.delorean.domain.authentication.PasswordManager;
import olx.com.delorean.domain.authentication.entity.LoginErrorType;
import olx.com.delorean.domain.authentication.phone.interactor.ChangePasswordUseCase;
import olx.com.delorean.domain.authentication.repository.LoginResourcesRepository;
import olx.com.delorean.domain.entity.exception.PanameraApiException;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.utils.TextUtils;

public class CreatePasswordPresenter
    extends BasePresenter<CreatePasswordContract.View>
    implements CreatePasswordContract.Actions, PasswordManager.PasswordErrorListener {

  /**
   * Sent as the source value in every change-password request.
   */
  private static final String PASSWORD_SOURCE = "challenger";
  private final AuthContext authContext;
  private final TrackingService trackingService;
  private final LoginResourcesRepository loginResourcesRepository;
  private final PasswordManager passwordManager;
  private final ChangePasswordUseCase changePasswordUseCase;

  public CreatePasswordPresenter(AuthContext authContext,
      TrackingService trackingService,
      LoginResourcesRepository loginResourcesRepository, PasswordManager passwordManager,
      ChangePasswordUseCase changePasswordUseCase) {
    this.authContext = authContext;
    this.trackingService = trackingService;
    this.loginResourcesRepository = loginResourcesRepository;
    this.passwordManager = passwordManager;
    this.changePasswordUseCase = changePasswordUseCase;
  }

  @Override public void start() {
    trackingService.createPasswordShow(authContext.getLoginMethod());
    view.setUpView();
    view.setSubTitle(authContext.getDescriptor());
    // This presenter registers itself as passwordManager's PasswordErrorListener only here, in
    // start.
    passwordManager.setPasswordErrorListener(this);
  }

  @Override public void fieldChanged(String newPassword, String confirmPassword) {
    // The button is enabled only when both fields are non-empty. No length or match check happens
    // here; that waits for createPassword.
    if (TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(confirmPassword)) {
      view.showDisableButton();
    } else {
      view.showEnableButton();
    }
  }

  @Override public void createPassword(String newPassword, String confirmPassword) {
    // Returns nothing itself; the outcome is expected through the PasswordErrorListener methods
    // below.
    passwordManager.validate(newPassword, confirmPassword);
  }

  /**
   * A mismatch is shown on the confirmation field, while a too-short password is shown on the
   * first field.
   */
  @Override public void differentPasswordError(String message) {
    view.showConfirmPasswordError(message);
  }

  @Override public void minLengthError(String message) {
    view.showPasswordError(message);
  }

  @Override public void success(String password) {
    view.showLoading();
    // The validated password is passed twice, in the two slots after PASSWORD_SOURCE, alongside
    // the challenger token kept in AuthContext.
    changePasswordUseCase.execute(getChangePasswordObserver(),
        ChangePasswordUseCase.Params.with(authContext.getChallengerToken(),
            PASSWORD_SOURCE,
            password, password));
  }

  /**
   * Package-private, and returns a new observer on each call. Every failure path goes through
   * createPasswordError, which hides the loading shown in success.
   */
  UseCaseObserver<Boolean> getChangePasswordObserver() {
    return new UseCaseObserver<Boolean>() {
      // Tracks success, saves the descriptor as Smart Lock credentials and finishes the flow;
      // loading is not hidden on this path.
      @Override public void onNext(Boolean response) {
          trackingService.createPasswordSuccess(authContext.getLoginMethod());
          view.saveSmartLockCredentials(authContext.getDescriptor());
          view.finishAuthenticationFlow();
      }

      @Override public void onPanameraApiException(PanameraApiException e) {
        // Each failure supplies its own tracked message and error type: the API detail here, and
        // the repository's network or generic message below.
        createPasswordError(authContext.getLoginMethod(), e.getDetail(),
            LoginErrorType.BACKEND_ERROR.getValue(), authContext.getLoginOrigin());
      }

      @Override public void onNetworkException(IOException e) {
        createPasswordError(authContext.getLoginMethod(),
            loginResourcesRepository.getNetworkErrorMessage(),
            LoginErrorType.NETWORK_ERROR.getValue(), authContext.getLoginOrigin());
      }

      @Override public void onUnknownException(Throwable e) {
        createPasswordError(authContext.getLoginMethod(),
            loginResourcesRepository.getGenericErrorMessage(),
            LoginErrorType.UNKNOWN_ERROR.getValue(), authContext.getLoginOrigin());
      }
    };
  }

  private void createPasswordError(String loginMethod, String errorMessage,
      String errorType, String loginOrigin) {
    trackingService.createPasswordError(loginMethod, errorMessage, errorType, loginOrigin);
    view.hideLoading();
    // The user always sees the generic message; the errorMessage argument only reaches tracking.
    view.showSnackBarText(loginResourcesRepository.getGenericErrorMessage());
  }
}
