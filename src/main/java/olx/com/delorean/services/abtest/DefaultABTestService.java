/*
 * Answers every ABTestService question with a fixed value, without flag lookups, experiment runs
 * or tracking. Most answers are false. Resending the code by call and the combined
 * native-and-banner ad mode are on, and the contact card variant is the control string, so callers
 * see one settled configuration.
 */
package olx.com.delorean.services.abtest;

import olx.com.delorean.domain.service.ABTestService;

public class DefaultABTestService implements ABTestService {

    private boolean initialized;

    @Override
    public boolean shouldShowSmsButtonOnAdDetail() {
        return false;
    }

    @Override
    public boolean shouldHideUploadUserImageButton() {
        return false;
    }

    @Override
    public boolean shouldUseQueryUnderstandingService() {
        if (!initialized) {
            markInitialized();
        }
        return false;
    }

    private void markInitialized() {
        this.initialized = true;
    }

    @Override
    public boolean isResendCodeByCallEnabled() {
        // Enabled here, although nearly every other boolean answer in this class is off.
        return true;
    }

    @Override
    public boolean shouldShowLegionLogin() {
        return false;
    }

    @Override
    public boolean shouldUseCustomNativeAdsOnly() {
        return false;
    }

    @Override
    public boolean shouldUseBannerAdsOnly() {
        return false;
    }

    /**
     * Of the three ad-mode answers, only this one is true, so exactly one ad mode is selected. It
     * matches the mode PushDataStore reports before its advertising experiment sets a variation.
     */
    @Override
    public boolean shouldUseCustomNativeAndBannerAds() {
        return true;
    }

    @Override
    public boolean shouldShowContactCardExtension() {
        return false;
    }

    @Override
    public String getContactCardVariant() {
        // Matches the string PushDataStore returns when the contact card extension flag is off.
        return "control";
    }

    @Override
    public boolean shouldUserChangeLocationOnEdit() {
        return false;
    }

    @Override
    public boolean shouldShowNotificationPreferences() {
        return false;
    }

    @Override
    public boolean shouldSendNoCoordinates() {
        return false;
    }

    @Override
    public boolean isNightmareCarouselOn() {
        return false;
    }

    @Override
    public boolean shouldMigrateToLegion() {
        return false;
    }

    @Override
    public boolean isPostingDisabled() {
        return false;
    }

    @Override
    public boolean shouldUseAskForReview() {
        if (!initialized) {
            markInitialized();
        }
        return false;
    }

    @Override
    public boolean shouldShowListerVerificationFeature() {
        return false;
    }

    @Override
    public boolean shouldUseNearMeAsDefault() {
        return false;
    }

    /**
     * Does nothing, since no answer here depends on experiment results, so calling it at startup
     * has no effect.
     */
    @Override
    public void runStartupExperiments() {

    }

    @Override
    public boolean shouldUseApolloSDK() {
        return false;
    }

    @Override
    public boolean shouldUseApolloDataSaver() {
        return false;
    }
}
