/*
 * Declares the screen-side contract that the location presenter drives: the list, loading, error
 * and empty states it can switch, the posting flag, search-box state and the callback that hands a
 * chosen location back.
 */
package olx.com.delorean.view.location;

import java.util.List;

import olx.com.delorean.domain.contract.BaseView;
import olx.com.delorean.domain.entity.location.LocationVisitable;
import olx.com.delorean.domain.entity.location.SuggestionItem;
import olx.com.delorean.domain.entity.location.UserLocation;

public class LocationContract2 {

    /**
     * Package-private, so only presenters and views in this package can implement or call it;
     * PlacePresenter is parameterised on it.
     */
    interface View2
            extends BaseView {

        void showPlaceItems(List<LocationVisitable> items);

        void showSubregions(long placeId, String placeName);

        void showSuggestionItems(List<SuggestionItem> suggestions, String userInput);

        void showError(String title, String subtitle, int image);

        void showInitialState();

        void showLoading();

        void hideLoading();

        void hideError();

        void hideList();

        void showSuggestionList();

        void showPlaceList();

        boolean isPosting();

        String getSourceScreen();

        void returnLocation(UserLocation returnedLocation);

        void updateQuery(String userInput);

        boolean isSearchOpen();

        String getSearchText();

        /**
         * Receives the debounce delay in milliseconds that the presenter wants applied to further
         * query changes.
         */
        void setSearchDelay(int delayMs);
    }
}
