/*
 * Contract for reporting analytics: specific methods for test impressions, test and flag
 * assignments, discovered tests, banned flags and errors, plus a generic trackEvent taking an
 * event name and a key-value payload.
 */
package com.syletia.laquesis.data.eventTracking;

import com.syletia.laquesis.domain.entities.AbTest;
import com.syletia.laquesis.domain.entities.DiscoveredAbTest;
import com.syletia.laquesis.domain.entities.Flag;

import java.util.List;
import java.util.Map;

public interface EventTracker {

    void trackTestImpression(AbTest test);

    void trackTestAssignment(List<AbTest> abTests);

    void trackTestDiscovered(List<DiscoveredAbTest> discoveredTests);

    void trackFlagAssignment(List<Flag> flags);

    void trackFlagBanned(Flag flag);

    void trackError(String errorName, String errorMessage, String errorDetails);

    void trackEvent(String eventName, Map<String, Object> keyValueList);
}
