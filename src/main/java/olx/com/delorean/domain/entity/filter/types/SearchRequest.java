package olx.com.delorean.domain.entity.filter.types;

/**
 * One dynamic search parameter: the field it filters and the value sent for it.
 */
public class SearchRequest {

    private final String key;
    private final Object value;

    public SearchRequest(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
