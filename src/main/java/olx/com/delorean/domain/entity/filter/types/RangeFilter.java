/*
 * Filter for a numeric range on a field. The range's field id is the filter id. The filter sends
 * nothing as plain search parameters; instead it gives one dynamic request. That request pairs the
 * field id with a RangeApi object, which holds the bounds as strings.
 */
package olx.com.delorean.domain.entity.filter.types;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import olx.com.delorean.domain.entity.Range;
import olx.com.delorean.domain.entity.search.IApiSearchParam;
import olx.com.delorean.domain.utils.TextUtils;

public class RangeFilter extends AdFilter {

    private final Range range;

    public RangeFilter(Range range) {
        this.range = range;
    }

    @Override public String getId() {
        // Null when no range was given.
        return range != null ? range.getFieldId() : null;
    }

    @Override public Range getValue() {
        return range;
    }

    @Override public List<SearchRequest> getDynamicParams() {
        List<SearchRequest> params = new ArrayList<>();
        // With no range the list is empty, so the filter contributes no request.
        if (range != null) {
            params.add(new SearchRequest(range.getFieldId(), new RangeApi(range)));
        }
        return params;
    }

    @Override public Map<String, String> getSearchParams() {
        // Returns null, so this filter's data reaches the search only through getDynamicParams.
        return null;
    }

    /**
     * Inner class, so each instance is tied to the enclosing RangeFilter. Each bound is kept as a
     * decimal string. A bound that is null in the Range stays null here. For example, min 100 with
     * max null gives min "100" and max null.
     */
    public class RangeApi implements IApiSearchParam {

        String min;
        String max;

        public RangeApi(Range range){
            Long min = range.getMinValue();
            Long max = range.getMaxValue();
            if (min != null) {
                String minString = String.valueOf(min);
                if (!TextUtils.isEmpty(minString)) {
                    this.min = minString;
                }
            }
            if (max != null) {
                String maxString = String.valueOf(max);
                if (!TextUtils.isEmpty(maxString)) {
                    this.max = maxString;
                }
            }

        }

        public String getMin() {
            return min;
        }

        public String getMax() {
            return max;
        }

        /**
         * Returns itself, so the request's value is this object with its min and max.
         */
        @Override public Object getValue() {
            return this;
        }
    }

}
