package com.syletia.laquesis.domain.entities;

/**
 *
 * This is a base POJO class for the Test.
 */

public class AbTest {

    /**
     * Identity for list matching is name, variation and channel. The executed state takes no part
     * in it.
     */
    private String name;
    private String variation;
    private Channel channel;
    private boolean executed;

    /**
     * Instantiates a new Ab test.
     *
     * @param name      the name
     * @param variation the variation
     */
    public AbTest(String name, String variation) {
        // Constructors without a channel use ANDROID, and those without executed start as not
        // executed.
        this.name = name;
        this.variation = variation;
        this.channel = Channel.ANDROID;
        this.executed = false;
    }

    /**
     * Instantiates a new Ab test.
     *
     * @param name      the name
     * @param variation the variation
     * @param channel   the channel
     */
    public AbTest(String name, String variation, Channel channel) {
        this.name = name;
        this.variation = variation;
        this.channel = channel;
        this.executed = false;
    }

    /**
     * Instantiates a new Ab test.
     *
     * @param name      the name
     * @param variation the variation
     * @param executed  the executed
     */
    public AbTest(String name, String variation, boolean executed) {
        this.name = name;
        this.variation = variation;
        this.channel = Channel.ANDROID;
        this.executed = executed;
    }

    /**
     * Instantiates a new Ab test.
     *
     * @param name      the name
     * @param variation the variation
     * @param channel   the channel
     * @param executed  the executed
     */
    public AbTest(String name, String variation, Channel channel, boolean executed) {
        this.name = name;
        this.variation = variation;
        this.channel = channel;
        this.executed = executed;
    }

    @Override
    public boolean equals(Object o) {

        try {
            AbTest testObj = (AbTest) o;
            return this.getName().equals(testObj.getName()) && this.getVariation().equals(testObj.getVariation()) && this.getChannel() == testObj.getChannel();

        } catch (Exception e) {
            return false;
        }
    }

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
     * Gets variation.
     *
     * @return the variation
     */
    public String getVariation() {
        return variation;
    }

    /**
     * Sets variation.
     *
     * @param variation the variation
     */
    public void setVariation(String variation) {
        this.variation = variation;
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
     * Is executed boolean.
     *
     * @return the boolean
     */
    public boolean isExecuted() {
        return executed;
    }

    /**
     * Sets executed.
     *
     * @param executed the executed
     */
    public void setExecuted(boolean executed) {
        this.executed = executed;
    }

    /**
     * Equals boolean.
     *
     * @param abTest the ab test
     * @return the boolean
     */
    public boolean equals(AbTest abTest) {
        return this.name.equals(abTest.name) && this.variation.equals(abTest.variation) && this.channel == abTest.channel;
    }
}
