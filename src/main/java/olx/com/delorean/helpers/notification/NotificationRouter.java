/*
 * Turns a tapped notification into screen navigation. handleIntent sends chat pushes, recognised
 * by their action key, to a conversation or the chat list. All other pushes go through
 * handleNotification to routeNotification, which reduces the action string to a parameter-free
 * known action and switches on it. Most targets open through a TaskStackBuilder seeded with the
 * home screen, so Back returns home; some branches call startActivity directly instead, chosen by
 * the isNotificationCenter flag. Some actions run side effects before navigating, such as toggling
 * a favourite, following users, setting tracking origins or resolving a search location
 * asynchronously.
 */
package olx.com.delorean.helpers.notification;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.app.TaskStackBuilder;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.IntentFactory2;
import olx.com.delorean.activities.LoginActivity;
import olx.com.delorean.activities.MyOrderActivity;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.chat.ChatAdMapper;
import olx.com.delorean.chat.ChatFacade;
import olx.com.delorean.data.chat.XmppTransformer;
import olx.com.delorean.data.utils.ActionUtils;
import olx.com.delorean.domain.chat.entity.Conversation;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.entity.location.PlaceDescription;
import olx.com.delorean.domain.entity.location.PlaceTree;
import olx.com.delorean.domain.entity.location.UserLocation;
import olx.com.delorean.domain.entity.notification.NotificationMessage;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.domain.interactor.PlaceTreeUseCase;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.monetization.listings.utils.FeatureOrigin;
import olx.com.delorean.domain.monetization.listings.utils.OrderStatusType;
import olx.com.delorean.domain.realEstateProjects.entity.RealEstateProjectListingPageSourcesEnum;
import olx.com.delorean.gcm.PushBundleUtils;
import olx.com.delorean.helpers.AppPreferences;
import olx.com.delorean.services.PostingDraftHandler;
import olx.com.delorean.tracking.TrackingContextImpl;
import olx.com.delorean.util.FollowManager;
import olx.com.delorean.util.ImageUtils2;
import olx.com.delorean.util.InviteUtils;
import olx.com.delorean.util.NotificationUtils;
import olx.com.delorean.util.ServerConfig;
import olx.com.delorean.view.notificationCenter.NotificationCenterActivity;
import olx.com.delorean.view.profile.ProfileActivity;

import org.apache.commons.lang3.StringUtils;

import com.zenvovik.xmppchat.utils.helpers.AccountHelper;

/**
 * Holds no state besides TAG, so every route depends only on its arguments and on application-wide
 * singletons such as AppPreferences, TrackingContextImpl and the DeloreanApplication components.
 */
public final class NotificationRouter {

    private static final String TAG = "a";

    /**
     * Entry point for an intent built from a notification. The action key in the extras picks the
     * branch. new_message and intervention_message go to chat handling, which reads the 'action'
     * extra. Everything else routes on the intent's own action, which must therefore be non-null,
     * together with the NotificationMessage stored under 'notificationExtra'.
     */
    public static void handleIntent(Context context, Intent intent) {
        String actionKey = PushBundleUtils.getActionKey(intent.getExtras());
        // The null check comes first, so a push with no action key takes the generic route rather
        // than the chat route.
        if (actionKey != null && (actionKey.equals("new_message") || actionKey.equals("intervention_message"))) {
            handleChatIntent(context, intent);
        } else {
            final NotificationMessage message = getNotificationMessage(intent);
            // Only the part before the first '#' is used; for example 'ad/share#5' routes as
            // 'ad/share', and an action without '#' is kept whole.
            final String action = intent.getAction().split("#")[0];

            handleNotification(context, action, message);
        }
    }

    /**
     * Only 'default', 'open' and 'view_all' open anything, and every other action value is
     * silently ignored. getAction yields 'default' when the intent has no 'action' extra, so a
     * chat push without one still opens chat.
     */
    private static void handleChatIntent(Context context, Intent intent) {
        String action = getAction(intent);

        switch (action) {
            case "default":
            case "open":
            case "view_all": {
                openChatFromIntent(context, intent);
                break;
            }
            default: {
                break;
            }
        }
    }

    // Back stack that starts from the home screen
    private static TaskStackBuilder newTaskStackBuilder(Context context) {
        // Each caller appends its own targets after this home intent and then calls
        // startActivities, so the last target ends on top and Back walks down to home.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        Intent homeIntent = IntentFactory2.getHomeIntent();
        stackBuilder.addNextIntent(homeIntent);
        return stackBuilder;
    }

    /**
     * A null profile falls back to ProfileActivity's no-argument intent; otherwise the given
     * user's profile is opened over home.
     */
    private static void openProfile(Context context, User profile) {
        TaskStackBuilder stackBuilder = newTaskStackBuilder(context);
        if (profile != null) {
            stackBuilder.addNextIntent(ProfileActivity.createIntent(profile));
        } else {
            stackBuilder.addNextIntent(ProfileActivity.createIntent());
        }
        stackBuilder.startActivities();
    }

    /**
     * Opens the posting edit screen for the ad over home. The 'edit' route calls it only for a
     * valid, unsold ad owned by the logged-in user.
     */
    private static void openAd(Context context, AdItem adItem) {
        TaskStackBuilder stackBuilder = newTaskStackBuilder(context);
        stackBuilder.addNextIntent(IntentFactory2.getPostingEditIntent(adItem));
        stackBuilder.startActivities();
    }

    /**
     * Republish screen over home. 'ad/republish' calls it under the same valid, unsold and owned
     * checks as 'edit'.
     */
    private static void openAdRepublish(Context context, AdItem adItem) {
        TaskStackBuilder stackBuilder = newTaskStackBuilder(context);
        stackBuilder.addNextIntent(IntentFactory2.getRepublishIntent(adItem));
        stackBuilder.startActivities();
    }

    /**
     * Share screen for the ad over home; reached from 'ad/share' when the flag is set.
     */
    private static void openAdShare(Context context, AdItem adItem) {
        TaskStackBuilder stackBuilder = newTaskStackBuilder(context);
        stackBuilder.addNextIntent(IntentFactory2.getShareItemIntent(adItem));
        stackBuilder.startActivities();
    }

    /**
     * The action parameter holds the URL resolved by 'help_center': either its 'url' parameter or
     * the configured help-centre URL. That URL is opened in the in-app web view intent.
     */
    private static void openUrl(Context context, String action) {
        TaskStackBuilder stackBuilder = newTaskStackBuilder(context);
        stackBuilder.addNextIntent(IntentFactory2.getZendeskWebViewIntent(action));
        stackBuilder.startActivities();
    }

    /**
     * When the factory returns no intent, nothing is started at all, rather than pushing a null
     * intent on top of home.
     */
    private static void openNotificationCenter(Context context) {
        final Intent notificationCenterIntent = IntentFactory2.getNotificationCenterIntent();
        if (notificationCenterIntent != null) {
            TaskStackBuilder stackBuilder = newTaskStackBuilder(context);
            stackBuilder.addNextIntent(notificationCenterIntent);
            stackBuilder.startActivities();
        }
    }

    /**
     * list selects which network list to show; 'my_network' defaults it to 'following' when the
     * action has no list parameter.
     */
    private static void openMyNetwork(Context context, String list) {
        TaskStackBuilder stackBuilder = newTaskStackBuilder(context);
        stackBuilder.addNextIntent(IntentFactory2.getMyNetworkListIntent(list));
        stackBuilder.startActivities();
    }

    private static NotificationMessage getNotificationMessage(Intent intent) {
        // Returns null when the extra is absent; the cast expects a NotificationMessage under
        // 'notificationExtra' and would throw ClassCastException for any other type.
        return intent.hasExtra("notificationExtra") ? (NotificationMessage) intent.getExtras().get("notificationExtra") : null;
    }

    private static String getAction(Intent intent) {
        // 'default' is the fallback when the 'action' extra is missing, and handleChatIntent
        // treats it like an explicit open.
        return intent.hasExtra("action") ? (String) intent.getExtras().get("action") : "default";
    }

    /**
     * A null ad starts nothing. This is the flag-set path of openAdOrFallback, and it checks only
     * for null, not isValid.
     */
    private static void openAdFromItem(Context context, AdItem adItem) {
        if (adItem != null) {
            TaskStackBuilder stackBuilder = newTaskStackBuilder(context);
            stackBuilder.addNextIntent(IntentFactory2.getItemDetailsIntent(adItem));
            stackBuilder.startActivities();
        }
    }

    /**
     * Navigation is deferred into the draft handler's callback, so the posting screen, with home
     * beneath it, opens only if and when the handler invokes startPosting.
     */
    private static void openPostItem(final Context context) {
        DeloreanApplication.getInstance().getSessionComponent().getPostingDraftHandler().startPostingWithDraftCheck(context, new PostingDraftHandler.StartPostingCallback() {
            @Override
            public void startPosting() {
                TaskStackBuilder stackBuilder = newTaskStackBuilder(context);
                stackBuilder.addNextIntent(IntentFactory2.getPostingIntent());
                stackBuilder.startActivities();
            }
        });
    }

    private static void openChatFromIntent(Context context, Intent intent) {
        openConversationFromIntent(context, intent);
    }

    /**
     * A push carrying a Conversation under 'message' opens that conversation; otherwise the chat
     * list tab opens.
     */
    private static void openConversationFromIntent(Context context, Intent intent) {
        Conversation conversation = getConversation(intent);
        if (conversation == null) {
            openChatList(context);
        } else {
            openConversation(context, conversation, intent);
        }
    }

    private static Conversation getConversation(Intent intent) {
        // Reads with getSerializableExtra, so the value must have been stored as a Serializable
        // Conversation; a missing extra gives null.
        return intent.hasExtra("message") ? (Conversation) intent.getSerializableExtra("message") : null;
    }

    public static Intent getIntentExtra(Intent intent) {
        // Returns an Intent nested under the 'intent' extra, or null when it is absent.
        return intent.hasExtra("intent") ? (Intent) intent.getExtras().get("intent") : null;
    }

    /**
     * Chat tab over home, used when a chat push carries no conversation.
     */
    private static void openChatList(Context context) {
        TaskStackBuilder stackBuilder = newTaskStackBuilder(context);
        stackBuilder.addNextIntent(IntentFactory2.getChatTabIntent());
        stackBuilder.startActivities();
    }

    /**
     * The stack is home, then the chat tab, then the conversation, so Back from the chat reaches
     * the chat list before home. The conversation and the push's original 'action' extra are
     * copied onto the chat intent under 'currentConversation' and 'action'. The tap is tracked
     * after startActivities, using the conversation's current ad.
     */
    private static void openConversation(Context context, Conversation conversation, Intent messageIntent) {
        Intent chatIntent = IntentFactory2.getInboxChatIntent(conversation);
        chatIntent.putExtra("currentConversation", conversation);
        chatIntent.putExtra("action", messageIntent.getStringExtra("action"));
        TaskStackBuilder stackBuilder = newTaskStackBuilder(context);
        stackBuilder.addNextIntent(IntentFactory2.getChatTabIntent());
        stackBuilder.addNextIntent(chatIntent);
        stackBuilder.startActivities();
        DeloreanApplication.getInstance().getTrackingManager().itemChatTapChat(ChatAdMapper.toChatAdMap(conversation.getCurrentAd()));
    }

    /**
     * listIds is comma-separated; for example '12,34' yields '12' and '34'. An empty string still
     * yields one empty id, which is passed through as is.
     */
    private static void toggleFollowing(String listIds, String originMode) {

        for (String userId : listIds.split(",")) {
            Boolean isFollowing = FollowManager.isFollowing(userId);

            // isFollowing is false inside this branch, so toggleFollow is always asked to follow;
            // a user who is already followed is skipped and never unfollowed.
            if (!isFollowing) {
                FollowManager.toggleFollow(userId, !isFollowing, originMode);
            }
        }
    }

    /**
     * Starts the profile straight from the context with no back stack, and does nothing when no
     * user is logged in.
     */
    private static void openProfileIfLoggedIn(final Context context) {
        if (AppPreferences.isUserLoggedIn()) {
            context.startActivity(ProfileActivity.createIntent());
        }
    }

    /**
     * Only reached after 'ad/delete' has confirmed the ad is valid and owned by the logged-in
     * user; it opens over home whatever the flag.
     */
    private static void openAdDelete(Context context, AdItem adItem) {
        TaskStackBuilder stackBuilder = newTaskStackBuilder(context);
        stackBuilder.addNextIntent(IntentFactory2.getDeleteItemIntent(adItem));
        stackBuilder.startActivities();
    }

    /**
     * Same ownership precondition as delete, applied by 'ad/sold'; the mark-as-sold screen opens
     * over home.
     */
    private static void openAdSold(Context context, AdItem adItem) {
        TaskStackBuilder stackBuilder = newTaskStackBuilder(context);
        stackBuilder.addNextIntent(IntentFactory2.getMarkAsSoldIntent(adItem));
        stackBuilder.startActivities();
    }

    /**
     * With the flag set, home is placed beneath the profile, and a null profile falls back to the
     * default profile. Without the flag, the profile intent for message.getProfile() is started on
     * its own.
     */
    private static void openProfileFromMessage(Context context, String action, NotificationMessage message, boolean isNotificationCenter) {
        if (isNotificationCenter) {
            openProfile(context, message.getProfile());
        } else {
            context.startActivity(ProfileActivity.createIntent(message.getProfile()));
        }
    }

    /**
     * With the flag set, openMyProfile stacks home, profile and then edit profile, so Back from
     * editing lands on the profile. Otherwise only the edit screen starts.
     */
    private static void openProfileEdit(final Context context, boolean isNotificationCenter) {
        if (isNotificationCenter) {
            openMyProfile(context);
        } else {
            context.startActivity(IntentFactory2.getEditProfileIntent());
        }
    }

    private static void openMyProfile(Context context) {
        TaskStackBuilder stackBuilder = newTaskStackBuilder(context);
        stackBuilder.addNextIntent(ProfileActivity.createIntent());
        stackBuilder.addNextIntent(IntentFactory2.getEditProfileIntent());
        stackBuilder.startActivities();
    }

    /**
     * Builds a new conversation from the ad instead of loading a stored one, and stacks it over
     * home and chat home. A null ad opens nothing.
     */
    private static void openConversationItem(final Context context, AdItem adItem) {
        if (adItem != null) {
            TaskStackBuilder stackBuilder = newTaskStackBuilder(context);
            stackBuilder.addNextIntent(chatIntent());
            stackBuilder.addNextIntent(buildAdConversationIntent(adItem));
            stackBuilder.startActivities();
        }
    }

    /**
     * Looks up a stored conversation by the chat id derived from userId and by itemId. If userId
     * is null or empty, or no conversation is found, it falls back to chat home, so some chat
     * screen opens either way.
     */
    private static void openConversationById(final Context context, String userId, long itemId) {
        boolean conversationFound = false;
        if (!StringUtils.isEmpty((CharSequence) userId)) {
            Conversation conversation = ChatFacade.loadConversation(AccountHelper.getJidForUser(userId), itemId);
            if (conversation != null) {
                conversationFound = true;

                TaskStackBuilder stackBuilder = newTaskStackBuilder(context);
                stackBuilder.addNextIntent(chatIntent());
                stackBuilder.addNextIntent(IntentFactory2.getChatIntent(conversation));
                stackBuilder.startActivities();
            }
        }
        if (!conversationFound) {
            openChatHome(context);
        }
    }

    /**
     * Uses the same lookup as openConversationById, keyed by the ad's id. Before opening, the
     * found conversation's current ad is replaced with one built from adItem. The chat intent
     * carries the 'conversationMakeOffer' key, and a missing user, missing ad or missing
     * conversation falls back to chat home.
     */
    private static void openMakeOffer(final Context context, String userId, AdItem adItem) {
        boolean conversationFound = false;
        if (!StringUtils.isEmpty((CharSequence) userId) && adItem != null) {
            Conversation conversation = ChatFacade.loadConversation(AccountHelper.getJidForUser(userId), Long.valueOf(adItem.getId()));
            if (conversation != null) {
                conversationFound = true;
                conversation.setCurrentAd(XmppTransformer.getChatAdFromAdItem(adItem));

                TaskStackBuilder stackBuilder = newTaskStackBuilder(context);
                stackBuilder.addNextIntent(chatIntent());
                stackBuilder.addNextIntent(IntentFactory2.getChatExtrasIntent(conversation, "conversationMakeOffer", null));
                stackBuilder.startActivities();
            }
        }
        if (!conversationFound) {
            openChatHome(context);
        }
    }

    /**
     * Chat home over home. It is the fallback for both conversation lookups and the target of the
     * plain 'chat' action.
     */
    private static void openChatHome(Context context) {
        TaskStackBuilder stackBuilder = newTaskStackBuilder(context);
        stackBuilder.addNextIntent(chatIntent());
        stackBuilder.startActivities();
    }

    private static Intent chatIntent() {
        return IntentFactory2.getChatHomeIntent();
    }

    private static Intent buildAdConversationIntent(AdItem adItem) {
        // The avatar is a drawable resource chosen from the ad owner's id and passed as a URI, so
        // adItem.getUser() must be non-null.
        return IntentFactory2.getChatIntent(XmppTransformer.createConversationWithAnAd(adItem, ImageUtils2.drawableUri(ImageUtils2.getAvatarResId(adItem.getUser().getId()))));
    }

    /**
     * With the flag set, a home-backed item details stack opens, skipped only for a null model.
     * With the flag clear, item details start alone and only for a valid model, which must be
     * non-null there.
     */
    private static void openAdOrFallback(Context context, boolean isNotificationCenter, AdItem model) {
        if (isNotificationCenter) {
            openAdFromItem(context, model);
        } else if (model.isValid()) {
            context.startActivity(IntentFactory2.getItemDetailsIntent(model));
        }
    }

    /**
     * The listing opens by URL and is tagged with the DEEPLINK source name.
     */
    private static void openRealEstateProject(Context context, String projectListingUrl) {
        TaskStackBuilder stackBuilder = newTaskStackBuilder(context);
        stackBuilder.addNextIntent(IntentFactory2.getRealEstateListingByUrlIntent(projectListingUrl, RealEstateProjectListingPageSourcesEnum.DEEPLINK.name()));
        stackBuilder.startActivities();
    }

    /**
     * projectId comes from the message and selects the project screen opened over home.
     */
    private static void openProject(Context context, Integer projectId) {
        TaskStackBuilder stackBuilder = newTaskStackBuilder(context);
        stackBuilder.addNextIntent(IntentFactory2.getRealEstateProjectIdIntent(projectId));
        stackBuilder.startActivities();
    }

    /**
     * Dispatches one notification action. The switch uses ActionUtils' parameter-free form, while
     * the full action string is kept for reading parameters (list, url, email, token) and path
     * segments inside the branches. message must be non-null for the branches that read it, and so
     * must model for those that test it.
     */
    public static void routeNotification(Context context, String action, NotificationMessage message, boolean isNotificationCenter, AdItem model) {
        // A null or empty action is replaced by 'home' before lookup, so the switch never receives
        // null.
        if (action == null || action.isEmpty()) {
            action = "home";
        }
        String knowAction = ActionUtils.getKnowActionWithoutParams(action);

        if (isNotificationCenter) {
            // Cancelled before any navigation, so the shown notification is removed whichever
            // branch runs; this needs a non-null message.
            NotificationUtils.cancelNotification(message.getShowId());
        }

        switch (knowAction) {
            case "ad": {
                openAdOrFallback(context, isNotificationCenter, model);
                break;
            }
            // 'ad/republish' and 'edit' share one rule. With the flag, the owner of a valid,
            // unsold ad gets the republish or edit screen, and anyone else gets item details.
            // Without the flag, a valid, unsold ad always opens item details. Sold or invalid ads
            // open nothing.
            case "ad/republish": {
                if (isNotificationCenter) {
                    if (model.isValid() && !model.statusIs("sold") && model.isMyAd(AppPreferences.getUserIdLogged())) {
                        openAdRepublish(context, model);
                    } else if (model.isValid() && !model.statusIs("sold")) {
                        context.startActivity(IntentFactory2.getItemDetailsIntent(model));
                    }
                } else {
                    if (model.isValid() && !model.statusIs("sold")) {
                        context.startActivity(IntentFactory2.getItemDetailsIntent(model));
                    }
                }
                break;
            }
            case "edit": {
                if (isNotificationCenter) {
                    if (model.isValid() && !model.statusIs("sold") && model.isMyAd(AppPreferences.getUserIdLogged())) {
                        openAd(context, model);
                    } else if (model.isValid() && !model.statusIs("sold")) {
                        context.startActivity(IntentFactory2.getItemDetailsIntent(model));
                    }
                } else {
                    if (model.isValid() && !model.statusIs("sold")) {
                        context.startActivity(IntentFactory2.getItemDetailsIntent(model));
                    }
                }
                break;
            }
            // Delete and mark-as-sold both require a valid ad owned by the logged-in user; any
            // other ad opens nothing.
            case "ad/delete": {
                if (model.isValid() && model.isMyAd(AppPreferences.getUserIdLogged())) {
                    openAdDelete(context, model);
                }
                break;
            }
            case "ad/sold": {
                if (model.isValid() && model.isMyAd(AppPreferences.getUserIdLogged())) {
                    openAdSold(context, model);
                }
                break;
            }
            case "ad/favorite": {
                // The favourite toggle is fired first, only for a logged-in user, and is not
                // awaited; the ad then opens exactly as for 'ad'.
                toggleFavourite(model);
                openAdOrFallback(context, isNotificationCenter, model);
                break;
            }
            case "ad/share": {
                // The 'push' origin is set before any screen opens, so it applies to whichever
                // share screen starts.
                TrackingContextImpl.getInstance().setOriginSocialFollowing("push");
                if (isNotificationCenter) {
                    openAdShare(context, model);
                } else if (model.isValid()) {
                    context.startActivity(IntentFactory2.getShareItemIntent(model));
                }
                break;
            }
            case "profile": {
                // An auto follow-back is synced before the profile opens.
                followBackIfNeeded(message);
                openProfileFromMessage(context, action, message, isNotificationCenter);
                break;
            }
            case "profile/edit": {
                openProfileEdit(context, isNotificationCenter);
                break;
            }
            case "chat": {
                openChatHome(context);
                break;
            }
            case "conversation": {
                // Starting a chat from an ad requires a valid, active ad that the logged-in user
                // does not own; one's own ads open nothing.
                if (model.isValid() && model.statusIs("active") && !model.isMyAd(AppPreferences.getUserIdLogged())) {
                    openConversationItem(context, model);
                }
                break;
            }
            case "conversations/user_id": {
                // The user id is the last path segment of the full action; for example
                // 'conversations/user_id/42' gives '42'. The item id comes from model, while
                // make_offer takes its ad from message.getAd().
                String userId = Uri.parse(action).getLastPathSegment();
                openConversationById(context, userId, Long.valueOf(model.getId()));
                break;
            }
            case "conversations/make_offer": {
                String userId = Uri.parse(action).getLastPathSegment();
                openMakeOffer(context, userId, message.getAd());
                break;
            }
            case "my_network": {
                TrackingContextImpl.getInstance().setOriginSocialFollowing("push");
                // list defaults to 'following' when the action has no list parameter.
                String list = ActionUtils.getParameter(action, "list", "following");
                if (isNotificationCenter) {
                    openMyNetwork(context, list);
                } else {
                    context.startActivity(IntentFactory2.getMyNetworkListIntent(list));
                }
                break;
            }
            case "profile/follow": {
                // Only for logged-in users: it follows each listed id not yet followed, then opens
                // the profile directly.
                if (AppPreferences.isUserLoggedIn()) {
                    toggleFollowing(ActionUtils.getParameter(action, "list", ""), "push");
                    openProfileIfLoggedIn(context);
                }
                break;
            }
            case "help_center": {
                // The 'url' parameter wins, and the configured help-centre URL is the default.
                // Without the flag, the web view opens only when model.isValid() holds.
                String url = ActionUtils.getParameter(action, "url", ServerConfig.getZendeskUrl2());
                if (isNotificationCenter) {
                    openUrl(context, url);
                } else {
                    if (model.isValid()) {
                        context.startActivity(IntentFactory2.getZendeskWebViewIntent(url));
                    }
                }
                break;
            }
            case "notification_center": {
                if (isNotificationCenter) {
                    openNotificationCenter(context);
                } else {
                    context.startActivity(IntentFactory2.getNotificationCenterIntent());
                }
                break;
            }
            case "external_url/": {
                // A view intent starts only when the 'url' parameter parses and has a non-empty
                // path; a URL with a host but no path opens nothing.
                Uri uriFromDeeplink = ActionUtils.getUrl(action, "url");
                if (uriFromDeeplink != null && !TextUtils.isEmpty(uriFromDeeplink.getPath())) {
                    context.startActivity(IntentFactory2.getUriViewIntent(uriFromDeeplink));
                }
                break;
            }
            case "share": {
                // With actions present, the flag chooses between the app-share deep link and the
                // share sheet. The share sheet casts the context to Activity, so the path without
                // the flag needs an Activity context. Without actions, home opens with a cleared
                // task.
                if (message.getActions() != null) {
                    TrackingContextImpl.getInstance().setOriginSocialFollowing("push");
                    if (isNotificationCenter) {
                        context.startActivity(IntentFactory2.getShareAppDeepLinkIntent());
                    } else {
                        InviteUtils.shareWithFriends((Activity) context);
                    }
                } else {
                    context.startActivity(IntentFactory2.getHomeClearTaskIntent());
                }
                break;
            }
            case "search": {
                openSearchByDeepLink(context, action);
                break;
            }
            case "post_item": {
                openPostItem(context);
                break;
            }
            case "account/reset": {
                openAccountReset(context, action);
                break;
            }
            case "mycredits/billing": {
                openBilling(context);
                break;
            }
            case "orders": {
                // The order routes set the 'push' origin first, then open the order list filtered
                // to ACTIVE, or to EXPIRED for 'orders/expired'.
                TrackingContextImpl.getInstance().setMyOrderOrigin("push");
                if (isNotificationCenter) {
                    openMyOrders(context, OrderStatusType.ACTIVE);
                } else {
                    context.startActivity(MyOrderActivity.createIntent(FeatureOrigin.DEEP_LINK, OrderStatusType.ACTIVE));
                }
                break;
            }
            case "orders/expired": {
                TrackingContextImpl.getInstance().setMyOrderOrigin("push");
                if (isNotificationCenter) {
                    openMyOrders(context, OrderStatusType.EXPIRED);
                } else {
                    context.startActivity(MyOrderActivity.createIntent(FeatureOrigin.DEEP_LINK, OrderStatusType.EXPIRED));
                }
                break;
            }
            case "projects/listing": {
                openRealEstateProject(context, message.getProjectListingUrl());
                break;
            }
            case "project": {
                openProject(context, message.getProjectId());
                break;
            }
            default: {
                // Any unrecognised action clears the task and opens home.
                context.startActivity(IntentFactory2.getHomeClearTaskIntent());
                break;
            }
        }
    }

    /**
     * Order list over home, tagged with the DEEP_LINK feature origin and the given status.
     */
    private static void openMyOrders(Context context, OrderStatusType status) {
        TaskStackBuilder stackBuilder = newTaskStackBuilder(context);
        stackBuilder.addNextIntent(MyOrderActivity.createIntent(FeatureOrigin.DEEP_LINK, status));
        stackBuilder.startActivities();
    }


    @SuppressLint("CheckResult")
    private static void openSearchByDeepLink(final Context context, String action) {
        // Filters are applied synchronously from the full action before anything opens, so the
        // search screen sees them whichever path starts it.
        DeloreanApplication.getInstance().getAppComponent().getSearchExperienceContextRepository().setFiltersByDeepLink(action);
        // With a geolocation id, the place tree is loaded first. If the tree contains that id, the
        // place becomes both the last user location and the search location. The search then opens
        // in onComplete; onError opens it with the earlier location. Without an id, the search
        // opens at once.
        final Long geolocationId = ActionUtils.getGeolocation(action);
        if (geolocationId != null) {
            // Resolve the deep link location before opening the search
            DeloreanApplication.getInstance().getSessionComponent().getPlaceTreeUseCase().execute(new UseCaseObserver<PlaceTree>() {
                @Override
                public void onNext(PlaceTree placeTree) {
                    PlaceDescription placeDescription = placeTree.getPlaceDescriptionById(geolocationId);
                    if (placeDescription != null) {
                        UserLocation newUserLocation = new UserLocation(placeDescription);
                        DeloreanApplication.getInstance().getAppComponent().getUserSessionRepository().setLastUserLocation(newUserLocation);
                        DeloreanApplication.getInstance().getAppComponent().getSearchExperienceContextRepository().setUserLocation(newUserLocation);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Both terminal callbacks open the search, so it starts once whether the
                    // location lookup succeeds or fails.
                    context.startActivity(IntentFactory2.getSearchDeepLinkIntent());
                }

                @Override
                public void onComplete() {
                    context.startActivity(IntentFactory2.getSearchDeepLinkIntent());
                }
            }, PlaceTreeUseCase.Params.forId(geolocationId));
        } else {
            context.startActivity(IntentFactory2.getSearchDeepLinkIntent());
        }
    }

    private static void toggleFavourite(AdItem adItem) {
        if (AppPreferences.isUserLoggedIn()) {
            // Subscribes with an empty UseCaseObserver, so nothing here reacts to the result;
            // logged-out users are skipped entirely.
            DeloreanApplication.getInstance().getSessionComponent().getFavouritesRepository().toggleFavouriteAd(AppPreferences.getUserIdLogged(), adItem.getId()).subscribeWith(new UseCaseObserver<>());
        }
    }

    /**
     * Only for logged-out users: it stacks home, profile and the password-recovery login screen,
     * passing email and token from the action, each empty when absent. A logged-in user gets home
     * with a cleared task instead.
     */
    private static void openAccountReset(Context context, String action) {
        if (!AppPreferences.isUserLoggedIn()) {
            String email = ActionUtils.getParameter(action, "email", "");
            String token = ActionUtils.getParameter(action, "token", "");
            TaskStackBuilder stackBuilder = newTaskStackBuilder(context);
            stackBuilder.addNextIntent(ProfileActivity.createIntent());
            stackBuilder.addNextIntent(LoginActivity.createRecoveryPassIntent(email, token));
            stackBuilder.startActivities();
        } else {
            context.startActivity(IntentFactory2.getHomeClearTaskIntent());
        }

    }

    /**
     * Acts only for messages of type 'auto_follow_back' that carry a profile. The profile id is
     * turned into a string and sent as a one-element list to syncFollowing.
     */
    private static void followBackIfNeeded(NotificationMessage message) {
        final String type = message.getType();
        if (type != null && type.equals("auto_follow_back") && message.getProfile() != null) {
            final String userId = String.valueOf(message.getProfile().getId());
            final List<String> followingList = new ArrayList<>();
            followingList.add(userId);

            FollowManager.syncFollowing(followingList);
        }
    }

    /**
     * Invoice list over home, opened for 'mycredits/billing'.
     */
    private static void openBilling(Context context) {
        TaskStackBuilder stackBuilder = newTaskStackBuilder(context);
        stackBuilder.addNextIntent(IntentFactory2.getInvoicesIntent());
        stackBuilder.startActivities();
    }

    public static void handleNotification(Context context, String action, NotificationMessage message) {
        // The flag is true for any context that is not a NotificationCenterActivity and false
        // inside that activity. When true, targets open on a home-backed stack and the
        // notification is cancelled by its show id.
        boolean isNotificationCenterRequest = !(context instanceof NotificationCenterActivity);
        handleNotificationWithFlag(context, action, message, isNotificationCenterRequest);
    }

    /**
     * Lets the caller set the flag explicitly. The ad passed to routing is always message.getAd(),
     * so message must be non-null.
     */
    public static void handleNotificationWithFlag(Context context, String action, NotificationMessage message, boolean isNotificationCenterRequest) {
        AdItem model = message.getAd();
        routeNotification(context, action, message, isNotificationCenterRequest, model);
    }
}
