package com.zenvovik.xmppchat.dto;

import com.zenvovik.xmppchat.entities.Extras;

/**
 * A message content whose fields live in its extras, under "type" and its own keys.
 */
public abstract class BaseMessage implements IMessage {

    public static final String KEY_TYPE = "type";

    private final int type;
    private final String body;
    private Extras extras;

    protected BaseMessage(int type, String body, Extras extras) {
        this.type = type;
        this.body = body;
        this.extras = extras == null ? new Extras() : extras;
        this.extras.getExtras().put(KEY_TYPE, String.valueOf(type));
    }

    @Override
    public int getTypeValue() {
        return type;
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public String getBodyForDB(String rawStanza) {
        return body;
    }

    @Override
    public Extras getExtras() {
        return extras;
    }

    /**
     * The new extras take over; the content's own entries (its type, the URLs of an uploaded
     * file) stay this message's.
     */
    @Override
    public void setExtras(Extras extras) {
        Extras own = this.extras;
        this.extras = extras == null ? new Extras() : extras;
        this.extras.appendExtras(own);
    }

    protected String extra(String key) {
        return extras.get(key);
    }
}
