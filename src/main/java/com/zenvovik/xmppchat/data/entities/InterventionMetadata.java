/*
 * Holds one row of the InterventionMetadata table: an integer id with a type, an icon, per-screen
 * display text, a list of screens, a list of Action objects, a priority, a notification flag and
 * removal conditions. The maps and lists are kept in single columns through type converters, and
 * getDisplayText(String) reads one entry of the display text map.
 */
package com.zenvovik.xmppchat.data.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import com.zenvovik.xmppchat.data.models.Action;
import java.util.ArrayList;
import java.util.HashMap;

@Entity(tableName = "InterventionMetadata")
public class InterventionMetadata {

    /**
     * The id is supplied by the caller, not generated, and Intervention rows refer to it through
     * their interventionId column.
     */
    @PrimaryKey
    @NonNull
    private int id;
    private String type;
    private String icon;
    /**
     * Keys are screen names and values the text shown there, as the lookup in
     * getDisplayText(String) uses them.
     */
    private HashMap<String, String> displayText;
    private ArrayList<String> displayScreen;
    /**
     * Each Action list is written into one column, so changing Action's fields changes how stored
     * values are read back through its converter.
     */
    private ArrayList<Action> action;
    private int priority;
    /**
     * SQLite has no boolean type, so Room keeps this flag as INTEGER, 1 for true and 0 for false.
     */
    private boolean notification;
    private HashMap<String, String> removeConditions;

    /**
     * This is the only constructor. Its parameters match the fields by name, which lets Room build
     * objects from rows with it.
     */
    public InterventionMetadata(int id, String type, String icon, HashMap<String, String> displayText, ArrayList<String> displayScreen, ArrayList<Action> action, int priority, boolean notification, HashMap<String, String> removeConditions) {
        this.id = id;
        this.type = type;
        this.icon = icon;
        this.displayText = displayText;
        this.displayScreen = displayScreen;
        this.action = action;
        this.priority = priority;
        this.notification = notification;
        this.removeConditions = removeConditions;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public HashMap<String, String> getDisplayText() {
        return displayText;
    }

    public void setDisplayText(HashMap<String, String> displayText) {
        this.displayText = displayText;
    }

    /**
     * The text to show on the named screen, null when there is none.
     */
    public String getDisplayText(String screenName) {
        return displayText == null ? null : displayText.get(screenName);
    }

    public ArrayList<String> getDisplayScreen() {
        return displayScreen;
    }

    public void setDisplayScreen(ArrayList<String> displayScreen) {
        this.displayScreen = displayScreen;
    }

    public ArrayList<Action> getAction() {
        return action;
    }

    public void setAction(ArrayList<Action> action) {
        this.action = action;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public boolean isNotification() {
        return notification;
    }

    public void setNotification(boolean notification) {
        this.notification = notification;
    }

    public HashMap<String, String> getRemoveConditions() {
        return removeConditions;
    }

    public void setRemoveConditions(HashMap<String, String> removeConditions) {
        this.removeConditions = removeConditions;
    }
}
