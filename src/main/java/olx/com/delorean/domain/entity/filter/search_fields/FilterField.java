/*
 * Base class for all search filter fields. It holds an id, a title and the currently selected
 * value of type T. Subclasses dispatch to IFieldPopulable and ISelectableFilter by passing this,
 * choose a view type, and reload their selection from SearchExperienceFilters.
 */
package olx.com.delorean.domain.entity.filter.search_fields;

import olx.com.delorean.domain.searchexp.entity.SearchExperienceFilters;

public abstract class FilterField<T> {
    protected final String title;
    private final String id;
    private T data;

    public FilterField(String id, String title) {
        this(id, null, title);
    }

    public FilterField(String id, T data, String title) {
        this.data = data;
        this.id = id;
        this.title = title;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean hasData() {
        return getData() != null;
    }

    public abstract void populate(IFieldPopulable populable);

    public abstract void onSelected(ISelectableFilter filter);

    public abstract FilterType getViewHolderType();

    public abstract void retrieveCurrentSelection(SearchExperienceFilters currentFilters);

    /**
     * The base version returns the same instance, so the selection is shared. SelectFilterField
     * and SliderFilterField override it to return a new field without the selection.
     */
    public FilterField duplicate() {
        return this;
    }

    /**
     * Does nothing by default. Subclasses with keyed values override it.
     */
    public void setDataByKey(String key) {

    }
}
