package com.solrarel.clm.clm_android_ninja_base.data.domain.mapper;

import com.solrarel.clm.clm_android_ninja_base.data.api.CustomMarketConfiguration;
import com.solrarel.clm.clm_android_ninja_base.data.api.MappingConfiguration;
import com.solrarel.clm.clm_android_ninja_base.data.api.MappingDataEntity;
import com.solrarel.clm.clm_android_ninja_base.data.api.TrackerConfigurations;
import com.solrarel.clm.clm_android_ninja_base.data.domain.CustomMarketConfigurationData;
import com.solrarel.clm.clm_android_ninja_base.data.domain.MappingData;
import com.solrarel.clm.clm_android_ninja_base.data.domain.NameMapping;
import com.solrarel.clm.clm_android_ninja_base.data.domain.tracker_configuration.TrackerConfigurationData;

import java.util.HashMap;
import java.util.Map;

public class MappingDataMapper {

    public static MappingData toDomainEntity(MappingDataEntity mappingDataEntity) {
        // Unlike the helpers, a null entity produces null rather than an empty object, so callers
        // must check the result.
        if (mappingDataEntity == null) {
            return null;
        }

        MappingData mappingData = new MappingData();

        mappingData.setNameMappings(toNameMappings(mappingDataEntity.getNamingMappings()));
        mappingData.setTrackerConfigurations(toTrackerConfigurationDataMap(mappingDataEntity.getTrackersConfigurations()));
        mappingData.setCustomMarketConfigurations(toCustomMarketDataMap(mappingDataEntity.getCustomMarketConfigurations()));
        mappingData.setAvailableTrackers(mappingDataEntity.getTrackersIDs());
        // Replaces the "default" version that MappingData starts with by whatever the entity
        // returns.
        mappingData.setMatrixVersion(mappingDataEntity.getVersion());
        mappingData.setNextUpdateHour(mappingDataEntity.getUpdateHours());

        return mappingData;
    }

    private static Map<String, CustomMarketConfigurationData> toCustomMarketDataMap(Map<String, CustomMarketConfiguration> customMarketConfigurations) {
        Map<String, CustomMarketConfigurationData> customMarketConfigurationMap = new HashMap<>();

        if (customMarketConfigurations == null) {
            return customMarketConfigurationMap;
        }

        // Keeps each market key and converts its value; a null value still yields an empty
        // CustomMarketConfigurationData, never a null entry.
        for (Map.Entry<String, CustomMarketConfiguration> customMarketConfigurationEntry : customMarketConfigurations.entrySet()) {
            customMarketConfigurationMap.put(
                    customMarketConfigurationEntry.getKey(),
                    CustomMarketConfigurationDataMapper.toDomainEntity(customMarketConfigurationEntry.getValue())
            );
        }

        return customMarketConfigurationMap;
    }

    private static Map<String, NameMapping> toNameMappings(MappingConfiguration mappingConfiguration) {
        Map<String, NameMapping> nameMappings = new HashMap<>();

        if (mappingConfiguration == null) {
            return nameMappings;
        }

        // Each outer key becomes a key of the result, and its inner map is wrapped as is; for
        // example an entry k -> {a=x} yields k -> a NameMapping whose getNameByTracker("a")
        // returns "x".
        for (Map.Entry<String, Map<String, String>> mappingByTrackerEntry : mappingConfiguration.getMappingByTracker().entrySet()) {
            String tracker = mappingByTrackerEntry.getKey();
            Map<String, String> nameMappingsMap = mappingByTrackerEntry.getValue();

            NameMapping nameMapping = new NameMapping(nameMappingsMap);
            nameMappings.put(tracker, nameMapping);
        }

        return nameMappings;
    }

    private static Map<String, TrackerConfigurationData> toTrackerConfigurationDataMap(Map<String, TrackerConfigurations> trackerConfigurationsMap) {
        Map<String, TrackerConfigurationData> trackerConfigurationDataMap = new HashMap<>();

        if (trackerConfigurationsMap == null) {
            return trackerConfigurationDataMap;
        }

        for (Map.Entry<String, TrackerConfigurations> trackerConfigurationsEntry : trackerConfigurationsMap.entrySet()) {
            String tracker = trackerConfigurationsEntry.getKey();
            TrackerConfigurations trackerConfigurations = trackerConfigurationsEntry.getValue();

            // Each value is converted independently and stored under the same tracker key; because
            // the source is itself a map, no key can collide in the result.
            TrackerConfigurationData trackerConfigurationData = TrackerConfigurationDataMapper.toDomainEntity(trackerConfigurations);
            trackerConfigurationDataMap.put(tracker, trackerConfigurationData);
        }

        return trackerConfigurationDataMap;
    }

}
