/*
 * Defines what another user's profile screen shows and what the user can do there: follow,
 * unfollow, report, share, and browse published ads, mutual friends and favourites. The view also
 * supplies the profile being shown from its intent, either as a whole User or as an id. It both
 * reports and receives the follower count, so that count is held by the view.
 */
package olx.com.delorean.domain.profile.otherprofile;

import java.util.List;

import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.entity.listing.ListingWidget;
import olx.com.delorean.domain.entity.user.MutualFriends;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.domain.profile.BaseProfileContract;
import olx.com.delorean.domain.searchexp.entity.FavouriteActionPayload;

public interface OtherProfileContract extends BaseProfileContract {

    interface View extends BaseProfileContract.View {

        int getCurrentFollowerCounter();

        void updateFollowCounter(int count);

        void showFollowButton();

        void showUnFollowButton();

        void showPublishedAds(List<AdItem> ads);

        void showEmptyState();

        void showMutualFriends(List<User> users);

        void hidePublishedViewMore();

        void openAdDetails(AdItem ad);

        void openMyProfile();

        void openLogin(int request);

        void openPublishedAds(String currentUserId, String currentUserName);

        void openMutualFriendsList(User currentUser, MutualFriends relationshipMutual);

        void showConfirmUnFollowDialog(String currentUserName, String currentUserId);

        void showReportUserDialog(String currentUserId);

        void shareProfile(String currentUserId, String currentUserName);

        User getUserFromIntent();

        String getUserIdFromIntent();

        void openPosting();

        /**
         * Refreshes a single list entry by its position rather than the whole list.
         */
        void updateFavView(int position);

        void showFavouritesOk();
    }

    interface Actions extends BaseProfileContract.Actions {

        void followButtonClicked();

        void unfollowButtonClicked();

        void viewMorePublishedAdsClicked();

        void adClicked(ListingWidget listingWidget);

        void mutualFriendsClicked();

        void reportButtonClicked();

        void shareProfileButtonClicked();

        /**
         * Takes the follower count as text, unlike the int used by the view's counter methods.
         */
        void changeFollowState(String followerCount);

        void startPostingClicked();

        void addToFavoritesClicked(FavouriteActionPayload payload);
    }
}
