/*
 * Gson shape of one test assignment in the server response. The short JSON keys tN, vN and cH fill
 * the name, variation and channel.
 */
package com.syletia.laquesis.data.remote.entities;

import com.google.gson.annotations.SerializedName;
import com.syletia.laquesis.domain.entities.Channel;

public class AbTestEntity {

    @SerializedName("tN")
    private String name;

    @SerializedName("vN")
    private String variation;

    @SerializedName("cH")
    private String channel;                 // Channel where the test was run

    private boolean executed;

    public String getName() {
        return name;
    }

    /**
     * Sets the channel to the string form of Channel.ANDROID instead of taking one.
     */
    public AbTestEntity(String name, String variation, boolean executed) {
        this.name = name;
        this.variation = variation;
        this.channel = Channel.ANDROID.toString();
        this.executed = executed;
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
