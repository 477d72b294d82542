/*
 * Turns the API tracker configurations into their domain form, copying the three default flags and
 * the extra data.
 */
package com.solrarel.clm.clm_android_ninja_base.data.domain.mapper;

import com.solrarel.clm.clm_android_ninja_base.data.api.TrackerConfigurations;
import com.solrarel.clm.clm_android_ninja_base.data.domain.tracker_configuration.TrackerConfigurationData;

class TrackerConfigurationDataMapper {

    /**
     * Never returns null. A null input yields an instance with every flag false and no extra.
     */
    public static TrackerConfigurationData toDomainEntity(TrackerConfigurations configurations) {
        TrackerConfigurationData configurationData = new TrackerConfigurationData();

        if (configurations == null) {
            return configurationData;
        }

        configurationData.defaultTrackEvent(configurations.isDefaultTrackEvent());
        configurationData.defaultUseParameter(configurations.isDefaultUseParameter());
        // The API getter is isUseLogs and the domain setter is defaultUseLogs; here the two names
        // carry the same flag.
        configurationData.defaultUseLogs(configurations.isUseLogs());
        // The extra is passed on as the getter returns it, so a null extra stays null.
        configurationData.setExtra(configurations.getExtra());

        return configurationData;
    }
}
