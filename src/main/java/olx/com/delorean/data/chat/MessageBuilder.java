/*
 * Collects the fields of a chat message through chained setters; build then picks the domain class
 * from the runtime type of the chat library's message object and copies the type-specific values
 * from it. The common fields go unchanged into each constructor, and any setter left uncalled
 * keeps its default of null, 0 or false. When the library object is null or of no handled type, a
 * plain Message carries only the common fields. Values stay set after build, so one instance
 * reused for several messages carries over whatever was set before.
 */
package olx.com.delorean.data.chat;

import com.zenvovik.xmppchat.dto.IMessage;

import olx.com.delorean.domain.chat.entity.ImageMessage;
import olx.com.delorean.domain.chat.entity.LocationMessage;
import olx.com.delorean.domain.chat.entity.Message;
import olx.com.delorean.domain.chat.entity.SMSMessage;
import olx.com.delorean.domain.chat.entity.SystemMessage;
import olx.com.delorean.domain.chat.entity.VoiceMessage;

/**
 * Builds the domain message matching the type of the chat library's message content.
 */
public class MessageBuilder {

    /**
     * Only its runtime type and its type-specific getters are read; the text, date, status, type
     * and ids come from the other setters, not from this object.
     */
    private IMessage messageDTO;
    private String message;
    private long sentDate;
    private int status;
    private boolean read;
    private int type;
    private String conversationId;
    private String itemId;
    private String uuid;

    public MessageBuilder setMessageDTO(IMessage messageDTO) {
        this.messageDTO = messageDTO;
        return this;
    }

    public MessageBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public MessageBuilder setSentDate(long sentDate) {
        this.sentDate = sentDate;
        return this;
    }

    public MessageBuilder setStatus(int status) {
        this.status = status;
        return this;
    }

    public MessageBuilder setRead(boolean read) {
        this.read = read;
        return this;
    }

    public MessageBuilder setType(int type) {
        this.type = type;
        return this;
    }

    public MessageBuilder setConversationId(String conversationId) {
        this.conversationId = conversationId;
        return this;
    }

    public MessageBuilder setItemId(String itemId) {
        this.itemId = itemId;
        return this;
    }

    public MessageBuilder setUuid(String uuid) {
        this.uuid = uuid;
        return this;
    }

    /**
     * The checks run in order and the first match wins; an SMS takes nothing beyond the common
     * fields.
     */
    public Message build() {
        if (messageDTO instanceof com.zenvovik.xmppchat.dto.ImageMessage) {
            com.zenvovik.xmppchat.dto.ImageMessage image = (com.zenvovik.xmppchat.dto.ImageMessage) messageDTO;
            return new ImageMessage(uuid, conversationId, itemId, message, sentDate, status, read, type,
                    image.getUrl(), image.getThumbnailUrl());
        }
        if (messageDTO instanceof com.zenvovik.xmppchat.dto.VoiceMessage) {
            com.zenvovik.xmppchat.dto.VoiceMessage voice = (com.zenvovik.xmppchat.dto.VoiceMessage) messageDTO;
            // Both the remote and the local URL are stored, together with the duration.
            return new VoiceMessage(uuid, conversationId, itemId, message, sentDate, status, read, type,
                    voice.getUrl(), voice.getLocalUrl(), voice.getDuration());
        }
        if (messageDTO instanceof com.zenvovik.xmppchat.dto.LocationMessage) {
            com.zenvovik.xmppchat.dto.LocationMessage location = (com.zenvovik.xmppchat.dto.LocationMessage) messageDTO;
            return new LocationMessage(uuid, conversationId, itemId, message, sentDate, status, read, type,
                    location.getLatitude(), location.getLongitude());
        }
        if (messageDTO instanceof com.zenvovik.xmppchat.dto.SmsMessage) {
            return new SMSMessage(uuid, conversationId, itemId, message, sentDate, status, read, type);
        }
        if (messageDTO instanceof com.zenvovik.xmppchat.dto.SystemMessage) {
            com.zenvovik.xmppchat.dto.SystemMessage system = (com.zenvovik.xmppchat.dto.SystemMessage) messageDTO;
            return new SystemMessage(uuid, conversationId, itemId, message, sentDate, status, read, type,
                    XmppTransformer.getSystemMessageDetailFromXmpp(system.getSystemMessageDetail()));
        }
        // Also reached when messageDTO is null, since instanceof is false for null.
        return new Message(uuid, conversationId, itemId, message, sentDate, status, read, type);
    }
}
