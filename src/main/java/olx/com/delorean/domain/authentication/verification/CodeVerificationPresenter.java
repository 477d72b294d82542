/*
 * Drives the code-verification screen. start picks the layout from the view's authentication type
 * and method, and sendPinCode validates the code; on success a phone-token login runs, the local
 * profile is refreshed, and the screen either finishes or moves to password creation. Each step
 * runs one use case through a UseCaseObserver whose callbacks either chain into the next step or
 * reach an error handler that closes the dialog and shows a message. The verificationMethod field
 * is shared by every step: start sets it and each resend overwrites it. stop disposes the four use
 * cases.
 */
package olx.com.delorean.domain.authentication.verification;

import java.io.IOException;

import olx.com.delorean.domain.authentication.entity.AuthenticationUserData;
import olx.com.delorean.domain.authentication.entity.LoginResponse;
import olx.com.delorean.domain.authentication.entity.LoginUser;
import olx.com.delorean.domain.authentication.phone.interactor.LoginPhoneUseCase;
import olx.com.delorean.domain.authentication.phone.interactor.PinCreationUseCase;
import olx.com.delorean.domain.entity.ad.PhotoSize;
import olx.com.delorean.domain.entity.exception.PanameraApiException;
import olx.com.delorean.domain.interactor.PinValidationUseCase;
import olx.com.delorean.domain.interactor.UpdateLocalProfileUseCase;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.domain.utils.TextUtils;

public class CodeVerificationPresenter extends BasePresenter<CodeVerificationContract.View>
        implements CodeVerificationContract.Actions {

    /**
     * Used both as the tracking label and as the method passed to pin creation when the user asks
     * for the code by call.
     */
    public static final String RESEND_CODE_METHOD = "call";
    private final UserSessionRepository userSessionRepository;
    private final PinValidationUseCase pinValidationUseCase;
    private final LoginPhoneUseCase loginPhoneUseCase;
    private final PinCreationUseCase pinCreationUseCase;
    private final UpdateLocalProfileUseCase updateLocalProfileUseCase;
    private final ABTestService abTestService;
    private final TrackingService trackingService;
    /**
     * Read by validation and tracking. It is set in start and replaced on every resend: after
     * resendCodeByCall it holds "call", so the next sendPinCode validates with "call".
     */
    private String verificationMethod;
    /**
     * Resend attempt number shared by both resend actions. It is post-incremented, so the first
     * resend is tracked as 1, the second as 2, and so on.
     */
    private int intentCounts = 1;

    public CodeVerificationPresenter(UserSessionRepository userSessionRepository,
            PinValidationUseCase pinValidationUseCase,
            LoginPhoneUseCase loginPhoneUseCase,
            PinCreationUseCase pinCreationUseCase,
            UpdateLocalProfileUseCase updateLocalProfileUseCase,
            ABTestService abTestService,
            TrackingService trackingService) {
        this.userSessionRepository = userSessionRepository;
        this.pinValidationUseCase = pinValidationUseCase;
        this.loginPhoneUseCase = loginPhoneUseCase;
        this.pinCreationUseCase = pinCreationUseCase;
        this.updateLocalProfileUseCase = updateLocalProfileUseCase;
        this.abTestService = abTestService;
        this.trackingService = trackingService;
    }

    @Override
    public void start() {
        view.setUpView();
        verificationMethod = view.getAuthenticationMethod();
        String userName = userSessionRepository.getLoginUserName();
        // Switching on a null String throws NullPointerException, so the view must return a type.
        // Types other than "login" and "recovery_pass" get only the base setup from setUpView.
        switch (view.getAuthenticationType()) {
            case "login":
                // A null stored user counts as a new account (see isNewAccount) and also leaves
                // imageUrl null.
                LoginUser login = userSessionRepository.getLoginUser();
                String imageUrl = null;
                if (login != null) {
                    imageUrl = login.getFirstImageURL(PhotoSize.SMALL);
                }
                // Only the phone variants, login or recovery, can offer the call button; email
                // login never does.
                if (isPhoneVerificationMethod(verificationMethod)) {
                    if (isNewAccount(login)) {
                        view.setUpCreateAccountScreenForPhone(userName);
                    } else {
                        view.setUpLoginScreenForPhone(userName, imageUrl);
                    }
                    showResendCodeByCall(view);
                } else {
                    if (isNewAccount(login)) {
                        view.setUpCreateAccountScreenForEmail(userName);
                    } else {
                        view.setUpLoginScreenForEmail(userName, imageUrl);
                    }
                }
                break;
            // Recovery always uses the phone layout, whatever the authentication method.
            case "recovery_pass":
                view.setUpRecoveryPassScreenForPhone(userName);
                showResendCodeByCall(view);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the call button only when the A/B test service enables it; otherwise nothing changes.
     */
    private void showResendCodeByCall(CodeVerificationContract.View view) {
        if (abTestService.isResendCodeByCallEnabled()) {
            view.showResendCallButton();
        }
    }

    @Override
    public void validateEmptyFields(String text) {
        if (!TextUtils.isEmpty(text)) {
            view.showEnableSendButton();
        } else {
            view.showDisableSendButton();
        }
    }

    /**
     * Opens the dialog, then validates the code against the descriptor of the stored
     * authentication data, which must already be set since it is dereferenced. Every error path
     * ends in validateAuthenticationPinError, with the API detail or with the view's network or
     * generic message.
     */
    @Override
    public void sendPinCode(String code) {
        view.showDialog();
        String descriptor = userSessionRepository.getAuthenticationData().getDescriptor();
        pinValidationUseCase.execute(new UseCaseObserver<AuthenticationUserData>() {
            @Override
            public void onNext(AuthenticationUserData value) {
                validateAuthenticationPinSuccess(value);
            }

            @Override
            public void onPanameraApiException(PanameraApiException e) {
                validateAuthenticationPinError(e.getDetail());
            }

            @Override
            public void onNetworkException(IOException e) {
                validateAuthenticationPinError(view.getNetworkErrorMessage());
            }

            @Override
            public void onUnknownException(Throwable error) {
                validateAuthenticationPinError(view.getGenericErrorMessage());
            }
        }, PinValidationUseCase.Params.with(verificationMethod, descriptor, code));
    }

    private void validateAuthenticationPinSuccess(AuthenticationUserData authenticationUserData) {
        // The validated data replaces the stored data before its token is used to log in.
        userSessionRepository.setAuthenticationData(authenticationUserData);
        String phoneToken = authenticationUserData.getToken();
        // Both login and recovery log in with the phone token; any other type starts no login.
        switch (view.getAuthenticationType()) {
            case "recovery_pass":
            case "login":
                loginPhoneUseCase.execute(new UseCaseObserver<LoginResponse>() {
                    @Override
                    public void onNext(LoginResponse value) {
                        // A reactivated account is tracked and announced, and then the normal
                        // success path still runs.
                        if (value.isReactivated()) {
                            trackingService.reactivateAccount();
                            view.showReactivateMessage();
                        }
                        loginWithAuthenticatedPinSuccess(value);
                    }

                    @Override
                    public void onPanameraApiException(PanameraApiException e) {
                        loginWithAuthenticatedPinError(e.getDetail());
                    }

                    @Override
                    public void onNetworkException(IOException e) {
                        loginWithAuthenticatedPinError(view.getNetworkErrorMessage());
                    }

                    @Override
                    public void onUnknownException(Throwable error) {
                        loginWithAuthenticatedPinError(view.getGenericErrorMessage());
                    }
                }, LoginPhoneUseCase.Params.with(phoneToken));
                break;
        }
    }

    private void validateAuthenticationPinError(String errorMessage) {
        view.closeDialog();
        view.trackLoginErrors(verificationMethod, errorMessage);
        view.showGenericError(errorMessage);
    }

    private void loginWithAuthenticatedPinSuccess(LoginResponse loginResponse) {
        // Read before the profile update, so finishLogin gets it whatever that update returns.
        boolean isNewAccount = loginResponse.isNewAccount();
        updateLocalProfileUseCase.execute(new UseCaseObserver<Boolean>() {
            @Override
            public void onNext(Boolean value) {
                finishLogin(isNewAccount);
            }

            // A failed profile update does not block login; both outcomes finish the same way.
            @Override
            public void onError(Throwable error) {
                finishLogin(isNewAccount);
            }
        }, null);
    }

    /**
     * Closes the dialog and tracks completion, then leaves the screen. It calls onLoginSuccess
     * unless the view needs a password after posting, in which case it opens the create-password
     * screen.
     */
    private void finishLogin(boolean isNewAccount) {
        view.closeDialog();
        if (isLoginFlow(view.getAuthenticationType())) {
            // Reads the method from the view, not from the field, so a resend by call does not
            // change this choice. Email login saves the user name and the stored email password as
            // smart-lock credentials and always tracks includePostings as true. Phone login tracks
            // whether the account is new.
            if (view.getAuthenticationMethod().equals("email")) {
                view.saveSmartLockCredentials(userSessionRepository.getLoginUserName(),
                        userSessionRepository.getUserEmailPass());
                view.trackLoginSignInComplete(verificationMethod, Boolean.TRUE);
            } else {
                view.trackLoginSignInComplete(verificationMethod, isNewAccount);
            }
        } else {
            view.trackRecoverySignInComplete(verificationMethod, isNewAccount);
        }
        if (!view.needPasswordAfterPosting()) {
            view.onLoginSuccess();
        } else {
            view.openCreatePasswordScreen();
        }
    }

    /**
     * Unlike pin validation errors, login errors are tracked only in the login flow, not in
     * recovery.
     */
    private void loginWithAuthenticatedPinError(String errorMessage) {
        if (isLoginFlow(view.getAuthenticationType())) {
            view.trackLoginErrors(verificationMethod, errorMessage);
        }
        view.closeDialog();
        view.showGenericError(errorMessage);
    }

    @Override
    public void resendCode() {
        // Opens the dialog and tracks the current attempt before requesting a new code with the
        // view's method.
        view.showDialog();
        view.trackLoginResendCode(view.getAuthenticationMethod(), intentCounts++);
        resendCodeCall(view.getAuthenticationMethod());
    }

    private void resendCodeCall(String authenticationMethod) {
        // Stored first so that error tracking and the next validation use this method. The request
        // then asks for a new code for the stored login user name, and both its success and
        // failure paths close the dialog.
        verificationMethod = authenticationMethod;
        pinCreationUseCase.execute(new UseCaseObserver<AuthenticationUserData>() {
            @Override
            public void onNext(AuthenticationUserData value) {
                createAuthenticationPinSuccess(value);
            }

            @Override
            public void onPanameraApiException(PanameraApiException e) {
                createAuthenticationPinError(e.getDetail());
            }

            @Override
            public void onNetworkException(IOException e) {
                createAuthenticationPinError(view.getNetworkErrorMessage());
            }

            @Override
            public void onUnknownException(Throwable error) {
                createAuthenticationPinError(view.getGenericErrorMessage());
            }
        }, PinCreationUseCase.Params.with(authenticationMethod,
                userSessionRepository.getLoginUserName()));
    }

    private void createAuthenticationPinSuccess(AuthenticationUserData authenticationUserData) {
        // The new authentication data replaces the old, so the next sendPinCode uses its
        // descriptor.
        userSessionRepository.setAuthenticationData(authenticationUserData);
        view.showResendSnackBarText();
        view.closeDialog();
    }

    private void createAuthenticationPinError(String errorMessage) {
        view.closeDialog();
        view.trackLoginErrors(verificationMethod, errorMessage);
        view.showGenericError(errorMessage);
    }

    @Override
    public void setSmsCode(String code) {
        // Shows the received code in the field, then submits it at once without waiting for the
        // user.
        view.setReceivedCode(code);
        sendPinCode(code);
    }

    @Override
    public void resendCodeByCall() {
        // Shares the attempt counter with resendCode: calling resendCode and then resendCodeByCall
        // tracks 1 and then 2.
        view.trackLoginResendCode(RESEND_CODE_METHOD, intentCounts++);
        resendCodeCall(RESEND_CODE_METHOD);
    }

    private boolean isPhoneVerificationMethod(String verificationMethod) {
        // The method must be non-null. "email" and any other value take the email branch in start.
        return verificationMethod.equals("phone");
    }

    private boolean isLoginFlow(String authenticationType) {
        return authenticationType.equals("login");
    }

    @Override
    public void stop() {
        // Disposes each of the four use cases this presenter executes; the A/B test and tracking
        // services are left alone.
        pinValidationUseCase.dispose();
        loginPhoneUseCase.dispose();
        pinCreationUseCase.dispose();
        updateLocalProfileUseCase.dispose();
    }

    /**
     * A missing stored login user means the account is new.
     */
    private boolean isNewAccount(LoginUser login) {
        return login == null;
    }
}
