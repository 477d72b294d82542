/*
 * Visitor for filling filter views. Each field's populate(this) picks the overload for the field's
 * static type, so a subclass without its own overload reaches its nearest listed ancestor.
 */
package olx.com.delorean.domain.entity.filter.search_fields;

public interface IFieldPopulable {
    void populate(LocationFilterField locationFilterField);

    void populate(RangeFilterField rangeFilterField);

    void populate(SelectFilterField selectFilterField);

    void populate(CategoryFilterField categoryFilterField);

    void populate(ButtonGroupFilterField buttonGroupFilterField);

    void populate(ScrollButtonGroupFilterField scrollButtonGroupFilterField);

    void populate(SingleOptionFilterField singleOptionFilterField);

    void populate(SliderFilterField sliderFilterField);
}
