/*
 * Base presenter for two-factor PIN screens, keeping its state in the shared auth context. start
 * switches the context to the pin grant and fills the view from it, and PIN edits store the code
 * and toggle the button. A resend switches to the retry grant, sets the token aside in
 * currentLegionToken and runs ResendCodeUseCase. Its observer restores the pin grant and either
 * adopts the returned token or puts the saved one back. A successful login opens password
 * creation.
 */
package olx.com.delorean.domain.auth.twofactor;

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
import olx.com.delorean.domain.interactor.auth.ResendCodeUseCase;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.service.UserService;
import olx.com.delorean.domain.utils.TextUtils;

public abstract class BaseTwoFactorAuthPresenter<T extends BaseTwoFactorAuthContract.View>
    extends BaseAuthPresenter<T> implements
    BaseTwoFactorAuthContract.Actions {

  private final ResendCodeUseCase resendCodeUseCase;

  /**
   * Token held before the latest resend, so that resendCodeError can put it back; it is
   * overwritten on each resendCode call.
   */
  private String currentLegionToken;

  public BaseTwoFactorAuthPresenter(LoginUseCase loginUseCase,
      UpdateLocalProfileUseCase updateLocalProfileUseCase, UserService userService,
      AuthContext authContext, TrackingService trackingService,
      LoginResourcesRepository loginResourcesRepository, Gson converter,
      ResendCodeUseCase resendCodeUseCase) {
    super(loginUseCase, updateLocalProfileUseCase, userService, authContext, trackingService,
        loginResourcesRepository, converter);
    this.resendCodeUseCase = resendCodeUseCase;
  }

  @Override
  public void start() {
    // Dropping any password and choosing the pin grant makes the context describe a PIN login from
    // the moment this screen starts.
    authContext.setPassword(null);
    authContext.setGrantType("pin");
    boolean isNewAccount = authContext.isNewAccount();
    view.setButtonText(loginResourcesRepository.getTwoFactorAuthButtonText(isNewAccount));
    view.setTitleAndSubtitle(loginResourcesRepository.getTwoFactorAuthTitle(isNewAccount),
        authContext.getDescriptor());
    view.setUserImage(authContext.getUserImage());
    // The image is always set first, and new accounts then have it hidden, so the view receives
    // both calls.
    if (isNewAccount) {
      view.hideUserImage();
    }
    view.setUpView();
  }

  @Override public void stop() {
    // Disposed here because the resend use case belongs to this class and not to the base
    // presenter.
    resendCodeUseCase.dispose();
    super.stop();
  }

  @Override
  public void pinCodeChanged(String pinCode) {
    // For an empty PIN only the button is disabled; a code stored earlier stays in the context.
    if (!TextUtils.isEmpty(pinCode)) {
      authContext.setCode(pinCode);
      view.showEnableButton();
    } else {
      view.showDisableButton();
    }
  }

  @Override
  public void resendCode(String resendMethod, int count) {
    currentLegionToken = authContext.getLegionToken();
    authContext.setGrantType("retry");
    authContext.setLegionToken(null);
    trackingService.loginResendCode(authContext.getLoginMethod(), resendMethod, String.valueOf(count));
    // The params are read back from the context after the reset above, so the request carries the
    // retry grant and the token value that was just set.
    resendCodeUseCase.execute(getResendCodeObserver(),
        ResendCodeUseCase.Params.with(authContext.getGrantType(), authContext.getEmail(),
            authContext.getPhone(), authContext.getLegionToken(), resendMethod));
  }

  @Override
  public void loginSucceeded() {
    view.openCreatePassword();
  }

  @Override
  public void loginFailed(String errorMessage) {
  }

  private UseCaseObserver<UserStatus> getResendCodeObserver() {
    return new UseCaseObserver<UserStatus>() {
      @Override
      public void onNext(UserStatus userStatus) {
        // On success the grant returns to pin and the token from the response replaces the one set
        // aside, so the next PIN login uses the new token.
        authContext.setGrantType("pin");
        authContext.setLegionToken(userStatus.getToken());
        view.showSnackBarText(loginResourcesRepository.getResendCodeMessage());
      }

      @Override
      public void onUnknownApiException(UnknownApiException e) {
        try {
          Gson gson = converter;
          String rawBody = e.getRawBody();
          // The raw error body is parsed as a LegionApiException to get its error type; if parsing
          // throws or yields no object, the catch below reports the generic message with the
          // EMPTY_BODY type.
          LegionExceptionType exceptionType = (!(gson instanceof Gson)
              ? gson.fromJson(rawBody, LegionApiException.class)
              : GsonInstrumentation.fromJson(gson, rawBody, LegionApiException.class)).getErrorType();
          resendCodeError(loginResourcesRepository.getErrorMessage(exceptionType), exceptionType.getValue(),
              LoginErrorType.BACKEND_ERROR.getValue());
        } catch (Exception exception) {
          resendCodeError(loginResourcesRepository.getGenericErrorMessage(),
              LegionExceptionType.EMPTY_BODY.getValue(), LoginErrorType.BACKEND_ERROR.getValue());
        }
      }

      @Override
      public void onNetworkException(IOException e) {
        // Network failures are tracked with the exception's message as the error type.
        resendCodeError(loginResourcesRepository.getNetworkErrorMessage(),
            e.getMessage(), LoginErrorType.NETWORK_ERROR.getValue());
      }

      @Override
      public void onUnknownException(Throwable e) {
        resendCodeError(loginResourcesRepository.getGenericErrorMessage(), e.getMessage(),
            LoginErrorType.UNKNOWN_ERROR.getValue());
      }
    };
  }

  // Restores the token that was active before the resend attempt.
  private void resendCodeError(String errorMessage, String errorType, String errorOrigin) {
    authContext.setGrantType("pin");
    trackingService.legionLoginErrors(
        authContext.getLoginMethod(),
        errorType,
        errorOrigin,
        LoginTrackingOrigin.RESEND_CODE.getValue()
    );
    view.showSnackBarText(errorMessage);
    // Restored last, after the grant is reset to pin, so every error path ends with the pin grant
    // and the token held before resendCode.
    authContext.setLegionToken(currentLegionToken);
  }
}
