/*
 * Answers whether a named variation of one test is active by running IsVariationEnabledUseCase
 * synchronously. Across calls it also gathers the discovered test the use case returns. The first
 * discovered test is kept as is; later ones only add variations whose name and channel are not
 * already present.
 */
package com.syletia.laquesis.main;

import com.syletia.laquesis.domain.entities.DiscoveredAbTest;
import com.syletia.laquesis.domain.entities.DiscoveredVariation;
import com.syletia.laquesis.domain.useCases.tests.IsVariationEnabledUseCase;

public class Variation {

    private String testName;
    private DiscoveredAbTest discoveredTest;
    private IsVariationEnabledUseCase useCase;

    public Variation(String testName, IsVariationEnabledUseCase useCase) {
        this.testName = testName;
        this.useCase = useCase;
    }

    /**
     * This function receives the user group as input and then evaluates if
     * the variation is currently active for this test
     *
     * @param variationName User's defined variation
     * @return True if the variation is currently active for the user
     */
    public boolean is(String variationName) {
        // Null or empty names return false without querying the use case, so they discover
        // nothing.
        if (variationName == null || variationName.isEmpty()) {
            return false;
        }

        IsVariationEnabledUseCase.RequestValues requestValues =
                new IsVariationEnabledUseCase.RequestValues(testName, variationName);
        IsVariationEnabledUseCase.ResponseValue response = useCase.execute(requestValues);

        DiscoveredAbTest fetchedTest = response.getDiscoveredTest();

        if (fetchedTest != null) {
            if (discoveredTest == null) {
                discoveredTest = fetchedTest;
            } else {
                // Nested scan comparing name with equals and channel by identity: stored {a, b}
                // plus fetched {b, c} leaves {a, b, c}.
                for (DiscoveredVariation nextVariation : fetchedTest.getVariationList()) {
                    boolean exists = false;

                    for (DiscoveredVariation variation : discoveredTest.getVariationList()) {
                        if (nextVariation.getName().equals(variation.getName()) &&
                                nextVariation.getChannel() == variation.getChannel()) {
                            exists = true;
                            break;
                        }
                    }

                    if (!exists) {
                        // Additions go into the list of the first fetched test, the same object
                        // that getDiscoveredTest returns.
                        discoveredTest.getVariationList().add(nextVariation);
                    }
                }
            }
        }

        // The result comes straight from the use case; the merge above does not change it.
        return response.isActive();
    }

    /**
     * Null until is() has received a discovered test from the use case.
     */
    public DiscoveredAbTest getDiscoveredTest() {
        return discoveredTest;
    }
}
