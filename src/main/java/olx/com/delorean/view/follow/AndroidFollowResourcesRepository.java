/*
 * Supplies the follow screens' texts from Android string resources behind the
 * FollowResourcesRepository interface. Each method is a single getString call. The ForUser
 * variants format the given name into the resource. The following and followers action-bar titles
 * share the same two resources. getSocialViewMutualFriendsFollowingOrigin instead returns a fixed
 * origin string.
 */
package olx.com.delorean.view.follow;

import android.content.Context;

import com.letgo.ar.R;

import olx.com.delorean.domain.follow.repository.FollowResourcesRepository;

public class AndroidFollowResourcesRepository implements FollowResourcesRepository {

    /**
     * A plain constant that is not localised, unlike every other value returned here.
     */
    private static final String SOCIAL_VIEW_MUTUAL_FRIENDS_FOLLOWING_ORIGIN = "social_view_mutual_friends";

    /**
     * Strings resolve against this context's resources, so its configuration decides the language
     * returned.
     */
    private final Context context;

    public AndroidFollowResourcesRepository(Context context) {
        this.context = context;
    }

    @Override
    public String getMutualFriendsActionBarTitle(String userName) {
        // getString with arguments formats like String.format, with userName filling the
        // resource's placeholder.
        return context.getString(R.string.mutual_action_bar_title, userName);
    }

    @Override
    public String getFollowingEmptyTitleForSelf() {
        return context.getString(R.string.following_own_empty_title);
    }

    @Override
    public String getFollowingEmptyTitleForUser(String userName) {
        return context.getString(R.string.following_other_empty_title, userName);
    }

    @Override
    public String getFollowingActionBarTitleForSelf() {
        return context.getString(R.string.follow_action_bar_title_for_logged_user);
    }

    @Override
    public String getFollowingActionBarTitleForUser(String userName) {
        return context.getString(R.string.follow_action_bar_title, userName);
    }

    @Override
    public String getFollowersActionBarTitleForSelf() {
        // Reuses the following title's resource, so both lists show the same title for the logged
        // user.
        return context.getString(R.string.follow_action_bar_title_for_logged_user);
    }

    @Override
    public String getFollowersActionBarTitleForUser(String userName) {
        // Also the same resource as getFollowingActionBarTitleForUser.
        return context.getString(R.string.follow_action_bar_title, userName);
    }

    @Override
    public String getFollowersEmptyTitleForSelf() {
        return context.getString(R.string.follower_own_empty_title);
    }

    @Override
    public String getFollowersEmptyTitleForUser(String userName) {
        return context.getString(R.string.follower_other_empty_title, userName);
    }

    @Override
    public String getFollowersEmptySubtitleForSelf() {
        return context.getString(R.string.follower_own_empty_subtitle);
    }

    @Override
    public String getFollowersEmptySubtitleForUser() {
        // Takes no name, unlike the other ForUser methods, so the resource is used without
        // formatting.
        return context.getString(R.string.follower_other_empty_subtitle);
    }

    @Override
    public String getSocialViewMutualFriendsFollowingOrigin() {
        return SOCIAL_VIEW_MUTUAL_FRIENDS_FOLLOWING_ORIGIN;
    }

}
