/*
 * Pairs a display label with a link string; both are fixed at construction and only read
 * afterwards, so a Deeplink never changes.
 */
package olx.com.delorean.domain.chat.entity;

import java.io.Serializable;

/**
 * A labelled link inside a system message.
 */
public class Deeplink implements Serializable {

    private final String label;
    private final String link;

    public Deeplink(String label, String link) {
        this.label = label;
        this.link = link;
    }

    public String getLabel() {
        return label;
    }

    public String getLink() {
        return link;
    }
}
