package com.zenvovik.xmppchat.dto;

import com.zenvovik.xmppchat.entities.Extras;

/**
 * A place on the map, its coordinates under "latitude" and "longitude". The body is
 * "latitude,longitude".
 */
public class LocationMessage extends BaseMessage {

    public static final int TYPE = 5;

    public LocationMessage(double latitude, double longitude, Extras extras) {
        super(TYPE, latitude + "," + longitude, extras);
        getExtras().getExtras().put("latitude", String.valueOf(latitude));
        getExtras().getExtras().put("longitude", String.valueOf(longitude));
    }

    public LocationMessage(String body, Extras extras) {
        super(TYPE, body, extras);
    }

    /**
     * Null when neither the extras nor the body hold a readable latitude.
     */
    public Double getLatitude() {
        return coordinate("latitude", 0);
    }

    public Double getLongitude() {
        return coordinate("longitude", 1);
    }

    private Double coordinate(String key, int bodyIndex) {
        String value = extra(key);
        if (value == null && getBody() != null) {
            String[] parts = getBody().split(",");
            value = parts.length == 2 ? parts[bodyIndex].trim() : null;
        }
        try {
            return value == null ? null : Double.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
