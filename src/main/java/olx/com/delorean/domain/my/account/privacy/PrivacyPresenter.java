/*
 * Runs the privacy settings screen from the logged user held in UserSessionRepository: start shows
 * the share-phone switch state and offers change password only when the user's isPasswordRequire
 * flag is false. Toggling the switch sends an EditProfileUseCase request with the opposite
 * visibility, and the returned user replaces the session user and resets the switch. stop disposes
 * the use case before the base stop runs.
 */
package olx.com.delorean.domain.my.account.privacy;

import olx.com.delorean.domain.entity.user.EditUserRequest;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.domain.interactor.EditProfileUseCase;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.TrackingContextRepository;
import olx.com.delorean.domain.repository.UserSessionRepository;

public class PrivacyPresenter extends BasePresenter<PrivacyContract.View> implements PrivacyContract.Actions {

    private final UserSessionRepository userSessionRepository;
    private final EditProfileUseCase editProfileUseCase;
    private final TrackingContextRepository trackingContextRepository;

    public PrivacyPresenter(UserSessionRepository userSessionRepository,
                            EditProfileUseCase editProfileUseCase,
                            TrackingContextRepository trackingContextRepository) {
        this.userSessionRepository = userSessionRepository;
        this.editProfileUseCase = editProfileUseCase;
        this.trackingContextRepository = trackingContextRepository;
    }

    @Override
    public void start() {
        view.setActionBarTitle();
        view.setSharePhoneItem(userSessionRepository.getLoggedUser().isPhoneVisible());
        view.setListItems();
        if (canChangePassword()) {
            view.showChangePasswordItem();
        }
    }

    private boolean canChangePassword() {
        // Example: isPasswordRequire true gives false, so showChangePasswordItem is skipped in
        // start.
        return !userSessionRepository.getLoggedUser().isPasswordRequire();
    }

    @Override
    public void stop() {
        editProfileUseCase.dispose();
        super.stop();
    }

    @Override
    public void sharePhoneNumberChecked() {
        view.showLoading();
        // The new value is derived from the session user, not from the switch: if isPhoneVisible
        // is true, the request carries false.
        boolean phoneVisible = userSessionRepository.getLoggedUser().isPhoneVisible();
        editProfileUseCase.execute(getEditProfileObserver(),
                new EditProfileUseCase.Params(userSessionRepository.getUserIdLogged(),
                        new EditUserRequest(null, !phoneVisible)));
    }

    @Override
    public void changePasswordClicked() {
        // The origin is stored before the screen opens, so it is already set when that screen
        // starts.
        trackingContextRepository.setChangePasswordOrigin("privacy");
        view.openChangePasswordScreen();
    }

    @Override
    public void passwordChanged() {
        view.showChangePasswordSuccessMessage();
    }

    UseCaseObserver<User> getEditProfileObserver() {
        return new UseCaseObserver<User>() {
            @Override
            public void onNext(User user) {
                view.hideLoading();
                userSessionRepository.setUser(user);
                // The switch is set from the user the server returned, so it matches what was
                // saved.
                view.setSharePhoneItem(user.isPhoneVisible());
            }

            @Override
            public void onError(Throwable error) {
                view.hideLoading();
                view.showGenericError();
            }
        };
    }
}
