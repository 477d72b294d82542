/*
 * Holds one conversation's identity, the counters and offer read from storage, and an in-memory
 * list of loaded messages. add, prepend and addAll point each message at this conversation before
 * storing it, so a message in the list always carries this conversation's id. Every method that
 * touches the message list is synchronized on the instance, and getMessages returns a copy, so
 * callers can iterate without holding the lock. getLatestMessage falls back to the stored last
 * message while nothing is loaded, and both chat state setters report whether the value changed.
 */
package com.zenvovik.xmppchat.entities;

import com.zenvovik.xmppchat.data.models.ChatAd;
import com.zenvovik.xmppchat.data.models.ChatProfile;
import com.zenvovik.xmppchat.xmpp.chatstate.CachedChat;
import com.zenvovik.xmppchat.xmpp.jid.Jid;

import java.util.ArrayList;
import java.util.List;

/**
 * A chat with one peer about one item. It keeps its loaded messages in time order, the chat
 * states both ways, and the ad and profile extras shown with it.
 */
public class Conversation {

    private final String uuid;
    private final String accountUuid;
    private final Jid jid;
    private final long itemId;
    private final long created;
    private int status;
    private Account account;
    /**
     * Read only while the message list is empty; clearMessages nulls it, so after a clear
     * getLatestMessage gives null until a message is added.
     */
    private Message lastMessage;
    private int unreadCount;
    private int totalMessage;
    private long conversationCreatedTime;
    private String highOffer;
    private int tag;
    private final List<Message> messages = new ArrayList<>();
    /**
     * Both chat states start as ACTIVE, so setting ACTIVE first reports no change.
     */
    private CachedChat incomingChatState = CachedChat.ACTIVE;
    private CachedChat outgoingChatState = CachedChat.ACTIVE;
    private ChatAd adExtra;
    private ChatProfile userExtra;

    /**
     * This form leaves lastMessage and highOffer null and the counts, times and tag at 0.
     */
    public Conversation(String uuid, String accountUuid, Jid jid, long itemId, long created, int status) {
        this.uuid = uuid;
        this.accountUuid = accountUuid;
        this.jid = jid;
        this.itemId = itemId;
        this.created = created;
        this.status = status;
    }

    public Conversation(String uuid, String accountUuid, Jid jid, long itemId, long created, int status,
                        Message lastMessage, int unreadCount, int totalMessage, long conversationCreatedTime,
                        String highOffer, int tag) {
        this(uuid, accountUuid, jid, itemId, created, status);
        this.lastMessage = lastMessage;
        this.unreadCount = unreadCount;
        this.totalMessage = totalMessage;
        this.conversationCreatedTime = conversationCreatedTime;
        this.highOffer = highOffer;
        this.tag = tag;
    }

    public String getUuid() {
        return uuid;
    }

    public String getAccountUuid() {
        return accountUuid;
    }

    public Jid getJid() {
        return jid;
    }

    /**
     * The peer's chat user id, the local part of its JID.
     */
    public String getUserId() {
        // A conversation built without a JID gives a null user id rather than throwing.
        return jid == null ? null : jid.getLocalPart();
    }

    public long getItemId() {
        return itemId;
    }

    public long getCreated() {
        return created;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    /**
     * Goes through the account, so setAccount must have been called first; with no account this
     * throws NullPointerException.
     */
    public Contact getContact() {
        return account.getRoster().getContact(jid);
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public int getTotalMessage() {
        return totalMessage;
    }

    public long getConversationCreatedTime() {
        return conversationCreatedTime;
    }

    public String getHighOffer() {
        return highOffer;
    }

    public int getTag() {
        return tag;
    }

    public ChatAd getAdExtra() {
        return adExtra;
    }

    public void setAdExtra(ChatAd adExtra) {
        this.adExtra = adExtra;
    }

    public ChatProfile getUserExtra() {
        return userExtra;
    }

    public void setUserExtra(ChatProfile userExtra) {
        this.userExtra = userExtra;
    }

    /**
     * A snapshot: messages added after the call do not appear in the returned list, and changing
     * the list does not touch the conversation.
     */
    public synchronized List<Message> getMessages() {
        return new ArrayList<>(messages);
    }

    /**
     * The newest loaded message, else the last message it was read from the database with.
     */
    public synchronized Message getLatestMessage() {
        // With two loaded messages this gives the second; with none it gives lastMessage, which
        // may itself be null.
        return messages.isEmpty() ? lastMessage : messages.get(messages.size() - 1);
    }

    public Message getLastMessage() {
        return getLatestMessage();
    }

    public synchronized void add(Message message) {
        // setConversation also overwrites the message's conversation id with this conversation's
        // uuid.
        message.setConversation(this);
        messages.add(message);
    }

    public synchronized void prepend(Message message) {
        message.setConversation(this);
        // Inserts at index 0, so to keep time order older messages must be prepended newest first:
        // prepending m2 then m1 to [m3] gives [m1, m2, m3].
        messages.add(0, message);
    }

    public synchronized void addAll(List<Message> loaded) {
        for (Message message : loaded) {
            message.setConversation(this);
        }
        // Appended after existing messages in the order given, with no sorting or duplicate check.
        messages.addAll(loaded);
    }

    public synchronized void clearMessages() {
        messages.clear();
        lastMessage = null;
    }

    public synchronized Message findMessage(String uuid) {
        for (Message message : messages) {
            // Messages with a null id never match, and a null argument matches nothing because
            // equals(null) is false.
            if (message.getUuid() != null && message.getUuid().equals(uuid)) {
                return message;
            }
        }
        return null;
    }

    /**
     * A loaded message with the same id, or else the same body, counterpart and send time, is a
     * duplicate.
     */
    public synchronized boolean hasDuplicateMessage(Message message) {
        for (Message other : messages) {
            // The id test runs only when the incoming message has an id; otherwise only the
            // content test below can match.
            if (message.getUuid() != null && message.getUuid().equals(other.getUuid())) {
                return true;
            }
            // Send times must be equal to the millisecond: the same body and counterpart at 1000
            // and 1001 are not duplicates. A stored message with a null body or counterpart never
            // matches here.
            if (other.getBody() != null && other.getBody().equals(message.getBody())
                    && other.getTimeSent() == message.getTimeSent()
                    && other.getCounterpart() != null && other.getCounterpart().equals(message.getCounterpart())) {
                return true;
            }
        }
        return false;
    }

    public CachedChat getIncomingChatState() {
        return incomingChatState;
    }

    /**
     * True when the state changed.
     */
    public boolean setIncomingChatState(CachedChat state) {
        // Compared with ==, so passing the current state returns false and leaves it unchanged.
        if (incomingChatState == state) {
            return false;
        }
        incomingChatState = state;
        return true;
    }

    public CachedChat getOutgoingChatState() {
        return outgoingChatState;
    }

    /**
     * Same rule as the incoming state: true only when the value actually changes.
     */
    public boolean setOutgoingChatState(CachedChat state) {
        if (outgoingChatState == state) {
            return false;
        }
        outgoingChatState = state;
        return true;
    }
}
