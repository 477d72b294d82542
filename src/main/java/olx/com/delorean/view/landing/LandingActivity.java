/*
 * Hosts the landing fragment and holds the working user location and search filters, which the
 * fragment reads and edits through the LocationSearchView interface. On a fresh start, both values
 * are copied from the search-experience context repository and the fragment is shown. After
 * recreation, they are restored from JSON in the saved state and the fragment is not added again.
 * saveAndFinish writes them back to the repository and finishes with RESULT_OK.
 */
package olx.com.delorean.view.landing;

import android.os.Bundle;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.letgo.ar.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

import olx.com.delorean.domain.entity.location.UserLocation;
import olx.com.delorean.domain.repository.FilterRepository;
import olx.com.delorean.domain.searchexp.entity.SearchExperienceFilters;
import olx.com.delorean.domain.searchexp.repository.SearchExperienceContextRepository;
import olx.com.delorean.view.LocationSearchView;
import olx.com.delorean.view.base.BaseFragmentActivity;

@Instrumented
public class LandingActivity extends BaseFragmentActivity implements LocationSearchView {

    /**
     * These dependencies are filled by the inject call in onCreate and are null until it runs.
     */
    SearchExperienceContextRepository searchExperienceContextRepository;
    FilterRepository filterRepository;
    Gson gson;

    private SearchExperienceFilters searchFilters;
    private UserLocation userLocation;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_landing;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getApplicationComponent().inject(this);

        if (savedInstanceState == null) {
            userLocation = searchExperienceContextRepository.getUserLocation();
            searchFilters = searchExperienceContextRepository.getSearchExperienceFilters();
            showLandingFragment();
        } else {
            // The keys must match those written in onSaveInstanceState.
            userLocation = gson.fromJson(savedInstanceState.getString("location"), UserLocation.class);
            searchFilters = gson.fromJson(savedInstanceState.getString("search_filters"), SearchExperienceFilters.class);
        }

        setToolbarVisible(false);
    }

    private void showLandingFragment() {
        showFragment(new LandingFragment(), true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("search_filters", gson.toJson(searchFilters));
        outState.putString("location", gson.toJson(this.userLocation));
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // The home/up button acts like back, and the event is still passed to the superclass
            // afterwards.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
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
    public void setLocation(UserLocation location) {
        userLocation = location;
    }

    @Override
    public void saveAndFinish() {
        // The location is written only when it differs from the stored one by equals, while the
        // filters are always written.
        if (!searchExperienceContextRepository.getUserLocation().equals(userLocation)) {
            searchExperienceContextRepository.setUserLocation(userLocation);
        }
        searchExperienceContextRepository.setSearchExperienceFilters(searchFilters);
        setResult(RESULT_OK);
        finish();
    }
}
