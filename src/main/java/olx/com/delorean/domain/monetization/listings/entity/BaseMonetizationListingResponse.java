/*
 * Extends the generic API data response with a message text and an integer status, which this
 * class exposes only through getters.
 */
package olx.com.delorean.domain.monetization.listings.entity;

import olx.com.delorean.domain.entity.ApiDataResponse;
import olx.com.delorean.domain.entity.KeepNamingFormat;

public class BaseMonetizationListingResponse<T> extends ApiDataResponse<T> {

    @KeepNamingFormat
    private String message;

    @KeepNamingFormat
    private int status;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

}
