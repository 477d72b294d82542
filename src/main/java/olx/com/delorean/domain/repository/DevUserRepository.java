/*
 * Holds developer settings, mostly as getter and setter pairs: feature switches, per-source and
 * per-level log switches, a custom endpoint, a host, an environment and view variants. The setter
 * names do not always mirror their getters, so look up each setting by both names before changing
 * it.
 */
package olx.com.delorean.domain.repository;

public interface DevUserRepository {

    boolean isNinjaEnable();

    boolean isStethoEnable();

    /**
     * The setter with the closest name is setChatVersionTwo further down; the names do not match
     * word for word.
     */
    boolean isVersionTwoEnable();

    boolean isJupiterDraftModeEnable();

    boolean isPlutusMockPaymentEnabled();

    String getCustomEndPoint();

    String getAutocompleteVariantView();

    String getHomeFeedVersion();

    String getSearchFeedVersion();

    String getHost();
    //Plush
    boolean getLogLevelErrorStatus();

    boolean getLogLevelDebugStatus();

    boolean getLogLevelVerboseStatus();

    boolean getLogLevelWarningStatus();

    boolean getLogLevelInfoStatus();

    boolean getPhpStormDebugState();

    void setPhpStormDebug(boolean isEnable);

    /**
     * The setter with the same QUS prefix is setQUSEnabled.
     */
    boolean getQUSStatus();

    void setLongClick(boolean isEnable);

    boolean isLongClickEnableOnAd();

    /**
     * The setter with the closest name is setShowLog, not one ending in LogsActive.
     */
    boolean isShowLogsActive();

    boolean isPlushLogActive();

    boolean isRetrofitLogActive();

    boolean isLaquesisLogActive();

    boolean isJupiterLogActive();

    boolean isNinjaLogActive();

    void setQUSEnabled(boolean isEnabled);

    void setNinja(boolean isEnable);

    void setStetho(boolean isEnable);

    void setChatVersionTwo(boolean isEnable);

    void setJupiterDraftMode(boolean isEnable);

    void setPlutusMockPaymentEnabled(boolean isEnable);

    void setCustomEndPoint(String customEndPointString);

    /**
     * Takes an int position rather than a name, and no getter for it is declared here; the String
     * reads are getHost and getCustomEndPoint.
     */
    void setEnvironment(int envPosition);

    void setAutocompleteVariantView(String variant);

    void setHost(String host);

    void setShowLog(boolean isEnable);

    boolean isApolloSDKEnabled();

    void setApolloSDKEnabled(boolean isEnable);

    boolean isApolloSDKDataSaverEnabled();

    void setApolloDataSaverEnabled(boolean isEnabled);

    void setLogVerboseLevelStatus(boolean isEnable);

    void setLogDebugLevelStatus(boolean isEnable);

    void setLogInfoLevelStatus(boolean isEnable);

    void setLogWarningLevelStatus(boolean isEnable);

    void setLogErrorLevelStatus(boolean isEnable);

    void setPlushLogStatus(boolean isEnable);

    void setRetrofitLogStatus(boolean isEnable);

    void setLaquesisLogStatus(boolean isEnable);

    void setJupiterLogStatus(boolean isEnable);

    void setNinjaLogStatus(boolean isEnable);

    boolean isCountryCodeEnabled();

    void setCountryCodeEnabled(boolean isEnable);

    boolean isHideInfo();

    void setHideInfo(boolean isEnable);

    boolean isSearchMVPEnabled();

    void setSearchMVPEnabled(boolean isEnabled);
}
