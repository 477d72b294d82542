/*
 * Sends a contact message for an ad into chat. Each public entry point turns the contact type and
 * text into an IMessage and builds a Conversation for the ad with an avatar derived from the ad
 * user's id. Both then pass through sendMessage, which takes the id and history of any stored
 * conversation with the same peer and ad before saving through ChatFacade.
 */
package olx.com.delorean.adcontact;

import android.text.TextUtils;

import com.letgo.ar.R;
import com.zenvovik.xmppchat.dto.IMessage;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.chat.ChatFacade;
import olx.com.delorean.data.chat.XmppTransformer;
import olx.com.delorean.domain.chat.entity.Conversation;
import olx.com.delorean.domain.chat.entity.FakeMessage;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.util.ImageUtils2;

public class AdMessageSender {

    /**
     * Picks the message builder: sendAdMessage handles CALL and SMS, and sendTemplateAdMessage
     * handles only TEMPLATE.
     */
    public enum ContactType {
        CALL,
        SMS,
        TEMPLATE
    }

    public static void sendAdMessage(final AdItem adItem, ContactType contactType,
                                     String text) {

        // For any contact type other than CALL or SMS, message stays null and is passed on to
        // sendMessage as is.
        IMessage message = null;
        if (contactType == ContactType.CALL) {
            message = ChatFacade.createCallMessage(text);
        } else if (contactType == ContactType.SMS) {
            message = ChatFacade.createSmsMessage(text);
        }

        // The conversation's avatar is a drawable resource URI that ImageUtils2 picks from the id
        // of the ad's user.
        Conversation conversation = XmppTransformer.createConversationWithAnAd(adItem,
                ImageUtils2.drawableUri(
                        ImageUtils2.getAvatarResId(adItem.getUser().getId())));

        sendMessage(conversation, message);
    }

    public static void sendTemplateAdMessage(final AdItem adItem, ContactType contactType,
                                             String text) {
        // Only TEMPLATE text is parsed into a message; with any other type the message stays null.
        IMessage message = null;
        if (contactType == ContactType.TEMPLATE) {
            message = ChatFacade.parseMessage(text);
        }

        Conversation conversation = XmppTransformer.createConversationWithAnAd(adItem,
                ImageUtils2.drawableUri(
                        ImageUtils2.getAvatarResId(adItem.getUser().getId())));

        sendMessage(conversation, message);
    }

    private static void sendMessage(Conversation conversation, IMessage message) {
        // The ad id becomes a string for saveMessage and is parsed back to a long for the lookup,
        // so item id 42 becomes "42" and then 42L.
        String adId = String.valueOf(conversation.getItemId());
        String peerId = conversation.getProfile().getId();
        // When a stored conversation exists for this peer and ad, its id and messages are copied
        // onto the freshly built one, so the checks below see the real history.
        Conversation existingConversation = ChatFacade
                .loadConversationByPeer(peerId, Long.valueOf(adId), true);
        if (existingConversation != null) {
            conversation.setId(existingConversation.getId());
            conversation.setMessages(existingConversation.getMessages());
        }

        // With no stored conversation id the message is saved straight away under the peer and ad
        // id.
        if (conversation == null || TextUtils.isEmpty(conversation.getId())) {
            ChatFacade.saveMessage(peerId, adId, message);
        } else {
            // A real last message means the conversation already has history, so the message is
            // simply saved. An empty history or a FakeMessage last entry takes the other branch,
            // which may first save a merge system message.
            if (conversation.getLastMessage() != null && !(conversation.getLastMessage()
                    instanceof FakeMessage)) {
                ChatFacade.saveMessage(peerId, adId, message);
            } else {
                if (shouldMergeConversation(conversation)) {
                    IMessage systemMessage = ChatFacade.parseSystemMessage(
                            DeloreanApplication.getInstance().getString(R.string.merge_msg_text));
                    ChatFacade.saveMessage(peerId, adId, systemMessage);
                }
                ChatFacade.saveMessage(peerId, adId, message);
            }
        }
    }

    /**
     * Returns false for every conversation, so the merge system message above is not saved.
     */
    private static boolean shouldMergeConversation(Conversation conversation) {
        return false;
    }
}
