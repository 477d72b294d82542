/*
 * Adds a latitude and longitude to a base message and exposes them through IMapLocation, so the
 * message can be passed to code that takes a map location.
 */
package olx.com.delorean.domain.chat.entity;

import olx.com.delorean.domain.entity.location.IMapLocation;

/**
 * A chat message carrying a place on the map.
 */
public class LocationMessage extends Message implements IMapLocation {

    /**
     * Boxed Doubles, so either coordinate is null when the constructor receives null.
     */
    private final Double latitude;
    private final Double longitude;

    public LocationMessage(String uuid, String conversationId, String itemId, String message, long sentDate,
                           int status, boolean read, int type, Double latitude, Double longitude) {
        super(uuid, conversationId, itemId, message, sentDate, status, read, type);
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public Double getLatitude() {
        return latitude;
    }

    @Override
    public Double getLongitude() {
        return longitude;
    }
}
