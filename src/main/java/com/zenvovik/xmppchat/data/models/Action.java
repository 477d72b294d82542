package com.zenvovik.xmppchat.data.models;

/**
 * One action button of an intervention, as the startup API sends it.
 */
public class Action {

    private String id;
    private String type;
    private String displayText;
    private String responseText;
    private String displayIcon;

    public String getId() {
        return id;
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

    public String getDisplayIcon() {
        return displayIcon;
    }
}
