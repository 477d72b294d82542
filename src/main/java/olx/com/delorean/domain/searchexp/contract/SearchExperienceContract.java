/*
 * Two interfaces for the search and home feed screen, one for each direction of calls. View lists
 * what the screen must accept: showing home or result headers, loading and error states, replacing
 * or updating the widget list, location prompts, and navigation to category, sorting, filter,
 * login and posting screens. Actions lists what the screen can ask for: loading content, paging,
 * changing category, location, sorting and filters, updating favourites, and recording tracking
 * events. The widget lists and SearchExperienceContext passed to View come from the entity
 * package.
 */
package olx.com.delorean.domain.searchexp.contract;

import java.util.List;

import olx.com.delorean.domain.contract.BaseView;
import olx.com.delorean.domain.entity.category.Category;
import olx.com.delorean.domain.entity.location.UserLocation;
import olx.com.delorean.domain.entity.visualization.VisualizationMode;
import olx.com.delorean.domain.searchexp.entity.FavouriteActionPayload;
import olx.com.delorean.domain.searchexp.entity.SearchExperienceContext;
import olx.com.delorean.domain.searchexp.entity.SearchExperienceWidget;
import olx.com.delorean.domain.viewmodel.OptionsModel;

public interface SearchExperienceContract {

    interface View extends BaseView {
        void setupHome(String feedVersion);

        void newList(SearchExperienceContext searchExperienceContext);

        void setupResults(String title, String subtitle, String sortingName);

        void showLoading();

        /**
         * The flag tells the screen whether the error may be dismissed.
         */
        void showError(boolean discardable);

        /**
         * Switches the layout. Passes the widgets to show in the new mode, and whether to animate
         * the change.
         */
        void changeVisualizationMode(VisualizationMode visualizationMode, List<SearchExperienceWidget> restItems, boolean animate);

        /**
         * Gets the mode that was in use before the update, so the screen can tell whether the
         * layout also changed.
         */
        void updateList(List<SearchExperienceWidget> searchExperienceWidgets, VisualizationMode lastVisualizationMode);

        /**
         * Replaces the widget at the top of the list, given with the context that holds the full
         * state.
         */
        void updateTopWidget(SearchExperienceWidget topSearchExperienceWidget, SearchExperienceContext searchExperienceContext);

        void showLocationScreen();

        void showGPSLocationLoading();

        void dismissGPSLocationLoading();

        void hideLoading();

        void showCategorySelection(Category selectedCategory);

        void showSortingOptionsScreen(OptionsModel sortingOptionsModel);

        void showFiltersScreen();

        void startPostingFlow();

        void goToLandingPage();

        void showLogin();

        void updatePosition(int position);

        void showFavouritesOk();

        void setNotificationHubIcon(boolean available);

        void openNotificationHub();

        void showNoResults();

        /**
         * A query from the actions side to the screen, since permission state is only known there.
         */
        boolean hasLocationPermissions();

        /**
         * Total result count as a long, matching SearchExperienceContext.totalAds.
         */
        void setResults(long total);

        void hideFilterHeaders();

        void showFilterHeaders();

        void showTick(boolean show);
    }

    interface Actions {

        void loadHomeContent(boolean shouldLoadLastSearch);

        void loadNextPage();

        void onSearchFiltersChanged();

        void notificationHubClicked();

        void requestedCategoryList();

        void requestedLocationChange();

        void requestedFiltersChange();

        /**
         * Receives the sorting value currently active, so the options screen can mark it.
         */
        void requestedSortingChange(String activeValue);

        boolean canRequestLocationPermissions();

        void resetLatestLocation();

        void updateUserLocation(UserLocation userLocation);

        /**
         * Applies the sorting the user picked, by its name and tag.
         */
        void applySelectedSorting(String sortingName, String tag);

        void discardResults();

        void searchNearMe();

        boolean isSearchResults();

        /**
         * Checked before loadNextPage so that paging stops when no pages are left.
         */
        boolean hasMorePages();

        void notificationCounterUpdated();

        /**
         * When includeCurrentFilters is false, the category is browsed without the filters already
         * set.
         */
        void browseCategory(String categoryId, boolean includeCurrentFilters);

        /**
         * The payload carries the ad id and its list position, so one row can be refreshed through
         * updatePosition.
         */
        void updateFavourite(FavouriteActionPayload payload);

        void setListingSubHeaderEnabled(boolean enabled);

        void trackListingSubHeaderItemClick(String categoryId, String quickFilterId);

        Category getSelectedCategory();

        void trackOnLocationPermissionDeny();

        void trackOnLocationRationaleOkTap();

        void trackOnLocationRationaleCancelTap();

        void trackRealEstateProjectEntryLoad();

        void trackRealEstateProjectFirstTimeCoachMark();
    }
}
