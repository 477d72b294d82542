/*
 * Holds one chat thread and the data for its inbox row, built through ConversationBuilder: its
 * setters fill fields and build() passes the builder to the public constructor. The object also
 * serves as an InboxDecorator row. Its header, expendable and footer flags let the same type stand
 * for a header or footer row as well as a real conversation. Some fields stay mutable through
 * setters after building, and divider and intervention can be set only through their setters.
 */
package olx.com.delorean.domain.chat.entity;

import java.io.Serializable;
import java.util.List;

import olx.com.delorean.domain.Constants;

/**
 * A chat thread with one counterpart about one ad.
 */
public class Conversation implements InboxDecorator, Serializable {

    private String id;
    private ChatAd currentAd;
    private ChatProfile profile;
    private long itemId;
    private String userId;
    private List<Message> messages;
    private Message lastMessage;
    private int unreadMsgCount;
    private int totalMessage;
    private long createdTime;
    private String highOffer;
    private int tag;
    private boolean header;
    private Constants.Chat.Conversation.Header headerType;
    private boolean expendable;
    private Constants.Chat.Conversation.Footer footer;
    private boolean divider;
    /**
     * The constructor reads neither this nor divider from the builder, so they start as null and
     * false until their setters run.
     */
    private Intervention intervention;

    /**
     * Copies builder fields one by one. A builder field left unset gives null, 0 or false here, so
     * headerType and footer stay null unless set.
     */
    public Conversation(ConversationBuilder builder) {
        this.id = builder.id;
        this.currentAd = builder.currentAd;
        this.profile = builder.profile;
        this.itemId = builder.itemId;
        this.userId = builder.userId;
        this.messages = builder.messages;
        this.lastMessage = builder.lastMessage;
        this.unreadMsgCount = builder.unreadMsgCount;
        this.totalMessage = builder.totalMessage;
        this.createdTime = builder.createdTime;
        this.highOffer = builder.highOffer;
        this.tag = builder.tag;
        this.header = builder.header;
        this.headerType = builder.headerType;
        this.expendable = builder.expendable;
        this.footer = builder.footer;
    }

    /**
     * Returns whatever id the builder received, possibly null, whether this row is a conversation,
     * a header or a footer.
     */
    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ChatAd getCurrentAd() {
        return currentAd;
    }

    public void setCurrentAd(ChatAd currentAd) {
        this.currentAd = currentAd;
    }

    public ChatProfile getProfile() {
        return profile;
    }

    public void setProfile(ChatProfile profile) {
        this.profile = profile;
    }

    public long getItemId() {
        return itemId;
    }

    public String getUserId() {
        return userId;
    }

    public List<Message> getMessages() {
        return messages;
    }

    /**
     * Replaces the list reference itself, so later changes to the passed list show through here.
     */
    public void setMessages(List<Message> messages) {
        this.messages = messages;
    }

    public Message getLastMessage() {
        return lastMessage;
    }

    public int getUnreadMsgCount() {
        return unreadMsgCount;
    }

    /**
     * Changes only this count; nothing here updates totalMessage or lastMessage along with it.
     */
    public void setUnreadMsgCount(int unreadMsgCount) {
        this.unreadMsgCount = unreadMsgCount;
    }

    public int getTotalMessage() {
        return totalMessage;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public String getHighOffer() {
        return highOffer;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    /**
     * Set only from the builder and there is no setter, so a row's header status is fixed once
     * built.
     */
    @Override
    public boolean isHeader() {
        return header;
    }

    public Constants.Chat.Conversation.Header getHeaderType() {
        return headerType;
    }

    @Override
    public boolean isExpendable() {
        return expendable;
    }

    /**
     * Derived rather than stored: any non-null footer value makes this row a footer, and a builder
     * that never calls setFooter yields false.
     */
    @Override
    public boolean isFooter() {
        return footer != null;
    }

    @Override
    public Constants.Chat.Conversation.Footer getFooter() {
        return footer;
    }

    public boolean hasDivider() {
        return divider;
    }

    public void setDivider(boolean divider) {
        this.divider = divider;
    }

    public Intervention getIntervention() {
        return intervention;
    }

    public void setIntervention(Intervention intervention) {
        this.intervention = intervention;
    }

    /**
     * Collects field values in any order before build(). Every setter returns the builder itself
     * for chaining, and unset fields keep Java defaults.
     */
    public static class ConversationBuilder {

        private String id;
        private ChatAd currentAd;
        private ChatProfile profile;
        private long itemId;
        private String userId;
        private List<Message> messages;
        private Message lastMessage;
        private int unreadMsgCount;
        private int totalMessage;
        private long createdTime;
        private String highOffer;
        private int tag;
        private boolean header;
        private Constants.Chat.Conversation.Header headerType;
        private boolean expendable;
        private Constants.Chat.Conversation.Footer footer;

        public ConversationBuilder setId(String id) {
            this.id = id;
            return this;
        }

        public ConversationBuilder setCurrentAd(ChatAd currentAd) {
            this.currentAd = currentAd;
            return this;
        }

        /**
         * Stores the given ChatProfile as the conversation's profile, which getProfile later
         * returns.
         */
        public ConversationBuilder setUser(ChatProfile profile) {
            this.profile = profile;
            return this;
        }

        /**
         * The item id is a long here, while Message and Intervention carry item ids as strings.
         */
        public ConversationBuilder setItemId(long itemId) {
            this.itemId = itemId;
            return this;
        }

        public ConversationBuilder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public ConversationBuilder setMessages(List<Message> messages) {
            this.messages = messages;
            return this;
        }

        public ConversationBuilder setLastMessage(Message lastMessage) {
            this.lastMessage = lastMessage;
            return this;
        }

        public ConversationBuilder setUnreadMsgCount(int unreadMsgCount) {
            this.unreadMsgCount = unreadMsgCount;
            return this;
        }

        public ConversationBuilder setTotalMessage(int totalMessage) {
            this.totalMessage = totalMessage;
            return this;
        }

        public ConversationBuilder setCreatedTime(long createdTime) {
            this.createdTime = createdTime;
            return this;
        }

        public ConversationBuilder setHighOffer(String highOffer) {
            this.highOffer = highOffer;
            return this;
        }

        public ConversationBuilder setTag(int tag) {
            this.tag = tag;
            return this;
        }

        public ConversationBuilder setHeader(boolean header) {
            this.header = header;
            return this;
        }

        public ConversationBuilder setHeaderType(Constants.Chat.Conversation.Header headerType) {
            this.headerType = headerType;
            return this;
        }

        public ConversationBuilder setExpendable(boolean expendable) {
            this.expendable = expendable;
            return this;
        }

        /**
         * Any non-null value here turns the built conversation into a footer row, as isFooter
         * shows.
         */
        public ConversationBuilder setFooter(Constants.Chat.Conversation.Footer footer) {
            this.footer = footer;
            return this;
        }

        /**
         * Returns a new conversation on each call, copying the builder's current values, so the
         * builder can be reused.
         */
        public Conversation build() {
            return new Conversation(this);
        }
    }
}
