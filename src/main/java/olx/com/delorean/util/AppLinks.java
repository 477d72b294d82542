/*
 * Builds the app's outward links: store URIs from the fixed package name, and web URIs for
 * sharing, profiles and items. The web URIs all start with the string resource whose id
 * DeeplinkConfig.getChatAddress() returns. The share link carries the logged-in user's id as its
 * ref parameter only when a user is logged in.
 */
package olx.com.delorean.util;

import android.net.Uri;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.helpers.AppPreferences;

public class AppLinks {

    private static String packageName= "com.letgo.ar";

    /**
     * @return Android marketUri, This link will be opened in the market
     */
    public static Uri getMarketUri(){
        return Uri.parse("market://details?id=" + packageName);
    }

    /**
     * @return Play Store web uri
     */
    public static Uri getPlayStoreUri(){
        return Uri.parse("http://play.google.com/store/apps/details?id="+ packageName);
    }


    private static String getShareRefPath() {
        return "/share/?os=android&ref=" + AppPreferences.getUserIdLogged();
    }

    /**
     * Logged-out users get the plain share path with no ref parameter.
     */
    private static String getSharePath() {
        if (AppPreferences.isUserLoggedIn()) {
            return getShareRefPath();
        }
        return "/share/?os=android";
    }

    public static Uri getShareUri() {
        return buildWebUri(getSharePath());
    }

    private static Uri buildWebUri(String path) {
       return Uri.parse(DeloreanApplication.getInstance().getString(DeeplinkConfig.getChatAddress()) + path);
    }

    public static Uri getProfileUri(String userId) {
        // The id is appended as given, so userId "42" yields the base address followed by
        // /profile/42; getItemUri works the same way with /item/.
        return Uri.parse(DeloreanApplication.getInstance().getString(DeeplinkConfig.getChatAddress()) + String.format("/profile/%s", userId));
    }

    public static Uri getItemUri(String itemId) {
        return Uri.parse(DeloreanApplication.getInstance().getString(DeeplinkConfig.getChatAddress()) + String.format("/item/%s", itemId));
    }


}
