/*
 * Runs the screen where the user types a search term and a location, shows a suggestion list for
 * each, and handles the location permission and settings checks. The injected presenter drives it.
 * initializeViews hands the presenter this view and starts it, and the presenter calls back into
 * the SearchView2 methods to build lists, set text and toggle views. Text watchers, focus
 * listeners and editor actions push input back to the presenter. Filters, the user location and
 * finishing are passed on to the host activity captured in onAttach. The locationSettingsPending
 * flag is kept in the saved-state bundle so that onResume can still act on it after the fragment
 * is recreated.
 */
package olx.com.delorean.view.search;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.letgo.ar.R;

import java.util.List;

import olx.com.delorean.IntentFactory2;
import olx.com.delorean.adapters.search.SuggestionAdapter;
import olx.com.delorean.adapters.search.holder.LocationSuggestionAdapter;
import olx.com.delorean.injection.SearchComponent;
import olx.com.delorean.di.providers.SearchServiceModule;
import olx.com.delorean.domain.entity.location.LocationSuggestion;
import olx.com.delorean.domain.entity.location.UserLocation;
import olx.com.delorean.domain.entity.search.Suggestion;
import olx.com.delorean.domain.searchexp.entity.SearchExperienceFilters;
import olx.com.delorean.helpers.DialogHelper;
import olx.com.delorean.home.SearchExperienceDialog;
import olx.com.delorean.util.LocationUtils;
import olx.com.delorean.util.PermissionUtils;
import olx.com.delorean.view.LocationSearchView;
import olx.com.delorean.view.base.BaseFragment;

import permissions.dispatcher.PermissionRequest;

public class ACSearchFragment extends BaseFragment implements SearchContract.SearchView2 {

	/**
	 * Assigned by the members injector when onCreate calls inject, so no view callback may reach
	 * the presenter before onCreate has run.
	 */
	SearchPresenter presenter;

	@BindView(R.id.suggestion_list)
	RecyclerView suggestionList;

	@BindView(R.id.location_list)
	RecyclerView locationList;

	@BindView(R.id.search_input)
	EditText searchInput;

	@BindView(R.id.location_input)
	EditText locationInput;

	@BindView(R.id.clear_location_button)
	View clearLocationButton;

	@BindView(R.id.clear_search_button)
	View clearSearchButton;
	/**
	 * True while a location settings check is under way. It is written under "location_settings"
	 * in onSaveInstanceState and read back in onCreate, so it survives recreation.
	 */
	private boolean locationSettingsPending;
	/**
	 * Both watchers are held in fields so that the programmatic setters can detach them around
	 * setText and attach them again afterwards.
	 */
	private TextWatcher searchWatcher;
	private TextView.OnEditorActionListener searchEditorListener;
	private TextWatcher locationWatcher;
	private TextView.OnEditorActionListener locationEditorListener;
	/**
	 * Null when the activity is not a LocationSearchView, and null again after onDetach.
	 * getSearchFilters, getUserLocation, saveAndFinish and setUserLocation call it directly, so
	 * they need a host of that type to be attached.
	 */
	private LocationSearchView host;
	/**
	 * Holds the most recent dialog from showLocationDialog; dismissLocationDialog does nothing
	 * until one has been created.
	 */
	private SearchExperienceDialog locationDialog;
	private SuggestionAdapter suggestionAdapter;
	private LocationSuggestionAdapter locationAdapter;

	public ACSearchFragment() {
		locationSettingsPending = false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The flag is restored only when the key is present; otherwise it keeps the false value
		// set by the constructor.
		if (savedInstanceState != null && savedInstanceState.containsKey("location_settings")) {
			locationSettingsPending = savedInstanceState.getBoolean("location_settings");
		}

		createComponent().inject(this);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putBoolean("location_settings", locationSettingsPending);
	}

	@Override
	public void onResume() {
		super.onResume();

		// If a settings check was pending and location is now enabled, for example after the user
		// turned it on elsewhere and came back, the location is requested once and the flag is
		// cleared.
		if (locationSettingsPending && LocationUtils.isLocationEnabled(getContext())) {
			presenter.requestUserLocation();

			locationSettingsPending = false;
		}
	}

	@Override
	protected int getLayout() {
		return R.layout.fragment_autocomplete_search;
	}

	@Override
	protected void initializeViews() {
		// setView runs before start so that the presenter already has this view when it begins
		// calling back.
		presenter.setView(this);
		presenter.start();
	}

	public SearchComponent createComponent() {
		return getNetComponent().searchBuilder().module(new SearchServiceModule()).build();
	}

	@Override
	public void setupInputs() {
		setupSearchInput();
		setupLocationInput();
	}

	@Override
	public void onAttach(Activity activity) {
		// The host is captured only if the activity implements LocationSearchView; any other
		// activity leaves it null.
		if (activity instanceof LocationSearchView) {
			host = (LocationSearchView) activity;
		}
		super.onAttach(activity);
	}

	@Override
	public void onDetach() {
		host = null;
		super.onDetach();
	}

	private void setupLocationInput() {
		locationWatcher = createLocationWatcher();
		locationEditorListener = createLocationEditorListener();

		this.locationInput.setOnFocusChangeListener(createLocationFocusListener());
		this.locationInput.setOnEditorActionListener(locationEditorListener);
		this.locationInput.addTextChangedListener(locationWatcher);
	}

	private void setupSearchInput() {
		this.searchWatcher = createSearchWatcher();

		this.searchEditorListener = createSearchEditorListener();
		this.searchInput.addTextChangedListener(searchWatcher);
		this.searchInput.setOnFocusChangeListener(createSearchFocusListener());
		this.searchInput.setOnEditorActionListener(searchEditorListener);
		searchInput.setHint(getString(R.string.home_search_hint));
		// Visible-password variation keeps the keyboard from offering suggestions
		searchInput.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
				| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
	}

	@Override
	public void setupLocationList() {
		locationAdapter = new LocationSuggestionAdapter(presenter.createSelectionHandler());
		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

		locationList.setLayoutManager(layoutManager);
		locationList.setAdapter(locationAdapter);
	}

	@Override
	public void setupSuggestionList() {
		suggestionAdapter = new SuggestionAdapter(presenter.createSuggestionListener());
		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

		suggestionList.setLayoutManager(layoutManager);
		suggestionList.setAdapter(suggestionAdapter);
	}

	@Override
	public void showSuggestions(List<Suggestion> suggestions, String query) {
		String searchText = searchInput.getText()
				.toString();

		// Filters out stale results. Suggestions fetched for "ca" are still shown while the field
		// reads "car", but they are dropped if the field has since changed to "bus".
		if (searchText.startsWith(query)) {
			suggestionAdapter.setSuggestions(suggestions);
		}
	}

	@Override
	public void showLocationSuggestions(List<LocationSuggestion> suggestions) {
		locationAdapter.setSuggestions(suggestions);
		showLocationList();
	}

	@Override
	public void focusSearchInput() {
		searchInput.requestFocus();
	}

	@Override
	public void setSearchText(String suggestionTitle) {
		// The watcher is detached so that this programmatic text does not clear filters or send a
		// new term to the presenter. The whole title is then selected; that step is skipped for
		// null or empty text.
		searchInput.removeTextChangedListener(searchWatcher);
		searchInput.setText(suggestionTitle);
		if (!TextUtils.isEmpty(suggestionTitle)) {
			searchInput.setSelection(0, suggestionTitle.length());
		}
        searchInput.addTextChangedListener(searchWatcher);
	}

	@Override
	public void addSuggestion(Suggestion suggestion) {
		suggestionAdapter.removeSuggestion(suggestion);
	}

	@Override
	public boolean isViewAdded() {
		return isAdded();
	}

	@Override
	public String getInCategoryLabel(String categories) {
		return getResources().getString(R.string.in_category, categories);
	}

	private TextWatcher createSearchWatcher() {
		return new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Every edit clears the presenter's filters. Whitespace-only text such as "  "
				// counts as empty and hides the clear button.
				presenter.clearFilters();
				searchInput.removeTextChangedListener(searchWatcher);

				if (TextUtils.isEmpty(s.toString().trim())) {
					hideClearSearchButton();
				} else {
					showClearSearchButton();
				}

				searchInput.addTextChangedListener(searchWatcher);
			}

			@Override
			public void afterTextChanged(Editable s) {
			    // Sends the full, untrimmed text after every edit, including an empty string when
			    // the field is cleared.
			    presenter.onSearchTermChanged(s.toString());
			}
		};
	}

	private TextView.OnEditorActionListener createSearchEditorListener() {
		return new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// The listener returns true for every action, so it consumes editor actions other
				// than search as well, without submitting.
				if (EditorInfo.IME_ACTION_SEARCH == actionId) {
					presenter.submitSearch();
				}

				return true;
			}
		};
	}

	private TextView.OnEditorActionListener createLocationEditorListener() {
		return new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// A search action from the location field submits the same search as one from the
				// search field.
				if (EditorInfo.IME_ACTION_SEARCH == actionId) {
					presenter.submitSearch();
				}

				return true;
			}
		};
	}

	private TextWatcher createLocationWatcher() {
		return new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				locationInput.removeTextChangedListener(locationWatcher);

				// When the field is emptied, its hint becomes either the current-location label
				// (near-me) or the stored location name, so the location in use stays visible.
				if (TextUtils.isEmpty(s.toString().trim())) {
					clearLocationButton.setVisibility(View.INVISIBLE);
					String hint = getUserLocation().isNearMe()
							? getCurrentLocationLabel()
							: getUserLocation().getLocationName();

					setLocationHint(hint);
				} else {
					clearLocationButton.setVisibility(View.VISIBLE);
				}

				locationInput.addTextChangedListener(locationWatcher);
			}

			@Override
			public void afterTextChanged(Editable s) {
				presenter.onLocationTermChanged(s.toString());
			}
		};
	}

	public View.OnFocusChangeListener createLocationFocusListener() {
		return new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				// Runs on both gaining and losing focus. An empty field is filled with the
				// current-location label or the stored name, and because locationWatcher stays
				// attached, that text also reaches the presenter as a location term.
				presenter.onLocationFocusChanged(hasFocus);

				if ("".equals(locationInput.getText()
							.toString())) {

					String hint = getUserLocation().isNearMe()
							? getCurrentLocationLabel()
							: getUserLocation().getLocationName();

					locationInput.setText(hint);
				}
			}
		};
	}

	public View.OnFocusChangeListener createSearchFocusListener() {
		return new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				presenter.onFocusChanged(hasFocus);
			}
		};
	}

	@Override
	public void showLocationList() {
		locationList.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideLocationList() {
		locationList.setVisibility(View.GONE);
	}

	@Override
	public void showSuggestionList() {
		suggestionList.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideSuggestionList() {
	    // Clearing focus fires the search focus listener with false, so the presenter receives
	    // onFocusChanged(false) before the list is hidden.
	    searchInput.clearFocus();

		suggestionList.setVisibility(View.GONE);
	}

	@Override
	public void showClearLocationButton() {
		clearLocationButton.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideClearLocationButton() {
		clearLocationButton.setVisibility(View.INVISIBLE);
	}

	@Override
	public void showClearSearchButton() {
		clearSearchButton.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideClearSearchButton() {
		clearSearchButton.setVisibility(View.INVISIBLE);
	}

	@Override
	public void setLocationText(String title) {
		// Works like setSearchText but does not select the text; the detached watcher keeps the
		// presenter from seeing this as a user edit.
		locationInput.removeTextChangedListener(locationWatcher);
		locationInput.setText(title);
		locationInput.addTextChangedListener(locationWatcher);
	}

	@Override
	public void requestSearchFocus() {
		searchInput.requestFocus();
	}

	@OnClick(R.id.back_button)
	public void goBack() {
		// The presenter is reset before the activity handles back navigation.
		presenter.resetSearch();
		getNavigationActivity().onBackPressed();
	}

	@OnClick(R.id.clear_search_button)
	public void clearSearchInput() {
		// This goes through searchWatcher, so clearing also clears filters, hides the clear button
		// and sends an empty term.
		searchInput.setText("");
	}

	@OnClick(R.id.clear_location_button)
	public void clearLocationInput() {
		// This goes through locationWatcher, which hides the clear button, sets the location hint
		// and sends an empty location term.
		locationInput.setText("");
	}

	@Override
	public String getLocationText() {
		// Trimmed, unlike the text the watcher sends, so "  Lima " is returned as "Lima".
		return locationInput.getText().toString()
				.trim();
	}

	@Override
	public String getSearchText() {
		return searchInput.getText().toString()
				.trim();
	}

	@Override
	public SearchExperienceFilters getSearchFilters() {
		return host.getSearchFilters();
	}

	@Override
	public UserLocation getUserLocation() {
		return host.getUserLocation();
	}

	@Override
	public void saveAndFinish() {
		host.saveAndFinish();
	}

	@Override
	public void setUserLocation(UserLocation location) {
		host.setLocation(location);
	}

	@Override
	public void showLocationDialog() {
		// The dialog cannot be cancelled, so it stays until dismissLocationDialog runs.
		// commitAllowingStateLoss lets it be added even after state has been saved.
		locationDialog = SearchExperienceDialog.newInstance();
		locationDialog.setCancelable(false);
		getActivity().getSupportFragmentManager()
				.beginTransaction()
				.add(locationDialog, null)
				.commitAllowingStateLoss();
	}

	@Override
	public void dismissLocationDialog() {
		if (locationDialog != null) {
			locationDialog.dismiss();
		}
	}

	@Override
	public void onPause() {
		// The presenter stops on every pause; start is called only from initializeViews.
		presenter.stop();
		super.onPause();
	}

	@Override
	public boolean isLocationEnabled() {
		return PermissionUtils.hasLocationPermissions(getActivity());
	}

	@Override
	public void checkLocationPermission() {
		// Entry point of the permission flow; LocationPermissions decides between continuing,
		// showing a rationale and asking the system.
		LocationPermissions.requestLocationPermissions(this);
	}

	@Override
	public void requestLocationPermission() {
		// Set before the dialog so that onResume can finish the job if the user comes back with
		// location enabled. Both dialog callbacks clear it.
		locationSettingsPending = true;

		DialogHelper.checkLocationPermission(getContext(),
				this::onLocationSettingsEnabled,
				this::onLocationDialogCancel);
	}

	void onLocationPermissionDenied() {
	}

	private void onLocationSettingsEnabled() {
		locationSettingsPending = false;
		presenter.requestUserLocation();
	}

	private void onLocationDialogCancel(DialogInterface dialog, int which) {
		locationSettingsPending = false;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		// The result is reported with the "home" tag before LocationPermissions routes it by
		// request code.
		PermissionUtils.notifyLocationPermissionGranted(permissions, grantResults, "home");

		LocationPermissions.handlePermissionResult(this, requestCode, grantResults);
	}

	@Override
	public void showLocationError() {
		Toast.makeText(getContext(), R.string.current_location_error, Toast.LENGTH_LONG)
				.show();
	}

	private void showPermissionDenied() {
		Toast.makeText(getContext(), R.string.permissions_denied_account_find_friends_email, Toast.LENGTH_LONG).show();
	}

	void showLocationRationale() {
		// Reached when permission was denied and the system no longer offers a rationale.
		// Accepting opens the app settings, declining shows a denied toast, and neither back nor
		// an outside touch closes the dialog.
		DialogHelper.buildLocationDialog(getActivity(), R.string.permissions_dialog_location_home_title, R.string.permissions_dialog_location_body)
				.setPositiveButton(this::openAppSettings)
				.setNegativeButton(this::onPermissionDenied)
				.setCancelable(false)
				.setCanceledOnTouchOutside(false)
				.show();
	}

	private void openAppSettings(DialogInterface dialogInterface, int i) {
		startActivity(IntentFactory2.getAppSettingsIntent());
	}

	private void onPermissionDenied(DialogInterface dialogInterface, int i) {
		showPermissionDenied();
	}

	/**
	 * Accepting calls proceed, which asks for the permissions again; rejecting calls cancel, which
	 * goes to onLocationPermissionDenied.
	 */
	public void showPermissionRationale(PermissionRequest callback) {
		DialogHelper.buildLocationDialog(getActivity(), R.string.permissions_dialog_location_home_title, R.string.permissions_dialog_location_body)
				.setPositiveButton((dialog, which) -> onRationaleAccepted(callback, dialog, which))
				.setNegativeButton((dialog, which) -> onRationaleRejected(callback, dialog, which))
				.setCancelable(false)
				.setCanceledOnTouchOutside(false)
				.show();
	}

	private static void onRationaleAccepted(PermissionRequest callback, DialogInterface dialogInterface, int i) {
		callback.proceed();
	}

	private static void onRationaleRejected(PermissionRequest callback, DialogInterface dialogInterface, int i) {
		callback.cancel();
	}

	@Override
	public String getCurrentLocationLabel() {
		return getResources().getString(R.string.current_location);
	}

	@Override
	public String getRecentLocationsLabel() {
		return getResources().getString(R.string.recent_locations);
	}

	@Override
	public String getPopularLocationsLabel() {
		return getResources().getString(R.string.popular_locations);
	}

	/**
	 * Only the hint changes, so the field's text and the watchers are left alone.
	 */
	public void setLocationHint(String text) {
		locationInput.setHint(text);
	}
}
