/*
 * Fixed filter over a list of location ids. The list becomes one "location_ids" search parameter.
 * The constructor fills in whichever of the source id and the id list is missing from the other
 * one.
 */
package olx.com.delorean.domain.entity.filter.types;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LocationByIdsFilter extends AdFilter {

    public static final String KEY = "location_ids";
    public static final String KEY_OPEN_API = "id";
    private final Long sourceId;
    private final List<Long> locationIds;

    public LocationByIdsFilter(Long sourceId, List<Long> locationIds) {
        this.sourceId = loadSourceId(sourceId, locationIds);
        this.locationIds = loadIds(sourceId, locationIds);
    }

    /**
     * A null source id is taken from the list only when the list holds exactly one id. For
     * example, (null, [5]) gives source id 5, while (null, [5, 9]) keeps it null.
     */
    private Long loadSourceId(Long sourceId, List<Long> locationIds) {
        if(sourceId == null && locationIds != null && locationIds.size() == 1) sourceId = locationIds.get(0);
        return sourceId;
    }

    /**
     * A null list becomes a new empty list, so locationIds is never null after construction. An
     * empty list is the caller's own list object, and the source id is added to it. For example,
     * (7, []) gives [7], and (null, []) gives a list holding one null.
     */
    private List<Long> loadIds(Long sourceId, List<Long> locationIds) {
        if (locationIds == null) {
            locationIds = new ArrayList<>();
        } else if (locationIds.isEmpty()) {
            locationIds.add(sourceId);
        }
        return locationIds;
    }

    @Override public List<Long>  getValue() {
        return locationIds;
    }

    @Override public HashMap<String, String> getSearchParams() {
        HashMap<String, String> hashMap = null;
        if (locationIds != null) {
            hashMap  = new HashMap<>();
            // The value is the list's toString form, for example "[5, 9]".
            hashMap.put(KEY, String.valueOf(getValue()));
        }
        return hashMap;
    }

    public Long getSourceId() {
        return sourceId;
    }

    @Override public String getId() {
        return KEY;
    }

    @Override public boolean isFixed() {
        return true;
    }
}
