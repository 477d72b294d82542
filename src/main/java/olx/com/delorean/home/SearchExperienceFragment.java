/*
 * Shows the home feed and search results as a list of widgets, acting as the view half of a
 * presenter contract. The presenter pushes content in through newList, updateList, updateTopWidget
 * and the show/hide methods, while taps on widgets, header views and toolbar items are passed back
 * to it as requests. Injection in onCreate must come before onCreateView, which binds the views
 * and gives the presenter this view; onResume starts the presenter and onPause stops it. A set of
 * boolean flags carries location-permission and GPS prompts across dialogs, settings screens and
 * recreation, replaying the pending action on the next resume. Infinite scrolling and
 * viewed-listing tracking both depend on a tracker and a position helper that the first newList
 * call creates.
 */
package olx.com.delorean.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.letgo.ar.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.IntentFactory2;
import olx.com.delorean.activities.LoginActivity;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.entity.category.Category;
import olx.com.delorean.domain.entity.location.UserLocation;
import olx.com.delorean.domain.entity.visualization.VisualizationMode;
import olx.com.delorean.domain.listingSubHeader.entity.ListingSubHeaderRedirectionKeyEnum;
import olx.com.delorean.domain.listingSubHeader.entity.ListingSubHeaderTilesInformationEntity;
import olx.com.delorean.domain.realEstateProjects.entity.RealEstateProjectListingPageSourcesEnum;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.repository.OnBoardingRepository;
import olx.com.delorean.domain.repository.TrackingContextRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.searchexp.contract.SearchExperienceContract;
import olx.com.delorean.domain.searchexp.entity.AdWidget;
import olx.com.delorean.domain.searchexp.entity.ErrorWidget;
import olx.com.delorean.domain.searchexp.entity.FavouriteActionPayload;
import olx.com.delorean.domain.searchexp.entity.HomeCarousel;
import olx.com.delorean.domain.searchexp.entity.SearchExperienceContext;
import olx.com.delorean.domain.searchexp.entity.SearchExperienceWidget;
import olx.com.delorean.domain.searchexp.entity.WidgetActionListener;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.domain.tracking.InteractionType;
import olx.com.delorean.domain.tracking.InteractionsService;
import olx.com.delorean.domain.viewmodel.OptionModel;
import olx.com.delorean.domain.viewmodel.OptionsModel;
import olx.com.delorean.helpers.AppPreferences;
import olx.com.delorean.helpers.CoachmarkHelper;
import olx.com.delorean.helpers.DialogHelper;
import olx.com.delorean.helpers.RecyclerViewHelper;
import olx.com.delorean.home.injection.SearchExperiencePresenter;
import olx.com.delorean.listeners.BackPressListener;
import olx.com.delorean.listeners.BackPressRegistrar;
import olx.com.delorean.main.BottomNavActivity;
import olx.com.delorean.services.PostingDraftHandler;
import olx.com.delorean.tracking.ListingViewTracker;
import olx.com.delorean.util.DrawableUtils;
import olx.com.delorean.util.LocationUtils;
import olx.com.delorean.util.PermissionUtils;
import olx.com.delorean.util.SnackbarUtils;
import olx.com.delorean.util.TextFormatter;
import olx.com.delorean.view.TrackedRecyclerView;
import permissions.dispatcher.PermissionRequest;

/**
 * Besides being the presenter's view, it takes back presses from a host that registers listeners,
 * widget actions from the adapter's items, and sub-header events through the adapter's header
 * listener.
 */
@Instrumented
public class SearchExperienceFragment extends Fragment implements BackPressListener, SearchExperienceContract.View,
    WidgetActionListener, SearchExperienceAdapter.HeaderListener {

  /**
   * ButterKnife fills these views in onCreateView, so any method that touches them needs the view
   * to have been created.
   */
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.view_tick) View imgTick;
  @BindView(R.id.toolbar_layout) CollapsingToolbarLayout toolbarLayout;
  @BindView(R.id.view_notification_hub) ImageView notificationHub;
  @BindView(R.id.im_search) ImageView searchButton;
  @BindView(R.id.txt_search) TextView searchMessage;
  @BindView(R.id.layout_home_bar) ConstraintLayout layoutHomeBar;
  @BindView(R.id.layout_location_selector) LinearLayout layoutLocationSelector;
  @BindView(R.id.layout_filters) LinearLayout layoutFilters;
  @BindView(R.id.txt_location) TextView txtLocation;
  @BindView(R.id.txt_results_found) TextView resultsFound;
  @BindView(R.id.recycler_view) TrackedRecyclerView recyclerView;
  @BindView(R.id.coordinator) CoordinatorLayout coordinatorLayout;
  @BindView(R.id.appbar_layout) AppBarLayout appBarLayout;

  /**
   * Nothing in this class assigns these fields; the session component inject call in onCreate
   * fills them, so they are null before onCreate runs.
   */
  SearchExperiencePresenter searchPresenter;
  SearchExperienceAdapter adapter;
  TrackingContextRepository trackingContextRepository;
  TrackingService trackingService;
  PostingDraftHandler postingFlowLauncher;
  OnBoardingRepository onBoardingRepository;
  InteractionsService interactionsService;
  ABTestService abTestService;
  CountryRepository countryRepository;
  Gson gson;

  /**
   * Bundle keys under which the two location flags survive recreation.
   */
  private static final String LOCATION_SETTINGS_HOME = "location_settings_home";
  private static final String LOCATION_SETTINGS_NEAR_ME = "location_settings_near_me";
  protected Unbinder unbinder;

  /**
   * Pagination guards read by InfiniteScrollListener. hasMorePages is copied from the presenter
   * after each list arrives, and loadingNextPage stays true from the moment a page is requested
   * until newList or updateList clears it.
   */
  private boolean hasMorePages = false;
  private boolean loadingNextPage = false;
  /**
   * Set when near-me was tapped without a location permission, so that the permission callbacks
   * can reopen the near-me dialog once the result is in.
   */
  private boolean nearMeRequested = false;
  /**
   * True while a home-location GPS prompt is unresolved. It is saved with the instance state, so a
   * return from location settings reloads home content in onResume.
   */
  private boolean homeLocationRequested = false;
  /**
   * True while a near-me GPS prompt is unresolved. It is also saved, and onResume runs the near-me
   * search when it is still set and location has been enabled.
   */
  private boolean nearMeLocationPending = false;
  /**
   * Set when the user cancels the rationale dialog, so the denial that follows is not tracked a
   * second time.
   */
  private boolean locationRationaleCancelled;
  /**
   * Set when a coach mark has just been shown, so onSubHeaderView skips the sub-header coach mark
   * once. Screens that change mode clear it.
   */
  private boolean coachMarkShown = false;
  /**
   * Location permissions still to request, computed in onAttach and passed on in
   * refreshPermissions.
   */
  private List<String> permissions = new ArrayList<>(0);
  /**
   * Created together with positionHelper on the first newList call. Code that checks this tracker
   * for null then uses positionHelper on the basis that both exist.
   */
  private ListingViewTracker listingViewTracker;
  private RecyclerViewHelper positionHelper;
  private SearchExperienceDialog gpsLoadingDialog;

  public static SearchExperienceFragment newInstance() {
    return new SearchExperienceFragment();
  }

  /**
   * Restores only the two saved location flags; every other flag starts again at its default after
   * recreation.
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState != null) {
      if (savedInstanceState.containsKey(LOCATION_SETTINGS_HOME)) {
        homeLocationRequested = savedInstanceState.getBoolean(LOCATION_SETTINGS_HOME);
      }
      if (savedInstanceState.containsKey(LOCATION_SETTINGS_NEAR_ME)) {
        nearMeLocationPending = savedInstanceState.getBoolean(LOCATION_SETTINGS_NEAR_ME);
      }
    }
    // Must run before onCreateView, which calls into the injected presenter and adapter.
    DeloreanApplication.getInstance().getSessionComponent().inject(this);
  }

  /**
   * nearMeRequested is not saved, so a near-me request waiting for a permission result is dropped
   * if the fragment is recreated.
   */
  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putBoolean(LOCATION_SETTINGS_HOME, homeLocationRequested);
    outState.putBoolean(LOCATION_SETTINGS_NEAR_ME, nearMeLocationPending);
  }

  /**
   * The adapter is not attached to the RecyclerView here. The first newList call attaches it, once
   * the tracker and position helper exist.
   */
  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_search_experience, container, false);
    unbinder = ButterKnife.bind(this, rootView);

    searchPresenter.setView(this);
    adapter.setHeaderListener(this);
    recyclerView.addOnScrollListener(new InfiniteScrollListener());

    return rootView;
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // Computed on every attach and used later when the "never ask again" state is reported.
    permissions = PermissionUtils.getLocationPermissionsToRequest(getActivity());
  }

  @Override public void onStart() {
    super.onStart();
    // Runs on every start, so returning to the home screen can prompt for location again while the
    // presenter still allows it.
    checkLocationPermissions();
  }

  /**
   * Starts the presenter on each resume and then replays any location prompt left open before the
   * fragment was paused. For example, the user is sent to settings from the GPS dialog, turns
   * location on and comes back: homeLocationRequested is true and location is enabled, so home
   * content reloads and the flag is cleared. If location is still off, the flag stays set for the
   * next resume.
   */
  @Override public void onResume() {
    super.onResume();
    if (getActivity() instanceof BackPressRegistrar) {
      ((BackPressRegistrar) getActivity()).addBackPressListener(this);
    }
    // The sub-header flag is switched off before start on every resume.
    searchPresenter.setListingSubHeaderEnabled(false);
    searchPresenter.start();
    // The hub bell follows the unread count from here on.
    searchPresenter.notificationCounterUpdated();

    if (homeLocationRequested && LocationUtils.isLocationEnabled(getContext())) {
      searchPresenter.resetLatestLocation();
      // The argument is always true here because the enclosing condition already checked it.
      searchPresenter.loadHomeContent(LocationUtils.isLocationEnabled(getContext()));
      homeLocationRequested = false;
    }
    // A near-me prompt is replayed the same way, and its flag is cleared only after the search has
    // been started.
    if (nearMeLocationPending && LocationUtils.isLocationEnabled(getContext())) {
      searchPresenter.searchNearMe();
      nearMeLocationPending = false;
    }
  }

  /**
   * Reverses onResume in the opposite order, then flushes the listings seen on screen and stores
   * the first visible position.
   */
  @Override public void onPause() {
    if (getActivity() instanceof BackPressRegistrar) {
      ((BackPressRegistrar) getActivity()).removeBackPressListener(this);
    }
    searchPresenter.stop();
    if (listingViewTracker != null && adapter != null) {
      listingViewTracker.sendViewedListings(adapter);
      listingViewTracker.setScrollPosition(positionHelper.findFirstVisibleItemPosition());
    }
    super.onPause();
  }

  @OnClick(R.id.view_notification_hub) protected void onNotificationHubPressed() {
    searchPresenter.notificationHubClicked();
  }

  @OnClick(R.id.txt_search) protected void onSearchPressed() {
    startActivityForResult(IntentFactory2.getAutocompleteSearchIntent(), Constants.ActivityResultCode.SEARCH_ACTIVITY);
  }

  /**
   * In results mode setupResults tints this icon as a back arrow, so pressing it leaves the
   * results instead of opening search.
   */
  @OnClick(R.id.im_search) protected void onSearchButtonPressed() {
    if (searchPresenter.isSearchResults()) {
      searchPresenter.discardResults();
    } else {
      startActivityForResult(IntentFactory2.getAutocompleteSearchIntent(), Constants.ActivityResultCode.SEARCH_ACTIVITY);
    }
  }

  /**
   * data is only read on RESULT_OK. Any other code goes to super.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Results are matched by request code. The LANDING case also acts when the result is not OK:
    // backing out of the landing screen discards the current results.
    switch (requestCode) {
      case Constants.Categorization.RequestCode.SELECTED:
        if (resultCode == Activity.RESULT_OK) {
          // The selected Category arrives as a serializable extra, and its id is browsed with the
          // flag set to true. Category taps made inside the list pass false instead.
          Category category = (Category) data.getSerializableExtra("categorization");
          searchPresenter.browseCategory(category.getId(), true);
        }
        break;
      case Constants.RequestCode.FILTER:
        if (resultCode == Activity.RESULT_OK) {
          // Cleared so that a sub-header appearing after the new filters can show its coach mark.
          coachMarkShown = false;
          interactionsService.startInteraction(InteractionType.UI_ACTION, "se_apply_filter");
        }
        break;
      case Constants.RequestCode.LOCATION:
        if (resultCode == Activity.RESULT_OK) {
          String locationJson = data.getStringExtra("location");
          // The location comes back as a JSON string and is decoded with the injected Gson before
          // being handed to the presenter.
          UserLocation newLocation = gson.fromJson(locationJson, UserLocation.class);
          searchPresenter.updateUserLocation(newLocation);
        }
        break;
      case Constants.RequestCode.LANDING:
        if (resultCode == Activity.RESULT_OK) {
          interactionsService.startInteraction(InteractionType.UI_ACTION, "se_browse_landing");
        } else {
          searchPresenter.discardResults();
        }
        break;
      case Constants.ActivityResultCode.SEARCH_ACTIVITY:
        if (resultCode == Activity.RESULT_OK) {
          interactionsService.startInteraction(InteractionType.UI_ACTION, "se_perform_search");
        }
        break;
      case Constants.RequestCode.SORTING:
        if (resultCode == Activity.RESULT_OK) {
          interactionsService.startInteraction(InteractionType.UI_ACTION, "se_apply_sort");
          // The chosen option is a serialized OptionModel; only its key is forwarded, with
          // "listing" as the second argument.
          OptionModel optionSelected = (OptionModel) data.getExtras().getSerializable("com.norravia.EXTRA_OPTION_SELECTED");
          searchPresenter.applySelectedSorting(optionSelected.key, "listing");
        }
        break;
      default:
        super.onActivityResult(requestCode, resultCode, data);
        break;
    }
  }

  @Override public void showLoading() {
    if (adapter != null) {
      // Posted to the RecyclerView's queue, so the adapter changes after the current layout or
      // scroll pass finishes rather than during it.
      recyclerView.post(this::resetAdapter);
    }
  }

  private void resetAdapter() {
    adapter.showLoading();
  }

  /**
   * No effect until the adapter has been injected.
   */
  @Override public void hideLoading() {
    if (adapter != null) {
      adapter.removeLoadingWidget();
    }
  }

  @Override public void showLogin() {
    startActivity(LoginActivity.getLoginIntent());
  }

  /**
   * Whatever the widget type, the real-estate project entry load is tracked and the widget is
   * placed first in the adapter.
   */
  @Override public void updateTopWidget(SearchExperienceWidget searchExperienceWidget,
      SearchExperienceContext searchContext) {
    if (SearchExperienceWidget.Type.LISTING_SUBHEADER.equals(searchExperienceWidget)) {
      addSubHeaderIfNeeded(searchContext);
    }
    searchPresenter.trackRealEstateProjectEntryLoad();
    adapter.prependWidget(searchExperienceWidget);
  }

  /**
   * Replaces the whole list. The first call creates the tracker and position helper, configures
   * the adapter and attaches it. Later calls first flush the previous list's viewed listings if it
   * had loaded, then rebind the tracker to the new context and swap in the new widgets. A saved
   * scrolling position greater than zero is applied after a post, once the RecyclerView has laid
   * out the new items.
   */
  @Override public void newList(SearchExperienceContext searchContext) {
    hasMorePages = searchPresenter.hasMorePages();
    int position = searchContext.getScrollingPosition();
    setResults(searchContext.getTotalAds());
    for (SearchExperienceWidget widget : searchContext.getSearchExperienceWidgets()) {
      // Fluid ad widgets need an Android view built from the context and the current visualization
      // mode before the adapter can show them.
      if (SearchExperienceWidget.Type.FLUID_AD.equals(widget.getWidgetType())) {
        ((FluidAdWidget) widget).createAdView(getContext(), searchContext.getVisualizationMode());
      }
    }
    // Puts the sub-header widget at the top of the context's own widget list before that list goes
    // to the adapter.
    if (shouldAddSubHeader(searchContext)) {
      searchContext.addTopSearchExperienceWidget(searchContext.getListingSubHeaderWidget());
    }
    if (recyclerView.getAdapter() != null && adapter != null && listingViewTracker != null) {
      if (listingViewTracker.isContentLoaded()) {
        listingViewTracker.sendViewedListings(adapter);
        listingViewTracker.setScrollPosition(positionHelper.findFirstVisibleItemPosition());
      }
      listingViewTracker.bindSearchContext(searchContext);
      // Passes false for notifyAdapter because setWidgets on the next line refreshes the adapter.
      changeVisualizationMode(searchContext.getVisualizationMode(), searchContext.getSearchExperienceWidgets(), false);
      adapter.setWidgets(searchContext.getSearchExperienceWidgets());
      // For example, a saved position of 14 scrolls to row 14 after layout, while 0 leaves the
      // list at the top.
      if (position > 0) {
        recyclerView.post(() -> scrollToPosition(position));
      }
    } else {
      // Created only here, so from this point the else branch is taken only while the RecyclerView
      // has no adapter.
      listingViewTracker = new ListingViewTracker(2, DeloreanApplication.getInstance().getAppComponent());
      listingViewTracker.bindSearchContext(searchContext);
      listingViewTracker.attach(recyclerView, adapter);
      positionHelper = RecyclerViewHelper.of(recyclerView);
      adapter.setVisualizationMode(searchContext.getVisualizationMode());
      adapter.setWidgets(searchContext.getSearchExperienceWidgets());
      adapter.setWidgetActionListener(this);
      recyclerView.setAdapter(adapter);
      if (position > 0) {
        recyclerView.post(() -> restoreScrollPosition(position));
      }
    }
    // Reopens infinite scroll, since a full list has now replaced whatever page was being loaded.
    loadingNextPage = false;
  }

  private void restoreScrollPosition(int position) {
    positionHelper.scrollToPosition(position);
  }

  private void scrollToPosition(int position) {
    positionHelper.scrollToPosition(position);
  }

  /**
   * True only when the context has loaded content and has a sub-header widget that is not already
   * in its widget list. The contains check stops a second copy being prepended when the same
   * context is delivered again.
   */
  private boolean shouldAddSubHeader(SearchExperienceContext searchContext) {
    return searchContext.hasLoadedContent()
        && searchContext.getListingSubHeaderWidget() != null
        && !searchContext.getSearchExperienceWidgets().contains(searchContext.getListingSubHeaderWidget());
  }

  private void addSubHeaderIfNeeded(SearchExperienceContext searchContext) {
    if (shouldAddSubHeader(searchContext)) {
      searchContext.addTopSearchExperienceWidget(searchContext.getListingSubHeaderWidget());
    }
  }

  @Override public void showTick(boolean show) {
    if (show) {
      imgTick.setVisibility(View.VISIBLE);
    } else {
      imgTick.setVisibility(View.GONE);
    }
  }

  /**
   * Appends a further page. The loading widget is removed first so the new widgets follow the last
   * real item. hasMorePages is read again after the append, so the scroll listener uses the
   * presenter's latest answer.
   */
  @Override public void updateList(List<SearchExperienceWidget> widgets, VisualizationMode visualizationMode) {
    hideLoading();
    for (SearchExperienceWidget widget : widgets) {
      if (SearchExperienceWidget.Type.FLUID_AD.equals(widget.getWidgetType())) {
        ((FluidAdWidget) widget).createAdView(getContext(), visualizationMode);
      }
    }
    adapter.appendWidgets(widgets);
    hasMorePages = searchPresenter.hasMorePages();
    loadingNextPage = false;
  }

  /**
   * true selects the connection error and false the generic error. Both offer a retry action,
   * which comes back as RETRY and loads the next page.
   */
  @Override public void showError(boolean reason) {
    if (adapter != null) {
      if (reason) {
        adapter.showError(connectionErrorWidget());
      } else {
        adapter.showError(unknownErrorWidget());
      }
    }
  }

  /**
   * The no-results widget has no action button, unlike the two error widgets.
   */
  @Override public void showNoResults() {
    if (adapter != null) {
      adapter.showError(emptyResultsWidget());
    }
  }

  @Override public void showFiltersScreen() {
    startActivityForResult(IntentFactory2.getFilterIntent(), Constants.RequestCode.FILTER);
  }

  @Override public void showSortingOptionsScreen(OptionsModel optionsModel) {
    startActivityForResult(IntentFactory2.getSingleOptionIntent(optionsModel), Constants.RequestCode.SORTING);
  }

  /**
   * Tells the location picker whether it was opened from the results page or from home.
   */
  @Override public void showLocationScreen() {
    String location;
    if (searchPresenter.isSearchResults()) {
      location = "resultpage";
    } else {
      location = "home";
    }
    startActivityForResult(IntentFactory2.getLocationFilterIntent(location), Constants.RequestCode.LOCATION);
  }

  @Override public void goToLandingPage() {
    startActivityForResult(IntentFactory2.getLandingIntent(), Constants.RequestCode.LANDING);
  }

  /**
   * Records the origin and the post tap first. The draft handler then calls openPostingScreen as
   * its callback instead of the posting screen being opened here directly.
   */
  @Override public void startPostingFlow() {
    trackingContextRepository.setOriginPostingFlow("advertising_placeholder");
    trackingService.postingTapPost();
    postingFlowLauncher.startPostingWithDraftCheck(getContext(), this::openPostingScreen);
  }

  private void openPostingScreen() {
    Intent intent = IntentFactory2.getPostingIntent();
    // The posting activity is started in a new task.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(intent);
  }

  /**
   * A null category opens the picker without a preselected category. Otherwise a "view all"
   * element labelled from resources is added to the category before it is passed on. Both branches
   * use request code 1, and the bottom navigation tabs are reset when the host is a
   * BottomNavActivity.
   */
  @Override public void showCategorySelection(Category category) {
    if (category == null) {
      startActivityForResult(IntentFactory2.getAttributeValueIntent(null, null, "carousel", true), 1);
    } else {
      category.generateViewAllElement(getContext().getString(R.string.notif_action_view_all));
      startActivityForResult(
          IntentFactory2.getAttributeValueIntent(category.getId(), category, "carousel", true), 1);
    }
    if (getActivity() instanceof BottomNavActivity) {
      ((BottomNavActivity) getActivity()).resetTabs();
    }
  }

  /**
   * Home mode: shows the search hint and a search icon, moves the toolbar to the bottom gravity,
   * shows the home bar and location, and hides the filter headers.
   */
  @Override public void setupHome(String location) {
    searchMessage.setText(getString(R.string.home_search_hint));
    DrawableUtils.setTintedDrawable(searchButton, R.drawable.ic_search, R.color.textColorSecondary);
    FrameLayout.LayoutParams toolbarParams = (FrameLayout.LayoutParams) toolbar.getLayoutParams();
    toolbarParams.gravity = Gravity.BOTTOM;
    toolbar.setLayoutParams(toolbarParams);
    txtLocation.setText(location);
    layoutFilters.setVisibility(View.GONE);
    layoutHomeBar.setVisibility(View.VISIBLE);
    coachMarkShown = false;
  }

  /**
   * Results mode: a back icon, the toolbar at top gravity, and a title built from the search
   * terms. A non-empty query replaces the location label, so query bike with location Lima shows
   * "bike" in quotes as the bold part. An empty query with a null location falls back to the
   * all-ads string. A null category selects the near-me title format.
   */
  @Override public void setupResults(String query, String location, String category) {
    DrawableUtils.setTintedDrawable(searchButton, R.drawable.ic_back, R.color.textColorPrimaryDark);
    layoutHomeBar.setVisibility(View.GONE);
    final FrameLayout.LayoutParams toolbarParams = (FrameLayout.LayoutParams) toolbar.getLayoutParams();
    toolbarParams.gravity = Gravity.TOP;
    toolbar.setLayoutParams(toolbarParams);

    if (!TextFormatter.isEmpty(query)) {
      location = "\"" + query + "\"";
    } else if (location == null) {
      location = getString(R.string.all_ads);
    }

    if (category == null) {
      String message = getString(R.string.title_search_experience_near_me, location);
      searchMessage.setText(TextFormatter.boldParts(message, new String[]{location}));
    } else {
      String message = getString(R.string.title_search_experience, location, category);
      searchMessage.setText(TextFormatter.boldParts(message, new String[]{location}));
    }

    // The repository flag is cleared before the coach mark is shown, so it appears once, and
    // coachMarkShown makes the sub-header coach mark wait for a later view.
    if (onBoardingRepository.needShowSearchLocationCoachMark()) {
      showSearchLocationCoachMark();
    }
  }

  private void showSearchLocationCoachMark() {
    coachMarkShown = true;
    onBoardingRepository.setSearchLocationCoachMark(false);
    CoachmarkHelper.showLocationCoachmark(getActivity(), appBarLayout.findViewById(R.id.toolbar), null);
  }

  /**
   * Out-of-range positions and a detached adapter are ignored. A carousel row makes the adapter
   * refresh its carousels rather than notify that single row.
   */
  @Override public void updatePosition(int position) {
    if (recyclerView.getAdapter() != null && adapter != null && position < adapter.getItemCount()) {
      if (adapter.getWidget(position) instanceof HomeCarousel) {
        adapter.refreshCarousels();
      } else {
        adapter.notifyItemChanged(position);
      }
    }
  }

  @Override public void showFavouritesOk() {
    SnackbarUtils.showSnackbar(coordinatorLayout,
        getString(R.string.saved_in_ads_menu, getString(R.string.title_my_ads)), Snackbar.LENGTH_SHORT);
  }

  /**
   * data holds a JSON payload for the ad and favourite types and a category id for
   * CATEGORY_SEARCH. Types with no case here do nothing.
   */
  @Override public void onWidgetAction(WidgetActionListener.Type type, String data) {
    switch (type) {
      case NEAR_ME_ADS:
        // Without the permission, the tap is remembered in nearMeRequested and a permission
        // request starts; the permission callbacks then reopen the near-me dialog.
        if (hasLocationPermissions()) {
          requestNearMeWithDialog();
        } else {
          nearMeRequested = true;
          LocationPermissionHelper.requestLocationPermission(this);
        }
        break;
      case NATIVE_AD_PLACEHOLDER:
        searchPresenter.startPosting();
        break;
      case AD_DETAILS:
        startActivity(IntentFactory2.getAdWidgetDetailsIntent(gson.fromJson(data, AdWidget.class), false));
        break;
      case AD_DETAILS_CAROUSEL:
        startActivity(IntentFactory2.getAdWidgetDetailsIntent(gson.fromJson(data, AdWidget.class), true));
        break;
      case CATEGORY_SEARCH:
        searchPresenter.browseCategory(data, false);
        break;
      case CATEGORY_LIST:
        searchPresenter.requestedCategoryList();
        break;
      case SELECT_LOCATION:
        searchPresenter.requestedLocationChange();
        break;
      case CHANGE_FILTERS:
        searchPresenter.requestedFiltersChange();
        break;
      case RETRY:
        searchPresenter.loadNextPage();
        break;
      case FAVOURITE_AD:
        searchPresenter.updateFavourite(gson.fromJson(data, FavouriteActionPayload.class));
        break;
      case FAVOURITE_AD_CAROUSEL:
        // The payload's position is replaced with the carousel's row in the adapter, so the
        // favourite update refers to that row.
        FavouriteActionPayload payload = gson.fromJson(data, FavouriteActionPayload.class);
        payload.setPosition(adapter.findCarouselPosition());
        searchPresenter.updateFavourite(payload);
        break;
    }
  }

  @Override public void onStop() {
    super.onStop();
    searchPresenter.clearDisposables();
  }

  /**
   * Returns false after handling the press and true only when there was nothing to undo. For
   * example, with the first visible row at 30, the first press scrolls to the top. With the list
   * already at the top in results mode, the press discards the results. On home at the top, it
   * returns true.
   */
  @Override public boolean onBackPressed() {
    if (listingViewTracker != null) {
      // The first visible position is read again here because the tracker's stored value may be
      // older than the current scroll.
      listingViewTracker.setScrollPosition(positionHelper.findFirstVisibleItemPosition());
      if (listingViewTracker.getScrollPosition() > 0) {
        recyclerView.post(this::resetPaginationAndScroll);
        return false;
      }
    }
    if (searchPresenter.isSearchResults()) {
      searchPresenter.discardResults();
      return false;
    }
    return true;
  }

  /**
   * Resets the stored scroll position as well, so the next back press sees zero and goes on to the
   * results check.
   */
  private void resetPaginationAndScroll() {
    positionHelper.scrollToPosition(0);
    listingViewTracker.setScrollPosition(0);
  }

  /**
   * The tile is tracked first. Its redirection key is then upper-cased and matched to an enum
   * constant, and only RE_LISTING opens a screen: the real-estate listing for the tile's page URL
   * and filters, under the presenter's selected category.
   */
  @Override public void onSubHeaderTiles(ListingSubHeaderTilesInformationEntity item, int position) {
    searchPresenter.trackListingSubHeaderItemClick(item.getLabel(), String.valueOf(item.getFilters().getLocationId()));
    switch (ListingSubHeaderRedirectionKeyEnum.valueOf(item.getRedirectionKey().toUpperCase())) {
      case RE_LISTING:
        startActivity(IntentFactory2.getRealEstateListingIntent(item.getPageUrl(),
            item.getFilters(),
            RealEstateProjectListingPageSourcesEnum.CAROUSEL.name(),
            searchPresenter.getSelectedCategory().getId()));
        break;
    }
  }

  /**
   * A sub-header coach mark is shown only when no other coach mark has just been shown and the
   * repository still asks for it. Otherwise the flag is cleared, so the next sub-header view is
   * eligible. For example, after setupResults shows the location coach mark, the first sub-header
   * view is skipped and a later one can show.
   */
  @Override public void onSubHeaderView(View view) {
    if (!coachMarkShown && onBoardingRepository.needShowListingSubheaderCoachMark()) {
      searchPresenter.trackRealEstateProjectFirstTimeCoachMark();
      showListingSubheaderCoachMark(view);
    } else {
      coachMarkShown = false;
    }
  }

  /**
   * Clears the repository flag first so it shows once, hides the filter headers and the collapsing
   * toolbar, and places the target on the main thread queue 250 ms later.
   */
  private void showListingSubheaderCoachMark(View view) {
    onBoardingRepository.setListingSubheaderCoachMark(false);
    layoutFilters.setVisibility(View.GONE);
    toolbarLayout.setVisibility(View.GONE);
    new Handler().postDelayed(() -> showCoachMarkTarget(view), 250);
  }

  /**
   * Both a tap on the target and a cancel show the filter headers and toolbar again, undoing what
   * showListingSubheaderCoachMark hid.
   */
  private void showCoachMarkTarget(View view) {
    CoachmarkHelper.showListingCoachmark(getActivity(), view, new TapTargetView.Listener() {
      @Override public void onTargetClick(TapTargetView target) {
        super.onTargetClick(target);
        layoutFilters.setVisibility(View.VISIBLE);
        toolbarLayout.setVisibility(View.VISIBLE);
      }

      @Override public void onTargetCancel(TapTargetView target) {
        super.onTargetCancel(target);
        layoutFilters.setVisibility(View.VISIBLE);
        toolbarLayout.setVisibility(View.VISIBLE);
      }
    });
  }

  /**
   * Inner class, so it reads and writes the fragment's pagination flags directly.
   */
  public class InfiniteScrollListener extends RecyclerView.OnScrollListener {

    @Override public synchronized void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      super.onScrolled(recyclerView, dx, dy);
      // loadingNextPage is set before the presenter is called, so the many scroll callbacks that
      // follow do not request the same page again.
      if (shouldLoadNextPage()) {
        loadingNextPage = true;
        searchPresenter.loadNextPage();
      }
    }

    /**
     * Loads when the first visible row is within 10 rows of the end. With 40 items, a first
     * visible position of 30 gives 30 + 10 >= 40 and loads, while 29 gives 39 and does not. The
     * item-count check keeps an empty list from triggering a load.
     */
    private boolean shouldLoadNextPage() {
      return !loadingNextPage
          && hasMorePages
          && positionHelper.getItemCount() > 0
          && positionHelper.findFirstVisibleItemPosition() + 10 >= positionHelper.getItemCount();
    }
  }

  private ErrorWidget connectionErrorWidget() {
    ErrorWidget errorWidget = new ErrorWidget(ErrorWidget.ERROR_TYPE.NO_CONNECTION);
    errorWidget.setTitle(getString(R.string.connection_error_title));
    errorWidget.setSubtitle(getString(R.string.connection_error_subtitle));
    errorWidget.setAction(getString(R.string.retry), WidgetActionListener.Type.RETRY);
    errorWidget.setImageResourse(R.drawable.pic_error_connection);
    return errorWidget;
  }

  private ErrorWidget unknownErrorWidget() {
    ErrorWidget errorWideget = new ErrorWidget(ErrorWidget.ERROR_TYPE.UNKNOWN);
    errorWideget.setTitle(getString(R.string.error_title));
    errorWideget.setSubtitle(getString(R.string.error_subtitle));
    errorWideget.setAction(getString(R.string.retry), WidgetActionListener.Type.RETRY);
    errorWideget.setImageResourse(R.drawable.pic_error);
    return errorWideget;
  }

  private ErrorWidget emptyResultsWidget() {
    ErrorWidget errorWideget = new ErrorWidget(ErrorWidget.ERROR_TYPE.NO_RESULTS);
    errorWideget.setTitle(getString(R.string.empty_search_title));
    errorWideget.setSubtitle(getString(R.string.empty_search_subtitle));
    errorWideget.setImageResourse(R.drawable.pic_error_empty);
    return errorWideget;
  }

  /**
   * Asks for location only on the home screen, only when the permission is missing, and only while
   * the presenter allows asking.
   */
  private void checkLocationPermissions() {
    if (!searchPresenter.isSearchResults()
        && !hasLocationPermissions()  && searchPresenter.canRequestLocationPermissions()) {
      LocationPermissionHelper.requestLocationPermission(this);
    }
  }

  /**
   * A pending near-me request takes priority and ends the method. Otherwise, the first time GPS is
   * found off the home-location dialog is shown and the preference is cleared, so later calls go
   * straight to reloading home content with the current location state.
   */
  public void handleLocationResume() {
    if (nearMeRequested) {
      requestNearMeWithDialog();
      return;
    }

    if (!LocationUtils.isLocationEnabled(getContext())
        && AppPreferences.isShowFirstTimeGpsPermission()) {
      requestHomeLocationWithDialog();
      AppPreferences.setShowFirstTimeGpsPermission(false);
    } else {
      searchPresenter.resetLatestLocation();
      searchPresenter.loadHomeContent(LocationUtils.isLocationEnabled(getContext()));
    }
  }

  /**
   * When location is granted, the experiment variant is recorded from the A/B test. The result is
   * then reported and handed to LocationPermissionHelper, which works out the next step.
   */
  @SuppressLint("NeedOnRequestPermissionsResult") @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (PermissionUtils.isLocationPermissionGranted(permissions, grantResults)) {
      trackingContextRepository.setSingleEventExperimentVariant(
          abTestService.shouldUseNearMeAsDefault() ? "CURRENT_LOCATION" : "POLYGON");
    }
    PermissionUtils.notifyLocationPermissionGranted(permissions, grantResults, "home");
    LocationPermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
  }

  /**
   * A denial that follows a cancelled rationale is not tracked again; both flags are reset so that
   * the next denial and the next near-me tap start clean.
   */
  void onLocationPermissionDenied() {
    if (!locationRationaleCancelled) {
      searchPresenter.trackOnLocationPermissionDeny();
    }
    locationRationaleCancelled = false;
    nearMeRequested = false;
  }

  /**
   * Reports the never-ask-again state with the list from onAttach, then still reopens a pending
   * near-me request.
   */
  void refreshPermissions() {
    PermissionUtils.notifyLocationNeverAskAgain(permissions, "home");
    if (nearMeRequested) {
      requestNearMeWithDialog();
    }
  }

  /**
   * The dialog cannot be cancelled or dismissed by touching outside, so one of its two buttons
   * always settles the permission request, with proceed or cancel.
   */
  public void showLocationRationale(final PermissionRequest callback) {
    DialogHelper.buildLocationDialog(getActivity(), R.string.permissions_dialog_location_home_title,
        R.string.permissions_dialog_location_home_body)
        .setPositiveButton((dialog, which) -> onRationaleOk(callback, dialog, which))
        .setNegativeButton((dialog, which) -> onRationaleCancel(callback, dialog, which))
        .setCancelable(false)
        .setCanceledOnTouchOutside(false)
        .show();
  }

  private void onRationaleOk(PermissionRequest callback, DialogInterface dialog, int which) {
    searchPresenter.trackOnLocationRationaleOkTap();
    callback.proceed();
  }

  private void onRationaleCancel(PermissionRequest callback, DialogInterface dialog, int which) {
    locationRationaleCancelled = true;
    searchPresenter.trackOnLocationRationaleCancelTap();
    callback.cancel();
  }

  @Override public boolean hasLocationPermissions() {
    return PermissionUtils.hasLocationPermissions(getActivity());
  }

  /**
   * newList passes false because it sets the widgets itself right after; other callers pass true
   * to redraw the current list in the new mode.
   */
  @Override public void changeVisualizationMode(VisualizationMode visualizationMode,
      List<SearchExperienceWidget> widgets, boolean notifyAdapter) {
    adapter.setVisualizationMode(visualizationMode);
    for (SearchExperienceWidget widget : widgets) {
      if (SearchExperienceWidget.Type.FLUID_AD.equals(widget.getWidgetType())) {
        ((FluidAdWidget) widget).createAdView(getContext(), visualizationMode);
      }
    }
    if (notifyAdapter) {
      adapter.notifyDataSetChanged();
    }
  }

  /**
   * Committed while allowing state loss, so the dialog is added even if the activity has already
   * saved its state; it cannot be cancelled by the user.
   */
  @Override public void showGPSLocationLoading() {
    gpsLoadingDialog = SearchExperienceDialog.newInstance();
    gpsLoadingDialog.setCancelable(false);
    getActivity().getSupportFragmentManager()
        .beginTransaction()
        .add(gpsLoadingDialog, null)
        .commitAllowingStateLoss();
  }

  /**
   * Any exception from dismiss is swallowed, so a dialog that can no longer be dismissed does not
   * crash the screen.
   */
  @Override public void dismissGPSLocationLoading() {
    if (gpsLoadingDialog != null) {
      try {
        gpsLoadingDialog.dismiss();
      } catch (Exception e) {
        // ignored
      }
    }
  }

  /**
   * The view with this id asks the presenter for the filter screen, not the location screen.
   */
  @OnClick(R.id.layout_location_button) public void onFiltersClick() {
    searchPresenter.requestedFiltersChange();
  }

  @OnClick(R.id.filter_headers_sort) public void onSortingClick() {
    searchPresenter.requestedSortingChange(getString(R.string.button_sorting_text));
  }

  @OnClick(R.id.txt_location) public void onLocationNameClick() {
    searchPresenter.requestedLocationChange();
  }

  @Override public void hideFilterHeaders() {
    layoutFilters.setVisibility(View.GONE);
  }

  @Override public void showFilterHeaders() {
    layoutFilters.setVisibility(View.VISIBLE);
  }

  /**
   * The count is formatted before being put into the results string.
   */
  @Override public void setResults(long resultCount) {
    final String result = TextFormatter.formatNumber(resultCount);
    resultsFound.setText(getContext().getString(R.string.x_results_found, result));
  }

  @Override public void setNotificationHubIcon(boolean isActive) {
    notificationHub.setImageResource(isActive ? R.drawable.ic_bell_active : R.drawable.ic_bell);
  }

  @Override public void openNotificationHub() {
    startActivity(IntentFactory2.getNotificationCenterIntent());
  }

  /**
   * Hands the request from nearMeRequested over to nearMeLocationPending, so the near-me search
   * runs in onResume if the user leaves for settings. The home flag is cleared so that both
   * replays cannot fire together. Confirming or cancelling the dialog clears the pending flag.
   */
  private void requestNearMeWithDialog() {
    nearMeRequested = false;
    nearMeLocationPending = true;
    homeLocationRequested = false;
    DialogHelper.checkLocationPermission(getContext(), this::confirmNearMe, this::cancelNearMeRequest);
  }

  private void confirmNearMe() {
    nearMeLocationPending = false;
    searchPresenter.searchNearMe();
  }

  private void cancelNearMeRequest(DialogInterface dialogInterface, int i) {
    nearMeLocationPending = false;
  }

  /**
   * Mirrors the near-me flow: the flag stays set while the dialog, or a trip to settings, is open,
   * and confirm and cancel both clear it.
   */
  private void requestHomeLocationWithDialog() {
    homeLocationRequested = true;
    DialogHelper.checkLocationPermission(getContext(), this::confirmHomeLocation, this::cancelHomeLocationRequest);
  }

  private void confirmHomeLocation() {
    homeLocationRequested = false;
    searchPresenter.resetLatestLocation();
    searchPresenter.loadHomeContent(LocationUtils.isLocationEnabled(getContext()));
  }

  private void cancelHomeLocationRequest(DialogInterface dialogInterface, int i) {
    homeLocationRequested = false;
  }
}
