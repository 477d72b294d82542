/*
 * Error identifiers for failed operations. Every TrackingErrorMethods field except init has an
 * entry here named as that field plus Error, with the same text as its value. For example,
 * updateActiveTest maps to "updateActiveTestError". These values keep the get prefix, such as
 * "getActiveTestListError", even though the matching operation strings use fetch. The three
 * context and config entries pair with ErrorMessages texts and drop the Error suffix.
 */
package com.syletia.laquesis.data.eventTracking;

public interface TrackingErrorNames {

    String contextIsNullError = "contextIsNull";
    String configIsNullError = "configIsNull";
    String contextIsNotInstanceOfApplicationError = "contextIsNotInstanceOfApplication";
    String deleteExpiredDiscoveredTestsError = "deleteExpiredDiscoveredTestsError";
    String deleteActiveTestListError = "deleteActiveTestListError";
    String deleteActiveFlagListError = "deleteActiveFlagListError";
    String deleteDiscoveredTestsThatAreActiveError = "deleteDiscoveredTestsThatAreActiveError";
    String getDiscoveredTestListError = "getDiscoveredTestListError";
    String getActiveFlagListError = "getActiveFlagListError";
    String getActiveTestListError = "getActiveTestListError";
    String getChangedDiscoveredTestListError = "getChangedDiscoveredTestListError";
    String insertDiscoveredTestListError = "insertDiscoveredTestListError";
    String insertActiveTestListError = "insertActiveTestListError";
    String insertBannedFlagListError = "insertBannedFlagListError";
    String deleteBannedFlagListError = "deleteBannedFlagListError";
    String insertActiveFlagListError = "insertActiveFlagListError";
    String fetchTestDefinitionsError = "fetchTestDefinitionsError";
    String updateActiveTestError = "updateActiveTestError";
    String setNotExecutedError = "setNotExecutedError";
}
