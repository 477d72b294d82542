/*
 * Turns tests, discovered tests and flags into name-to-value maps and sends each one through
 * trackEvent. trackEvent forwards the map to Ninja.trackEvent and then to the
 * EventTrackingPublisher listeners. Every payload carries the library version under laqVer.
 * Single-item methods send nothing for null. The two assignment methods treat a null list as empty
 * and still send one event. trackTestDiscovered sends one event per test and nothing for a null or
 * empty list. Each send is followed by Logger output, which appears only when Logger.debug is on.
 */
package com.syletia.laquesis.data.eventTracking;

import com.solrarel.clm.clm_android_ninja_base.Ninja;
import com.syletia.laquesis.common.Logger;
import com.syletia.laquesis.data.BuildConfig;
import com.syletia.laquesis.domain.entities.AbTest;
import com.syletia.laquesis.domain.entities.DiscoveredAbTest;
import com.syletia.laquesis.domain.entities.DiscoveredVariation;
import com.syletia.laquesis.domain.entities.Flag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class NinjaEventTracker implements EventTracker {

    /**
     * The event names passed to trackEvent are TEST_IMPRESSION, TEST_ASSIGNMENT, TEST_DISCOVERED,
     * FLAG_ASSIGNMENT and FLAG_BANNED; the remaining constants are payload keys.
     */
    public static final String TEST_IMPRESSION = "test_impression";
    public static final String TEST_ASSIGNMENT = "test_assignment";
    public static final String TEST_DISCOVERED = "test_discovered";
    public static final String TEST_DEFINITION = "test_definition";
    public static final String TEST_VARIATIONS = "test_variations";
    public static final String TEST_EXPIRATION = "test_expiration";
    public static final String FLAG_ASSIGNMENT = "flag_assignment";
    public static final String FLAG_BANNED = "flag_banned";
    public static final String FLAG_DEFINITION = "flag_definition";
    public static final String TEST_NAME = "test_name";
    public static final String TEST_VARIATION = "test_variation";
    public static final String FLAG_NAME = "flag_name";
    public static final String LAQUESIS_VERSION = "laqVer";


    /**
     * Taken from BuildConfig.VERSION_NAME and added under LAQUESIS_VERSION to every payload this
     * class builds.
     */
    private String laquesisVersion = BuildConfig.VERSION_NAME;

    @Override
    public void trackTestImpression(AbTest test) {
        if (test != null) {
            Map<String, Object> eventNameValues = new HashMap<>();
            eventNameValues.put(TEST_NAME, test.getName());
            eventNameValues.put(TEST_VARIATION, test.getVariation());
            eventNameValues.put(LAQUESIS_VERSION, laquesisVersion);
            trackEvent(TEST_IMPRESSION, eventNameValues);
            Logger.i(TEST_IMPRESSION + " TRACKED:");
            Logger.d(TEST_NAME + ": " + eventNameValues.get(TEST_NAME));
            Logger.d(TEST_VARIATION + ": " + eventNameValues.get(TEST_VARIATION));
            Logger.d(LAQUESIS_VERSION + ": " + eventNameValues.get(LAQUESIS_VERSION));
        }
    }

    @Override
    public void trackTestAssignment(List<AbTest> abTests) {
        // A null list becomes empty, so an assignment event with an empty test_definition list is
        // still sent.
        List<AbTest> tests = abTests != null ? abTests : Collections.<AbTest>emptyList();
        Map<String, Object> eventNameValues = new HashMap<>();

        List<String> abTestNamesVariation = new ArrayList<>();
        for (AbTest test : tests) {
            // Each entry joins name and variation with a comma: test "checkout" with variation "b"
            // gives "checkout,b".
            abTestNamesVariation.add(test.getName() + "," + test.getVariation());
        }

        // The value is the List itself, not a joined string, unlike test_variations in the
        // discovered event.
        eventNameValues.put(TEST_DEFINITION, abTestNamesVariation);
        eventNameValues.put(LAQUESIS_VERSION, laquesisVersion);
        NinjaEventTracker.this.trackEvent(TEST_ASSIGNMENT, eventNameValues);
        Logger.i(TEST_ASSIGNMENT + " TRACKED");
        Logger.d(TEST_DEFINITION + ": ");
        for (String abTest : abTestNamesVariation) {
            Logger.d(abTest);
        }
        Logger.d(LAQUESIS_VERSION + ": " + eventNameValues.get(LAQUESIS_VERSION));
    }

    @Override
    public void trackTestDiscovered(List<DiscoveredAbTest> discoveredTests) {
        if (discoveredTests != null && !discoveredTests.isEmpty()) {
            // One map is reused for all tests, but all four keys are rewritten on each pass, so no
            // value from an earlier test carries into a later event.
            Map<String, Object> eventNameValues = new HashMap<>();

            for (DiscoveredAbTest discoveredTest : discoveredTests) {
                List<String> variations = new ArrayList<>();
                for (DiscoveredVariation discoveredVariation : discoveredTest.getVariationList()) {
                    variations.add(discoveredVariation.getName());
                }
                eventNameValues.put(TEST_NAME, discoveredTest.getName());
                // joinWithComma needs at least one variation name, so each discovered test must
                // list at least one variation.
                eventNameValues.put(TEST_VARIATIONS, joinWithComma(variations));
                // The creation time is what the expiration is measured from.
                eventNameValues.put(TEST_EXPIRATION, getExpirationDate(discoveredTest.getCreatedAt()));
                eventNameValues.put(LAQUESIS_VERSION, laquesisVersion);
                trackEvent(TEST_DISCOVERED, eventNameValues);
                Logger.i(TEST_DISCOVERED + " TRACKED:");
                Logger.d(TEST_NAME + ": " + eventNameValues.get(TEST_NAME));
                Logger.d(TEST_VARIATIONS + ": " + eventNameValues.get(TEST_VARIATIONS));
                Logger.d(TEST_EXPIRATION + ": " + eventNameValues.get(TEST_EXPIRATION));
                Logger.d(LAQUESIS_VERSION + ": " + eventNameValues.get(LAQUESIS_VERSION));
            }
        }
    }

    @Override
    public void trackFlagAssignment(List<Flag> flags) {
        // A null list becomes empty, so a flag assignment event with an empty flag_definition list
        // is still sent.
        List<Flag> flagList = flags != null ? flags : Collections.<Flag>emptyList();
        Map<String, Object> eventNameValues = new HashMap<>();

        List<String> flagNames = new ArrayList<>();
        for (Flag flag : flagList) {
            flagNames.add(flag.getName());
        }

        eventNameValues.put(FLAG_DEFINITION, flagNames);
        eventNameValues.put(LAQUESIS_VERSION, laquesisVersion);
        NinjaEventTracker.this.trackEvent(FLAG_ASSIGNMENT, eventNameValues);
        Logger.i(FLAG_ASSIGNMENT + " TRACKED");
        Logger.d(FLAG_DEFINITION + ": ");
        for (String flagName : flagNames) {
            Logger.d(flagName);
        }
        Logger.d(LAQUESIS_VERSION + ": " + eventNameValues.get(LAQUESIS_VERSION));
    }

    @Override
    public void trackFlagBanned(Flag flag) {
        if (flag != null) {
            Map<String, Object> eventNameValues = new HashMap<>();
            eventNameValues.put(FLAG_NAME, flag.getName());
            eventNameValues.put(LAQUESIS_VERSION, laquesisVersion);
            trackEvent(FLAG_BANNED, eventNameValues);
            Logger.i(FLAG_BANNED + " TRACKED:");
            Logger.d(FLAG_NAME + ": " + eventNameValues.get(FLAG_NAME));
            Logger.d(LAQUESIS_VERSION + ": " + eventNameValues.get(LAQUESIS_VERSION));
        }
    }

    /**
     * Adds 30 days (2,592,000,000 ms) to a millisecond timestamp and returns whole seconds. For
     * example, 1,000,000,000,000 gives (1,000,000,000,000 + 2,592,000,000) / 1000 = "1002592000".
     * Integer division drops any leftover milliseconds.
     */
    public static String getExpirationDate(long updatedAt) {
        long timeToAdd = TimeUnit.MILLISECONDS.convert(30, TimeUnit.DAYS);
        long expirationDate = (updatedAt + timeToAdd) / 1000;
        return String.format("%s", expirationDate);
    }

    /**
     * Appends each name followed by a comma, then cuts the last character: ["a","b"] becomes
     * "a,b," and then "a,b". The list must not be empty, because the final substring needs a
     * trailing comma to remove.
     */
    private static String joinWithComma(List<String> variationsList) {
        StringBuilder stringBuilder = new StringBuilder();
        for (String variation : variationsList) {
            stringBuilder.append(variation);
            stringBuilder.append(",");
        }
        String variationsString = stringBuilder.toString();
        variationsString = variationsString.substring(0, variationsString.length() - 1);
        return variationsString;
    }

    @Override
    public void trackError(String errorName, String errorMessage, String errorDetails) {
        // Errors go only to Ninja.trackError, with the fixed fourth argument "Hydra"; publisher
        // listeners never see them.
        Ninja.trackError(errorName, errorMessage, errorDetails, "Hydra");
    }

    @Override
    public void trackEvent(String eventName, Map<String, Object> keyValueList) {
        // Ninja is called first, so if it throws, the listeners are not notified. The listeners
        // receive the same map instance Ninja was given.
        Ninja.trackEvent(eventName, keyValueList);
        EventTrackingPublisher.getInstance().publishTracking(eventName, keyValueList);
    }
}
