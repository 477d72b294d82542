/*
 * Gson shape of one flag in the server response, read from the JSON keys tN and cH into a name and
 * a channel string; unlike AbTestEntity it has no variation or executed state.
 */
package com.syletia.laquesis.data.remote.entities;

import com.google.gson.annotations.SerializedName;

public class FlagEntity {

    @SerializedName("tN")
    private String name;

    @SerializedName("cH")
    private String channel;                 // Channel where the flag was run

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

    public FlagEntity(String name, String channel) {
        this.name = name;
        this.channel = channel;
    }
}
