/*
 * Drives Facebook login. start asks the view to initialize Facebook and perform the action, and
 * the view reports the outcome through onSuccess, onCancel or onError. A success token goes to
 * LoginFacebookUseCase, and its response triggers a local profile update. After that, finishLogin
 * binds Urban Airship, tracks completion, starts chat, saves smart-lock credentials when the login
 * did not come from smart lock, and closes with OK. Backend, network and unknown failures log out
 * of Facebook, track the error and close. stop disposes both use cases.
 */
package olx.com.delorean.domain.authentication.facebook.presenter;

import java.io.IOException;

import olx.com.delorean.domain.authentication.entity.LoginErrorType;
import olx.com.delorean.domain.authentication.entity.LoginResponse;
import olx.com.delorean.domain.authentication.facebook.contract.FacebookContract;
import olx.com.delorean.domain.authentication.facebook.contract.FacebookLoginContract;
import olx.com.delorean.domain.authentication.facebook.interactor.LoginFacebookUseCase;
import olx.com.delorean.domain.authentication.facebook.repository.SocialRepository;
import olx.com.delorean.domain.entity.exception.PanameraApiException;
import olx.com.delorean.domain.interactor.UpdateLocalProfileUseCase;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.TrackingService;

public class FacebookLoginPresenter extends BasePresenter<FacebookLoginContract.View>
    implements FacebookContract.Actions {

  private final SocialRepository socialRepository;
  private final LoginFacebookUseCase loginFacebookUseCase;
  private final UpdateLocalProfileUseCase updateLocalProfileUseCase;
  private final TrackingService trackingService;

  public FacebookLoginPresenter(SocialRepository socialRepository,
      LoginFacebookUseCase loginFacebookUseCase, UpdateLocalProfileUseCase updateLocalProfileUseCase,
      TrackingService trackingService) {
    this.socialRepository = socialRepository;
    this.loginFacebookUseCase = loginFacebookUseCase;
    this.updateLocalProfileUseCase = updateLocalProfileUseCase;
    this.trackingService = trackingService;
  }

  @Override public void start() {
    // Initialization is requested before performAction, in this order on every start.
    view.initializeFacebook();
    view.performAction();
  }

  @Override
  public void onSuccess(String token) {
    login(token);
  }

  private void login(String token) {
    loginFacebookUseCase.execute(new UseCaseObserver<LoginResponse>() {
      @Override public void onNext(LoginResponse response) {
        // A reactivated account is tracked and announced, but the normal success path still
        // continues afterwards.
        if (response.isReactivated()){
          trackingService.reactivateAccount();
          view.showReactivateMessage();
        }
        loginTokenSuccess(response);
      }

      @Override public void onPanameraApiException(PanameraApiException exception) {
        // Backend failures report the API detail text, while network and unknown failures report
        // the exception message, which can be null.
        loginTokenError(exception.getDetail(), LoginErrorType.BACKEND_ERROR.getValue());
      }

      @Override public void onNetworkException(IOException exception) {
        loginTokenError(exception.getMessage(), LoginErrorType.NETWORK_ERROR.getValue());
      }

      @Override public void onUnknownException(Throwable exception) {
        loginTokenError(exception.getMessage(), LoginErrorType.UNKNOWN_ERROR.getValue());
      }
    }, LoginFacebookUseCase.Params.with(token));
  }

  @Override
  public void onError(String errorType) {
    // Uses the three-argument loginErrors overload, with "facebook" first and the SDK error text
    // second. loginTokenError uses the two-argument form instead.
    trackingService.loginErrors("facebook", errorType, LoginErrorType.FACEBOOK_ERROR.getValue());
    view.closeActivity();
  }

  @Override
  public void onCancel() {
    // A cancel is tracked and closes the screen but, unlike backend failures, does not log out of
    // Facebook.
    trackingService.fbLoginCancel();
    view.closeActivity();
  }

  private void loginTokenSuccess(LoginResponse data) {
    // Captured before the update starts, so both callbacks finish with the same flag.
    final boolean newAccount = data.isNewAccount();

    // The profile update's result is ignored: success and error both call finishLogin, so a failed
    // local update never blocks the login. Null is passed as params.
    updateLocalProfileUseCase.execute(new UseCaseObserver<Boolean>() {
      @Override
      public void onNext(Boolean autoTranslationData) {
        finishLogin(newAccount);
      }

      @Override public void onError(Throwable e) {
        finishLogin(newAccount);
      }
    }, null);
  }

  private void loginTokenError(String detail, String provider) {
    // Logging out of Facebook first means a later attempt starts from a signed-out Facebook state.
    socialRepository.logOutFacebook();
    trackingService.loginErrors(detail, provider);
    view.closeActivity();
  }

  private void finishLogin(boolean newAccount) {
    view.bindUrbanAirship();
    // Logins that came from smart lock also pass the view's selectFrom value to tracking.
    if (!view.cameFromSmartLock()) {
      trackingService.loginSignInComplete("facebook", newAccount);
    } else {
      trackingService.loginSignInComplete("facebook", newAccount, view.getSelectFrom());
    }
    view.initializeChat();
    // Credentials are saved only when the login did not come from smart lock.
    if (!view.cameFromSmartLock()){
      view.saveFacebookSmartLockCredentials();
    }
    view.closeActivityAndSetResultOk();
  }

  @Override public void stop() {
    // Both use cases are disposed before super.stop, since either may still have a callback
    // pending.
    loginFacebookUseCase.dispose();
    updateLocalProfileUseCase.dispose();
    super.stop();
  }
}
