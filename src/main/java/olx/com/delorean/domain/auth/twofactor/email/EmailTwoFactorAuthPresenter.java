/*
 * Presenter for the email-delivered two-factor code screen. It relies on the base presenter for
 * login and resend handling and contributes only the email resend action.
 */
package olx.com.delorean.domain.auth.twofactor.email;

import com.google.gson.Gson;

import olx.com.delorean.domain.auth.AuthContext;
import olx.com.delorean.domain.auth.twofactor.BaseTwoFactorAuthPresenter;
import olx.com.delorean.domain.authentication.repository.LoginResourcesRepository;
import olx.com.delorean.domain.interactor.UpdateLocalProfileUseCase;
import olx.com.delorean.domain.interactor.auth.LoginUseCase;
import olx.com.delorean.domain.interactor.auth.ResendCodeUseCase;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.service.UserService;

public class EmailTwoFactorAuthPresenter extends BaseTwoFactorAuthPresenter<EmailTwoFactorAuthContract.View> implements EmailTwoFactorAuthContract.Actions {

  /**
   * Counts resend attempts by email for this presenter instance. It starts at 1, so the first
   * request is tagged as attempt 1. A new presenter starts counting again from 1.
   */
  private int emailIntent = 1;

  public EmailTwoFactorAuthPresenter(LoginUseCase loginUseCase,
                                     UpdateLocalProfileUseCase updateLocalProfileUseCase,
                                     UserService userService,
                                     AuthContext authContext,
                                     TrackingService trackingService,
                                     LoginResourcesRepository loginResourcesRepository,
                                     Gson converter, ResendCodeUseCase resendCodeUseCase) {

    super(loginUseCase, updateLocalProfileUseCase, userService, authContext, trackingService, loginResourcesRepository, converter, resendCodeUseCase);
  }

  @Override
  public void resendCodeByEmailClicked() {
    // The post-increment passes the current count and then bumps it. The first click sends
    // ("email", 1), the second sends ("email", 2), and so on.
    resendCode("email", emailIntent++);
  }
}
