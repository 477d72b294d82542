/*
 * Converts between domain Flag objects and ActiveFlagEntity records in both directions, one at a
 * time or as whole lists. A single lazily created shared instance is reached through getInstance.
 * Names are lowercased and trimmed only on the way into local storage, so a Flag named " Promo "
 * is stored as "promo" and comes back as "promo".
 */
package com.syletia.laquesis.data.local.mappers;

import com.syletia.laquesis.data.local.entities.ActiveFlagEntity;
import com.syletia.laquesis.domain.entities.Channel;
import com.syletia.laquesis.domain.entities.Flag;

import java.util.ArrayList;
import java.util.List;

public class ActiveFlagMapper {
    // Singleton pattern
    private static ActiveFlagMapper instance;

    public static ActiveFlagMapper getInstance() {
        if (instance == null) {
            instance = new ActiveFlagMapper();
        }

        return instance;
    }

    // Local to Domain
    public Flag toDomainEntity(ActiveFlagEntity entity) {
        // A null entity yields null; otherwise the stored channel string is parsed back with
        // Channel.fromString.
        return entity != null ? new Flag(entity.getName(), Channel.fromString(entity.getChannel())) : null;
    }

    /**
     * Always returns a new list, empty for null input; null elements become null Flags rather than
     * being dropped.
     */
    public List<Flag> toDomainEntityList(List<ActiveFlagEntity> entityList) {
        List<Flag> domainEntityList = new ArrayList<>();

        if (entityList != null) {
            for (ActiveFlagEntity entity : entityList) {
                Flag de = toDomainEntity(entity);
                domainEntityList.add(de);
            }
        }

        return domainEntityList;
    }

    // Domain to Local
    public ActiveFlagEntity toLocalEntity(Flag domainEntity) {
        return domainEntity != null ? new ActiveFlagEntity(domainEntity.getName().toLowerCase().trim(), domainEntity.getChannel().toString()) : null;
    }

    public List<ActiveFlagEntity> toLocalEntityList(List<Flag> domainEntities) {
        List<ActiveFlagEntity> localEntities = new ArrayList<>();

        if(domainEntities != null && !domainEntities.isEmpty()) {
            for (Flag domainEntity :domainEntities) {
                ActiveFlagEntity entity = toLocalEntity(domainEntity);
                localEntities.add(entity);
            }
        }

        return localEntities;
    }
}
