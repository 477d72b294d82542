/*
 * Holds the filter-editing logic for a FilterView by changing the SearchExperienceFilters the view
 * returns in place, then telling the view which field to redraw or asking it to refresh results.
 * Most apply methods write or remove a single parameter. Sorting by distance first fetches the
 * user's location, through a use case and an observer that apply the sorting only once a near-me
 * location arrives. Subclasses define what happens after broad changes (onFiltersChanged) and
 * which fields exist (getFilterFields).
 */
package olx.com.delorean.view.filter.base;

import java.util.List;

import olx.com.delorean.domain.entity.Range;
import olx.com.delorean.domain.entity.category.AttributeValue;
import olx.com.delorean.domain.entity.category.Category;
import olx.com.delorean.domain.entity.category.ICategorization;
import olx.com.delorean.domain.entity.category.Value;
import olx.com.delorean.domain.entity.filter.search_fields.FilterField;
import olx.com.delorean.domain.entity.filter.search_fields.SingleOptionFilterField;
import olx.com.delorean.domain.entity.filter.search_fields.SliderFilterField;
import olx.com.delorean.domain.entity.filter.types.PriceFilter;
import olx.com.delorean.domain.entity.filter.types.RangeFilter;
import olx.com.delorean.domain.entity.location.UserLocation;
import olx.com.delorean.domain.interactor.GetUserLocationUseCase;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.mapper.filters.OptionsModelMapper;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.viewmodel.OptionModel;

public abstract class BaseFilterPresenter extends BasePresenter<FilterView> {

  private final GetUserLocationUseCase locationUseCase;
  private final OptionsModelMapper optionsMapper;

  public BaseFilterPresenter(OptionsModelMapper optionsModelMapper,
      GetUserLocationUseCase locationUseCase) {
    this.locationUseCase = locationUseCase;
    this.optionsMapper = optionsModelMapper;
  }

  /**
   * A Category replaces the category, clears every parameter and calls onFiltersChanged. Any other
   * data is cast to AttributeValue, so other ICategorization types fail with a ClassCastException.
   */
  public void applyCategory(String id, ICategorization data) {
    if (data instanceof Category) {
      getView().getFilters().setCategory((Category) data);
      getView().getFilters().getParams().clear();
      onFiltersChanged();
      getView().updateFilter(id, data);
    } else {
      AttributeValue attributeValue = (AttributeValue) data;
      // Parameters that depend on this attribute are cleared first, so values picked under an
      // earlier choice do not remain.
      for (String affectedAttribute : attributeValue.getAllAffectedAttributes()) {
        getView().getFilters().getParams().remove(affectedAttribute);
      }
      AttributeValue reversedAttributeValue = (AttributeValue) data;
      // Walks from the chosen value up through its parents, storing each group key with that
      // level's id. For example, a child with group "model" and id "12" under a parent with group
      // "brand" and id "3" stores both pairs, and any level whose id is "-1" is skipped.
      while (reversedAttributeValue != null) {
        if (!"-1".equals(reversedAttributeValue.getId())) {
          getView().getFilters()
              .getParams()
              .put(reversedAttributeValue.getGroupKey(), reversedAttributeValue.getId());
        }
        reversedAttributeValue = (AttributeValue) reversedAttributeValue.getParent();
      }
      getView().updateFilter(id, data);
    }
  }

  public void applyRange(Range range) {
    // The Range object itself is stored as the parameter, unlike applySlider, which stores a
    // converted filter value.
    getView().getFilters().getParams().put(range.getFieldId(), range);
    getView().updateFilter(range.getFieldId(), range);
  }

  public void applyValue(String id, Value value) {
    // A key of "-1" removes the parameter; any other key is stored under the field id.
    if ("-1".equals(value.key)) {
      getView().getFilters().getParams().remove(id);
    } else {
      getView().getFilters().getParams().put(id, value.key);
    }
    getView().updateFilter(id, value);
  }

  /**
   * A valid range stores a RangeFilter value under the field id, using PriceFilter when the id is
   * "price". An invalid range removes the parameter. Both branches refresh the results.
   */
  public void applySlider(SliderFilterField sliderFilterField) {
    Range range = sliderFilterField.getData();
    if (range.isValid()) {
      RangeFilter filter =
          range.getFieldId().equals("price") ? new PriceFilter(range) : new RangeFilter(range);
      getView().getFilters().getParams().put(range.getFieldId(), filter.getValue());
      getView().refreshResults();
    } else {
      getView().getFilters().getParams().remove(range.getFieldId());
      getView().refreshResults();
    }
  }

  public void setViewType(String key) {
    getView().showViewType(key);
  }

  public void applySingleOption(SingleOptionFilterField singleOptionFilterField) {
    // The sorting is set to the group key of the option model mapped from the field.
    getView().getFilters().setSorting(optionsMapper.map(singleOptionFilterField).getGroupKey());
  }

  /**
   * Only "asc-distance" needs the user's location. That path shows the loading dialog and defers
   * the sorting change to the observer. Every other value is set at once, without calling
   * onFiltersChanged.
   */
  public void selectSorting(String sorting) {
    if ("asc-distance".equals(sorting)) {
      view.showLoadingDialog();
      locationUseCase.execute(createLocationObserver(sorting),
          new GetUserLocationUseCase.Params(true, true, 15));
    } else {
      getView().getFilters().setSorting(sorting);
    }
  }

  private UseCaseObserver<UserLocation> createLocationObserver(String sorting) {
    return new UseCaseObserver<UserLocation>() {
      @Override public void onNext(UserLocation location) {
        handleLocation(location);
      }

      public void handleLocation(UserLocation location) {
        // A location that is not near the user is ignored, so the dialog stays open until a
        // near-me location or an error arrives.
        if (location.isNearMe()) {
          getView().getFilters().setSorting(sorting);
          view.hideLoadingDialog();
          BaseFilterPresenter.this.onFiltersChanged();
          // Disposing stops further location updates once the sorting is applied.
          locationUseCase.dispose();
        }
      }

      // On error, the dialog is hidden and the filters are refreshed without the distance sorting.
      // Any throwable raised while reporting the error is swallowed.
      @Override public void onError(Throwable e) {
        try {
          view.hideLoadingDialog();
          BaseFilterPresenter.this.onFiltersChanged();
          view.showLocationError();
          locationUseCase.dispose();
        } catch (Throwable throwable) {
          // failures while reporting the location error are ignored
        }
      }
    };
  }

  /**
   * Only the first field whose id matches is changed. Its data and the sorting are both set from
   * the model key, and nothing happens if no id matches.
   */
  public void applyOption(String id, OptionModel model) {
    for (FilterField field : getFilterFields()) {
      if (id.equals(field.getId())) {
        field.setDataByKey(model.key);
        getView().getFilters().setSorting(model.key);
        getView().updateFilter(field.getId(), field.getData());
        break;
      }
    }
  }

  protected void pushLocation() {
    view.showUserLocation(view.getUserLocation());
  }

  protected void pushCategory() {
    // The category row is updated only when a category is set.
    if (view.getFilters().getCategory() != null) {
      view.updateFilter("category", view.getFilters().getCategory());
    }
  }

  /**
   * The location is pushed first, then the category, and then each field receives the full filters
   * object to select its own values.
   */
  protected void showFilters(List<FilterField> fields) {
    pushLocation();
    pushCategory();
    for (FilterField field : fields) {
      view.updateSearchFilters(field.getId(), getView().getFilters());
    }
  }

  public abstract void onFiltersChanged();

  protected abstract List<FilterField> getFilterFields();
}
