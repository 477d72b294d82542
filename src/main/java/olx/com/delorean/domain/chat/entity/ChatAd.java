package olx.com.delorean.domain.chat.entity;

import java.io.Serializable;

/**
 * The ad a conversation is about, as the chat shows it.
 */
public class ChatAd implements Serializable {

    private String id;
    private String imageUrl;
    private float rawPrice;
    private String price;
    private String title;
    private String eTag;
    private long timeStamp;
    private long creationDate;
    private String sellerId;
    private String categoryId;
    private boolean valid;
    private String phoneNumber;

    private ChatAd(ChatAdBuilder builder) {
        this.id = builder.id;
        this.imageUrl = builder.imageUrl;
        this.rawPrice = builder.rawPrice;
        this.price = builder.price;
        this.title = builder.title;
        this.eTag = builder.eTag;
        this.timeStamp = builder.timeStamp;
        this.creationDate = builder.creationDate;
        this.sellerId = builder.sellerId;
        this.categoryId = builder.categoryId;
        this.valid = builder.valid;
        this.phoneNumber = builder.phoneNumber;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public float getRawPrice() {
        return rawPrice;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public String getETag() {
        return eTag;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public long getCreationDate() {
        return creationDate;
    }

    public String getSellerId() {
        return sellerId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public boolean isValid() {
        return valid;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public static class ChatAdBuilder {

        private String id;
        private String imageUrl;
        private float rawPrice;
        private String price;
        private String title;
        private String eTag;
        private long timeStamp;
        private long creationDate;
        private String sellerId;
        private String categoryId;
        private boolean valid;
        private String phoneNumber;

        public ChatAdBuilder setId(String id) {
            this.id = id;
            return this;
        }

        public ChatAdBuilder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public ChatAdBuilder setRawPrice(float rawPrice) {
            this.rawPrice = rawPrice;
            return this;
        }

        public ChatAdBuilder setPrice(String price) {
            this.price = price;
            return this;
        }

        public ChatAdBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public ChatAdBuilder setETag(String eTag) {
            this.eTag = eTag;
            return this;
        }

        public ChatAdBuilder setTimeStamp(long timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }

        public ChatAdBuilder setCreationDate(long creationDate) {
            this.creationDate = creationDate;
            return this;
        }

        public ChatAdBuilder setSellerId(String sellerId) {
            this.sellerId = sellerId;
            return this;
        }

        public ChatAdBuilder setCategoryId(String categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        public ChatAdBuilder setValid(boolean valid) {
            this.valid = valid;
            return this;
        }

        public ChatAdBuilder setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        public ChatAd build() {
            return new ChatAd(this);
        }
    }
}
