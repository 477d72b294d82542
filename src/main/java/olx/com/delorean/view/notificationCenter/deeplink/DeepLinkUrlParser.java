/*
 * Pulls what DeepLinkPresenter needs out of a link string with android.net.Uri: the action word,
 * an ad id and the raw last path segment. It also reports whether an action is in a fixed list.
 */
package olx.com.delorean.view.notificationCenter.deeplink;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

import olx.com.delorean.data.utils.ActionUtils;
import olx.com.delorean.util.ServerConfig;

public class DeepLinkUrlParser {

    /**
     * isSupportedAction matches by exact string equality, so entries must equal what parseAction
     * returns, including the trailing slash in "external_url/".
     */
    private List<String> supportedActions = Arrays.asList("edit", "ad/republish", "item", "profile", "ad", "post_item",
            "home", "search", "profile/edit", "ad/delete", "ad/sold", "help_center", "chat", "share", "my_network",
            "conversation", "conversations/user_id", "conversations/make_offer", "profile/follow", "account/reset",
            "orders", "orders/expired", "projects/listing", "project", "external_url/");

    public String parseAction(String deepLink) {
        Uri uri = Uri.parse(deepLink);
        String action = uri.getPath();

        // A link with no path but a host that ServerConfig accepts as a deep link uses the host
        // itself as the action, skipping getKnownAction.
        if (TextUtils.isEmpty(action) && ServerConfig.isDeeplinkUri(uri)) {
            return uri.getHost();
        }
        // Drops the leading "/": a path "/ad/republish" becomes "ad/republish", and an empty path
        // becomes an empty string before normalization.
        action = !TextUtils.isEmpty(action) ? action.substring(1, action.length()) : "";
        return ActionUtils.getKnownAction(action);
    }

    public String parseAdId(String deepLink) {
        Uri uri = Uri.parse(deepLink);
        String lastPathSegment = uri.getLastPathSegment();
        
        // A purely numeric last segment such as "12345" is already the id.
        if(TextUtils.isDigitsOnly(lastPathSegment)) {
            return lastPathSegment;
        }

        // Id embedded in a segment of the form "...ID<id>.html"
        if(lastPathSegment.contains("ID")) {
            int htmlIndex = lastPathSegment.indexOf(".html");
            // Searches backward from ".html", so the last "ID" before it wins: "bike-ID42.html"
            // gives htmlIndex 9, adIdIndex 5 and substring(7, 9) = "42". Without ".html",
            // htmlIndex is -1, lastIndexOf returns -1 and the result is empty.
            int adIdIndex = lastPathSegment.lastIndexOf("ID", htmlIndex);
            lastPathSegment = adIdIndex >= 0 ? lastPathSegment.substring(adIdIndex + 2, htmlIndex) : "";
        }else {
            lastPathSegment = "";
        }
        return lastPathSegment;

    }

    public String parseLastSegment(String deepLink) {
        Uri uri = Uri.parse(deepLink);
        return uri.getLastPathSegment();
    }

    public boolean isSupportedAction(String action) {
        return supportedActions.contains(action);
    }
}
