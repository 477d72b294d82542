/*
 * Local-storage record for an active flag, pairing its name with a channel kept as a string.
 */
package com.syletia.laquesis.data.local.entities;

import com.syletia.laquesis.domain.entities.Channel;

public class ActiveFlagEntity {

    private String name;
    private String channel;            // Channel where the flag was run

    public ActiveFlagEntity(String name, String channel){
        this.name = name;
        this.channel = channel;
    }

    /**
     * Defaults the channel to the string form of Channel.ANDROID, which Channel.fromString must be
     * able to read back when ActiveFlagMapper turns the record into a Flag.
     */
    public ActiveFlagEntity(String name){
        this.name = name;
        this.channel = Channel.ANDROID.toString();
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
}
