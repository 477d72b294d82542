/*
 * Keeps the in-memory search state: one home context that lives as long as this object, a results
 * context that exists only between its creation and its discard, the current search filters, and
 * the user location. Changing the filters, sorting, category or location resets the results
 * context. A reset clears its cursor, its widgets and its sub-header, and works out the
 * visualization mode again, so the next fetch starts from the first page. A location change also
 * saves the location to the user session repository and trims the home context. A deep link
 * replaces every filter at once.
 */
package olx.com.delorean.data.searchexp.repository;

import olx.com.delorean.data.utils.ActionUtils;
import olx.com.delorean.domain.entity.Range;
import olx.com.delorean.domain.entity.category.Category;
import olx.com.delorean.domain.entity.location.UserLocation;
import olx.com.delorean.domain.entity.visualization.VisualizationMode;
import olx.com.delorean.domain.repository.CategorizationRepository;
import olx.com.delorean.domain.repository.CountryRepository;
import olx.com.delorean.domain.repository.LocationResourcesRepository;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.searchexp.entity.SearchExperienceContext;
import olx.com.delorean.domain.searchexp.entity.SearchExperienceFilters;
import olx.com.delorean.domain.searchexp.entity.SearchExperienceWidget;
import olx.com.delorean.domain.searchexp.repository.SearchExperienceContextRepository;
import olx.com.delorean.domain.utils.TextUtils;

/**
 * Class responsible for holding the SearchExperienceContext object.
 * {@link SearchExperienceContextRepository}
 * {@link SearchExperienceContext}
 */
public class SearchExperienceContextDeviceStorage implements SearchExperienceContextRepository {

    /**
     * Created once and never replaced. Only its cursor and its widgets are cleared, by
     * resetHomeContext when the location changes.
     */
    private final SearchExperienceContext searchExperienceHomeContext;
    private final CountryRepository countryRepository;
    private final LocationResourcesRepository stringResourcesService;
    /**
     * Null until createSearchExperienceResultsContext runs, directly or through
     * setSearchExperienceFilters or setFiltersByDeepLink, and null again after a discard. Callers
     * of getSearchExperienceResultsContext must handle null.
     */
    private SearchExperienceContext searchExperienceResultsContext;
    /**
     * Changed in place by the setters and replaced only by discardSearchExperienceResultsContext.
     * Callers only ever get a new object built from it, not this instance.
     */
    private SearchExperienceFilters searchExperienceFilters;
    /**
     * May be null. getUserLocationName then falls back to the country name.
     */
    private UserLocation userLocation;
    private UserSessionRepository userSessionRepository;
    private CategorizationRepository categorizationRepository;

    public SearchExperienceContextDeviceStorage(CategorizationRepository categorizationRepository,
                                                CountryRepository countryRepository,
                                                UserSessionRepository userSessionRepository,
                                                LocationResourcesRepository stringResourcesService) {
        searchExperienceHomeContext = new SearchExperienceContext();
        searchExperienceResultsContext = null;
        searchExperienceFilters = new SearchExperienceFilters();
        this.categorizationRepository = categorizationRepository;
        this.countryRepository = countryRepository;
        this.userSessionRepository = userSessionRepository;
        // The saved location is read only once, here. Later changes arrive through
        // setUserLocation, which also writes them back to the session.
        this.userLocation = userSessionRepository.getLastUserLocation();
        this.stringResourcesService = stringResourcesService;
    }

    @Override
    public SearchExperienceContext getSearchExperienceHomeContext() {
        return searchExperienceHomeContext;
    }

    @Override
    public SearchExperienceContext getSearchExperienceResultsContext() {
        return searchExperienceResultsContext;
    }

    /**
     * Picks the visualization mode in this order: the filter's explicit mode, then the category's
     * default layout. Unlike resetSearchContext, there is no MASONRY fallback here, so the mode
     * stays whatever the SearchExperienceContext(true) constructor set.
     */
    @Override
    public void createSearchExperienceResultsContext() {
        searchExperienceResultsContext = new SearchExperienceContext(true);
        if (!TextUtils.isEmpty(searchExperienceFilters.getVisualizationMode())) {
            searchExperienceResultsContext
                    .setVisualizationMode(VisualizationMode
                            .getValue(searchExperienceFilters.getVisualizationMode()));
        } else if (searchExperienceFilters.getCategory() != null
                && !TextUtils.isEmpty(searchExperienceFilters.getCategory().getDefaultLayout())) {
            searchExperienceResultsContext
                    .setVisualizationMode(VisualizationMode
                            .getValue(searchExperienceFilters.getCategory().getDefaultLayout()));
        }
    }

    /**
     * Drops the results context and clears all filters together, so the next search starts with
     * empty filters and no context.
     */
    @Override
    public void discardSearchExperienceResultsContext() {
        searchExperienceResultsContext = null;
        searchExperienceFilters = new SearchExperienceFilters();
    }

    /**
     * The location is stored first, then saved to the session, and only then are both contexts
     * reset. This keeps cursors and widgets loaded for the old location from being reused.
     */
    @Override
    public void setUserLocation(UserLocation userLocation) {
        this.userLocation = userLocation;
        userSessionRepository.setLastUserLocation(userLocation);
        resetSearchContext();
        resetHomeContext();
    }

    @Override
    public UserLocation getUserLocation() {
        return userLocation;
    }

    @Override
    public UserLocation getLastGPSLocation() {
        return userSessionRepository.getLastGPSLocation();
    }

    /**
     * A "near me" location shows the localized current-location text. Any other location shows its
     * own name. With no location at all, the country name is shown.
     */
    @Override
    public String getUserLocationName() {
        if (userLocation != null) {
            if (userLocation.isNearMe()) {
                return stringResourcesService.getCurrentLocation();
            }
            return userLocation.getLocationName();
        }
        return countryRepository.getCountry().getName();
    }

    @Override
    public void setSearchExperienceFilters(SearchExperienceFilters searchExperienceFilters) {
        // Merges the incoming filters into the stored object rather than replacing it, so fields
        // that update leaves alone keep their values.
        this.searchExperienceFilters.update(searchExperienceFilters);
        if (searchExperienceResultsContext == null) {
            // The first call builds the results context, which also chooses the visualization
            // mode. Later calls reset the existing context instead.
            createSearchExperienceResultsContext();
        } else {
            resetSearchContext();
        }
    }

    @Override
    public SearchExperienceFilters getSearchExperienceFilters() {
        return new SearchExperienceFilters(searchExperienceFilters);
    }

    @Override
    public void setSorting(String sorting) {
        // Resets only when a non-empty sorting was already stored and the new one differs. For
        // example, "" then "price" gives no reset, "date" then "price" resets, "date" then "date"
        // does not, and "date" then null resets.
        boolean changeOnSorting = !TextUtils.isEmpty(searchExperienceFilters.getSorting())
                && !searchExperienceFilters.getSorting().equals(sorting);
        searchExperienceFilters.setSorting(sorting);
        if (changeOnSorting) {
            resetSearchContext();
        }
    }

    @Override
    public void setCategoryFilter(Category category) {
        // The mode chosen below is worked out again by resetSearchContext right after. So if the
        // filters carry an explicit visualization mode, that mode wins over the category layout.
        searchExperienceFilters.setCategory(category);
        if (searchExperienceResultsContext != null) {
            if (searchExperienceFilters.getCategory() != null && !TextUtils
                    .isEmpty(searchExperienceFilters.getCategory().getDefaultLayout())) {
                searchExperienceResultsContext
                        .setVisualizationMode(VisualizationMode
                                .getValue(searchExperienceFilters.getCategory()
                                        .getDefaultLayout()));
            } else {
                searchExperienceResultsContext
                        .setVisualizationMode(VisualizationMode.MASONRY);
            }
        }
        resetSearchContext();
    }

    /**
     * Does nothing while no results context exists. The mode order is: the filter's mode, then the
     * category's default layout, then MASONRY. Clearing the cursor and widgets makes the next
     * fetch load from the first page.
     */
    private void resetSearchContext() {
        if (searchExperienceResultsContext != null) {
            searchExperienceResultsContext.setListingSubHeaderWidget(null);
            if (!TextUtils.isEmpty(searchExperienceFilters.getVisualizationMode())) {
                searchExperienceResultsContext
                        .setVisualizationMode(VisualizationMode
                                .getValue(searchExperienceFilters.getVisualizationMode()));
            } else if (searchExperienceFilters.getCategory() != null
                    && !TextUtils.isEmpty(searchExperienceFilters.getCategory().getDefaultLayout())) {
                searchExperienceResultsContext
                        .setVisualizationMode(VisualizationMode
                                .getValue(searchExperienceFilters.getCategory()
                                        .getDefaultLayout()));
            } else {
                searchExperienceResultsContext
                        .setVisualizationMode(VisualizationMode.MASONRY);
            }
            searchExperienceResultsContext.setCursor(null);
            searchExperienceResultsContext.removeAllWidgets();
        }
    }

    private void resetHomeContext() {
        // Clearing the cursor makes the home feed load again from the start. The call below
        // removes the loaded widgets but keeps the categories header.
        searchExperienceHomeContext.setCursor(null);
        searchExperienceHomeContext.removeAllButTopWidget(
                SearchExperienceWidget.Type.CATEGORIES_HEADER);
    }

    /**
     * Replaces all filters with those in the link. Path segments carry the category and the search
     * terms, and the "filter" query parameter holds comma-separated entries. For example,
     * "price_between_100_to_500" gives Range("100", "500", "price"), "year_min_2010" gives
     * Range("2010", null, "year"), and "color_eq_red" puts "red" under "color".
     */
    @Override
    public void setFiltersByDeepLink(String deepLink) {
        // Discarding first empties the filters, so the new context is created from empty filters
        // and gets the constructor's default mode. Nothing parsed below changes that mode.
        discardSearchExperienceResultsContext();
        createSearchExperienceResultsContext();
        // The query string is removed so that only path segments are split on "/". A segment is
        // tested for a category before a query, and a later matching segment overwrites an earlier
        // one.
        String link = ActionUtils.removeParameters(deepLink);
        for (String item : link.split("/")) {
            if (ActionUtils.hasCategory(item)) {
                searchExperienceFilters.setCategory(
                        categorizationRepository.getCategoryForSearch(ActionUtils.getCategoryId(item)));
            } else if (ActionUtils.hasQuery(item)) {
                searchExperienceFilters.setSearchTerms(ActionUtils.getSearchTerm(item));
            }
        }
        // With no "filter" parameter the default "" splits into one empty item, which matches no
        // branch, so no params are added. An item that contains more than one marker takes the
        // first branch that matches, in the order eq, between, min, max.
        for (String item : ActionUtils.getParameter(deepLink, "filter", "")
                .split(",")) {
            if (item.contains("_eq_")) {
                // Split without a limit drops trailing empty parts. So "color_eq_" gives ["color"]
                // and is skipped, and "a_eq_b_eq_c" stores only "a" → "b".
                String[] value = item.split("_eq_");
                if (value.length > 1) {
                    searchExperienceFilters.getParams().put(value[0], value[1]);
                }
            } else if (item.contains("_between_")) {
                // The limit -1 keeps empty parts, so value[1] always exists here and an empty
                // bound stays as "". For example, "price_between__to_500" gives Range("", "500",
                // "price"). "price_between_100", which has no "_to_", is skipped.
                String[] value = item.split("_between_", -1);
                String[] range = value[1].split("_to_", -1);
                if (range.length > 1) {
                    searchExperienceFilters.getParams().put(value[0], new Range(range[0], range[1],
                            value[0]));
                }
            } else if (item.contains("_min_")) {
                // Split without a limit, so "year_min_" gives ["year"] and is skipped rather than
                // storing an empty bound. The "_max_" branch below behaves the same way.
                String[] value = item.split("_min_");
                if (value.length > 1) {
                    searchExperienceFilters.getParams().put(value[0], new Range(value[1],
                            null, value[0]));
                }
            } else if (item.contains("_max_")) {
                String[] value = item.split("_max_");
                if (value.length > 1) {
                    searchExperienceFilters.getParams().put(value[0], new Range(null,
                            value[1], value[0]));
                }
            }
        }
    }
}
