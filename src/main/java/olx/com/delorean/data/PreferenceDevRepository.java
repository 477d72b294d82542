/*
 * Backs DevUserRepository with two stores. Most flags, hosts and endpoints are read and written
 * through static AppPreferences methods, while overall log visibility and the per-level log
 * switches go through Logger2. Getters and setters mostly come in pairs that share one entry.
 * Every method is a single call, except setNinja.
 */
package olx.com.delorean.data;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.repository.DevUserRepository;
import olx.com.delorean.helpers.AppPreferences;
import olx.com.delorean.util.Logger2;

public class PreferenceDevRepository implements DevUserRepository {

    @Override
    public boolean isLongClickEnableOnAd() {
        // Passes false to AppPreferences.isAdLongClick; isNinja and isRetrofitEnabled below are
        // called the same way.
        return AppPreferences.isAdLongClick(false);
    }

    @Override
    public void setNinja(boolean ninjaEnable) {
        // The flag is stored before startTrackers runs, so anything the trackers read from
        // preferences sees the new value.
        AppPreferences.setNinja(ninjaEnable);
        DeloreanApplication.getInstance().startTrackers();
    }

    @Override
    public boolean isStethoEnable() {
        return AppPreferences.isStethoEnable();
    }

    @Override
    public boolean isJupiterDraftModeEnable() {
        return AppPreferences.isJupiterDraftModeEnable();
    }

    @Override
    public boolean isNinjaEnable() {
        return AppPreferences.isNinja(false);
    }

    @Override
    public boolean isVersionTwoEnable() {
        // Reads the chat version flag that setChatVersionTwo writes.
        return AppPreferences.isChatVersionTwo();
    }

    @Override
    public void setLongClick(boolean isLongClick) {
        AppPreferences.setAdLongClick(isLongClick);
    }

    @Override
    public void setChatVersionTwo(boolean isV2) {
        AppPreferences.setChatVersionTwo(isV2);
    }

    @Override
    public void setStetho(boolean isStethoEnable) {
        AppPreferences.setStethoEnable(isStethoEnable);
    }

    @Override
    public void setJupiterDraftMode(boolean isDraftModeEnable) {
        AppPreferences.setJupiterDraftModeEnable(isDraftModeEnable);
    }

    @Override
    public boolean isHideInfo() {
        return AppPreferences.isHideInfoEnable();
    }

    @Override
    public void setHideInfo(boolean isHideInfo) {
        AppPreferences.setHideInfoEnable(isHideInfo);
    }

    @Override
    public void setEnvironment(int envIndex) {
        // Stores only the index; turning it into an environment happens outside this class.
        AppPreferences.setEnvironment(envIndex);
    }

    @Override
    public void setPhpStormDebug(boolean isActive) {
        AppPreferences.setPhpStormDebugActive(isActive);
    }

    @Override
    public boolean getPhpStormDebugState() {
        // Paired with setPhpStormDebug through the PhpStormDebugActive preference.
        return AppPreferences.isPhpStormDebugActive();
    }

    @Override
    public String getHost() {
        // The host lives in the entry AppPreferences calls header, and setHost writes the same
        // entry.
        return AppPreferences.getHeader();
    }

    @Override
    public String getCustomEndPoint() {
        // Reads the endpoint that setCustomEndPoint writes.
        return AppPreferences.getEndPoint();
    }

    @Override
    public void setCustomEndPoint(String customEndPoint) {
        AppPreferences.setEndPoint(customEndPoint);
    }

    @Override
    public void setHost(String hostStrings) {
        AppPreferences.setHeader(hostStrings);
    }

    @Override
    public void setShowLog(boolean isLogActive) {
        // Switches only Logger2's overall flag; unlike most setters here, nothing goes through
        // AppPreferences.
        Logger2.setLogEnabled(isLogActive);
    }

    @Override
    public boolean isRetrofitLogActive() {
        return AppPreferences.isRetrofitEnabled(false);
    }

    @Override
    public boolean isNinjaLogActive() {
        return AppPreferences.isLogShowNinja();
    }

    @Override
    public boolean isPlushLogActive() {
        return AppPreferences.isLogShowPlush();
    }

    @Override
    public boolean isJupiterLogActive() {
        return AppPreferences.isLogShowJupiter();
    }

    @Override
    public boolean isShowLogsActive() {
        // The five level getters below read Logger2 switches, and each has a matching setter
        // further down.
        return Logger2.isLogEnabled();
    }

    @Override
    public boolean getLogLevelErrorStatus() {
        return Logger2.isErrorEnabled();
    }

    @Override
    public boolean getLogLevelWarningStatus() {
        return Logger2.isWarningEnabled();
    }

    @Override
    public boolean getLogLevelInfoStatus() {
        return Logger2.isInfoEnabled();
    }

    @Override
    public boolean getLogLevelDebugStatus() {
        return Logger2.isDebugEnabled();
    }

    @Override
    public boolean getLogLevelVerboseStatus() {
        return Logger2.isVerboseEnabled();
    }

    @Override
    public void setLogErrorLevelStatus(boolean isErrorEnable) {
        Logger2.setErrorEnabled(isErrorEnable);
    }


    @Override
    public void setLogInfoLevelStatus(boolean isInfoEnable) {
        Logger2.setInfoEnabled(isInfoEnable);
    }

    @Override
    public void setLogVerboseLevelStatus(boolean isVerboseEnable) {
        Logger2.setVerboseEnabled(isVerboseEnable);
    }

    @Override
    public void setLogWarningLevelStatus(boolean isWarningEnable) {
        Logger2.setWarningEnabled(isWarningEnable);
    }

    @Override
    public void setLogDebugLevelStatus(boolean isDebugEnable) {
        Logger2.setDebugEnabled(isDebugEnable);
    }


    @Override
    public void setRetrofitLogStatus(boolean enabled) {
        // Writes the flag that isRetrofitLogActive reads.
        AppPreferences.setRetrofit(enabled);
    }

    @Override
    public boolean isLaquesisLogActive() {
        // The Ninja, Laquesis, Plush and Jupiter log flags each have a getter and a setter on
        // their own AppPreferences entry.
        return AppPreferences.isLogShowLaquesis();
    }

    @Override
    public void setNinjaLogStatus(boolean isLogActive) {
        AppPreferences.setLogShowNinja(isLogActive);
    }

    @Override
    public void setLaquesisLogStatus(boolean isLogActive) {
        AppPreferences.setLogShowLaquesis(isLogActive);
    }

    @Override
    public void setPlushLogStatus(boolean isLogActive) {
        AppPreferences.setLogShowPlush(isLogActive);
    }

    @Override
    public void setJupiterLogStatus(boolean isLogActive) {
        AppPreferences.setLogShowJupiter(isLogActive);
    }

    @Override
    public void setCountryCodeEnabled(boolean shouldBeActive) {
        // Writes the country code hidden-feature status that isCountryCodeEnabled reads.
        AppPreferences.setCountryCodeHiddenFeatureStatus(shouldBeActive);
    }

    @Override
    public boolean getQUSStatus() {
        // Reads the query understanding service status that setQUSEnabled writes.
        return AppPreferences.isQueryUnderstandingServiceStatus();
    }

    @Override
    public void setQUSEnabled(boolean shouldBeActive) {
        AppPreferences.setQueryUnderstandingServiceStatus(shouldBeActive);
    }

    @Override
    public void setSearchMVPEnabled(boolean isSearchMvpEnabled) {
        AppPreferences.setSearchMvpStatus(isSearchMvpEnabled);
    }

    @Override
    public void setApolloSDKEnabled(boolean apolloEnabled) {
        // The Apollo SDK, Apollo data saver, search MVP and Plutus mock payment flags are each
        // read back by an is...Enabled getter further down.
        AppPreferences.setApolloSdkStatus(apolloEnabled);
    }

    @Override
    public void setApolloDataSaverEnabled(boolean isApolloDataSaverOn) {
        AppPreferences.setApolloDataSaverStatus(isApolloDataSaverOn);
    }

    @Override
    public void setPlutusMockPaymentEnabled(boolean isPlutusMockPaymentOn) {
        AppPreferences.setPlutusMockPaymentStatus(isPlutusMockPaymentOn);
    }

    @Override
    public boolean isCountryCodeEnabled() {
        return AppPreferences.isCountryCodeHiddenFeatureStatus();
    }

    @Override
    public boolean isSearchMVPEnabled() {
        return AppPreferences.isSearchMvpStatus();
    }

    @Override
    public boolean isApolloSDKEnabled() {
        return AppPreferences.isApolloSdkStatus();
    }

    @Override
    public boolean isApolloSDKDataSaverEnabled() {
        return AppPreferences.isApolloDataSaverStatus();
    }

    @Override
    public boolean isPlutusMockPaymentEnabled() {
        return AppPreferences.isPlutusMockPaymentStatus();
    }

    @Override
    public void setAutocompleteVariantView(String variant) {
        // Stores the variant string as given; getAutocompleteVariantView returns the stored value.
        AppPreferences.setAutocompleteVariantView(variant);
    }

    @Override
    public String getAutocompleteVariantView() {
        return AppPreferences.getAutocompleteVariantView();
    }

    @Override
    public String getHomeFeedVersion() {
        // The home and search feed versions are only read here; no setter in this class changes
        // them.
        return AppPreferences.getHomeFeedVersion();
    }

    @Override
    public String getSearchFeedVersion() {
        return AppPreferences.getSearchFeedVersion();
    }
}
