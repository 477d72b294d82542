/*
 * Mutable holder of two chat settings, both false until set. It has a no-argument constructor and
 * a setter for each field, so it can be built empty and then filled.
 */
package com.zenvovik.xmppchat.network.responses;

/**
 * The chat settings the user API stores for the user.
 */
public class UserPreferences {

    private boolean contextualTipsDisabled;
    private boolean inventoryViewOn;

    public UserPreferences() {
    }

    public boolean isContextualTipsDisabled() {
        return contextualTipsDisabled;
    }

    public void setContextualTipsDisabled(boolean contextualTipsDisabled) {
        this.contextualTipsDisabled = contextualTipsDisabled;
    }

    public boolean isInventoryViewOn() {
        return inventoryViewOn;
    }

    public void setInventoryViewOn(boolean inventoryViewOn) {
        this.inventoryViewOn = inventoryViewOn;
    }
}
