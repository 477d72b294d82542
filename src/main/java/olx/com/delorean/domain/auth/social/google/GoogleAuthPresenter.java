/*
 * Drives a Google sign-in: start asks the view to sign in, and the view reports back through
 * onGoogleSuccess or onGoogleError. On success the token is stored in the shared auth context with
 * the gplus grant, and then the inherited performLogin runs. The login outcome is handled in
 * loginSucceeded, which closes the screen with an OK result, or in loginFailed, which clears the
 * context, signs out and closes the screen cancelled.
 */
package olx.com.delorean.domain.auth.social.google;

import com.google.gson.Gson;

import olx.com.delorean.domain.auth.AuthContext;
import olx.com.delorean.domain.auth.BaseAuthPresenter;
import olx.com.delorean.domain.auth.entity.LoginTrackingOrigin;
import olx.com.delorean.domain.authentication.entity.LoginErrorType;
import olx.com.delorean.domain.authentication.repository.LoginResourcesRepository;
import olx.com.delorean.domain.interactor.UpdateLocalProfileUseCase;
import olx.com.delorean.domain.interactor.auth.LoginUseCase;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.service.UserService;

public class GoogleAuthPresenter extends BaseAuthPresenter<GoogleAuthContract.View>
    implements GoogleAuthContract.Actions {

  public GoogleAuthPresenter(LoginUseCase loginUseCase,
                             UpdateLocalProfileUseCase updateLocalProfileUseCase,
                             UserService userService, AuthContext authContext,
                             TrackingService trackingService,
                             LoginResourcesRepository loginResourcesRepository, Gson converter) {
    super(loginUseCase, updateLocalProfileUseCase, userService, authContext, trackingService,
        loginResourcesRepository, converter);
  }

  @Override public void start() {
    view.signIn();
  }

  @Override public void onGoogleSuccess(String socialToken) {
    authContext.setGrantType("gplus");
    authContext.setSocialToken(socialToken);
    performLogin();
  }

  @Override public void onGoogleError(String errorMessage) {
    trackingService.legionLoginErrors(
        authContext.getLoginMethod(),
        errorMessage,
        LoginErrorType.GOOGLE_ERROR.getValue(),
        LoginTrackingOrigin.GOOGLE_SCREEN.getValue()
    );
    // A failure on Google's side is only tracked here, and null is passed so the screen closes
    // cancelled without an error message.
    view.closeActivityAndSetResultCancel(null);
  }

  @Override public void loginSucceeded() {
    view.closeActivityAndSetResultOk();
  }

  @Override public void loginFailed(String errorMessage) {
    // Clearing the context drops the stored grant type and social token before the Google session
    // is signed out and the error message is handed back to the view.
    authContext.clear();
    view.signOut();
    view.closeActivityAndSetResultCancel(errorMessage);
  }
}
