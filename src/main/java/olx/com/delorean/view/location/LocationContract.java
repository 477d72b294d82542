/*
 * Declares the view side of the location picker's presenter and view contract. LocationPresenter
 * calls these methods to show loading, suggestions, errors, place lists and drill-down children,
 * and to hand back the chosen location. The nested interface is package-private, so only classes
 * in this package can implement it.
 */
package olx.com.delorean.view.location;

import java.util.List;

import olx.com.delorean.domain.contract.BaseView;
import olx.com.delorean.domain.entity.location.LocationVisitable;
import olx.com.delorean.domain.entity.location.SuggestionItem;
import olx.com.delorean.domain.entity.location.UserLocation;

/**
 * Contract interface between Location presenter and view
 */
public class LocationContract {

    interface LocationView extends BaseView {

        String getScreenName();

        String getSearchQuery();

        void showQueryHint(String query);

        /**
         * Receives the delay, in milliseconds, that the presenter sets each time it starts a
         * suggestions search; the presenter passes 500.
         */
        void setSearchDelay(int searchDelayMs);

        void showLoading();

        void showEmptyState();

        void showSuggestions(List<SuggestionItem> suggestions, String query);

        void showError(String title, String message, int icon);

        void showItems(List<LocationVisitable> locationVisitables);

        void returnLocation(UserLocation location, boolean fromSearch);

        void showContent();

        boolean isSuggestionsVisible();

        void hideLoading();

        void showChildren(long parentId, String parentName);

        void scrollToTop();

        void showPlaces();

        boolean isPosting();

        void showNearMeLoading();

        void hideNearMeLoading();

        void requestNearMe();

        void showNearMeError();

    }


}
