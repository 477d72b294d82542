/*
 * Drives the phone-entry step of account linking for any view meeting the step-one contract. start
 * fills the view from the country calling code, the logged-in user and a phone chosen by getPhone,
 * and fieldChanged keeps the shared context phone and the button state in step with the input.
 * performAction requests a PIN for that phone; the observer stores the returned descriptor and
 * opens the next step, or tracks and shows an error. updateUserInfo sends a profile edit only when
 * something differs from the session user.
 */
package olx.com.delorean.domain.linkaccount.phone.stepone;

import java.io.IOException;

import olx.com.delorean.domain.authentication.entity.AuthenticationUserData;
import olx.com.delorean.domain.authentication.phone.interactor.PinCreationUseCase;
import olx.com.delorean.domain.entity.ad.PhotoSize;
import olx.com.delorean.domain.entity.exception.PanameraApiException;
import olx.com.delorean.domain.entity.user.EditUserRequest;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.domain.interactor.EditProfileUseCase;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.linkaccount.LinkAccountContext;
import olx.com.delorean.domain.linkaccount.LinkAccountResourcesRepository;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.utils.TextUtils;

public abstract class BasePhoneVerificationStepOnePresenter<T extends BasePhoneVerificationStepOneContract.View> extends BasePresenter<T> implements BasePhoneVerificationStepOneContract.Actions {

    private final PinCreationUseCase pinCreationUseCase;
    protected final LinkAccountContext linkAccountContext;
    protected final CountryRepository countryRepository;
    protected final TrackingService trackingService;
    protected final LinkAccountResourcesRepository linkAccountResourcesRepository;
    protected final UserSessionRepository userSessionRepository;
    protected final EditProfileUseCase editProfileUseCase;

    public BasePhoneVerificationStepOnePresenter(LinkAccountContext linkAccountContext, PinCreationUseCase pinCreationUseCase, CountryRepository countryRepository,
                                                 TrackingService trackingService, LinkAccountResourcesRepository linkAccountResourcesRepository,
                                                 UserSessionRepository userSessionRepository, EditProfileUseCase editProfileUseCase) {
        this.linkAccountContext = linkAccountContext;
        this.pinCreationUseCase = pinCreationUseCase;
        this.countryRepository = countryRepository;
        this.trackingService = trackingService;
        this.linkAccountResourcesRepository = linkAccountResourcesRepository;
        this.userSessionRepository = userSessionRepository;
        this.editProfileUseCase = editProfileUseCase;
    }

    public void start() {
        String countryCode = countryRepository.getCountry().getCallingCode();
        view.setCountryCode(countryCode);
        view.setUserImage(getUserImage());
        view.setUpView();
        // Strips the calling code so the field shows only the local part: with code 54 and phone
        // 541112345678 the view gets 1112345678; replace removes every occurrence, not only a
        // leading one.
        String value = getPhone().replace(countryCode, "");
        view.setPhoneNumber(value);
        view.setShowPhoneNumberState(userSessionRepository.getLoggedUser().isPhoneVisible());
    }

    /**
     * Takes the first non-empty phone: the shared context one (typed, or returned by PIN
     * creation), then the session user's, then whatever the view reads from the SIM.
     */
    protected String getPhone() {
        if(!TextUtils.isEmpty(linkAccountContext.getPhone())) {
            return linkAccountContext.getPhone();
        } else if(!TextUtils.isEmpty(userSessionRepository.getLoggedUser().getPhone())) {
            return userSessionRepository.getLoggedUser().getPhone();
        } else {
            return view.getPhoneFromSim();
        }
    }

    public void stop() {
        pinCreationUseCase.dispose();
        super.stop();
    }

    public void performAction() {
        // Loading is hidden only by the observer's success or error callbacks.
        view.showLoading();
        pinCreationUseCase.execute(getPinCreationObserver(), PinCreationUseCase.Params.with("phone", getPhone()));
    }

    public void fieldChanged(String value) {
        // Stores calling code plus typed digits: typing 1112345678 under code 54 stores
        // 541112345678, which start strips back.
        linkAccountContext.setPhone(countryRepository.getCountry().getCallingCode() + value);

        // Any non-empty text enables the button; there is no format check.
        if (!TextUtils.isEmpty(value)) {
            view.showEnableButton();
        } else {
            view.showDisableButton();
        }
    }

    public void sharePhoneNumberChecked(boolean checked) {
        // Only records the choice; updateUserInfo reads it later as the visibility to send.
        linkAccountContext.setShowPhoneNumber(checked);
    }

    @Override
    public void updateUserInfo(String userPhone, String userName, String userDescription) {
        User loggedUser = userSessionRepository.getLoggedUser();
        boolean phoneVisible = linkAccountContext.needShowPhoneNumber();
        // Skips the request when the phone is empty or unchanged, visibility matches the session
        // user, the name is equal and no description is given; any non-null description forces an
        // edit.
        if((TextUtils.isEmpty(userPhone) || userPhone.equals(loggedUser.getPhone()))
            && phoneVisible == loggedUser.isPhoneVisible()
                && loggedUser.getName().equals(userName)
                    && userDescription == null) {
            return;
        }
        // The request carries a fresh User holding only the name, with description, phone and
        // visibility passed separately.
        User newUser = new User();
        newUser.setName(userName);
        editProfileUseCase.execute(getEditProfileObserver(), new EditProfileUseCase.Params(userSessionRepository.getUserIdLogged(), new EditUserRequest(newUser, userDescription, userPhone, phoneVisible)));
    }

    private UseCaseObserver<User> getEditProfileObserver() {
        return new UseCaseObserver<User>() {
            @Override
            public void onNext(User user) {
                // Replaces the session user with the returned one, so later comparisons in
                // updateUserInfo use the saved values.
                userSessionRepository.setUser(user);
            }
        };
    }

    /**
     * Each call builds a new observer; success and all three error paths hide the loading shown by
     * performAction.
     */
    UseCaseObserver<AuthenticationUserData> getPinCreationObserver() {
        return new UseCaseObserver<AuthenticationUserData>() {
            @Override
            public void onNext(AuthenticationUserData authenticationUserData) {
                trackingService.verifySendData("phone");
                // The returned descriptor overwrites the context phone, which getPhone then
                // prefers over the session and SIM phones.
                linkAccountContext.setPhone(authenticationUserData.getDescriptor());
                view.hideLoading();
                view.openNextStep();
            }

            @Override
            public void onPanameraApiException(PanameraApiException detailException) {
                pinCreationError(detailException.getDetail());
            }

            @Override
            public void onNetworkException(IOException exception) {
                pinCreationError(linkAccountResourcesRepository.getNetworkErrorMessage());
            }

            @Override
            public void onUnknownException(Throwable t) {
                pinCreationError(linkAccountResourcesRepository.getGenericErrorMessage());
            }
        };
    }

    /**
     * Shared by the API, network and unknown error paths: the API detail is shown as given, the
     * other two use resource strings; each is tracked under "verification" first.
     */
    private void pinCreationError(String errorMessage) {
        trackingService.verifyErrors("verification", errorMessage);
        view.hideLoading();
        view.showSnackBarText(errorMessage);
    }

    /**
     * Returns null when no user is logged in or the user has no photo, otherwise the small photo
     * URL.
     */
    private String getUserImage() {
        User user = userSessionRepository.getLoggedUser();
        String userImage = null;
        if(user != null && user.hasPhoto()) {
            userImage = user.getFirstImage(PhotoSize.SMALL).getUrl();
        }
        return userImage;
    }
}
