/*
 * Dispatches each incoming IQ stanza for an account by its child element and type. Blocking-list
 * results and pushes from the account's server update the local blocklist and the service. GET
 * requests for disco#info, version, ping and time are answered through the service, and
 * last-activity and archive-removal payloads go to private helpers. A token query from the server
 * is stored. Error and timeout stanzas are dropped first, only the first matching branch runs, and
 * any other GET or SET gets a cancel error with feature-not-implemented, as XMPP expects every get
 * or set to be answered.
 */
package com.zenvovik.xmppchat.parsers;

import com.zenvovik.xmppchat.entities.Account;
import com.zenvovik.xmppchat.entities.Contact;
import com.zenvovik.xmppchat.services.XmppConnectionService;
import com.zenvovik.xmppchat.utils.Logger2;
import com.zenvovik.xmppchat.xml.Element;
import com.zenvovik.xmppchat.xmpp.ChatEventListener;
import com.zenvovik.xmppchat.xmpp.jid.Jid;
import com.zenvovik.xmppchat.xmpp.stanzas.IqPacket;

import java.util.ArrayList;
import java.util.Collection;

public class IqParser extends AbstractParser implements ChatEventListener {
    public IqParser(XmppConnectionService chatService) {
        super(chatService);
    }

    @Override
    public void onIqPacketReceived(final Account account, final IqPacket packet) {
        // isGet is computed once because the query branches below answer only GET requests.
        final boolean isGet = packet.getType() == IqPacket.IqPacketType.GET;
        // Error and timeout stanzas are ignored entirely, so none of the handlers below ever sees
        // them.
        if (packet.getType() == IqPacket.IqPacketType.ERROR || packet.getType() == IqPacket.IqPacketType.TIMEOUT) {
            return;
        } else if ((packet.hasChild("block", "urn:xmpp:blocking") || packet.hasChild("blocklist", "urn:xmpp:blocking"))
                && packet.isFromServer(account)) {
            // This branch runs only when the blocking element comes from the account's own server;
            // a block or blocklist from anyone else falls through to the later tests.
            Logger2.info("Received blocklist update from server");
            // When both children are present, blocklist takes precedence over block as the source
            // of items.
            final Element blocklist = packet.findChild("blocklist", "urn:xmpp:blocking");
            final Element block = packet.findChild("block", "urn:xmpp:blocking");
            final Collection<Element> items;

            if (blocklist != null) {
                items = blocklist.getChildren();
            } else if (block != null) {
                items = block.getChildren();
            } else {
                items = null;
            }

            // A full blocklist result replaces the local one
            if (packet.getType() == IqPacket.IqPacketType.RESULT) {
                // Clearing first means the items added at the end become the whole list. A RESULT
                // also flags the connection's blocking feature as supported.
                account.clearBlocklist();
                account.getXmppConnection().getBlockingFeature().setSupported(true);
            }

            if (items != null) {
                final Collection<Jid> jids = new ArrayList<>(items.size());
                for (final Element item : items) {
                    // Only children named item whose jid attribute yields a non-null Jid are kept;
                    // anything else is skipped silently.
                    if (item.getName().equals("item")) {
                        final Jid jid = item.getAttributeAsJid("jid");
                        if (jid != null) {
                            jids.add(jid);
                        }
                    }
                }
                // For a push, the existing entries stay and the new JIDs are added to them.
                account.getBlocklist().addAll(jids);
            }

            // Only a block push triggers a refresh here, not a plain blocklist result.
            if (packet.hasChild("block", "urn:xmpp:blocking")) {
                service.refreshBlocklist();
            }

            // A sender other than the account's own JID is looked up in the roster and blocked
            // through the service.
            Jid from = packet.getFrom();
            if (from != null && !from.equals(account.getJid())) {
                Contact contact = account.getRoster().getContact(from);
                service.blockContact(contact);
                if (packet.getType() == IqPacket.IqPacketType.SET) {
                    // Only SET pushes are acknowledged with an empty result; a RESULT needs no
                    // reply.
                    IqPacket response = packet.generateResponse(IqPacket.IqPacketType.RESULT);
                    service.sendIqPacket(account, response, null);
                }
            }
        } else if (packet.hasChild("unblock", "urn:xmpp:blocking") && packet.isFromServer(account)
                && packet.getType() == IqPacket.IqPacketType.SET) {
            Logger2.info("Received unblock update from server");
            final Collection<Element> items = packet.findChild("unblock", "urn:xmpp:blocking").getChildren();
            // An empty unblock clears the whole blocklist
            if (items.size() == 0) {
                account.getBlocklist().clear();
            } else {
                Collection<Jid> jids = new ArrayList<>(items.size());
                for (final Element item : items) {
                    if (item.getName().equals("item")) {
                        final Jid jid = item.getAttributeAsJid("jid");
                        if (jid != null) {
                            jids.add(jid);
                        }
                    }
                }
                // Removal uses the same item and jid filtering as blocking: unblocking two items
                // where one has no jid removes only the other.
                account.getBlocklist().removeAll(jids);
            }

            // Unlike the block branch, every unblock push triggers a refresh, including the
            // clear-all case.
            service.refreshBlocklist();

            Jid from = packet.getFrom();
            if (from != null && !from.equals(account.getJid())) {
                Contact contact = account.getRoster().getContact(from);
                service.unblockContact(contact);
                // The branch condition already required SET, so a result is sent whenever a
                // contact was unblocked.
                IqPacket response = packet.generateResponse(IqPacket.IqPacketType.RESULT);
                service.sendIqPacket(account, response, null);
            }
        } else if (packet.hasChild("query", "http://jabber.org/protocol/disco#info") && isGet) {
            // Disco#info, version, ping and time are answered only on GET; a SET carrying one of
            // these children falls through to the error branch at the end.
            IqPacket response = service.getIqResponder().createDiscoInfoResponse(packet);
            service.sendIqPacket(account, response, null);
        } else if (packet.hasChild("query", "jabber:iq:version") && isGet) {
            IqPacket response = service.getIqResponder().createVersionResponse(packet);
            service.sendIqPacket(account, response, null);
        } else if (packet.hasChild("ping", "urn:xmpp:ping") && isGet) {
            IqPacket response = packet.generateResponse(IqPacket.IqPacketType.RESULT);
            service.sendIqPacket(account, response, null);
        } else if (packet.hasChild("query", "jabber:iq:last")) {
            handleLastActivity(account, packet);
        } else if (packet.hasChild("result", "jabber:iq:mamremove")) {
            handleMamRemove(packet);
        } else if (packet.hasChild("query", "jabber:iq:mamremove")) {
            // A mamremove query, as opposed to a result, is only logged.
            Logger2.debug("IqParser :: remove response");
        } else if (packet.hasChild("time", "urn:xmpp:time") && isGet) {
            IqPacket response = service.getIqResponder().createTimeResponse(packet);
            service.sendIqPacket(account, response, null);
        } else if (packet.hasChild("query", "jabber:iq:jwt") && packet.isFromServer(account)) {
            // Only a token sent by the account's own server is stored, and a query without a jwt
            // child is ignored.
            Element query = packet.findChild("query", "jabber:iq:jwt");
            Element jwt = query.findChild("jwt");
            if (jwt != null) {
                service.storeJwtToken(jwt.getContent());
            }
        } else if (packet.getType() == IqPacket.IqPacketType.GET || packet.getType() == IqPacket.IqPacketType.SET) {
            // This reply goes straight to the account's connection, not through
            // service.sendIqPacket like the other replies.
            IqPacket response = packet.generateResponse(IqPacket.IqPacketType.ERROR);
            // The error has type cancel and carries feature-not-implemented in the stanza-error
            // namespace, the XMPP error for an unsupported request.
            Element error = response.addChild("error");
            error.setAttribute("type", "cancel");
            error.addChild("feature-not-implemented", "urn:ietf:params:xml:ns:xmpp-stanzas");
            account.getXmppConnection().sendIqPacket(response, null);
        }
    }

    /**
     * Asks the service to delete the archived message named by the result's jid and adid children.
     * A missing or empty adid becomes "0", so <adid/> deletes with id 0. A non-numeric adid makes
     * Long.valueOf throw; the exception is caught and nothing is deleted.
     */
    private void handleMamRemove(IqPacket packet) {
        try {
            Element result = packet.findChild("result", "jabber:iq:mamremove");
            String counterpart = result.findChild("jid").getContent();
            Element adidElement = result.findChild("adid");
            String adid = (adidElement == null || org.apache.commons.lang3.StringUtils.isEmpty(adidElement.getContent())) ? "0" : adidElement.getContent();
            service.deleteMamMessage(counterpart, Long.valueOf(adid));
        } catch (Exception e) {
        }
    }

    /**
     * Converts the seconds attribute into a last-seen time. With seconds=120 and a clock of
     * 1,000,000 ms, lastseen becomes 880,000 and the contact is flagged inactive because it has
     * been idle for more than 60 seconds; exactly 60 does not flag it. A missing or non-numeric
     * attribute throws inside the try and leaves the contact unchanged, as does a sender equal to
     * the account JID.
     */
    private void handleLastActivity(Account account, IqPacket packet) {
        try {
            long idleSeconds = Long.parseLong(packet.findChild("query", "jabber:iq:last").getAttribute("seconds"));
            Jid from = packet.getFrom();
            if (from != null && !from.equals(account.getJid())) {
                Contact contact = account.getRoster().getContact(from);
                if (idleSeconds > 60L) {
                    contact.flagInactive();
                }
                contact.setLastseen(System.currentTimeMillis() - (idleSeconds * 1000));
                service.notifyContactUpdated();
            }
        } catch (Exception e) {
        }
    }
}
