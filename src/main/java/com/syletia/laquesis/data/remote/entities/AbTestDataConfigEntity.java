/*
 * Gson-mapped timing block of the server response, holding the background update interval, the
 * foreground update interval and the banned-flag expiry, each as a whole number of minutes.
 */
package com.syletia.laquesis.data.remote.entities;

import com.google.gson.annotations.SerializedName;

public class AbTestDataConfigEntity{

    /**
     * When the key is missing from the JSON, Gson leaves this int at 0.
     */
    @SerializedName("next_update_in_minutes")
    private int nextUpdateInMinutes;


    /**
     * The JSON key puts "foreground" after "update", unlike the field name, so renaming either
     * side alone breaks the mapping.
     */
    @SerializedName("next_update_foreground_in_minutes")
    private int nextForegroundUpdateInMinutes;

    /**
     * Maps the key expire_banned_flags_in_minutes; like the other two fields it is a plain int
     * with no unit conversion.
     */
    @SerializedName("expire_banned_flags_in_minutes")
    private int expireBannedFlagsInMinutes;


    public AbTestDataConfigEntity(int nextUpdateInMinutes, int nextForegroundUpdateInMinutes, int expireBannedFlagsInMinutes) {
        this.nextUpdateInMinutes = nextUpdateInMinutes;
        this.nextForegroundUpdateInMinutes = nextForegroundUpdateInMinutes;
        this.expireBannedFlagsInMinutes = expireBannedFlagsInMinutes;
    }

    public int getNextUpdateInMinutes() {
        return nextUpdateInMinutes;
    }

    public void setNextUpdateInMinutes(int nextUpdateInMinutes) {
        this.nextUpdateInMinutes = nextUpdateInMinutes;
    }

    public int getNextForegroundUpdateInMinutes() {
        return nextForegroundUpdateInMinutes;
    }

    public void setNextForegroundUpdateInMinutes(int nextForegroundUpdateInMinutes) {
        this.nextForegroundUpdateInMinutes = nextForegroundUpdateInMinutes;
    }

    public int getExpireBannedFlagsInMinutes() {
        return expireBannedFlagsInMinutes;
    }

    public void setExpireBannedFlagsInMinutes(int expireBannedFlagsInMinutes) {
        this.expireBannedFlagsInMinutes = expireBannedFlagsInMinutes;
    }
}
