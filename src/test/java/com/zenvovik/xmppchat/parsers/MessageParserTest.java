/*
 * Checks that MessageParser turns incoming message stanzas into messages of the conversation found
 * by the peer's bare JID and an item id carried in an Extras child. One test covers a plain
 * incoming chat and a repeat of the same stanza; the other follows a carbon of the user's own
 * message through a delivery receipt, a displayed marker and an error reply, reading the message's
 * numeric status after each. setUp builds the service under Robolectric and picks a random item id
 * so each test starts with a new conversation.
 */
package com.zenvovik.xmppchat.parsers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.zenvovik.xmppchat.ChatEnums;
import com.zenvovik.xmppchat.core.TestChatHost;
import com.zenvovik.xmppchat.entities.Account;
import com.zenvovik.xmppchat.entities.Conversation;
import com.zenvovik.xmppchat.entities.Extras;
import com.zenvovik.xmppchat.entities.Message;
import com.zenvovik.xmppchat.services.XmppConnectionService;
import com.zenvovik.xmppchat.xmpp.jid.Jid;
import com.zenvovik.xmppchat.xmpp.stanzas.MamPacket;

import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Incoming message stanzas reach MessageParser from the XMPP connection of XmppConnectionService (created by
 * Android with the ChatHelper the host app set up) and become messages in the conversation about the item.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageParserTest {

    /**
     * PEER is bare while stanzas arrive from PEER + "/phone"; conversation() still finds them by
     * PEER, so the lookup does not depend on the resource.
     */
    private static final String PEER = "buyer@" + TestChatHost.CHANNEL;

    private XmppConnectionService service;
    private Account account;
    private MessageParser parser;
    /**
     * 1000 plus the absolute value of a remainder modulo 100000 puts the id between 1000 and
     * 100999.
     */
    private long itemId;

    @Before
    public void setUp() {
        TestChatHost.helper();
        service = Robolectric.buildService(XmppConnectionService.class).create().get();
        account = service.getAccount();
        parser = new MessageParser(service);
        // a fresh item per test, so the conversation is new
        itemId = 1000 + Math.abs(UUID.randomUUID().getMostSignificantBits() % 100000);
    }

    /**
     * Each stanza gets a random id, which the parser keeps as the message uuid, and an Extras
     * child naming the test's item; receipts and markers pass a null body so they carry only their
     * marker child.
     */
    private MamPacket chat(String from, String to, String body) throws Exception {
        MamPacket packet = new MamPacket();
        packet.setType(0);
        packet.setId(UUID.randomUUID().toString());
        packet.setFrom(Jid.fromString(from));
        packet.setTo(Jid.fromString(to));
        if (body != null) {
            packet.setBody(body);
        }
        packet.addChild(new Extras.Builder().addExtra("itemId", String.valueOf(itemId)).build().toElement());
        return packet;
    }

    private Conversation conversation() throws Exception {
        return service.findConversation(Jid.fromString(PEER), itemId);
    }

    @Test
    public void incomingChatMessageIsStoredUnreadInTheItemsConversation() throws Exception {
        MamPacket packet = chat(PEER + "/phone", "me@" + TestChatHost.CHANNEL, "hello");

        parser.onMessagePacketReceived(account, packet);

        Conversation conversation = conversation();
        assertNotNull(conversation);
        assertEquals(1, conversation.getMessages().size());
        Message message = conversation.getMessages().get(0);
        // The repeat below reuses this same stanza, id included, so the single message after it
        // shows the parser recognises the id.
        assertEquals(packet.getId(), message.getUuid());
        assertEquals(0, message.getStatus());
        assertEquals(ChatEnums.ReadStatus.UNREAD, message.getReadStatus());

        // the same stanza again (for example as a carbon or from the archive) is parsed once
        parser.onMessagePacketReceived(account, packet);
        assertEquals(1, conversation().getMessages().size());
    }

    @Test
    public void ownCarbonIsSentThenReceiptsAndErrorsUpdateItsStatus() throws Exception {
        // The inner message is from the user's own JID to PEER, yet it is looked up in PEER's
        // conversation, so for a sent carbon the parser must key on the other side.
        MamPacket inner = chat("me@" + TestChatHost.CHANNEL + "/web", PEER, "offer 5");
        MamPacket carbon = new MamPacket();
        carbon.setFrom(Jid.fromString("me@" + TestChatHost.CHANNEL));
        // Carbons wrap the real message as sent, then forwarded, then the message itself; the
        // outer stanza is from the user's bare JID.
        carbon.addChild("sent", "urn:xmpp:carbons:2").addChild("forwarded", "urn:xmpp:forward:0").addChild(inner);
        parser.onMessagePacketReceived(account, carbon);

        Message sent = conversation().findMessage(inner.getId());
        assertNotNull(sent);
        // The same Message object is read after the receipt, marker and error, so each of those
        // updates it in place (statuses 2, 7, 8, then 3) instead of storing a new message.
        assertEquals(2, sent.getStatus());
        assertTrue(sent.isCarbon());
        assertFalse(sent.getReadStatus() == ChatEnums.ReadStatus.UNREAD);

        MamPacket receipt = chat(PEER + "/phone", "me@" + TestChatHost.CHANNEL, null);
        // A receipt and a marker point at the earlier message only through this id attribute.
        receipt.addChild("received", "urn:xmpp:receipts").setAttribute("id", inner.getId());
        parser.onMessagePacketReceived(account, receipt);
        assertEquals(7, sent.getStatus());

        MamPacket displayed = chat(PEER + "/phone", "me@" + TestChatHost.CHANNEL, null);
        displayed.addChild("displayed", "urn:xmpp:chat-markers:0").setAttribute("id", inner.getId());
        parser.onMessagePacketReceived(account, displayed);
        assertEquals(8, sent.getStatus());

        MamPacket error = new MamPacket();
        // The error stanza has no Extras child; it is matched to the message by its id alone.
        error.setType(4);
        error.setId(inner.getId());
        error.setFrom(Jid.fromString(PEER));
        error.addChild("error").addChild("text").setContent("recipient-unavailable");
        parser.onMessagePacketReceived(account, error);
        assertEquals(3, sent.getStatus());
        // The error changes the status but adds no message to the conversation.
        assertEquals(1, conversation().getMessages().size());
    }
}
