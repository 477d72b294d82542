/*
 * Room DAO for active_tests: REPLACE inserts of test lists, an update and a delete matched by the
 * entity key, a reset of every row's executed flag to 0, and a read of all rows.
 */
package com.syletia.laquesis.data.local.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.syletia.laquesis.data.local.entities.ActiveAbTestEntity;

import java.util.List;

@Dao
public interface ActiveTestsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertTestList(List<ActiveAbTestEntity> tests);

    @Update
    void updateTest(ActiveAbTestEntity test);

    @Query("UPDATE active_tests SET executed = 0")
    void setNotExecuted();

    @Delete
    int deleteTestList(List<ActiveAbTestEntity> tests);

    @Query("SELECT * FROM active_tests")
    List<ActiveAbTestEntity> fetchTestList();
}
