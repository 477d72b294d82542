/*
 * Filter over a single Value within a group. The group id also serves as the filter id. It sends
 * one dynamic request, (group id, value key), and only when the value is present and its key is
 * not "-1".
 */
package olx.com.delorean.domain.entity.filter.types;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.domain.entity.category.Value;

public class ValueFilter extends Filter<Value> {
    /**
     * A value with this key fails isValid and is left out of getDynamicParams.
     */
    private static final String INVALID_VALUE_KEY = "-1";
    private final String title;
    private final String groupId;

    public ValueFilter(String groupId, String title, Value value) {
        super(groupId, value);
        this.title = title;
        // Stored again here, although super already keeps the same string as the id.
        // getDynamicParams reads this copy.
        this.groupId = groupId;
    }

    public String getTitle() {
        return title;
    }

    @Override public boolean isValid() {
        return super.isValid() && !INVALID_VALUE_KEY.equals(getValue().key);
    }

    @Override public List<SearchRequest> getDynamicParams() {
        List<SearchRequest> params = new ArrayList<>();
        if (isValid()) {
            params.add(new SearchRequest(groupId, getValue().key));
        }
        return params;
    }
}
