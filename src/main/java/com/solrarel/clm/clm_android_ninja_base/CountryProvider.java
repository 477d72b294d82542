package com.solrarel.clm.clm_android_ninja_base;

/**
 * Gives the country code of the current events.
 */
public interface CountryProvider {

    String getCountry();
}
