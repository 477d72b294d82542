/*
 * Room data-access contract for two tables: discovered_tests holds each discovered test with its
 * creation time, and discovered_variations holds variations keyed by test name and channel. Test
 * inserts ignore conflicts, while variation inserts replace them. Variations can be read or
 * deleted in bulk by sets of test names and channels.
 */
package com.syletia.laquesis.data.local.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.syletia.laquesis.data.local.entities.DiscoveredAbTestEntity;
import com.syletia.laquesis.data.local.entities.DiscoveredVariationEntity;

import java.util.List;
import java.util.Set;

@Dao
public interface DiscoveredTestsDao {

    /**
     * A test already stored keeps its row, and so its creation time.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long[] insertTestList(List<DiscoveredAbTestEntity> tests);

    /**
     * A conflicting variation row is replaced, so inserting the same variation again does not
     * fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertVariationList(List<DiscoveredVariationEntity> variations);

    @Query("SELECT * FROM discovered_tests")
    List<DiscoveredAbTestEntity> fetchTestList();

    @Query("SELECT * FROM discovered_variations")
    List<DiscoveredVariationEntity> fetchVariationList();

    /**
     * Names and channels are filtered independently, so any listed name paired with any listed
     * channel matches, not only the pairs the caller had in mind.
     */
    @Query("SELECT * FROM discovered_variations WHERE test_name IN (:names) AND test_channel IN (:channels)")
    List<DiscoveredVariationEntity> fetchExistingVariationList(Set<String> names, Set<String> channels);

    /**
     * Uses the same cross-product match as the fetch above and returns the number of rows removed.
     */
    @Query("DELETE FROM discovered_variations WHERE test_name IN (:names) AND test_channel IN (:channels)")
    int deleteVariations(Set<String> names, Set<String> channels);

    @Delete
    int deleteTestList(List<DiscoveredAbTestEntity> tests);

    /**
     * Tests discovered more than daysOfContainment days before expirationDate (both in ms).
     */
    @Query("SELECT * FROM discovered_tests WHERE created_at + :daysOfContainment * 86400000 < :expirationDate")
    List<DiscoveredAbTestEntity> fetchExpiredTests(long expirationDate, int daysOfContainment);
}
