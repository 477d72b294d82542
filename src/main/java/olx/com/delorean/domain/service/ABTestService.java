/*
 * Declares the switches that experiments decide. runStartupExperiments takes nothing and returns
 * nothing, getContactCardVariant returns a string variant, and every other method is a yes-or-no
 * flag for callers to branch on.
 */
package olx.com.delorean.domain.service;

public interface ABTestService {
    void runStartupExperiments();

    boolean shouldUseCustomNativeAndBannerAds();

    boolean shouldUseCustomNativeAdsOnly();

    boolean shouldUseBannerAdsOnly();

    boolean shouldUserChangeLocationOnEdit();

    boolean shouldSendNoCoordinates();

    boolean isResendCodeByCallEnabled();

    boolean shouldUseAskForReview();

    String getContactCardVariant();

    boolean shouldUseNearMeAsDefault();

    boolean shouldShowLegionLogin();
    boolean shouldShowSmsButtonOnAdDetail();
    boolean isPostingDisabled();
    boolean isNightmareCarouselOn();
    boolean shouldMigrateToLegion();
    boolean shouldShowListerVerificationFeature();
    boolean shouldShowNotificationPreferences();
    boolean shouldUseApolloSDK();
    boolean shouldUseApolloDataSaver();
    boolean shouldHideUploadUserImageButton();
    boolean shouldShowContactCardExtension();

    boolean shouldUseQueryUnderstandingService();

}
