/*
 * Keeps the user's follow list in the local SQLiteFollowDAO table and sends the changes to the
 * server through FollowIntentService. Each service call is an Intent with an add or remove action
 * and an ArrayList of user ids. A follow is written locally first and then sent. An unfollow is
 * either marked for later removal or deleted at once, depending on whether the server already has
 * that follow. syncFollowing reconciles a server list with the local rows. getFollowingCount
 * reports the larger of the server and local counts.
 */
package olx.com.delorean.util;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.data.database.SQLiteFollowDAO;
import olx.com.delorean.domain.entity.Counters;
import olx.com.delorean.domain.entity.user.Follow;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.services.FollowIntentService;

public class FollowManager {

    /**
     * Toggle follow state.
     *
     * @param userId         User to toggle follow relationship.
     * @param newFollowState If null -> toggle, otherwise set new state
     * @param origin         Well known source of action (followee origin/location)
     * @return The new follow state if changes has been requested or null
     * if the new follow state matches the previous follow state.
     */
    public static Boolean toggleFollow(String userId, Boolean newFollowState, String origin) {
        // The local table is the reference here. For example, if it says following and
        // newFollowState is null, the state flips to false and unfollow runs.
        boolean isCurrentlyFollowing = isFollowing(userId);
        if (newFollowState == null) {
            newFollowState = !isCurrentlyFollowing;
        } else if (isCurrentlyFollowing == newFollowState) {
            // Ignore request, network call is not required
            return null;
        }

        if (newFollowState) {
            follow(userId, origin);
        } else {
            unfollow(userId, origin);
        }
        return newFollowState;
    }

    public static void addFollowings(List<String> followingUsersIds) {
        saveFollowing2(followingUsersIds);
        startFollowService(followingUsersIds, "com.norravia.delorean.action.ADD_FOLLOWING");
    }

    private static void unfollow(String userId, String origin) {
        // A follow the server already knows about is only marked, so the service can remove it
        // remotely. A follow that exists only locally is deleted outright with no network call.
        // Tracking fires in both cases.
        if (isFollowingOnServer2(userId)) {
            markForRemoval(userId);
            startFollowService(wrapInList(userId), "com.norravia.delorean.action.REMOVE_FOLLOWING");
        } else {
            removeFollowing2(userId);
        }
        DeloreanApplication.getInstance().getTrackingManager().socialTapUnfollow(origin);
    }

    private static ArrayList<String> wrapInList(String userId) {
        final ArrayList<String> userIds = new ArrayList<>();
        userIds.add(userId);
        return userIds;
    }

    /**
     * Only marks the following to be removed.
     */
    private static void markForRemoval(String userId) {
        SQLiteFollowDAO.getInstance(DeloreanApplication.getAppContext()).markFollowingToRemove(userId);
    }

    private static boolean isFollowingOnServer2(String userId) {
        return SQLiteFollowDAO.getInstance(DeloreanApplication.getAppContext()).isFollowingOnServer(userId);
    }

    private static void follow(String userId, String origin) {
        ArrayList<String> followingUsersIds = wrapInList(userId);
        // The row is saved before the service starts, so isFollowing already reports true while
        // the request is still in flight.
        saveFollowing2(followingUsersIds);
        DeloreanApplication.getInstance().getTrackingManager().socialTapFollow(origin);
        startFollowService(followingUsersIds, "com.norravia.delorean.action.ADD_FOLLOWING");
    }

    private static void saveFollowing2(List<String> followingUserIds) {
        SQLiteFollowDAO.getInstance(DeloreanApplication.getAppContext()).saveFollowing(followingUserIds);
    }

    public static boolean isFollowing(String userId) {
        return SQLiteFollowDAO.getInstance(DeloreanApplication.getAppContext()).following(userId);
    }

    private static void startFollowService(List<String> followingUsersIds, String action) {
        Intent mServiceIntent = new Intent(DeloreanApplication.getInstance(), FollowIntentService.class);
        // The cast means every caller must pass an ArrayList, including the public addFollowings
        // and syncFollowing. Any other List type throws ClassCastException here.
        mServiceIntent.putStringArrayListExtra("followingUsersIds", (ArrayList<String>) followingUsersIds);
        mServiceIntent.setAction(action);
        DeloreanApplication.getInstance().startService(mServiceIntent);
    }

    public static void removeFollowing2(String followingUserId) {
        SQLiteFollowDAO.getInstance(DeloreanApplication.getAppContext()).removeFollowing(followingUserId);
    }

    public static void addFollowingFromServer2(List<String> followingUserIds) {
        SQLiteFollowDAO.getInstance(DeloreanApplication.getAppContext()).addFollowingFromServer(followingUserIds);
    }

    public static void syncFollowing(List<String> followingUserIds) {
        List<Follow> localFollowing = SQLiteFollowDAO.getInstance(DeloreanApplication.getAppContext()).getFollowing();
        ArrayList<String> followingToDelete = new ArrayList();
        ArrayList<String> followingToAdd = new ArrayList();
        // With no local rows there is nothing to reconcile, so the whole server list is stored as
        // already on the server.
        if (localFollowing.isEmpty()) {
            addFollowingFromServer2(followingUserIds);
        } else {
            for (Follow localFollow : localFollowing) {
                String localUserId = localFollow.getUserId();
                // This loop removes matched ids from the caller's list, so the list is modified.
                // Example: server list [a,b,c]; local a is marked for deletion, b is on the
                // server, d is not on the server. Then a is queued for removal, b is dropped, d is
                // queued for adding, and c remains.
                if (followingUserIds.contains(localUserId)) {
                    if (localFollow.mustBeDelete()) {
                        followingToDelete.add(localUserId);
                    }
                    followingUserIds.remove(localUserId);
                } else if (!localFollow.isOnServer()) {
                    followingToAdd.add(localUserId);
                }
            }

            if (!followingToDelete.isEmpty()) {
                startFollowService(followingToDelete, "com.norravia.delorean.action.REMOVE_FOLLOWING");
            }

            if (!followingToAdd.isEmpty()) {
                startFollowService(followingToAdd, "com.norravia.delorean.action.ADD_FOLLOWING");
            }

            // Whatever remains after matching (c in the example) exists only on the server, so it
            // is added locally as already synced.
            if (!followingUserIds.isEmpty()) {
                addFollowingFromServer2(followingUserIds);
            }

        }
    }

    public static List<String> extractUserIds(List<User> userList) {
        List<String> userIds = new ArrayList<>();
        // A null or empty input gives an empty list, never null.
        if (userList != null && !userList.isEmpty()) {
            for (User user : userList) {
                userIds.add(user.getId());
            }
        }
        return userIds;
    }

    /**
     * We compare the counter received on the user endpoint versus the local following active
     * count and return the highest one
     *
     * @param counters Counters from user.
     * @return Best guess for following count
     */
    public static int getFollowingCount(Counters counters) {
        int followingUserApi = counters.getFollowing();
        int followingDb = SQLiteFollowDAO.getInstance(DeloreanApplication.getAppContext()).getFollowingActiveCount();

        // Either count can lag behind the other, so the larger one is used. For example, 10 from
        // the server and 12 active local rows gives 12. A tie returns the local count.
        if (followingDb >= followingUserApi) {
            return followingDb;
        } else {
            return followingUserApi;
        }
    }

}
