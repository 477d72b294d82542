/*
 * Drives a screen with two modes, a home feed and a search results feed, and picks the mode by
 * whether the repository holds a results context. The shared context field is swapped between the
 * home and results contexts, and every use-case observer reads and writes whichever one is
 * current. Data flows from the use cases through anonymous observers into the context and then to
 * the view, via newList for a first page or updateList for later pages. Location lookups, category
 * browsing and GPS near-me searches all end in a feed fetch or a switch into results mode. start
 * must run before paging or tracking calls, since those read the context it sets.
 */
package olx.com.delorean.home.injection;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import olx.com.delorean.domain.action.ToggleFavourites;
import olx.com.delorean.domain.entity.category.Category;
import olx.com.delorean.domain.entity.category.CategoryBannerEntity;
import olx.com.delorean.domain.entity.category.ICategorization;
import olx.com.delorean.domain.entity.category.ValueGroup;
import olx.com.delorean.domain.entity.exception.PanameraApiException;
import olx.com.delorean.domain.entity.exception.UnknownApiException;
import olx.com.delorean.domain.entity.exception.UserNotLoggedInException;
import olx.com.delorean.domain.entity.location.UserLocation;
import olx.com.delorean.domain.entity.location.WholeCountryItem;
import olx.com.delorean.domain.home.NotificationUpdate;
import olx.com.delorean.domain.home.interactor.NotificationHubUseCase;
import olx.com.delorean.domain.home.interactor.TopCategoriesUseCase;
import olx.com.delorean.domain.interactor.EventListenerUseCase;
import olx.com.delorean.domain.interactor.GetUserLocationUseCase;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.listingSubHeader.entity.ListingSubHeaderDataEntity;
import olx.com.delorean.domain.listingSubHeader.entity.ListingSubHeaderTilesInformationEntity;
import olx.com.delorean.domain.listingSubHeader.interactor.ListingSubHeaderLoadDataUseCase;
import olx.com.delorean.domain.mapper.filters.OptionsModelMapper;
import olx.com.delorean.domain.presenter.BasePresenter;
import olx.com.delorean.domain.repository.CategorizationRepository;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.SortingRepository;
import olx.com.delorean.domain.repository.TrackingContextRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.searchexp.contract.SearchExperienceContract;
import olx.com.delorean.domain.searchexp.entity.FavouriteActionPayload;
import olx.com.delorean.domain.searchexp.entity.HomeCarousel;
import olx.com.delorean.domain.searchexp.entity.ListingSubHeaderWidget;
import olx.com.delorean.domain.searchexp.entity.NightmareProcessor;
import olx.com.delorean.domain.searchexp.entity.ProcessedFeed;
import olx.com.delorean.domain.searchexp.entity.RecommendedHeader;
import olx.com.delorean.domain.searchexp.entity.SearchExperienceContext;
import olx.com.delorean.domain.searchexp.entity.SearchExperienceFeed;
import olx.com.delorean.domain.searchexp.entity.SearchExperienceWidget;
import olx.com.delorean.domain.searchexp.entity.TopCategories;
import olx.com.delorean.domain.searchexp.interactor.GetSearchExperienceFeedUseCase;
import olx.com.delorean.domain.searchexp.repository.SearchExperienceContextRepository;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.domain.service.AdvertisingService;
import olx.com.delorean.domain.tracking.InteractionType;
import olx.com.delorean.domain.tracking.InteractionsService;
import olx.com.delorean.domain.utils.TextUtils;

/**
 * Holds no feed data itself: the widgets, cursor and flags live in the context objects owned by
 * the repository, so switching modes and back reuses what each context already loaded.
 */
public class SearchExperiencePresenter extends BasePresenter<SearchExperienceContract.View> implements SearchExperienceContract.Actions {

    private final TopCategoriesUseCase topCategoriesUseCase;
    private final GetUserLocationUseCase getUserLocationUseCase;
    private final GetSearchExperienceFeedUseCase getSearchExperienceFeedUseCase;
    private final SearchExperienceContextRepository searchExperienceContextRepository;
    private final TrackingService trackingService;
    private final CategorizationRepository categorizationRepository;
    private final SortingRepository sortingRepository;
    private final UserSessionRepository userSessionRepository;
    private final ABTestService abTestService;
    private final TrackingContextRepository trackingContextRepository;
    private final InteractionsService interactionsService;
    private final LogService logService;
    private final EventListenerUseCase<NotificationUpdate> notificationEventListenerUseCase;
    private final NotificationHubUseCase notificationHubUseCase;
    /**
     * Holds only the favourite-toggle subscriptions; stop does not clear it, so they stay alive
     * until clearDisposables is called.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables;
    private final AdvertisingService advertisingService;
    private final ToggleFavourites toggleFavourites;
    /**
     * Latest sub-header built from a successful response; kept so applySubHeaderWidget can store
     * it on the context and hand it to the view.
     */
    private ListingSubHeaderWidget subHeaderWidget;
    /**
     * Points at either the home or the results context and is reassigned by showHome and
     * showResults; observers read it when their results arrive, not when they were created.
     */
    private SearchExperienceContext context;
    private ListingSubHeaderLoadDataUseCase listingSubHeaderLoadDataUseCase;
    /**
     * Starts false, so no category banner is requested until setListingSubHeaderEnabled(true) has
     * been called.
     */
    private boolean listingSubHeaderEnabled;

    public SearchExperiencePresenter(TopCategoriesUseCase topCategoriesUseCase,
            GetUserLocationUseCase getUserLocationUseCase,
            GetSearchExperienceFeedUseCase getSearchExperienceFeedUseCase,
            SearchExperienceContextRepository searchExperienceContextRepository,
            TrackingService trackingService, CategorizationRepository categorizationRepository,
            SortingRepository sortingRepository,
            UserSessionRepository userSessionRepository, ABTestService abTestService,
            TrackingContextRepository trackingContextRepository,
            InteractionsService interactionsService,
            AdvertisingService advertisingService,
            LogService logService,
            EventListenerUseCase<NotificationUpdate> notificationEventListenerUseCase,
            NotificationHubUseCase notificationHubUseCase,
            ListingSubHeaderLoadDataUseCase listingSubHeaderLoadDataUseCase,
            ToggleFavourites toggleFavourites) {
        this.topCategoriesUseCase = topCategoriesUseCase;
        this.getUserLocationUseCase = getUserLocationUseCase;
        this.getSearchExperienceFeedUseCase = getSearchExperienceFeedUseCase;
        this.searchExperienceContextRepository = searchExperienceContextRepository;
        this.trackingService = trackingService;
        this.categorizationRepository = categorizationRepository;
        this.sortingRepository = sortingRepository;
        this.userSessionRepository = userSessionRepository;
        this.abTestService = abTestService;
        this.trackingContextRepository = trackingContextRepository;
        this.interactionsService = interactionsService;
        this.logService = logService;
        this.notificationEventListenerUseCase = notificationEventListenerUseCase;
        this.notificationHubUseCase = notificationHubUseCase;
        this.listingSubHeaderLoadDataUseCase = listingSubHeaderLoadDataUseCase;
        this.advertisingService = advertisingService;
        this.toggleFavourites = toggleFavourites;
        // Created once per presenter; clearing it later leaves it usable for new subscriptions.
        disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    /**
     * Chooses the mode from repository state, so a results context left over from earlier reopens
     * straight into results.
     */
    @Override public void start() {
        if (isSearchResults()) {
            showResults();
        } else {
            showHome();
        }
        trackingContextRepository.setListingStatusFlow();
    }

    /**
     * Makes the home context current and loads whatever it still lacks: top categories only when
     * none are stored, and the feed only when nothing has loaded yet.
     */
    private void showHome() {
        context = searchExperienceContextRepository.getSearchExperienceHomeContext();
        getView().setupHome(searchExperienceContextRepository.getUserLocationName());
        // Top categories arrive on their own request; the feed load below does not wait for it.
        if (context.getTopCategories() == null) {
            topCategoriesUseCase.execute(topCategoriesObserver(), null);
        }

        if (!context.hasLoadedContent()) {
            // A non-zero count here with no loaded content means only top widgets such as
            // categories exist, so they are shown at once with a spinner while the feed loads.
            if (context.getWidgetsCount() > 0) {
                view.newList(context);
                view.showLoading();
            }
            // Skipped when content exists, so coming back to home redraws the cached list without
            // a network call.
            loadHomeContent(view.hasLocationPermissions());
        } else {
            view.newList(context);
        }
    }

    /**
     * Disposing the top-categories request first matters because its observer writes into the
     * current context, which from here on is the results context.
     */
    private void showResults() {
        topCategoriesUseCase.dispose();
        context = searchExperienceContextRepository.getSearchExperienceResultsContext();
        String userLocationName = searchExperienceContextRepository.getUserLocationName();
        getView().setupResults(searchExperienceContextRepository.getSearchExperienceFilters().getSearchTerms(), searchExperienceContextRepository.getSearchExperienceFilters().getCategoryName(), userLocationName);
        view.showFilterHeaders();
        view.newList(context);
        // On a fresh results context the feed fetch loads the banner after its first page; a
        // cached one only needs the banner if it was never attached.
        if (!context.hasLoadedContent()) {
            reloadFeed();
        } else {
            if (context.getListingSubHeaderWidget() == null) {
                loadCategoryBanner();
            }
        }
        // The tick reflects whether any filter parameters are set, for example an empty params
        // collection hides it.
        view.showTick(!searchExperienceContextRepository.getSearchExperienceFilters().getParams().isEmpty());
    }

    /**
     * Requests a sub-header only when all of these hold: a category is filtered, it has a banner
     * with a non-empty type, the feature flag is on, and the context has no sub-header yet.
     */
    private void loadCategoryBanner() {
        if (searchExperienceContextRepository.getSearchExperienceFilters().getCategory() != null) {
            CategoryBannerEntity categoryBanner = searchExperienceContextRepository.getSearchExperienceFilters().getCategory().getCategoryBanner();
            if (categoryBanner != null && !TextUtils.isEmpty(categoryBanner.getType()) && listingSubHeaderEnabled) {
                if (context.getListingSubHeaderWidget() == null) {
                    loadListingSubHeader(categoryBanner);
                }
            }
        }
    }

    /**
     * Only the "locationId" parameter is filled in, using the first location id of the stored user
     * location; other names the banner lists are ignored, so the map can be empty.
     */
    private void loadListingSubHeader(CategoryBannerEntity categoryBanner) {
        Map<String, Object> requestMap = new HashMap<>();
        if (categoryBanner != null && categoryBanner.getRequestParams() != null && categoryBanner.getRequestParams().length > 0) {
            for (String param : categoryBanner.getRequestParams()) {
                if (param.equals("locationId") && searchExperienceContextRepository.getUserLocation() != null && !searchExperienceContextRepository.getUserLocation().getLocationIds().isEmpty()) {
                    requestMap.put(param, searchExperienceContextRepository.getUserLocation().getLocationIds().get(0));
                }
            }
        }
        // Cancels any earlier sub-header request so a late response cannot overwrite the widget
        // for the new category.
        listingSubHeaderLoadDataUseCase.dispose();
        ListingSubHeaderLoadDataUseCase.Params params = new ListingSubHeaderLoadDataUseCase.Params(requestMap);
        listingSubHeaderLoadDataUseCase.execute(listingSubHeaderObserver(), params);
    }

    UseCaseObserver<ListingSubHeaderDataEntity> listingSubHeaderObserver() {
        return new UseCaseObserver<ListingSubHeaderDataEntity>() {
            public void onNext(ListingSubHeaderDataEntity result) {
                onSubHeaderData(result);
            }

            public void onSubHeaderData(ListingSubHeaderDataEntity result) {
                // Responses with no tiles are dropped, as are those arriving after the results
                // context is gone, such as after discardResults.
                if (result.getTilesInfo() != null && !result.getTilesInfo().isEmpty() && searchExperienceContextRepository.getSearchExperienceResultsContext() != null) {
                    subHeaderWidget = new ListingSubHeaderWidget(result);
                    applySubHeaderWidget();
                }
            }
        };
    }

    /**
     * Always stores the widget on the current context; the view is only updated when the list
     * already has widgets, otherwise the stored widget is left for the next newList call to read.
     */
    private void applySubHeaderWidget() {
        context.setListingSubHeaderWidget(subHeaderWidget);
        if (context.getSearchExperienceWidgets().size() > 0) {
            // Removing the old sub-header first keeps at most one such top widget in the list.
            context.removeTopWidget(SearchExperienceWidget.Type.LISTING_SUBHEADER);
            view.updateTopWidget(subHeaderWidget, this.context);
        }
    }

    /**
     * Cancels every use case in flight so no observer touches the view after stop; favourite
     * subscriptions are cleared separately through clearDisposables.
     */
    @Override public void stop() {
        topCategoriesUseCase.dispose();
        getUserLocationUseCase.dispose();
        getSearchExperienceFeedUseCase.dispose();
        listingSubHeaderLoadDataUseCase.dispose();
        notificationEventListenerUseCase.dispose();
        notificationHubUseCase.dispose();
        super.stop();
    }

    public void clearDisposables() {
        disposables.clear();
    }

    private void reloadFeed() {
        fetchFeed();
    }

    /**
     * Fetches the feed straight away when a location is stored and no fresher one is needed;
     * otherwise asks for the location first and fetches from its observer. Both paths mark the
     * context as updated so a second call does not ask again.
     */
    @Override public void loadHomeContent(boolean hasPermissions) {
        if (searchExperienceContextRepository.getUserLocation() != null && !isLocationUpdateNeeded(hasPermissions)) {
            context.setUpdatedWithLatestLocation(true);
            fetchFeed();
        } else {
            context.setUpdatedWithLatestLocation(true);
            getUserLocationUseCase.execute(locationObserver(), new GetUserLocationUseCase.Params(hasPermissions, abTestService.shouldUseNearMeAsDefault(), null));
        }
    }

    /**
     * Returns true only with permissions granted, a stored location that is near-me or the
     * whole-country item, and a context not yet updated. Example: permissions true, near-me
     * location, flag false gives true, so a new location is requested. Callers must ensure a
     * location is stored, as it is dereferenced here.
     */
    private boolean isLocationUpdateNeeded(boolean hasPermissions) {
        if (!hasPermissions) {
            return false;
        }

        if (!searchExperienceContextRepository.getUserLocation().isNearMe() && WholeCountryItem.PLACE_ID != searchExperienceContextRepository.getUserLocation().getPlaceDescription().getId()) {
            return false;
        }

        return !context.isUpdatedWithLatestLocation();
    }

    /**
     * Cancels any running feed request before starting another, so a quick second call, such as
     * paging during a reload, replaces the first rather than appending twice.
     */
    private void fetchFeed() {
        getSearchExperienceFeedUseCase.dispose();
        view.showLoading();
        // The context is passed as the request, so its current cursor decides which page is
        // fetched.
        getSearchExperienceFeedUseCase.execute(feedObserver(), context);
    }

    private UseCaseObserver<SearchExperienceFeed> feedObserver() {
        return new UseCaseObserver<SearchExperienceFeed>() {
            public void onNext(SearchExperienceFeed result) {
                onFeedLoaded(result);
            }

            public void onFeedLoaded(SearchExperienceFeed searchExperienceFeed) {
                if (!searchExperienceFeed.getAds().isEmpty()) {
                    List<SearchExperienceWidget> baseWidgets;
                    // Must be read before widgets are added below, since adding them changes what
                    // hasLoadedContent reports.
                    boolean isFirstPage = !context.hasLoadedContent();
                    context.setCursor(searchExperienceFeed.getCursor());
                    // Capacity leaves one slot beyond the ads for the recommended header; a
                    // carousel may push it one past that.
                    List<SearchExperienceWidget> widgets = new ArrayList<>(searchExperienceFeed.getAds().size() + 1);

                    // Only the first home page gets decorations. Example: 20 ads with the carousel
                    // test off gives a header then 20 ads, 21 widgets; with it on, the processor
                    // splits the ads into carousel elements and list elements, and the carousel
                    // comes first only if non-empty.
                    boolean shouldAddProcessedOnly = !isSearchResults() && isFirstPage;
                    if (shouldAddProcessedOnly) {
                        if (abTestService.isNightmareCarouselOn()) {
                            ProcessedFeed processedFeed = new NightmareProcessor().processFeed(searchExperienceFeed.getAds());
                            if (!processedFeed.getCarouselElements().isEmpty()) {
                                widgets.add(new HomeCarousel(processedFeed.getCarouselElements()));
                            }
                            baseWidgets = processedFeed.getListElements();
                        } else {
                            baseWidgets = searchExperienceFeed.getAds();
                        }
                        widgets.add(new RecommendedHeader());
                    } else {
                        baseWidgets = searchExperienceFeed.getAds();
                    }
                    widgets.addAll(baseWidgets);
                    context.setTotalAds(searchExperienceFeed.getTotal());
                    // The banner is requested here on the first results page, so it is in flight
                    // while the list is first drawn.
                    if (isSearchResults() && isFirstPage) {
                        loadCategoryBanner();
                    }
                    context.addSearchExperienceWidgets(widgets);

                    // The first page replaces the whole list; later pages pass only the new
                    // widgets so the view appends them.
                    if (isFirstPage) {
                        view.newList(context);
                    } else {
                        view.updateList(widgets, context.getVisualizationMode());
                    }
                } else if (!context.hasLoadedContent()) {
                    context.removeTopWidget(SearchExperienceWidget.Type.LISTING_SUBHEADER);
                    view.showNoResults();
                } else {
                    view.hideLoading();
                }
            }

            @Override public void onPanameraApiException(PanameraApiException exception) {
                logService.logException(exception);
                view.showError(false);
            }

            @Override public void onUnknownApiException(UnknownApiException exception) {
                logService.logException(exception);
                view.showError(false);
            }

            @Override public void onNetworkException(IOException exception) {
                logService.logException(exception);
                // Only network failures pass true to showError; all other error kinds pass false.
                view.showError(true);
            }

            @Override public void onUnknownException(Throwable exception) {
                logService.logException(exception);
                view.showError(false);
            }
        };
    }

    public void trackOnLocationPermissionDeny() {
        trackingService.onPermissionDeny("location", "home");
    }

    public void trackOnLocationRationaleOkTap() {
        trackingService.onRationalDialogTapOk("location", "home");
    }

    public void trackOnLocationRationaleCancelTap() {
        trackingService.onRationalDialogTapCancel("location", "home");
    }

    private UseCaseObserver<UserLocation> locationObserver() {
        return new UseCaseObserver<UserLocation>() {
            public void onNext(UserLocation result) {
                onLocationLoaded(result);
            }

            // A location that is neither near-me nor obtained with permissions is ignored, leaving
            // the current location and feed as they are.
            public void onLocationLoaded(UserLocation userLocation) {

                boolean isNearMeOrLoadedWithPermissions = userLocation.isNearMe() || userLocation.requestedWithLocationPermissions();
                if (isNearMeOrLoadedWithPermissions) {
                    searchExperienceContextRepository.setUserLocation(userLocation);
                    getView().setupHome(searchExperienceContextRepository.getUserLocationName());
                    fetchFeed();
                }
            }

            // With no stored location there is nothing to fall back on, so the flag is reset for a
            // retry and the error goes to the base observer; otherwise the feed loads with the
            // stored location.
            @Override public void onError(Throwable exception) {
                if (searchExperienceContextRepository.getUserLocation() == null) {
                    context.setUpdatedWithLatestLocation(false);
                    super.onError(exception);
                } else {
                    fetchFeed();
                }
            }

            @Override public void onPanameraApiException(PanameraApiException exception) {
                logService.logException(exception);
                view.showError(false);
            }

            @Override public void onUnknownApiException(UnknownApiException exception) {
                logService.logException(exception);
                view.showError(false);
            }

            @Override public void onNetworkException(IOException exception) {
                logService.logException(exception);
                view.showError(true);
            }

            @Override public void onUnknownException(Throwable exception) {
                logService.logException(exception);
                view.showError(false);
            }
        };
    }

    private UseCaseObserver<TopCategories> topCategoriesObserver() {
        return new UseCaseObserver<TopCategories>() {
            public void onNext(TopCategories result) {
                onTopCategories(result);
            }

            public void onTopCategories(TopCategories topCategories) {
                // Read before setTopCategories so it describes the list as it was before the
                // categories were added.
                boolean isForFirstTime = context.getWidgetsCount() == 0;
                context.setTopCategories(topCategories);
                // On an empty list the categories start a new list with a spinner, since the feed
                // is still loading; otherwise only the top widget is replaced in place.
                if (isForFirstTime) {
                    view.newList(context);
                    view.showLoading();
                } else {
                    view.updateTopWidget(topCategories, context);
                }
            }
        };
    }

    /**
     * Needs both a non-empty cursor and at least one loaded page, so no paging happens before the
     * first page arrives.
     */
    @Override public boolean hasMorePages() {
        return !TextUtils.isEmpty(context.getCursor()) && context.hasLoadedContent();
    }

    @Override public void loadNextPage() {
        fetchFeed();
    }

    /**
     * Three cases by child count: fewer than two children selects a category directly; two or more
     * with isOnlyCategory selects the parent itself; otherwise the category picker opens.
     */
    @Override public void browseCategory(String categorySlug, boolean isOnlyCategory) {
        Category category = categorizationRepository.getCategoryForSearch(categorySlug);
        List<ICategorization> categories = category.getChildren();
        if (categories.size() < 2) {
            boolean trackCategorySelection = false;
            // With exactly one child the parent slug is tracked, then the child replaces it as the
            // filter; the child is tracked too only when its parent id is non-empty and not "-1".
            // With no children the category itself becomes the filter.
            if (categories.size() == 1) {
                trackingService.trackCategorySelected(categorySlug, "carousel", false);
                category = (Category) categories.get(0);
                trackCategorySelection = !TextUtils.isEmpty(category.getParentId()) && !"-1".equals(category.getParentId());
                if (trackCategorySelection) {
                    trackingService.trackCategorySelected(category.getId(), "carousel", true);
                }
            }
            searchExperienceContextRepository.setCategoryFilter(category);
            // The landing check uses the original slug even when the filter was switched to the
            // single child.
            if (categorizationRepository.categoryHasLanding(categorySlug)) {
                view.goToLandingPage();
            } else {
                interactionsService.startInteraction(InteractionType.UI_ACTION, "se_browse");
                onSearchFiltersChanged();
                // onSearchFiltersChanged only creates the results context, so here the results
                // screen is shown only when the child's selection was tracked.
                if (trackCategorySelection) {
                    showResults();
                }
            }
        } else if (isOnlyCategory) {
            searchExperienceContextRepository.setCategoryFilter(category);
            if (categorizationRepository.categoryHasLanding(categorySlug)) {
                view.goToLandingPage();
            } else {
                interactionsService.startInteraction(InteractionType.UI_ACTION, "se_browse");
                onSearchFiltersChanged();
            }
        } else {
            trackingService.trackCategorySelected(categorySlug, "carousel", false);
            view.showCategorySelection(category);
        }
    }

    /**
     * Creating the results context is what switches the presenter into results mode; an existing
     * one is kept, so filter changes in results mode leave its loaded state to the repository.
     */
    @Override public void onSearchFiltersChanged() {
        if (searchExperienceContextRepository.getSearchExperienceResultsContext() == null) {
            searchExperienceContextRepository.createSearchExperienceResultsContext();
        }
    }

    @Override public void requestedFiltersChange() {
        view.showFiltersScreen();
    }

    @Override public void requestedSortingChange(String optionsTitle) {
        trackingService.onSortingTap();
        ValueGroup response = sortingRepository.getSortingOptions();
        OptionsModelMapper mapper = new OptionsModelMapper(optionsTitle, searchExperienceContextRepository.getSearchExperienceFilters().getSorting());
        view.showSortingOptionsScreen(mapper.map(response));
    }

    @Override public void requestedLocationChange() {
        view.showLocationScreen();
        String source = isSearchResults() ? "resultpage" : "home";
        // Reads the place id of the stored user location, so it expects a location to be present.
        trackingService.onLocationStart(source, searchExperienceContextRepository.getUserLocationName(), searchExperienceContextRepository.getUserLocation().getPlaceDescription().getId());
    }

    @Override public void requestedCategoryList() {
        trackingService.trackCategorySelected(null, "carousel", false);
        getView().showCategorySelection(null);
    }

    @Override public void applySelectedSorting(String sortingValue, String sortingValueTracked) {
        trackingService.onSortingApply(sortingValue, sortingValueTracked);
        // Only stores the sorting value; no feed is fetched here.
        searchExperienceContextRepository.setSorting(sortingValue);
    }

    @Override public void updateUserLocation(UserLocation userLocation) {
        if (isSearchResults()) {
            interactionsService.startInteraction(InteractionType.UI_ACTION, "se_change_location_results");
        } else {
            interactionsService.startInteraction(InteractionType.UI_ACTION, "se_change_location_home");
        }
        // The interaction name depends on the mode at the time of the call; the feed itself is not
        // reloaded here.
        searchExperienceContextRepository.setUserLocation(userLocation);
    }

    @Override public boolean isSearchResults() {
        return searchExperienceContextRepository.getSearchExperienceResultsContext() != null;
    }

    /**
     * After the results context is discarded the presenter is back in home mode, and the
     * interaction is started only when home will have to load its feed.
     */
    @Override public void discardResults() {
        searchExperienceContextRepository.discardSearchExperienceResultsContext();
        if (!searchExperienceContextRepository.getSearchExperienceHomeContext().hasLoadedContent()) {
            interactionsService.startInteraction(InteractionType.UI_ACTION, "se_change_location_home");
        }
        showHome();
    }

    @Override public void searchNearMe() {
        trackingService.trackNearMeRequest("carousel");
        interactionsService.startInteraction(InteractionType.UI_ACTION, "se_near_me");
        requestGpsLocation();
    }

    /**
     * The toggle runs on the io scheduler and its result is handled on the Android main thread;
     * the subscription is kept in disposables until clearDisposables.
     */
    @Override public void updateFavourite(FavouriteActionPayload payload) {
        disposables.add(
                toggleFavourites.invoke(payload.getAdId())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(favourite -> onFavouriteUpdated(payload, favourite),
                                throwable -> onFavouriteError(throwable)));
    }

    private void onFavouriteUpdated(FavouriteActionPayload payload, Boolean favourite)
            throws Exception {
        // The item is redrawn whatever the result, but the confirmation is shown only when the ad
        // is now a favourite.
        view.updatePosition(payload.getPosition());
        if (favourite) {
            view.showFavouritesOk();
        }
    }

    /**
     * Only UserNotLoggedInException leads to the login screen. Any other error is logged.
     */
    private void onFavouriteError(Throwable throwable) throws Exception {
        if (!(throwable instanceof UserNotLoggedInException)) {
            logService.logException(throwable);
            return;
        }
        view.showLogin();
    }

    @Override public boolean canRequestLocationPermissions() {
        return userSessionRepository.canRequestedLocationPermissions();
    }

    /**
     * Clearing the flag makes the next loadHomeContent with permissions request a fresh location
     * when the stored one is near-me or whole-country.
     */
    @Override public void resetLatestLocation() {
        context.setUpdatedWithLatestLocation(false);
    }

    public void startPosting() {
        view.startPostingFlow();
    }

    public void requestGpsLocation() {
        view.showGPSLocationLoading();
        // Both permission-related parameters take the view's current permission state, with 15 as
        // the third argument.
        getUserLocationUseCase.execute(gpsLocationObserver(), new GetUserLocationUseCase.Params(view.hasLocationPermissions(), view.hasLocationPermissions(), 15));
    }

    private UseCaseObserver<UserLocation> gpsLocationObserver() {
        return new UseCaseObserver<UserLocation>() {
            public void onNext(UserLocation result) {
                onGpsLocationLoaded(result);
            }

            public void onGpsLocationLoaded(UserLocation userLocation) {
                // Accepts a near-me location, or any location when permissions are missing; other
                // results are ignored and the use case keeps running.
                boolean isNearMeOrLoadedWithPermissions = userLocation.isNearMe() || !view.hasLocationPermissions();
                if (isNearMeOrLoadedWithPermissions) {
                    view.dismissGPSLocationLoading();
                    searchExperienceContextRepository.setUserLocation(userLocation);
                    // A near-me search is sorted by relevance, then results mode is entered; the
                    // use case is disposed only after a location has been accepted.
                    searchExperienceContextRepository.setSorting("desc-relevance");
                    onSearchFiltersChanged();
                    showResults();
                    getUserLocationUseCase.dispose();
                }
            }

            // On failure the loading dialog closes and the sorting is cleared, yet results mode is
            // still entered with whatever location is stored.
            @Override public void onError(Throwable exception) {
                view.dismissGPSLocationLoading();
                searchExperienceContextRepository.setSorting(null);
                onSearchFiltersChanged();
                showResults();
            }

        };
    }

    @Override
    public void trackRealEstateProjectFirstTimeCoachMark() {
        // Does nothing until a sub-header widget with data has been attached to the current
        // context.
        if (context == null || context.getListingSubHeaderWidget() == null) {
            return;
        }

        ListingSubHeaderDataEntity listingSubHeaderDataEntity = context.getListingSubHeaderWidget().getListingSubHeaderDataEntity();

        if (listingSubHeaderDataEntity == null) {
            return;
        }

        trackingService.listingSubHeaderProjectFirstTimeCoachMark(listingSubHeaderDataEntity.getTitle(),
                formatTilesInfo(listingSubHeaderDataEntity.getTilesInfo()));
    }

    @Override
    public void trackRealEstateProjectEntryLoad() {
        // Same guards as the coach-mark tracking: no current context, widget or data means no
        // event.
        if (context == null || context.getListingSubHeaderWidget() == null) {
            return;
        }

        ListingSubHeaderDataEntity listingSubHeaderDataEntity = context.getListingSubHeaderWidget().getListingSubHeaderDataEntity();

        if (listingSubHeaderDataEntity == null) {
            return;
        }

        trackingService.listingSubHeaderProjectsEntryLoad(listingSubHeaderDataEntity.getTitle(),
                formatTilesInfo(listingSubHeaderDataEntity.getTilesInfo()));
    }

    /**
     * @param tilesInfo list of ListingSubHeaderTilesInformationEntity
     * @return the first five lower-cased characters of each label and its count, as "label : count", comma separated
     */
    private String formatTilesInfo(List<ListingSubHeaderTilesInformationEntity> tilesInfo) {
        StringBuilder tilesInfoStringBuilder = new StringBuilder();
        for (ListingSubHeaderTilesInformationEntity info : tilesInfo) {
            tilesInfoStringBuilder.append(String.format("%1$s : %2$s,",
                    info.getLabel().substring(0, 5).toLowerCase(), String.valueOf(info.getCount())));
        }
        // Drops the trailing comma. Example: labels "Apartments" with 12 and "Villas" with 3 give
        // "apart : 12,villa : 3".
        return tilesInfoStringBuilder.substring(0, tilesInfoStringBuilder.length() - 1);
    }

    @Override
    public void trackListingSubHeaderItemClick(String subHeaderTitle, String itemTitle) {
        trackingService.listingSubHeaderProjectsEntryClick(subHeaderTitle, itemTitle);
    }

    @Override
    public void setListingSubHeaderEnabled(boolean listingSubHeaderEnabled) {
        this.listingSubHeaderEnabled = listingSubHeaderEnabled;
    }

    @Override
    public Category getSelectedCategory() {
        return searchExperienceContextRepository.getSearchExperienceFilters().getCategory();
    }

    /**
     * Two observers are created, one for a one-off hub request and one for the notification update
     * listener; both feed the same icon logic.
     */
    @Override
    public void notificationCounterUpdated() {
        notificationHubUseCase.execute(notificationCounterObserver(), null);
        notificationEventListenerUseCase.execute(notificationCounterObserver(), NotificationUpdate.class);
    }

    @Override
    public void notificationHubClicked() {
        trackingService.myAccountTapNh();
        view.openNotificationHub();
    }

    UseCaseObserver<NotificationUpdate> notificationCounterObserver() {
        return new UseCaseObserver<NotificationUpdate>() {
            @Override
            public void onNext(NotificationUpdate result) {
                onNotificationUpdate(result);
            }

            public void onNotificationUpdate(
                    NotificationUpdate notificationUpdate) {
                int counter = notificationUpdate.getCounter();
                // The icon is shown as active only for a counter above zero; zero or negative
                // turns it off.
                view.setNotificationHubIcon(counter > 0);
            }
        };
    }
}
