package com.zenvovik.xmppchat.dto.system.data;

/**
 * A labelled link offered by a system message.
 */
public class Deeplink {

    private String label;
    private String link;

    public String getLabel() {
        return label;
    }

    public String getLink() {
        return link;
    }
}
