/*
 * Routes an incoming deep-link Uri from the splash screen to the matching screen, or to home.
 * handleDeepLink validates the Uri, reduces its path to an action with resolveAction and marks the
 * reply, login and posting tracking origins as deep-link ones. It then dispatches on the action to
 * a SplashActivity handler or to NotificationRouter. Null, invalid and unlisted links, and project
 * links whose id is not numeric, go through openHome, which also finishes the activity.
 */
package olx.com.delorean.util;

import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.data.utils.ActionUtils;
import olx.com.delorean.domain.entity.notification.NotificationMessage;
import olx.com.delorean.helpers.AppPreferences;
import olx.com.delorean.helpers.notification.NotificationRouter;
import olx.com.delorean.tracking.TrackingContextImpl;
import olx.com.delorean.view.splash.SplashActivity;

public class DeepLinkHandler {

    public static void handleDeepLink(SplashActivity activity, Uri deepLinkUri) {
        // Only links that pass DeeplinkConfig.isValidDeeplink are routed; null or invalid ones go
        // straight home, and no launch is tracked for them.
        if (deepLinkUri != null && DeeplinkConfig.isValidDeeplink(deepLinkUri)) {
            String action = resolveAction(deepLinkUri);

            // The origins are set for every valid link, including links that end on home because
            // their action is not listed.
            TrackingContextImpl.getInstance().setOriginReplyFlow("deeplink");
            TrackingContextImpl.getInstance().setOriginLoginFlow("deeplink");
            TrackingContextImpl.getInstance().setOriginPostingFlow("deeplink");

            // Listed actions with no case of their own, such as "home", "chat" or "share", fall to
            // the default branch, which routes the URI text from the action onward.
            if (isKnownDeepLink(action)) {
                NotificationMessage notificationMessage = new NotificationMessage();
                switch (action) {
                    case "ad":
                    case "item":
                        activity.handleAdUri(deepLinkUri);
                        break;
                    case "ad/republish":
                    case "edit":
                        activity.handleAdDeeplink(deepLinkUri, action);
                        break;
                    case "profile/edit":
                        NotificationRouter.handleNotificationWithFlag(activity, action, notificationMessage, true);
                        break;
                    case "ad/delete":
                        activity.handleAdDeeplink(deepLinkUri, "ad/delete");
                        break;
                    case "ad/sold":
                        activity.handleAdDeeplink(deepLinkUri, "ad/sold");
                        break;
                    case "conversations/user_id":
                    case "conversations/make_offer":
                        activity.handleItemDeeplink(deepLinkUri, getPathWithQuery(deepLinkUri));
                        break;
                    case "search":
                        NotificationRouter.handleNotificationWithFlag(activity, getPathWithQuery(deepLinkUri), notificationMessage, true);
                        break;
                    case "profile":
                        activity.handleProfileDeeplink(deepLinkUri, action);
                        break;
                    case "mycredits/billing":
                        activity.handleDefaultLink(action);
                        break;
                    case "orders":
                        activity.handleDefaultLink(action);
                        break;
                    case "orders/expired":
                        activity.handleDefaultLink(action);
                        break;
                    case "profile/follow":
                        // For a logged-out user nothing is opened, and this method does not finish
                        // the activity.
                        if (AppPreferences.isUserLoggedIn()) {
                            activity.handleDefaultLink(getPathWithQuery(deepLinkUri));
                        }
                        break;
                    case "projects/listing":
                        activity.openProjectListing(action, deepLinkUri.toString());
                        break;
                    case "project":
                        // A path "/project/1234-some-title" yields "1234"; a path ending in '/'
                        // yields "", and the link is then dropped without opening anything.
                        String projectId = extractIdFromPath(deepLinkUri);
                        if (!TextUtils.isEmpty(projectId)){
                            // Integer.valueOf throws if the leading part of the last segment is
                            // not numeric; such a link opens home.
                            try {
                                activity.openProject(action, Integer.valueOf(projectId));
                            } catch (NumberFormatException e) {
                                openHome(activity);
                            }
                        }
                        break;
                    default:
                        launchLinkWithMessage(activity, deepLinkUri, action, notificationMessage);
                        break;
                }
            } else {
                openHome(activity);
            }

            // Recorded for every valid link, known or not, with whatever action resolveAction
            // produced.
            DeloreanApplication.getInstance().getTrackingManager().deepLinkLaunch(action, deepLinkUri.toString());
        } else {
            openHome(activity);
        }
    }

    private static String extractIdFromPath(Uri deepLinkUri) {
        // Takes the text after the last '/' and keeps what comes before the first '-':
        // "/a/987-x-y" gives "987" and "/a/987" gives "987".
        String string = deepLinkUri.getPath().substring(deepLinkUri.getPath().lastIndexOf('/') + 1, deepLinkUri.getPath().length());
        String[] split = string.split("-");
        return split != null && split.length > 0 ? split[0] : null;
    }

    private static String getPathWithQuery(Uri deepLinkUri) {
        String query = deepLinkUri.getQuery();
        // Drops the leading '/' and reattaches the raw query, so path "/search" with query "q=car"
        // gives "search?q=car". A non-empty path is required, because substring(1) throws on an
        // empty one.
        return deepLinkUri.getPath().substring(1) + (query != null ? "?" + query : "");
    }

    public static void launchLinkWithMessage(SplashActivity activity, Uri deepLinkUri, String type, NotificationMessage message) {
        // The URI text from the action onward becomes the route, so the router also receives any
        // trailing path and query.
        String stripBefore = stripBeforeSegment(deepLinkUri, type);

        NotificationRouter.handleNotificationWithFlag(activity, stripBefore, message, true);
        activity.finish();
    }

    public static void launchScreen(SplashActivity activity, String type, NotificationMessage message) {
        NotificationRouter.handleNotificationWithFlag(activity, type, message, true);
        activity.finish();
    }

    private static String stripBeforeSegment(Uri dealUri, String segment) {
        if (dealUri != null) {
            String uri = dealUri.toString();
            int pos = uri.indexOf(segment);
            if (pos != -1) {
                return uri.substring(pos, uri.length());
            }
        }
        return segment;
    }

    public static void openHome(SplashActivity activity) {
        NotificationRouter.handleNotificationWithFlag(activity, "home", new NotificationMessage(), true);
        activity.finish();
    }

    private static String resolveAction(Uri deepLinkUri) {
        String uriPath = deepLinkUri.getPath();

        // A deep-link URI on an allowed domain keeps only its path; any other deep-link URI
        // prefixes its host, so host "profile" with path "/edit" becomes "profile/edit". Math.min
        // keeps an empty path from throwing.
        if (ServerConfig.isDeeplinkUri(deepLinkUri)) {
            if (ServerConfig.matchesAllowedDomain(deepLinkUri)) {
                uriPath = uriPath.substring(Math.min(1, uriPath.length()), uriPath.length());
            } else {
                uriPath = deepLinkUri.getHost().concat(uriPath);
            }
        } else {
            uriPath = uriPath.substring(Math.min(1, uriPath.length()), uriPath.length());
        }

        // The trimmed path is mapped to an action by ActionUtils.getKnownAction, and that result
        // is what handleDeepLink checks and switches on.
        return ActionUtils.getKnownAction(uriPath);
    }

    private static boolean isKnownDeepLink(String action) {
        // The list is rebuilt on every call, and contains is an exact string match, so
        // "external_url/" only matches that literal action.
        List<String> allowedActions = new ArrayList<>();
        allowedActions.add("edit");
        allowedActions.add("ad/republish");
        allowedActions.add("item");
        allowedActions.add("profile");
        allowedActions.add("ad");
        allowedActions.add("post_item");
        allowedActions.add("home");
        allowedActions.add("search");
        allowedActions.add("profile/edit");
        allowedActions.add("ad/delete");
        allowedActions.add("ad/sold");
        allowedActions.add("help_center");
        allowedActions.add("chat");
        allowedActions.add("share");
        allowedActions.add("my_network");
        allowedActions.add("conversation");
        allowedActions.add("conversations/user_id");
        allowedActions.add("conversations/make_offer");
        allowedActions.add("profile/follow");
        allowedActions.add("account/reset");
        allowedActions.add("external_url/");
        allowedActions.add("mycredits/billing");
        allowedActions.add("orders");
        allowedActions.add("orders/expired");
        allowedActions.add("projects/listing");
        allowedActions.add("project");
        allowedActions.add("profile/edit");

        return allowedActions.contains(action);
    }
}
