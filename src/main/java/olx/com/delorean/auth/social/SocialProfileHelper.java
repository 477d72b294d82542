/*
 * Answers profile questions about the signed-in user. It checks whether the logged user lacks
 * Facebook verification, resolves a social provider to its token, and decides whether a profile id
 * is the user's own. The own/other section labels below all hinge on that single isOwnProfile
 * check.
 */
package olx.com.delorean.auth.social;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.entity.user.SocialVerification;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.helpers.AppPreferences;
import olx.com.delorean.util.ServerConfig;

public class SocialProfileHelper {

    public static boolean isFacebookUnverified() {
        UserSessionRepository sessionRepository = DeloreanApplication.getInstance().getAppComponent().getUserSessionRepository();
        // Short-circuits, so getLoggedUser is consulted only when a user is logged in; a
        // logged-out user yields false.
        return sessionRepository.isUserLogged() && !sessionRepository.getLoggedUser().isVerified(SocialVerification.Social.FACEBOOK);
    }

    public static String getSessionToken() {
        // Returns what ServerConfig reports as the social provider, not a token itself; pass it to
        // getTokenForProvider to obtain the token.
        return ServerConfig.getSocialProvider();
    }

    public static String getTokenForProvider(String provider) {
        // Only "facebook" maps to a token and any other provider yields null. A null provider
        // throws NullPointerException, because a String switch dereferences its argument.
        switch (provider) {
            case "facebook":
                return FacebookSessionHelper.getAccessToken();
            default:
                return null;
        }
    }

    public static boolean isOwnProfile(String id) {
        // A null id counts as the own profile; otherwise a user must be logged in and the id must
        // equal the stored user id. For example, id "42" with logged user "42" gives true, and
        // with no one logged in gives false.
        return id == null || (AppPreferences.isUserLoggedIn() && id.equals(AppPreferences.getUserIdLogged()));

    }

    public static String getProfileSection(String id) {
        // Follows isOwnProfile, so a null id also selects the own_* labels here and in the two
        // methods below.
        return isOwnProfile(id) ? "own_profile" : "other_profile";
    }

    public static String getFollowersSection(String id) {
        return isOwnProfile(id) ? "own_followers" : "other_followers";
    }

    public static String getFollowingSection(String id) {
        return isOwnProfile(id) ? "own_following" : "other_following";
    }
}
