package com.syletia.laquesis.domain.entities;

import java.util.ArrayList;
import java.util.List;

/**
 * A test the app asked about that is not among the active tests, with the variations seen for it.
 * createdAt is when it was first discovered.
 */
public class DiscoveredAbTest {

    private String name;
    private Channel channel;
    private long createdAt;
    private List<DiscoveredVariation> variationList = new ArrayList<>();

    public DiscoveredAbTest(String name) {
        this(name, Channel.ANDROID);
    }

    public DiscoveredAbTest(String name, Channel channel) {
        this(name, channel, System.currentTimeMillis());
    }

    public DiscoveredAbTest(String name, Channel channel, long createdAt) {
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

    public Channel getChannel() {
        return channel;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * The live list; callers add to it.
     */
    public List<DiscoveredVariation> getVariationList() {
        return variationList;
    }

    public void setVariationList(List<DiscoveredVariation> variationList) {
        this.variationList = variationList;
    }
}
