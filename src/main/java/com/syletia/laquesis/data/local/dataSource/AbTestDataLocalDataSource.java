/*
 * Declares the local storage contract for A/B test data: active tests, discovered tests with their
 * variations, active and banned flags, plus config and session strings. In
 * AbTestDataLocalDataSourceImpl the methods declared with throws Exception read or write the
 * database. The others either read in-memory lists filled by the last fetch or insert, or delegate
 * to preferences. Callers should therefore fetch before relying on getActiveTest,
 * getActiveTestList, getFlagList, isFlagActive or getBannedFlagList.
 */
package com.syletia.laquesis.data.local.dataSource;

import com.syletia.laquesis.domain.entities.AbTest;
import com.syletia.laquesis.domain.entities.AbTestDataConfig;
import com.syletia.laquesis.domain.entities.DiscoveredAbTest;
import com.syletia.laquesis.domain.entities.Flag;

import java.util.List;

public interface AbTestDataLocalDataSource {
    int insertActiveTestList(List<AbTest> list) throws Exception;
    void updateActiveTest(AbTest test) throws Exception;
    void setNotExecuted() throws Exception;
    int deleteActiveTestList(List<AbTest> list) throws Exception;
    AbTest getActiveTest(AbTest test);
    List<AbTest> getActiveTestList();
    List<AbTest> fetchActiveTestList() throws Exception;

    /**
     * Returns the count of discovered tests inserted, then the count of variations inserted. For
     * empty input the implementation returns an empty array instead.
     */
    int[] insertDiscoveredTestList(List<DiscoveredAbTest> list) throws Exception;
    List<DiscoveredAbTest> fetchDiscoveredTestList() throws Exception;
    List<DiscoveredAbTest> fetchChangedDiscoveredTestList(List<DiscoveredAbTest> list) throws Exception;
    void deleteDiscoveredTestsThatAreActive(List<AbTest> activeList) throws Exception;
    /**
     * The implementation names the second parameter daysOfContainment and hands both values
     * unchanged to the DAO that selects expired tests.
     */
    void deleteExpiredDiscoveredTests(long expirationDate, int size) throws Exception;

    int insertActiveFlagList(List<Flag> flagList) throws Exception;
    int deleteActiveFlagList(List<Flag> list) throws Exception;
    List<Flag> fetchActiveFlagList() throws Exception;
    List<Flag> getFlagList();
    boolean isFlagActive(Flag flag);

    int insertBannedFlagList(List<Flag> flagList) throws Exception;
    int deleteBannedFlagList(List<Flag> list) throws Exception;
    List<Flag> fetchBannedFlagList() throws Exception;
    List<Flag> getBannedFlagList();

    void saveAbTestDataConfig(AbTestDataConfig config);
    void saveSession(String session);
    String getSession();
    String getNinjaSession();
    String getNinjaSessionLong();
}
