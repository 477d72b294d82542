/*
 * Plain text content, type 0, whose body is the text itself.
 */
package com.zenvovik.xmppchat.dto;

import com.zenvovik.xmppchat.entities.Extras;

public class TextMessage extends BaseMessage {

    public static final int TYPE = 0;

    public TextMessage(String body, Extras extras) {
        super(TYPE, body, extras);
    }
}
