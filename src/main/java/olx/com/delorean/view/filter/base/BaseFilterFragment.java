/*
 * Shows the list of search filter fields and routes a tap on each field type to the right action.
 * Location, select and category fields open a picker screen for a result, while range, slider,
 * button, sorting and view-type fields go straight to the presenter that subclasses supply.
 * setupList builds the adapter and registers this fragment as its selection callback, so the
 * adapter's rows call back into the onSelected overloads here. The presenter pushes changes back
 * through updateFilter and updateSearchFilters, which do nothing until setupList has created the
 * adapter.
 */
package olx.com.delorean.view.filter.base;

import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.letgo.ar.R;

import olx.com.delorean.IntentFactory2;
import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.entity.category.Value;
import olx.com.delorean.domain.entity.filter.search_fields.ButtonGroupFilterField;
import olx.com.delorean.domain.entity.filter.search_fields.CategoryFilterField;
import olx.com.delorean.domain.entity.filter.search_fields.ISelectableFilter;
import olx.com.delorean.domain.entity.filter.search_fields.LocationFilterField;
import olx.com.delorean.domain.entity.filter.search_fields.RangeFilterField;
import olx.com.delorean.domain.entity.filter.search_fields.ScrollButtonGroupFilterField;
import olx.com.delorean.domain.entity.filter.search_fields.SelectFilterField;
import olx.com.delorean.domain.entity.filter.search_fields.SingleOptionFilterField;
import olx.com.delorean.domain.entity.filter.search_fields.SliderFilterField;
import olx.com.delorean.domain.entity.filter.search_fields.SortingField;
import olx.com.delorean.domain.entity.filter.search_fields.ViewTypesField;
import olx.com.delorean.domain.searchexp.entity.SearchExperienceFilters;
import olx.com.delorean.home.SearchExperienceDialog;
import olx.com.delorean.view.RecyclerViewDelorean;
import olx.com.delorean.view.RecyclerViewWithEmptyView;
import olx.com.delorean.view.base.BaseActivity;
import olx.com.delorean.view.base.BaseFragment;
import olx.com.delorean.view.filter.list.FilterAdapter;

public abstract class BaseFilterFragment extends BaseFragment implements
    ISelectableFilter, FilterView {

  /**
   * Set when the fragment's views are bound and set to null again on unbind.
   */
  @BindView(R.id.filter_list) protected RecyclerViewDelorean customRecyclerView;

  /**
   * Kept across setupList calls so the list gets the same manager each time instead of a new one.
   */
  private LinearLayoutManager layoutManager;
  /**
   * Holds the dialog from the latest showLoadingDialog call, and hideLoadingDialog dismisses that
   * one.
   */
  private SearchExperienceDialog locationDialog;

  /**
   * Stays null until setupList runs, so updates from the presenter before then are skipped.
   */
  protected FilterAdapter adapter;

  @Override public void onSelected(LocationFilterField field) {
    // The chosen location comes back to onActivityResult under Constants.RequestCode.LOCATION.
    startActivityForResult(
        IntentFactory2.getLocationPickerIntent(R.string.filters_location_filter, false,
            getSearchRootId()), Constants.RequestCode.LOCATION);
    // The slide-in transition runs only when the host is a BaseActivity; any other host opens the
    // picker without it.
    if (getActivity() instanceof BaseActivity) {
      ((BaseActivity) getActivity()).transitionFromRight();
    }
  }

  @Override public void onSelected(RangeFilterField field) {
    // The presenter stores the range under its field id and echoes it back to the adapter through
    // updateFilter.
    getPresenter().applyRange(field.getData());
  }

  @Override public void onSelected(SingleOptionFilterField field) {
    getPresenter().applySingleOption(field);
  }

  @Override public void onSelected(SliderFilterField field) {
    getPresenter().applySlider(field);
  }

  @Override public void onSelected(SelectFilterField field) {
    // Request code 1 is also used by the category picker below, so results from both pickers
    // arrive under the same code.
    startActivityForResult(IntentFactory2.getAttributeValueIntent(field.getId(), field.getRoot(),
        getSearchRootId(), false), 1);
    if (getActivity() instanceof BaseActivity) {
      ((BaseActivity) getActivity()).transitionFromRight();
    }
  }

  @Override public void onSelected(CategoryFilterField field) {
    // Unlike a select field, no root is passed here, only the field id and the search root.
    startActivityForResult(
        IntentFactory2.getAttributeValueIntent(field.getId(), null, getSearchRootId(), false),
        1);
    if (getActivity() instanceof BaseActivity) {
      ((BaseActivity) getActivity()).transitionFromRight();
    }
  }

  @Override public void onSelected(ScrollButtonGroupFilterField field) {
    // A value whose key is "-1" makes the presenter remove this field's parameter instead of
    // storing it.
    getPresenter().applyValue(field.getId(), field.getData());
  }

  @Override public void onSelected(ButtonGroupFilterField field) {
    getPresenter().applyValue(field.getId(), field.getData());
  }

  @Override public void onSelected(SortingField field) {
    getPresenter().selectSorting(field.getSortingSelected());
  }

  @Override public void onSelected(ViewTypesField field) {
    // Only the key of the selected view type is forwarded.
    getPresenter().setViewType(field.getData().key);
  }

  /**
   * Can run more than once: the layout manager is reused, but each call creates a fresh adapter
   * from createAdapter that replaces the previous one.
   */
  @Override public void setupList() {
    RecyclerViewWithEmptyView list = customRecyclerView.getList();
    list.setEmptyViewNeedToShow(false);
    if (layoutManager == null) {
      layoutManager = new LinearLayoutManager(getNavigationActivity());
    }
    // A manager is attached only when the list has none, so a manager set elsewhere is not
    // replaced.
    if (list.getLayoutManager() == null) {
      list.setLayoutManager(layoutManager);
    }
    adapter = createAdapter();
    // Rows call the onSelected overloads on this fragment through this callback.
    adapter.setSelectableFilter(this);
    list.setAdapter(adapter);
  }

  /**
   * Subclasses override this to supply their own adapter type.
   */
  protected FilterAdapter createAdapter() {
    return new FilterAdapter();
  }

  @Override public void updateFilter(String id, Object data) {
    if (adapter != null) {
      adapter.updateFieldData(id, data);
    }
  }

  @Override public void updateSearchFilters(String id, SearchExperienceFilters searchParams) {
    if (adapter != null) {
      adapter.updateFieldSelection(id, searchParams);
    }
  }

  @Override public void onResume() {
    super.onResume();
    // Runs on every resume, including the return from a picker screen, so the presenter re-reads
    // the filters each time.
    getPresenter().start();
  }

  @Override public void showLoadingDialog() {
    // The dialog cannot be cancelled, so it stays until hideLoadingDialog dismisses it.
    locationDialog = SearchExperienceDialog.newInstance();
    locationDialog.setCancelable(false);
    // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
    // state.
    getActivity().getSupportFragmentManager().beginTransaction().add(locationDialog, null).commitAllowingStateLoss();
  }

  @Override public void hideLoadingDialog() {
    // Does nothing if the dialog was never shown.
    if (locationDialog != null) {
      locationDialog.dismissAllowingStateLoss();
    }
  }

  @Override public void showLocationError() {
    Toast.makeText(getContext(), R.string.current_location_error, Toast.LENGTH_LONG).show();
  }

  protected abstract BaseFilterPresenter getPresenter();
  protected abstract String getSearchRootId();
}
