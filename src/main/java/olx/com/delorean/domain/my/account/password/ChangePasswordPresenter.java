/*
 * Runs the change-password screen: the view reports field edits and submits, PasswordManager
 * validates the new password pair, and on success an EditProfileUseCase request changes the
 * password on the server. The presenter is also the PasswordManager's error listener, so
 * validation outcomes come back through differentPasswordError, minLengthError and success. The
 * result observer records tracking events, stores the returned user in the session and either ends
 * the flow or shows an error.
 */
package olx.com.delorean.domain.my.account.password;

import java.io.IOException;

import olx.com.delorean.domain.authentication.PasswordManager;
import olx.com.delorean.domain.entity.exception.PanameraApiException;
import olx.com.delorean.domain.entity.user.EditUserRequest;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.domain.interactor.EditProfileUseCase;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.utils.TextUtils;

public class ChangePasswordPresenter extends BasePresenter<ChangePasswordContract.View>
        implements PasswordManager.PasswordErrorListener, ChangePasswordContract.Actions {

    private final TrackingService trackingService;
    private final UserSessionRepository userSessionRepository;
    private final PasswordManager passwordManager;
    private final EditProfileUseCase editProfileUseCase;

    public ChangePasswordPresenter(TrackingService trackingService, UserSessionRepository userSessionRepository,
                                   PasswordManager passwordManager, EditProfileUseCase editProfileUseCase) {
        this.trackingService = trackingService;
        this.userSessionRepository = userSessionRepository;
        this.passwordManager = passwordManager;
        this.editProfileUseCase = editProfileUseCase;
    }

    @Override
    public void start() {
        view.setActionBarTitle();
        view.setUpView();
        // changePasswordClicked relies on this registration, since it gets validation results only
        // through these listener callbacks.
        passwordManager.setPasswordErrorListener(this);
        trackingService.changePasswordShow();
    }

    @Override
    public void changePasswordClicked(String currentPassword, String password, String confirmPassword) {
        // Only the new and confirmation passwords are passed to the manager; the current password
        // is read back from the view in success.
        passwordManager.validate(password, confirmPassword);
    }

    @Override
    public void validateEmptyFields(String currentPassword, String password, String confirmPassword) {
        // Any empty field disables the button: for example ("old", "new", "") makes hasErrors
        // true, so showDisableLoginButton is called.
        if (!hasErrors(currentPassword, password, confirmPassword)) {
            view.showEnableLoginButton();
        } else {
            view.showDisableLoginButton();
        }
    }

    @Override
    public void backButtonClicked() {
        // Only records the back action; this method makes no view call.
        trackingService.changePasswordAction("back");
    }

    private boolean hasErrors(String currentPassword, String password, String confirmPassword) {
        return TextUtils.isEmpty(currentPassword) || TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPassword);
    }

    @Override
    public void differentPasswordError(String errorMessage) {
        view.showConfirmPasswordError(errorMessage);
    }

    @Override
    public void minLengthError(String minLengthError) {
        view.showNewPasswordError(minLengthError);
    }

    @Override
    public void success(String password) {
        // Loading stays visible until an observer callback runs; the error paths hide it, while
        // the success path ends the flow instead.
        view.showLoading();
        editProfileUseCase.execute(getEditProfileObserver(),
                new EditProfileUseCase.Params(userSessionRepository.getUserIdLogged(),
                        new EditUserRequest(view.getCurrentPassword(), password, password)));
    }

    UseCaseObserver<User> getEditProfileObserver() {
        return new UseCaseObserver<User>() {
            @Override
            public void onNext(User componentValueObject) {
                trackingService.changePasswordAction("ok");
                userSessionRepository.setUser(componentValueObject);
                view.finishChangePasswordFlow();
            }

            @Override
            public void onPanameraApiException(PanameraApiException exception) {
                // The API's detail message is both tracked and shown under the current-password
                // field, so a server rejection is reported against the current password.
                String detail = exception.getDetail();
                trackingService.changePasswordError(detail);
                view.showCurrentPasswordError(detail);
                view.hideLoading();
            }

            @Override
            public void onNetworkException(IOException exception) {
                // Network and unknown failures get a generic message and are not tracked.
                view.showGenericError();
                view.hideLoading();
            }

            @Override
            public void onUnknownException(Throwable exception) {
                view.showGenericError();
                view.hideLoading();
            }

        };
    }
}
