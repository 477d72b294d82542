/*
 * Holds one message's fields and derives a few views from them. The constructors chain: the
 * conversation-and-body form starts an outgoing message as STATUS_UNSEND with a random id; the
 * middle form stamps the current time, takes the counterpart from the conversation and substitutes
 * empty Extras for null; the full form stores its values as given. getItemId, getMessageDTO,
 * getFileParams and trusted combine the message's own fields with its extras or its conversation.
 * Nothing here is synchronized.
 */
package com.zenvovik.xmppchat.entities;

import com.zenvovik.xmppchat.ChatEnums.ReadStatus;
import com.zenvovik.xmppchat.dto.IMessage;
import com.zenvovik.xmppchat.xmpp.jid.Jid;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.UUID;

/**
 * One chat message. Status: 0 received, 1 waiting to be sent, 2 sent, 3 failed, 7 delivered,
 * 8 displayed.
 */
public class Message {

    public static final int STATUS_RECEIVED = 0;
    public static final int STATUS_UNSEND = 1;
    public static final int STATUS_SEND = 2;
    public static final int STATUS_SEND_FAILED = 3;
    /**
     * HttpMessage.getMessageStatus maps its delivered and read flags onto 7 and 8 for the user's
     * own messages.
     */
    public static final int STATUS_SEND_RECEIVED = 7;
    public static final int STATUS_SEND_DISPLAYED = 8;

    /**
     * Whether a message's file is to be downloaded.
     */
    public enum Decision {
        /**
         * treatAsDownloadable returns only MUST or NEVER; this class never returns SHOULD.
         */
        MUST, SHOULD, NEVER
    }

    /**
     * Where an out-of-band file of the message lives.
     */
    public static class FileParams {
        /**
         * Public and mutable; getFileParams builds a fresh instance with this set, or returns
         * null.
         */
        public URL url;
    }

    private final String uuid;
    /**
     * Kept beside the reference because the full constructor sets only the id, so a message can
     * have an id but no conversation; setConversation updates both together.
     */
    private String conversationUuid;
    private Conversation conversation;
    private Jid counterpart;
    private String body;
    private long timeSent;
    private int status;
    private int type;
    private boolean carbon;
    /**
     * Every constructor reaches the full one, which overwrites this initializer, so a null
     * readStatus argument leaves the field null.
     */
    private ReadStatus readStatus = ReadStatus.READ;
    private boolean oob;
    private Extras extras;
    /**
     * Cache for getMessageDTO; setMessageDTO can replace it.
     */
    private IMessage messageDTO;
    /**
     * Public field, false by default; this class never reads or writes it.
     */
    public boolean markable = false;

    public Message(String uuid, String conversationUuid, Jid counterpart, String body, long timeSent, int status,
                   int type, boolean carbon, ReadStatus readStatus, boolean oob, Extras extras) {
        this.uuid = uuid;
        this.conversationUuid = conversationUuid;
        this.counterpart = counterpart;
        this.body = body;
        this.timeSent = timeSent;
        this.status = status;
        this.type = type;
        this.carbon = carbon;
        this.readStatus = readStatus;
        this.oob = oob;
        this.extras = extras;
    }

    /**
     * A message received or sent in a conversation now; a null id gets a random one.
     */
    public Message(String uuid, Conversation conversation, String body, int status, Extras extras) {
        // The conversation must be non-null because its uuid and JID are read here. The message
        // gets type 0, no carbon, READ and no out-of-band flag.
        this(uuid == null ? UUID.randomUUID().toString() : uuid, conversation.getUuid(), conversation.getJid(), body,
                System.currentTimeMillis(), status, 0, false, ReadStatus.READ, false,
                extras == null ? new Extras() : extras);
        // Set after this(...) because the full constructor takes only the conversation's id.
        this.conversation = conversation;
    }

    /**
     * A new outgoing message, waiting to be sent.
     */
    public Message(Conversation conversation, String body, Extras extras) {
        // A null id makes the middle constructor generate a random UUID.
        this(null, conversation, body, STATUS_UNSEND, extras);
    }

    public String getUuid() {
        return uuid;
    }

    public String getConversationUuid() {
        return conversationUuid;
    }

    public Conversation getConversation() {
        return conversation;
    }

    public void setConversation(Conversation conversation) {
        this.conversation = conversation;
        // Needs a non-null conversation; a null argument throws before the id is updated.
        this.conversationUuid = conversation.getUuid();
    }

    public Jid getCounterpart() {
        return counterpart;
    }

    public void setCounterpart(Jid counterpart) {
        this.counterpart = counterpart;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public long getTimeSent() {
        return timeSent;
    }

    public void setTime(long timeSent) {
        this.timeSent = timeSent;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isCarbon() {
        return carbon;
    }

    public void setCarbon(boolean carbon) {
        this.carbon = carbon;
    }

    public ReadStatus getReadStatus() {
        return readStatus;
    }

    public void markRead() {
        readStatus = ReadStatus.READ;
    }

    /**
     * Unlike markRead(), this stores whatever status is passed, including UNREAD or null.
     */
    public void markRead(ReadStatus readStatus) {
        this.readStatus = readStatus;
    }

    public void markUnread() {
        readStatus = ReadStatus.UNREAD;
    }

    public boolean isOob() {
        return oob;
    }

    /**
     * Same value as isOob; both names read the one field.
     */
    public boolean isOOb() {
        return oob;
    }

    public void setOob(boolean oob) {
        this.oob = oob;
    }

    public Extras getExtras() {
        return extras;
    }

    public void setExtras(Extras extras) {
        this.extras = extras;
    }

    /**
     * The item the message is about: its itemId extra, else its conversation's item.
     */
    public long getItemId() {
        // With an itemId extra of "42" this gives 42. A missing extra or "abc" gives 0 from
        // Extras.getItemId, and the conversation's item, say 7, is used instead; an extra of "0"
        // falls back the same way.
        long itemId = extras == null ? 0 : extras.getItemId();
        if (itemId == 0 && conversation != null) {
            itemId = conversation.getItemId();
        }
        return itemId;
    }

    /**
     * A message read back from the store has its content made again from its body and extras.
     */
    public IMessage getMessageDTO() {
        // Built once from body and extras by MessageUtils.createMessageDto and then reused; with a
        // null body nothing is built and the method returns null, trying again on the next call.
        if (messageDTO == null && body != null) {
            messageDTO = com.zenvovik.xmppchat.utils.MessageUtils.createMessageDto(body, extras);
        }
        return messageDTO;
    }

    public void setMessageDTO(IMessage messageDTO) {
        this.messageDTO = messageDTO;
    }

    /**
     * Set for an out-of-band message whose body is the URL of its file.
     */
    public FileParams getFileParams() {
        // A body with leading or trailing spaces is trimmed before parsing; text with no protocol
        // fails to parse, so the method gives null instead of throwing.
        if (!oob || body == null) {
            return null;
        }
        FileParams params = new FileParams();
        try {
            params.url = new URL(body.trim());
        } catch (MalformedURLException e) {
            return null;
        }
        return params;
    }

    /**
     * Parses the body again on each call, since getFileParams caches nothing.
     */
    public boolean hasFileOnRemoteHost() {
        return getFileParams() != null;
    }

    public Decision treatAsDownloadable() {
        return hasFileOnRemoteHost() ? Decision.MUST : Decision.NEVER;
    }

    /**
     * A message is trusted unless its sender is blocked.
     */
    public boolean trusted() {
        // With no conversation or no account nothing can be checked, so the message counts as
        // trusted.
        Account account = conversation == null ? null : conversation.getAccount();
        return account == null || !account.isBlocked(counterpart);
    }
}
