/*
 * Writes A/B tests, discovered tests and flags to the debug log under the "Laquesis" tag, one line
 * per entry. Every method does nothing unless Logger.debug is set, and null lists or entries are
 * skipped. Each list dump ends with a blank line that separates it from the output that follows.
 */
package com.syletia.laquesis.domain.entities;

import com.syletia.laquesis.common.Logger;

import java.util.List;

/**
 * This is the utility class to debug Laquesis entities
 */
public class EntitiesUtil {

    public static void dumpTestList(List<AbTest> abTestsList) {

        if (Logger.debug) {

            if (abTestsList != null) {

                for (AbTest test : abTestsList) {
                    dumpTest(test);
                }

                Logger.d("Laquesis", " ");
            }
        }
    }

    public static void dumpTest(AbTest test) {

        if (Logger.debug) {
            if (test != null) {
                String name = test.getName();
                String variation = test.getVariation();
                Channel channel = test.getChannel();
                boolean executed = test.isExecuted();

                // Channel is printed through its toString, so the line shows its one-letter code,
                // for example "name variation a false".
                Logger.d("Laquesis", (name + " " + variation + " " + channel + " " + executed));
            }
        }
    }

    public static void dumpDiscoveredTestList(List<DiscoveredAbTest> discoveredAbTestList) {

        if (Logger.debug) {
            if (discoveredAbTestList != null) {

                for (DiscoveredAbTest discoveredAbTest : discoveredAbTestList) {
                    dumpDiscoveredTest(discoveredAbTest);
                }

                Logger.d("Laquesis", " ");
            }
        }
    }

    public static void dumpDiscoveredTest(DiscoveredAbTest discoveredAbTest) {

        if (Logger.debug) {
            if (discoveredAbTest != null) {
                Logger.d("Laquesis", discoveredAbTest.getName());

                // Each variation is printed under its test's name, prefixed with "--> ".
                for (DiscoveredVariation variation : discoveredAbTest.getVariationList()) {
                    Logger.d("Laquesis", "--> " + variation.getName() + " " + variation.getChannel());
                }

            }
        }
    }

    public static void dumpFlagList(List<Flag> flagList) {

        if (Logger.debug) {

            if (flagList != null) {

                for (Flag flag : flagList) {
                    dumpFlag(flag);
                }

                Logger.d("Laquesis", " ");
            }
        }
    }

    public static void dumpFlag(Flag flag) {

        if (Logger.debug) {
            if (flag != null) {
                String name = flag.getName();
                Channel channel = flag.getChannel();

                // Only the name and channel code are printed; createdAt is left out.
                Logger.d("Laquesis", (name + " " + channel));
            }
        }
    }
}
