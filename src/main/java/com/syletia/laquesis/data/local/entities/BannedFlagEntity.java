/*
 * Local-storage record of a banned flag, holding its name, a channel string and a creation
 * timestamp in milliseconds since the epoch.
 */
package com.syletia.laquesis.data.local.entities;

import com.syletia.laquesis.domain.entities.Channel;

public class BannedFlagEntity {

    private String name;
    private String channel;            // Channel where the flag was run
    /**
     * Boxed Long, so it can be null when built through the three-argument constructor; the
     * one-argument constructor always fills it.
     */
    private Long createdAt;

    public BannedFlagEntity(String name, String channel, Long createdAt){
        this.name = name;
        this.channel = channel;
        this.createdAt = createdAt;
    }

    /**
     * Sets the channel to Channel.ANDROID and createdAt to the current wall-clock time.
     */
    public BannedFlagEntity(String name){
        this.name = name;
        this.channel = Channel.ANDROID.toString();
        this.createdAt = System.currentTimeMillis();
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
