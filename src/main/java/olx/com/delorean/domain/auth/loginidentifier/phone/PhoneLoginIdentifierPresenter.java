/*
 * Drives the phone login identifier step. On start it prefills the view from the SIM when
 * AuthContext has no descriptor and shows the country calling code. On send it prefixes that code
 * to the typed number and stores the result in both the user session and AuthContext. It then
 * calls the inherited findUser().
 */
package olx.com.delorean.domain.auth.loginidentifier.phone;

import com.google.gson.Gson;

import olx.com.delorean.domain.auth.AuthContext;
import olx.com.delorean.domain.auth.loginidentifier.BaseLoginIdentifierContract;
import olx.com.delorean.domain.auth.loginidentifier.BaseLoginIdentifierPresenter;
import olx.com.delorean.domain.authentication.repository.LoginResourcesRepository;
import olx.com.delorean.domain.interactor.auth.FindUserUseCase;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.utils.TextUtils;

public class PhoneLoginIdentifierPresenter
    extends BaseLoginIdentifierPresenter<PhoneLoginIdentifierContract.View>
    implements BaseLoginIdentifierContract.Actions {

  /**
   * Kept here as well as passed to super, since start and sendButtonClicked read the calling code
   * through this field.
   */
  private final CountryRepository countryRepository;
  private final UserSessionRepository userSessionRepository;

  public PhoneLoginIdentifierPresenter(AuthContext authContext,
      TrackingService trackingService, LoginResourcesRepository loginResourcesRepository,
      FindUserUseCase findUserUseCase, CountryRepository countryRepository,
      UserSessionRepository userSessionRepository, Gson jsonConverter) {
    super(authContext, trackingService, loginResourcesRepository, countryRepository, findUserUseCase,
        jsonConverter);
    this.countryRepository = countryRepository;
    this.userSessionRepository = userSessionRepository;
  }

  @Override public void start() {
    super.start();
    // Only an empty or missing descriptor triggers the SIM lookup, so a descriptor already in
    // AuthContext keeps the SIM number out of the view.
    if (TextUtils.isEmpty(authContext.getDescriptor())) {
      view.setDescriptor(view.getPhoneFromSim());
    }
    // The code is read from the current country each time start runs, so a country change shows up
    // on the next start.
    view.setCountryCode(countryRepository.getCountry().getCallingCode());
    authContext.setGrantType("phone");
    authContext.setLoginMethod("phone");
  }

  @Override public void sendButtonClicked(String phone) {
    // Plain concatenation with no separator or validation: calling code "12" and phone "345" give
    // "12345". The country is read again on each click.
    String phoneWithCountryCode = countryRepository.getCountry().getCallingCode() + phone;
    // The same combined number goes to the session's login user name and to AuthContext's phone
    // before the lookup runs.
    userSessionRepository.setLoginUserName(phoneWithCountryCode);
    authContext.setPhone(phoneWithCountryCode);
    findUser();
  }
}
