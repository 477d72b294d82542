/*
 * Drives the email login identifier step. It records the email in the shared AuthContext and
 * checks its format through the view. It calls the inherited findUser() when that check passes, or
 * directly when the email arrives through emailRetrieved.
 */
package olx.com.delorean.domain.auth.loginidentifier.email;

import com.google.gson.Gson;

import olx.com.delorean.domain.auth.AuthContext;
import olx.com.delorean.domain.auth.loginidentifier.BaseLoginIdentifierPresenter;
import olx.com.delorean.domain.authentication.repository.LoginResourcesRepository;
import olx.com.delorean.domain.interactor.auth.FindUserUseCase;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.repository.TrackingService;

public class EmailLoginIdentifierPresenter extends BaseLoginIdentifierPresenter<EmailLoginIdentifierContract.View>
    implements EmailLoginIdentifierContract.Actions {

  public EmailLoginIdentifierPresenter(AuthContext authContext,
      TrackingService trackingService, LoginResourcesRepository loginResourcesRepository,
      CountryRepository countryRepository, FindUserUseCase findUserUseCase,
      Gson jsonConverter) {
    super(authContext, trackingService, loginResourcesRepository, countryRepository, findUserUseCase,
        jsonConverter);
  }

  @Override public void start() {
    super.start();
    // These are written after super.start() returns, so the base start runs before grant type and
    // login method become email.
    authContext.setGrantType("email");
    authContext.setLoginMethod("email");
  }

  @Override public void sendButtonClicked(String text) {
    // The text is stored before validation, so AuthContext holds the typed text even when the view
    // rejects it.
    authContext.setEmail(text);
    if(view.isValidEmail(text)){
      findUser();
    } else {
      view.showEmailError();
    }
  }

  @Override public void emailRetrieved(String email) {
    // This path skips isValidEmail. The email goes straight to the context, the view's descriptor
    // and findUser().
    authContext.setEmail(email);
    view.setDescriptor(email);
    findUser();
  }
}
