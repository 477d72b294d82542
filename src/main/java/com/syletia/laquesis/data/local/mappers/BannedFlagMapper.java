/*
 * Converts stored banned-flag rows to domain Flag values and back, through a lazily created shared
 * instance. Storage keeps the flag name lower-cased and trimmed and the channel as a string.
 * Reading back parses the channel and turns a missing creation time into 0.
 */
package com.syletia.laquesis.data.local.mappers;

import com.syletia.laquesis.data.local.entities.BannedFlagEntity;
import com.syletia.laquesis.domain.entities.Channel;
import com.syletia.laquesis.domain.entities.Flag;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps between stored BannedFlagEntity rows and domain Flag values, keeping the creation time.
 */
public class BannedFlagMapper {
    // Singleton pattern
    private static BannedFlagMapper instance;

    public static BannedFlagMapper getInstance() {
        if (instance == null) {
            instance = new BannedFlagMapper();
        }

        return instance;
    }

    // Local to Domain
    public Flag toDomainEntity(BannedFlagEntity entity) {
        if (entity == null) {
            return null;
        }
        // A NULL created_at becomes 0L, so the domain value never carries null.
        long createdAt = entity.getCreatedAt() != null ? entity.getCreatedAt() : 0L;
        return new Flag(entity.getName(), Channel.fromString(entity.getChannel()), createdAt);
    }

    public List<Flag> toDomainEntityList(List<BannedFlagEntity> entityList) {
        List<Flag> domainEntityList = new ArrayList<>();

        if (entityList != null) {
            for (BannedFlagEntity entity : entityList) {
                domainEntityList.add(toDomainEntity(entity));
            }
        }

        return domainEntityList;
    }

    // Domain to Local
    public BannedFlagEntity toLocalEntity(Flag domainEntity) {
        // The name is normalized, so " Dark_Mode" becomes "dark_mode", matching rows written the
        // same way; the channel is stored as its string form and createdAt passes through as
        // returned.
        return domainEntity != null ? new BannedFlagEntity(domainEntity.getName().toLowerCase().trim(), domainEntity.getChannel().toString(), domainEntity.getCreatedAt()) : null;
    }

    public List<BannedFlagEntity> toLocalEntityList(List<Flag> domainEntities) {
        List<BannedFlagEntity> localEntities = new ArrayList<>();

        // Null or empty input gives an empty list, never null.
        if (domainEntities != null && !domainEntities.isEmpty()) {
            for (Flag domainEntity : domainEntities) {
                localEntities.add(toLocalEntity(domainEntity));
            }
        }

        return localEntities;
    }
}
