package olx.com.delorean.domain.entity.search;

/**
 * One named value of a saved search filter.
 */
public class FilterParam {

    public String name;
    public Object value;
}
