/*
 * Hosts a location-search fragment behind a toolbar SearchView and routes typed text to it. Every
 * text change filters locally through the fragment at once, while the server search is debounced
 * with a Timer, so only the last edit within a second reaches the server. Submitting, clearing the
 * text or closing an empty view searches immediately and cancels any pending timer. The SearchView
 * exists only after onCreateOptionsMenu, and a Place passed in the intent under "place" pre-fills
 * the query.
 */
package olx.com.delorean.activities;

import android.app.SearchManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;

import com.letgo.ar.R;

import java.util.Timer;
import java.util.TimerTask;

import olx.com.delorean.domain.entity.listing.Place;
import olx.com.delorean.fragments.search.history.SearchLocationByNameFragment;
import olx.com.delorean.util.DrawableUtils;
import olx.com.delorean.view.base.BaseFragmentActivity;

public class SearchLocationByNameActivity extends BaseFragmentActivity implements SearchView.OnQueryTextListener, SearchLocationByNameFragment.ISearchLocation {

    /**
     * Null until onCreateOptionsMenu runs; applyPlaceQuery and onAutocomplete assume it is set.
     */
    private SearchView searchView;

    /**
     * Holds the pending delayed server search, if any. A fresh Timer replaces it on each scheduled
     * search.
     */
    private Timer timer;
    private SearchLocationByNameFragment searchFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is created only on first creation. On recreation the private searchFragment
        // stays null, so onQueryTextChange finishes the activity instead of searching.
        if (savedInstanceState == null) {
            setToolbarVisible(true);
            searchFragment = new SearchLocationByNameFragment();
            showFragment(searchFragment, true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_location_by_name, menu);
        // The SearchView comes from the inflated menu's action view, so everything depending on it
        // is configured right here.
        searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        setupSearchView();

        return true;
    }

    protected void setupSearchView() {
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Both calls together keep the field expanded and editable rather than collapsed to an
        // icon.
        searchView.setIconifiedByDefault(false); // Do not iconify the widget; expand it by default
        searchView.setIconified(false);
        // The listener is registered before applyPlaceQuery, so a pre-filled query already reaches
        // onQueryTextChange.
        searchView.setOnQueryTextListener(this);
        searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchView.setOnCloseListener(createCloseListener());

        // Integer.MAX_VALUE lifts the width cap so the field can take the whole toolbar.
        int maxWidth = Integer.MAX_VALUE;
        searchView.setMaxWidth(maxWidth);

        EditText editText = (EditText) searchView.findViewById(R.id.search_src_text);
        editText.setTextColor(getResources().getColor(R.color.toolbar_text));
        editText.setHintTextColor(getResources().getColor(R.color.hint_color));
        DrawableUtils.setTintedDrawable((ImageView) searchView.findViewById(R.id.search_close_btn), R.drawable.ic_clear, R.color.toolbar_text);

        // setTextDirection exists only from API 17 (JELLY_BEAN_MR1), hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            searchView.setTextDirection(View.TEXT_DIRECTION_LOCALE);
        }

        applyPlaceQuery();
        styleSearchPlate();
    }

    private void styleSearchPlate() {
        View searchPlate = searchView.findViewById(R.id.search_plate);
        searchPlate.setBackgroundResource(R.drawable.textfield_searchview);
    }

    private void applyPlaceQuery() {
        // Without a "place" extra the field starts empty. With one, the cast assumes the extra is
        // a Place.
        if (getIntent().hasExtra("place")) {
            Place place = (Place) getIntent().getSerializableExtra("place");
            // submit=false skips onQueryTextSubmit, but the text change still fires
            // onQueryTextChange. A non-empty name therefore filters locally and schedules a server
            // search.
            searchView.setQuery(place.getName(), false);
        }
    }

    private SearchView.OnCloseListener createCloseListener() {
        return new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                return onSearchViewClose();
            }
        };
    }

    /**
     * Returning true tells SearchView the close was handled, which happens only when the query is
     * empty.
     */
    protected boolean onSearchViewClose() {
        boolean handleParent = false;

        if (getQueryText().length() == 0) {
            // An empty query fetches the unfiltered server results immediately.
            searchServerNow("");
            handleParent = true;
        }

        return handleParent;
    }

    private String getQueryText() {
        return String.valueOf(searchView.getQuery());
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Searches right away, cancelling any pending delayed search for the same text.
        searchServerNow(query);
        // false leaves SearchView's default submit handling in place.
        return false;
    }

    protected void searchServerNow(String query) {
        // Cancelling stops a delayed search from firing after this immediate one. Timer.cancel on
        // an already cancelled timer does nothing.
        if (timer != null) {
            timer.cancel();
        }
        searchFragment.searchServer(query);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // A null fragment means the activity was recreated, so it is closed rather than searched.
        if (searchFragment != null) {
            searchFragment.searchLocal(newText);
            // Clearing the text skips the delay: searchServerNow("") runs at once.
            if (newText.isEmpty()) {
                searchServerNow(newText);
            } else {
                // Non-empty text is debounced. Typing "Ro" then "Ros" within a second cancels the
                // first timer, so only one server search runs, 1000 ms after the last key.
                scheduleServerSearch();
            }
        } else {
            finish();
        }
        return false;
    }

    protected void scheduleServerSearch() {
        // The fragment shows progress as soon as typing starts, before the delayed search begins.
        searchFragment.searchProgress();
        // A cancelled Timer cannot be scheduled again, so the old one is cancelled and a new one
        // is created below.
        if (timer != null) {
            timer.cancel();
        }
        // Delay the server search by a second, restarting on every change
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // This runs on the Timer's own background thread and reads the query at firing
                // time, not the text from when it was scheduled.
                searchFragment.searchServer(getQueryText());
            }
        };
        timer.schedule(task, 1000);
    }

    @Override
    public void onDestroy() {
        // Cancels any pending search so it cannot fire after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onAutocomplete(String name) {
        // Called back by the fragment. Setting the query fires onQueryTextChange, which filters
        // locally and schedules a server search for the chosen name.
        searchView.setQuery(name, false);
    }
}
