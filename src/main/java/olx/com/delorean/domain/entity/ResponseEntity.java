/*
 * A serializable base for API responses. It holds cache and expiry flags and per-field form
 * errors, and reads further values from an optional ResponseDataEntity.
 */
package olx.com.delorean.domain.entity;

import java.io.Serializable;
import java.util.Map;

public class ResponseEntity<T> implements Serializable {

    public static final int NO_NOTIFICATIONS = 0;
    private static final long serialVersionUID = 110;

    private boolean cache;

    private boolean expired;

    private ResponseDataEntity extraData;

    private Map<String, Object> formErrors;

    public ResponseEntity() {
    }

    public boolean isCache() {
        return cache;
    }

    public boolean isExpired() {
        return expired;
    }

    public void setCache(boolean cache) {
        this.cache = cache;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public void setExtraData(ResponseDataEntity extraData) {
        this.extraData = extraData;
    }

    /**
     * Returns false when extraData is absent, even though ResponseDataEntity itself defaults to
     * allowed.
     */
    public boolean isAllowedLocation() {
        if (extraData != null) {
            return extraData.isAllowedLocation();
        }
        return false;
    }

    public String getForceUpdate() {
        if (extraData != null) {
            return extraData.getForceUpdate();
        }
        return null;
    }

    public Map<String, Object> getFormErrors() {
        return formErrors;
    }

    public void setFormErrors(Map<String, Object> formErrors) {
        this.formErrors = formErrors;
    }

    /**
     * Returns "" for a null or empty map. Otherwise it returns toString() of the first value in
     * the map's own iteration order, which for a HashMap is not insertion order.
     */
    public String getFirstError() {
        return (formErrors == null || formErrors.isEmpty()) ? "" : formErrors.values().toArray()[0].toString();
    }

    /**
     * Returns NO_NOTIFICATIONS, which is 0, when extraData is absent.
     */
    public int getUnreadNotifications() {
        if (extraData != null) {
            return extraData.getUnreadNotifications();
        }
        return NO_NOTIFICATIONS;
    }
}
