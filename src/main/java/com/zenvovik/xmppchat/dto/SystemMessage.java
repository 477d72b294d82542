package com.zenvovik.xmppchat.dto;

import com.zenvovik.xmppchat.entities.Extras;

import java.util.Collections;
import java.util.List;

/**
 * A message from the platform rather than the peer. Received again, it replaces nothing, so
 * duplicates are checked for it.
 */
public class SystemMessage extends BaseMessage {

    public static final int TYPE = 4;

    public SystemMessage(String body, Extras extras) {
        super(TYPE, body, extras);
    }

    public static boolean isSystemMessageType(int type) {
        return type == TYPE;
    }

    public static List<Integer> getSystemMessageTypes() {
        return Collections.singletonList(TYPE);
    }
}
