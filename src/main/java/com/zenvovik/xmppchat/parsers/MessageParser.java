/*
 * Processes each incoming message stanza for an account. Error stanzas mark the matching sent
 * message failed, and packets claimed by the archive query tracker are left to it. Every other
 * packet is unwrapped from an archive result or carbon into a ForwardedMessage, which then updates
 * the last-received timestamp, passes a duplicate filter, applies delivery and read markers, and
 * may be handled as a server intervention. Chat states go to one or all conversations with the
 * counterpart. A body becomes a Message stored in the found conversation, followed by receipts,
 * unread state, notifications and system-message tracking, with any throwable caught and logged.
 */
package com.zenvovik.xmppchat.parsers;

import com.zenvovik.xmppchat.core.ChatHelper;
import com.zenvovik.xmppchat.data.entities.Intervention;
import com.zenvovik.xmppchat.dto.IMessage;
import com.zenvovik.xmppchat.dto.SystemMessage;
import com.zenvovik.xmppchat.entities.Account;
import com.zenvovik.xmppchat.entities.Conversation;
import com.zenvovik.xmppchat.entities.Extras;
import com.zenvovik.xmppchat.entities.ForwardedMessage;
import com.zenvovik.xmppchat.entities.Message;
import com.zenvovik.xmppchat.services.XmppConnectionService;
import com.zenvovik.xmppchat.services.mam.MamQuery;
import com.zenvovik.xmppchat.services.mam.QueryDirection;
import com.zenvovik.xmppchat.utils.Logger2;
import com.zenvovik.xmppchat.utils.MessageUtils;
import com.zenvovik.xmppchat.utils.PrefsStore;
import com.zenvovik.xmppchat.xml.Element;
import com.zenvovik.xmppchat.xmpp.OnMessagePacketListener;
import com.zenvovik.xmppchat.xmpp.chatstate.CachedChat;
import com.zenvovik.xmppchat.xmpp.jid.Jid;
import com.zenvovik.xmppchat.xmpp.stanzas.MamPacket;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MessageParser extends AbstractParser implements OnMessagePacketListener {

    private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

    public MessageParser(XmppConnectionService chatService) {
        super(chatService);
    }

    /**
     * Applies a parsed chat state to a single conversation. A state sent from the account's own
     * bare JID becomes the outgoing state and triggers notifyTyping for ACTIVE or COMPOSING. Any
     * other sender's state becomes the incoming state, is cached by conversation UUID and is
     * pushed into the contact's presence. It returns true only when the incoming state changed,
     * which the caller uses to broadcast a conversation update; a null state or conversation
     * returns false.
     */
    private boolean handleChatState(Conversation conversation, MamPacket packet) {
        final CachedChat state = CachedChat.parse(packet);
        if (state != null && conversation != null) {

            final Account account = conversation.getAccount();

            if (packet.getFrom().toBareJid().equals(account.getJid().toBareJid())) {
                conversation.setOutgoingChatState(state);
                if (state == CachedChat.ACTIVE || state == CachedChat.COMPOSING) {
                    service.notifyTyping(conversation);
                }
                return false;
            } else {
                boolean changed = conversation.setIncomingChatState(state);
                ChatHelper.getInstance().getChatCache().setChatState(conversation.getUuid(), state);

                conversation.getContact().updatePresence(state);
                service.notifyContactUpdated();

                return changed;
            }
        }
        return false;
    }

    /**
     * The list form of handleChatState, used when the message names no item. It returns true if at
     * least one conversation's incoming state changed, and it notifies contact updates once after
     * the loop rather than once per conversation. A null or empty list returns false and changes
     * nothing.
     */
    private boolean handleChatStateList(List<Conversation> conversations, final Account account, MamPacket packet) {
        final CachedChat state = CachedChat.parse(packet);
        if (state != null && conversations != null && !conversations.isEmpty()) {

            if (packet.getFrom().toBareJid().equals(account.getJid().toBareJid())) {
                for (Conversation conversation : conversations) {
                    conversation.setOutgoingChatState(state);
                }
                if (state == CachedChat.ACTIVE || state == CachedChat.COMPOSING) {
                    service.notifyTypingList(conversations);
                }
                return false;
            } else {
                boolean result = false;

                for (Conversation conversation : conversations) {
                    if (conversation.setIncomingChatState(state)) {
                        result = true;
                    }
                    ChatHelper.getInstance().getChatCache().setChatState(conversation.getUuid(), state);
                    conversation.getContact().updatePresence(state);
                }
                service.notifyContactUpdated();

                return result;
            }
        }
        return false;
    }

    private boolean handleMessageError(Account account, MamPacket packet) {
        // type 4 is an error stanza
        if (packet.getType() == 4) {
            Jid from = packet.getFrom();
            if (from != null) {
                Element error = packet.findChild("error");
                String errorMessage = error == null ? null : error.findChildContent("text");
                if (errorMessage != null) {
                    Logger2.info("sending message to " + from + " failed - " + errorMessage);
                } else if (error != null) {
                    Logger2.info("sending message to " + from + " failed - " + error);
                }
                // STATUS_SEND_FAILED is set on the message whose id matches the error stanza. The method
                // still returns true when there is no sender, so the stanza is never processed
                // further.
                service.updateMessageStatus(packet.getId(), Message.STATUS_SEND_FAILED);
            }
            return true;
        }
        return false;
    }

    /**
     * The early returns run in order. Error stanzas are caught before the archive check, and the
     * timestamp update precedes the duplicate filter, so a repeated stanza still advances the
     * timestamp but reapplies no markers or messages.
     */
    @Override
    public void onMessagePacketReceived(Account account, MamPacket packet) {
        try {
            if (this.handleMessageError(account, packet)) {
                return;
            }

            // Packets the archive query tracker claims are left entirely to it.
            if (service.getMamQueries().handlesPacket(packet)) {
                return;
            }

            // A null here drops the packet. That happens for an archive result from a sender its
            // query rejects, for an archive result without a forwarded message, and for a carbon
            // that wraps an error stanza.
            ForwardedMessage forwardedMessage = extractForwardedMessage(account, packet);

            if (forwardedMessage == null) {
                return;
            }

            // When the wrapper carried no time, the time is parsed from the inner packet.
            if (forwardedMessage.getTimestamp() == null) {
                forwardedMessage.setTimestamp(parseTimestamp((Element) forwardedMessage.getMessagePacket()));
            }

            // The stored last-received timestamp only moves forward, so an archive page of older
            // messages leaves it unchanged.
            if (forwardedMessage.getTimestamp() > PrefsStore.getLastMessageReceivedTimestamp()) {
                PrefsStore.setLastMessageReceivedTimestamp(forwardedMessage.getTimestamp());
            }

            // The filter is keyed on the inner packet and its timestamp.
            DuplicateFilter dupFilter = new DuplicateFilter(forwardedMessage.getMessagePacket(), forwardedMessage.getTimestamp());
            if (dupFilter.isDuplicate()) {
                return;
            }

            // Receipts and markers are applied before the body check, so stanzas carrying only a
            // marker still update message status.
            handleDeliveryStates(account, forwardedMessage.getMessagePacket());

            // An intervention comes from the chat server in a message without body.
            Element intervention = forwardedMessage.getMessagePacket().findChild("intervention", "urn:xmpp:intervention");
            // Only an intervention sent by the server is taken; the same element from anyone else
            // is processed as an ordinary message.
            if (intervention != null && forwardedMessage.getMessagePacket().isFromServer(account)) {
                handleIntervention(intervention, forwardedMessage.getTimestamp());
                return;
            }

            final int status;
            final MamPacket packetForParsing = forwardedMessage.getMessagePacket();
            // For an outgoing message the counterpart is the recipient, or the account's own JID
            // when there is no to; for an incoming one it is the sender.
            Jid counterpart = packetForParsing.getTo();
            Jid from = packetForParsing.getFrom();

            if (from == null) {
                Logger2.info("no from in: " + packetForParsing.toString());
                return;
            } else if (packetForParsing.isFromAccount(account)) {
                status = Message.STATUS_SEND;
                if (counterpart == null) {
                    counterpart = account.getJid();
                }
            } else {
                status = Message.STATUS_RECEIVED;
                counterpart = from;
            }

            Element extrasElement = packetForParsing.findChild("extras", "urn:xmpp:extras");
            Extras extras;
            if (extrasElement != null) {
                extras = new Extras(extrasElement);
            } else {
                extras = new Extras();
            }

            // With item id 0 the chat state goes to every conversation with the counterpart's bare
            // JID, and otherwise to the one conversation for that item. Archive results, which
            // carry a query, never change chat state.
            if (extras.getItemId() == 0) {
                if (forwardedMessage.getQuery() == null) {
                    if (handleChatStateList(service.findConversations(counterpart.toBareJid()), service.getAccount(), packetForParsing)) {
                        Logger2.info("Broadcasting ConversationUpdated from MessageParser.onMessagePacketReceived(...)");
                        service.notifyConversationUpdated();
                    }
                }
            } else {
                if (forwardedMessage.getQuery() == null) {
                    if (handleChatState(service.findConversation(counterpart.toBareJid(), extras.getItemId()), packetForParsing)) {
                        Logger2.info("Broadcasting ConversationUpdated from MessageParser.onMessagePacketReceived(...)");
                        service.notifyConversationUpdated();
                    }
                }
            }

            // Stanzas without a body end here, after their chat state and markers were applied,
            // and so do typing-type messages.
            String body = packetForParsing.getBody();
            if (body == null) {
                return;
            }

            if (MessageUtils.getMessageType(packetForParsing) == MessageUtils.TYPE_TYPING) {
                return;
            }

            Conversation conversation = service.findConversation(counterpart.toBareJid(), extras.getItemId(), true, forwardedMessage.getQuery());

            // The chat cache is updated by source: archive messages are recorded with their status
            // and time, while live ones mark the conversation received or sent.
            if (forwardedMessage.isFromMam()) {
                ChatHelper.getInstance().getChatCache().recordMamMessage(conversation.getUuid(), status, forwardedMessage.getTimestamp());
            } else if (status == Message.STATUS_RECEIVED) {
                ChatHelper.getInstance().getChatCache().markReceived(conversation.getUuid());
            } else {
                ChatHelper.getInstance().getChatCache().markSent(conversation.getUuid());
            }

            ensureRosterContact(account, from);
            Message message = new Message(packetForParsing.getId(), conversation, body, status, extras);
            message.setCounterpart(counterpart.toBareJid());
            message.setCarbon(forwardedMessage.isCarbon());
            message.setTime(forwardedMessage.getTimestamp());
            // The DTO is built from the packet and the raw body. Its type and database body then
            // replace the message's own, and getBodyForDB receives the packet's full XML string.
            IMessage messageDto = MessageUtils.createMessageDto(packetForParsing, message.getBody());
            message.setMessageDTO(messageDto);

            message.setType(messageDto.getTypeValue());
            message.setBody(messageDto.getBodyForDB(packetForParsing.toString()));

            message.markable = packetForParsing.hasChild("markable", "urn:xmpp:chat-markers:0");

            // Duplicates are checked for every archive result, but for live messages only when the
            // type is 4. A live message of any other type is added without looking for an existing
            // copy.
            boolean checkForDuplicates = !(forwardedMessage.getQuery() == null && message.getType() != 4);

            if (checkForDuplicates) {
                if (conversation.hasDuplicateMessage(message)) {
                    Logger2.info("skipping duplicate message from " + message.getCounterpart().toString() + " " + message.getBody());
                    return;
                }
            }

            // Results of a REVERSE query are prepended to the conversation; everything else is
            // appended.
            if (forwardedMessage.getQuery() != null && forwardedMessage.getQuery().getDirection() == QueryDirection.REVERSE) {
                conversation.prepend(message);
            } else {
                conversation.add(message);
            }

            // Only live messages, or archive results from a query without a counterpart, affect
            // unread state. Incoming ones are marked unread and flagged for a notification, and
            // outgoing ones trigger notifyTyping instead.
            boolean notify = false;
            if (forwardedMessage.getQuery() == null || forwardedMessage.getQuery().getCounterpart() == null) {
                if (status != Message.STATUS_SEND && status != Message.STATUS_SEND_RECEIVED) {
                    message.markUnread();
                    notify = true;
                } else {
                    service.notifyTyping(conversation);
                }
            }

            // The migration tag is applied after the unread marking, so its read value takes
            // precedence.
            final Element migration = packetForParsing.findChild("migration");
            if (migration != null) {
                applyMigrationTag(status, message, migration);
            }

            // Archive results do not broadcast a conversation update per message.
            if (forwardedMessage.getQuery() == null) {
                Logger2.info("Broadcasting ConversationUpdated from MessageParser.onMessagePacketReceived(...)2");
                service.notifyConversationUpdated();
            }

            // Receipts are sent only for stanzas that have an id and were not forwarded. The
            // extras carry the message's item id and the host's chat API URL under countryId.
            if (packetForParsing.getId() != null && !forwardedMessage.isForwaded()) {
                sendMarkableReceipts(account, packetForParsing, new Extras.Builder().addExtra("itemId", String.valueOf(message.getItemId()))
                        .addExtra("countryId", ChatHelper.getInstance().getHost().getChatApiUrl()).build());
            }

            service.messageNotifier.notifyMessage(message);
            // The system notification needs notify and a live message, and also either an
            // untrusted message or one whose download decision is NEVER.
            if ((!message.trusted() || message.treatAsDownloadable() == Message.Decision.NEVER) && notify && forwardedMessage.getQuery() == null) {
                ChatHelper.getInstance().getHost().showNewMessageNotification(message.getConversationUuid(), message.getUuid());
            }
            if (SystemMessage.isSystemMessageType(message.getType())) {
                ChatHelper.getInstance().getHost().trackSystemMessageReceived(message);
            }
        } catch (Throwable t) {
            // The catch covers any throwable in this path, including parse errors from the
            // helpers, so nothing propagates to the caller.
            Logger2.info("MessageParser :: Something happened while parsing message: " + t.getMessage());
        }
    }

    /**
     * The intervention names its conversation by counterpart and item; one for a conversation not
     * stored here is dropped. Its children are its params.
     */
    private void handleIntervention(Element element, long timestamp) {
        Jid counterpart = element.getAttributeAsJid("counterpartId");
        String itemId = element.getAttribute("itemId");
        // A non-numeric itemId throws here, and the exception reaches the catch in
        // onMessagePacketReceived.
        Conversation conversation = counterpart == null || itemId == null ? null
                : service.findConversation(counterpart.toBareJid(), Long.parseLong(itemId));
        if (conversation == null) {
            Logger2.info("chat_intervention: no conversation for " + element);
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // Each child becomes one param keyed by its element name, so a repeated name keeps only
        // the last child's content.
        for (Element param : element.getChildren()) {
            params.put(param.getName(), param.getContent());
        }
        // A missing or non-numeric interventionId makes parseInt throw before anything is stored.
        ChatHelper.getInstance().getXmppDao().getInterventionRepository().onInterventionReceived(conversation,
                new Intervention(element.getAttribute("id"), conversation.getUuid(), Integer.parseInt(element.getAttribute("interventionId")),
                        counterpart.toBareJid().toString(), itemId, params, 0, timestamp));
    }

    /**
     * Received messages take their read state from the tag. Sent messages get STATUS_SEND_DISPLAYED when the
     * tag reads "read" (case-insensitive) and STATUS_SEND_RECEIVED otherwise.
     */
    private int applyMigrationTag(int status, Message message, Element migration) {
        // Any content other than read, ignoring case and including empty content, counts as
        // unread; READ counts as read.
        final boolean read = "read".equalsIgnoreCase(migration.getContent());
        if (status == Message.STATUS_RECEIVED) {
            Logger2.debug("MessageParser: setReadStateFromMigrationTag: recieved : read: " + read);
            if (read) {
                message.markRead();
            } else {
                message.markUnread();
            }
        } else {
            Logger2.debug("MessageParser: setReadStateFromMigrationTag: sent : read: " + read);
            status = read ? Message.STATUS_SEND_DISPLAYED : Message.STATUS_SEND_RECEIVED;
            message.setStatus(status);
        }
        return status;
    }

    /**
     * Collects which receipt protocols the stanza asks for, markable and request, and sends one
     * received stanza naming them. The stanza is built with the original type and the given
     * extras. A stanza with both children yields two namespaces, and a stanza with neither gets no
     * reply.
     */
    private void sendMarkableReceipts(Account account, MamPacket packetForParsing, Extras extras) {
        ArrayList<String> readReceipts = new ArrayList<>();
        if (packetForParsing.hasChild("markable", "urn:xmpp:chat-markers:0")) {
            readReceipts.add("urn:xmpp:chat-markers:0");
        }
        if (packetForParsing.hasChild("request", "urn:xmpp:receipts")) {
            readReceipts.add("urn:xmpp:receipts");
        }
        if (readReceipts.size() > 0) {
            MamPacket receipt = service.getReceiptFactory().buildReceived(account,
                    packetForParsing,
                    readReceipts,
                    packetForParsing.getType(),
                    extras);
            service.sendMessagePacket(account, receipt);
        }
    }

    /**
     * Finds where the real message lives. An archive result whose queryid matches a pending query
     * is unwrapped, counted toward that query and tagged with it, but only if the query accepts
     * the sender; otherwise it is dropped. Without a matching query, a packet from the account's
     * server is checked for a received carbon and then a sent one, and the unwrapped message is
     * passed through handleMessageError so a failed carbon is consumed. Any other packet is used
     * as it is.
     */
    private ForwardedMessage extractForwardedMessage(Account account, MamPacket packet) {
        Element result = packet.findChild("result", "urn:xmpp:mam:0");
        MamQuery query = result == null ? null : service.getMamQueries().findQuery(result.getAttribute("queryid"));

        ForwardedMessage forwardedMessage;

        if (query != null && query.isValidSender(packet.getFrom())) {
            forwardedMessage = packet.getForwardedMessage("result", "urn:xmpp:mam:0");
            if (forwardedMessage == null) {
                return null;
            }
            query.incrementMessageCount();
            forwardedMessage.setFromMam(true);
            forwardedMessage.setQuery(query);
        } else if (query != null) {
            Logger2.info("received mam result from invalid sender");
            return null;
        } else if (packet.isFromServer(account)) {
            forwardedMessage = packet.getForwardedMessage("received", "urn:xmpp:carbons:2");
            if (forwardedMessage == null) {
                forwardedMessage = packet.getForwardedMessage("sent", "urn:xmpp:carbons:2");
            }
            if (forwardedMessage != null) {
                forwardedMessage.setCarbon(true);
            } else {
                forwardedMessage = new ForwardedMessage();
                forwardedMessage.setMessagePacket(packet);
            }

            if (this.handleMessageError(account, forwardedMessage.getMessagePacket())) {
                return null;
            }
        } else {
            forwardedMessage = new ForwardedMessage();
            forwardedMessage.setMessagePacket(packet);
        }

        return forwardedMessage;
    }

    private void handleDeliveryStates(Account account, MamPacket packetForParsing) {
        // A chat-marker received takes priority over a receipt received when both are present.
        Element received = packetForParsing.findChild("received", "urn:xmpp:chat-markers:0");
        if (received == null) {
            received = packetForParsing.findChild("received", "urn:xmpp:receipts");
        }
        // The received status is applied only when the marker comes from someone other than the
        // account.
        if (received != null && !packetForParsing.isFromAccount(account)) {
            service.updateMessageStatus(received.getAttribute("id"), Message.STATUS_SEND_RECEIVED);
        }

        Element displayed = packetForParsing.findChild("displayed", "urn:xmpp:chat-markers:0");
        if (displayed != null) {
            // A displayed marker from this account marks the message read locally. One from the
            // peer sets STATUS_SEND_DISPLAYED on the matching message.
            if (packetForParsing.isFromAccount(account)) {
                service.markRead(displayed.getAttribute("id"));
            } else {
                service.updateMessageStatus(displayed.getAttribute("id"),
                        Message.STATUS_SEND_DISPLAYED);
            }
        }
    }
}
