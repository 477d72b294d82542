/*
 * Presenter for the phone-delivered two-factor code screen. It extends the base presenter with two
 * resend channels, SMS and call, and tracks each channel's attempt count separately. On start it
 * reveals the call option only when the A/B test service enables it. A code received by SMS is
 * placed in the view and login is triggered straight away.
 */
package olx.com.delorean.domain.auth.twofactor.phone;

import com.google.gson.Gson;

import olx.com.delorean.domain.auth.AuthContext;
import olx.com.delorean.domain.auth.twofactor.BaseTwoFactorAuthPresenter;
import olx.com.delorean.domain.authentication.repository.LoginResourcesRepository;
import olx.com.delorean.domain.interactor.UpdateLocalProfileUseCase;
import olx.com.delorean.domain.interactor.auth.LoginUseCase;
import olx.com.delorean.domain.interactor.auth.ResendCodeUseCase;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.domain.service.UserService;

public class PhoneTwoFactorAuthPresenter extends BaseTwoFactorAuthPresenter<PhoneTwoFactorAuthContract.View>
    implements PhoneTwoFactorAuthContract.Actions {

  /**
   * The SMS and call counters are independent. A click on SMS followed by a click on call sends
   * ("sms", 1) and then ("call", 1). Both counts live only as long as this presenter instance.
   */
  private int smsIntent = 1;
  private int callIntent = 1;

  /**
   * Queried on every start() to decide whether the resend-by-call button is shown.
   */
  private final ABTestService abTestService;

  public PhoneTwoFactorAuthPresenter(LoginUseCase loginUseCase,
                                     UpdateLocalProfileUseCase updateLocalProfileUseCase,
                                     UserService userService,
                                     AuthContext authContext,
                                     TrackingService trackingService,
                                     LoginResourcesRepository loginResourcesRepository,
                                     ABTestService abTestService,
                                     Gson converter,
                                     ResendCodeUseCase resendCodeUseCase) {
    super(loginUseCase, updateLocalProfileUseCase, userService, authContext, trackingService, loginResourcesRepository, converter, resendCodeUseCase);
    this.abTestService = abTestService;
  }

  @Override
  public void start() {
    // The base start runs first so its setup is done before the optional call button is added.
    // When the flag is off, nothing is shown here, and the view keeps whatever state it has by
    // default.
    super.start();
    if (abTestService.isResendCodeByCallEnabled()) {
      view.showResendCodeByCallButton();
    }
  }

  @Override
  public void resendCodeBySmsClicked() {
    // Post-increment sends the current SMS attempt number and then advances it. The first click
    // sends 1 and the second sends 2.
    resendCode("sms", smsIntent++);
  }

  @Override
  public void resendCodeByCallClicked() {
    // Uses its own counter, so call attempts are numbered 1, 2, … regardless of how many SMS
    // resends have happened.
    resendCode("call", callIntent++);
  }

  @Override
  public void smsCodeReceived(String code) {
    // The code is pushed into the view before performLogin is called. The login then goes ahead
    // without the user typing or submitting the code.
    view.setCode(code);
    performLogin();
  }
}
