/*
 * Holds extra response data: a force-update value, an unread-notification count and a
 * location-allowed flag.
 */
package olx.com.delorean.domain.entity;

import java.io.Serializable;

public class ResponseDataEntity implements Serializable {

    private static final long serialVersionUID = 181;

    public ResponseDataEntity() {
    }

    private String update;
    private int unreadNotifications;

    /**
     * Defaults to true, so the location counts as allowed unless the response sets the field
     * otherwise.
     */
    private boolean allowed = true;

    public String getForceUpdate() {
        return update;
    }

    public boolean isAllowedLocation() {
        return allowed;
    }

    public int getUnreadNotifications() {
        return unreadNotifications;
    }
}
