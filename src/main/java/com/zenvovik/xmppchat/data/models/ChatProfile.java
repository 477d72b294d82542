/*
 * Plain data holder for a chat user's profile: id, name, image URL, eTag, validity flag and
 * timestamp. ChatProfileBuilder fills the same fields as the setters, without checks.
 */
package com.zenvovik.xmppchat.data.models;

/**
 * A chat user profile, stored as JSON in the Profile table.
 */
public class ChatProfile {

    private String id;
    private String name;
    private String imageUrl;
    private String eTag;
    private boolean valid;
    private long timeStamp;

    /**
     * Starts with null strings, valid false and timeStamp 0.
     */
    public ChatProfile() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getETag() {
        return eTag;
    }

    public void setETag(String eTag) {
        this.eTag = eTag;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public static class ChatProfileBuilder {

        /**
         * One ChatProfile shared by all builder calls. Each setter writes into it and returns this
         * for chaining.
         */
        private final ChatProfile built = new ChatProfile();

        public ChatProfileBuilder setId(String id) {
            built.id = id;
            return this;
        }

        public ChatProfileBuilder setName(String name) {
            built.name = name;
            return this;
        }

        public ChatProfileBuilder setImageUrl(String imageUrl) {
            built.imageUrl = imageUrl;
            return this;
        }

        public ChatProfileBuilder setETag(String eTag) {
            built.eTag = eTag;
            return this;
        }

        /**
         * Named setIsValid, unlike the outer setValid, but it writes the same valid field.
         */
        public ChatProfileBuilder setIsValid(boolean valid) {
            built.valid = valid;
            return this;
        }

        public ChatProfileBuilder setTimeStamp(long timeStamp) {
            built.timeStamp = timeStamp;
            return this;
        }

        /**
         * Returns the shared instance itself, so later builder calls still change a profile
         * already returned.
         */
        public ChatProfile build() {
            return built;
        }
    }
}
