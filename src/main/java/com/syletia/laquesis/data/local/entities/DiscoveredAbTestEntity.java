/*
 * Plain mutable holder for one discovered_tests row, which DiscoveredTestsDao_Impl reads and
 * writes column by column; name and channel together pick the row when deleting.
 */
package com.syletia.laquesis.data.local.entities;

/**
 * Locally stored discovered test. The channel is held as a string; createdAt may be null.
 */
public class DiscoveredAbTestEntity {

    private String name;
    private String channel;
    /**
     * Boxed so a missing creation time can be stored as NULL; DiscoveredAbTestMapper reads null as
     * 0.
     */
    private Long createdAt;

    public DiscoveredAbTestEntity(String name, String channel, Long createdAt) {
        this.name = name;
        this.channel = channel;
        this.createdAt = createdAt;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }
}
