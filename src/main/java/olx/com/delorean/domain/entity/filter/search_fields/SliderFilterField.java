/*
 * Slider filter over a Range, configured by SliderMetadata. Data starts as a new Range built from
 * the id, so hasData is true from construction on. retrieveCurrentSelection replaces it only when
 * the param under the id is actually a Range. duplicate returns a field with a fresh Range and the
 * same metadata.
 */
package olx.com.delorean.domain.entity.filter.search_fields;

import olx.com.delorean.domain.entity.Range;
import olx.com.delorean.domain.searchexp.entity.SearchExperienceFilters;

public class SliderFilterField extends FilterField<Range> {

    private final SliderMetadata sliderMetadata;

    public SliderMetadata getSliderMetadata() {
        return sliderMetadata;
    }

    public SliderFilterField(String id, String title, SliderMetadata sliderMetadata) {
        super(id, new Range(id), title);
        this.sliderMetadata = sliderMetadata;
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
        return FilterType.SLIDER;
    }

    @Override
    public void retrieveCurrentSelection(SearchExperienceFilters currentFilters) {
        if (currentFilters.getParams().containsKey(getId())) {
            Object object = currentFilters.getParams().get(getId());
            // A param of any other type is ignored, so the current Range is kept.
            if (object instanceof Range) {
                setData((Range) object);
            }
        }
    }

    @Override
    public FilterField duplicate() {
        return new SliderFilterField(getId(), title, sliderMetadata);
    }
}
