/*
 * Shows one place in the location tree; newInstance stores its id and name in the fragment
 * arguments. PlacePresenter loads the place's children and search suggestions and drives the view
 * through the LocationContract2.View2 methods. Every tap, whether on a list row, a suggestion or
 * an autocomplete row, goes to presenter.visit. The presenter then either pushes another level
 * through showSubregions or returns a final location, always with the near-me flag false. The
 * presenter starts on resume only while the list is empty, stops on pause along with pending reset
 * messages, and is released on destroy.
 */
package olx.com.delorean.view.location;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.letgo.ar.R;

import java.lang.ref.WeakReference;
import java.util.List;

import olx.com.delorean.domain.entity.location.LocationVisitable;
import olx.com.delorean.domain.entity.location.SuggestionItem;
import olx.com.delorean.domain.entity.location.UserLocation;
import olx.com.delorean.domain.entity.location.WholeCountryItem;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.injection.ViewComponent;
import olx.com.delorean.util.DrawableUtils;
import olx.com.delorean.view.DefaultEmptyView;
import olx.com.delorean.view.adapter.LineDividerItemDecoration;
import olx.com.delorean.view.base.BaseFragment;
import olx.com.delorean.view.location.holders.LocationBaseHolder;

public class PlaceFragment extends BaseFragment
    implements SearchView.OnQueryTextListener, LocationBaseHolder.ItemClickListener,
    LocationContract2.View2 {

  /**
   * Injected in onCreate; initializeViews and the lifecycle callbacks rely on it.
   */
  PlacePresenter presenter;

  /**
   * Consulted only for the fallback place name in getPlaceName.
   */
  CountryRepository countryRepository;
  PlaceSuggestionsAdapter suggestionAdapter;
  LocationListAdapter locationAdapter;
  @BindView(R.id.root) View rootView;
  @BindView(R.id.location_list) RecyclerView recyclerView;
  @BindView(R.id.progress_bar) View loadingView;
  @BindView(R.id.error_view) DefaultEmptyView errorView;
  @BindView(R.id.location_search_view) SearchView searchView;
  /**
   * Holds the fragment weakly. Pending messages are removed in onPause, so no reset fires while
   * the screen is in the background.
   */
  PlaceHandler handler = new PlaceHandler(this);
  private LocationCallback2 listener;

  /**
   * Arguments are kept by the framework across recreation, so the place id and name survive
   * without extra saved state.
   */
  public static PlaceFragment newInstance(long placeID, String name) {
    PlaceFragment f = new PlaceFragment();
    Bundle args = new Bundle();
    args.putLong("placeID", placeID);
    args.putString("placeName", name);
    f.setArguments(args);
    return f;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getLocationComponent().inject(this);
  }

  @Override protected void initializeViews() {
    // The presenter is not started here; onResume starts it once the list is still empty.
    presenter.setView(this);
    suggestionAdapter = new PlaceSuggestionsAdapter(this);
    locationAdapter = new LocationListAdapter(this);
    setupSearchView();
    rootView.requestFocus();
    final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
    recyclerView.setLayoutManager(linearLayoutManager);
    recyclerView.setHasFixedSize(true);
    recyclerView.setAdapter(locationAdapter);
    recyclerView.addItemDecoration(new LineDividerItemDecoration(getContext()));
  }

  private void setupSearchView() {
    searchView.setIconifiedByDefault(false);
    searchView.setIconified(false);
    searchView.setOnQueryTextListener(this);
    searchView.clearFocus();

    EditText searchEditText = searchView.findViewById(R.id.search_src_text);
    TextViewCompat.setTextAppearance(searchEditText, R.style.LocationSearchBox_EditText);
    searchEditText.setHint(R.string.location_tree_search_placeholder);

    ImageView searchMagIcon = searchView.findViewById(R.id.search_mag_icon);
    searchMagIcon.setImageDrawable(DrawableUtils.getDrawable(getContext(), R.drawable.ic_search));

    ImageView searchButton = searchView.findViewById(R.id.search_go_btn);
    searchButton.setImageDrawable(
        DrawableUtils.getDrawable(getContext(), R.drawable.ic_chevron_right));

    ImageView clearButton = searchView.findViewById(R.id.search_close_btn);
    clearButton.setImageDrawable(DrawableUtils.getDrawable(getContext(), R.drawable.ic_clear));
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof LocationCallback2) {
      listener = (LocationCallback2) context;
    }
  }

  @Override public boolean onQueryTextSubmit(String query) {
    return false;
  }

  @Override public boolean onQueryTextChange(final String newText) {
    presenter.onQueryChanged(newText);
    return false;
  }

  @Override public void onItemClick(int position) {
    if (position > -1) {
      presenter.visit(locationAdapter.getItem(position));
    }
  }

  @Override public void onSuggestionClick(int position) {
    SuggestionItem item = suggestionAdapter.getSuggestion(position);
    presenter.visit(item);
  }

  @Override public void onAutocompleteClick(int position) {
    SuggestionItem item = suggestionAdapter.getSuggestion(position);
    // Autocomplete rows are visited like suggestion taps instead of being copied into the search
    // box.
    presenter.visit(item);
  }

  @Override public void hideError() {
    errorView.setVisibility(View.GONE);
  }

  @Override public boolean isSearchOpen() {
    // Search mode is identified solely by which adapter is attached to the list.
    return recyclerView.getAdapter() == suggestionAdapter;
  }

  @Override public void updateQuery(String hintText) {
    suggestionAdapter.applyUserInput(hintText);
    suggestionAdapter.notifyDataSetChanged();
  }

  @Override public void setSearchDelay(int defaultQueryHintDelay) {
    // PlaceHandler acts only on message code 1, calling presenter.resetSearch after the delay.
    handler.sendEmptyMessageDelayed(1, defaultQueryHintDelay);
  }

  @Override public void hideList() {
    recyclerView.setVisibility(View.GONE);
  }

  @Override public void showError(String title, String description, int image) {
    errorView.setEmptyContent(title, description, image);
    errorView.setVisibility(View.VISIBLE);
  }

  @Override public void showPlaceItems(List<LocationVisitable> items) {
    locationAdapter.setItems(items);
    locationAdapter.notifyDataSetChanged();
  }

  @Override public void showLoading() {
    // Hides the list and the error view so that only the progress bar shows.
    hideList();
    hideError();
    loadingView.setVisibility(View.VISIBLE);
  }

  @Override public void hideLoading() {
    loadingView.setVisibility(View.GONE);
  }

  @Override public void showPlaceList() {
    recyclerView.setAdapter(locationAdapter);
    recyclerView.setVisibility(View.VISIBLE);
  }

  @Override public String getSearchText() {
    String text = null;
    if (searchView.getQuery() != null) {
      text = searchView.getQuery().toString();
    }
    return text;
  }

  @Override
  public void showSuggestionItems(List<SuggestionItem> suggestions, String locationName) {
    // The adapter is refreshed here, right after the new suggestions are set. An empty list is
    // also reported to tracking with the location name.
    suggestionAdapter.setSuggestions(suggestions);
    if (suggestions.isEmpty()) {
      getTrackingUtils().onNotResultsLocationTree(locationName);
    }
    suggestionAdapter.notifyDataSetChanged();
  }

  @Override public void showSuggestionList() {
    recyclerView.setAdapter(suggestionAdapter);
    recyclerView.setVisibility(View.VISIBLE);
  }

  @Override public void showInitialState() {
    // The label is the location_flow_all string with the place name filled into its format
    // placeholder. getPlaceName falls back to the country name when no name was passed.
    presenter.loadPlaceTree(getPlaceId(),
        String.format(getString(R.string.location_flow_all), getPlaceName()));
  }

  @Override public void showSubregions(long placeID, String placeName) {
    // The host pushes a new PlaceFragment for the chosen subregion.
    listener.onPlaceSelected(placeID, placeName);
  }

  public ViewComponent getLocationComponent() {
    return getNetComponent();
  }

  @Override public void onResume() {
    super.onResume();
    // The presenter starts only while the RecyclerView has no child views, so a resume with rows
    // still laid out does not restart it.
    if (recyclerView.getChildCount() == 0) {
      presenter.start();
    }
  }

  @Override public void onPause() {
    presenter.stop();
    // Pending reset messages are dropped with the pause, so a delayed resetSearch cannot reach a
    // stopped presenter.
    handler.removeCallbacksAndMessages(null);
    super.onPause();
  }

  @Override public void onDestroy() {
    presenter.onDestroy();
    super.onDestroy();
  }

  public long getPlaceId() {
    // Without arguments, or without a "placeID" key, the whole-country id
    // WholeCountryItem.PLACE_ID is used.
    return getArguments() != null ? getArguments().getLong("placeID",
        WholeCountryItem.PLACE_ID) : WholeCountryItem.PLACE_ID;
  }

  public String getPlaceName() {
    // The country name is the fallback. It is fetched even when arguments exist, because Java
    // evaluates the default argument before getString runs.
    return getArguments() != null ? getArguments().getString("placeName",
        countryRepository.getCountry().getName()) : countryRepository.getCountry().getName();
  }

  @Override public String getSourceScreen() {
    return getNavigationActivity().getIntent().getStringExtra("origin_source");
  }

  @Override public boolean isPosting() {
    return listener.isPosting();
  }

  @Override public void returnLocation(UserLocation item) {
    if (listener != null) {
      // Tree and search picks are never near-me, so the flag is always false.
      listener.onLocationSelected(item, false);
    }
  }

  @Override protected int getLayout() {
    return R.layout.fragment_location;
  }

  private static class PlaceHandler extends Handler {
    WeakReference<PlaceFragment> fragmentRef;

    PlaceHandler(PlaceFragment fragment) {
      this.fragmentRef = new WeakReference<>(fragment);
    }

    /**
     * The fragment is looked up through the weak reference, and the message is skipped if it has
     * already been collected.
     */
    @Override public void handleMessage(Message msg) {
      PlaceFragment fragment = fragmentRef.get();
      if (fragment != null) {
        if (msg.what == 1) {
          fragment.presenter.resetSearch();
        }
      }
    }
  }
}
