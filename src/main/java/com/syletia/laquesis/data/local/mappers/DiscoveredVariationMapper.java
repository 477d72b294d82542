/*
 * Converts variation rows to domain DiscoveredVariation values and back, through a lazily created
 * shared instance, and flattens domain discovered tests into variation rows. Writing lower-cases
 * and trims the test and variation names and stores the channel as a string. Reading parses the
 * channel with Channel.fromString.
 */
package com.syletia.laquesis.data.local.mappers;

import com.syletia.laquesis.data.local.entities.DiscoveredVariationEntity;
import com.syletia.laquesis.domain.entities.Channel;
import com.syletia.laquesis.domain.entities.DiscoveredAbTest;
import com.syletia.laquesis.domain.entities.DiscoveredVariation;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps between stored DiscoveredVariationEntity rows and domain DiscoveredVariation values.
 */
public class DiscoveredVariationMapper {
    // Singleton pattern
    private static DiscoveredVariationMapper instance;

    public static DiscoveredVariationMapper getInstance() {
        if (instance == null) {
            instance = new DiscoveredVariationMapper();
        }

        return instance;
    }

    // Local to Domain
    public DiscoveredVariation toDomainEntity(DiscoveredVariationEntity entity) {
        // Row fields go to the domain constructor in its order: variation name, then test name,
        // then channel.
        return entity != null ? new DiscoveredVariation(entity.getName(), entity.getTestName(), Channel.fromString(entity.getTestChannel())) : null;
    }

    // Domain to Local
    public DiscoveredVariationEntity toLocalEntity(DiscoveredVariation domainEntity) {
        // The entity constructor takes the test name first and the variation name second, the
        // reverse of the domain constructor's order for the two names.
        return domainEntity != null ? new DiscoveredVariationEntity(domainEntity.getTestName().toLowerCase().trim(), domainEntity.getName().toLowerCase().trim(), domainEntity.getChannel().toString()) : null;
    }

    /**
     * Every variation of every test, each keyed by its test's name and channel.
     */
    public List<DiscoveredVariationEntity> toLocalEntityListFromDomainDiscoveredTestList(List<DiscoveredAbTest> domainEntities) {
        List<DiscoveredVariationEntity> localEntities = new ArrayList<>();

        // A null list gives an empty result; a test with no variations contributes no rows.
        if (domainEntities != null) {
            for (DiscoveredAbTest test : domainEntities) {
                for (DiscoveredVariation variation : test.getVariationList()) {
                    // Test name and channel come from the parent test, not from the variation's
                    // own fields, so a variation whose testName or channel differs from its parent
                    // is stored under the parent's.
                    localEntities.add(new DiscoveredVariationEntity(test.getName().toLowerCase().trim(), variation.getName().toLowerCase().trim(), test.getChannel().toString()));
                }
            }
        }

        return localEntities;
    }
}
