/*
 * Converts stored active-test rows to domain AbTest values and back, through a lazily created
 * shared instance. When writing to storage, name and variation are lower-cased and trimmed and the
 * channel is stored as its string form. When reading back, the channel string is parsed with
 * Channel.fromString.
 */
package com.syletia.laquesis.data.local.mappers;

import com.syletia.laquesis.data.local.entities.ActiveAbTestEntity;
import com.syletia.laquesis.domain.entities.AbTest;
import com.syletia.laquesis.domain.entities.Channel;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps between stored ActiveAbTestEntity rows and domain AbTest values.
 */
public class ActiveAbTestMapper {
    // Singleton pattern
    private static ActiveAbTestMapper instance;

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static ActiveAbTestMapper getInstance() {
        if (instance == null) {
            instance = new ActiveAbTestMapper();
        }

        return instance;
    }

    // Local to Domain
    public AbTest toDomainEntity(ActiveAbTestEntity entity) {
        return entity != null ? new AbTest(entity.getName(), entity.getVariation(), Channel.fromString(entity.getChannel()), entity.isExecuted()) : null;
    }

    public List<AbTest> toDomainEntityList(List<ActiveAbTestEntity> entityList) {
        List<AbTest> domainEntityList = new ArrayList<>();

        if (entityList != null) {
            for (ActiveAbTestEntity entity : entityList) {
                domainEntityList.add(toDomainEntity(entity));
            }
        }

        return domainEntityList;
    }

    // Domain to Local
    public ActiveAbTestEntity toLocalEntity(AbTest domainEntity) {
        // Normalizes name and variation, so " Checkout_A " becomes "checkout_a"; a null name,
        // variation or channel makes this throw NullPointerException.
        return domainEntity != null ? new ActiveAbTestEntity(domainEntity.getName().toLowerCase().trim(), domainEntity.getVariation().toLowerCase().trim(), domainEntity.getChannel().toString(), domainEntity.isExecuted()) : null;
    }

    public List<ActiveAbTestEntity> toLocalEntityList(List<AbTest> domainEntities) {
        List<ActiveAbTestEntity> localEntities = new ArrayList<>();

        // Null or empty input gives an empty list, never null; a null element becomes a null
        // entry.
        if (domainEntities != null && !domainEntities.isEmpty()) {
            for (AbTest domainEntity : domainEntities) {
                localEntities.add(toLocalEntity(domainEntity));
            }
        }

        return localEntities;
    }
}
