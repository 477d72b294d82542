/*
 * Holds a category banner's URL parts and type, keeping the request parameters both as the raw
 * comma-separated string and as an array split from it. The constructor fills both forms, but each
 * setter changes only one form and leaves the other as it was.
 */
package olx.com.delorean.domain.entity.category;

import java.io.Serializable;

import olx.com.delorean.domain.utils.TextUtils;

public class CategoryBannerEntity implements Serializable {

    private String baseUrl;
    private String requestPath;
    private String type;
    private String requestParamsString;
    private String[] requestParams;

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setRequestPath(String requestPath) {
        this.requestPath = requestPath;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getRequestPath() {
        return requestPath;
    }

    public String getType() {
        return type;
    }

    public String[] getRequestParams() {
        return requestParams;
    }

    public void setRequestParams(String[] requestParams) {
        this.requestParams = requestParams;
    }

    public String getRequestParamsString() {
        return requestParamsString;
    }

    /**
     * Replaces only the raw string; requestParams keeps its earlier split value.
     */
    public void setRequestParamsString(String requestParamsString) {
        this.requestParamsString = requestParamsString;
    }

    public CategoryBannerEntity(String baseUrl, String requestPath, String type, String requestParams) {
        this.baseUrl = baseUrl;
        this.requestPath = requestPath;
        this.type = type;
        this.requestParamsString = requestParams;
        // Splitting runs only when TextUtils reports the string non-empty; otherwise requestParams
        // stays null while requestParamsString still keeps the input.
        if (!TextUtils.isEmpty(requestParams)) {
            setRequestParamString(requestParams);
        }
    }

    private void setRequestParamString(String requestParams) {
        // String.split drops trailing empty entries, so "a,b," gives ["a", "b"] while "a,,b" gives
        // ["a", "", "b"].
        setRequestParams(requestParams.split(","));
    }

}
