/*
 * Reads relevance feed settings from AppPreferences for the view and writes each edit back as soon
 * as the view reports it. The two feed toggle handlers go through CountryRepository instead of
 * AppPreferences.
 */
package olx.com.delorean.view.preferences.relevance;

import olx.com.delorean.domain.entity.Country;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.helpers.AppPreferences;

public class RelevanceHiddenFeaturePresenter extends BasePresenter<RelevanceContract.RelevanceView> {
    private final ABTestService abTestService;
    private final CountryRepository countryRepository;

    public RelevanceHiddenFeaturePresenter(ABTestService abTestService, CountryRepository countryRepository) {
        this.abTestService = abTestService;
        this.countryRepository = countryRepository;
    }

    @Override
    public void start() {
        // Both feed switches are always shown as on; the remaining arguments come from stored
        // preferences, with the recommendation variant last.
        getView().showFeedSettings(
                true,
                true,
                AppPreferences.getHomeFeedVersion(),
                AppPreferences.getSearchFeedVersion(),
                AppPreferences.getCarouselFeedVersion(),
                AppPreferences.isSpellHiddenFeatureStatus(),
                AppPreferences.getItemRecommendationVariant());
    }

    public void onHomeFeedToggled(boolean status) {
        // Reads the current country and saves that same object back through the repository.
        Country country = countryRepository.getCountry();
        countryRepository.saveCountry(country);
    }

    public void onSearchFeedToggled(boolean status) {
        Country country = countryRepository.getCountry();
        countryRepository.saveCountry(country);
    }


    public void onRecommendationChanged(String variant) {
        // Variant strings arrive from the fragment's radio listener as "text_on_card",
        // "text_on_image" or "off".
        AppPreferences.setItemRecommendationVariant(variant);
    }

    public void onFeedSpellToggled(boolean status) {
        AppPreferences.setSpellHiddenFeatureStatus(status);
    }

    public void onHomeFeedVersionChanged(String version) {
        // Called on each keystroke, so the stored version tracks the field's current text,
        // including an empty string when the field is cleared.
        AppPreferences.setHomeFeedVersion(version);
    }

    public void onSearchFeedVersionChanged(String version) {
        AppPreferences.setSearchFeedVersion(version);
    }

    public void onCarouselVersionChanged(String version) {
        AppPreferences.setCarouselFeedVersion(version);
    }
}
