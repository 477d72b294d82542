/*
 * Declares the operations callers use to read and change chat conversations, their messages, the
 * extras attached to them, accounts keyed by Jid and the ads a chat is about.
 * ConversationRepositoryImpl fulfils it by passing calls to the running XMPP service or the chat
 * database. NoOpConversationRepository answers with empty, null, zero or false results and does
 * nothing.
 */
package com.zenvovik.xmppchat.core.conversation;

import com.zenvovik.xmppchat.data.models.ChatAd;
import com.zenvovik.xmppchat.dto.IMessage;
import com.zenvovik.xmppchat.entities.Conversation;
import com.zenvovik.xmppchat.entities.Extra;
import com.zenvovik.xmppchat.entities.Message;
import com.zenvovik.xmppchat.xmpp.jid.Jid;

import java.util.List;

public interface ConversationRepository2 {
    List<Conversation> getConversations();

    List<Conversation> getActiveConversations();

    List<Message> getMessages(String userJid);

    public List<Message> getLatestMessages(String itemId);

    void clearConversation(String chatAdId);

    void addExtra(Extra extra);

    void saveMessage(Message message);

    void removeExtra(Extra extra);

    void deleteAccount(Jid jid);

    void saveAccount(Jid jid);

    ChatAd getChatAd(String chatAdId);

    int getUnreadCount();

    void appendMessage(String chatAdId, IMessage messageDTO);

    /**
     * Sends a new message about the ad with the given id; in ConversationRepositoryImpl it adds
     * item, country and sender-role extras first.
     */
    void sendMessage(String message, String chatAdId, IMessage messageDTO);

    void sendMessageWithExtras(String message, String chatAdId, IMessage messageDTO, Extra oldAd, Extra newAdCreated);

    void deleteConversations(List<String> conversationKeys);

    void closeConversation(String conversationKey);

    boolean hasAccount(Jid conversationKey);

    /**
     * In ConversationRepositoryImpl this asks the service to create the conversation, unlike
     * findConversation below.
     */
    Conversation openConversation(Jid conversationKey, long correspondantItemId);

    /**
     * The conversation with the JID about the item, or null when there is none; none is created.
     */
    Conversation findConversation(Jid conversationKey, long correspondantItemId);

    Conversation getConversation(String conversationKey);

    /**
     * Overloads the three-argument sendMessage; in ConversationRepositoryImpl it resends the
     * stored message with this uuid.
     */
    void sendMessage(String messageUuid, IMessage messageDTO);

    void updateMessageContent(String messageUuid, IMessage messageDTO);

    void markAsFailed(Message message);
}
