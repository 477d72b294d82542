/*
 * Visitor for handling the user's choice on a filter. Each field's onSelected(this) selects the
 * matching overload. SortingField and ViewTypesField have overloads here but none in
 * IFieldPopulable.
 */
package olx.com.delorean.domain.entity.filter.search_fields;

public interface ISelectableFilter {
    void onSelected(LocationFilterField locationFilter);

    void onSelected(SelectFilterField selectFilter);

    void onSelected(RangeFilterField rangeFilter);

    void onSelected(CategoryFilterField categoryFilterFieldField);

    void onSelected(ButtonGroupFilterField buttonGroupFilterField);

    void onSelected(SortingField sortingField);

    void onSelected(ViewTypesField viewTypesField);

    void onSelected(ScrollButtonGroupFilterField scrollButtonGroupFilterField);

    void onSelected(SingleOptionFilterField singleOptionFilterField);

    void onSelected(SliderFilterField sliderFilterField);
}
