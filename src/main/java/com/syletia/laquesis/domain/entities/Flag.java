package com.syletia.laquesis.domain.entities;

/**
 * Identity is name and channel. createdAt is ignored, so a flag stored earlier matches a newly
 * built one.
 */
public class Flag {

    private String name;
    private Channel channel;
    private long createdAt;

    /**
     * Gets name.
     *
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * Sets name.
     *
     * @param name the name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Gets channel.
     *
     * @return the channel
     */
    public Channel getChannel() {
        return channel;
    }

    /**
     * Sets channel.
     *
     * @param channel the channel
     */
    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    /**
     * Milliseconds since the epoch. Used to decide when a banned flag expires.
     */
    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public boolean equals(Object o) {
        // A null or non-Flag argument makes the cast or the field access throw. The exception is
        // caught and the result is false.
        try {
            Flag itemObj = (Flag) o;
            return this.getName().equals(itemObj.name) && this.getChannel() == itemObj.getChannel();

        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = name == null ? 0 : name.hashCode();
        return 31 * result + (channel == null ? 0 : channel.hashCode());
    }

    /**
     * Instantiates a new Flag.
     *
     * @param name      the name
     * @param channel   the channel
     * @param createdAt the created at
     */
    public Flag(String name, Channel channel, long createdAt) {
        this.name = name;
        this.channel = channel;
        this.createdAt = createdAt;
    }

    /**
     * Instantiates a new Flag.
     *
     * @param name    the name
     * @param channel the channel
     */
    public Flag(String name, Channel channel) {
        this.name = name;
        this.channel = channel;
        // Stamps the construction time. For a flag banned now, this is the time its expiry is
        // counted from.
        this.createdAt = System.currentTimeMillis();
    }

    /**
     * Instantiates a new Flag.
     *
     * @param name the name
     */
    public Flag(String name) {
        this.name = name;
        // Defaults to the ANDROID channel.
        this.channel = Channel.ANDROID;
        this.createdAt = System.currentTimeMillis();
    }
}
