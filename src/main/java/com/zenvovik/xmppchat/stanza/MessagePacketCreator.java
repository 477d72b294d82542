/*
 * Assembles outgoing message stanzas as MamPacket objects: a markable chat message with a body or
 * out-of-band file URL, a chat-state update, a displayed marker, and received acknowledgements.
 * Each builder sets the account JID as sender and attaches optional extras through addExtras;
 * addDelay can be applied to any built packet afterwards.
 */
package com.zenvovik.xmppchat.stanza;

import com.zenvovik.xmppchat.entities.Account;
import com.zenvovik.xmppchat.entities.Conversation;
import com.zenvovik.xmppchat.entities.Extras;
import com.zenvovik.xmppchat.entities.Message;
import com.zenvovik.xmppchat.services.XmppConnectionService;
import com.zenvovik.xmppchat.xml.Element;
import com.zenvovik.xmppchat.xmpp.chatstate.CachedChatState;
import com.zenvovik.xmppchat.xmpp.jid.Jid;
import com.zenvovik.xmppchat.xmpp.stanzas.MamPacket;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class MessagePacketCreator extends PacketCreator {

    public MessagePacketCreator(XmppConnectionService service) {
        super(service);
    }

    /**
     * Shared start for buildMessage; the packet id is the message UUID, the value later echoed
     * back by displayed and received markers.
     */
    private MamPacket buildBase(Message message) {
        Account account = message.getConversation().getAccount();
        MamPacket packet = new MamPacket();

        packet.setId(message.getUuid());
        packet.setFrom(account.getJid());
        packet.setTo(message.getCounterpart());
        packet.setType(0);

        // request chat markers for this message
        packet.addChild("markable", "urn:xmpp:chat-markers:0");

        addExtras(packet, message.getExtras());

        return packet;
    }

    public void addDelay(MamPacket packet, long timestamp) {
        // Formats the millisecond timestamp in UTC, so 0 becomes 1970-01-01T00:00:00.000Z;
        // building a new formatter per call avoids sharing a SimpleDateFormat, which is not
        // thread-safe.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Element delay = packet.addChild("delay", "urn:xmpp:delay");
        delay.setAttribute("stamp", dateFormat.format(new Date(timestamp)));
    }

    public MamPacket buildMessage(Message message) {
        MamPacket packet = buildBase(message);
        String body;
        // A remote file takes priority: its URL becomes the body and is also sent in an
        // out-of-band child. Otherwise a DTO body wins over the plain message body.
        if (message.hasFileOnRemoteHost()) {
            body = message.getFileParams().url.toString();
            packet.addChild("x", "jabber:x:oob").addChild("url").setContent(body);
        } else if (message.getMessageDTO() != null) {
            body = message.getMessageDTO().getBody();
        } else {
            body = message.getBody();
        }
        packet.setBody(body);
        return packet;
    }


    /**
     * Sends no body, only the outgoing chat state and the item id extra, to the conversation's
     * bare JID, with hints telling servers not to store it.
     */
    public MamPacket buildConversation(Conversation conversation) {
        Account account = conversation.getAccount();
        MamPacket packet = new MamPacket();
        packet.setType(0);
        packet.setTo(conversation.getJid().toBareJid());
        packet.setFrom(account.getJid());

        // pass the item id along as an extra
        addExtras(packet, new Extras.Builder().addExtra("itemId", String.valueOf(conversation.getItemId())).build());

        packet.addChild(CachedChatState.toElement(conversation.getOutgoingChatState()));
        packet.addChild("no-store", "urn:xmpp:hints");
        packet.addChild("no-storage", "urn:xmpp:hints");
        return packet;
    }

    /**
     * Marks the message with the given id as displayed; the store hint asks servers to keep this
     * marker even though it has no body.
     */
    public MamPacket buildDisplayed(Account account, Jid to, String id, Extras extras) {
        MamPacket packet = new MamPacket();
        packet.setType(0);
        packet.setTo(to);
        packet.setFrom(account.getJid());
        packet.addChild("displayed", "urn:xmpp:chat-markers:0").setAttribute("id", id);
        packet.addChild("store", "urn:xmpp:hints");
        addExtras(packet, extras);
        return packet;
    }

    /**
     * Replies to the original's sender with one received child per namespace, each carrying the
     * original id; an empty list yields a packet with no receipt.
     */
    public MamPacket buildReceived(Account account, MamPacket original, ArrayList<String> namespaces, int type, Extras extras) {
        MamPacket packet = new MamPacket();
        packet.setType(type);
        packet.setTo(original.getFrom());
        packet.setFrom(account.getJid());
        addExtras(packet, extras);
        for (String namespace : namespaces) {
            packet.addChild("received", namespace).setAttribute("id", original.getId());
        }
        return packet;

    }

    /**
     * Null extras are skipped, so callers may pass null when nothing extra is needed.
     */
    private void addExtras(MamPacket packet, Extras extras) {
        if (extras != null) {
            packet.addChild(extras.toElement());
        }
    }


}
