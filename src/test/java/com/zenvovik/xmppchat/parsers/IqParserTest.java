/*
 * Checks that IqParser, fed IQ stanzas through onIqPacketReceived, changes account state: the
 * blocklist from blocking results and pushes, a contact's last seen and active flag from
 * last-activity replies, and the stored JWT from jwt replies. setUp builds the service under
 * Robolectric, attaches a connection that hands stanzas to the parser, and empties the blocklist.
 * The iq helper builds each stanza as one namespaced child holding an item per JID, and the tests
 * then read the account, roster and preferences directly.
 */
package com.zenvovik.xmppchat.parsers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenvovik.xmppchat.core.TestChatHost;
import com.zenvovik.xmppchat.entities.Account;
import com.zenvovik.xmppchat.entities.Contact;
import com.zenvovik.xmppchat.services.XmppConnectionService;
import com.zenvovik.xmppchat.utils.PrefsStore;
import com.zenvovik.xmppchat.xml.Element;
import com.zenvovik.xmppchat.xmpp.XmppConnection;
import com.zenvovik.xmppchat.xmpp.jid.Jid;
import com.zenvovik.xmppchat.xmpp.stanzas.IqPacket;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Incoming IQs reach IqParser from the account's XmppConnection (built as XmppConnectionService builds it, not
 * connected) and update the blocklist, contacts' last seen and the stored token.
 */
@RunWith(RobolectricTestRunner.class)
public class IqParserTest {

    /**
     * SERVER is both the domain of every JID and the sender of the pushes the tests expect to be
     * honoured; a sender of the form user@SERVER is expected to be ignored.
     */
    private static final String SERVER = TestChatHost.CHANNEL;

    private XmppConnectionService service;
    private Account account;
    private IqParser parser;

    @Before
    public void setUp() {
        TestChatHost.helper();
        service = Robolectric.buildService(XmppConnectionService.class).create().get();
        account = service.getAccount();
        parser = new IqParser(service);
        // The connection must be attached before any stanza is parsed, since the first test reads
        // the blocking feature through account.getXmppConnection(); the lambda has an empty body,
        // so whatever it is handed goes nowhere.
        account.setXmppConnection(new XmppConnection(account, (a, p) -> { }, parser, service));
        // The account comes from the service rather than being made here, so it is emptied so that
        // the size checks count only what each test adds.
        account.getBlocklist().clear();
    }

    /**
     * A null from leaves the stanza without a sender, as in the first test's result; with no jids
     * the child stays empty, which is how the clear-all unblock is built.
     */
    private IqPacket iq(IqPacket.IqPacketType type, String from, String child, String xmlns, String... jids) throws Exception {
        IqPacket packet = new IqPacket(type);
        if (from != null) {
            packet.setFrom(Jid.fromString(from));
        }
        Element element = packet.addChild(child, xmlns);
        for (String jid : jids) {
            element.addChild("item").setAttribute("jid", jid);
        }
        return packet;
    }

    private static Jid jid(String s) throws Exception {
        return Jid.fromString(s);
    }

    @Test
    public void serverBlocklistResultReplacesTheLocalBlocklist() throws Exception {
        account.getBlocklist().add(jid("old@" + SERVER));

        parser.onIqPacketReceived(account, iq(IqPacket.IqPacketType.RESULT, null, "blocklist", "urn:xmpp:blocking",
                "a@" + SERVER, "b@" + SERVER));

        // Compared as sets so the order the parser stores entries in does not matter; old@SERVER
        // being absent shows a result replaces the list instead of merging into it.
        assertEquals(new HashSet<>(Arrays.asList(jid("a@" + SERVER), jid("b@" + SERVER))), new HashSet<>(account.getBlocklist()));
        // A blocklist result is also expected to switch the connection's blocking feature on.
        assertTrue(account.getXmppConnection().getBlockingFeature().isSupported());
    }

    @Test
    public void blockPushesAddAndUnblockPushesRemove() throws Exception {
        parser.onIqPacketReceived(account, iq(IqPacket.IqPacketType.SET, SERVER, "block", "urn:xmpp:blocking",
                "a@" + SERVER, "b@" + SERVER));
        // Two items in one block push give two entries.
        assertEquals(2, account.getBlocklist().size());

        // a failed reply never touches the blocklist, and a block from a peer is not trusted
        parser.onIqPacketReceived(account, iq(IqPacket.IqPacketType.ERROR, SERVER, "block", "urn:xmpp:blocking", "c@" + SERVER));
        parser.onIqPacketReceived(account, iq(IqPacket.IqPacketType.SET, "peer@" + SERVER, "block", "urn:xmpp:blocking", "d@" + SERVER));
        assertEquals(2, account.getBlocklist().size());

        parser.onIqPacketReceived(account, iq(IqPacket.IqPacketType.SET, SERVER, "unblock", "urn:xmpp:blocking", "a@" + SERVER));
        // The unblock names only a@SERVER, so b@SERVER must remain, alone.
        assertEquals(Arrays.asList(jid("b@" + SERVER)), Arrays.asList(account.getBlocklist().toArray()));

        // an empty unblock clears the whole list
        parser.onIqPacketReceived(account, iq(IqPacket.IqPacketType.SET, SERVER, "unblock", "urn:xmpp:blocking"));
        assertTrue(account.getBlocklist().isEmpty());
    }

    @Test
    public void lastActivityAndTokenReplies() throws Exception {
        IqPacket idle = iq(IqPacket.IqPacketType.RESULT, "p1@" + SERVER, "query", "jabber:iq:last");
        idle.findChild("query", "jabber:iq:last").setAttribute("seconds", "120");
        // The contact is flagged active first so the assertion below can see the reply clear the
        // flag.
        account.getRoster().getContact(jid("p1@" + SERVER)).flagActive();
        long before = System.currentTimeMillis();
        parser.onIqPacketReceived(account, idle);
        Contact p1 = account.getRoster().getContact(jid("p1@" + SERVER));
        assertFalse(p1.isActive());
        // The reply's 120 seconds become a last seen 120000 ms before the parser's clock read;
        // that read lies between before and the later call, so with before = 1000000 the value
        // must fall from 880000 to the later time minus 120000.
        assertTrue(p1.getLastseen() >= before - 120_000 && p1.getLastseen() <= System.currentTimeMillis() - 120_000);

        IqPacket minute = iq(IqPacket.IqPacketType.RESULT, "p2@" + SERVER, "query", "jabber:iq:last");
        minute.findChild("query", "jabber:iq:last").setAttribute("seconds", "60");
        Contact p2 = account.getRoster().getContact(jid("p2@" + SERVER));
        p2.flagActive();
        parser.onIqPacketReceived(account, minute);
        // exactly a minute idle is still active
        assertTrue(p2.isActive());

        // The token is reset first so that the check after the peer's reply shows that reply left
        // it as it was.
        PrefsStore.setJwtToken("");
        IqPacket peerToken = iq(IqPacket.IqPacketType.RESULT, "p1@" + SERVER, "query", "jabber:iq:jwt");
        peerToken.findChild("query", "jabber:iq:jwt").addChild("jwt").setContent("forged");
        parser.onIqPacketReceived(account, peerToken);
        // Only the jwt reply whose sender is SERVER, below, is expected to store its content.
        assertEquals("", PrefsStore.getJwtToken());
        IqPacket token = iq(IqPacket.IqPacketType.RESULT, SERVER, "query", "jabber:iq:jwt");
        token.findChild("query", "jabber:iq:jwt").addChild("jwt").setContent("t0k");
        parser.onIqPacketReceived(account, token);
        assertEquals("t0k", PrefsStore.getJwtToken());
    }
}
