/*
 * Runs the phone-number step of sign-in. On start it sets up the view, shows or hides the
 * country-code field, and prefills the number from the stored login name. On submit it shows a
 * dialog, saves the typed number as the login name and looks up the account. Depending on the
 * lookup, it either opens password login or requests a PIN and then opens the verification flow.
 * Lookup errors other than a 404 end with the dialog closed and an error shown. Both use cases are
 * disposed in stop.
 */
package olx.com.delorean.domain.authentication.phone.presenter;

import java.io.IOException;

import olx.com.delorean.domain.authentication.entity.AuthenticationUserData;
import olx.com.delorean.domain.authentication.entity.LoginUser;
import olx.com.delorean.domain.authentication.phone.contract.AuthenticationPhoneContract;
import olx.com.delorean.domain.authentication.phone.interactor.PinCreationUseCase;
import olx.com.delorean.domain.entity.exception.PanameraApiException;
import olx.com.delorean.domain.interactor.GetUserUseCase;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.DevUserRepository;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.utils.TextUtils;

public class AuthenticationPhonePresenter extends BasePresenter<AuthenticationPhoneContract.View> implements AuthenticationPhoneContract.Actions {

    private final UserSessionRepository userSessionRepository;
    private final PinCreationUseCase pinCreationUseCase;
    private final GetUserUseCase getUserUseCase;
    private final DevUserRepository devUserRepository;

    public AuthenticationPhonePresenter(final UserSessionRepository userSessionRepository,
                                        final PinCreationUseCase pinCreationUseCase,
                                        final GetUserUseCase getUserUseCase,
                                        final DevUserRepository devUserRepository) {
        this.userSessionRepository = userSessionRepository;
        this.pinCreationUseCase = pinCreationUseCase;
        this.getUserUseCase = getUserUseCase;
        this.devUserRepository = devUserRepository;
    }

    /**
     * The view must be set up before the country-code field and the number are filled in.
     */
    @Override
    public void start() {
        AuthenticationPhoneContract.View view = getView();
        view.setUpView();
        view.setUpCountryCodeField(devUserRepository.isCountryCodeEnabled());
        setPhoneNumber(view);
    }

    /**
     * Prefills the field from the stored login name with a leading calling code removed. For
     * example, "+5491112345678" with calling code "+54" gives "91112345678". Nothing is set when
     * either value is empty.
     */
    private void setPhoneNumber(AuthenticationPhoneContract.View view) {
        String userName = userSessionRepository.getLoginUserName();
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(view.getCallingCode())) {
            view.setPhoneNumber(userName.startsWith(view.getCallingCode()) ? userName.substring(view.getCallingCode().length()) : userName);
        }
    }

    /**
     * Any non-empty text enables sending; the number's format is not checked here.
     */
    @Override
    public void validateEmptyFields(String phone) {
        AuthenticationPhoneContract.View view = getView();
        if (!TextUtils.isEmpty(phone)) {
            view.showEnableSendButton();
        } else {
            view.showDisableSendButton();
        }
    }

    @Override
    public void performAction() {
        AuthenticationPhoneContract.View view = getView();
        view.showDialog();
        // The number is read once and saved as the login name before the request, so the password
        // screen that follows can read it back from the session repository.
        String phone = view.getPhone();
        userSessionRepository.setLoginUserName(phone);

        getUserUseCase.execute(new UseCaseObserver<LoginUser>() {
            @Override
            public void onNext(LoginUser user) {
                    // The user is stored before branching, so the password screen can show its
                    // small photo from this record.
                    userSessionRepository.setLoginUser(user);
                    // On the PIN branch the dialog stays open; only the PIN result handlers close
                    // it.
                    if (user.isRequirePassword()) {
                        getAuthenticationPin(user);
                    } else {
                        view.closeDialog();
                        view.loginWithPassword();
                    }
            }

            @Override
            public void onPanameraApiException(PanameraApiException e) {
                // A 404 means no account has this phone, and a PIN is still requested, with no
                // user.
                if (e.getStatus() == 404) {
                    // user not found with phone
                    getAuthenticationPin(null);
                } else {
                    getLoginUserError(e.getDetail());
                }
            }

            @Override
            public void onNetworkException(IOException e) {
                // The message is fetched from the current view when the callback runs, not when
                // the request started.
                getLoginUserError(getView().getNetworkErrorMessage());
            }

            @Override
            public void onUnknownException(Throwable e) {
                getLoginUserError(getView().getGenericErrorMessage());
            }
        }, GetUserUseCase.Params.with(phone));

    }

    /**
     * The authentication data is stored before the verification flow is opened, and the flow is
     * opened with true.
     */
    private void createAuthenticationPinSuccess(AuthenticationUserData data) {
        view.closeDialog();
        userSessionRepository.setAuthenticationData(data);
        view.openVerificationFlow(true);
    }

    /**
     * Unlike a failed user lookup, a failed PIN request is also tracked together with the
     * authentication type.
     */
    private void createAuthenticationPinError(String message) {
        AuthenticationPhoneContract.View view = getView();
        view.closeDialog();
        view.trackLoginErrors(view.getAuthenticationType(), message);
        view.showGenericError(message);
    }

    private void getAuthenticationPin(LoginUser user) {
        AuthenticationPhoneContract.View view = getView();
        // The send event is tracked before the PIN request goes out, so it is counted even if the
        // request fails.
        view.trackLoginSendData(view.getAuthenticationType());
        pinCreationUseCase.execute(new UseCaseObserver<AuthenticationUserData>() {
            @Override
            public void onNext(AuthenticationUserData authenticationUserData) {
                createAuthenticationPinSuccess(authenticationUserData);
            }

            @Override
            public void onPanameraApiException(PanameraApiException e) {
                createAuthenticationPinError(e.getDetail());
            }

            @Override
            public void onNetworkException(IOException e) {
                createAuthenticationPinError(getView().getNetworkErrorMessage());
            }

            @Override
            public void onUnknownException(Throwable e) {
                createAuthenticationPinError(getView().getGenericErrorMessage());
            }
        }, PinCreationUseCase.Params.with("phone", getView().getPhone()));

    }

    /**
     * Closes the dialog opened in performAction and shows the message, without tracking.
     */
    private void getLoginUserError(String message) {
        AuthenticationPhoneContract.View view = getView();
        view.closeDialog();
        view.showGenericError(message);
    }

    private boolean isVerificationFlow() {
        return "verification".equals(getView().getAuthenticationType())
                || "verification_lead_form".equals(getView().getAuthenticationType());
    }
    
    /**
     * Both requests are disposed before the base stop runs, so no callback reaches the view after
     * the screen stops.
     */
    @Override
    public void stop() {
        getUserUseCase.dispose();
        pinCreationUseCase.dispose();
        super.stop();
    }

}
