/*
 * Plain data holder for an ad: its identity, image, a price both as a raw number and as display
 * text, title, an eTag, timestamps, seller, category, a validity flag and a phone number. It can
 * be filled through its setters or through ChatAdBuilder, which writes the same private fields;
 * nothing checks or derives any value.
 */
package com.zenvovik.xmppchat.data.models;

/**
 * An ad as the chat keeps it, stored as JSON in the Ad table.
 */
public class ChatAd {

    private String id;
    private String imageUrl;
    /**
     * The two price fields are independent: rawPrice is a number and price a text, and setting one
     * leaves the other unchanged.
     */
    private long rawPrice;
    private String price;
    private String title;
    private String eTag;
    private long timeStamp;
    private long creationDate;
    private String sellerId;
    private String categoryId;
    private boolean valid;
    private String phoneNumber;

    /**
     * Leaves every field at its default: null strings, 0 for the long fields and valid false.
     */
    public ChatAd() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public long getRawPrice() {
        return rawPrice;
    }

    public void setRawPrice(long rawPrice) {
        this.rawPrice = rawPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getETag() {
        return eTag;
    }

    public void setETag(String eTag) {
        this.eTag = eTag;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public long getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(long creationDate) {
        this.creationDate = creationDate;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * Fluent builder that mutates one ChatAd created along with the builder. Each setter returns
     * this so calls chain, and fields left unset keep the defaults of the no-argument constructor.
     */
    public static class ChatAdBuilder {

        /**
         * The single instance that every setter writes to and that build returns.
         */
        private final ChatAd built = new ChatAd();

        public ChatAdBuilder setId(String id) {
            built.id = id;
            return this;
        }

        public ChatAdBuilder setImageUrl(String imageUrl) {
            built.imageUrl = imageUrl;
            return this;
        }

        public ChatAdBuilder setRawPrice(long rawPrice) {
            built.rawPrice = rawPrice;
            return this;
        }

        public ChatAdBuilder setPrice(String price) {
            built.price = price;
            return this;
        }

        public ChatAdBuilder setTitle(String title) {
            built.title = title;
            return this;
        }

        public ChatAdBuilder setETag(String eTag) {
            built.eTag = eTag;
            return this;
        }

        public ChatAdBuilder setTimeStamp(long timeStamp) {
            built.timeStamp = timeStamp;
            return this;
        }

        public ChatAdBuilder setCreationDate(long creationDate) {
            built.creationDate = creationDate;
            return this;
        }

        public ChatAdBuilder setSellerId(String sellerId) {
            built.sellerId = sellerId;
            return this;
        }

        public ChatAdBuilder setCategoryId(String categoryId) {
            built.categoryId = categoryId;
            return this;
        }

        public ChatAdBuilder setValid(boolean valid) {
            built.valid = valid;
            return this;
        }

        public ChatAdBuilder setPhoneNumber(String phoneNumber) {
            built.phoneNumber = phoneNumber;
            return this;
        }

        /**
         * Returns the same instance on every call, not a copy. Setters called after build change
         * the ad already handed out, and two builds give one shared object.
         */
        public ChatAd build() {
            return built;
        }
    }
}
