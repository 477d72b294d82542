/*
 * Runs the re-skinning onboarding screen: on start it logs a show event, displays the current
 * country's name and reveals the learn-more button only when that country has a non-empty
 * learn-more URL. Closing logs a tap, marks both onboarding flags as shown and opens home.
 */
package olx.com.delorean.domain.onboarding;

import olx.com.delorean.domain.entity.Country;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.repository.OnBoardingRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.utils.TextUtils;

public class ReSkinningPresenter extends BasePresenter<ReSkinningContract.View> implements ReSkinningContract.Actions {

    private final OnBoardingRepository onBoardingRepository;
    private final CountryRepository countryRepository;
    private final TrackingService trackingService;

    public ReSkinningPresenter(OnBoardingRepository onBoardingRepository, CountryRepository countryRepository, TrackingService trackingService) {
        this.onBoardingRepository = onBoardingRepository;
        this.countryRepository = countryRepository;
        this.trackingService = trackingService;
    }

    @Override
    public void start() {
        trackingService.reSkinningOnBoardingShow();
        Country currentCountry = countryRepository.getCountry();
        view.setCountryName(currentCountry.getName());
        if (!TextUtils.isEmpty(currentCountry.getReskinningLearnMoreURL())) {
            view.showLearnMoreButton();
        }
    }

    @Override
    public void closeButtonClicked() {
        trackingService.reSkinningOnBoardingTapClose();
        onBoardingRepository.setOnBoardingShow(true);
        onBoardingRepository.setReSkinningOnBoardingShow(true);
        view.openHome();
    }

    @Override
    public void learMoreButtonClicked() {
        // The country is fetched again at tap time rather than kept from start, so the link
        // matches whatever the repository returns now; start only shows this button when the URL
        // is non-empty.
        view.openLink(countryRepository.getCountry().getReskinningLearnMoreURL());
    }
}
