/*
 * Range filter for price, shown as an open input. It has no overload of its own in either visitor,
 * so populate and onSelected resolve to the RangeFilterField overloads. The subtitle is the
 * inherited one.
 */
package olx.com.delorean.domain.entity.filter.search_fields;

public class PriceFilterField extends RangeFilterField {

    public PriceFilterField(String id, String title) {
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
    public String getSubtitle(String minText, String maxText) {
        return super.getSubtitle(minText, maxText);
    }

    @Override
    public FilterType getViewHolderType() {
        return FilterType.OPEN_INPUT;
    }

}
