/*
 * Builds the Android Intents this app uses to open its own screens and service, and to hand off to
 * system or external apps. Each static method returns a new Intent for the caller to start. Screen
 * intents use the application instance as context and carry data in extras under string keys that
 * the receiving activity must read with the same names. Several builders reuse others; for
 * example, getSearchDeepLinkIntent builds on getHomeClearTaskIntent, which builds on
 * getHomeIntent. Chat objects travel as Gson JSON strings, while most other objects are passed
 * directly as extras. getPostingEditIntent, getRepublishIntent and getSelectMapLocationIntent also
 * have side effects beyond building an intent, noted on each.
 */
package olx.com.delorean;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.letgo.ar.R;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import olx.com.delorean.activities.AutocompleteSearchActivity;
import olx.com.delorean.activities.ChatLocationMapActivity;
import olx.com.delorean.activities.CountrySelectionActivity;
import olx.com.delorean.activities.FollowListActivity;
import olx.com.delorean.activities.ImageGalleryNewActivity;
import olx.com.delorean.activities.ImageProfileActivity;
import olx.com.delorean.activities.ItemDetailsActivity;
import olx.com.delorean.activities.LoadingActivity;
import olx.com.delorean.activities.MarkAsSoldActivity;
import olx.com.delorean.activities.MutualFriendsListActivity;
import olx.com.delorean.activities.PaymentActivity;
import olx.com.delorean.activities.PostingEditActivity;
import olx.com.delorean.activities.RepublishActivity;
import olx.com.delorean.activities.SearchLocationByNameActivity;
import olx.com.delorean.activities.SelectLocationMapActivity;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.chat.inbox.InventoryActivity;
import olx.com.delorean.chat.message.activity.ChatActivity;
import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.chat.entity.Action;
import olx.com.delorean.domain.chat.entity.ChatAd;
import olx.com.delorean.domain.chat.entity.Conversation;
import olx.com.delorean.domain.chat.utils.Extras;
import olx.com.delorean.domain.dynamicForm.entity.DynamicFormDataEntity;
import olx.com.delorean.domain.dynamicForm.entity.DynamicFormPostDataResponseSuccessEntity;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.entity.ad.PhotoSet;
import olx.com.delorean.domain.entity.category.ICategorization;
import olx.com.delorean.domain.entity.listing.Place;
import olx.com.delorean.domain.entity.location.IMapLocation;
import olx.com.delorean.domain.entity.user.MutualFriends;
import olx.com.delorean.domain.entity.user.User;
import olx.com.delorean.domain.monetization.entity.PaymentContext;
import olx.com.delorean.domain.monetization.vas.entity.VASPackage;
import olx.com.delorean.domain.monetization.vas.entity.VASPurchaseOrigin;
import olx.com.delorean.domain.posting.entity.PostingDraft;
import olx.com.delorean.domain.realEstateProjects.entity.RealEstateProjectItemDataEntity;
import olx.com.delorean.domain.realEstateProjects.entity.RealEstateProjectListingFilterEntity;
import olx.com.delorean.domain.searchexp.entity.AdWidget;
import olx.com.delorean.domain.viewmodel.OptionsModel;
import olx.com.delorean.helpers.AppPreferences;
import olx.com.delorean.listitem.LocationMapOptions;
import olx.com.delorean.util.AppLinks;
import olx.com.delorean.util.GsonFactory;
import olx.com.delorean.util.ServerConfig;
import olx.com.delorean.main.BottomNavActivity;
import olx.com.delorean.services.PostingIntentService;
import olx.com.delorean.view.billing.BillingActivity;
import olx.com.delorean.view.dynamicForm.DynamicFormActivity;
import olx.com.delorean.view.dynamicForm.DynamicFormSuccessActivity;
import olx.com.delorean.view.filter.AttributeValueActivity;
import olx.com.delorean.view.filter.FilterActivity;
import olx.com.delorean.view.filter.sorting.SingleOptionSelectorActivity;
import olx.com.delorean.view.landing.LandingActivity;
import olx.com.delorean.view.location.LocationActivity;
import olx.com.delorean.view.notificationCenter.NotificationCenterActivity;
import olx.com.delorean.view.posting.PostingActivity;
import olx.com.delorean.view.preferences.PreferenceActivity;
import olx.com.delorean.view.profile.edit.EditProfileActivity;
import olx.com.delorean.view.realEstateProjects.RealEstateProjectDetailActivity;
import olx.com.delorean.view.realEstateProjects.RealEstateProjectListingActivity;
import olx.com.delorean.view.splash.SplashActivity;
import olx.com.delorean.view.webview.WebViewActivity;

@Instrumented
public class IntentFactory2 {


    /**
     * Targets the bottom-navigation activity with nav_action set to "home".
     * getHomeClearTaskIntent, getAuthenticatedHomeIntent and both deep-link builders start from
     * this intent, so changing the key or value here changes all of them.
     */
    public static Intent getHomeIntent() {
        Intent intent = new Intent(DeloreanApplication.getInstance(), BottomNavActivity.class);
        intent.putExtra("nav_action", "home");
        return intent;
    }

    public static Intent getHomeClearTaskIntent() {
        Intent homeIntent = getHomeIntent();
        // setFlags replaces any earlier flags rather than adding to them. CLEAR_TASK only takes
        // effect together with NEW_TASK. With both set, every activity already in the target task
        // is finished, so home becomes the only screen in it.
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return homeIntent;
    }

    public static Intent getAuthenticatedHomeIntent(boolean isAuthenticatedActivity) {
        Intent intent = getHomeIntent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Unlike the other builders, which always put true, this one takes the
        // authenticatedActivity value from the caller.
        intent.putExtra("authenticatedActivity", isAuthenticatedActivity);
        return intent;
    }

    /**
     * Gives the same target and nav_action value as getChatTabIntent.
     */
    public static Intent getChatHomeIntent() {
        Intent intent = new Intent(DeloreanApplication.getInstance(), BottomNavActivity.class);
        intent.putExtra("nav_action", "chat");
        return intent;
    }

    public static Intent getAppSettingsIntent(){
        Intent i = new Intent();
        i.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // fromParts with the scheme "package", this app's own package name and a null fragment
        // gives a package URI. The details-settings action needs that URI to open this app's
        // system page. No component is set, so the system resolves the target.
        i.setData(Uri.fromParts("package", DeloreanApplication.getAppContext().getPackageName(),null));
        return i;
    }

    /**
     * The conversation is sent as a JSON string, not as an object, so ChatActivity has to parse it
     * back with Gson. authenticatedActivity is always true here.
     */
    public static Intent getChatIntent(Conversation conversation) {
        Intent intent = new Intent(DeloreanApplication.getInstance(), ChatActivity.class);
        intent.putExtra("authenticatedActivity", true);
        Gson gson = GsonFactory.getPlainGson();
        // gson is declared as Gson, so the instanceof test holds for any non-null instance and the
        // GsonInstrumentation.toJson branch runs. The other branch is taken only for a null
        // instance. Every later "instanceof Gson" line follows this same pattern.
        intent.putExtra("conversationExtra",
                !(gson instanceof Gson) ? gson.toJson(conversation) : GsonInstrumentation.toJson(gson, conversation));
        return intent;
    }

    /**
     * Identical to getChatIntent except that from_inbox is also set to true.
     */
    public static Intent getInboxChatIntent(Conversation conversation) {
        Intent intent = new Intent(DeloreanApplication.getInstance(), ChatActivity.class);
        intent.putExtra("authenticatedActivity", true);
        Gson gson = GsonFactory.getPlainGson();
        intent.putExtra("conversationExtra",
                !(gson instanceof Gson) ? gson.toJson(conversation) : GsonInstrumentation.toJson(gson, conversation));
        intent.putExtra("from_inbox", true);
        return intent;
    }

    /**
     * Both the chat ad and the quick filter are serialized to JSON strings, each with its own
     * plain Gson instance. InventoryActivity has to parse both back from JSON under chatAdExtra
     * and selectedQuickFilterExtra.
     */
    public static Intent getInventoryIntent(ChatAd chatAd, Constants.Chat.Inbox.QuickFilter quickFilter) {
        Intent intent = new Intent(DeloreanApplication.getInstance(), InventoryActivity.class);
        Gson adGson = GsonFactory.getPlainGson();
        intent.putExtra("chatAdExtra",
                !(adGson instanceof Gson) ? adGson.toJson(chatAd) : GsonInstrumentation.toJson(adGson, chatAd));
        Gson filterGson = GsonFactory.getPlainGson();
        intent.putExtra("selectedQuickFilterExtra",
                !(filterGson instanceof Gson) ? filterGson.toJson(quickFilter) : GsonInstrumentation.toJson(filterGson, quickFilter));

        return intent;
    }

    /**
     * Same extras as getInboxChatIntent, plus messagePosition, which holds the caller's message
     * index as an int.
     */
    public static Intent getChatMessageIntent(Conversation conversation, int messageIndex) {
        Intent intent = new Intent(DeloreanApplication.getInstance(), ChatActivity.class);
        intent.putExtra("authenticatedActivity", true);
        Gson gson = GsonFactory.getPlainGson();
        intent.putExtra("conversationExtra",
                !(gson instanceof Gson) ? gson.toJson(conversation) : GsonInstrumentation.toJson(gson, conversation));
        intent.putExtra("from_inbox", true);
        intent.putExtra("messagePosition", messageIndex);

        return intent;
    }

    public static Intent getChatActionIntent(Conversation conversation, Action action) {
        Intent intent = new Intent(DeloreanApplication.getInstance(), ChatActivity.class);
        intent.putExtra("authenticatedActivity", true);
        Gson gson = GsonFactory.getPlainGson();
        intent.putExtra("conversationExtra",
                !(gson instanceof Gson) ? gson.toJson(conversation) : GsonInstrumentation.toJson(gson, conversation));
        // The Action is serialized to JSON and stored inside an Extras object under actionExtra.
        // That Extras object then goes under chat_extras, so the receiver reads chat_extras first
        // and the action from within it.
        Extras.Builder builder = new Extras.Builder();
        Gson actionGson = GsonFactory.getPlainGson();
        intent.putExtra("chat_extras", builder
                .addExtra("actionExtra",
                        !(actionGson instanceof Gson) ? actionGson.toJson(action) : GsonInstrumentation.toJson(actionGson, action))
                .build());
        intent.putExtra("from_inbox", true);
        return intent;
    }

    public static Intent getChatExtrasIntent(Conversation conversation, String action, Extras extras) {
        Intent intent = new Intent(DeloreanApplication.getInstance(), ChatActivity.class);
        intent.putExtra("authenticatedActivity", true);
        Gson gson = GsonFactory.getPlainGson();
        intent.putExtra("conversationExtra",
                !(gson instanceof Gson) ? gson.toJson(conversation) : GsonInstrumentation.toJson(gson, conversation));
        // The action string goes into a new Extras object under the key "conversationeAction",
        // spelled exactly as here, which the reader must match character for character.
        intent.putExtra("chat_extras", new Extras.Builder()
                .addExtra("conversationeAction", action)
                        .build());
        return intent;
    }

    public static Intent getChatOfferIntent(Conversation conversation, String action) {
        // Starting from getChatIntent gives authenticatedActivity and the conversation JSON, but
        // not from_inbox.
        Intent intent = getChatIntent(conversation);
        intent.putExtra("chat_extras", new Extras.Builder()
                .addExtra("message", action).addExtra("is_offer", "" + true).build());
        return intent;
    }

    public static Intent getNotificationCenterIntent() {
        Intent intent = new Intent(DeloreanApplication.getInstance(), NotificationCenterActivity.class);
        intent.putExtra("authenticatedActivity", true);
        return intent;
    }

    public static Intent getChatTabIntent() {
        Intent intent = new Intent(DeloreanApplication.getInstance(), BottomNavActivity.class);
        intent.putExtra("nav_action", "chat");
        return intent;
    }

    public static Intent getItemsTabIntent() {
        Intent itemsIntent = new Intent(DeloreanApplication.getInstance(), BottomNavActivity.class);
        itemsIntent.putExtra("nav_action", "items");
        return itemsIntent;
    }

    public static Intent getEditProfileIntent() {
        Intent intent = new Intent(DeloreanApplication.getInstance(), EditProfileActivity.class);
        intent.putExtra("authenticatedActivity", true);
        return intent;
    }

    /**
     * The ad id is put in its own ad_id extra next to the full item. item must be non-null,
     * because getId is called on it before anything else.
     */
    public static Intent getItemDetailsIntent(AdItem item) {
        Intent intent = new Intent(DeloreanApplication.getInstance(), ItemDetailsActivity.class);
        intent.putExtra("ad_id", item.getId());
        intent.putExtra("itemDetailsAdExtra", item);
        return intent;
    }

    public static Intent getAdWidgetDetailsIntent(AdWidget adWidget, boolean home_carousel) {
        Intent intent = new Intent(DeloreanApplication.getInstance(), ItemDetailsActivity.class);
        intent.putExtra("ad_id", adWidget.getId());
        intent.putExtra("home_carousel", home_carousel);
        // This uses getGson, not the getPlainGson used by the chat builders, so the widget JSON
        // follows that instance's settings. The receiver must parse it back under adWidgetExtra.
        Gson gson = GsonFactory.getGson();
        intent.putExtra("adWidgetExtra",
                !(gson instanceof Gson) ? gson.toJson(adWidget) : GsonInstrumentation.toJson(gson, adWidget));
        return intent;
    }

    public static Intent getDeleteItemIntent(AdItem item) {
        Intent intent = new Intent(DeloreanApplication.getInstance(), ItemDetailsActivity.class);
        intent.putExtra("ad_id", item.getId());
        intent.putExtra("itemDetailsAdExtra", item);
        // Same extras as getItemDetailsIntent, plus a delete flag set to true.
        intent.putExtra("delete", true);
        return intent;
    }

    public static Intent getNewItemDetailsIntent(AdItem item) {
        Intent intent = new Intent(DeloreanApplication.getInstance(), ItemDetailsActivity.class);
        intent.putExtra("itemDetailsAdExtra", item);
        intent.putExtra("ad_id", item.getId());
        // The same three keys pattern as the delete intent, but with new_ad set to true instead.
        intent.putExtra("new_ad", true);
        return intent;
    }

    public static Intent getShareItemIntent(AdItem item) {
        // Reuses getItemDetailsIntent, so ad_id and the item are already present and only the
        // share flag is added.
        Intent intent = getItemDetailsIntent(item);
        intent.putExtra("share", true);
        return intent;
    }

    public static Intent getMarkAsSoldIntent(AdItem item) {
        Intent intent = new Intent(DeloreanApplication.getInstance(), MarkAsSoldActivity.class);
        intent.putExtra("authenticatedActivity", true);
        intent.putExtra("itemDetailsAdExtra", item);
        return intent;
    }

    public static Intent getAutocompleteSearchIntent() {
        return new Intent(DeloreanApplication.getInstance(), AutocompleteSearchActivity.class);
    }

    public static Intent getFilterIntent() {
        return new Intent(DeloreanApplication.getInstance(), FilterActivity.class);
    }

    public static Intent getSingleOptionIntent(OptionsModel model) {
        final Intent intent = new Intent(DeloreanApplication.getInstance(), SingleOptionSelectorActivity.class);
        // The option group is stored under this one fully qualified key, and
        // SingleOptionSelectorActivity must read it with exactly the same string.
        intent.putExtra("com.norravia.EXTRA_OPTION_GROUP", model);
        return intent;
    }

    public static Intent getLocationFilterIntent(String origin) {
        // Delegates to getLocationPickerIntent with the filter title and isMandatoryLocation set
        // to false, passing origin through unchanged.
        return getLocationPickerIntent(R.string.filters_location_filter, false, origin);
    }

    public static Intent getPostingIntent() {
        return new Intent(DeloreanApplication.getInstance(), PostingActivity.class);
    }

    public static Intent getAuthenticatedPostingIntent() {
        Intent intent = new Intent(DeloreanApplication.getInstance(), PostingActivity.class);
        intent.putExtra("authenticatedActivity", true);
        return intent;
    }

    public static Intent getPostingEditIntent(AdItem item) {
        // Nothing about the ad is put on the intent. Instead, a PostingDraft built from the item
        // is set on the session-scoped draft repository before the intent is returned, so this
        // call must come before the edit screen starts.
        DeloreanApplication.getInstance().getSessionComponent().getPostingDraftRepository().setPostingDraft(new PostingDraft(item));
        return new Intent(DeloreanApplication.getInstance(), PostingEditActivity.class);
    }

    public static Intent getRepublishIntent(AdItem item) {
        // Uses the same draft hand-off as getPostingEditIntent, but targets the republish screen.
        DeloreanApplication.getInstance().getSessionComponent().getPostingDraftRepository().setPostingDraft(new PostingDraft(item));
        return new Intent(DeloreanApplication.getInstance(), RepublishActivity.class);
    }

    public static Intent getWebViewIntent() {
        return new Intent(DeloreanApplication.getInstance(), WebViewActivity.class);
    }

    public static Intent getZendeskWebViewIntent(String url) {
        Intent intent = new Intent(DeloreanApplication.getInstance(), WebViewActivity.class);
        // The URL goes under zendesk_url. getWebViewIntent targets the same activity without any
        // URL extra.
        intent.putExtra("zendesk_url", url);
        return intent;
    }

    public static Intent getShareTextIntent(String text, String shareTitle) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // shareTitle is used both as the message subject and as the chooser title below.
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareTitle);
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        // The send intent is wrapped in a chooser, so the user always picks the target app. The
        // returned intent is the chooser, not shareIntent, so callers that add extras to it are
        // not changing the send intent.
        return Intent.createChooser(shareIntent, shareTitle);
    }

    public static Intent getShareAppIntent() {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        DeloreanApplication app = DeloreanApplication.getInstance();
        // The share_app string resource is formatted with two arguments: the share URI from
        // AppLinks and the literal "marketly".
        shareIntent.putExtra(Intent.EXTRA_TEXT, app.getString(R.string.share_app, AppLinks.getShareUri(), "marketly"));
        return Intent.createChooser(shareIntent, app.getString(R.string.nav_share_app));
    }

    public static Intent getImagePickerIntent(Context context) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.setType("image/*");
        return Intent.createChooser(intent, context.getString(R.string.attach_image_chooser_title));
    }

    public static Intent getUserPhotosIntent(List<PhotoSet> userPhotos) {
        Intent intent = new Intent(DeloreanApplication.getInstance(), ImageProfileActivity.class);
        // The cast compiles for any List but throws ClassCastException at runtime if the list's
        // implementation class is not Serializable.
        intent.putExtra("userPhotos", (Serializable) userPhotos);
        return intent;
    }

    public static Intent getPreferencesIntent() {
        return new Intent(DeloreanApplication.getInstance(), PreferenceActivity.class);
    }

    public static Intent getLandingIntent() {
        return new Intent(DeloreanApplication.getInstance(), LandingActivity.class);
    }

    public static Intent getLocationPickerIntent(int titleResId, boolean isMandatoryLocation, String origin) {
        // The stored last location is read once here and seeds the map options, so the picker
        // opens centred on it.
        final LatLng lastLatLng = AppPreferences.getLastLocation();
        LocationMapOptions options = new LocationMapOptions.LocationMapOptionsBuilder(lastLatLng).build();
        Intent intent = new Intent(DeloreanApplication.getInstance(), LocationActivity.class);
        // The flag compares the point read above with a second read of the same preference, using
        // exact double equality on latitude and longitude.
        intent.putExtra("user_last_known_location", isCurrentLocation(lastLatLng));
        // LocationMapOptions is passed where an IMapLocation is expected. isMandatoryLocation ends
        // up under the fromHome key.
        putMapLocationExtras(options, titleResId, isMandatoryLocation, origin, intent);
        return intent;
    }

    /**
     * Reads AppPreferences.getLastLocation twice, once for each coordinate. It returns true only
     * when both values exactly equal those of lastLatLng.
     */
    private static boolean isCurrentLocation(LatLng lastLatLng) {
        return AppPreferences.getLastLocation().latitude == lastLatLng.latitude
                && AppPreferences.getLastLocation().longitude == lastLatLng.longitude;
    }

    public static Intent getSelectMapLocationIntent(IMapLocation location, int titleResId, int fabTitleResId, String origin) {
        // The tracking event fires each time this intent is built, whether or not the caller ever
        // starts it.
        DeloreanApplication.getInstance().getTrackingManager().onMapLocationSelect(titleResId, origin);
        Intent intent = new Intent(DeloreanApplication.getInstance(), SelectLocationMapActivity.class);
        // Two resource ids are passed: btn_title holds the floating button's text and
        // activityMapTitle holds the screen title. isMandatoryLocation is always false for this
        // screen.
        intent.putExtra("btn_title", fabTitleResId);
        putMapLocationExtras(location, titleResId, false, origin, intent);
        return intent;
    }

    /**
     * Shared by the location picker and the select-map builder, so both screens read the same four
     * keys. getChatLocationMapIntent instead puts its location under "location".
     */
    private static void putMapLocationExtras(IMapLocation location, int titleResId, boolean isMandatoryLocation, String origin, Intent intent) {
        intent.putExtra("LocationMapAdExtra", location);
        intent.putExtra("activityMapTitle", titleResId);
        intent.putExtra("fromHome", isMandatoryLocation);
        intent.putExtra("origin_source", origin);
    }

    public static Intent getChatLocationMapIntent(IMapLocation location, int titleResId, Conversation conversation) {
        Intent intent = new Intent(DeloreanApplication.getInstance(), ChatLocationMapActivity.class);
        intent.putExtra("location", location);
        intent.putExtra("activityMapTitle", titleResId);
        Gson gson = GsonFactory.getPlainGson();
        intent.putExtra("conversationExtra",
                !(gson instanceof Gson) ? gson.toJson(conversation) : GsonInstrumentation.toJson(gson, conversation));
        return intent;
    }

    public static Intent getSplashIntent() {
        return new Intent(DeloreanApplication.getInstance(), SplashActivity.class);
    }

    public static Intent getSplashRedirectIntent(Intent intent) {
        Intent splash = getSplashIntent();
        // The caller's intent is nested whole as a Parcelable extra under "intent", for
        // SplashActivity to read back.
        splash.putExtra("intent", intent);
        // NEW_TASK allows starting from a non-activity context. CLEAR_TOP finishes any activities
        // above an existing splash instance, and SINGLE_TOP then reuses that instance instead of
        // creating a new one.
        splash.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return splash;
    }

    /**
     * The from argument is stored as the list type. Unlike getFollowListIntent, no follow_user_id,
     * follow_user_name or from_drawer extras are set.
     */
    public static Intent getMyNetworkListIntent(String from) {
        Intent intent = new Intent(DeloreanApplication.getInstance(), FollowListActivity.class);
        intent.putExtra("my_network_list", from);
        intent.putExtra("authenticatedActivity", true);
        return intent;
    }

    public static Intent getFollowingIntent(String userId, String userName) {
        // The base intent sets no list type, so each public builder adds "following" or
        // "followers" after calling it.
        Intent intent = getFollowListIntent(userId, userName);
        intent.putExtra("my_network_list", "following");
        return intent;
    }

    public static Intent getFollowersIntent(String userId, String userName) {
        Intent intent = getFollowListIntent(userId, userName);
        intent.putExtra("my_network_list", "followers");
        return intent;
    }

    private static Intent getFollowListIntent(String userId, String userName) {
        Intent intent = new Intent(DeloreanApplication.getInstance(), FollowListActivity.class);
        intent.putExtra("follow_user_name", userName);
        intent.putExtra("follow_user_id", userId);
        // from_drawer is always false for lists opened with a user id and name.
        intent.putExtra("from_drawer", false);
        return intent;
    }

    public static Intent getMutualFriendsIntent(User user, MutualFriends mutualFriends) {
        Intent intent = new Intent(DeloreanApplication.getInstance(), MutualFriendsListActivity.class);
        intent.putExtra("follow_user", user);
        intent.putExtra("mutual_friends", mutualFriends);
        return intent;
    }

    public static Intent getPostingServiceIntent(PostingDraft postingDraft) {
        // Targets an IntentService, so the caller must start it with startService, not
        // startActivity. The draft travels as the posting_draft extra.
        Intent intent = new Intent(DeloreanApplication.getInstance(), PostingIntentService.class);
        intent.putExtra("posting_draft", postingDraft);
        return intent;
    }

    public static Intent getAppDeepLinkIntent() {
        Intent intent = new Intent(Intent.ACTION_VIEW, AppLinks.getMarketUri());
        // NO_HISTORY keeps the opened screen out of the back stack once the user leaves it.
        // NEW_DOCUMENT together with MULTIPLE_TASK opens it in a new task on each launch.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static Intent getViewUriIntent() {
        Intent i = new Intent(Intent.ACTION_VIEW);
        // An implicit view intent for the URI that ServerConfig supplies; the system picks the
        // handling app.
        i.setData(ServerConfig.getTestingUri());
        return i;
    }

    public static Intent getSearchLocationByNameIntent(int requestCode, Place place) {
        Intent intent = new Intent(DeloreanApplication.getInstance(), SearchLocationByNameActivity.class);
        // place is optional and is only added when non-null. requestCode is stored as an int under
        // "source", whereas the real-estate builders put a String under that same key name.
        if (place != null) {
            intent.putExtra("place", place);
        }
        intent.putExtra("source", requestCode);

        return intent;
    }

    public static Intent getPlaceResultIntent(Place place) {
        // No component or action is set, so this intent only carries the place extra back to
        // whoever receives it.
        Intent intent = new Intent();
        intent.putExtra("place", place);

        return intent;
    }

    public static Intent getSearchDeepLinkIntent() {
        Intent home = IntentFactory2.getHomeClearTaskIntent();
        // Adds the search_deep_link flag to the clear-task home intent. getShareAppDeepLinkIntent
        // does the same with share_app.
        home.putExtra("search_deep_link", true);
        return home;
    }

    public static Intent getShareAppDeepLinkIntent() {
        Intent home = IntentFactory2.getHomeClearTaskIntent();
        home.putExtra("share_app", true);
        return home;
    }

    public static Intent getLoadAdIntent(String adId) {
        Intent intent = new Intent(DeloreanApplication.getInstance(), LoadingActivity.class);
        // The component is explicit, so the action does not affect resolution. It only lets
        // LoadingActivity tell an ad load ("load_ad") from a profile load ("load_profile").
        intent.setAction("load_ad");
        intent.putExtra("ad_id", adId);
        return intent;
    }

    public static Intent getLoadProfileIntent(String userId, String name) {
        Intent intent = new Intent(DeloreanApplication.getInstance(), LoadingActivity.class);
        intent.setAction("load_profile");
        intent.putExtra("profile_id", userId);
        intent.putExtra("profile_name", name);
        return intent;
    }

    public static Intent getFeaturedAdPaymentIntent(PaymentContext paymentContext, AdItem item) {
        // Like getPlaceResultIntent, this has no target and only carries the payment context and
        // the item.
        Intent intent = new Intent();
        intent.putExtra("payment_context", paymentContext);
        intent.putExtra("featured_ad", item);
        return intent;
    }

    public static Intent getVasPaymentIntent(VASPackage vasPackage, AdItem currentAd,
                                             VASPurchaseOrigin purchaseOrigin, Boolean fromLimits) {
        Intent intent = new Intent(DeloreanApplication.getInstance(), PaymentActivity.class);
        intent.putExtra("purchase_origin", purchaseOrigin);
        intent.putExtra("currentAd", currentAd);
        intent.putExtra("vas_package", vasPackage);
        intent.putExtra("from_limits", fromLimits);
        return intent;
    }

    public static Intent getUriViewIntent(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        return intent;
    }

    public static Intent getBillingIntent() {
        return new Intent(DeloreanApplication.getInstance(), BillingActivity.class);
    }

    public static Intent getInvoicesIntent() {
        Intent intent = getBillingIntent();
        // Both the invoices and billing-info builders reuse the plain billing intent and differ
        // only by one true flag: INVOICES_LIST here, BILLING_INFO below.
        intent.putExtra("INVOICES_LIST", true);
        return intent;
    }

    public static Intent getRealEstateListingIntent(String pageUrl, RealEstateProjectListingFilterEntity listingFilterEntity, String source, String categoryId) {
        Intent intent = new Intent(DeloreanApplication.getInstance(), RealEstateProjectListingActivity.class);
        // pageUrl and categoryId are skipped when null or empty, but source is only skipped when
        // null. For example, a source of "" is still put on the intent.
        if (!TextUtils.isEmpty(pageUrl)) {
            intent.putExtra("pageUrl", pageUrl);
        }

        if (listingFilterEntity != null) {
            intent.putExtra("filter_params", listingFilterEntity);
        }

        if (source != null) {
            intent.putExtra("source", source);
        }

        if (!TextUtils.isEmpty(categoryId)) {
            intent.putExtra("categoryId", categoryId);
        }

        return intent;
    }

    public static Intent getRealEstateListingByUrlIntent(String pageUrl, String source) {
        Intent intent = new Intent(DeloreanApplication.getInstance(), RealEstateProjectListingActivity.class);
        if (!TextUtils.isEmpty(pageUrl)) {
            intent.putExtra("pageUrl", pageUrl);
        }

        if (source != null) {
            intent.putExtra("source", source);
        }

        return intent;
    }

    public static Intent getRealEstateListingBySourceIntent(String source) {
        Intent intent = new Intent(DeloreanApplication.getInstance(), RealEstateProjectListingActivity.class);
        if (source != null) {
            intent.putExtra("source", source);
        }
        return intent;
    }

    public static Intent getRealEstateProjectDetailIntent(Integer projectId, RealEstateProjectItemDataEntity projectData, String categoryId) {
        Intent intent = new Intent(DeloreanApplication.getInstance(), RealEstateProjectDetailActivity.class);
        // Each extra is optional. The Integer id matches the Serializable overload and is added
        // only when non-null, so a missing project leaves no project_id key at all.
        if (projectId != null) {
            intent.putExtra("project_id", projectId);
        }

        if (projectData != null) {
            intent.putExtra("projectData", projectData);
        }

        if (!TextUtils.isEmpty(categoryId)) {
            intent.putExtra("categoryId", categoryId);
        }
        return intent;
    }

    public static Intent getRealEstateProjectIdIntent(Integer projectId) {
        Intent intent = new Intent(DeloreanApplication.getInstance(), RealEstateProjectDetailActivity.class);
        if (projectId != null) {
            intent.putExtra("project_id", projectId);
        }
        return intent;
    }

    public static Intent getImageGalleryIntent(Bundle bundle) {
        Intent intent = new Intent(DeloreanApplication.getInstance(), ImageGalleryNewActivity.class);
        // Copies only the listed keys from the bundle; any other key is dropped. A null bundle
        // gives an intent with no extras.
        if (bundle != null) {
            if (bundle.containsKey("selectedPhotoIndex")) {
                // These casts throw ClassCastException if the bundle holds a different type under
                // the key. An explicit null value passes through unchanged.
                intent.putExtra("selectedPhotoIndex", (Integer) bundle.get("selectedPhotoIndex"));
            }
            if (bundle.containsKey("gallery_images_info")) {
                intent.putExtra("gallery_images_info", (Serializable) bundle.get("gallery_images_info"));
            }
            if (bundle.containsKey("origin_source")) {
                intent.putExtra("origin_source", (String) bundle.get("origin_source"));
            }
            if (bundle.containsKey("imageId")) {
                intent.putExtra("imageId", (Integer) bundle.get("imageId"));
            }
            if (bundle.containsKey("ad_id")) {
                intent.putExtra("ad_id", (String) bundle.get("ad_id"));
            }
            if (bundle.containsKey("project_id")) {
                intent.putExtra("project_id", (Integer) bundle.get("project_id"));
            }
            if (bundle.containsKey("gallery_images_count_visibility")) {
                // getBoolean returns false if the stored value is not a boolean, so a mistyped
                // visibility entry becomes false instead of failing.
                intent.putExtra("gallery_images_count_visibility", bundle.getBoolean("gallery_images_count_visibility"));
            }
            if (bundle.containsKey("gallery_images_dot_indicator_visibility")) {
                intent.putExtra("gallery_images_dot_indicator_visibility", bundle.getBoolean("gallery_images_dot_indicator_visibility"));
            }
        }
        return intent;
    }

    public static Intent getBillingInfoIntent() {
        Intent intent = getBillingIntent();
        intent.putExtra("BILLING_INFO", true);
        return intent;
    }

    public static Intent getAttributeValueIntent(String origin, ICategorization categorization, String source, boolean fromHome) {
        Intent intent = new Intent(DeloreanApplication.getInstance(), AttributeValueActivity.class);
        // Each argument goes under a different key name than its parameter: origin goes under
        // "id", source under "origin_source", and the categorization under "values".
        intent.putExtra("id", origin);
        intent.putExtra("origin_source", source);
        intent.putExtra("fromHome", fromHome);
        intent.putExtra("values", categorization);
        return intent;
    }

    public static Intent getCountrySelectionIntent() {
        return new Intent(DeloreanApplication.getInstance(), CountrySelectionActivity.class);
    }

    public static Intent getDynamicFormIntent(String source,
                                              Integer categoryId,
                                              Map<String, Object> postDataParams,
                                              Map<String, String> formFilterParams,
                                              DynamicFormDataEntity dynamicResponseEntity) {
        Intent intent = new Intent(DeloreanApplication.getInstance(), DynamicFormActivity.class);
        intent.putExtra("source", source);
        // categoryId is an Integer and, like fromLimits in getVasPaymentIntent, is stored through
        // the Serializable overload, so null is allowed.
        intent.putExtra("categoryId", categoryId);
        // Both map casts throw ClassCastException at runtime when the map implementation is not
        // Serializable. A null map passes the cast.
        intent.putExtra("postDataParams", (Serializable) postDataParams);
        intent.putExtra("formFilterParams", (Serializable) formFilterParams);
        intent.putExtra("dynamicFormGetResponse", dynamicResponseEntity);
        return intent;
    }

    public static Intent getDynamicFormSuccessIntent(DynamicFormPostDataResponseSuccessEntity successEntity, boolean isFullScreen) {
        Intent intent = new Intent(DeloreanApplication.getInstance(), DynamicFormSuccessActivity.class);
        intent.putExtra("formSuccessData", successEntity);
        intent.putExtra("isFormFullScreen", isFullScreen);
        // FORWARD_RESULT moves the current activity's reply target to the success screen, so the
        // result that screen sets goes to the original caller. The caller must therefore use
        // startActivity, not startActivityForResult.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        return intent;
    }
}
