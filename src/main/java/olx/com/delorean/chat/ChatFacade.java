/*
 * Static entry point between the chat screens and the XMPP chat library. It reads conversations
 * and messages through ChatHelper's connection and turns the library's database entities into
 * domain Conversation, ChatProfile, ChatAd and Message objects with XmppTransformer. It also
 * passes sends, read marks, logout and wake-up calls on to the library. While converting, it fills
 * gaps with default profile and ad values. When the stored copy is missing or older than ten
 * seconds, it asks the session's ad/profile fetcher for a fresh one, so reading a conversation can
 * issue fetch requests. Counts and interventions go straight to the library's DAO.
 */
package olx.com.delorean.chat;

import android.text.TextUtils;

import com.letgo.ar.R;
import com.zenvovik.xmppchat.core.ChatHelper;
import com.zenvovik.xmppchat.dto.IMessage;
import com.zenvovik.xmppchat.dto.SystemMessage;
import com.zenvovik.xmppchat.utils.Logger2;
import com.zenvovik.xmppchat.utils.MessageUtils;
import com.zenvovik.xmppchat.utils.helpers.AccountHelper;
import com.zenvovik.xmppchat.xmpp.jid.Jid;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.chat.presenter.ChatDefaultDataProviderImpl;
import olx.com.delorean.data.chat.XmppTransformer;
import olx.com.delorean.domain.chat.entity.ChatAd;
import olx.com.delorean.domain.chat.entity.ChatProfile;
import olx.com.delorean.domain.chat.entity.Conversation;
import olx.com.delorean.domain.chat.entity.Intervention;
import olx.com.delorean.domain.chat.entity.Message;
import olx.com.delorean.domain.chat.utils.SystemMessageTracking;
import olx.com.delorean.tracking.TrackingParams;

public class ChatFacade {

    /**
     * Maps one stored conversation to a domain Conversation, and null input gives null output. The
     * last message is always converted. The full message list is taken from the entity's own list
     * only when loadFullMessges is true; otherwise no message list is set.
     */
    private static Conversation toConversation(com.zenvovik.xmppchat.entities.Conversation dbConversation, boolean loadFullMessges) {
        if (dbConversation == null) return null;

        Conversation.ConversationBuilder conversationBuilder =
                new Conversation.ConversationBuilder()
                        .setId(dbConversation.getUuid())
                        .setUser(getChatProfile(dbConversation, true))
                        .setUserId(dbConversation.getJid().getUserId())
                        .setItemId(dbConversation.getItemId())
                        .setCurrentAd(buildChatAd(dbConversation))
                        .setLastMessage(XmppTransformer.getMessageFromDbEntity(dbConversation.getLatestMessage()));

        // Replaces the ad set in the builder chain above. A stored ad extra is converted directly;
        // otherwise buildChatAd is called again.
        conversationBuilder.setCurrentAd(getChatAd(dbConversation));
        if (loadFullMessges) {
            conversationBuilder.setMessages(XmppTransformer.getMessagesFromDbEntity(dbConversation.getMessages()));
        }

        return conversationBuilder.build();
    }

    /**
     * Same mapping as toConversation, except for messages. When loadFullMessges is true, messages
     * are read again from the connection by conversation uuid through getMessages, not taken from
     * the entity.
     */
    private static Conversation toConversationWithHistory(com.zenvovik.xmppchat.entities.Conversation dbConversation, boolean loadFullMessges) {
        if (dbConversation == null) return null;

        Conversation.ConversationBuilder conversationBuilder =
                new Conversation.ConversationBuilder()
                        .setId(dbConversation.getUuid())
                        .setUser(getChatProfile(dbConversation, true))
                        .setItemId(dbConversation.getItemId())
                        .setUserId(dbConversation.getJid().getUserId())
                        .setCurrentAd(buildChatAd(dbConversation))
                        .setLastMessage(XmppTransformer.getMessageFromDbEntity(dbConversation.getLatestMessage()));

        conversationBuilder.setCurrentAd(getChatAd(dbConversation));
        if (loadFullMessges) {
            conversationBuilder.setMessages(getMessages(dbConversation.getUuid()));
        }
        return conversationBuilder.build();
    }

    /**
     * Prefers the ad stored on the conversation. Only when there is no ad extra does it fall back
     * to buildChatAd, with its defaults and fetch logic.
     */
    private static ChatAd getChatAd(com.zenvovik.xmppchat.entities.Conversation dbConversation) {
        ChatAd ad;
        if (dbConversation.getAdExtra() != null) {
            ad = XmppTransformer.getChatAdFromDbEntity(dbConversation.getAdExtra());
        } else {
            ad = buildChatAd(dbConversation);
        }
        return ad;
    }



    /**
     * Converts each entry in order, so the result has the same size as the input. A null entry
     * becomes a null element, and a null list throws NullPointerException.
     */
    private static List<Conversation> toConversations(List<com.zenvovik.xmppchat.entities.Conversation> dbConversations, boolean loadFullMessges) {
        List<Conversation> conversations = new ArrayList<>();

        for (com.zenvovik.xmppchat.entities.Conversation dbConversation : dbConversations) {
            conversations.add(toConversation(dbConversation, loadFullMessges));
        }

        return conversations;
    }

    /**
     * Starts from a default profile holding the converted id and a default image. It swaps in the
     * stored user extra when that converts to a profile, then decides whether to ask for a fresh
     * one. A fetch is requested when alowFetch is true and the stored profile is either missing or
     * not recent. For example, a profile stamped 30 s ago triggers a fetch and one stamped 3 s ago
     * does not. The profile returned is the default or stored one; the fetch result is not used
     * here.
     */
    private static ChatProfile getChatProfile(com.zenvovik.xmppchat.entities.Conversation dbConversation, boolean alowFetch) {
        boolean alowToFetch = false;

        // The host converts the conversation's user id into the id used both as the profile id and
        // for the default image.
        String profileId = ChatHelper.getInstance().getHost().toUserId(dbConversation.getUserId());
        ChatProfile chatProfile = new ChatProfile.ChatProfileBuilder()
                .setId(profileId)
                .setImageUrl(new ChatDefaultDataProviderImpl(DeloreanApplication.getInstance()).getDefaultImageUri(profileId))
                .build();



        ChatProfile conversationProfile = XmppTransformer.getChatProfileFromDbEntity(dbConversation.getUserExtra());

        if (conversationProfile != null) {
            chatProfile = conversationProfile;
            conversationProfile.isValid();
            alowToFetch = isRecent(chatProfile.getTimeStamp());
        }

        if (!alowToFetch && alowFetch) {
            DeloreanApplication.getInstance().getSessionComponent().getChatAdProfileFetcher().fetchProfile(dbConversation.getUserId());

        }

        return chatProfile;
    }

    /**
     * True when the millisecond timestamp is under ten seconds old. Now minus 4000 gives 4000 <
     * 10000, so true; now minus 12000 gives false. A timestamp in the future also counts as
     * recent, because the difference is negative.
     */
    private static boolean isRecent(long timestamp) {
        return System.currentTimeMillis() - timestamp < 10 * 1000;
    }

    /**
     * Builds a placeholder ad: the conversation item id as id, default price and title, marked
     * invalid. The stored ad extra replaces it when it converts to an ad. A fetch is requested
     * when the ad is missing or not recent and the conversation has a last message. The fetch uses
     * the last message's item id, not the conversation's.
     */
    private static ChatAd buildChatAd(com.zenvovik.xmppchat.entities.Conversation dbConversation) {
        boolean allowFetch = false;

        ChatAd chatAd = new ChatAd.ChatAdBuilder().setId(String.valueOf(dbConversation.getItemId()))
                .setPrice(new ChatDefaultDataProviderImpl(DeloreanApplication.getInstance()).getDefaultAdPrice())
                .setTitle(new ChatDefaultDataProviderImpl(DeloreanApplication.getInstance()).getDefaultAdTitle())
                .setValid(false)
                .build();

        ChatAd conversationAd = XmppTransformer.getChatAdFromDbEntity(dbConversation.getAdExtra());
        if (conversationAd != null) {
            chatAd = conversationAd;
            allowFetch = isRecent(chatAd.getTimeStamp());
        }


        if (!allowFetch && dbConversation.getLastMessage() != null) {
            DeloreanApplication.getInstance().getSessionComponent().getChatAdProfileFetcher().fetchAd(String.valueOf(dbConversation.getLastMessage().getItemId()));

        }
        return chatAd;
    }


    /**
     * Delegates straight to the connection's sendMessage with the conversation id, uid and
     * message.
     */
    public static void saveMessage(String conversationId, String uid, IMessage message) {
        ChatHelper.getInstance().getConnection().sendMessage(conversationId, uid, message);

    }

    /**
     * Returns every conversation the connection holds, each with its full message list taken from
     * the entity.
     */
    public static List<Conversation> getConversations() {
        return toConversations(ChatHelper.getInstance().getConnection().getConversations(), true);
    }

    public static List<Message> getMessages(String conversationId) {
        return XmppTransformer.getMessagesFromDbEntity(ChatHelper.getInstance().getConnection().getMessages(conversationId));
    }

    /**
     * A null id returns null without touching the connection. The result carries no message list.
     */
    public static Conversation getConversation(String conversationId) {
        if (conversationId!=null){
            return toConversation(ChatHelper.getInstance().getConnection().getConversation(conversationId), false);
        }else{
            return null;
        }
    }

    /**
     * Finds a conversation by peer Jid and ad id and includes the entity's full message list.
     */
    public static Conversation loadConversation(Jid jid, long currentAdId) {
        return  toConversation(ChatHelper.getInstance().getConnection().findConversation(jid, currentAdId), true);
    }

    /**
     * The peer id is first mapped to a chat user id and then to a Jid. Messages are reloaded by id
     * only when loadFullMessages is true.
     */
    public static Conversation loadConversationByPeer(String peerId, long adId, boolean loadFullMessages) {
        return toConversationWithHistory(ChatHelper.getInstance().getConnection().findConversation(resolveJid(peerId), adId), loadFullMessages);
    }

    /**
     * The fetcher is reset before the chat library is told the user logged out.
     */
    public static void resetChat() {
        DeloreanApplication.getInstance().getSessionComponent().getChatAdProfileFetcher().reset();
        ChatHelper.getInstance().onUserLoggedOut();

    }

    /**
     * isFromRealTime is passed unchanged to the library's notification wake-up.
     */
    public static void wakeUp2(boolean isFromRealTime) {
        Logger2.debug("On Offline push recieved called wakeUp()" );
        ChatHelper.getInstance().wakeupFromNotification(isFromRealTime);
    }

    public static void markConversationRead(String conversationId) {
        // Null or empty ids are ignored. The system messages are tracked as seen, then the
        // conversation is marked read.
        if (!TextUtils.isEmpty(conversationId)) {
            markSystemMessagesSeen(conversationId);
            ChatHelper.getInstance().getConnection().closeConversation(conversationId);
        }
    }

    /**
     * Sends one tracking event for each system-type message in the conversation, using that
     * message's item id and its SystemMessageTracking. A null list and null entries are skipped.
     * Nothing records earlier reports, so each call reports every system message again.
     */
    private static void markSystemMessagesSeen(String conversationId) {
        List<com.zenvovik.xmppchat.entities.Message> dbMessages = ChatHelper.getInstance().getConnection().getMessages(conversationId);
        if (dbMessages != null) {
            for (com.zenvovik.xmppchat.entities.Message dbMessage : dbMessages) {
                if (dbMessage != null && SystemMessage.isSystemMessageType(dbMessage.getType())) {
                    Message message = XmppTransformer.getMessageFromDbEntity(dbMessage);
                    SystemMessageTracking tracking = SystemMessageTracking.getInstance(message);
                    Map<String, Object> props = TrackingParams.getInstance().itemSystemMessageParams(message.getItemId(), tracking);
                    DeloreanApplication.getInstance().getTrackingManager().onSystemMessageSeen(props);
                }
            }
        }
    }

    /**
     * Two-step mapping: the host converts the id to a chat user id, and AccountHelper wraps that
     * in a Jid.
     */
    private static Jid resolveJid(String uid) {
        return AccountHelper.createJid(resolveUserId(uid));
    }


    private static String resolveUserId(String uid) {
        return ChatHelper.getInstance().getHost().toChatUserId(uid);
    }



    public static IMessage parseMessage(String messageText) {
        return MessageUtils.parseMessage(messageText);
    }


    public static IMessage parseSystemMessage(String messageText) {
        return MessageUtils.parseSystemMessage(messageText);
    }
    /**
     * The phone number is formatted into the call message string resource before it is wrapped as
     * a message.
     */
    public static IMessage createCallMessage(String sellerPhoneNumber) {
        String callMessage= DeloreanApplication.getInstance().getString(R.string.chat_call_messages_body,sellerPhoneNumber );
        return MessageUtils.createCallMessage( callMessage);
    }
    /**
     * Same as createCallMessage, but uses the SMS string resource and the SMS message factory.
     */
    public static IMessage createSmsMessage(String sellerPhoneNumber) {
        String  message = DeloreanApplication.getInstance().getString(R.string.chat_sms_message,sellerPhoneNumber);
        return MessageUtils.createSmsMessage(message);
    }

    /**
     * Read directly from the library DAO, keyed by user id and ad id.
     */
    public static int getUnreadCount(String userId, String adId){
        return ChatHelper.getInstance().getXmppDao().getUnreadCount(userId,adId);
    }
    public static int getMessageCount(String userId, String adId){
        return ChatHelper.getInstance().getXmppDao().getMessageCount(userId,adId);
    }
    public static void deleteIntervention(String id){
         ChatHelper.getInstance().getXmppDao().deleteIntervention(id);
    }


    public static List<Intervention> getInterventions() {
        return  XmppTransformer.getInterventionsFromDbEntity(ChatHelper.getInstance().getXmppDao().getInterventions());
    }
    /**
     * Returns 0 when the library has no DAO yet, instead of calling it.
     */
    public static int getInterventionCount() {
        if (ChatHelper.getInstance().getXmppDao()==null){
            return 0;
        }else{
            return ChatHelper.getInstance().getXmppDao().getInterventionCount();
        }

    }

}
