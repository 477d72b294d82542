/*
 * Decides whether a test/variation pair is among the active tests and, when the test name is not
 * active at all, describes it as a newly discovered test. Only the synchronous execute does work.
 * The RequestValues getters lowercase and trim the names, the two validators reject malformed
 * names by throwing, and the active list from repository.getActiveTestList is scanned for a match.
 * A match marks the response active and posts a write-back of that single test to a worker thread.
 * Any exception, including a validation failure, is caught, leaving the default response: inactive
 * with no discovered test.
 */
package com.syletia.laquesis.domain.useCases.tests;

import android.os.Handler;

import com.syletia.laquesis.common.Callback;
import com.syletia.laquesis.common.HandlerThreadFactory;
import com.syletia.laquesis.domain.entities.AbTest;
import com.syletia.laquesis.domain.entities.DiscoveredAbTest;
import com.syletia.laquesis.domain.entities.DiscoveredVariation;
import com.syletia.laquesis.domain.repository.AbTestDataRepository;
import com.syletia.laquesis.domain.useCases.UseCase;

import java.util.ArrayList;
import java.util.List;

public class IsVariationEnabledUseCase extends UseCase<IsVariationEnabledUseCase.RequestValues, IsVariationEnabledUseCase.ResponseValue> {

    private AbTestDataRepository repository;
    private HandlerThreadFactory threadFactory;

    public IsVariationEnabledUseCase(AbTestDataRepository repository, HandlerThreadFactory threadFactory) {
        this.repository = repository;
        this.threadFactory = threadFactory;
    }

    @Override
    public void execute(final RequestValues requestValues, final Callback<ResponseValue> callback) {
    }

    @Override
    public ResponseValue execute(final RequestValues requestValues) {
        // Both getters turn null into an empty string, which the validators then reject, so a null
        // name ends in the catch rather than a NullPointerException here.
        final String testName = requestValues.getTestName();
        final String variationName = requestValues.getVariationName();
        final ResponseValue responseValue = new ResponseValue();

        try {
            // The validators never return false; an invalid name throws and skips straight to the
            // catch.
            if (isTestNameValid(testName) && isVariationNameValid(variationName)) {
                boolean isTestAlreadyDiscovered = false;

                List<AbTest> activeTestList = repository.getActiveTestList();
                // Example: active list holds ("abc-12","a"). Request ("abc-12","a") matches the
                // first entry and returns active. Request ("abc-12","b") only matches by name, so
                // isTestAlreadyDiscovered becomes true and the response stays inactive with no
                // discovered test.
                for (final AbTest abTest : activeTestList) {
                    if (abTest.getName().equals(testName) && abTest.getVariation().equals(variationName)) {
                        final List<AbTest> currentTest = new ArrayList<>();
                        currentTest.add(abTest);
                        // The matched test goes to updateActiveTestList on a worker thread, so the
                        // caller gets its answer without waiting for storage.
                        threadFactory.getWorkerThread(getClass().getSimpleName())
                                .post(this, handler -> updateActiveTests(currentTest, handler));

                        responseValue.setActive(true);
                        return responseValue;

                    } else if (abTest.getName().equals(testName)) {
                        isTestAlreadyDiscovered = true;
                    }
                }

                // Only a test name absent from the whole active list is reported, with the
                // requested variation as its one variation.
                if (!isTestAlreadyDiscovered) {
                    DiscoveredAbTest discoveredTest = new DiscoveredAbTest(testName);
                    DiscoveredVariation discoveredVariation = new DiscoveredVariation(variationName, testName);
                    discoveredTest.getVariationList().add(discoveredVariation);
                    responseValue.setDiscoveredTest(discoveredTest);
                }
            }
        } catch (Exception e) {
            // The error is only printed; the caller still receives the default response.
            System.out.println(e.getMessage());
        }
        return responseValue;
    }

    /**
     * callbackHandler is unused; the one-element list is handed to the repository as is.
     */
    private void updateActiveTests(List<AbTest> currentActiveList, Handler callbackHandler) {
        repository.updateActiveTestList(currentActiveList);
    }

    /**
     * Example: " ABC-123 " becomes "abc-123", which matches: one to ten letters, a hyphen, then
     * one or more digits. "abcdefghijk-1" has eleven letters and throws, as do null and empty
     * names.
     */
    public boolean isTestNameValid(String testName) throws Exception {
        boolean matches = false;
        if (testName != null && !testName.isEmpty()) {
            matches = testName.toLowerCase().trim().matches("^[a-z]{1,10}-\\d+$");
        }
        if (!matches) {
            throw new Exception("Invalid test name! The test name should have a JIRA ticket id format.");
        }
        return true;
    }

    /**
     * After lowercasing and trimming, exactly one letter a–z is accepted: "A" passes, while "ab"
     * or "1" throw.
     */
    public boolean isVariationNameValid(String variationName) throws Exception {
        boolean matches = false;
        if (variationName != null && !variationName.isEmpty()) {
            matches = variationName.toLowerCase().trim().matches("^[a-z]$");
        }
        if (!matches) {
            throw new Exception("Invalid variation name! The variation name should contain only one character.");
        }
        return true;
    }

    /**
     * Names are stored raw; normalisation happens in the getters on every read.
     */
    public static class RequestValues implements UseCase.RequestValues {

        private String testName;
        private String variationName;

        public RequestValues(String testName, String variationName) {
            this.testName = testName;
            this.variationName = variationName;
        }

        public String getTestName() {
            return testName != null ? testName.toLowerCase().trim() : "";
        }

        public String getVariationName() {
            return variationName != null ? variationName.toLowerCase().trim() : "";
        }
    }

    /**
     * The no-argument constructor yields the default outcome: active false and discoveredTest
     * null.
     */
    public static class ResponseValue implements UseCase.ResponseValue {

        private boolean active;
        private DiscoveredAbTest discoveredTest;

        public boolean isActive() {
            return active;
        }

        public void setActive(boolean active) {
            this.active = active;
        }

        public DiscoveredAbTest getDiscoveredTest() {
            return discoveredTest;
        }

        public void setDiscoveredTest(DiscoveredAbTest discoveredTest) {
            this.discoveredTest = discoveredTest;
        }

        public ResponseValue(DiscoveredAbTest discoveredTest, boolean active) {
            this.discoveredTest = discoveredTest;
            this.active = active;
        }

        public ResponseValue() {
        }
    }
}
