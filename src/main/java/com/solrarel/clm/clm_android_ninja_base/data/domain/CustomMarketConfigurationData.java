/*
 * Extends the base configuration with per-country overrides, keyed by a country string, which
 * callers look up with containsCountryConfiguration and getCountryConfiguration.
 */
package com.solrarel.clm.clm_android_ninja_base.data.domain;

import java.util.Map;

public class CustomMarketConfigurationData extends CustomConfigurationData {

    /**
     * Stays null until setCountryConfiguration is called, and both lookup methods dereference it,
     * so it has to be set before either is used.
     */
    private Map<String, CustomConfigurationData> countryConfiguration;

    public void setCountryConfiguration(Map<String, CustomConfigurationData> countryConfiguration) {
        this.countryConfiguration = countryConfiguration;
    }

    @Override
    public String toString() {
        return "CustomMarketConfigurationData{" + "\n" +
                super.toString() + "\n" +
                "countryConfiguration=" + countryConfiguration + "\n" +
                '}';
    }

    public boolean containsCountryConfiguration(String country) {
        return countryConfiguration.containsKey(country);
    }

    public CustomConfigurationData getCountryConfiguration(String country) {
        return countryConfiguration.get(country);
    }
}
