package olx.com.delorean.domain.preferences;

/**
 * An HTTP header the developer settings add to every request.
 */
public class CustomHeader {

    private final String key;
    private final String value;

    public CustomHeader(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
