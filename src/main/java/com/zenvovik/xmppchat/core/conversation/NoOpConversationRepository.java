/*
 * Satisfies the repository contract without doing anything. Void methods have empty bodies,
 * getConversations and getActiveConversations return a fresh empty ArrayList, getUnreadCount
 * returns 0, hasAccount returns false, and every other lookup returns null. Nothing is stored, so
 * no call changes what a later call returns.
 */
package com.zenvovik.xmppchat.core.conversation;

import com.zenvovik.xmppchat.data.models.ChatAd;
import com.zenvovik.xmppchat.dto.IMessage;
import com.zenvovik.xmppchat.entities.Conversation;
import com.zenvovik.xmppchat.entities.Extra;
import com.zenvovik.xmppchat.entities.Message;
import com.zenvovik.xmppchat.xmpp.jid.Jid;

import java.util.ArrayList;
import java.util.List;

public class NoOpConversationRepository implements ConversationRepository2{

    @Override
    public List<Conversation> getActiveConversations() {
        // A new list on each call, so a caller that adds to it changes nothing here.
        return new ArrayList<>();
    }
    @Override
    public List<Conversation> getConversations() {
        return new ArrayList<>();
    }


    @Override
    public List<Message> getMessages(String userJid) {
        // Unlike the conversation lists, message lists come back as null rather than empty, so
        // callers must check before iterating.
        return null;
    }

    @Override
    public List<Message> getLatestMessages(String itemId) {
        return null;
    }

    @Override
    public void clearConversation(String chatAdId) {

    }

    @Override
    public void addExtra(Extra extra) {

    }

    @Override
    public ChatAd getChatAd(String chatAdId) {
        return null;
    }

    @Override
    public Conversation openConversation(Jid conversationKey, long correspondantItemId) {
        // Returns null where the real repository creates a conversation, so callers cannot count
        // on getting one.
        return null;
    }

    @Override
    public Conversation findConversation(Jid conversationKey, long correspondantItemId) {
        return null;
    }

    @Override
    public boolean hasAccount(Jid conversationKey) {
        // False, so any account check reports that no account exists.
        return false;
    }

    @Override
    public void appendMessage(String message, IMessage messageDTO) {

    }

    @Override
    public void saveAccount(Jid jidAtServerDomain) {

    }



    @Override
    public void sendMessage(String message, String chatAdId, IMessage messageDTO) {

    }

    @Override
    public void sendMessageWithExtras(String message, String chatAdId, IMessage messageDTO, Extra oldAd, Extra newAdCreated) {

    }

    @Override
    public void deleteConversations(List<String> conversationKeys) {

    }

    @Override
    public void saveMessage(Message message) {

    }

    @Override
    public void removeExtra(Extra extra) {

    }

    @Override
    public void deleteAccount(Jid jid) {

    }
    @Override
    public int getUnreadCount() {
        return 0;
    }

    @Override
    public void closeConversation(String conversationKey) {

    }

    @Override
    public Conversation getConversation(String conversationKey) {
        return null;
    }

    /**
     * Both sendMessage overloads drop the message silently; it is neither sent nor marked failed.
     */
    @Override
    public void sendMessage(String messageUuid, IMessage messageDTO) {
    }

    @Override
    public void updateMessageContent(String messageUuid, IMessage messageDTO) {
    }

    @Override
    public void markAsFailed(Message message) {
    }
}
