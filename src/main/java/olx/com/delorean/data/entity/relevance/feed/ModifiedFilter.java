/*
 * Serializable wrapper over a list of filter details that returns names by position, guarding
 * against a missing list, an entry that is null and an index such as -1.
 */
package olx.com.delorean.data.entity.relevance.feed;

import java.io.Serializable;
import java.util.List;

public class ModifiedFilter implements Serializable {
    private List<ModifiedFilterDetails> values;

    /**
     * Null when there is no value at that index.
     */
    public String getModifiedFilterName(int index) {
        if (values == null || index < 0 || index >= values.size() || values.get(index) == null) {
            return null;
        }
        return values.get(index).getName();
    }
}
