/*
 * Plain holder combining a Conversation with one Message, the unread and total message counts, the
 * conversation's creation time, a high-offer text and an integer tag. All fields are mutable
 * through setters.
 */
package com.zenvovik.xmppchat.data.models;

import com.zenvovik.xmppchat.data.entities.Conversation;
import com.zenvovik.xmppchat.data.entities.Message;

/**
 * A conversation row with its last message, counts and extra.
 */
public class ConversationWithMessage {

    private Conversation conversation;
    /**
     * Holds whatever message the caller passes, including null; nothing here checks that it
     * belongs to the conversation.
     */
    private Message message;
    /**
     * Stored as given; nothing keeps it within totalMessage.
     */
    private int unreadCount;
    private int totalMessage;
    private long conversationCreatedTime;
    private String highOffer;
    private int tag;

    /**
     * Sets only the first five fields. highOffer stays null and tag stays 0 until their setters
     * are called.
     */
    public ConversationWithMessage(Conversation conversation, Message message, int unreadCount, int totalMessage, long conversationCreatedTime) {
        this.conversation = conversation;
        this.message = message;
        this.unreadCount = unreadCount;
        this.totalMessage = totalMessage;
        this.conversationCreatedTime = conversationCreatedTime;
    }

    public Conversation getConversation() {
        return conversation;
    }

    public void setConversation(Conversation conversation) {
        this.conversation = conversation;
    }

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public int getTotalMessage() {
        return totalMessage;
    }

    public void setTotalMessage(int totalMessage) {
        this.totalMessage = totalMessage;
    }

    public long getConversationCreatedTime() {
        return conversationCreatedTime;
    }

    public void setConversationCreatedTime(long conversationCreatedTime) {
        this.conversationCreatedTime = conversationCreatedTime;
    }

    public String getHighOffer() {
        return highOffer;
    }

    public void setHighOffer(String highOffer) {
        this.highOffer = highOffer;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
