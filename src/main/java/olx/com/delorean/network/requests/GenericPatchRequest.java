package olx.com.delorean.network.requests;

import java.util.HashMap;
import java.util.Map;

/**
 * A PATCH to a full url that a notification action carries; the params become the JSON body.
 */
public class GenericPatchRequest {

    private final String url;
    private final Map<String, Object> params = new HashMap<>();

    public GenericPatchRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void addParam(String key, Object value) {
        params.put(key, value);
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
