package com.zenvovik.xmppchat.dto;

import com.zenvovik.xmppchat.dto.system.detail.SystemMessageDetail;
import com.zenvovik.xmppchat.entities.Extras;

import java.util.Arrays;
import java.util.List;

/**
 * A message from the platform rather than the peer. Types 13 to 16 are system messages; one made
 * here is 13. What it shows is the JSON under "detail" in its extras.
 */
public class SystemMessage extends BaseMessage {

    public static final int TYPE = 13;
    private static final int LAST_TYPE = 16;

    public SystemMessage(String body, Extras extras) {
        this(TYPE, body, extras);
    }

    public SystemMessage(int type, String body, Extras extras) {
        super(type, body, extras);
    }

    public SystemMessageDetail getSystemMessageDetail() {
        return SystemMessageDetail.fromJson(extra(SystemMessageDetail.KEY_DETAIL));
    }

    public static boolean isSystemMessageType(int type) {
        return type >= TYPE && type <= LAST_TYPE;
    }

    public static List<Integer> getSystemMessageTypes() {
        return Arrays.asList(13, 14, 15, 16);
    }
}
