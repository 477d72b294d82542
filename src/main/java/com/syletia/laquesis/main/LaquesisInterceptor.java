/*
 * OkHttp interceptor that carries A/B test and feature-flag state between the app and the backend
 * through two headers. Before a request goes out, it writes the active BACKEND-channel tests into
 * laquesis as name@variation pairs, and the active BACKEND flags into laquesis_ff as names, both
 * joined by '#'. After the response returns, it parses the same two headers, hands the executed
 * and discovered tests and the banned flags to Laquesis, and returns the response unchanged. While
 * Laquesis is not initialized, requests pass straight through with no headers added.
 */
package com.syletia.laquesis.main;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;
import com.syletia.laquesis.common.Logger;
import com.syletia.laquesis.domain.entities.AbTest;
import com.syletia.laquesis.domain.entities.Channel;
import com.syletia.laquesis.domain.entities.DiscoveredAbTest;
import com.syletia.laquesis.domain.entities.DiscoveredVariation;
import com.syletia.laquesis.domain.entities.EntitiesUtil;
import com.syletia.laquesis.domain.entities.Flag;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Instrumented
public class LaquesisInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        if (!isEnabled()) {
            return chain.proceed(request);
        }

        // Active tests and flags are read from Laquesis on every request, so state saved from one
        // response shows up in the next request.
        Request compiledRequest = buildRequest(request, getActiveTests(), getActiveFlags());
        Response response = chain.proceed(compiledRequest);
        Headers headers = response.headers();

        if (headers == null) {
            return response;
        }

        InterceptedAbTests interceptedTests = parseTests(headers);
        List<AbTest> executedTests = interceptedTests.getExecuted();
        List<DiscoveredAbTest> discoveredAbTests = interceptedTests.getDiscovered();

        Logger.d("Laquesis", "Response tests: ");

        Logger.d("Laquesis", "Executed: ");
        EntitiesUtil.dumpTestList(executedTests);

        // Empty lists are not passed on, so Laquesis is only called when the response carried
        // something to store.
        if (!executedTests.isEmpty()) {
            saveExecuted(executedTests);

        }

        Logger.d("Laquesis", "Discovered: ");
        EntitiesUtil.dumpDiscoveredTestList(discoveredAbTests);

        if (!discoveredAbTests.isEmpty()) {
            saveDiscovered(discoveredAbTests);
        }

        List<Flag> bannedFlags = parseFlags(headers);

        Logger.d("Laquesis", "Response flags: ");
        Logger.d("Laquesis", "Banned: ");
        EntitiesUtil.dumpFlagList(bannedFlags);

        if (!bannedFlags.isEmpty()) {
            saveBanned(bannedFlags);
        }

        return response;
    }

    List<Flag> parseFlags(Headers headers) {
        List<Flag> flags = new ArrayList<>();
        // The expected format is name@channel blocks separated by '#':
        // 'Dark_Mode@Android#promo@backend' gives flags dark_mode and promo, each with
        // Channel.fromString of the lowercased, trimmed channel text.
        String laquesisHeader = headers.get("laquesis_ff");

        if (laquesisHeader == null || laquesisHeader.length() == 0) {
            return flags;
        }

        String[] testBlocks = laquesisHeader.split("#");

        // String.split drops trailing empty strings, so a header made only of separators, such as
        // '#' or '##', yields an empty array.
        if (testBlocks.length == 0) {
            return flags;
        }

        for (String testBlock : testBlocks) {
            String[] details = testBlock.split("@");

            // Blocks without exactly one '@', such as 'promo' or 'a@b@c', are skipped silently.
            if (details.length == 2) {
                String name = details[0].toLowerCase().trim();
                String channel = details[1].toLowerCase().trim();

                Flag banFlag = new Flag(name, Channel.fromString(channel));
                flags.add(banFlag);
            }
        }

        return flags;
    }

    InterceptedAbTests parseTests(Headers headers) {
        InterceptedAbTests tests = new InterceptedAbTests();
        // Both lists are set up front because the getters return a throwaway empty list when a
        // field is null, and the adds below must reach the stored lists.
        tests.setExecuted(new ArrayList<>());
        tests.setDiscovered(new ArrayList<>());

        String laquesisHeader = headers.get("laquesis");

        if (laquesisHeader == null || laquesisHeader.length() == 0) {
            return tests;
        }

        // Blocks look like name@group|type: 'checkout@B|t#search@a&b|n' yields executed test
        // checkout with group b, plus discovered test search with variations a and b.
        String[] testBlocks = laquesisHeader.split("#");

        if (testBlocks.length == 0) {
            return tests;
        }

        for (String testBlock : testBlocks) {
            // The pipe is escaped because split takes a regex, where a bare | would match the
            // empty string.
            String[] detail = testBlock.split("\\|");

            if (detail.length == 2) {
                String type = detail[1].toLowerCase().trim();

                // Type f blocks are skipped before the name is parsed; any type other than t or n
                // is parsed but then dropped.
                if ("f".equals(type)) {
                    continue;
                }

                String[] nameBlockDetails = detail[0].split("@");

                if (nameBlockDetails.length == 2) {
                    String name = nameBlockDetails[0].toLowerCase().trim();
                    String group = nameBlockDetails[1].toLowerCase().trim();

                    if ("t".equals(type)) {
                        AbTest test = new AbTest(name, group, Channel.BACKEND);
                        test.setExecuted(true);
                        tests.getExecuted().add(test);
                    } else if ("n".equals(type)) {
                        // Items are split after the whole group was trimmed and lowercased, so
                        // spaces around '&' stay inside the variation names.
                        String[] groups = group.split("&");

                        DiscoveredAbTest discoveredAbTest = new DiscoveredAbTest(name, Channel.BACKEND);

                        for (String groupItem : groups) {
                            DiscoveredVariation discoveredAbTestGroup =
                                    new DiscoveredVariation(groupItem, name, Channel.BACKEND);
                            discoveredAbTest.getVariationList().add(discoveredAbTestGroup);
                        }

                        tests.getDiscovered().add(discoveredAbTest);
                    }
                }
            }
        }

        return tests;
    }

    /**
     * Headers are added rather than set, so any laquesis or laquesis_ff header already on the
     * request stays alongside these.
     */
    Request buildRequest(Request original, List<AbTest> tests, List<Flag> flags) {
        Request.Builder requestBuilder = original.newBuilder();

        String testNames = serializeTests(tests);
        String flagNames = serializeFlags(flags);

        if (!testNames.isEmpty()) {
            requestBuilder.addHeader("laquesis", testNames);
        }

        if (!flagNames.isEmpty()) {
            requestBuilder.addHeader("laquesis_ff", flagNames);
        }

        Logger.d("Laquesis", "Request tests: ");
        EntitiesUtil.dumpTestList(tests);

        Logger.d("Laquesis", "Request flags:");
        EntitiesUtil.dumpFlagList(flags);

        if (!(requestBuilder instanceof Request.Builder)) return requestBuilder.build();
        return OkHttp3Instrumentation.build(requestBuilder);
    }

    private String serializeTests(List<AbTest> tests) {
        StringBuilder testsBuilder = new StringBuilder();

        // The counter puts '#' between entries but not after the last one: x@a and y@b give
        // 'x@a#y@b', a single test gives 'x@a', and none gives an empty string, which buildRequest
        // then omits.
        int controller = 1;
        for (AbTest test : tests) {
            testsBuilder.append(test.getName());
            testsBuilder.append("@");
            testsBuilder.append(test.getVariation());
            if (controller < tests.size()) {
                testsBuilder.append("#");
            }
            controller++;
        }
        return testsBuilder.toString();
    }

    private String serializeFlags(List<Flag> flags) {
        StringBuilder flagBuilder = new StringBuilder();
        int controller = 1;
        for (Flag flag : flags) {
            // Only flag names are sent; the channel is not serialized.
            flagBuilder.append(flag.getName());
            if (controller < flags.size()) {
                flagBuilder.append("#");
            }
            controller++;
        }
        return flagBuilder.toString();
    }

    void saveExecuted(List<AbTest> abTests) {
        Laquesis.updateActiveTests(abTests);
    }

    private void saveBanned(List<Flag> banFlags) {
        Laquesis.insertBannedFlags(banFlags);
    }

    private void saveDiscovered(List<DiscoveredAbTest> discoveredAbTests) {
        Laquesis.insertDiscoveredTests(discoveredAbTests);
    }

    /**
     * Tests on any channel other than BACKEND are left out of the request header.
     */
    List<AbTest> getActiveTests() {
        List<AbTest> activeBackendTests = new ArrayList<>();

        for (AbTest test : Laquesis.getActiveTestList()) {
            if (test.getChannel() == Channel.BACKEND) activeBackendTests.add(test);
        }

        return activeBackendTests;
    }

    /**
     * Flags are filtered the same way as tests: only BACKEND-channel flags are sent.
     */
    List<Flag> getActiveFlags() {
        List<Flag> activeFlags = new ArrayList<>();

        for (Flag flag : Laquesis.getActiveFlagList()) {
            if (flag.getChannel() == Channel.BACKEND) activeFlags.add(flag);
        }

        return activeFlags;
    }

    boolean isEnabled() {
        return Laquesis.isInitialized();
    }

    /**
     * Pairs the two result lists that parseTests produces.
     */
    public class InterceptedAbTests {
        private List<AbTest> executed;
        private List<DiscoveredAbTest> discovered;

        public List<AbTest> getExecuted() {
            // A null field yields a new empty list that is not stored, so adding to it has no
            // lasting effect.
            return executed == null ? new ArrayList<>() : executed;
        }

        public List<DiscoveredAbTest> getDiscovered() {
            return discovered == null ? new ArrayList<>() : discovered;
        }

        public void setDiscovered(List<DiscoveredAbTest> discovered) {
            this.discovered = discovered;
        }

        public void setExecuted(List<AbTest> executed) {
            this.executed = executed;
        }
    }
}
