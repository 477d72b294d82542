/*
 * Turns the API form of the custom configuration into its domain form by copying the hydra path,
 * the hydra params and the tracker list.
 */
package com.solrarel.clm.clm_android_ninja_base.data.domain.mapper;

import com.solrarel.clm.clm_android_ninja_base.data.api.CustomConfiguration;
import com.solrarel.clm.clm_android_ninja_base.data.domain.CustomConfigurationData;

class CustomConfigurationDataMapper {

    /**
     * Never returns null. A null input yields an empty instance.
     */
    public static CustomConfigurationData toDomainEntry(CustomConfiguration configuration) {
        CustomConfigurationData configurationData = new CustomConfigurationData();

        if (configuration == null) {
            return configurationData;
        }

        // Values are set as the getters return them, nulls included, so a configuration without a
        // path gives a domain entry without a path.
        configurationData.setHydraPath(configuration.getHydraPath());
        configurationData.setHydraParams(configuration.getHydraParams());
        configurationData.setTrackers(configuration.getTrackers());

        return configurationData;
    }
}
