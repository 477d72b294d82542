package com.zenvovik.xmppchat.entities;

/**
 * One message as the message history API returns it. Status and read state depend on whether
 * the current user sent it.
 */
public class HttpMessage {

    private String msgId;
    private String adId;
    private String senderId;
    private String receiverId;
    private String sellerId;
    private String text;
    private String type;
    private long timestamp;
    private long updatedAt;
    private boolean deleted;
    private boolean delivered;
    private boolean read;

    public String getMsgId() {
        return msgId;
    }

    public String getAdId() {
        return adId;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public String getSellerId() {
        return sellerId;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public boolean isDeleted() {
        return deleted;
    }

    /**
     * Own messages are displayed (8) once read, delivered (7) once delivered, else sent (2);
     * received messages are 0.
     */
    public int getMessageStatus(boolean isOwnMessage) {
        if (!isOwnMessage) {
            return Message.STATUS_RECEIVED;
        }
        if (read) {
            return Message.STATUS_SEND_DISPLAYED;
        }
        return delivered ? Message.STATUS_SEND_RECEIVED : Message.STATUS_SEND;
    }

    /**
     * Own messages are always read by their sender.
     */
    public boolean isRead(boolean isOwnMessage) {
        return isOwnMessage || read;
    }

    /**
     * A received message not yet acknowledged as delivered asks for a receipt.
     */
    public boolean needToSendReceipt() {
        return !delivered;
    }
}
