/*
 * Maps the message's type name, ignoring case, to a numeric "type" extra and hands the text and
 * extras to MessageUtils.createMessageDto, which picks the content class.
 */
package com.zenvovik.xmppchat.utils;

import com.zenvovik.xmppchat.dto.IMessage;
import com.zenvovik.xmppchat.entities.Extras;
import com.zenvovik.xmppchat.entities.HttpMessage;

/**
 * Turns a message fetched over HTTP into its typed content; its type names the kind, "text" by
 * default.
 */
public final class HttpMessageConverter {

    private HttpMessageConverter() {
    }

    public static IMessage toMessageDto(HttpMessage httpMessage) {
        Extras extras = new Extras();
        String type = httpMessage.getType();
        // Image and voice messages carry their media URL in the text, which is also kept as the
        // body.
        if ("image".equalsIgnoreCase(type)) {
            extras.getExtras().put("type", "1");
            extras.getExtras().put("url", httpMessage.getText());
        } else if ("voice".equalsIgnoreCase(type)) {
            extras.getExtras().put("type", "2");
            extras.getExtras().put("url", httpMessage.getText());
        } else if ("system".equalsIgnoreCase(type)) {
            // System messages get a type but no URL.
            extras.getExtras().put("type", "4");
        }
        return MessageUtils.createMessageDto(httpMessage.getText(), extras);
    }
}
