/*
 * Converts chat messages fetched over HTTP into local Message entities and writes them to the chat
 * database. createMessages and createBulkMessages both pass their input through groupMessages. It
 * puts the ids of deleted items into one list and the converted, conversation-attached messages
 * into another. commitChanges then applies both lists together, and only when the host reports
 * chat enabled. Conversion resolves the sender and receiver JIDs through the host. It picks the
 * counterpart by comparing the sender with the connected account's bare JID, and it may send a
 * receipt packet for each converted message.
 */
package com.zenvovik.xmppchat.services;

import android.text.TextUtils;

import androidx.core.util.Pair;

import com.zenvovik.xmppchat.ChatEnums;
import com.zenvovik.xmppchat.core.ChatHelper;
import com.zenvovik.xmppchat.dto.IHttpMessageDao;
import com.zenvovik.xmppchat.dto.IMessage;
import com.zenvovik.xmppchat.entities.Conversation;
import com.zenvovik.xmppchat.entities.Extras;
import com.zenvovik.xmppchat.entities.HttpMessage;
import com.zenvovik.xmppchat.entities.Message;
import com.zenvovik.xmppchat.repository2.ChatDatabase2;
import com.zenvovik.xmppchat.utils.HttpMessageConverter;
import com.zenvovik.xmppchat.utils.Logger2;
import com.zenvovik.xmppchat.utils.helpers.AccountHelper;
import com.zenvovik.xmppchat.xmpp.jid.Jid;
import com.zenvovik.xmppchat.xmpp.stanzas.MamPacket;

import java.util.ArrayList;
import java.util.List;

public class HttpMessageDaoImpl2 implements IHttpMessageDao {
    /**
     * Supplies the signed-in account, conversation lookup and packet sending; transformMessage and
     * sendReadReceipt both read the account from it.
     */
    private XmppConnectionService connectionService;

    public HttpMessageDaoImpl2(XmppConnectionService connectionService) {
        this.connectionService = connectionService;
    }

    /**
     * Returns the size of the input list. That count includes deleted and dropped items, and it is
     * returned even when commitChanges writes nothing because chat is disabled.
     */
    @Override
    public int createMessages(List<HttpMessage> httpMessageList, long lastMessageTimestamp) {

        // Null or empty input writes nothing and reports 0.
        if (httpMessageList == null || httpMessageList.isEmpty()) {
            return 0;
        }
        Logger2.info("HttpMessageDaoImplV2 :: createMessages");
        List<String> messageIdsToDelete = new ArrayList<>();
        List<Message> messagesToAdd = new ArrayList<>();
        int messageCount = httpMessageList.size();
        // groupMessages fills both empty lists in place, and the same two lists are then handed to
        // commitChanges in a new Pair.
        groupMessages(httpMessageList, new Pair<List<String>, List<Message>>(messageIdsToDelete, messagesToAdd));
        commitChanges(new Pair<List<String>, List<Message>>(messageIdsToDelete, messagesToAdd));
        return messageCount;
    }

    /**
     * All groups share one delete list and one insert list, so the whole batch reaches the
     * database in a single commitChanges call. Example: groups of sizes 3, null and 2 return 5,
     * because null or empty groups are skipped and not counted.
     */
    @Override
    public int createBulkMessages(List<List<HttpMessage>> httpMessages) {
        if (httpMessages == null || httpMessages.isEmpty()) {
            return 0;
        } else {
            Logger2.info("HttpMessageDaoImplV2 :: createBulkMessages");
        }
        int messageCount = 0;
        List<String> messageIdsToDelete = new ArrayList<>();
        List<Message> messagesToAdd = new ArrayList<>();
        for (List<HttpMessage> messageGroup : httpMessages) {
            if (messageGroup != null && !messageGroup.isEmpty()) {
                messageCount += messageGroup.size();
                groupMessages(messageGroup, new Pair<List<String>, List<Message>>(messageIdsToDelete, messagesToAdd));
            }
        }
        commitChanges(new Pair<List<String>, List<Message>>(messageIdsToDelete, messagesToAdd));
        return messageCount;
    }

    /**
     * Appends to idsToMessages.first (ids to delete) and idsToMessages.second (messages to insert)
     * without clearing them, so several groups can be gathered before one commit.
     */
    private void groupMessages(List<HttpMessage> httpMessages, Pair<List<String>, List<Message>> idsToMessages) {
        // The conversation is resolved for each stored message from its own counterpart and ad.
        Message message;
        for (HttpMessage httpMessage : httpMessages) {
            //check if message is deleted
            if (httpMessage.isDeleted()) {
                Logger2.info("HttpMessageDaoImpl :: Deleting message with uuid: " + httpMessage.getMsgId());
                // Deleted items are recorded only by id and are never converted.
                idsToMessages.first.add(httpMessage.getMsgId());
            } else {
                // Passing a null conversation makes transformMessage look it up. A null result,
                // for an info item or one with no receiver, is logged and dropped.
                message = transformMessage(httpMessage, null);
                if (message != null) {
                    // The message joins its in-memory conversation here, before commitChanges
                    // writes it to the database.
                    message.getConversation().add(message);
                    idsToMessages.second.add(message);
                } else {
                    Logger2.info("HttpMessageDaoImpl :: something broke while transforming messages");
                }
            }
        }
    }

    /**
     * Nothing is written when the host reports chat disabled; otherwise deletions run before
     * insertions.
     */
    private void commitChanges(Pair<List<String>, List<Message>> idsToMessages) {
        if (!ChatHelper.getInstance().getHost().isChatEnabled()) {
            return;
        }
        ChatDatabase2 database = ChatHelper.getInstance().getXmppDao();
        database.deleteMessages(idsToMessages.first);
        database.insertMessages(idsToMessages.second);
    }

    /**
     * Returns null for items whose type is info in any letter case or whose receiver id is empty.
     * As a side effect, sendReadReceipt may send a packet for the item.
     */
    public Message transformMessage(HttpMessage httpMessage, Conversation conversation) {
        if (TextUtils.isEmpty(httpMessage.getReceiverId()) || httpMessage.getType().equalsIgnoreCase("info")) {
            return null;
        }
        ChatHelper chatHelper = ChatHelper.getInstance();
        Jid receiver = AccountHelper.createJid(chatHelper.getHost().toChatUserId(httpMessage.getReceiverId()));
        Jid sender = AccountHelper.createJid(chatHelper.getHost().toChatUserId(httpMessage.getSenderId()));

        // With account bare JID a@x, sender a@x and receiver b@x, the message is own and the
        // counterpart is the receiver, b@x. With sender b@x it is not own, and the counterpart is
        // the sender, again b@x.
        boolean isOwnMessage = sender.toString().equals(connectionService.getAccount().getJid().toBareJid().toString());
        Jid counterpart = isOwnMessage ? receiver : sender;
        // A caller that already knows the conversation skips the lookup by counterpart and ad id.
        if (conversation == null) {
            conversation = findConversation(counterpart, Long.valueOf(httpMessage.getAdId()));
        }

        Extras extras = buildExtras(httpMessage);

        IMessage messageDto = HttpMessageConverter.toMessageDto(httpMessage);

        // The STATUS_RECEIVED given here is overwritten a few lines below by the status the HTTP
        // item reports for this side.
        Message message = new Message(httpMessage.getMsgId(), conversation, httpMessage.getText(), Message.STATUS_RECEIVED, extras);
        message.setCounterpart(counterpart);
        message.setCarbon(true);
        message.setTime(httpMessage.getTimestamp());
        // Type and stored body are taken from the converted DTO, not from the raw HTTP fields.
        message.setMessageDTO(messageDto);
        message.setType(messageDto.getTypeValue());
        message.setBody(messageDto.getBodyForDB(null));
        message.markable = true;
        message.setStatus(httpMessage.getMessageStatus(isOwnMessage));

        // Read state starts as unread and becomes read only when the HTTP item reports it read for
        // this side.
        ChatEnums.ReadStatus readStatus = ChatEnums.ReadStatus.UNREAD;
        if (httpMessage.isRead(isOwnMessage)) {
            readStatus = ChatEnums.ReadStatus.READ;
        }
        message.markRead(readStatus);
        // Called for every converted message; sendReadReceipt decides by itself whether a packet
        // actually goes out.
        sendReadReceipt(httpMessage, extras);
        return message;
    }

    /**
     * Lookup key is the counterpart's bare JID plus the ad id.
     */
    public Conversation findConversation(Jid counterPart, long adId) {
        return connectionService.getConversation(counterPart.toBareJid(), adId, false, null);
    }

    /**
     * Sends a MamPacket from the receiver back to the sender, carrying the message id. This
     * happens only when the item asks for a receipt, an account is present and the sender is not
     * the account itself, so own messages never trigger one.
     */
    public void sendReadReceipt(HttpMessage httpMessage, Extras extras) {
        ChatHelper chatHelper = ChatHelper.getInstance();
        Jid receiver = AccountHelper.createJid(chatHelper.getHost().toChatUserId(httpMessage.getReceiverId()));
        Jid sender = AccountHelper.createJid(chatHelper.getHost().toChatUserId(httpMessage.getSenderId()));

        if (httpMessage.needToSendReceipt() && connectionService.getAccount() != null &&
                !sender.toString().equals(connectionService.getAccount().getJid().toBareJid().toString())) {
            MamPacket packet = new MamPacket();
            packet.setFrom(receiver);
            packet.setTo(sender);
            packet.setId(httpMessage.getMsgId());
            connectionService.sendPacket(packet, extras);
        }
    }

    /**
     * The same extras object goes into the Message and into the receipt packet. It holds the ad id
     * as itemId, the host's chat API URL as countryId and the role derived from the seller id as
     * senderType.
     */
    private Extras buildExtras(HttpMessage httpMessage) {
        return new Extras.Builder()
                .addExtra("itemId", httpMessage.getAdId())
                .addExtra("countryId", ChatHelper.getInstance().getHost().getChatApiUrl())
                .addExtra("senderType", AccountHelper.getIdRole(httpMessage.getSellerId()))
                .build();
    }
}
