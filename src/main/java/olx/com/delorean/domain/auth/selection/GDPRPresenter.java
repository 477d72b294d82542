/*
 * Runs the terms consent step that the selection screen opens while GDPR terms are still pending.
 * start builds the terms text from the country's privacy links. Link taps are tracked and opened.
 * Agreeing records acceptance and opens the login for the method already stored in the shared auth
 * context, and cancelling goes back.
 */
package olx.com.delorean.domain.auth.selection;

import olx.com.delorean.domain.auth.AuthContext;
import olx.com.delorean.domain.authentication.repository.LoginResourcesRepository;
import olx.com.delorean.domain.entity.Country;
import olx.com.delorean.domain.entity.PrivacyLinks;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;

public class GDPRPresenter extends BasePresenter<GDPRContract.View> implements GDPRContract.Actions {

    private final AuthContext authContext;
    private final LoginResourcesRepository loginResourcesRepository;
    private final UserSessionRepository userSessionRepository;
    private final TrackingService trackingService;
    private final CountryRepository countryRepository;

    public GDPRPresenter(AuthContext authContext, LoginResourcesRepository loginResourcesRepository,
                         UserSessionRepository userSessionRepository, TrackingService trackingService, CountryRepository countryRepository) {
        this.authContext = authContext;
        this.loginResourcesRepository = loginResourcesRepository;
        this.userSessionRepository = userSessionRepository;
        this.trackingService = trackingService;
        this.countryRepository = countryRepository;
    }

    @Override
    public void start() {
        Country country = countryRepository.getCountry();
        // Without privacy links, setTermsAndConditionsText is never called.
        if (country.getPrivacyLinks() != null) {
            PrivacyLinks privacyLinks = country.getPrivacyLinks();
            // The three URLs go to the repository, which returns the full text to display.
            String termsAndConditions = loginResourcesRepository.getTermsAndConditions(privacyLinks.getTermsUrl(), privacyLinks.getPrivacyUrl(),
                    privacyLinks.getCookiesUrl());
            view.setTermsAndConditionsText(termsAndConditions);
        }
    }

    @Override
    public void linkClicked(String link) {
        trackingService.tapTermsViewMore(link);
        view.openLink(link);
    }

    @Override
    public void agreeButtonClicked() {
        trackingService.tapTermsAgree();
        // Acceptance is stored before any login opens; the selection presenter checks
        // wasTermsAndConditionsAccepted to decide whether to show this screen again.
        userSessionRepository.setTermsAndConditionsAsAccepted();
        String loginMethod = authContext.getLoginMethod();
        // Reads the method stored by the selection presenter; the same four values map to the same
        // login screens, and any other value opens nothing.
        switch (loginMethod) {
            case "gplus":
                view.openGoogleLogin();
                break;
            case "facebook":
                view.openFacebookLogin();
                break;
            case "phone":
                view.openPhoneLogin();
                break;
            case "email":
                view.openEmailLogin();
                break;
            default:
        }
    }

    @Override
    public void cancelButtonClicked() {
        trackingService.tapTermsDeny();
        // Declining stores nothing, so the terms stay unaccepted for the next attempt.
        view.goBack();
    }
}
