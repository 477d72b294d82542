/*
 * Runs the Facebook sign-in step. start sets up and opens Facebook on the view. A success callback
 * stores the returned token as a "facebook" grant on the shared AuthContext and then calls the
 * inherited performLogin. Cancel and error are tracked with the login method already held in
 * AuthContext: a cancel goes back, and an error closes the screen with a cancel result. If the
 * login fails, the Facebook session is logged out and AuthContext is cleared before the screen
 * closes.
 */
package olx.com.delorean.domain.auth.social.facebook;

import com.google.gson.Gson;

import olx.com.delorean.domain.auth.AuthContext;
import olx.com.delorean.domain.auth.BaseAuthPresenter;
import olx.com.delorean.domain.auth.entity.LoginTrackingOrigin;
import olx.com.delorean.domain.authentication.entity.LoginErrorType;
import olx.com.delorean.domain.authentication.facebook.repository.SocialRepository;
import olx.com.delorean.domain.authentication.repository.LoginResourcesRepository;
import olx.com.delorean.domain.interactor.UpdateLocalProfileUseCase;
import olx.com.delorean.domain.interactor.auth.LoginUseCase;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.service.UserService;

public class FacebookAuthPresenter extends BaseAuthPresenter<FacebookAuthContract.View>
        implements FacebookAuthContract.Actions{
    private final SocialRepository socialRepository;

    public FacebookAuthPresenter(LoginUseCase loginUseCase,
                                 UpdateLocalProfileUseCase updateLocalProfileUseCase,
                                 UserService userService,
                                 AuthContext authContext, TrackingService trackingService, LoginResourcesRepository loginResourcesRepository, SocialRepository socialRepository, Gson converter) {
        super(loginUseCase, updateLocalProfileUseCase, userService, authContext, trackingService, loginResourcesRepository,converter);
        this.socialRepository = socialRepository;
    }

    @Override
    public void start() {
        // Facebook is set up before it is opened, and both happen as soon as the presenter starts.
        view.initializeFacebook();
        view.openFacebook();
    }

    @Override
    public void onFacebookSuccess(String facebookToken) {
        // The login method is not set here. It is read from whatever the earlier step stored, for
        // example "facebook" from the smart-lock path.
        authContext.setGrantType("facebook");
        authContext.setSocialToken(facebookToken);
        performLogin();
    }

    @Override
    public void onFacebookCancel() {
        trackingService.socialLoginCancel(authContext.getLoginMethod());
        // A cancel returns to the previous screen without setting a result, whereas an error
        // closes the screen with a cancel result that carries the message.
        view.goBack();
    }

    @Override
    public void onFacebookError(String facebookError) {
        trackingService.legionLoginErrors(authContext.getLoginMethod(), facebookError, LoginErrorType.FACEBOOK_ERROR.getValue(), LoginTrackingOrigin.FACEBOOK_SCREEN.getValue());
        view.closeActivityAndSetResultCancel(facebookError);
    }

    @Override
    public void loginSucceeded() {
        view.closeActivityAndSetResultOk();
    }

    @Override
    public void loginFailed(String errorMessage) {
        // Ends the Facebook session and clears AuthContext, undoing both parts set up on the
        // success path before reporting the failure.
        socialRepository.logOutFacebook();
        authContext.clear();
        view.closeActivityAndSetResultCancel(errorMessage);
    }
}
