/*
 * Incoming stanzas go through readExtras to an Extras object, getMessageType parses its "type"
 * key, and createMessageDto picks the content class from that number, testing for system types
 * before the switch. The create and parse factories build outgoing content, each with fresh empty
 * extras.
 */
package com.zenvovik.xmppchat.utils;

import com.zenvovik.xmppchat.dto.BaseMessage;
import com.zenvovik.xmppchat.dto.CallMessage;
import com.zenvovik.xmppchat.dto.IMessage;
import com.zenvovik.xmppchat.dto.ImageMessage;
import com.zenvovik.xmppchat.dto.LocationMessage;
import com.zenvovik.xmppchat.dto.SmsMessage;
import com.zenvovik.xmppchat.dto.SystemMessage;
import com.zenvovik.xmppchat.dto.TextMessage;
import com.zenvovik.xmppchat.dto.VoiceMessage;
import com.zenvovik.xmppchat.entities.Extras;
import com.zenvovik.xmppchat.xml.Element;
import com.zenvovik.xmppchat.xmpp.stanzas.MamPacket;

/**
 * Reads a message's type from the "type" extra of its stanza and builds its typed content.
 * Types: 0 text, 1 image, 5 location, 7 typing, 9 call, 10 SMS, 12 voice, 13 to 16 system.
 */
public final class MessageUtils {

    public static final int TYPE_TYPING = 7;

    private MessageUtils() {
    }

    /**
     * A stanza without an extras child in the Extras namespace gets empty extras, so callers never
     * handle a null Extras.
     */
    private static Extras readExtras(MamPacket packet) {
        Element element = packet.findChild("extras", Extras.NAMESPACE);
        return element == null ? new Extras() : new Extras(element);
    }

    /**
     * 0, text, when the stanza has no readable type.
     */
    public static int getMessageType(MamPacket packet) {
        return getMessageType(readExtras(packet));
    }

    public static int getMessageType(Extras extras) {
        try {
            // A null value or a non-numeric one such as "abc" makes parseInt throw, and the
            // message is read as text.
            return Integer.parseInt(extras.get(BaseMessage.KEY_TYPE));
        } catch (NumberFormatException e) {
            return TextMessage.TYPE;
        }
    }

    public static IMessage createMessageDto(MamPacket packet, String body) {
        return createMessageDto(body, readExtras(packet));
    }

    public static IMessage createMessageDto(String body, Extras extras) {
        int type = getMessageType(extras);
        // Tested before the switch, so a system type wins over any case below and the system
        // content keeps its exact number.
        if (SystemMessage.isSystemMessageType(type)) {
            return new SystemMessage(type, body, extras);
        }
        switch (type) {
            case ImageMessage.TYPE:
                return new ImageMessage(body, extras);
            case VoiceMessage.TYPE:
                return new VoiceMessage(body, extras);
            case LocationMessage.TYPE:
                return new LocationMessage(body, extras);
            case SmsMessage.TYPE:
                return new SmsMessage(body, extras);
            case CallMessage.TYPE:
                return new CallMessage(body, extras);
            // Any number without a case falls back to text, with the body as it is.
            default:
                return new TextMessage(body, extras);
        }
    }

    /**
     * Text typed or picked by the user, sent as a text message.
     */
    public static IMessage parseMessage(String text) {
        // Does no parsing of its own; the result is the same as createTextMessage.
        return createTextMessage(text);
    }

    public static IMessage parseSystemMessage(String text) {
        // Unlike the system branch of createMessageDto, no type number is passed here.
        return new SystemMessage(text, new Extras());
    }

    public static IMessage createTextMessage(String body) {
        return new TextMessage(body, new Extras());
    }

    public static IMessage createImageMessage(String localUrl, String url, String thumbnailUrl) {
        return new ImageMessage(localUrl, url, thumbnailUrl, new Extras());
    }

    public static IMessage createLocationMessage(double latitude, double longitude) {
        return new LocationMessage(latitude, longitude, new Extras());
    }

    public static IMessage createSmsMessage(String text) {
        return new SmsMessage(text, new Extras());
    }

    public static IMessage createCallMessage(String text) {
        return new CallMessage(text, new Extras());
    }

    public static IMessage createVoiceMessage(String localUrl, String url, String shortUrl, long duration) {
        return new VoiceMessage(localUrl, url, shortUrl, duration, new Extras());
    }
}
