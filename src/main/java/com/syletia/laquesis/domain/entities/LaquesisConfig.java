package com.syletia.laquesis.domain.entities;

import java.util.List;

/**
 * Laquesis configuration object
 */

public class LaquesisConfig {

    // -- Global values
    private String countryCode;
    private String brandName;
    private String appVersion;

    // -- Log values
    private boolean logEnabled = false;

    // -- Debug values
    private boolean debugEnabled = false;

    private Environment environment = Environment.PROD;
    private String baseUrl;
    private boolean forceUpdate = false;

    private List<AbTest> debugAbTestList;
    private List<Flag> debugFlagList;

    private int debugNextForegroundUpdateInMinutes = 0;
    private int debugNextBackgroundUpdateInMinutes = 0;

    public LaquesisConfig(String countryCode, String brandName, String appVersion) {
        this.countryCode = countryCode;
        this.brandName = brandName;
        this.appVersion = appVersion;
    }

    // -- Getters

    /**
     * Gets country code.
     *
     * @return the country code
     */
    public String getCountryCode() {
        return countryCode;
    }

    /**
     * Gets brand name.
     *
     * @return the brand name
     */
    public String getBrandName() {
        return brandName;
    }

    /**
     * Gets app version.
     *
     * @return the app version
     */
    public String getAppVersion() {
        return appVersion;
    }

    /**
     * Gets environment.
     *
     * @return the environment
     */
    public Environment getEnvironment() {
        // The stored environment counts only while debug is on when this is read.
        return debugEnabled ? environment : Environment.PROD;
    }

    /**
     * Gets ab test list.
     *
     * @return the ab test list
     */
    public List<AbTest> getDebugAbTestList() {
        return debugAbTestList;
    }

    /**
     * Gets flag list.
     *
     * @return the flag list
     */
    public List<Flag> getDebugFlagList() {
        return debugFlagList;
    }

    /**
     * Gets next foreground update in minutes.
     *
     * @return the next foreground update in minutes
     */
    public Integer getDebugNextForegroundUpdateInMinutes() {
        return debugNextForegroundUpdateInMinutes;
    }

    /**
     * Gets next background update in minutes.
     *
     * @return the next background update in minutes
     */
    public Integer getDebugNextBackgroundUpdateInMinutes() {
        return debugNextBackgroundUpdateInMinutes;
    }

    /**
     * The host set with setBaseUrl, or null when the environment's host is used.
     */
    public String getBaseUrl() {
        return baseUrl;
    }

    public boolean shouldLog() {
        return logEnabled;
    }

    public boolean isDebug() {
        return debugEnabled;
    }

    public boolean shouldForceUpdate() {
        // Needs both debug and the force flag at read time.
        return debugEnabled && forceUpdate;
    }

    // -- Setters

    /**
     * Sets environment.
     *
     * @param environment the environment
     * @return this config
     */
    public LaquesisConfig setDebugEnvironment(Environment environment) {
        // Stored even with debug off, but getEnvironment ignores it unless debug is on.
        this.environment = environment;
        return this;
    }

    /**
     * Sets ab test list.
     *
     * @param debugAbTestList the debug ab test list
     * @return this config
     */
    public LaquesisConfig setDebugAbTestList(List<AbTest> debugAbTestList) {
        // Debug is checked when this is set. If it is called before setDebug(true), it stores
        // null, and enabling debug later does not bring the list back.
        this.debugAbTestList = debugEnabled ? debugAbTestList : null;
        return this;
    }

    /**
     * Sets flag list.
     *
     * @param debugFlagList the debug flag list
     * @return this config
     */
    public LaquesisConfig setDebugFlagList(List<Flag> debugFlagList) {
        this.debugFlagList = debugEnabled ? debugFlagList : null;
        return this;
    }

    /**
     * Sets next foreground update in minutes.
     *
     * @param debugNextForegroundUpdateInMinutes the debug next foreground update in minutes
     * @return this config
     */
    public LaquesisConfig setDebugNextForegroundUpdateInMinutes(int debugNextForegroundUpdateInMinutes) {
        // Checked when set, like the debug lists. With debug off, 0 is stored.
        this.debugNextForegroundUpdateInMinutes = debugEnabled ? debugNextForegroundUpdateInMinutes : 0;
        return this;
    }

    /**
     * Sets next background update in minutes.
     *
     * @param debugNextBackgroundUpdateInMinutes the debug next background update in minutes
     * @return this config
     */
    public LaquesisConfig setDebugNextBackgroundUpdateInMinutes(int debugNextBackgroundUpdateInMinutes) {
        this.debugNextBackgroundUpdateInMinutes = debugEnabled ? debugNextBackgroundUpdateInMinutes : 0;
        return this;
    }

    /**
     * A host that takes the place of the environment's host (null keeps the environment's).
     */
    public LaquesisConfig setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public LaquesisConfig setLog(boolean logEnabled) {
        this.logEnabled = logEnabled;
        return this;
    }

    /**
     * Call this before the debug list and interval setters, because they keep their values only if
     * debug is already on.
     */
    public LaquesisConfig setDebug(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
        return this;
    }

    public LaquesisConfig setDebugForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
        return this;
    }
}
