/*
 * Drives the search landing screen. It loads the filter fields for the category in the
 * search-experience context, hands them to the view and fills each with its current value. When
 * the user applies or resets, it tracks the action and saves. The base presenter's view is cast to
 * LandingContract.View2, so the attached view must implement that interface. start must run with a
 * view attached. performSearch and resetFilters both end with saveAndFinish on the view.
 */
package olx.com.delorean.view.landing;

import java.util.List;

import olx.com.delorean.view.filter.base.FilterView;
import olx.com.delorean.domain.entity.Country;
import olx.com.delorean.domain.entity.filter.search_fields.FilterField;
import olx.com.delorean.domain.entity.filter.search_fields.LocationFilterField;
import olx.com.delorean.domain.interactor.GetUserLocationUseCase;
import olx.com.delorean.domain.mapper.filters.OptionsModelMapper;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.repository.FilterRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.searchexp.repository.SearchExperienceContextRepository;
import olx.com.delorean.view.filter.base.BaseFilterPresenter;

public class LandingPresenter extends BaseFilterPresenter {

  private final SearchExperienceContextRepository searchExperienceContextRepository;
  private final FilterRepository filterRepository;
  private final TrackingService trackingService;
  private final CountryRepository countryRepository;

  LandingPresenter(SearchExperienceContextRepository searchExperienceContextRepository,
      OptionsModelMapper optionsModelMapper,
      FilterRepository filterRepository, TrackingService trackingService,
      CountryRepository countryRepository,
      GetUserLocationUseCase getUserLocationUseCase) {

    super(optionsModelMapper, getUserLocationUseCase);

    this.searchExperienceContextRepository = searchExperienceContextRepository;
    this.filterRepository = filterRepository;
    this.trackingService = trackingService;
    this.countryRepository = countryRepository;
  }

  @Override
  public FilterView getView() {
    return getFilterView();
  }

  /**
   * Casts on every call. A view that does not implement View2 throws ClassCastException here.
   */
  public LandingContract.View2 getFilterView() {
    return (LandingContract.View2) super.getView();
  }

  @Override
  public void start() {
    // Clears tracked slider state before the screen is rebuilt.
    trackingService.clearSlidersStates();
    getFilterView().getFilters().getCategory();
    // The order matters. The list is set up first, then the fields are given to the view, and only
    // then does showFilters write their values.
    getFilterView().setupList();
    final List<FilterField> fields = getFilterFields();
    getFilterView().showFilterFields(fields);
    showFilters(fields);
  }

  @Override
  protected List<FilterField> getFilterFields() {
    // Fields depend on the category stored in the search-experience context repository, not on the
    // category in the view's filters.
    return filterRepository.getFilterFieldsForSearchLanding(
        searchExperienceContextRepository.getSearchExperienceFilters().getCategory());
  }

  public void performSearch(String source) {

    // Tracks the apply with the caller's source and the view's current filters, then saves and
    // finishes.
    trackingService.onListingApply(source, getFilterView().getFilters());
    getFilterView().saveAndFinish();
  }

  @Override
  protected void showFilters(List<FilterField> fields) {
    // Location fields show the name of the view's user location. Every other field is updated with
    // the view's full filter set, keyed by the field id.
    for (FilterField field : fields) {
      if (field instanceof LocationFilterField) {
        view.updateFilter(field.getId(), getFilterView().getUserLocation().getLocationName());
      } else {
        view.updateSearchFilters(field.getId(), getFilterView().getFilters());
      }
    }
  }

  @Override
  public void onFiltersChanged() {
    // Nothing to do
  }

  public void resetFilters() {
    // Clears the params map in place on the view's filter object. It then tracks with the fixed
    // source "landing_page" and calls saveAndFinish, so a reset ends the screen just as
    // performSearch does.
    getFilterView().getFilters().getParams().clear();
    trackingService.onListingApply("landing_page", getFilterView().getFilters());
    getFilterView().saveAndFinish();
  }

  public Country getCountry() {
    return countryRepository.getCountry();
  }
}
