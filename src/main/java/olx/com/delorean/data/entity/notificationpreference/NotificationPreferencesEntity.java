/*
 * Carries two notification consent flags and converts them to and from NotificationPreferences.
 */
package olx.com.delorean.data.entity.notificationpreference;

import olx.com.delorean.domain.entity.KeepNamingFormat;
import olx.com.delorean.domain.entity.NotificationPreferences;

public class NotificationPreferencesEntity {

    @KeepNamingFormat
    private boolean clmAllowed;

    @KeepNamingFormat
    private boolean marketingAllowed;

    /**
     * The recommendations toggle goes to clmAllowed and the special communications toggle goes to
     * marketingAllowed.
     */
    public static NotificationPreferencesEntity fromPreferences(NotificationPreferences np) {
        return new NotificationPreferencesEntity(np.isToggleRecommendations(),
                np.isToggleSpecialCommunications());
    }

    public NotificationPreferencesEntity(boolean clmAllowed, boolean marketingAllowed) {
        this.clmAllowed = clmAllowed;
        this.marketingAllowed = marketingAllowed;
    }

    /**
     * Leaves both flags false, the starting state when the fields are filled by reflection.
     */
    public NotificationPreferencesEntity() {

    }

    public boolean isClmAllowed() {
        return clmAllowed;
    }

    public boolean isMarketingAllowed() {
        return marketingAllowed;
    }

    /**
     * Passes marketingAllowed first and clmAllowed second, the reverse of this class's field
     * order.
     */
    public NotificationPreferences toPreferences() {
        return new NotificationPreferences(marketingAllowed, clmAllowed);
    }
}
