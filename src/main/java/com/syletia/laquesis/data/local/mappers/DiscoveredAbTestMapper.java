/*
 * Converts discovered-test rows to domain DiscoveredAbTest values and back, through a lazily
 * created shared instance. Reading pairs each test row with the variation rows whose test name and
 * channel equal its own, adds them to the domain test's live variation list, and drops tests left
 * without variations. Writing lower-cases and trims names and stores channels as strings. A
 * separate path builds deduplicated test rows directly from active AbTest values, with no creation
 * time.
 */
package com.syletia.laquesis.data.local.mappers;

import com.syletia.laquesis.data.local.entities.DiscoveredAbTestEntity;
import com.syletia.laquesis.data.local.entities.DiscoveredVariationEntity;
import com.syletia.laquesis.domain.entities.AbTest;
import com.syletia.laquesis.domain.entities.Channel;
import com.syletia.laquesis.domain.entities.DiscoveredAbTest;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps between stored discovered test rows (with their variation rows) and domain DiscoveredAbTest
 * values.
 */
public class DiscoveredAbTestMapper {
    // Singleton pattern
    private static DiscoveredAbTestMapper instance;

    public static DiscoveredAbTestMapper getInstance() {
        if (instance == null) {
            instance = new DiscoveredAbTestMapper();
        }

        return instance;
    }

    // Local to Domain
    public DiscoveredAbTest toDomainEntity(DiscoveredAbTestEntity entity) {
        if (entity == null) {
            return null;
        }
        // A NULL created_at is read as 0L, so such a test appears to have been created at epoch
        // zero.
        long createdAt = entity.getCreatedAt() != null ? entity.getCreatedAt() : 0L;
        return new DiscoveredAbTest(entity.getName(), Channel.fromString(entity.getChannel()), createdAt);
    }

    /**
     * Each test gets the variations stored under its name and channel. Tests with no variation in
     * varEntities are left out.
     */
    public List<DiscoveredAbTest> toDomainEntityList(List<DiscoveredAbTestEntity> testEntities, List<DiscoveredVariationEntity> varEntities) {
        List<DiscoveredAbTest> domainEntityList = new ArrayList<>();

        // If either list is null the result is empty; an empty variation list also gives an empty
        // result, because every test is then dropped.
        if (testEntities != null && varEntities != null) {
            for (DiscoveredAbTestEntity testEntity : testEntities) {
                // Elements of testEntities must be non-null: a null element gives a null test
                // here, and the calls below would then throw.
                DiscoveredAbTest test = toDomainEntity(testEntity);
                for (DiscoveredVariationEntity varEntity : varEntities) {
                    // Every variation is scanned for every test, so the cost is tests times
                    // variations. Matching uses exact string equality on both name and channel, so
                    // both tables must hold values normalized the same way.
                    if (testEntity.getName().equals(varEntity.getTestName()) && testEntity.getChannel().equals(varEntity.getTestChannel())) {
                        test.getVariationList().add(DiscoveredVariationMapper.getInstance().toDomainEntity(varEntity));
                    }
                }
                // For example, test ("promo","c1") with variations ("promo","a","c1") and
                // ("promo","b","c2") gets only "a"; a test that matches no variation is omitted.
                if (!test.getVariationList().isEmpty()) {
                    domainEntityList.add(test);
                }
            }
        }

        return domainEntityList;
    }

    // Domain to Local
    public DiscoveredAbTestEntity toLocalEntity(DiscoveredAbTest domainEntity) {
        // The primitive createdAt is boxed into the entity, so a test read from a NULL row comes
        // back here as 0, not NULL.
        return domainEntity != null ? new DiscoveredAbTestEntity(domainEntity.getName().toLowerCase().trim(), domainEntity.getChannel().toString(), domainEntity.getCreatedAt()) : null;
    }

    public List<DiscoveredAbTestEntity> toLocalEntityList(List<DiscoveredAbTest> domainEntities) {
        List<DiscoveredAbTestEntity> localEntities = new ArrayList<>();

        if (domainEntities != null && !domainEntities.isEmpty()) {
            for (DiscoveredAbTest domainEntity : domainEntities) {
                localEntities.add(toLocalEntity(domainEntity));
            }
        }

        return localEntities;
    }

    /**
     * One entity per distinct name and channel among the active tests.
     */
    public List<DiscoveredAbTestEntity> toLocalEntityListFromActiveTestList(List<AbTest> activeTests) {
        List<DiscoveredAbTestEntity> localEntities = new ArrayList<>();

        // A null list gives an empty result.
        if (activeTests != null) {
            for (AbTest test : activeTests) {
                // createdAt is null here, so if this entity is inserted as a new row, its
                // created_at is NULL.
                DiscoveredAbTestEntity entity = new DiscoveredAbTestEntity(test.getName().toLowerCase().trim(), test.getChannel().toString(), null);
                boolean exists = false;
                // A linear search over the entities built so far keeps only the first of any
                // duplicates after normalization; for example, AbTests "Promo" and "promo " on one
                // channel yield a single entity "promo".
                for (DiscoveredAbTestEntity e : localEntities) {
                    if (e.getName().equals(entity.getName()) && e.getChannel().equals(entity.getChannel())) {
                        exists = true;
                        break;
                    }
                }
                if (!exists) {
                    localEntities.add(entity);
                }
            }
        }

        return localEntities;
    }
}
