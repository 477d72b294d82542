/*
 * Room DAO for active_flags: REPLACE inserts return one row id per flag, @Delete removes rows
 * whose key matches and returns the count, and the query returns every row.
 */
package com.syletia.laquesis.data.local.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.syletia.laquesis.data.local.entities.ActiveFlagEntity;

import java.util.List;

@Dao
public interface ActiveFlagsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertFlagList(List<ActiveFlagEntity> flags);

    @Delete
    int deleteFlagList(List<ActiveFlagEntity> flags);

    @Query("SELECT * FROM active_flags")
    List<ActiveFlagEntity> fetchFlagList();
}
