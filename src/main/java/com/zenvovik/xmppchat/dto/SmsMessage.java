package com.zenvovik.xmppchat.dto;

import com.zenvovik.xmppchat.entities.Extras;

/**
 * A notice that the counterpart was contacted by SMS; the body is the text shown for it.
 */
public class SmsMessage extends BaseMessage {

    public static final int TYPE = 10;

    public SmsMessage(String body, Extras extras) {
        super(TYPE, body, extras);
    }
}
