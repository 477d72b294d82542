/*
 * Runs the GDPR terms screen. start builds the terms text from the current country's privacy
 * links, and link taps are tracked and then opened. Agreeing records acceptance in the session
 * repository before reopening the login flow the user picked. Because
 * AuthenticationMethodSelectionPresenter checks that same acceptance flag, agreeing once lets
 * later login choices skip this screen. Cancelling only tracks the refusal and goes back.
 */
package olx.com.delorean.domain.authentication.hub;

import olx.com.delorean.domain.authentication.repository.LoginResourcesRepository;
import olx.com.delorean.domain.entity.Country;
import olx.com.delorean.domain.entity.PrivacyLinks;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;

public class TermsAndConditionsPresenter extends BasePresenter<TermsAndConditionsContract.View> implements TermsAndConditionsContract.Actions {

    private final LoginResourcesRepository loginResourcesRepository;
    private final UserSessionRepository userSessionRepository;
    private final TrackingService trackingService;
    private final CountryRepository countryRepository;

    public TermsAndConditionsPresenter(final LoginResourcesRepository loginResourcesRepository,
            final UserSessionRepository userSessionRepository,
            final TrackingService trackingService,
            final CountryRepository countryRepository) {
        this.loginResourcesRepository = loginResourcesRepository;
        this.userSessionRepository = userSessionRepository;
        this.trackingService = trackingService;
        this.countryRepository = countryRepository;
    }

    @Override
    public void start() {
        final Country country = countryRepository.getCountry();

        // If the country has no privacy links, the text is never set, and the view keeps whatever
        // it showed by default.
        if (country.getPrivacyLinks() != null) {
            final PrivacyLinks privacyLinks = country.getPrivacyLinks();
            final String termsAndConditionSpanned = loginResourcesRepository.getTermsAndConditions(privacyLinks.getTermsUrl(), privacyLinks.getPrivacyUrl(), privacyLinks.getCookiesUrl());
            view.setTermsAndConditionsText(termsAndConditionSpanned);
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
        // Acceptance is stored before routing, so it is already recorded when the chosen login
        // flow starts.
        userSessionRepository.setTermsAndConditionsAsAccepted();

        // getLoginMethod must not return null, because switching on a null String throws
        // NullPointerException. A key other than the four below matches no case, so acceptance is
        // saved but no login flow opens.
        switch (view.getLoginMethod()) {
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
        }
    }

    @Override
    public void cancelButtonClicked() {
        trackingService.tapTermsDeny();
        view.goBack();
    }
}
