/*
 * Reads the Facebook SDK's current access token afresh on every call, so each method reflects the
 * session as it stands at that moment. When no session exists, the boolean query gives false, the
 * getters return null and logout does nothing, so none of them throws for a logged-out user.
 */
package olx.com.delorean.auth.social;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;

import java.util.Collection;

public class FacebookSessionHelper {

    private static final String tag = "a";

    /**
     * Checks whether there is an unexpired Facebook session that was not granted the email permission.
     */
    public static Boolean isFacebookLoggedInWithoutEmail() {
        AccessToken session = AccessToken.getCurrentAccessToken();
        if (session != null) {
            Collection<String> grantedPermissions = session.getPermissions();
            // An expired token counts as no session here, so the result is true only for a live
            // token whose granted permissions lack "email". For example, a valid token granted
            // only public_profile gives true.
            return !grantedPermissions.contains("email") && !session.isExpired();
        } else {
            return false;
        }
    }

    /**
     * Returns the raw token string, which SocialProfileHelper hands out as the "facebook" provider
     * credential; null when no session exists.
     */
    public static String getAccessToken() {
        AccessToken session = AccessToken.getCurrentAccessToken();
        if (session != null) {
            return session.getToken();
        }
        return null;
    }

    /**
     * Logs out of Facebook if there is a current session.
     */
    public static void logOutFacebook() {
        AccessToken session = AccessToken.getCurrentAccessToken();
        if (session != null) {
            LoginManager.getInstance().logOut();
        }
    }

    /**
     * Returns null rather than throwing when there is no current token.
     */
    public static String getFacebookUserId() {
        AccessToken session = AccessToken.getCurrentAccessToken();
        if (session != null) {
            return session.getUserId();
        }
        return null;
    }
}
