/*
 * Request body for linking an account, holding a type, a token and a forceImage flag.
 */
package olx.com.delorean.data.entity.login;

import java.util.HashMap;
import java.util.Map;

public class LinkAccountRequest {

    private static final String DATA = "data";

    @SuppressWarnings({"unused", "MismatchedQueryAndUpdateOfCollection"})
    protected String token;
    @SuppressWarnings({"unused", "MismatchedQueryAndUpdateOfCollection"})
    protected String type;
    @SuppressWarnings({"unused", "MismatchedQueryAndUpdateOfCollection"})
    protected boolean forceImage;

    public LinkAccountRequest(String type, String token, boolean forceImage) {
        this.token = token;
        this.type = type;
        this.forceImage = forceImage;
    }

    public String getToken() {
        return token;
    }

    public String getType() {
        return type;
    }

    /**
     * Wraps this object under the data key, so serializing the map nests token, type and
     * forceImage inside data; each call builds a new map.
     */
    public Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<>();
        params.put(DATA, this);
        return params;
    }
}
