/*
 * Static conversions between the domain entities (accounts, conversations, messages) and their
 * database row classes. Jid strings read from rows are parsed here, and a parse failure leaves the
 * Jid null instead of throwing; going the other way, Jids are flattened to strings. Each
 * single-object method returns null for null input, except toDataAccount, which returns null only
 * when no ChatHelper instance exists, and the two list methods, which require a non-null list.
 */
package com.zenvovik.xmppchat.repository2;

import com.zenvovik.xmppchat.core.ChatHelper;
import com.zenvovik.xmppchat.data.entities.Account;
import com.zenvovik.xmppchat.data.models.ConversationWithMessage;
import com.zenvovik.xmppchat.entities.Conversation;
import com.zenvovik.xmppchat.entities.Extras;
import com.zenvovik.xmppchat.entities.Message;
import com.zenvovik.xmppchat.entities.Presence;
import com.zenvovik.xmppchat.xmpp.jid.InvalidJidException;
import com.zenvovik.xmppchat.xmpp.jid.Jid;

import java.util.ArrayList;
import java.util.List;

public class EntityMapper {

    public static Account toDataAccount(com.zenvovik.xmppchat.entities.Account account){

        // The port is read from the ChatHelper host below, so without a helper no row can be built
        // and the repository skips the write.
        if (ChatHelper.getInstance() == null){
            return null;
        }

        // The JID is split into local and domain parts, presence becomes its show string and keys
        // their toString form; the port comes from the host's server setting, not from the account
        // object.
        return new Account(account.getUuid(),
                account.getJid().getLocalPart(),
                account.getJid().getDomainPart(),
                account.getPassword(),
                account.getDisplayName(),
                account.getPresenceStatus().toShowString(),
                account.getPresenceStatusMessage(),
                account.getRosterVersion(),
                account.getOptions(),
                account.getKeys().toString(),
                account.getHostname(),
                ChatHelper.getInstance().getHost().getServerPort()
        );
    }

    public static com.zenvovik.xmppchat.entities.Account toAccount(Account account){

        if (account == null){
            return null;
        }

        Jid jid = null;
        try {
            // Rebuilds the full JID with the fixed resource "mobile"; the stored row holds only
            // user name and server.
            jid = Jid.of(account.getUserName(), account.getServer(), "mobile");
        } catch (InvalidJidException e) {
        }


        return new com.zenvovik.xmppchat.entities.Account(
                account.getUuid(),
                jid,
                account.getPassword(),
                account.getOptions(),
                account.getRoasterVersion(),
                account.getKeys(),
                account.getDisplayName(),
                account.getHostname(),
                account.getPort(),
                Presence.Status.fromShowString(account.getStatus()),
                account.getStatusMessage()
        );
    }

    public static Conversation fromDataConversation(com.zenvovik.xmppchat.data.entities.Conversation conversation){

        if (conversation == null){
            return null;
        }

        Jid jid = null;
        try {
            // An unparsable contact JID yields a Conversation with a null jid rather than an
            // error.
            jid = Jid.of(conversation.getContactJid(), true);
        } catch (InvalidJidException e) {
        }

        // This shorter constructor carries no last message or counts; toConversationWithMessage
        // fills those.
        return new Conversation(
                conversation.getUuid(),
                conversation.getAccountUuid(),
                jid,
                conversation.getItemId(),
                conversation.getCreated(),
                conversation.getStatus()
        );

    }

    /**
     * Builds the list-view Conversation: the row's fields plus the latest message, converted by
     * fromDataMessage, and the wrapper's counters and tag.
     */
    public static Conversation toConversationWithMessage(ConversationWithMessage conversationWithMessage){
        if (conversationWithMessage == null){
            return null;
        }

        // The wrapper must hold a conversation; a null one throws on getContactJid.
        com.zenvovik.xmppchat.data.entities.Conversation conversation = conversationWithMessage.getConversation();

        Jid jid = null;
        try {
            jid = Jid.of(conversation.getContactJid(), true);
        } catch (InvalidJidException e) {
        }

        return new Conversation(
                conversation.getUuid(),
                conversation.getAccountUuid(),
                jid,
                conversation.getItemId(),
                conversation.getCreated(),
                conversation.getStatus(),
                fromDataMessage(conversationWithMessage.getMessage()),
                conversationWithMessage.getUnreadCount(),
                conversationWithMessage.getTotalMessage(),
                conversationWithMessage.getConversationCreatedTime(),
                conversationWithMessage.getHighOffer(),
                conversationWithMessage.getTag()
        );
    }

    public static com.zenvovik.xmppchat.data.entities.Conversation toConversation(Conversation conversation){

        if (conversation == null){
            return null;
        }

        // The row constructor takes item id before account uuid, the reverse of the domain order;
        // the jid is stored as its full string and must not be null.
        return new com.zenvovik.xmppchat.data.entities.Conversation(
                conversation.getUuid(),
                conversation.getItemId(),
                conversation.getAccountUuid(),
                conversation.getJid().toString(),
                conversation.getStatus(),
                conversation.getCreated()
        );
    }

    public static Message fromDataMessage(com.zenvovik.xmppchat.data.entities.Message message){
        if (message == null){
            return null;
        }

        Jid jid = null;
        try {
            // An unreadable counterpart leaves the message's jid null.
            jid = Jid.of(message.getCounterpart(), true);
        } catch (InvalidJidException e) {
        }

        // The domain Message gets its extras rebuilt from the stored extras value.
        return new Message(

                message.getUuid(),
                message.getConversationUuid(),
                jid,
                message.getBody(),
                message.getTimeSent(),
                message.getStatus(),
                message.getType(),
                false,
                message.getReadStatus(),
                message.isOob(),
                new Extras(message.getExtras())

        );
    }

    public static com.zenvovik.xmppchat.data.entities.Message toDataMessage(Message message){
        if (message == null){
            return null;
        }

        // The counterpart is reduced to its bare JID, so its resource is not stored, and it must
        // be non-null; extras are saved in their toString form.
        return new com.zenvovik.xmppchat.data.entities.Message(

                message.getUuid(),
                message.getConversationUuid(),
                message.getCounterpart().getBareJid().toString(),
                message.getBody(),
                message.getTimeSent(),
                message.getStatus(),
                message.getType(),
                message.isOOb(),
                message.getReadStatus(),
                message.getExtras().toString(),
                message.getItemId(),

                false

        );
    }

    public static List<Message> toMessages(List<com.zenvovik.xmppchat.data.entities.Message> messages){
        // Sized to the input; a null list throws before any conversion, and null elements map to
        // null entries.
        List<Message> messageList = new ArrayList<>(messages.size());

        for (com.zenvovik.xmppchat.data.entities.Message message : messages) {
            messageList.add(EntityMapper.fromDataMessage(message));
        }

        return messageList;
    }

    public static List<com.zenvovik.xmppchat.data.entities.Message> toDataMessages(List<Message> messages){
        // Mirror of toMessages in the other direction, with the same null rules.
        List<com.zenvovik.xmppchat.data.entities.Message> messageList = new ArrayList<>(messages.size());

        for (Message message : messages) {
            messageList.add(EntityMapper.toDataMessage(message));
        }

        return messageList;
    }
}
