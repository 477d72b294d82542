/*
 * Holds the display and behaviour settings of an intervention: an id, type, icon, per-screen
 * texts, screens, actions, priority, a notification flag and removal conditions. It is put
 * together through its own nested InterventionBuilder, whose build() passes the builder to the
 * private constructor. Texts are looked up by screen key through getDisplayText, which copes with
 * a missing map.
 */
package olx.com.delorean.domain.chat.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * How an intervention looks and behaves: its texts per screen, its actions and when it goes away.
 */
public class InterventionMetadata implements Serializable {

    private int id;
    private String type;
    private String icon;
    /**
     * Keys are the screen values passed to getDisplayText; values are the texts for those screens.
     */
    private HashMap<String, String> displayText;
    private ArrayList<String> displayScreen;
    private ArrayList<Action> actions;
    private int priority;
    private boolean notification;
    private HashMap<String, String> removeConditions;

    /**
     * Takes the builder's references directly, so the maps and lists are shared rather than
     * copied; anything unset is null, 0 or false.
     */
    private InterventionMetadata(InterventionBuilder builder) {
        this.id = builder.id;
        this.type = builder.type;
        this.icon = builder.icon;
        this.displayText = builder.displayText;
        this.displayScreen = builder.displayScreen;
        this.actions = builder.actions;
        this.priority = builder.priority;
        this.notification = builder.notification;
        this.removeConditions = builder.removeConditions;
    }

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this metadata too; null
     * if never set.
     */
    public ArrayList<Action> getActions() {
        return actions;
    }

    public HashMap<String, String> getRemoveConditions() {
        return removeConditions;
    }

    /**
     * The text shown on the given screen, or null when the intervention has none for it.
     */
    public String getDisplayText(String screen) {
        // Example: with displayText {"a": "Hello"}, getDisplayText("a") gives "Hello" and
        // getDisplayText("b") gives null. With no map at all, every screen gives null instead of a
        // NullPointerException.
        return displayText != null ? displayText.get(screen) : null;
    }

    /**
     * Builds InterventionMetadata despite its name, and is distinct from
     * Intervention.InterventionBuilder, so imports must pick the right one.
     */
    public static class InterventionBuilder {

        private int id;
        private String type;
        private String icon;
        private HashMap<String, String> displayText;
        private ArrayList<String> displayScreen;
        private ArrayList<Action> actions;
        private int priority;
        private boolean notification;
        private HashMap<String, String> removeConditions;

        public InterventionBuilder setId(int id) {
            this.id = id;
            return this;
        }

        public InterventionBuilder setType(String type) {
            this.type = type;
            return this;
        }

        public InterventionBuilder setIcon(String icon) {
            this.icon = icon;
            return this;
        }

        public InterventionBuilder setDisplayText(HashMap<String, String> displayText) {
            this.displayText = displayText;
            return this;
        }

        public InterventionBuilder setDisplayScreen(ArrayList<String> displayScreen) {
            this.displayScreen = displayScreen;
            return this;
        }

        public InterventionBuilder setActions(ArrayList<Action> actions) {
            this.actions = actions;
            return this;
        }

        public InterventionBuilder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public InterventionBuilder setNotification(boolean notification) {
            this.notification = notification;
            return this;
        }

        public InterventionBuilder setRemoveConditions(HashMap<String, String> removeConditions) {
            this.removeConditions = removeConditions;
            return this;
        }

        public InterventionMetadata build() {
            return new InterventionMetadata(this);
        }
    }
}
