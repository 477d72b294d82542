/*
 * Describes which kind of a user's ads to fetch. The type and user are fixed at construction, and
 * the cursor is set afterwards to move through the pages.
 */
package olx.com.delorean.network.requests;

import olx.com.delorean.domain.entity.listing.AdRequestType;

/**
 * Which list of a user's ads to fetch, and from which cursor.
 */
public class GetAdsRequest {

    private final AdRequestType type;
    private final String userId;
    /**
     * Null until setCursor is called, so the first request carries no cursor.
     */
    private String cursor;

    public GetAdsRequest(AdRequestType type, String userId) {
        this.type = type;
        this.userId = userId;
    }

    public AdRequestType getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public String getCursor() {
        return cursor;
    }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }
}
