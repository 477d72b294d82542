/*
 * Declares the data operations the A/B test use cases call. The fetch and delete methods, and the
 * insert methods that declare a checked Exception, are run by those use cases on a worker thread
 * inside try blocks. The get methods declare no exception and are read directly by the synchronous
 * execute overloads.
 */
package com.syletia.laquesis.domain.repository;

import com.syletia.laquesis.domain.entities.AbTest;
import com.syletia.laquesis.domain.entities.AbTestData;
import com.syletia.laquesis.domain.entities.DiscoveredAbTest;
import com.syletia.laquesis.domain.entities.Flag;

import java.util.List;

public interface AbTestDataRepository {

    AbTestData fetchNewDefinitions() throws Exception;
    List<Flag> fetchBannedFlagList() throws Exception;
    /**
     * The definition and banned-flag insert use cases call this before their other repository
     * calls, so expired banned flags are purged first.
     */
    void deleteExpiredBannedFlags() throws Exception;
    List<Flag> fetchActiveFlagList() throws Exception;
    List<AbTest> fetchActiveTestList() throws Exception;
    List<DiscoveredAbTest> fetchDiscoveredTestList() throws Exception;
    void insertActiveFlagList(List<Flag> activeFlags) throws Exception;
    void insertActiveTestList(List<AbTest> activeAbTests) throws Exception;
    void insertDiscoveredTestList(List<DiscoveredAbTest> discoveredAbTests);
    List<Flag> getActiveFlagList();
    List<Flag> getBannedFlagList();
    List<AbTest> getActiveTestList();
    void insertBannedFlagList(List<Flag> flags);
    void updateActiveTestList(List<AbTest> abTestList);
    boolean isFlagEnabled(Flag flag);
}
