/*
 * Holds the search filters and location and exposes them through the LocationSearchView getters
 * and setLocation to the FilterFragment it hosts. On first creation both are loaded from the
 * repository; after recreation they are rebuilt from the JSON strings written in
 * onSaveInstanceState, so both types must round-trip through Gson. Category choices from the
 * selection dialog are only tracked.
 */
package olx.com.delorean.view.filter;

import android.os.Bundle;

import com.google.gson.Gson;
import com.letgo.ar.R;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Inject;

import olx.com.delorean.IntentFactory2;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.entity.category.Category;
import olx.com.delorean.domain.entity.category.ICategorization;
import olx.com.delorean.domain.entity.location.UserLocation;
import olx.com.delorean.domain.searchexp.entity.SearchExperienceFilters;
import olx.com.delorean.domain.searchexp.repository.SearchExperienceContextRepository;
import olx.com.delorean.view.LocationSearchView;
import olx.com.delorean.view.base.BaseFragmentActivity;
import olx.com.delorean.view.dialog.AttributeValueSelectionDialog;

/**
 * Edits search filters and location on working copies. The copies are written back to the
 * repository only in saveAndFinish.
 */
@Instrumented
public class FilterActivity extends BaseFragmentActivity implements LocationSearchView, AttributeValueSelectionDialog.Listener {

    @Inject
    SearchExperienceContextRepository userRepository;
    @Inject
    Gson gson;
    private UserLocation userLocation;
    private SearchExperienceFilters searchFilters;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getApplicationComponent().inject(this);
        initToolbar();
        getToolbar().setTitle(R.string.filters_plural);

        // Only the first creation loads from the repository, adds the fragment and tracks the
        // listing tap. Recreation keeps the fragment the system restores and rebuilds only the two
        // copies.
        if (savedInstanceState == null) {
            searchFilters = userRepository.getSearchExperienceFilters();
            userLocation = userRepository.getUserLocation();
            showFilterFragment();
            getTrackingUtils().onListingTap();
        } else {
            Gson gson = this.gson;
            String json = savedInstanceState.getString("search_filters");
            // Gson builds new objects from the JSON, so these are not the instances held before
            // recreation.
            searchFilters = !(gson instanceof Gson) ? gson.fromJson(json, SearchExperienceFilters.class)
                    : GsonInstrumentation.fromJson(gson, json, SearchExperienceFilters.class);

            Gson gson1 = this.gson;
            String json1 = savedInstanceState.getString("location");
            userLocation = !(gson1 instanceof Gson) ? gson1.fromJson(json1, UserLocation.class)
                    : GsonInstrumentation.fromJson(gson1, json1, UserLocation.class);
        }
        if (DeloreanApplication.getInstance().isAnalyticsEnabled()) {
            startActivity(IntentFactory2.getSplashIntent());
            finish();
        }
    }

    private void showFilterFragment() {
        showFragmentWithFlags(new FilterFragment(), false, true);
    }

    @Override
    public void finish() {
        super.finish();
        transitionToBottom();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Gson gson = this.gson;
        SearchExperienceFilters searchExperienceFilters = searchFilters;
        // Stored as JSON strings under the same keys onCreate reads, so unsaved edits survive
        // recreation.
        outState.putString("search_filters", !(gson instanceof Gson) ? gson.toJson(searchExperienceFilters) : GsonInstrumentation.toJson(gson, searchExperienceFilters));

        Gson gson1 = this.gson;
        UserLocation userLocation = this.userLocation;
        outState.putString("location", !(gson1 instanceof Gson) ? gson1.toJson(userLocation) : GsonInstrumentation.toJson(gson1, userLocation));
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSelected(ICategorization categorization) {
        // A direct selection is tracked as final (true), while onNavigated tracks only parent
        // categories as non-final. Other ICategorization types are ignored.
        if (categorization != null && categorization instanceof Category) {
            getTrackingUtils().trackCategorySelected(categorization.getId(), "filter", true);
        }
    }

    @Override
    public void onNavigated(ICategorization categorization) {
        if (categorization != null && categorization instanceof Category && ((Category) categorization).isParentCategory()) {
            getTrackingUtils().trackCategorySelected(categorization.getId(), "filter", false);
        }
    }

    @Override
    public SearchExperienceFilters getSearchFilters() {
        return searchFilters;
    }

    @Override
    public UserLocation getUserLocation() {
        return userLocation;
    }

    @Override
    public void setLocation(UserLocation userLocation) {
        this.userLocation = userLocation;
    }

    @Override
    public void saveAndFinish() {
        // The location is written only when equals reports a change, while the filters are always
        // written. The stored location must not be null, because equals is called on it.
        if (!userRepository.getUserLocation().equals(userLocation)) {
            userRepository.setUserLocation(userLocation);
        }
        userRepository.setSearchExperienceFilters(searchFilters);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Neither dialog callback needs any action here.
     */
    @Override
    public void onCancelled() {
    }

    @Override
    public void onReady() {
    }
}
