/*
 * Declares the location step contract. The view holds the draft, receives a UserLocation and opens
 * the change dialog or location screen, and the actions side reads, updates, checks and restores
 * the location. Like the details view, this View does not extend PostingBaseContract.View.
 */
package olx.com.delorean.domain.posting.contract;

import olx.com.delorean.domain.entity.location.UserLocation;
import olx.com.delorean.domain.posting.entity.PostingDraft;

public interface PostingLocationContract {

    interface View {
        void goToNextStep();

        void setLocation(UserLocation location);

        PostingDraft getPostingDraft();

        void showChangeLocationDialog();

        void updateDraft();

        void showLocationsScreen();

        void savePostingDraft();
    }

    interface Actions extends PostingBaseContract.Actions {

        void trackTapNextStep(String itemId, boolean isAutomaticScreen);

        UserLocation getLocation();

        void updateDraft();

        void updateLocation(UserLocation location);

        void checkVASLocation();

        void restoreUserLocation();

    }

}
