/*
 * Room database with five entity tables behind four DAOs; getInstance lazily builds one instance
 * for the whole process with double-checked locking and returns it on every later call.
 */
package com.syletia.laquesis.data.local;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.syletia.laquesis.data.local.dao.ActiveFlagsDao;
import com.syletia.laquesis.data.local.dao.ActiveTestsDao;
import com.syletia.laquesis.data.local.dao.BannedFlagsDao;
import com.syletia.laquesis.data.local.dao.DiscoveredTestsDao;
import com.syletia.laquesis.data.local.entities.ActiveAbTestEntity;
import com.syletia.laquesis.data.local.entities.ActiveFlagEntity;
import com.syletia.laquesis.data.local.entities.BannedFlagEntity;
import com.syletia.laquesis.data.local.entities.DiscoveredAbTestEntity;
import com.syletia.laquesis.data.local.entities.DiscoveredVariationEntity;
import com.syletia.laquesis.domain.entities.LaquesisConfig;

/**
 * The lab's local tables; one instance per process. Older schemas are dropped and rebuilt, since
 * every table is refilled from the server.
 */
@Database(entities = {ActiveAbTestEntity.class, DiscoveredAbTestEntity.class, DiscoveredVariationEntity.class,
        ActiveFlagEntity.class, BannedFlagEntity.class}, version = 4, exportSchema = false)
public abstract class LaquesisDatabase extends RoomDatabase {

    private static final String DATABASE_NAME = "laquesis.db";

    // volatile makes the instance written inside the lock visible to threads that read it in the
    // first, unlocked check.
    private static volatile LaquesisDatabase instance;

    public abstract ActiveTestsDao activeTestsDao();

    public abstract DiscoveredTestsDao discoveredTestsDao();

    public abstract ActiveFlagsDao activeFlagsDao();

    public abstract BannedFlagsDao bannedFlagsDao();

    // Only the first call builds the database; later calls return it whatever context is passed.
    public static LaquesisDatabase getInstance(Context context, LaquesisConfig config) {
        // The unlocked check keeps later calls free of the lock, and the second check inside the
        // lock stops two racing first callers from each building a database.
        if (instance == null) {
            synchronized (LaquesisDatabase.class) {
                if (instance == null) {
                    // The application context keeps the singleton from holding an activity;
                    // destructive fallback wipes and recreates the tables when the version changes
                    // without a migration.
                    instance = Room.databaseBuilder(context.getApplicationContext(), LaquesisDatabase.class, DATABASE_NAME)
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }
}
