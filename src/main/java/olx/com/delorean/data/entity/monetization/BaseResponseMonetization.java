/*
 * Adds a status string and an HTTP code to ApiDataResponse; httpCode is an Integer, so getHttpCode
 * returns null when the response has none.
 */
package olx.com.delorean.data.entity.monetization;

import olx.com.delorean.domain.entity.ApiDataResponse;
import olx.com.delorean.domain.entity.KeepNamingFormat;

public class BaseResponseMonetization<T> extends ApiDataResponse<T> {

    private String status;

    @KeepNamingFormat
    private Integer httpCode;

    public String getStatus() {
        return status;
    }

    public Integer getHttpCode() {
        return httpCode;
    }
}
