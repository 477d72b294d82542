package com.syletia.laquesis.domain.entities;

/**
 *
 * This POJO class represents all properties of the Test Config.
 */

public class AbTestDataConfig {

    /**
     * All intervals are in minutes. The mapper fills 1440, 20 and 5 when the server sends no
     * config.
     */
    private int nextUpdateInMinutes;
    private int nextForegroundUpdateInMinutes;
    /**
     * deleteExpiredBannedFlags removes banned flags older than strictly this many minutes.
     */
    private int expireBannedFlagsInMinutes;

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

    /**
     * Instantiates a new Ab test data config.
     *
     * @param nextUpdateInMinutes           the next update in minutes
     * @param nextForegroundUpdateInMinutes the next foreground update in minutes
     * @param expireBannedFlagsInMinutes    the expire banned flags in minutes
     */
    public AbTestDataConfig(int nextUpdateInMinutes, int nextForegroundUpdateInMinutes, int expireBannedFlagsInMinutes) {
        this.nextUpdateInMinutes = nextUpdateInMinutes;
        this.nextForegroundUpdateInMinutes = nextForegroundUpdateInMinutes;
        this.expireBannedFlagsInMinutes = expireBannedFlagsInMinutes;
    }

}
