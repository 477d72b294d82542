package com.solrarel.clm.clm_android_ninja_base.params;

import com.solrarel.clm.clm_android_ninja_base.ClientConfig;
import com.solrarel.clm.clm_android_ninja_base.constants.ValidCountry;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Common parameters and app-supplied defaults added to each event sent to the server.
 */
public class DefaultParams { 

	private String countryCode = "";
	private Map<String, Object> params = new HashMap<String, Object>();
	private Map<String, Object> defaultParams = new HashMap<String, Object>();
	private final String googleAdvertisingId;

    /**
     * This object adds the common params and the application custom defaults params to each event sent to server.
     *
     * @param config The {@link com.solrarel.clm.clm_android_ninja_base.ClientConfig}
     * @throws RuntimeException if the ClientConfig object is not valid
     */
    public DefaultParams(ClientConfig config) throws RuntimeException {

        // Checks run in order: config, country code, context, environment. The first failure
        // throws.
        if (config == null)
            throw new RuntimeException("ClientConfig can't be null.");

        this.countryCode = config.getCountryCode();

        // The country code is validated in upper case but sent as "cC" in lower case, e.g. "Ar" is
        // checked as "AR" and sent as "ar".
        boolean isValidCountryCode = (countryCode != null) && (ValidCountry.isValid(countryCode.toUpperCase(Locale.ENGLISH)));

        if (!isValidCountryCode) {
            throw new RuntimeException("ClientConfig#getCountryCode() is not valid.");
        }
        if(config.getContext() == null)
            throw new RuntimeException("ClientConfig#getContext() can't be null.");

        if(config.getEnvironment() == null)
            throw new RuntimeException("ClientConfig#getEnvironment() can't be null.");

        // Entries are copied into this object's own map; a null map leaves it empty.
        if(config.getDefaultParams() != null)
            defaultParams.putAll(config.getDefaultParams());

        params.put("cC", countryCode.toLowerCase(Locale.ENGLISH));
        params.put("ninjaVer", "2.0.64");
        // Null values are replaced: app version with "Android-Undefined", device token and
        // advertising id with "".
        params.put("v", (config.getAppVersionValue() != null) ? (config.getAppVersionValue()) : ("Android-Undefined"));
        params.put("dt", (config.getDeviceToken() != null) ? (config.getDeviceToken()) : (""));

        googleAdvertisingId = (config.getGoogleAdvertisingId() != null) ? config.getGoogleAdvertisingId() : "";

        params.put("gaid", googleAdvertisingId);
    }

    /**
     * This object will contain Google's Advertising Id if is available
     *
     * @return Google's Advertising Id or an empty String
     */
    public String getGoogleAdvertisingId() {
        return googleAdvertisingId;
    }

    public Map<String, Object> getDefaultParams() {
        return defaultParams;
    }

    /**
     * Returns the live map, so changes made by callers are seen by every later user.
     */
    public Map<String, Object> getParams() {
        return params;
    }

    public String getCountry() {
        return countryCode;
    }

}
