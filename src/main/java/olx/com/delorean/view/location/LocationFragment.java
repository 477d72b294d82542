/*
 * Root screen of the location flow. It shows a list of location entries, swaps in a suggestions
 * list while the user types in the search box, and passes taps to LocationPresenter. The presenter
 * answers through the LocationContract.LocationView methods, switching between loading, error,
 * list and suggestion states. Choices leave through the attached LocationCallback2: showChildren
 * asks the host to push a place's children, and returnLocation hands back a final location. It
 * also runs the near-me path: permission requests, rationale and settings dialogs, a blocking
 * loading dialog, and a saved locationRequested flag that reloads the user location on resume.
 */
package olx.com.delorean.view.location;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.letgo.ar.R;

import java.lang.ref.WeakReference;
import java.util.List;

import olx.com.delorean.IntentFactory2;
import olx.com.delorean.domain.entity.location.LocationVisitable;
import olx.com.delorean.domain.entity.location.SuggestionItem;
import olx.com.delorean.domain.entity.location.UserLocation;
import olx.com.delorean.helpers.DialogHelper;
import olx.com.delorean.home.SearchExperienceDialog;
import olx.com.delorean.injection.ViewComponent;
import olx.com.delorean.util.DrawableUtils;
import olx.com.delorean.util.LocationUtils;
import olx.com.delorean.util.PermissionUtils;
import olx.com.delorean.view.DefaultEmptyView;
import olx.com.delorean.view.adapter.LineDividerItemDecoration;
import olx.com.delorean.view.base.BaseFragment;
import olx.com.delorean.view.location.holders.LocationBaseHolder;

import permissions.dispatcher.PermissionRequest;

public class LocationFragment extends BaseFragment
    implements SearchView.OnQueryTextListener, LocationContract.LocationView,
    LocationBaseHolder.ItemClickListener {

  /**
   * Injected in onCreate through getLocationComponent().inject(this); initializeViews and every
   * presenter call afterwards rely on it being set.
   */
  LocationPresenter presenter;

  @BindView(R.id.root) View rootView;
  @BindView(R.id.location_list) RecyclerView recyclerView;
  @BindView(R.id.progress_bar) View loadingView;
  @BindView(R.id.error_view) DefaultEmptyView errorView;
  @BindView(R.id.location_search_view) SearchView searchView;
  /**
   * The two adapters share recyclerView. Whichever one is attached decides isSuggestionsVisible
   * and which list the click positions refer to.
   */
  private LocationListAdapter locationAdapter;
  private PlaceSuggestionsAdapter suggestionAdapter;
  /**
   * Set in onAttach only when the host implements LocationCallback2, and null otherwise;
   * returnLocation then drops the result.
   */
  private LocationCallback2 listener;
  /**
   * Holds the fragment only weakly, so a delayed message still queued cannot keep a destroyed
   * fragment reachable. onDestroy also removes pending messages.
   */
  private LocationHandler handler = new LocationHandler(this);
  private SearchExperienceDialog loadingDialog;
  /**
   * True while the user has been asked to turn on location. onResume uses it to load the user
   * location once, after location services become enabled.
   */
  private boolean locationRequested;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Restoring the flag lets the reload-on-resume survive recreation, for example when the
    // activity is rebuilt while the user is away in location settings.
    if (savedInstanceState != null
        && savedInstanceState.containsKey("location_setting")) {
      locationRequested = savedInstanceState.getBoolean("location_setting");
    }
    // Injection follows super.onCreate and happens before initializeViews, so the presenter exists
    // when views are set up.
    getLocationComponent().inject(this);
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putBoolean("location_setting", locationRequested);
  }

  @Override public void onResume() {
    super.onResume();
    // The flag is cleared right after loading, so later resumes do not start a second load. If
    // location is still off, the flag stays set for the next resume.
    if (locationRequested && LocationUtils.isLocationEnabled(getContext())) {
      presenter.loadUserLocation();
      locationRequested = false;
    }
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof LocationCallback2) {
      listener = (LocationCallback2) context;
    }
  }

  @Override protected void initializeViews() {
    // The view is attached before start(), so callbacks the presenter makes while starting already
    // have a target.
    presenter.setView(this);
    presenter.start();
    suggestionAdapter = new PlaceSuggestionsAdapter(this);
    locationAdapter = new LocationListAdapter(this);
    setupSearchView();
    // Focus moves to the root after setupSearchView cleared it from the search field, so the
    // search box does not take focus when the screen opens.
    rootView.requestFocus();
    final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
    recyclerView.setLayoutManager(linearLayoutManager);
    recyclerView.setHasFixedSize(true);
    recyclerView.setAdapter(locationAdapter);
    recyclerView.addItemDecoration(new LineDividerItemDecoration(getContext()));
  }

  private void setupSearchView() {
    // Keeps the search field expanded rather than collapsed to an icon. clearFocus then drops the
    // focus that expanding gives it.
    searchView.setIconifiedByDefault(false);
    searchView.setIconified(false);
    searchView.setOnQueryTextListener(this);
    searchView.clearFocus();

    // The text field and icons are looked up by the AppCompat SearchView child ids so their style,
    // hint and drawables can be replaced.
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

  @Override public boolean onQueryTextSubmit(String query) {
    // Returning false leaves submit to SearchView's default handling; queries reach the presenter
    // only through onQueryTextChange.
    return false;
  }

  @Override public boolean onQueryTextChange(final String query) {
    // Every change, including clearing the box to an empty string, is forwarded. Returning false
    // keeps SearchView's default behaviour.
    presenter.onQueryChanged(query);
    return false;
  }

  @Override public void onItemClick(int position) {
    // A position of -1 means the holder has no valid adapter position, so the click is ignored.
    if (position > -1) {
      presenter.onItemSelected(locationAdapter.getItem(position));
    }
  }

  @Override public void onSuggestionClick(int position) {
    // The position indexes the suggestion adapter, which is only attached while suggestions are
    // visible.
    SuggestionItem item = suggestionAdapter.getSuggestion(position);
    presenter.onItemSelected(item);
  }

  @Override public void onAutocompleteClick(int position) {
    SuggestionItem item = suggestionAdapter.getSuggestion(position);
    // Fills the search box with the suggestion's name without submitting. Because setQuery changes
    // the text, onQueryTextChange fires and the presenter receives the new query.
    searchView.setQuery(item.getPlaceDescription().getName(), false);
  }

  @Override public void showContent() {
    // Only hides the error view; list visibility is left as it is.
    errorView.setVisibility(View.GONE);
  }

  @Override public boolean isSuggestionsVisible() {
    // Suggestion mode is identified solely by which adapter is attached, and scrollToTop and
    // showPlaces switch between them.
    return recyclerView.getAdapter() == suggestionAdapter;
  }

  @Override public void showQueryHint(String hintText) {
    suggestionAdapter.applyUserInput(hintText);
    suggestionAdapter.notifyDataSetChanged();
  }

  @Override public void setSearchDelay(int defaultQueryHintDelay) {
    // LocationHandler acts only on message code 1, calling presenter.resetSearch after the delay.
    // Earlier queued messages are not removed here.
    handler.sendEmptyMessageDelayed(1, defaultQueryHintDelay);
  }

  @Override public void showEmptyState() {
    recyclerView.setVisibility(View.GONE);
  }

  @Override public void showError(String title, String description, int image) {
    errorView.setEmptyContent(title, description, image);
    errorView.setVisibility(View.VISIBLE);
  }

  @Override public void showLoading() {
    // showEmptyState hides the list and showContent hides the error view, leaving only the
    // progress bar visible.
    showEmptyState();
    showContent();
    loadingView.setVisibility(View.VISIBLE);
  }

  @Override public void hideLoading() {
    loadingView.setVisibility(View.GONE);
  }

  @Override public void showPlaces() {
    // Attaching the location adapter leaves suggestion mode, so isSuggestionsVisible turns false.
    recyclerView.setAdapter(locationAdapter);
    recyclerView.setVisibility(View.VISIBLE);
  }

  @Override public void scrollToTop() {
    // Attaches the suggestion adapter and shows the list, which is what makes isSuggestionsVisible
    // true.
    recyclerView.setVisibility(View.VISIBLE);
    recyclerView.setAdapter(suggestionAdapter);
    suggestionAdapter.notifyDataSetChanged();
  }

  @Override public void showSuggestions(List<SuggestionItem> suggestions, String locationName) {
    // The suggestion adapter is not refreshed here; scrollToTop and showQueryHint call
    // notifyDataSetChanged.
    suggestionAdapter.setSuggestions(suggestions);
    if (suggestions.isEmpty()) {
      // An empty result is reported to tracking together with the searched location name.
      getTrackingUtils().onNotResultsLocationTree(locationName);
    }
  }

  @Override public String getScreenName() {
    // Reads the same "origin_source" intent extra of the host activity that LocationActivity uses
    // for its flow choices.
    return getNavigationActivity().getIntent().getStringExtra("origin_source");
  }

  @Override public String getSearchQuery() {
    // Null is returned only when SearchView gives a null query; otherwise the current text,
    // possibly empty.
    String text = null;
    if (searchView.getQuery() != null) {
      text = searchView.getQuery().toString();
    }
    return text;
  }

  @Override public boolean isPosting() {
    // Needs the host LocationCallback2 that onAttach stored.
    return listener.isPosting();
  }

  @Override public void showItems(List<LocationVisitable> items) {
    locationAdapter.setItems(items);
    locationAdapter.notifyDataSetChanged();
  }

  public ViewComponent getLocationComponent() {
    return getNetComponent();
  }

  @Override public void onDestroy() {
    // Pending reset messages are dropped before destruction, so none can call the presenter
    // afterwards.
    handler.removeCallbacksAndMessages(null);
    super.onDestroy();
  }

  @Override public void showChildren(long placeID, String placeName) {
    listener.onPlaceSelected(placeID, placeName);
  }

  @Override public void returnLocation(UserLocation location, boolean isNearMe) {
    if (listener != null) {
      listener.onLocationSelected(location, isNearMe);
    }
  }

  @Override public void showNearMeLoading() {
    // The dialog cannot be cancelled by the user and is added with commitAllowingStateLoss, so
    // showing it does not throw after state is saved. Only the latest instance is kept for
    // hideNearMeLoading to dismiss.
    loadingDialog = SearchExperienceDialog.newInstance();
    loadingDialog.setCancelable(false);
    getActivity().getSupportFragmentManager().beginTransaction().add(loadingDialog, null).commitAllowingStateLoss();
  }

  @Override public void hideNearMeLoading() {
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
  }

  @Override public void requestNearMe() {
    // The system's answer comes back through onRequestPermissionsResult, which passes it to
    // LocationPermissions.
    LocationPermissions.requestLocationPermissions(this);
  }

  @Override public void showNearMeError() {
    Toast.makeText(getContext(), R.string.current_location_error, Toast.LENGTH_LONG).show();
  }

  private void showPermissionsDeniedMessage() {
    Toast.makeText(getContext(), R.string.permissions_denied_account_find_friends_email,
        Toast.LENGTH_LONG).show();
  }

  public void askLocationPermission() {
    // Set before the dialog appears, so that if the user leaves to enable location, onResume
    // reloads once they return.
    locationRequested = true;
    LocationFragment fragment = this;
    // DialogHelper gets two callbacks: the first clears the flag and loads the location at once,
    // and the second only clears the flag.
    DialogHelper.checkLocationPermission(getContext(), () -> {
      fragment.disableLocation();
    }, (dialog, which) -> {
      fragment.onPermissionDialogCancel(dialog, which);
    });
  }

  private void disableLocation() {
    // Clearing the flag before loading keeps onResume from triggering the same load again.
    locationRequested = false;
    presenter.loadUserLocation();
  }

  private void onPermissionDialogCancel(DialogInterface dialog, int which) {
    locationRequested = false;
  }

  @Override public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // The result is first reported under the "select_location" source, then dispatched to
    // LocationPermissions by request code.
    PermissionUtils.notifyLocationPermissionGranted(permissions, grantResults,
        "select_location");
    LocationPermissions.handlePermissionResult(this, requestCode, grantResults);
  }

  /**
   * A dialog that back and outside taps cannot dismiss: positive opens the app settings screen,
   * negative shows a denial toast.
   */
  void showPermissionDialog() {
    LocationFragment fragment = this;
    DialogHelper.buildLocationDialog(getActivity(), R.string.permissions_dialog_location_home_title,
            R.string.permissions_dialog_location_body)
        .setPositiveButton((dialog, which) -> {
          fragment.onPermissionDialogAccepted(dialog, which);
        })
        .setNegativeButton((dialog, which) -> {
          fragment.onPermissionDialogDenied(dialog, which);
        })
        .setCancelable(false)
        .setCanceledOnTouchOutside(false)
        .show();
  }

  private void onPermissionDialogAccepted(DialogInterface dialog, int which) {
    startActivity(IntentFactory2.getAppSettingsIntent());
  }

  private void onPermissionDialogDenied(DialogInterface dialog, int which) {
    showPermissionsDeniedMessage();
  }

  /**
   * Resolves the pending PermissionRequest: positive calls proceed and negative calls cancel.
   * Because the dialog cannot be cancelled, one of the two always decides the request.
   */
  public void showPermissionRationale(PermissionRequest request) {
    DialogHelper.buildLocationDialog(getActivity(), R.string.permissions_dialog_location_home_title,
            R.string.permissions_dialog_location_body)
        .setPositiveButton((dialog, which) -> {
          notifyPermissionGranted(request, dialog, which);
        })
        .setNegativeButton((dialog, which) -> {
          notifyPermissionDenied(request, dialog, which);
        })
        .setCancelable(false)
        .setCanceledOnTouchOutside(false)
        .show();
  }

  /**
   * Static because they need nothing from the fragment beyond the request passed in.
   */
  private static void notifyPermissionGranted(PermissionRequest request, DialogInterface dialog,
      int which) {
    request.proceed();
  }

  private static void notifyPermissionDenied(PermissionRequest request, DialogInterface dialog,
      int which) {
    request.cancel();
  }

  @Override public void onPause() {
    // The presenter is stopped whenever the fragment leaves the foreground, before the base pause
    // runs.
    presenter.stop();
    super.onPause();
  }

  @Override protected int getLayout() {
    return R.layout.fragment_location;
  }

  /**
   * Delayed messages post back to this handler. Only code 1 is acted on, and only while the
   * fragment is still reachable.
   */
  private static class LocationHandler extends Handler {
    WeakReference<LocationFragment> fragmentRef;

    LocationHandler(LocationFragment fragment) {
      this.fragmentRef = new WeakReference<>(fragment);
    }

    @Override public void handleMessage(Message msg) {
      LocationFragment fragment = fragmentRef.get();
      if (fragment != null) {
        if (msg.what == 1) {
          fragment.presenter.resetSearch();
        }
      }
    }
  }

  void resetState() {

  }
}
