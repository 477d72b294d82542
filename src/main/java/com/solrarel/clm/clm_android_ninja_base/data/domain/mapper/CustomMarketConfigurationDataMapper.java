/*
 * Converts an API market configuration into its domain counterpart, copying the three base fields
 * directly and converting each per-country entry through CustomConfigurationDataMapper while
 * keeping the country keys.
 */
package com.solrarel.clm.clm_android_ninja_base.data.domain.mapper;

import com.solrarel.clm.clm_android_ninja_base.data.api.CustomConfiguration;
import com.solrarel.clm.clm_android_ninja_base.data.api.CustomMarketConfiguration;
import com.solrarel.clm.clm_android_ninja_base.data.domain.CustomConfigurationData;
import com.solrarel.clm.clm_android_ninja_base.data.domain.CustomMarketConfigurationData;

import java.util.HashMap;
import java.util.Map;

class CustomMarketConfigurationDataMapper {


    public static CustomMarketConfigurationData toDomainEntity(CustomMarketConfiguration configuration) {
        CustomMarketConfigurationData configurationData = new CustomMarketConfigurationData();

        // A null input yields an empty object rather than null, but its country map then stays
        // null, unlike the empty map that any non-null input gets.
        if (configuration == null) {
            return configurationData;
        }

        configurationData.setHydraPath(configuration.getHydraPath());
        configurationData.setHydraParams(configuration.getHydraParams());
        configurationData.setTrackers(configuration.getTrackers());
        configurationData.setCountryConfiguration(mapCountryConfigurations(configuration.getCountryConfiguration()));

        return configurationData;
    }

    private static Map<String, CustomConfigurationData> mapCountryConfigurations(Map<String, CustomConfiguration> customConfigurationMap) {
        Map<String, CustomConfigurationData> countryConfigurations = new HashMap<>();

        // A null map becomes an empty map, so a non-null configuration always ends up with a
        // non-null country map.
        if (customConfigurationMap == null) {
            return countryConfigurations;
        }

        for (Map.Entry<String, CustomConfiguration> entry : customConfigurationMap.entrySet()) {
            countryConfigurations.put(
                    entry.getKey(),
                    CustomConfigurationDataMapper.toDomainEntry(entry.getValue())
            );
        }

        return countryConfigurations;
    }
}
