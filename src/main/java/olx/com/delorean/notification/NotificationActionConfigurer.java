/*
 * Fills a NotificationMessage with actions, icons and a show id chosen by its type string. The
 * working data sits in static fields: configure resets them, lets one per-type branch fill them,
 * and then copies them onto the message. Because all callers share those fields, one configure
 * call must finish before another starts. Each action is a route string, optionally followed by
 * "/" and a parameter. In every branch the first action added has no label, while later ones carry
 * localized labels.
 */
package olx.com.delorean.notification;

import com.letgo.ar.R;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.entity.notification.Action;
import olx.com.delorean.domain.entity.notification.NotificationMessage;
import olx.com.delorean.domain.utils.TextUtils;
import olx.com.delorean.util.ImageUtils2;

public class NotificationActionConfigurer {

    /**
     * resetState replaces this with a new list on each configure, so each message gets its own
     * list object.
     */
    private static List<Action> actions;
    private static String smallIcon;
    private static String bigIcon;
    private static String interactiveImage;
    /**
     * 0 means no specific id. Each known type sets a different value between 1000 and 1015, and
     * PushNotificationBuilder posts under it, so notifications of the same type replace each
     * other.
     */
    private static int showId;

    private static void resetState() {
        actions = new ArrayList<>();
        smallIcon = null;
        bigIcon = null;
        interactiveImage = null;
        showId = 0;
    }

    /**
     * A non-empty param is appended after a slash: ("ad", "42") becomes "ad/42".
     */
    private static void addAction(String action, String param) {
        if(TextUtils.isEmpty(param)) {
            actions.add(new Action(action));
        } else {
            actions.add(new Action(action + "/" + param));
        }
    }

    /**
     * Same route rule, plus a label read from the application's string resources.
     */
    private static void addLabeledAction(int stringResId, String action, String param) {
        if(TextUtils.isEmpty(param)) {
            actions.add(new Action(action, DeloreanApplication.getInstance().getString(stringResId)));
        } else {
            actions.add(new Action(action + "/" + param, DeloreanApplication.getInstance().getString(stringResId)));
        }
    }

    /**
     * A tap opens the profile, and the labeled buttons view it or follow; all three use the user
     * id as parameter.
     */
    private static void configureNewFollower(NotificationMessage message) {
        smallIcon = "ic_follow_notif";
        bigIcon = "ic_follow_notif";
        showId = 1004;
        String userId = String.valueOf(message.getUserId());
        addAction("profile", userId);
        addLabeledAction(R.string.notif_action_view, "profile", userId);
        addLabeledAction(R.string.notif_action_follow, "profile/follow", userId);
    }

    private static void configureModifyAd(NotificationMessage message) {
        smallIcon = "ic_modify_ad";
        bigIcon = "ic_modify_ad";
        showId = 1001;
        addAction("ad", message.getAdId());
        addLabeledAction(R.string.notif_action_modify, "edit", message.getAdId());
    }

    private static void configureRejectedAd(NotificationMessage message) {
        smallIcon = "ic_rejected_ad";
        bigIcon = "ic_rejected_ad";
        showId = 1003;
        addAction("ad", message.getAdId());
        addLabeledAction(R.string.notif_action_delete, "ad/delete", message.getAdId());
    }

    private static void configureApprovedAd(NotificationMessage message) {
        smallIcon = "ic_approved_ad";
        bigIcon = "ic_approved_ad";
        showId = 1000;
        addAction("ad", message.getAdId());
        addLabeledAction(R.string.notif_action_view, "ad", message.getAdId());
        addLabeledAction(R.string.notif_action_share, "ad/share", message.getAdId());
    }

    private static void configureFollowingNewPost(NotificationMessage message) {
        interactiveImage = "ic_follow_notif";
        bigIcon = "ic_follow_notif";
        showId = 1006;
        addAction("ad", message.getAdId());
        addLabeledAction(R.string.notif_action_view, "ad", message.getAdId());
        addLabeledAction(R.string.notif_action_like, "ad/favorite", message.getAdId());
    }

    /**
     * Every branch adds at least one action, and unknown types get a single no-argument Action, so
     * the list is never empty after configure.
     */
    public static void configure(NotificationMessage message) {
        resetState();
        switch (message.getType()) {

            case "moderation_soft":
                configureModifyAd(message);
                break;

            case "moderation_hard":
                configureRejectedAd(message);
                break;

            case "moderation_ok":
                configureApprovedAd(message);
                break;

            case "new_follower":
                configureNewFollower(message);
                break;

            // The stacked follower type uses one fixed route and leaves bigIcon null.
            case "new_follower_stacked":
                smallIcon = "ic_follow_notif";
                showId = 1005;
                addAction("my_network?list=followers", null);
                break;

            case "following_new_post":
                configureFollowingNewPost(message);
                break;

            case "following_new_post_stacked":
                showId = 1007;
                addAction("profile", String.valueOf(message.getUserId()));
                break;

            case "friend_like":
                showId = 1008;
                addAction("ad", message.getAdId());
                break;

            case "observed_ad_edit":
                showId = 1009;
                addAction("ad", message.getAdId());
                break;

            case "observed_ad_sold":
                showId = 1010;
                addAction("ad", message.getAdId());
                break;

            case "item_liked":
                showId = 1011;
                addAction("ad", message.getAdId());
                break;

            case "item_liked_stacked":
                showId = 1012;
                addAction("ad", message.getAdId());
                break;

            case "item_lower_price":
                showId = 1013;
                addAction("ad", message.getAdId());
                break;

            case "friend_like_stacked":
                showId = 1014;
                addAction("profile?list=", null);
                break;

            case "welcome_share_app":
                showId = 1015;
                // Here the big icon is a drawable URI rather than a drawable name.
                bigIcon = ImageUtils2.drawableUri(R.drawable.app_icon_with_background);
                addAction("share", null);
                break;

            default:
                actions.add(new Action());
                break;
        }
        // The copy runs after the switch, so every type, including the default, overwrites all
        // five fields and clears values from any earlier configure.
        message.setActions(actions);
        message.setSmallIcon(smallIcon);
        message.setBigIcon(bigIcon);
        message.setInteractiveImage(interactiveImage);
        message.setShowId(showId);
    }

    /**
     * True for a null or an empty action list.
     */
    public static boolean hasNoActions(NotificationMessage message) {
        List<Action> actions = message.getActions();
        return actions == null || actions.isEmpty();
    }
}
