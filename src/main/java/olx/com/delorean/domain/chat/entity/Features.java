/*
 * Carries the chat feature switches as immutable booleans. A Features object is made only through
 * the nested Builder. Each setter records one switch and returns the builder, and build() copies
 * every switch into a new Features whose fields are final. The thread-based loading switch is read
 * back through isThreadBasedLoading.
 */
package olx.com.delorean.domain.chat.entity;

/**
 * The chat features the server has switched on for this user.
 */
public class Features {

    private final boolean interventionEnabled;
    private final boolean hydraEnabled;
    private final boolean hermesEnabled;
    private final boolean notificationEnabled;
    private final boolean hintsEnabled;
    private final boolean fraudEnabled;
    private final boolean unreadMsgCountActive;
    private final boolean voiceEnabled;
    private final boolean httpChatHistoryActive;
    private final boolean threadBasedLoading;

    /**
     * Private, so build() is the only way to get an instance; any switch the builder never set
     * arrives as false.
     */
    private Features(Builder builder) {
        this.interventionEnabled = builder.interventionEnabled;
        this.hydraEnabled = builder.hydraEnabled;
        this.hermesEnabled = builder.hermesEnabled;
        this.notificationEnabled = builder.notificationEnabled;
        this.hintsEnabled = builder.hintsEnabled;
        this.fraudEnabled = builder.fraudEnabled;
        this.unreadMsgCountActive = builder.unreadMsgCountActive;
        this.voiceEnabled = builder.voiceEnabled;
        this.httpChatHistoryActive = builder.httpChatHistoryActive;
        this.threadBasedLoading = builder.threadBasedLoading;
    }

    /**
     * Returns the value given to setThreadBasedLoading, or false when the builder left it unset.
     */
    public boolean isThreadBasedLoading() {
        return threadBasedLoading;
    }

    /**
     * Holds mutable copies of the switches, all starting false, so a bare new Builder().build()
     * gives a Features with every switch off.
     */
    public static class Builder {

        private boolean interventionEnabled;
        private boolean hydraEnabled;
        private boolean hermesEnabled;
        private boolean notificationEnabled;
        private boolean hintsEnabled;
        private boolean fraudEnabled;
        private boolean unreadMsgCountActive;
        private boolean voiceEnabled;
        private boolean httpChatHistoryActive;
        private boolean threadBasedLoading;

        public Builder setInterventionEnabled(boolean interventionEnabled) {
            this.interventionEnabled = interventionEnabled;
            return this;
        }

        public Builder setHydraEnabled(boolean hydraEnabled) {
            this.hydraEnabled = hydraEnabled;
            return this;
        }

        public Builder setHermesEnabled(boolean hermesEnabled) {
            this.hermesEnabled = hermesEnabled;
            return this;
        }

        public Builder setNotificationEnabled(boolean notificationEnabled) {
            this.notificationEnabled = notificationEnabled;
            return this;
        }

        public Builder setHintsEnabled(boolean hintsEnabled) {
            this.hintsEnabled = hintsEnabled;
            return this;
        }

        public Builder setFraudEnabled(boolean fraudEnabled) {
            this.fraudEnabled = fraudEnabled;
            return this;
        }

        public Builder setUnreadMsgCountActive(boolean unreadMsgCountActive) {
            this.unreadMsgCountActive = unreadMsgCountActive;
            return this;
        }

        public Builder setVoiceEnabled(boolean voiceEnabled) {
            this.voiceEnabled = voiceEnabled;
            return this;
        }

        public Builder setHttpChatHistoryActive(boolean httpChatHistoryActive) {
            this.httpChatHistoryActive = httpChatHistoryActive;
            return this;
        }

        /**
         * Like every setter here, stores the value and returns this builder so calls can be
         * chained in any order. A later call for the same switch overwrites the earlier one.
         */
        public Builder setThreadBasedLoading(boolean threadBasedLoading) {
            this.threadBasedLoading = threadBasedLoading;
            return this;
        }

        /**
         * Copies the current values, so setters called after build() affect only later builds, not
         * a Features already returned.
         */
        public Features build() {
            return new Features(this);
        }
    }
}
