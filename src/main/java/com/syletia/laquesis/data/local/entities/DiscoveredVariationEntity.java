/*
 * Plain mutable holder for one discovered_variations row; DiscoveredTestsDao_Impl binds and reads
 * its three fields as test_name, name and test_channel.
 */
package com.syletia.laquesis.data.local.entities;

/**
 * Locally stored variation of a discovered test, keyed by its test's name and channel.
 */
public class DiscoveredVariationEntity {

    /**
     * testName together with testChannel links the variation to its test; DiscoveredAbTestMapper
     * matches on both using exact string equality.
     */
    private String testName;
    private String name;
    private String testChannel;

    public DiscoveredVariationEntity(String testName, String name, String testChannel) {
        this.testName = testName;
        this.name = name;
        this.testChannel = testChannel;
    }

    public String getTestName() {
        return testName;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTestChannel() {
        return testChannel;
    }

    public void setTestChannel(String testChannel) {
        this.testChannel = testChannel;
    }
}
