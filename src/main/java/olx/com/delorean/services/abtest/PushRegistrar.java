/*
 * Implements ABTestService on top of PushDataStore. Most answers look up one named feature flag,
 * while the ad-mode and carousel answers read state set by the experiment callbacks.
 * runStartupExperiments must be called for those callbacks to be registered; until one has run,
 * the ads answer is the combined mode and the carousel is off. The legion login and contact card
 * extension answers also update tracking on each call, and both Apollo answers are fixed at false.
 */
package olx.com.delorean.services.abtest;

import olx.com.delorean.domain.service.ABTestService;

public class PushRegistrar implements ABTestService {

    private final PushDataStore dataStore;

    public PushRegistrar(PushDataStore dataStore) {
        this.dataStore = dataStore;
    }

    @Override
    public boolean shouldShowSmsButtonOnAdDetail() {
        return dataStore.isFlagEnabled("show_sms_button");
    }

    @Override
    public boolean shouldHideUploadUserImageButton() {
        return dataStore.isFlagEnabled("hide_profile_picture");
    }

    @Override
    public boolean shouldUseQueryUnderstandingService() {
        return dataStore.isFlagEnabled("QUS");
    }

    @Override
    public boolean isResendCodeByCallEnabled() {
        return dataStore.isFlagEnabled("resend_code_call_me");
    }

    @Override
    public boolean shouldShowListerVerificationFeature() {
        return dataStore.isFlagEnabled("listers_verification");
    }

    @Override
    public boolean shouldUseAskForReview() {
        return dataStore.isFlagEnabled("rate_us");
    }

    @Override
    public boolean shouldUseNearMeAsDefault() {
        return dataStore.isFlagEnabled("default_near_me");
    }

    @Override
    public boolean shouldShowLegionLogin() {
        // Unlike the plain flag checks, this records a legion_on or legion_off tracking variant
        // every time it is asked.
        return dataStore.isLegionLoginEnabled();
    }

    @Override
    public boolean shouldUseCustomNativeAdsOnly() {
        return dataStore.isCustomNativeAdsOnly();
    }

    @Override
    public boolean shouldUseBannerAdsOnly() {
        return dataStore.isBannerAdsOnly();
    }

    @Override
    public boolean shouldUseCustomNativeAndBannerAds() {
        return dataStore.isCustomNativeAndBannerAds();
    }

    @Override
    public boolean shouldShowContactCardExtension() {
        // Updates the tracked contact flow variant on each call. getContactCardVariant below reads
        // the same flag without tracking.
        return dataStore.isContactCardExtensionEnabled();
    }

    @Override
    public String getContactCardVariant() {
        return dataStore.getContactCardVariant();
    }

    @Override
    public boolean shouldUserChangeLocationOnEdit() {
        return dataStore.isFlagEnabled("edit_location");
    }

    @Override
    public boolean shouldShowNotificationPreferences() {
        return dataStore.isFlagEnabled("notification_pref");
    }

    @Override
    public boolean shouldSendNoCoordinates() {
        return dataStore.isFlagEnabled("no_coordinates");
    }

    @Override
    public boolean isNightmareCarouselOn() {
        // Reads the field set by the carousel callback, so it stays false until
        // runStartupExperiments has led to a b variation.
        return dataStore.isCarouselEnabled();
    }

    @Override
    public boolean shouldMigrateToLegion() {
        return dataStore.isFlagEnabled("legion_migrate_v2");
    }

    @Override
    public boolean isPostingDisabled() {
        return dataStore.isFlagEnabled("disable_posting");
    }

    @Override
    public boolean shouldUseApolloSDK() {
        return false;
    }

    @Override
    public boolean shouldUseApolloDataSaver() {
        return false;
    }

    @Override
    public void runStartupExperiments() {
        dataStore.runExperiments();
    }
}
