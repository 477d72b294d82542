/*
 * Runs the second step of phone verification inside the posting flow. The user enters or receives
 * a code, `performAction` validates it against the phone, and the token from that check is used to
 * link the logged-in user's account. `LinkAccountContext` is the shared state across these steps:
 * it holds the phone, the typed code, the challenger token and the merge flags. A successful link
 * stores the user and opens the next step, while two specific API error keys route to the merge
 * screen instead. `start` must run before the actions because it prepares the view, and `stop`
 * disposes the three use cases.
 */
package olx.com.delorean.domain.linkaccount.posting;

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

public class PostingVerificationStepTwoPresenter extends BasePresenter<PostingVerificationStepTwoContract.View>
        implements PostingVerificationStepTwoContract.Actions {

  /**
   * Server error keys, compared case-insensitively in the link observer to choose the merge route
   * instead of showing an error.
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
   * Resend attempt counters, kept separately per channel and sent only to tracking; they start at
   * 1 and are post-incremented, so the first SMS resend reports "1" and the second reports "2".
   */
  private int smsRetryIntent = 1;
  private int callRetryIntent = 1;

  public PostingVerificationStepTwoPresenter(LinkAccountContext linkAccountContext,
      TrackingService trackingService,
      LinkAccountResourcesRepository linkAccountResourcesRepository,
      UserSessionRepository userSessionRepository, PinValidationUseCase pinValidationUseCase,
      LinkAccountUseCase linkAccountUseCase, PinCreationUseCase pinCreationUseCase,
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

  /**
   * The call-resend button is shown only when the A/B flag is on; otherwise the view keeps
   * whatever default `setUpView` gives it.
   */
  @Override public void start() {
    view.setUpView(linkAccountContext.getPhone());
    if (abTestService.isResendCodeByCallEnabled()) {
      view.showResendCodeByCallButton();
    }
  }

  /**
   * Disposes the validation, creation and linking use cases before the base presenter stops.
   */
  @Override public void stop() {
    pinValidationUseCase.dispose();
    pinCreationUseCase.dispose();
    linkAccountUseCase.dispose();
    super.stop();
  }

  /**
   * Validates the code currently held in `linkAccountContext` for its phone; on success the
   * validation observer chains directly into account linking.
   */
  @Override public void performAction() {
    pinValidationUseCase.execute(getPinValidationObserver(),
        PinValidationUseCase.Params.with("phone", linkAccountContext.getPhone(),
            linkAccountContext.getCode()));
  }

  /**
   * Every edit is stored, including an empty one, so a later submit always sends the latest text;
   * the button is enabled only for non-empty input.
   */
  @Override public void fieldChanged(String code) {
    linkAccountContext.setCode(code);
    if (!TextUtils.isEmpty(code)) {
      view.showEnableButton();
    } else {
      view.showDisableButton();
    }
  }

  @Override public void resendCodeBySms() {
    resendCode("phone", smsRetryIntent++);
  }

  @Override public void resendCodeByCall() {
    resendCode("call", callRetryIntent++);
  }

  /**
   * Fills the view with the received code and validates immediately, without a separate submit
   * step.
   */
  @Override public void smsCodeReceived(String code) {
    view.setCode(code);
    performAction();
  }

  /**
   * Tracks the attempt, starts the request, then shows loading; each branch of the creation
   * observer hides it again. `type` is used both as the tracking channel and as the creation
   * parameter.
   */
  private void resendCode(String type, int retryIntent) {
    trackingService.verifyResendCode(type, String.valueOf(retryIntent));
    pinCreationUseCase.execute(getPinCreationObserver(),
        PinCreationUseCase.Params.with(type, linkAccountContext.getPhone()));
    view.showLoading();
  }

  /**
   * On success, hides loading and shows the resend confirmation text. On failure, uses the API
   * error detail, the network message or the generic message, depending on the exception type.
   */
  UseCaseObserver<AuthenticationUserData> getPinCreationObserver() {
    return new UseCaseObserver<AuthenticationUserData>() {
      @Override public void onNext(AuthenticationUserData data) {
        view.hideLoading();
        view.showSnackBarText(linkAccountResourcesRepository.getResendCodeText());
      }

      @Override public void onPanameraApiException(PanameraApiException e) {
        pinCreationError(e.getDetail());
      }

      @Override public void onNetworkException(IOException e) {
        pinCreationError(linkAccountResourcesRepository.getNetworkErrorMessage());
      }

      @Override public void onUnknownException(Throwable e) {
        pinCreationError(linkAccountResourcesRepository.getGenericErrorMessage());
      }
    };
  }

  /**
   * Tracking runs outside the try block, so a failure there propagates; only exceptions thrown by
   * the view are swallowed.
   */
  private void pinCreationError(String message) {
    trackingService.verifyErrors("verification", message);
    try {
      view.hideLoading();
      view.showSnackBarText(message);
    } catch (Throwable throwable) {
      // errors raised by the view are ignored
    }
  }

  /**
   * On success, stores the challenger token in the context first, then links it to the logged-in
   * user id using the "challenger" type.
   */
  UseCaseObserver<AuthenticationUserData> getPinValidationObserver() {
    return new UseCaseObserver<AuthenticationUserData>() {
      @Override public void onNext(AuthenticationUserData data) {
        linkAccountContext.setChallengerToken(data.getToken());

        linkAccountUseCase.execute(getLinkAccountObserver(), LinkAccountUseCase.Params.with(
            userSessionRepository.getUserIdLogged(), "challenger",
            data.getToken()));
      }

      @Override public void onPanameraApiException(PanameraApiException e) {
        validatePinError(e.getDetail());
      }

      @Override public void onNetworkException(IOException e) {
        validatePinError(linkAccountResourcesRepository.getNetworkErrorMessage());
      }

      @Override public void onUnknownException(Throwable e) {
        validatePinError(linkAccountResourcesRepository.getGenericErrorMessage());
      }
    };
  }

  /**
   * Same handling as `pinCreationError`, applied to validation failures.
   */
  private void validatePinError(String message) {
    trackingService.verifyErrors("verification", message);
    try {
      view.hideLoading();
      view.showSnackBarText(message);
    } catch (Throwable throwable) {
      // errors raised by the view are ignored
    }
  }

  /**
   * On success, records sign-in and post-submit tracking, saves the returned user to the session,
   * then advances. An API key of `phone_account_in_use` opens the merge screen with `validToMerge`
   * false, `account_merge_valid` opens it with true, and any other key shows the error detail.
   */
  UseCaseObserver<User> getLinkAccountObserver() {
    return new UseCaseObserver<User>() {
      @Override public void onNext(User user) {
        trackingService.verifySignInComplete("phone");
        trackingService.postingTapSubmitPost();
        userSessionRepository.setUser(user);
        view.openNextStep();
      }

      @Override public void onPanameraApiException(PanameraApiException e) {
        if (PHONE_ACCOUNT_IN_USE.equalsIgnoreCase(e.getKey())) {
          openMergeAccount(false);
        } else if (ACCOUNT_MERGE_VALID.equalsIgnoreCase(e.getKey())) {
          openMergeAccount(true);
        } else {
          linkAccountError(e.getDetail());
        }
      }

      @Override public void onNetworkException(IOException e) {
        linkAccountError(linkAccountResourcesRepository.getNetworkErrorMessage());
      }

      @Override public void onUnknownException(Throwable e) {
        linkAccountError(linkAccountResourcesRepository.getGenericErrorMessage());
      }
    };
  }

  /**
   * Records the merge validity and the posting-flow origin in the shared context before opening
   * the merge screen.
   */
  private void openMergeAccount(boolean validToMerge) {
    linkAccountContext.setValidToMergeAccount(validToMerge);
    linkAccountContext.setCameFromPostingFlow(true);
    view.hideLoading();
    view.openMergeAccountScreen();
  }

  /**
   * Unlike the other error handlers, tracking is inside the try block, so tracking failures are
   * swallowed too, and the message goes to `showError` rather than a snackbar.
   */
  private void linkAccountError(String message) {
    try {
      trackingService.verifyErrors("verification", message);
      view.hideLoading();
      view.showError(message);
    } catch (Throwable throwable) {
      // errors raised by tracking or the view are ignored
    }
  }
}
