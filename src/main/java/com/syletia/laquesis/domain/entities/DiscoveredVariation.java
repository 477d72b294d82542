/*
 * Plain mutable value for one variation seen for a test, tagged with its test's name and a
 * channel; DiscoveredVariationMapper builds it from stored rows and from domain tests.
 */
package com.syletia.laquesis.domain.entities;

/**
 * A variation seen for a test that is not among the active tests.
 */
public class DiscoveredVariation {

    private String name;
    private String testName;
    private Channel channel;

    /**
     * The two-argument form sets the channel to Channel.ANDROID.
     */
    public DiscoveredVariation(String name, String testName) {
        this(name, testName, Channel.ANDROID);
    }

    public DiscoveredVariation(String name, String testName, Channel channel) {
        this.name = name;
        this.testName = testName;
        this.channel = channel;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTestName() {
        return testName;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public Channel getChannel() {
        return channel;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }
}
