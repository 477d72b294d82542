/*
 * Holds a list of filter parameters as a name-to-value map. The constructor copies each
 * FilterParam in list order, so a name that appears twice keeps only its last value. The other
 * methods read, test or remove entries by name.
 */
package olx.com.delorean.domain.entity.search;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterEntry {

    private Map<String, Object> values;

    public FilterEntry(List<FilterParam> params) {
        values = new HashMap<>();

        for (FilterParam param : params) {
            addParam(param.name, param.value);
        }
    }

    /**
     * Returns the entry's own map, not a copy, so changes made through it change this entry.
     */
    public Map<String, Object> getValues() {
        return values;
    }

    public boolean isEmpty() {
        return values.isEmpty();
    }

    private void addParam(String name, Object value) {
        values.put(name, value);
    }

    public Object getParam(String name) {
        return values.get(name);
    }

    public void removeParam(String name) {
       values.remove(name);
    }

    public boolean hasParam(String name) {
        return values.containsKey(name);
    }

}
