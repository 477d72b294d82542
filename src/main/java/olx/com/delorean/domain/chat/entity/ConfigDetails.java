package olx.com.delorean.domain.chat.entity;

/**
 * Signals that the chat server sent a new configuration.
 */
public class ConfigDetails {

    private final boolean inventoryViewOn;

    public ConfigDetails(boolean inventoryViewOn) {
        this.inventoryViewOn = inventoryViewOn;
    }

    /**
     * The user's chat preference for the seller inbox grouped by ad.
     */
    public boolean isInventoryViewOn() {
        return inventoryViewOn;
    }
}
