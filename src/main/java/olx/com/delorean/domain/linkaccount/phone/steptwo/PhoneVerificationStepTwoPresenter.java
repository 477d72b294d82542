/*
 * Drives the second phone verification step. The phone and the typed code both live in the shared
 * LinkAccountContext. On submit the presenter runs PIN validation first; on success it saves the
 * returned token and runs account linking with it for the logged-in user. A successful link tracks
 * sign-in, saves the returned user and moves the view to the next step. Resends go through
 * PinCreationUseCase by SMS or call, and each channel has its own attempt counter for tracking.
 * Errors from all three use cases are tracked; two link-account error keys open the merge screen
 * instead, and stop disposes all three use cases.
 */
package olx.com.delorean.domain.linkaccount.phone.steptwo;

import java.io.IOException;

import olx.com.delorean.domain.authentication.entity.AuthenticationUserData;
import olx.com.delorean.domain.authentication.interactor.LinkAccountUseCase;
import olx.com.delorean.domain.authentication.phone.interactor.PinCreationUseCase;
import olx.com.delorean.domain.entity.exception.PanameraApiException;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.domain.interactor.PinValidationUseCase;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.linkaccount.LinkAccountContext;
import olx.com.delorean.domain.linkaccount.LinkAccountResourcesRepository;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.domain.utils.TextUtils;

public class PhoneVerificationStepTwoPresenter extends BasePresenter<PhoneVerificationStepTwoContract.View>
        implements PhoneVerificationStepTwoContract.Actions {

    /**
     * Error keys from a link-account API exception, compared case-insensitively to pick the merge
     * screen over a failure.
     */
    private static final String PHONE_ACCOUNT_IN_USE = "phone_account_in_use";
    private static final String ACCOUNT_MERGE_VALID = "account_merge_valid";

    private final LinkAccountContext linkAccountContext;
    private final TrackingService trackingService;
    private final LinkAccountResourcesRepository linkAccountResourcesRepository;
    private final UserSessionRepository userSessionRepository;
    private final PinValidationUseCase pinValidationUseCase;
    private final LinkAccountUseCase linkAccountUseCase;
    private final PinCreationUseCase pinCreationUseCase;
    private final ABTestService abTestService;

    /**
     * Attempt numbers sent to tracking, one counter per channel. Each starts at 1 and is read
     * before it is incremented, so the first SMS resend reports "1" and the next reports "2",
     * regardless of how many call resends happened.
     */
    private int smsRetryIntent = 1;
    private int callRetryIntent = 1;

    public PhoneVerificationStepTwoPresenter(LinkAccountContext linkAccountContext,
                                             TrackingService trackingService,
                                             LinkAccountResourcesRepository linkAccountResourcesRepository,
                                             UserSessionRepository userSessionRepository,
                                             PinValidationUseCase pinValidationUseCase,
                                             LinkAccountUseCase linkAccountUseCase,
                                             PinCreationUseCase pinCreationUseCase,
                                             ABTestService abTestService) {
        this.linkAccountContext = linkAccountContext;
        this.trackingService = trackingService;
        this.linkAccountResourcesRepository = linkAccountResourcesRepository;
        this.userSessionRepository = userSessionRepository;
        this.pinValidationUseCase = pinValidationUseCase;
        this.linkAccountUseCase = linkAccountUseCase;
        this.pinCreationUseCase = pinCreationUseCase;
        this.abTestService = abTestService;
    }

    @Override
    public void start() {
        // The phone shown comes from the shared context, which setPhoneNumber can overwrite.
        view.setUpView(linkAccountContext.getPhone());
        // The call-resend button appears only when the A/B flag enables it; nothing else in this
        // presenter shows it.
        if (abTestService.isResendCodeByCallEnabled()) {
            view.showResendCodeByCallButton();
        }
    }

    @Override
    public void stop() {
        // Any of the three use cases may still be running when the screen stops, so all three are
        // disposed before the base stop runs.
        pinValidationUseCase.dispose();
        pinCreationUseCase.dispose();
        linkAccountUseCase.dispose();
        super.stop();
    }

    @Override
    public void performAction() {
        // Loading is not hidden on validation success or on link success; only the error handlers
        // and the merge branch hide it.
        view.showLoading();
        // The code is read from the context as last set by fieldChanged, with "phone" as the
        // verification method.
        pinValidationUseCase.execute(getPinValidationObserver(),
                PinValidationUseCase.Params.with("phone", linkAccountContext.getPhone(), linkAccountContext.getCode()));
    }

    @Override
    public void fieldChanged(String text) {
        // The code is stored even when empty, so the context always holds the last text typed.
        linkAccountContext.setCode(text);

        if (!TextUtils.isEmpty(text)) {
            view.showEnableButton();
        } else {
            view.showDisableButton();
        }
    }

    @Override
    public void resendCodeBySms() {
        // Post-increment passes the current attempt number and advances the counter for the next
        // SMS resend.
        resendCode("phone", smsRetryIntent++);
    }

    @Override
    public void resendCodeByCall() {
        resendCode("call", callRetryIntent++);
    }

    @Override
    public void smsCodeReceived(String code) {
        // performAction reads the code from linkAccountContext, not from this argument, so the
        // code sent is whatever the context holds once setCode returns.
        view.setCode(code);
        performAction();
    }

    @Override
    public void setPhoneNumber(String phone) {
        linkAccountContext.setPhone(phone);
    }

    /**
     * Tracks the attempt, then asks PinCreationUseCase to send a new code by the given method
     * ("phone" for SMS, "call" for a voice call) to the context's phone.
     */
    private void resendCode(String verificationMethod, int retryIntent) {
        trackingService.verifyResendCode(verificationMethod, String.valueOf(retryIntent));
        pinCreationUseCase.execute(getPinCreationObserver(),
                PinCreationUseCase.Params.with(verificationMethod, linkAccountContext.getPhone()));
        view.showLoading();
    }

    /**
     * Each call builds a new observer. Success hides loading and confirms the resend with a
     * snackbar; every failure type goes to pinCreationError with the API detail or a stored
     * network or generic message.
     */
    UseCaseObserver<AuthenticationUserData> getPinCreationObserver() {
        return new UseCaseObserver<AuthenticationUserData>() {
            @Override
            public void onNext(AuthenticationUserData obj) {
                view.hideLoading();
                view.showSnackBarText(linkAccountResourcesRepository.getResendCodeText());
            }

            @Override
            public void onPanameraApiException(PanameraApiException apiException) {
                pinCreationError(apiException.getDetail());
            }

            @Override
            public void onNetworkException(IOException networkError) {
                pinCreationError(linkAccountResourcesRepository.getNetworkErrorMessage());
            }

            @Override
            public void onUnknownException(Throwable exception) {
                pinCreationError(linkAccountResourcesRepository.getGenericErrorMessage());
            }
        };
    }

    /**
     * Failures are tracked under "verification" and shown as a snackbar, so the user stays on this
     * screen and can retry.
     */
    private void pinCreationError(String apiError) {
        trackingService.verifyErrors("verification", apiError);
        view.hideLoading();
        view.showSnackBarText(apiError);
    }

    /**
     * Validation success starts linking instead of updating the view; its failures map to messages
     * the same way as pin creation failures.
     */
    UseCaseObserver<AuthenticationUserData> getPinValidationObserver() {
        return new UseCaseObserver<AuthenticationUserData>() {
            @Override
            public void onNext(AuthenticationUserData authenticationUserData) {
                // The token is saved in the context and also passed directly to linking as the
                // "challenger" credential for the logged-in user id.
                linkAccountContext.setChallengerToken(authenticationUserData.getToken());
                linkAccountUseCase.execute(getLinkAccountObserver(),
                        LinkAccountUseCase.Params
                                .with(userSessionRepository.getUserIdLogged(), "challenger", authenticationUserData.getToken()));
            }

            @Override
            public void onPanameraApiException(PanameraApiException apiException) {
                validatePinError(apiException.getDetail());
            }

            @Override
            public void onNetworkException(IOException networkError) {
                validatePinError(linkAccountResourcesRepository.getNetworkErrorMessage());
            }

            @Override
            public void onUnknownException(Throwable exception) {
                validatePinError(linkAccountResourcesRepository.getGenericErrorMessage());
            }
        };
    }

    /**
     * The screen stays open after a wrong or failed code, so the user can edit the code or request
     * a resend.
     */
    private void validatePinError(String apiError) {
        trackingService.verifyErrors("verification", apiError);
        view.hideLoading();
        view.showSnackBarText(apiError);
    }

    /**
     * Outcome of linking: success finishes the step, two known error keys lead to the merge
     * screen, and anything else cancels the screen.
     */
    private UseCaseObserver<User> getLinkAccountObserver() {
        return new UseCaseObserver<User>() {
            @Override
            public void onNext(User user) {
                // The session user is replaced with the returned user before the view moves on.
                trackingService.verifySignInComplete("phone");
                userSessionRepository.setUser(user);
                view.openNextStep();
            }

            @Override
            public void onPanameraApiException(PanameraApiException apiException) {
                // A key of "phone_account_in_use" opens merge marked not valid, and
                // "account_merge_valid" opens it marked valid; any other key takes the failure
                // path with the API detail.
                if (PHONE_ACCOUNT_IN_USE.equalsIgnoreCase(apiException.getKey())) {
                    openMergeAccountScreen(false);
                } else if (ACCOUNT_MERGE_VALID.equalsIgnoreCase(apiException.getKey())) {
                    openMergeAccountScreen(true);
                } else {
                    linkAccountError(apiException.getDetail());
                }
            }

            @Override
            public void onNetworkException(IOException networkError) {
                linkAccountError(linkAccountResourcesRepository.getNetworkErrorMessage());
            }

            @Override
            public void onUnknownException(Throwable exception) {
                linkAccountError(linkAccountResourcesRepository.getGenericErrorMessage());
            }
        };
    }

    /**
     * The merge-validity flag is written to the shared context after the view is told to open the
     * merge screen.
     */
    private void openMergeAccountScreen(boolean validToMergeAccount) {
        view.hideLoading();
        view.openMergeAccount();
        linkAccountContext.setValidToMergeAccount(validToMergeAccount);
    }

    /**
     * Unlike validation and resend errors, a link failure ends the screen and returns a cancel
     * result that carries the message.
     */
    private void linkAccountError(String errorMessage) {
        trackingService.verifyErrors("verification", errorMessage);
        view.hideLoading();
        view.closeActivityAndSetResultCancel(errorMessage);
    }
}
