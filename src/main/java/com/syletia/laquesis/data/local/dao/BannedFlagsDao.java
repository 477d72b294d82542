/*
 * Room data-access contract for the banned_flags table: a batch insert that replaces any row whose
 * key conflicts, a batch delete matched by entity, and a read of every stored flag.
 */
package com.syletia.laquesis.data.local.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.syletia.laquesis.data.local.entities.BannedFlagEntity;

import java.util.List;

@Dao
public interface BannedFlagsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertFlagList(List<BannedFlagEntity> flags);

    @Delete
    int deleteFlagList(List<BannedFlagEntity> flags);

    @Query("SELECT * FROM banned_flags")
    List<BannedFlagEntity> fetchFlagList();
}
