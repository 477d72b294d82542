package com.syletia.laquesis.data.remote.mappers;

import com.syletia.laquesis.data.local.PreferencesManager;
import com.syletia.laquesis.data.remote.entities.AbTestDataConfigEntity;
import com.syletia.laquesis.data.remote.entities.AbTestDataEntity;
import com.syletia.laquesis.data.remote.entities.AbTestEntity;
import com.syletia.laquesis.data.remote.entities.FlagEntity;
import com.syletia.laquesis.domain.entities.AbTest;
import com.syletia.laquesis.domain.entities.AbTestData;
import com.syletia.laquesis.domain.entities.AbTestDataConfig;
import com.syletia.laquesis.domain.entities.Channel;
import com.syletia.laquesis.domain.entities.Flag;

import java.util.ArrayList;
import java.util.List;

public class AbTestDataMapper {

    private static AbTestDataMapper instance;

    /**
     * The instance is created on the first call and reused by every later call.
     */
    public static AbTestDataMapper getInstance() {
        if (instance == null) {
            instance = new AbTestDataMapper();
        }
        return instance;
    }

    public AbTestData toDomainEntity(AbTestDataEntity abTestDataEntity) {
        AbTestData abTestData;

        if (abTestDataEntity != null) {

            abTestData = new AbTestData();

            // -- Config (defaults are used when the server sends none)
            AbTestDataConfigEntity abTestDataConfigEntity = abTestDataEntity.getConfig();
            // Each value comes from the payload only when a config object came with it, so a
            // missing config replaces all three values with defaults, never just some of them.
            AbTestDataConfig abTestDataConfig = new AbTestDataConfig(
                    abTestDataConfigEntity != null ? abTestDataConfigEntity.getNextUpdateInMinutes() : PreferencesManager.DEFAULT_BACKGROUND_CYCLE_UPDATE_MINUTES,
                    abTestDataConfigEntity != null ? abTestDataConfigEntity.getNextForegroundUpdateInMinutes() : PreferencesManager.DEFAULT_FOREGROUND_CYCLE_UPDATE_MINUTES,
                    abTestDataConfigEntity != null ? abTestDataConfigEntity.getExpireBannedFlagsInMinutes() : PreferencesManager.DEFAULT_BANNED_FLAGS_EXPIRATION_IN_MINUTES
            );
            abTestData.setConfig(abTestDataConfig);

            // -- Test List
            List<AbTestEntity> abTestEntities = abTestDataEntity.getTests();
            // Skipping a null list leaves testList null instead of an empty list.
            if (abTestEntities != null) {

                List<AbTest> abTestList = new ArrayList<>();
                for (AbTestEntity abTestEntity : abTestEntities) {
                    // Channel.fromString maps null, empty or unrecognised values to ANDROID, so an
                    // absent channel does not fail here.
                    AbTest abTest = new AbTest(
                            abTestEntity.getName().toLowerCase().trim(),
                            abTestEntity.getVariation().toLowerCase().trim(),
                            Channel.fromString(abTestEntity.getChannel())
                    );

                    abTestList.add(abTest);
                }

                abTestData.setTestList(abTestList);
            }

            // -- Flag List
            List<FlagEntity> flagEntities = abTestDataEntity.getFlags();
            if (flagEntities != null) {

                List<Flag> flagList = new ArrayList<>();
                for (FlagEntity flagEntity : flagEntities) {
                    // The two-argument Flag constructor stamps createdAt with the current time, so
                    // every mapped flag carries the moment it was mapped.
                    Flag flag = new Flag(
                            flagEntity.getName().toLowerCase().trim(),
                            Channel.fromString(flagEntity.getChannel().toLowerCase().trim())
                    );

                    flagList.add(flag);
                }

                abTestData.setFlagList(flagList);
            }

        } else {
            // A null payload maps to null rather than to an empty AbTestData.
            abTestData = null;
        }

        return abTestData;
    }
}
