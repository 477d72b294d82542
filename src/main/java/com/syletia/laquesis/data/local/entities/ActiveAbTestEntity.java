/*
 * Holds one A/B test assignment as kept in local storage: the test name, the chosen variation, the
 * channel as a plain string, and whether the test has been executed. Every field is mutable
 * through its setter, and no value is checked for null or format.
 */
package com.syletia.laquesis.data.local.entities;

import com.syletia.laquesis.domain.entities.Channel;

public class ActiveAbTestEntity {

    private String name;
    private String variation;
    private String channel;
    private boolean executed;

    public ActiveAbTestEntity(String name, String variation, String channel, boolean executed) {
        this.name = name;
        this.variation = variation;
        this.channel = channel;
        this.executed = executed;
    }

    /**
     * Stamps the channel with the string form of Channel.ANDROID, so callers on this platform need
     * not pass one.
     */
    public ActiveAbTestEntity(String name, String variation, boolean executed) {
        this.name = name;
        this.variation = variation;
        this.channel = Channel.ANDROID.toString();
        this.executed = executed;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVariation() {
        return variation;
    }

    public void setVariation(String variation) {
        this.variation = variation;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public boolean isExecuted() {
        return executed;
    }

    public void setExecuted(boolean executed) {
        this.executed = executed;
    }
}
