/*
 * Profile of a chat counterpart that can be made only through the nested builder, because the
 * constructor is private. Callers set fields on ChatProfileBuilder in any order, then build()
 * copies every builder field into a new ChatProfile. After that, only the phone can change,
 * through setPhone.
 */
package olx.com.delorean.domain.chat.entity;

import java.io.Serializable;

/**
 * The counterpart of a conversation, as the chat shows it.
 */
public class ChatProfile implements Serializable {

    private String id;
    private String name;
    private String imageUrl;
    private String eTag;
    private boolean valid;
    private long timeStamp;
    private String phone;

    /**
     * Copies each builder field as it is at this moment, so later builder calls do not touch this
     * profile. Fields never set keep Java defaults: null strings, false and 0.
     */
    private ChatProfile(ChatProfileBuilder builder) {
        this.id = builder.id;
        this.name = builder.name;
        this.imageUrl = builder.imageUrl;
        this.eTag = builder.eTag;
        this.valid = builder.valid;
        this.timeStamp = builder.timeStamp;
        this.phone = builder.phone;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getETag() {
        return eTag;
    }

    public boolean isValid() {
        return valid;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * The only setter on the built object, so phone is the one value that can change after
     * build().
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public static class ChatProfileBuilder {

        private String id;
        private String name;
        private String imageUrl;
        private String eTag;
        private boolean valid;
        private long timeStamp;
        private String phone;

        public ChatProfileBuilder setId(String id) {
            this.id = id;
            return this;
        }

        public ChatProfileBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public ChatProfileBuilder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public ChatProfileBuilder setETag(String eTag) {
            this.eTag = eTag;
            return this;
        }

        public ChatProfileBuilder setIsValid(boolean valid) {
            this.valid = valid;
            return this;
        }

        public ChatProfileBuilder setTimestamp(long timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }

        public ChatProfileBuilder setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        /**
         * Each call returns a new profile, so one builder can produce several profiles that differ
         * only by the fields set between calls.
         */
        public ChatProfile build() {
            return new ChatProfile(this);
        }
    }
}
