/*
 * Location filter whose selection is a display string. Its selection is never read from the search
 * filters. getSubtitle prefers the caller's default text and shows the stored location only when
 * that default is empty.
 */
package olx.com.delorean.domain.entity.filter.search_fields;

import olx.com.delorean.domain.searchexp.entity.SearchExperienceFilters;
import olx.com.delorean.domain.utils.TextUtils;

public class LocationFilterField extends FilterField<String> {

    public LocationFilterField(String id, String title) {
        super(id, title);
    }

    @Override
    public void onSelected(ISelectableFilter filter) {
        filter.onSelected(this);
    }

    @Override
    public void populate(IFieldPopulable populable) {
        populable.populate(this);
    }

    @Override
    public FilterType getViewHolderType() {
        return FilterType.LIST;
    }

    @Override
    public void retrieveCurrentSelection(SearchExperienceFilters currentFilters) {
        //Nothing to do
    }

    public String getSubtitle(String defaultLocationSubtitle) {
        // A non-empty default always wins. An empty default with no data returns the empty default
        // as is.
        if (TextUtils.isEmpty(defaultLocationSubtitle) && getData() != null) {
            return getData() != null ? getData() : "";
        } else {
            return defaultLocationSubtitle;
        }
    }
}
