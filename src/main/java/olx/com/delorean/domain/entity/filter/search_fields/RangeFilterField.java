/*
 * Filter field holding a min/max Range. It reloads the Range from the search params stored under
 * its id. getSubtitle formats "min - max", and substitutes the caller's placeholder text for each
 * bound that is missing.
 */
package olx.com.delorean.domain.entity.filter.search_fields;

import olx.com.delorean.domain.entity.Range;
import olx.com.delorean.domain.searchexp.entity.SearchExperienceFilters;

public class RangeFilterField extends FilterField<Range> {

    public RangeFilterField(String id, String title) {
        super(id, title);
    }

    @Override
    public void populate(IFieldPopulable populable) {
        populable.populate(this);
    }

    @Override
    public void onSelected(ISelectableFilter filter) {
        filter.onSelected(this);
    }

    @Override
    public FilterType getViewHolderType() {
        return FilterType.LIST;
    }

    @Override
    public void retrieveCurrentSelection(SearchExperienceFilters currentFilters) {
        if (currentFilters.getParams().containsKey(getId())) {
            // The param under this id is cast directly to Range.
            setData((Range) currentFilters.getParams().get(getId()));
        }
    }

    public String getSubtitle(String minText, String maxText) {
        return getSubtitleText(minText, maxText, getMinValue(), getMaxValue());
    }

    /**
     * Returns "" when there is no data or no minimum, which is what getSubtitleText checks for.
     * getMaxValue works the same way.
     */
    public String getMinValue() {
        Range data = getData();
        if (data != null && data.getMinValue() != null) {
            return String.valueOf(data.getMinValue());
        }
        return "";
    }

    public String getMaxValue() {
        Range data = getData();
        if (data != null && data.getMaxValue() != null) {
            return String.valueOf(data.getMaxValue());
        }
        return "";
    }

    private String getSubtitleText(String minText, String maxText, String minValue,
                                   String maxValue) {
        // With minText "Min" and maxText "Max": min 100 and no max gives "100 - Max", no min and
        // max 500 gives "Min - 500", both bounds give "100 - 500", and neither gives "Min - Max".
        if (!minValue.isEmpty() && maxValue.isEmpty()) {
            return String.format("%s - %s", minValue, maxText);
        }

        if (!maxValue.isEmpty() && minValue.isEmpty()) {
            return String.format("%s - %s", minText, maxValue);
        }

        if (!minValue.isEmpty() && !maxValue.isEmpty()) {
            return String.format("%s - %s", minValue, maxValue);
        }

        return String.format("%s - %s", minText, maxText);
    }
}
