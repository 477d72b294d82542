package olx.com.delorean.data.entity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A legacy request: where it goes, which request it is, whether it is a GET, and its parameters.
 */
public class ApiRequest implements Serializable {

    private static final long serialVersionUID = 138L;

    private final String url;
    private final Class<?> type;
    private final boolean get;

    public ApiRequest(String url, Class<?> type, boolean get) {
        this.url = url;
        this.type = type;
        this.get = get;
    }

    public String getUrl() {
        return url;
    }

    public Class<?> getType() {
        return type;
    }

    public boolean isGet() {
        return get;
    }

    public Map<String, String> getParams() {
        return new HashMap<>();
    }
}
