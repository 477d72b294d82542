/*
 * Defines SearchView2, the surface a search presenter drives. It covers setup calls for inputs and
 * lists, show and hide toggles for lists and clear buttons, text setters and getters, permission
 * and dialog hooks, and label lookups. It also exposes state the host owns: filters, the user
 * location and saveAndFinish. The interface has no access modifier, so only types in this package
 * can implement or use it.
 */
package olx.com.delorean.view.search;

import java.util.List;

import olx.com.delorean.domain.contract.BaseView;
import olx.com.delorean.domain.entity.location.LocationSuggestion;
import olx.com.delorean.domain.entity.location.UserLocation;
import olx.com.delorean.domain.entity.search.Suggestion;
import olx.com.delorean.domain.searchexp.entity.SearchExperienceFilters;

public class SearchContract {

	interface SearchView2 extends BaseView {

		void setupLocationList();

		void setupSuggestionList();

		void showClearLocationButton();

		void hideClearLocationButton();

		void setLocationText(String name);

		void setupInputs();

		void requestSearchFocus();

		void showSuggestionList();

		void hideSuggestionList();

		void showLocationError();

		/**
		 * query is the term the suggestions were fetched for; ACSearchFragment ignores lists whose
		 * query is no longer a prefix of the input.
		 */
		void showSuggestions(List<Suggestion> search, String query);

		void showLocationSuggestions(List<LocationSuggestion> locations);

		void focusSearchInput();

		void setSearchText(String search);

		void addSuggestion(Suggestion suggestion);

		boolean isViewAdded();

		String getInCategoryLabel(String categories);

		/**
		 * ACSearchFragment returns both field texts trimmed.
		 */
		String getLocationText();

		String getSearchText();

		void requestLocationPermission();

		void showClearSearchButton();

		void hideClearSearchButton();

		void hideLocationList();

		void showLocationList();

		SearchExperienceFilters getSearchFilters();

		UserLocation getUserLocation();

		void saveAndFinish();

		/**
		 * ACSearchFragment passes the location to its host activity.
		 */
		void setUserLocation(UserLocation l);

		void showLocationDialog();

		void dismissLocationDialog();

		boolean isLocationEnabled();

		void checkLocationPermission();

		String getCurrentLocationLabel();

		String getRecentLocationsLabel();

		String getPopularLocationsLabel();
	}
}
