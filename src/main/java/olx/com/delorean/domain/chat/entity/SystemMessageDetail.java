/*
 * Abstract base for what a system message displays. Its four values are set once through the
 * protected constructor and only read afterwards, and subclasses add their own extras.
 */
package olx.com.delorean.domain.chat.entity;

import java.io.Serializable;

/**
 * What a system message shows: its kind, icon, title and subtitle.
 */
public abstract class SystemMessageDetail implements Serializable {

    private final String name;
    private final String icon;
    private final String title;
    private final String subtitle;

    /**
     * The class is abstract, so every instance comes from a subclass.
     */
    protected SystemMessageDetail(String name, String icon, String title, String subtitle) {
        this.name = name;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
