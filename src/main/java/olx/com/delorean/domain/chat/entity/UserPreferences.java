package olx.com.delorean.domain.chat.entity;

/**
 * The user's chat settings kept on the chat server.
 */
public class UserPreferences {

    public final boolean contextualTipsDisabled;
    public final boolean inventoryViewOn;

    public UserPreferences(boolean contextualTipsDisabled, boolean inventoryViewOn) {
        this.contextualTipsDisabled = contextualTipsDisabled;
        this.inventoryViewOn = inventoryViewOn;
    }
}
