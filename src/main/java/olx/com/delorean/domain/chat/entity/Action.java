package olx.com.delorean.domain.chat.entity;

import java.io.Serializable;

/**
 * An answer the user can give to an intervention: what it shows and what it sends.
 */
public class Action implements Serializable {

    private String id;
    private String type;
    private String displayText;
    private String responseText;
    private String icon;

    private Action(ActionBuilder builder) {
        this.id = builder.id;
        this.type = builder.type;
        this.displayText = builder.displayText;
        this.responseText = builder.responseText;
        this.icon = builder.icon;
    }

    public String getType() {
        return type;
    }

    public String getDisplayText() {
        return displayText;
    }

    public String getResponseText() {
        return responseText;
    }

    public String getIcon() {
        return icon;
    }

    public static class ActionBuilder {

        private String id;
        private String type;
        private String displayText;
        private String responseText;
        private String icon;

        public ActionBuilder setId(String id) {
            this.id = id;
            return this;
        }

        public ActionBuilder setType(String type) {
            this.type = type;
            return this;
        }

        public ActionBuilder setDisplayText(String displayText) {
            this.displayText = displayText;
            return this;
        }

        public ActionBuilder setResponseText(String responseText) {
            this.responseText = responseText;
            return this;
        }

        public ActionBuilder setIcon(String icon) {
            this.icon = icon;
            return this;
        }

        public Action build() {
            return new Action(this);
        }
    }
}
