/*
 * Shows the search filter screen and passes user choices to FilterPresenter and to the hosting
 * activity, which owns the search filters and the user location. Injection happens in
 * initializeViews, which also hands this view to the presenter. The presenter then calls
 * showFilters, which puts a sorting row and a view type row in front of its field list. Picks made
 * on other screens come back through onActivityResult and are routed by request code. Distance
 * sorting goes through LocationPermissionHelper, and a picked sort is held in selectedSorting
 * across recreation and applied on resume once location is enabled.
 */
package olx.com.delorean.view.filter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.letgo.ar.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import olx.com.delorean.dialog.CustomAlertDialog;
import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.entity.category.ICategorization;
import olx.com.delorean.domain.entity.category.Value;
import olx.com.delorean.domain.entity.category.ValueGroup;
import olx.com.delorean.domain.entity.filter.search_fields.FilterField;
import olx.com.delorean.domain.entity.filter.search_fields.LocationFilterField;
import olx.com.delorean.domain.entity.filter.search_fields.SortingField;
import olx.com.delorean.domain.entity.filter.search_fields.ViewTypesField;
import olx.com.delorean.domain.entity.location.UserLocation;
import olx.com.delorean.domain.entity.visualization.VisualizationMode;
import olx.com.delorean.domain.mapper.filters.OptionsModelMapper;
import olx.com.delorean.domain.repository.SortingRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.searchexp.entity.SearchExperienceFilters;
import olx.com.delorean.domain.searchexp.repository.SearchExperienceContextRepository;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.domain.viewmodel.OptionModel;
import olx.com.delorean.domain.viewmodel.OptionsModel;
import olx.com.delorean.helpers.DialogHelper;
import olx.com.delorean.injection.ViewComponent;
import olx.com.delorean.tracking.TrackingContextImpl;
import olx.com.delorean.util.LocationUtils;
import olx.com.delorean.util.PermissionUtils;
import olx.com.delorean.util.TextFormatter;
import olx.com.delorean.view.LocationSearchView;
import olx.com.delorean.view.filter.base.BaseFilterFragment;
import olx.com.delorean.view.filter.base.BaseFilterPresenter;

@Instrumented
public class FilterFragment extends BaseFilterFragment implements FilterContract.View2 {

    @Inject
    FilterPresenter presenter;

    @Inject
    Gson gson;

    @Inject
    SortingRepository sortingRepository;

    @Inject
    ABTestService abTestService;

    @Inject
    TrackingService trackingService;

    @Inject
    SearchExperienceContextRepository searchExperienceRepository;

    @BindView(R.id.filter_apply)
    View applyFilter;

    /**
     * Set in onPrepareOptionsMenu, so it is null until the menu has been prepared once.
     */
    MenuItem clearMenuItem;

    /**
     * The attached activity, cast in onAttach. The host must implement LocationSearchView, or
     * onAttach throws ClassCastException.
     */
    private LocationSearchView activity;

    /**
     * Sorting key that was picked but not yet applied. showSortingDialog sets it, applying or
     * cancelling clears it, and the saved instance state keeps it across recreation.
     */
    private String selectedSorting;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key is present only when onSaveInstanceState found a non-empty pending sort.
        if (savedInstanceState != null && savedInstanceState.containsKey("asc-distance")) {
            selectedSorting = savedInstanceState.getString("asc-distance");
        }
        // Without this call, the options menu callbacks below that add and show the clear action
        // are never invoked.
        setHasOptionsMenu(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (!TextFormatter.isEmpty(selectedSorting)) {
            outState.putString("asc-distance", selectedSorting);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (LocationSearchView) activity;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A pending sort is applied only while location services are on. It goes through the base
        // onSelected, which skips this class's override, so no tap is tracked and no permission
        // check repeats. It is then cleared so it applies only once.
        if (!TextFormatter.isEmpty(selectedSorting) && LocationUtils.isLocationEnabled(getContext())) {
            super.onSelected(buildSortingField(selectedSorting));
            getPresenter().onFiltersChanged();
            selectedSorting = null;
        }
    }

    @Override
    protected void initializeViews() {
        // Injection has to come first, because presenter is null until the component fills it.
        getInjectionComponent().inject(this);
        presenter.setView(this);
    }

    @OnClick(R.id.filter_apply)
    void onPerformSearch() {
        // runPendingAction runs before performSearch, which reads the current filters for
        // tracking.
        adapter.runPendingAction();
        presenter.performSearch("apply_button");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results, and results without an intent, are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            switch (requestCode) {
                // option picked for a filter group
                case 25:
                    presenter.applyOption(bundle.getString("com.norravia.EXTRA_OPTION_GROUP_KEY"),
                            (OptionModel) bundle.getSerializable("com.norravia.EXTRA_OPTION_SELECTED"));
                    break;
                // category picked
                case Constants.Categorization.RequestCode.SELECTED:
                    presenter.applyCategory(getFieldId(bundle), getCategorization(bundle));
                    break;
                // location picked
                case Constants.RequestCode.LOCATION:
                    String location = data.getStringExtra("location");
                    data.getBooleanExtra("is_near_me", false);
                    // The location arrives as JSON and is parsed with the injected Gson. It is
                    // stored on the activity before it is shown in the location row.
                    UserLocation userLocation = gson.fromJson(location, UserLocation.class);
                    activity.setLocation(userLocation);
                    showUserLocation(userLocation);
                    break;
            }
        }
    }

    @Override
    public void showUserLocation(UserLocation userLocation) {
        // A near-me location shows the generic current-location label instead of a place name.
        if (userLocation.isNearMe()) {
            updateFilter("location", getString(R.string.current_location));
        } else {
            updateFilter("location", userLocation.getLocationName());
        }
    }

    /**
     * Returns null when the key is absent, so applyCategory may get null for the field id.
     */
    private String getFieldId(Bundle bundle) {
        if (bundle.containsKey("field_id")) {
            return bundle.getString("field_id");
        }
        return null;
    }

    /**
     * Returns null when the bundle has no categorization, just as getFieldId does for the field
     * id.
     */
    private ICategorization getCategorization(Bundle bundle) {
        if (bundle.containsKey("categorization")) {
            return (ICategorization) bundle.getSerializable("categorization");
        }
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_filter;
    }

    @Override
    public boolean canDoOnBackPressed() {
        // Going back applies the search the same way the apply button does, tracked with the
        // source back, before the base class decides whether back is handled.
        presenter.performSearch("back");
        return super.canDoOnBackPressed();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_filter, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The clear item uses a custom action view, so clicks on that view are wired here to the
        // same presenter call as onOptionsItemSelected. The item is hidden while the filters hold
        // no params.
        clearMenuItem = menu.findItem(R.id.clear);
        ((FrameLayout) clearMenuItem.getActionView()).setOnClickListener((v) -> onClearClicked(v));
        if (getFilters().getParams().isEmpty()) {
            clearMenuItem.setVisible(false);
        } else {
            clearMenuItem.setVisible(true);
        }
        super.onPrepareOptionsMenu(menu);
    }

    private void onClearClicked(View view) {
        presenter.onClearRequested();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.clear) {
            presenter.onClearRequested();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onPause() {
        // Stops the presenter, which disposes its place path use cases, before the base pause.
        presenter.stop();
        super.onPause();
    }

    @Override
    public void showFilters(List<FilterField> filterFields) {
        // Skipped when the adapter does not exist yet. The rows go in this order: sorting, view
        // type, then the presenter's fields.
        if (adapter != null) {
            ArrayList<FilterField> list = new ArrayList<>();
            list.add(buildSortingField(selectedSorting));
            list.add(buildViewTypesField());
            list.addAll(filterFields);
            adapter.setItems(list);
        }
    }

    /**
     * Picks the sort key by fallback: first the argument, then the activity's current filters,
     * then the stored search experience filters. For example, with no pending pick and the filters
     * sorted by key k, k is passed as both mapper arguments against the repository's sorting
     * options.
     */
    private SortingField buildSortingField(String sortingMethod) {
        if (TextFormatter.isEmpty(sortingMethod)) {
            sortingMethod = getFilters().getSorting();
        }

        if (TextFormatter.isEmpty(sortingMethod)) {
            sortingMethod = searchExperienceRepository.getSearchExperienceFilters().getSorting();
        }

        ValueGroup sortingOptions = sortingRepository.getSortingOptions();

        OptionsModel  optionsModel = new OptionsModelMapper(sortingMethod, sortingMethod).map(sortingOptions);

        return new SortingField("sort", getString(R.string.button_sorting_text), optionsModel);
    }

    private FilterField buildViewTypesField() {
        // The current value is read from the search experience results context, so the row shows
        // the active mode.
        return new ViewTypesField("view_type", getString(R.string.button_view_text), getVisualizationValues(),
                searchExperienceRepository.getSearchExperienceResultsContext().getVisualizationMode().getValue());
    }

    private List<Value> getVisualizationValues() {
        // The options are listed in this order: gallery, list, mosaic.
        List<Value> visualizationValues = new ArrayList<>();
        visualizationValues.add(new Value(VisualizationMode.GALLERY.getValue(), getString(R.string.gallery_view)));
        visualizationValues.add(new Value(VisualizationMode.LIST.getValue(), getString(R.string.list_view)));
        visualizationValues.add(new Value(VisualizationMode.MASONRY.getValue(), getString(R.string.mosaic_view)));
        return visualizationValues;
    }

    @Override
    public void showClearConfirmation() {
        // The dialog cannot be cancelled or dismissed by an outside tap, so the user has to press
        // a button. Only the positive button has a listener, and it resets the params.
        new CustomAlertDialog.Builder(getNavigationActivity())
                .setTitle(getString(R.string.filters_remove_confirmation_title))
                .setMessage(getString(R.string.filters_remove_confirmation_subtitle))
                .setPositiveButtonText(getString(R.string.filters_remove_confirmation_accept))
                .setNegativeButtonText(getString(R.string.filters_remove_confirmation_cancel))
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setPositiveButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        presenter.resetParams();
                    }
                })
                .show();
    }

    @Override
    public void openListingStatusFlow() {
        TrackingContextImpl.getInstance().setListingStatusFlow();
    }

    @Override
    public void showViewType(String viewType) {
        presenter.setVisualization(viewType);
    }

    @Override
    protected String getSearchRootId() {
        return "filter";
    }

    public ViewComponent getInjectionComponent() {
        return getNetComponent();
    }

    @Override
    protected BaseFilterPresenter getPresenter() {
        return presenter;
    }

    @Override
    public SearchExperienceFilters getFilters() {
        // Reads the filters from the navigation activity on every call, not from the cached
        // activity field.
        return ((LocationSearchView) getNavigationActivity()).getSearchFilters();
    }

    @Override
    public UserLocation getUserLocation() {
        return activity.getUserLocation();
    }

    @Override
    public void saveAndFinish() {
        activity.saveAndFinish();
    }

    @Override
    public void updateFilter(String key, Object value) {
        // Each filter change also invalidates the options menu, so the visibility of the clear
        // item is worked out again.
        super.updateFilter(key, value);
        refreshResults();
    }

    @Override
    public void updateSearchFilters(String key, SearchExperienceFilters filters) {
        super.updateSearchFilters(key, filters);
        refreshResults();
    }

    @Override
    public void refreshResults() {
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onSelected(LocationFilterField locationFilterField) {
        // Tracking reads the place description id from the user location, so getUserLocation must
        // return a location with a place description here.
        trackingService.onLocationStart(getSearchRootId(), locationFilterField.getData(),
                getUserLocation().getPlaceDescription().getId());
        super.onSelected(locationFilterField);
    }

    @Override
    public void onSelected(SortingField sortingField) {
        trackingService.onSortingTap(sortingField.getData().key);
        // Only distance sorting needs location permission. Any other key is applied at once.
        if (sortingField.getData().key.equals("asc-distance")) {
            LocationPermissionHelper.checkLocationPermissionAndApply(this, sortingField);
        } else {
            super.onSelected(sortingField);
        }
    }

    @Override
    public void onSelected(ViewTypesField viewTypesField) {
        trackingService.onVisualizationTap(viewTypesField.getData().key);
        super.onSelected(viewTypesField);
    }

    public void showSortingDialog(SortingField sortingField) {
        // Recorded first so that onResume can apply it later, once location is enabled. Both
        // callbacks below clear it.
        selectedSorting = sortingField.getSortingSelected();
        DialogHelper.checkLocationPermission(getContext(),
                () -> applySorting(sortingField),
                (dialog, which) -> onSortingDialogCancel(dialog, which));
    }

    private void applySorting(SortingField sortingField) {
        // Cleared before applying, so a later onResume does not apply it a second time.
        selectedSorting = null;
        super.onSelected(sortingField);
    }

    private void onSortingDialogCancel(DialogInterface dialog, int which) {
        selectedSorting = null;
        // With the pending pick gone, this re-renders the fields and rebuilds the sorting row from
        // the current filters.
        getPresenter().onFiltersChanged();
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           final String permissions[],
                                           final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is not checked here. LocationPermissionHelper acts only on its own
        // code.
        PermissionUtils.notifyLocationPermissionGranted(permissions, grantResults, "select_location");
        LocationPermissionHelper.onPermissionResult(this, requestCode, grantResults);
    }

}
