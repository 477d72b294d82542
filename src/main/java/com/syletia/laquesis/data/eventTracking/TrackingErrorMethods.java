/*
 * String constants naming data operations: init, the deletes, fetches, inserts and updates, and
 * setNotExecuted. Several values differ from their field names. The get fields hold fetch strings,
 * for example getActiveTestList is "fetchActiveTestList", and fetchTestDefinitions holds
 * "fetchNewDefinitions". Code using these constants gets the value string, not the field name.
 */
package com.syletia.laquesis.data.eventTracking;

public interface TrackingErrorMethods {

    String init = "init";
    String deleteExpiredDiscoveredTests = "deleteExpiredDiscoveredTests";
    String deleteActiveTestList = "deleteActiveTestList";
    String deleteActiveFlagList = "deleteActiveFlagList";
    String deleteBannedFlagList = "deleteBannedFlagList";
    String getDiscoveredTestList = "fetchDiscoveredTestList";
    String getActiveFlagList = "fetchActiveFlagList";
    String getActiveTestList = "fetchActiveTestList";
    String getChangedDiscoveredTestList = "fetchChangedDiscoveredTestList";
    String insertDiscoveredTestList = "insertDiscoveredTestList";
    String insertActiveTestList = "insertActiveTestList";
    String insertActiveFlagList = "insertActiveFlagList";
    String insertBannedFlagList = "insertBannedFlagList";
    String fetchTestDefinitions = "fetchNewDefinitions";
    String updateActiveTest = "updateActiveTest";
    String deleteDiscoveredTestsThatAreActive = "deleteDiscoveredTestsThatAreActive";
    String setNotExecuted = "setNotExecuted";
}
