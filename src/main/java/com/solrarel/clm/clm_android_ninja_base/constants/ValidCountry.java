package com.solrarel.clm.clm_android_ninja_base.constants;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Country codes the tracking accepts: the ISO 3166 alpha-2 codes, plus "NN" for no country.
 */
public class ValidCountry {

    public static final String NO_COUNTRY = "NN";

    private static final Set<String> COUNTRIES = new HashSet<>(Arrays.asList(Locale.getISOCountries()));

    private ValidCountry() {
    }

    /**
     * The code must be given in upper case.
     */
    public static boolean isValid(String countryCode) {
        return NO_COUNTRY.equals(countryCode) || COUNTRIES.contains(countryCode);
    }
}
