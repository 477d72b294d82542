/*
 * Runs the first email login step: it prefills the email, keeps the send button in step with the
 * field, and checks whether the email belongs to a known user before opening step two. start sets
 * up the view and fills in the stored login name when it is non-empty. For an email the view
 * accepts, performAction shows a dialog, saves the email as the login name and runs
 * GetUserUseCase. A found user is tracked and stored before step two opens. A 404 stores null and
 * still opens step two, and every other failure shows an error. stop disposes the lookup before
 * the base stop.
 */
package olx.com.delorean.domain.authentication.email.presenter;

import java.io.IOException;
import java.net.HttpURLConnection;

import olx.com.delorean.domain.authentication.AuthenticationConstants;
import olx.com.delorean.domain.authentication.email.contract.AuthenticationEmailStepOneContract;
import olx.com.delorean.domain.authentication.entity.LoginUser;
import olx.com.delorean.domain.entity.exception.PanameraApiException;
import olx.com.delorean.domain.interactor.GetUserUseCase;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;

public class AuthenticationEmailStepOnePresenter extends BasePresenter<AuthenticationEmailStepOneContract.View> implements AuthenticationEmailStepOneContract.Actions {

    /**
     * Shared store for the login name and the looked-up user; this presenter writes both.
     */
    private final UserSessionRepository userSessionRepository;
    private final GetUserUseCase getUserUseCase;
    private final TrackingService trackingService;

    public AuthenticationEmailStepOnePresenter(UserSessionRepository userSessionRepository,
                                               GetUserUseCase getUserUseCase,
                                               TrackingService trackingService) {
        this.userSessionRepository = userSessionRepository;
        this.getUserUseCase = getUserUseCase;
        this.trackingService = trackingService;

    }

    @Override
    public void start() {
        view.setUpView();
        setEmail();
    }

    private void setEmail() {
        String loginUserName = userSessionRepository.getLoginUserName();
        // getLoginUserName must not return null here, since isEmpty is called on it directly. An
        // empty name leaves the field untouched.
        if (!loginUserName.isEmpty()) {
            view.setEmail(loginUserName);
        }
    }

    @Override
    public void setButtonStatus(String email) {
        // A null or empty email disables the button; any other text enables it. For example, " "
        // enables it even though it must still pass isValidEmail later.
        if(!isEmpty(email)){
            view.showEnableSendButton();
        }else {
            view.showDisableSendButton();
        }
    }

    @Override
    public void performAction(String email) {
        if (view.isValidEmail(email)) {
            view.showDialog();
            // The name is saved before the lookup starts, so it stays stored even when the lookup
            // fails.
            userSessionRepository.setLoginUserName(email);
            this.getUserUseCase.execute(new UseCaseObserver<LoginUser>() {
                @Override
                public void onNext(LoginUser loginUser) {
                    AuthenticationEmailStepOnePresenter.this.getLoginUserSuccess(loginUser);
                }

                @Override
                public void onPanameraApiException(PanameraApiException e) {
                    // An unknown user continues to step two without a stored user
                    if (e.getStatus() == HttpURLConnection.HTTP_NOT_FOUND) {
                        AuthenticationEmailStepOnePresenter.this.getLoginUserError(e.getDetail(), true);
                    } else {
                        // Any other API status, such as 500, shows the API's detail text and stays
                        // on this step.
                        AuthenticationEmailStepOnePresenter.this.getLoginUserError(e.getDetail(), false);
                    }
                }

                @Override
                public void onNetworkException(IOException networkException) {
                    // Network and unknown failures show the view's own messages rather than the
                    // exception text.
                    AuthenticationEmailStepOnePresenter.this.getLoginUserError(view.getNetworkErrorMessage(), false);
                }

                @Override
                public void onUnknownException(Throwable throwable) {
                    AuthenticationEmailStepOnePresenter.this.getLoginUserError(view.getGenericErrorMessage(),false);
                }
            }, GetUserUseCase.Params.with(email));
        } else {
            view.showEmailError();
        }
    }

    @Override
    public void validateEmptyFields(String email) {
        if(!isEmpty(email)){
            view.showEnableSendButton();
        }else {
            view.showDisableSendButton();
        }
    }

    private void getLoginUserSuccess(LoginUser loginUser) {
        view.closeDialog();
        trackingService.loginSendData(AuthenticationConstants.SocialNetworks.EMAIL);
        // The user is stored before step two opens, so the repository already holds it at that
        // point.
        userSessionRepository.setLoginUser(loginUser);
        view.openEmailStepTwo();
    }

    private void getLoginUserError(String errorMessage,boolean notFound) {
        view.closeDialog();
        if(notFound){
            // Writing null replaces any user stored by an earlier successful lookup, so a previous
            // email's user is not left in place.
            userSessionRepository.setLoginUser(null);
            view.openEmailStepTwo();
        }else {
            view.showGenericError(errorMessage);
        }

    }

    @Override
    public void setEmailAndPerformAction(String email) {
        // Puts the email into the field first, then runs the same validation and lookup, so an
        // invalid email still ends in showEmailError.
        view.setEmail(email);
        performAction(email);
    }

    private boolean isEmpty(String string) {
        return string == null || string.isEmpty();
    }

    @Override
    public void stop() {
        // Every observer callback above calls view, so the pending lookup is disposed before the
        // base stop runs.
        this.getUserUseCase.dispose();
        super.stop();
    }


}
