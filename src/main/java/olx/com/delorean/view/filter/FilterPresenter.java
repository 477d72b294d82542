/*
 * Builds the list of filter fields for the filter screen and handles its clear, search and
 * visualization actions. The list is the category field, then the location field, then the
 * repository's search fields for the current category, leaving out any field with id location.
 * Each onFiltersChanged sends that list to the view and to the base presenter. Search state lives
 * in the view's filters, which this class reads and changes, and stop disposes the two place path
 * use cases before the base stop.
 */
package olx.com.delorean.view.filter;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.view.filter.base.FilterView;
import olx.com.delorean.domain.entity.category.ICategorization;
import olx.com.delorean.domain.entity.filter.search_fields.FilterField;
import olx.com.delorean.domain.interactor.GetUserLocationUseCase;
import olx.com.delorean.domain.interactor.PlacePathByIdUseCase;
import olx.com.delorean.domain.interactor.PlacePathUseCase;
import olx.com.delorean.domain.mapper.filters.OptionsModelMapper;
import olx.com.delorean.domain.repository.FilterRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.view.filter.base.BaseFilterPresenter;

public class FilterPresenter extends BaseFilterPresenter {

    private FilterRepository filterRepository;

    private final PlacePathUseCase placePathUseCase;

    private final PlacePathByIdUseCase placePathByIdUseCase;

    private final TrackingService trackingService;

    /**
     * Goes through getFilterView, so the attached view must implement FilterContract.View2, or a
     * ClassCastException follows.
     */
    @Override public FilterView getView() {
        return getFilterView();
    }

    public FilterPresenter(FilterRepository filterRepository, PlacePathUseCase placePathUseCase,
                           PlacePathByIdUseCase placePathByIdUseCase, OptionsModelMapper mapper, TrackingService trackingService, GetUserLocationUseCase getUserLocationUseCase) {
        super(mapper, getUserLocationUseCase);
        this.filterRepository = filterRepository;
        this.placePathUseCase = placePathUseCase;
        this.placePathByIdUseCase = placePathByIdUseCase;
        this.trackingService = trackingService;
    }

    public FilterContract.View2 getFilterView() {
        return (FilterContract.View2) super.getView();
    }

    @Override
    public void start() {
        // Slider states are cleared and the view list is set up before the fields are loaded and
        // shown.
        trackingService.clearSlidersStates();
        getFilterView().setupList();
        onFiltersChanged();
    }

    private List<FilterField> loadSearchFields() {
        ICategorization category = getFilterView().getFilters().getCategory();
        // A category with exactly one child is replaced by that child, so the fields come from the
        // child. With zero or several children, or no category at all, the category is passed as
        // it is, which may be null.
        if (category != null && category.getChildren().size() == 1) {
            category = category.getChildren().get(0);
        }
        return filterRepository.getFilterFieldsForSearch(category);
    }

    @Override
    public void onFiltersChanged() {
        List<FilterField> filters = getFilterFields();
        getFilterView().showFilters(filters);
        // The same list goes to the view, which adds its own sorting and view type rows, and then
        // to the base presenter.
        showFilters(filters);
    }

    @Override
    protected List<FilterField> getFilterFields() {
        List<FilterField> searchFields = new ArrayList<>();
        addCategoryField(searchFields);
        addLocationField(searchFields);
        addSearchFields(searchFields);
        return searchFields;
    }

    private void addSearchFields(List<FilterField> searchFields) {
        for (FilterField searchField : loadSearchFields()) {
            // the location field is added separately
            if (!searchField.getId().equals("location")) {
                searchFields.add(searchField);
            }
        }
    }

    private void addLocationField(List<FilterField> searchFields) {
        searchFields.add(filterRepository.getLocationFilterField());
    }

    private void addCategoryField(List<FilterField> searchFields) {
        searchFields.add(filterRepository.getCategoryField());
    }

    public void onClearRequested() {
        // With no params there is nothing to clear, so no prompt is shown.
        if (getFilterView().getFilters().getParams().size() > 0) {
            getFilterView().showClearConfirmation();
        }
    }

    public void performSearch(String source) {
        // Tracks the source, sorting and visualization, then opens the listing status flow and
        // saves and finishes, in that order.
        trackingService.onListingApply(source, "filters");
        trackingService.onSortingApply(getFilterView().getFilters().getSorting(), "filters");
        trackingService.onVisualizationApplied(getFilterView().getFilters().getVisualizationMode(), "filters");
        getFilterView().openListingStatusFlow();
        getFilterView().saveAndFinish();
    }

    public void resetParams() {
        // Empties the params in place on the view's filters, then rebuilds the field list so the
        // screen shows the cleared state.
        getFilterView().getFilters().getParams().clear();
        onFiltersChanged();
    }

    @Override
    public void stop() {
        placePathUseCase.dispose();
        placePathByIdUseCase.dispose();
        super.stop();
    }

    public void setVisualization(String viewType) {
        // Only the filters change here; the screen is not redrawn and nothing is tracked until the
        // search is applied.
        getFilterView().getFilters().setVisualizationType(viewType);
    }
}
