/*
 * Drives the screen where the user enters an email or phone. start prefills the field from
 * AuthContext, fieldChanged toggles the send button, and findUser asks FindUserUseCase about the
 * identifier held in AuthContext. A found user's image, new-account flag and token are written
 * back to AuthContext, and the view then goes to the pin or password screen. Errors are tracked
 * under the find-user origin and shown in a snack bar. Because this class does not implement
 * sendButtonClicked, subclasses must.
 */
package olx.com.delorean.domain.auth.loginidentifier;

import com.google.gson.Gson;

import java.io.IOException;

import olx.com.delorean.domain.auth.AuthContext;
import olx.com.delorean.domain.auth.entity.LegionApiException;
import olx.com.delorean.domain.auth.entity.LegionExceptionType;
import olx.com.delorean.domain.auth.entity.LoginTrackingOrigin;
import olx.com.delorean.domain.auth.entity.UserStatus;
import olx.com.delorean.domain.authentication.entity.LoginErrorType;
import olx.com.delorean.domain.authentication.repository.LoginResourcesRepository;
import olx.com.delorean.domain.entity.exception.UnknownApiException;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.interactor.auth.FindUserUseCase;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.utils.TextUtils;

public abstract class BaseLoginIdentifierPresenter<T extends BaseLoginIdentifierContract.View>
        extends BasePresenter<T> implements BaseLoginIdentifierContract.Actions {

    protected final AuthContext authContext;
    protected final TrackingService trackingService;
    protected final LoginResourcesRepository loginResourcesRepository;
    protected final CountryRepository countryRepository;

    private final FindUserUseCase findUserUseCase;
    private final Gson converter;

    public BaseLoginIdentifierPresenter(AuthContext authContext, TrackingService trackingService,
                                        LoginResourcesRepository loginResourcesRepository,
                                        CountryRepository countryRepository, FindUserUseCase findUserUseCase,
                                        Gson converter) {
        this.authContext = authContext;
        this.trackingService = trackingService;
        this.loginResourcesRepository = loginResourcesRepository;
        this.countryRepository = countryRepository;
        this.findUserUseCase = findUserUseCase;
        this.converter = converter;
    }

    @Override
    public void start() {
        // A leading calling code is stripped before display. With "+54" and "+541155550000" the
        // field shows "1155550000".
        String callingCode = countryRepository.getCountry().getCallingCode();
        // The view is set up even when no descriptor is stored.
        view.setUpView();
        String descriptor = authContext.getDescriptor();
        // With no stored email or phone, the field keeps its default.
        if (!TextUtils.isEmpty(descriptor)) {
            view.setDescriptor(descriptor.startsWith(callingCode) ? descriptor.substring(callingCode.length()) : descriptor);
        }
    }

    @Override
    public void stop() {
        // Disposes the lookup before the base class stops.
        findUserUseCase.dispose();
        super.stop();
    }

    @Override
    public void fieldChanged(String text) {
        // Empty text disables the send button and any non-empty text enables it; no format check
        // happens here.
        if (!TextUtils.isEmpty(text)) {
            view.showEnableButton();
        } else {
            view.showDisableButton();
        }
    }

    @Override
    public void findUser() {
        // Loading is hidden in onNext or in findUserError.
        view.showLoading();
        // Grant type, email and phone are read from authContext, so they must be stored before
        // this call.
        findUserUseCase.execute(getFindUserUseCaseObserver(), FindUserUseCase.Params.with(authContext.getGrantType(),
                authContext.getEmail(), authContext.getPhone()));
    }

    UseCaseObserver<UserStatus> getFindUserUseCaseObserver() {
        return new UseCaseObserver<UserStatus>() {

            @Override
            public void onNext(final UserStatus userStatus) {
                // These writes come before navigation. BaseAuthPresenter.performLogin later sends
                // this token as the legion token.
                authContext.setUserImage(userStatus.getUserImage());
                authContext.setNewAccount(userStatus.isNew());
                authContext.setLegionToken(userStatus.getToken());
                view.hideLoading();

                // The tracked second value names the next step: "pin" for two-factor and
                // "password" otherwise.
                if (userStatus.isPinNeeded()) {
                    trackingService.loginSendData(authContext.getLoginMethod(), "pin");
                    view.openTwoFactorAuthScreen();
                } else {
                    trackingService.loginSendData(authContext.getLoginMethod(), "password");
                    view.openPasswordScreen();
                }
            }

            @Override
            public void onUnknownApiException(UnknownApiException exception) {
                try {
                    // An expired token gets no special handling here; the parsed type only picks
                    // the message and the tracked value.
                    LegionApiException legionException = converter.fromJson(
                            exception.getRawBody(), LegionApiException.class);
                    LegionExceptionType errorType = legionException.getErrorType();

                    findUserError(loginResourcesRepository.getErrorMessage(errorType), errorType.getValue(),
                            LoginErrorType.BACKEND_ERROR.getValue());
                } catch (Exception e) {
                    // Parsing failures, including an empty body or a null error type, fall back to
                    // the generic message tracked as EMPTY_BODY.
                    findUserError(loginResourcesRepository.getGenericErrorMessage(),
                            LegionExceptionType.EMPTY_BODY.getValue(),
                            LoginErrorType.BACKEND_ERROR.getValue());
                }
            }

            @Override
            public void onNetworkException(IOException exception) {
                findUserError(loginResourcesRepository.getNetworkErrorMessage(),
                        exception.getMessage(), LoginErrorType.NETWORK_ERROR.getValue());
            }

            @Override
            public void onUnknownException(Throwable throwable) {
                findUserError(loginResourcesRepository.getGenericErrorMessage(),
                        throwable.getMessage(), LoginErrorType.UNKNOWN_ERROR.getValue());
            }
        };
    }

    /**
     * The origin is fixed to FIND_USER_SCREEN rather than taken from authContext, and no failure
     * callback follows.
     */
    private void findUserError(String errorMessage, String errorDetail, String errorType) {
        trackingService.legionLoginErrors(authContext.getLoginMethod(), errorDetail, errorType,
                LoginTrackingOrigin.FIND_USER_SCREEN.getValue());
        view.hideLoading();
        view.showSnackBarText(errorMessage);
    }
}
