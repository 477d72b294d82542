/*
 * Implements the conversation repository as a thin layer over two back ends. Message lists, ads
 * and the unread count come from the ChatDatabase2 passed to the constructor, while conversations,
 * accounts and sending go to the XMPP service reached through ChatHelper's engine on each call.
 * Changes to extras are written to the store and then announced through the service. Outgoing
 * messages follow one path: sendMessage or sendMessageWithExtras work out the earlier ad,
 * appendOutgoing finds or creates the conversation and adds item, country and sender-role extras,
 * and storeMessage builds a Message that the service sends.
 */
package com.zenvovik.xmppchat.core.conversation;

import com.google.gson.Gson;
import com.zenvovik.xmppchat.core.ChatHelper;
import com.zenvovik.xmppchat.core.ChatHost;
import com.zenvovik.xmppchat.data.entities.Ad;
import com.zenvovik.xmppchat.data.models.ChatAd;
import com.zenvovik.xmppchat.repository2.ChatDatabase2;
import com.zenvovik.xmppchat.dto.IMessage;
import com.zenvovik.xmppchat.entities.Conversation;
import com.zenvovik.xmppchat.entities.Extra;
import com.zenvovik.xmppchat.entities.Extras;
import com.zenvovik.xmppchat.entities.Message;
import com.zenvovik.xmppchat.utils.helpers.AccountHelper;
import com.zenvovik.xmppchat.xmpp.jid.Jid;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;

@Instrumented
public class ConversationRepositoryImpl implements ConversationRepository2 {

    /**
     * Local chat database; here it serves messages, extras, ads and the unread count.
     */
    private ChatDatabase2 store;

    public ConversationRepositoryImpl(ChatDatabase2 store) {
        this.store = store;
    }

    @Override
    public List<Conversation> getConversations() {
        // The service is looked up through ChatHelper on every call rather than held, so these
        // methods use whatever service the engine has at that moment.
        return ChatHelper.getInstance()
                .getEngine()
                .getService()
                .getSortedConversations();
    }

    @Override
    public Conversation getConversation(String conversationKey) {
        return ChatHelper.getInstance().getEngine().getService().getConversation(conversationKey);
    }

    @Override
    public List<Message> getMessages(String itemId) {
        // Asks the store for at most 100 messages for the item.
        return store.getMessages(itemId, 100);
    }

    @Override
    public void addExtra(Extra extra) {
        this.store.addExtra(extra);
        // Notifying after the write lets conversation lists pick up the changed extra.
        ChatHelper.getInstance()
                .getEngine()
                .getService()
                .notifyConversationsChanged();
    }


    @Override
    public void removeExtra(Extra extra) {
        this.store.removeExtra(extra);
        ChatHelper.getInstance()
                .getEngine()
                .getService()
                .notifyConversationsChanged();
    }

    @Override
    public List<Conversation> getActiveConversations() {
        return ChatHelper.getInstance()
                .getEngine()
                .getService()
                .getActiveConversations();
    }

    @Override
    public void closeConversation(String conversationKey) {
        ChatHelper.getInstance()
                .getEngine()
                .getService()
                .closeConversation(conversationKey);
    }

    @Override
    public ChatAd getChatAd(String itemId) {
        Ad ad = store.getAd(itemId);
        // No stored ad means no ChatAd, so callers must handle null.
        if (ad == null) {
            return null;
        }
        return ad.getChatAd();
    }

    @Override
    public Conversation openConversation(Jid conversationKey, long correspondantItemId) {
        return ChatHelper.getInstance()
                .getEngine()
                .getService()
                .createConversation(conversationKey, correspondantItemId);
    }

    @Override
    public Conversation findConversation(Jid conversationKey, long correspondantItemId) {
        return ChatHelper.getInstance()
                .getEngine()
                .getService()
                .findConversation(conversationKey, correspondantItemId);
    }

    @Override
    public boolean hasAccount(Jid conversationKey) {
        return ChatHelper.getInstance()
                .getEngine()
                .getService()
                .hasAccount(conversationKey);
    }

    @Override
    public void appendMessage(String chatAdId, IMessage messageDTO) {
        ChatHelper.getInstance()
                .getEngine()
                .getService()
                .appendMessage(chatAdId, messageDTO);
    }

    @Override
    public void saveAccount(Jid jidAtServerDomain) {
        ChatHelper.getInstance()
                .getEngine()
                .getService()
                .saveAccount(jidAtServerDomain);
    }

    @Override
    public void deleteAccount(Jid jid) {
        ChatHelper.getInstance()
                .getEngine()
                .getService()
                .deleteAccount(jid);
    }

    /**
     * Builds a Message from the DTO and hands it to the service's sendMessage. The body comes from
     * getBodyForDB(null) and the extras from the DTO, which appendOutgoing has already filled. The
     * DTO is attached so the service can reach it.
     */
    private void storeMessage(Conversation conversation, IMessage messageDTO) {
        Message message =
                new Message(conversation, messageDTO.getBodyForDB(null), messageDTO.getExtras());
        message.setType(messageDTO.getTypeValue());
        message.setMessageDTO(messageDTO);
        ChatHelper.getInstance().getEngine().getService().sendMessage(message);
    }

    private void appendOutgoing(String message, String chatAdId, IMessage messageDTO, ChatAd oldChatAd) {
        ChatHost chatHost = ChatHelper.getInstance().getHost();
        // The host's chat user id for the message argument is what keys the conversation
        // lookup.
        String myUserId = chatHost.toChatUserId(message);
        // Long.valueOf throws NumberFormatException when chatAdId is not a decimal number, so the
        // id must be numeric, for example "12345".
        Conversation conversation = ChatHelper.getInstance().getEngine().getService().findOrCreateConversation(myUserId, Long.valueOf(chatAdId));
        // When the caller has no earlier ad, the store's copy is used; if that is missing too,
        // getAdRole receives null.
        if (oldChatAd == null) {
            Ad ad = this.store.findAd(chatAdId);
            if (ad != null) {
                oldChatAd = ad.getChatAd();
            }
        }
        // Every outgoing message carries itemId (the chatAdId), countryId (the host's site code)
        // and senderType (the role derived from the ad). These are appended to the DTO's own
        // extras before storeMessage builds the Message from them.
        Extras extras = new Extras.Builder().addExtra("itemId", chatAdId).addExtra("countryId", chatHost.getSiteCode()).addExtra(
                "senderType", AccountHelper.getAdRole(oldChatAd)).build();
        messageDTO.getExtras().appendExtras(extras);
        storeMessage(conversation, messageDTO);
    }

    @Override
    public void sendMessage(String message, String chatAdId, IMessage messageDTO){
        // A missing ad gives null here, in which case appendOutgoing looks it up once more.
        Ad ad = this.store.findAd(chatAdId);
        ChatAd oldChatAd = ad != null ? ad.getChatAd() : null;
        appendOutgoing(message, chatAdId, messageDTO, oldChatAd);
    }

    @Override
    public void sendMessageWithExtras(String message, String chatAdId, IMessage messageDTO, Extra oldAd, Extra newAdCreated) {
        // The old extra is removed and the new one added before sending, and each write triggers
        // its own change notification. The old extra's JSON value is then parsed with Gson,
        // through the instrumentation wrapper, into the ChatAd used for the sender role.
        removeExtra(oldAd);
        addExtra(newAdCreated);
        ChatAd oldChatAd = GsonInstrumentation.fromJson(new Gson(), oldAd.getValue(), ChatAd.class);
        appendOutgoing(message, chatAdId, messageDTO, oldChatAd);
    }

    @Override
    public void saveMessage(Message messageLocal) {
        // Hands the message to the service's updateMessage with Message.STATUS_SEND_FAILED, the
        // same call markAsFailed makes.
        ChatHelper.getInstance().getEngine().getService().updateMessage(messageLocal, Message.STATUS_SEND_FAILED);
    }

    @Override
    public void clearConversation(String chatAdId) {
        ChatHelper.getInstance().getEngine().getService().clearConversation(chatAdId);
    }


    @Override
    public void deleteConversations(List<String> conversationKeys) {
        // Keys with no matching conversation are skipped, and each one found is deleted through
        // the service in turn. An empty list does nothing.
        for(String conversationKey: conversationKeys){
            Conversation conversation = getConversation(conversationKey);
            if(null != conversation){
                ChatHelper.getInstance().getEngine().getService().deleteConversation(conversation);
            }
        }
    }

    @Override
    public int getUnreadCount() {
        return this.store.getUnreadCount();
    }

    @Override
    public List<Message> getLatestMessages(String itemId) {
        // Like getMessages, capped at 100 messages, but read through the store's
        // getLatestMessages.
        return this.store.getLatestMessages(itemId, 100);
    }

    @Override
    public void sendMessage(String messageUuid, IMessage messageDTO) {
        // Resends the stored message with this uuid through the service rather than building a new
        // one.
        ChatHelper.getInstance().getEngine().getService().resendMessage(messageUuid, messageDTO);
    }

    @Override
    public void updateMessageContent(String messageUuid, IMessage messageDTO) {
        ChatHelper.getInstance().getEngine().getService().updateMessageContent(messageUuid, messageDTO);
    }

    @Override
    public void markAsFailed(Message message) {
        ChatHelper.getInstance().getEngine().getService().updateMessage(message, Message.STATUS_SEND_FAILED);
    }
}
