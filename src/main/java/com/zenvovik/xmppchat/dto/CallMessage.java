package com.zenvovik.xmppchat.dto;

import com.zenvovik.xmppchat.entities.Extras;

/**
 * A notice that the counterpart was called; the body is the text shown for it.
 */
public class CallMessage extends BaseMessage {

    public static final int TYPE = 9;

    public CallMessage(String body, Extras extras) {
        super(TYPE, body, extras);
    }
}
