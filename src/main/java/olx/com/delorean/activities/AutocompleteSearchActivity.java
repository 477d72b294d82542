/*
 * Full-screen search screen that hosts ACSearchFragment and, through the LocationSearchView
 * methods, lets it read and change a working copy of the search filters and user location. Nothing
 * reaches the context repository until saveAndFinish writes the copies back, sets RESULT_OK and
 * closes. Across recreation the copies are kept as JSON strings in the saved-state bundle.
 */
package olx.com.delorean.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Inject;

import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.entity.location.UserLocation;
import olx.com.delorean.domain.repository.PlaceRepository;
import olx.com.delorean.domain.searchexp.entity.SearchExperienceFilters;
import olx.com.delorean.domain.searchexp.repository.SearchExperienceContextRepository;
import olx.com.delorean.view.LocationSearchView;
import olx.com.delorean.view.base.BaseFragmentActivity;
import olx.com.delorean.view.search.ACSearchFragment;

@Instrumented
public class AutocompleteSearchActivity extends BaseFragmentActivity implements LocationSearchView {

    @Inject
    Gson gson;
    @Inject
    SearchExperienceContextRepository contextRepository;
    @Inject
    PlaceRepository placeRepository;

    SearchExperienceFilters filters;
    UserLocation userLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransition(Constants.Directions.FADE, Constants.Directions.FADE);

        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            toolbar.setVisibility(View.GONE);
        }
        removeContainerMargin();

        // Injection must come before the branch below, because both paths use the injected gson or
        // contextRepository.
        getApplicationComponent().inject(this);

        // On a fresh start, the search terms and any non-null category are copied from the
        // repository. Working on a copy means the repository is untouched until saveAndFinish.
        if (savedInstanceState == null) {
            filters = new SearchExperienceFilters();
            filters.setSearchTerms(contextRepository.getSearchExperienceFilters().getSearchTerms());
            if (contextRepository.getSearchExperienceFilters().getCategory() != null) {
                filters.setCategory(contextRepository.getSearchExperienceFilters().getCategory());
            }
            userLocation = contextRepository.getUserLocation();
            // The search start is tracked only on a fresh start, so a recreated activity does not
            // log it again.
            getTrackingUtils().searchStart();

            // The fragment is added only on a fresh start; on recreation Android restores the
            // fragment that is already attached.
            showFragment(new ACSearchFragment(), true);
        } else {
            // The keys must match those written in onSaveInstanceState; Gson returns null for a
            // null string, so a missing key gives null filters or location.
            filters = gson.fromJson(savedInstanceState.getString("search_filters"), SearchExperienceFilters.class);
            userLocation = gson.fromJson(savedInstanceState.getString("location"), UserLocation.class);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Both copies are serialized to JSON under the keys onCreate reads back.
        outState.putString("search_filters", gson.toJson(filters));
        outState.putString("location", gson.toJson(userLocation));
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        transitionFade();
    }

    @Override
    public SearchExperienceFilters getSearchFilters() {
        return filters;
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
        // The location is written, and its place description stored, only when it differs from the
        // repository's by equals; the filters are written every time.
        if(!contextRepository.getUserLocation().equals(userLocation)){
            contextRepository.setUserLocation(userLocation);
            placeRepository.storeSearchPlaceSelected(userLocation.getPlaceDescription());
        }
        contextRepository.setSearchExperienceFilters(filters);
        // The caller gets RESULT_OK only after the repository has been updated.
        setResult(Activity.RESULT_OK);
        finish();
        transitionFade();
    }
}
