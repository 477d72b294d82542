/*
 * Supplies the texts of the following, followers and mutual friends screens. There are separate
 * methods for the signed-in user's own lists and for another user's, and most of the latter take
 * that user's name.
 */
package olx.com.delorean.domain.follow.repository;

/**
 * Titles of the following and followers screens.
 */
public interface FollowResourcesRepository {

    String getMutualFriendsActionBarTitle(String userName);

    String getFollowingEmptyTitleForSelf();

    String getFollowingEmptyTitleForUser(String userName);

    String getFollowingActionBarTitleForSelf();

    String getFollowingActionBarTitleForUser(String userName);

    String getFollowersActionBarTitleForSelf();

    String getFollowersActionBarTitleForUser(String userName);

    String getFollowersEmptyTitleForSelf();

    String getFollowersEmptyTitleForUser(String userName);

    String getFollowersEmptySubtitleForSelf();

    String getFollowersEmptySubtitleForUser();

    String getSocialViewMutualFriendsFollowingOrigin();
}
