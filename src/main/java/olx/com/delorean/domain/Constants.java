/*
 * Gathers the app's shared values into nested holder classes so that the code that writes a value
 * and the code that reads it use one definition. These values include bundle and intent keys,
 * deep-link and navigation paths, request and result codes, notification types, status strings,
 * and time and size limits. Most members are compile-time constants, so Java inlines them into the
 * code that uses them; changing one means recompiling that code. Some state is built when the
 * classes load: random UUID ids, mutable ArrayLists, and enums with setters or a selection flag.
 * These behave as process-wide shared state rather than fixed values. The same simple name often
 * appears in several nested classes with different values, so reading a constant through its full
 * qualified path is what picks the right one.
 */
package olx.com.delorean.domain;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Every member is static or a nested type. The same simple name can hold different values in
 * different groups: MAX_IMAGE_SIZE is 1080 here but 300 in ImageCategoryClassifier, and there are
 * three separate ExtraKeys classes. Always qualify the name with the group that the receiving code
 * uses.
 */
public class Constants {

    public static final double DEFAULT_DISTANCE_CURRENT_LOCATION = 0.1;
    public static final int START_MARQUEE_DELAY = 2000;
    public static final String SPACE_STRING = " ";
    /**
     * This string carries a trailing space, so "Sure" + QUESTION_STRING gives "Sure? " ready for
     * more text. TWO_DOTS has no trailing space, so "Price" + TWO_DOTS gives "Price:".
     */
    public static final String QUESTION_STRING = "? ";
    public static final String TWO_DOTS = ":";

    public static final int VALUE_ZERO = 0;
    public static final int DURATION_ANIMATION = 250;

    public static final int LOCATION_DISTANCE_THRESHOLD = 3000;
    public static final int LOCATION_UPDATES_INTERVAL = 10000;//10seg
    public static final int LOCATION_UPDATES_INTERVAL_FAST = 1000;//1seg


    public final static String EMPTY_STRING = "";
    public static final String HTTP_PREFIX = "http://";
    public static final String FACEBOOK_EMAIL_PERMISSION = "email";
    /**
     * This is held as the text "-1", not the number, so it only matches ids that travel as
     * strings. Integer.parseInt(VIEW_ALL) returns -1 when a numeric form is needed. It differs
     * from Notification.Actions.VIEW_ALL, which is "view_all".
     */
    public static final String VIEW_ALL = "-1";
    /**
     * This relative path already carries a query string, so further parameters must be joined with
     * '&' rather than '?'. For example, appending "&page=2" gives
     * "/i2/ads/location?json=1&page=2". PWA_LOCATE_ADDS_URL below has no query string.
     */
    public static final String API_LOCATE_ADDS_URL = "/i2/ads/location?json=1";
    public static final String PWA_LOCATE_ADDS_URL = "/locate-ads";
    public static final String TAG = "Delorean";

    public final static int PAGE_SIZE = 20;

    public static final long DOUBLE_CLICK_THRESHOLD = 1000;

    public static final String SLASH = "/";

    public static final String HEIMDALL_HMAC_INPUT1 = "/service/image";
    public static final String HEIMDALL_HMAC_KEY1 = "HEIMDALL_HMAC_KEY_PLACEHOLDER";
    public static final String IMAGE_POSTING_ERROR_FIELD_ID = "imagePostingErrorFieldId";

    /**
     * These three are HTML hexadecimal character references, not the characters themselves. They
     * turn into a single symbol only after HTML parsing; set directly as plain text, the whole
     * entity text shows.
     */
    public static final String UNICODE_IMAGE = "&#x1f4f7;";
    public static final String UNICODE_LOCATION = "&#x1F4CC;";
    public static final String UNICODE_VOICE = "&#x1F3A4;";

    public static final String NEW_RELIC_APIKEY_DEV = "NEW_RELIC_APIKEY_DEV_PLACEHOLDER";
    public static final String NEW_RELIC_APIKEY_STG = "NEW_RELIC_APIKEY_STG_PLACEHOLDER";
    public static final String NEW_RELIC_APIKEY_PRD = "NEW_RELIC_APIKEY_PRD_PLACEHOLDER";

    /**
     * This is computed once when Constants is initialized. It stays fixed for the life of the
     * process but is new on each launch, so it must not be stored and compared after a restart.
     * Because it is evaluated at run time it is not a compile-time constant and is not inlined.
     * The two header ids come from separate randomUUID calls and so differ in practice.
     */
    public static final String CHAT_LIST_PENDING_ACTION_HEADER_ID = UUID.randomUUID().toString();
    public static final String CHAT_LIST_ALL_CHATS_HEADER_ID = UUID.randomUUID().toString();

    /**
     * This is an inner class rather than a static nested one. Java allows static fields here
     * because each one is a compile-time constant, and callers read them as
     * Constants.Origin.FOLLOW with no instance. The same holds for the other inner classes in this
     * file.
     */
    public class Origin {

        public static final String FOLLOW = "follow";
        public static final String PRIVACY = "privacy";
        public static final String PHONE_ALREADY_IN_USE = "phone_already_in_use";
        public static final String REPORT = "report";
    }

    /**
     * Matching is by exact string, and the same words recur in other groups with different values.
     * For example, ActionCodes.CANCEL is "cancel" while Payments.CANCEL is "payment/cancel".
     */
    public class ActionCodes {

        public static final String BACK = "back";
        public static final String CANCEL = "cancel";
        public static final String DIALOG_NO = "dialog_no";
        public static final String DIALOG_YES = "dialog_yes";
        public static final String EXIT = "exit";
        public static final String OK = "ok";
        public static final String POST = "post";
        public static final String SWITCH = "switch";
        public static final String USE_ANOTHER = "use_another";
    }

    public class ListingSubHeaderArguments {
        public static final String LOCATION_ID = "locationId";
    }

    /**
     * These are millisecond spans written out: 3600000 = 60 * 60 * 1000 and 86400000 = 24 *
     * 3600000. They are declared long, so 30 * MILLISECONDS_IN_A_DAY is computed in long
     * arithmetic and gives 2592000000. With int arithmetic that product would pass 2147483647 and
     * wrap.
     */
    public static final long MILLISECONDS_IN_AN_HOUR = 3600000;
    public static final long MILLISECONDS_IN_A_DAY = 86400000;
    /**
     * This has the same unit as its neighbours, one second in milliseconds, although its name
     * gives no unit.
     */
    public static final long SECOND = 1000;
    public static final long MILLISECONDS_IN_A_MINUTE = 60000;

    /**
     * The two JPEG spellings are separate values. An equals check against MIME_JPEG does not match
     * "image/jpg", so a test meant to accept both must check both.
     */
    public static final String MIME_PNG = "image/png";
    public static final String MIME_JPG = "image/jpg";
    public static final String MIME_JPEG = "image/jpeg";
    public static final int MAX_IMAGE_SIZE = 1080;
    /**
     * This is a percentage, so its meaningful range is 0 to 100.
     */
    public static final int IMAGE_COMPRESSION_PERCENTAGE = 75;
    public static final int IMAGE_FADE_IN_ANIMATION_TIME = 800;

    /**
     * These codes are written in hex and sit next to each other in value. SORTING (0x11aa) falls
     * between FILTER (0x11a9) and LANDING (0x11ab) even though it is listed last. A new code must
     * therefore be checked against all five, not only the last one.
     */
    public class RequestCode {

        public static final int SELECT = 0x11a7;
        public static final int LOCATION = 0x11a8;
        public static final int FILTER = 0x11a9;
        public static final int LANDING = 0x11ab;
        public static final int SORTING = 0x11aa;
    }

    public class Filter {

        /**
         * This shares the simple name RequestCode with the top-level group and with
         * Categorization.RequestCode. An unqualified import picks one of them, so write the
         * enclosing class out.
         */
        public class RequestCode {

            public static final int RANGE = 999;
        }
    }

    public static class Categorization {

        @Deprecated
        public static class ExtraKeys {

            public static final String CATEGORY_ID = "category_id";
            public static final String BRAND_ID = "brand_id";
            public static final String MODEL_ID = "model_id";
            public static final String SUBCATEGORY_ID = "sub_category_id";
            /**
             * This has the same string as the non-deprecated Constants.ExtraKeys.CATEGORIZATION,
             * so both constants name the same bundle entry.
             */
            public static final String CATEGORIZATION = "categorization";
        }

        @Deprecated
        public static class Type {

            public static final int CATEGORY = 99221133;
            public static final int SUBCATEGORY = 99221144;
            public static final int BRAND = 99221155;
            public static final int MODEL = 99221166;
        }

        public class RequestCode {

            public static final int SELECTED = 0x1;
        }
    }

    /**
     * These are plain int codes 0 to 6 rather than an enum, so any int is accepted where a
     * direction is expected. NONE is 0, which is also what an int field holds before it is set.
     */
    public static class Directions {

        public static final int NONE = 0;
        public static final int RIGHT = 1;
        public static final int BOTTOM = 2;
        public static final int LEFT = 3;
        public static final int TOP = 4;
        public static final int POP = 5;
        public static final int FADE = 6;

    }

    public class HttpHeaders {

        /**
         * The private constructor blocks creating instances from outside. For an inner class,
         * creating one would otherwise also need an enclosing Constants instance.
         */
        private HttpHeaders() {

        }

        public static final String USER_AGENT = "User-Agent";
        public static final String AUTHORIZATION = "Authorization";
        /**
         * The value ends with a space, so AUTHORIZATION_BEARER + token gives the scheme and
         * credential as one header value, e.g. "Bearer abc123". Without the space the token would
         * run straight into the word.
         */
        public static final String AUTHORIZATION_BEARER = "Bearer ";
    }

    /**
     * A sender and receiver agree only through these strings. Keys with equal text address the
     * same entry even across groups: SOURCE here, RealEstateProjectListing.SOURCE and
     * DynamicFormArguments.SOURCE are all "source".
     */
    public static class ExtraKeys {

        public static final String ACTIVITY_MAP_TITLE = "activityMapTitle";
        public static final String LOCATION = "location";
        public static final String LOCATION_CURRENT = "location_current";
        public static final String PLACE = "place";
        public static final String DIALOG_EXTRA = "dialog_extra";
        public static final String USER_ID = "user_id";
        public static final String IMAGE_URL = "image_url";
        public static final String VAS_PACKAGE = "vas_package";
        /**
         * The key strings mix styles: BILLING_INFO and INVOICES_LIST are upper case, and others
         * are snake or camel case. Bundle lookups match the exact text, so the case matters.
         */
        public static final String BILLING_INFO = "BILLING_INFO";
        public static final String INVOICES_LIST = "INVOICES_LIST";
        public static final String FOLLOW_USER = "follow_user";
        public static final String UN_FOLLOWING_ID = "un_following_id";
        public static final String UN_FOLLOWING_NAME = "un_following_name";
        public static final String FOLLOW_USER_NAME = "follow_user_name";
        public static final String SEARCH_METADATA_EXTRA = "search_metadata_extra";
        public static final String AD_WIDGET_EXTRA = "adWidgetExtra";
        public static final String ITEM_DETAILS_USER_EXTRA = "itemDetailsUserExtra";
        public static final String ITEM_DETAILS_AD_EXTRA = "itemDetailsAdExtra";
        public static final String CHAT_AD_EXTRA = "chatAdExtra";
        public static final String USER_EXTRA = "userExtra";
        public static final String MAKE_OFFER_TEXT_EXTRA = "makeOfferTextExtra";
        public static final String CONVERSATION_ACTION_EXTRA = "conversationeActionExtra";
        public static final String CONVERSATION_ACTION = "conversationeAction";
        public static final String FULLY_LOADED = "fully_loaded";
        public static final String EDIT_ITEM_AD_EXTRA = "EditItemAdExtra";
        public static final String OPEN_GALLERY_AD_EXTRA = "OpenGalleryAdExtra";
        public static final String LOCATION_MAP_AD_EXTRA = "LocationMapAdExtra";
        public static final String IMAGE_ID = "imageId";
        public static final String IS_NEAR_ME = "is_near_me";
        public static final String SEARCH_FILTERS = "search_filters";
        public static final String CLEAN_SEARCH = "cleanSearch";
        public static final String POSITION = "position";
        public static final String ZENDESK_URL = "zendesk_url";
        public static final String SOURCE = "source";
        public static final String HOME_CAROUSEL = "home_carousel";
        public static final String FIELD_ID = "field_id";
        public static final String TOKEN = "token";
        public static final String AD_ETAG = "ad_etag";

        public static final String SHARE = "share";
        public static final String SHARE_APP = "share_app";
        public static final String SELECTED_PHOTOS= "selectedPhotos";
        public static final String SELECTED_PHOTO_INDEX = "selectedPhotoIndex";

        //Chat-related constants
        public static final String CONVERSATION_EXTRA = "conversationExtra";
        public static final String CONVERSATION_LIST_EXTRA = "conversation_list_extra";
        public static final String CONVERSATION_MAKE_OFFER = "conversationMakeOffer";
        public static final String CURRENT_CONVERSATION = "currentConversation";
        public static final String INTERVENTION_ACTION_EXTRA = "actionExtra";
        public static final String SELECTED_QUICK_FILTER_EXTRA = "selectedQuickFilterExtra";
        public static final String UNREAD_COUNT = "unread_count";
        public static final String USES_XMPP_CHAT = "uses_xmpp_chat";
        public static final String ORIGIN_SOURCE = "origin_source";
        public static final String CATEGORIZATION = "categorization";
        public static final String VALUES = "values";
        public static final String VALUE = "value";
        public static final String PUSH_MESSAGE = "push_message";
        public static final String ERROR = "error";
        public static final String TYPE = "type";
        public static final String IS_OFFER = "is_offer";
        public static final String FOLLOWING_USERS_IDS = "followingUsersIds";

        public static final String FROM_INBOX = "from_inbox";
        public static final String USE_LOCATION_BTN = "btn_title";

        public static final String NAVIGATION_ACTION = "nav_action";

        public static final String FROM_LIMITS = "from_limits";

        //location and search agent extra keys
        public static final String MAX_VALUE = "max_value";
        public static final String MIN_VALUE = "min_value";
        public static final String RANGE = "range";
        public static final String DIALOG_REPORT_TYPE = "dialogReportType";
        public static final String DIALOG_REPORT_ID = "dialogReportId";

        public static class Posting {

            public static final String POSTED_AD = "posted_ad";
            public static final String CATEGORY_WAS_PREDICTED = "category_was_predicted";
            public static final String IS_POSTING_PENDING = "is_posting_pending";
            public static final String POSTING_DRAFT = "posting_draft";

        }

        public static final String SOURCE_REAL_ESTATE = "realEstate";
        public static final String REAL_ESTATE_GALLERY_SOURE = "realEstateGallery";

        public static final String IN_APP_PUSH = "in_app";
        public static final String FEED_VERSION = "feed_version";

        public static final String FOLLOW_USER_ID = "follow_user_id";
        public static final String USER_PHOTOS = "userPhotos";
        public static final String USER_LAST_KNOWN_LOCATION = "user_last_known_location";
        public static final String AUTHENTICATED_ACTIVITY = "authenticatedActivity";
        public static final String MONETIZER_ORDER = "monetizer_order";
        public static final String MY_ADS_SELECTED_FILTER_KEY = "my_ads_selected_filter_key";
        public static final String MY_ADS_SELECTED_FILTER_VALUE = "my_ads_selected_filter_value";
        public static final String MY_ADS_POSSIBLE_FILTERS = "my_ads_possible_filters";
        public static final String MY_ADS_UNFILTERED_TOTAL = "my_ads_unfiltered_qty";
        public static final String MY_ADS_IS_HARD_MODERATED = "my_ads_is_hard_moderated";
        public static final String MY_ADS_EDIT_MODERATED = "my_ads_edit_moderated";
        public static final String MY_ADS_DELETE_MODERATED = "my_ads_delete_moderated";
        public static final String MY_ADS_POSTING_GUIDELINES_LINK = "my_ads_posting_guidelines_link";
        public static final String MY_AD = "my_ad";
        public static final String GALLERY_IMAGES_DOT_INDICATOR_VISIBILITY = "gallery_images_dot_indicator_visibility";
        public static final String GALLERY_IMAGES_COUNT_VISIBILITY = "gallery_images_count_visibility";
        public static final String DYNAMIC_FORM_MESSAGE_TEMPLATE = "dynamicFormMessageTemplate";
        public static final String GALLERY_IMAGES_INFO = "gallery_images_info";
        public static final String FORCE_UPDATE = "forceUpdate";
        public static final String NOTIFICATION_EXTRA = "notificationExtra";
        public static final String CONVERSATION_SYNC_ADAPTER_IS_RUNNING = "conversations_sync_adapter_is_running";

        public static final String AUTO_FOLLOW = "auto_follow";

        public static final String MESSAGE_POSITION = "messagePosition";
        public static final String PROFILE_ID = "profile_id";
        public static final String PROFILE_NAME = "profile_name";
        public static final String PROFILE_LIST = "profile_list";
        public static final String TITLE = "title";
        public static final String LOGIN_ERROR = "login_error";
        public static final String PAYMENT_ERROR = "payment_error";
        public static final String COUNTRY = "country";
        public static final String OPEN_GALLERY_PHOTOS = "OpenGalleryPhotos";
        public static final String CURRENT_AD = "currentAd";
        public static final String POSTING_EDIT_FRAGMENT = "posting_edit_fragment";
        /**
         * The value "message" equals Notification.ExtraKeys.EXTRA_MESSAGE, so both constants
         * address one entry. Putting one overwrites the other.
         */
        public static final String MESSAGE_NOTIFICATION = "message";
        public static final String FROM_DRAWER = "from_drawer";
        public static final String UNREAD_TOAST = "unread_toast";
        public static final String FROM_HOME = "fromHome";
        public static final String MUTUAL_FRIENDS = "mutual_friends";
        public static final String SEARCH_DEEP_LINK = "search_deep_link";
        public static final String MY_NETWORK_LIST = "my_network_list";
        public static final String FINISH_ACTIVITY_ON_BACK = "finishActivityOnBack";
        public static final String PHONE_VERIFICATION_FLOW = "phoneVerificationFlow";
        public static final String NEW_AD = "new_ad";
        /**
         * Here the member name and the stored text differ: ITEM_MARK_AS_SOLD holds "mark_as_sold"
         * and ITEM_DELETE holds "deleted". Code matching raw strings must use these values, not
         * the names.
         */
        public static final String ITEM_MARK_AS_SOLD = "mark_as_sold";
        public static final String FEATURED_AD = "featured_ad";
        public static final String ITEM_DELETE = "deleted";
        /**
         * This is the same "ad_id" as DynamicFormArguments.AD_ID, so both reach one entry.
         */
        public static final String AD_ID = "ad_id";
        public static final String PURCHASE_ORIGIN = "purchase_origin";
        public static final String PAYMENT_ACTIVITY_FLOW = "payment_activity_flow";
        public static final String PAYMENT_CONTEXT = "payment_context";
        public static final String IS_CLOSEABLE = "isCloseable";
        public static final String SELECT_FROM = "select_from";

        public static final String INTENT = "intent";
    }

    public static class Notification {

        /**
         * The ids are distinct ints with gaps, since 1, 3, 4 and 6 are unused. Any new id must
         * avoid all nine values listed here, DEFAULT's 0 included.
         */
        public static class Id {

            public static final int DEFAULT = 0;
            public static final int MESSAGING = 2;
            public static final int POSTING = 5;
            public static final int EMAIL_FIND = 7;
            public static final int FOLLOW_LIST = 8;
            public static final int HOME = 9;
            public static final int NOTIFICATION_REMINDER = 10;
            public static final int NOTIFICATION_LOCATIONLESS = 11;
            public static final int INVOICE_DOWNLOADED = 12;
        }

        public static class Type {

            /**
             * Those NEW_* types of types are related to the normal notifications.
             */

            public static final String NEW_MESSAGE = "new_message";
            /**
             * Each stacked variant pairs with its base type by the "_stacked" suffix. For example,
             * "new_follower" pairs with "new_follower_stacked", and "item_liked" with
             * "item_liked_stacked".
             */
            public static final String NEW_FOLLOWER = "new_follower";
            public static final String NEW_FOLLOWER_STACKED = "new_follower_stacked";
            public static final String FRIEND_LIKED = "friend_like";
            public static final String FRIEND_LIKED_STACKED = "friend_like_stacked";
            public static final String ITEM_LIKED = "item_liked";
            public static final String ITEM_LIKED_STACKED = "item_liked_stacked";
            public static final String INTERNAL_NOTIFICATIONS_REMINDER = "notifications_reminder";
            public static final String ITEM_LOWER_PRICE = "item_lower_price";
            public static final String OBSERVED_AD_SOLD = "observed_ad_sold";
            public static final String OBSERVED_AD_EDIT = "observed_ad_edit";
            public static final String AUTO_FOLLOW_BACK = "auto_follow_back";

            public static final String FOLLOWING_NEW_POST = "following_new_post";
            public static final String FOLLOWING_NEW_POST_STACKED = "following_new_post_stacked";

            /* MESSAGING RELATED Notifications */
            public static final String OFFLINE_MESSAGE = "offline_message";
            public static final String RECEIVED_MESSAGE = "received_message";
            public static final String READ_MESSAGE = "read_message";

            /* Moderation NOTIFICATION related */
            public static final String MODERATION_NOTIFICATION_HARD = "moderation_hard";
            public static final String MODERATION_NOTIFICATION_SOFT = "moderation_soft";
            public static final String MODERATION_NOTIFICATION_OK = "moderation_ok";

            /**
             * Chat Push Types
             */
            public static final String INTERVENTION_MESSAGE = "intervention_message";

            /**
             * For internal use only!
             * Those INTERNAL_* types of types are used to create the notifications inside the app.
             */

            public static final String INTERNAL_FOLLOW_LIST = "follow_list";
            public static final String INTERNAL_LOCATIONLESS_NOTIFICATION = "locationless_notification";
            public static final String INTERNAL_POSTING_ERROR = "posting_error";

            /* Push notification related to Welcome Launch */
            public static final String WELCOME_SHARE_APP = "welcome_share_app";


        }

        public static class ExtraKeys {

            public static final String ID = "id";
            /**
             * The member is named TYPE, but the key string is "actionKey", so reading through TYPE
             * reads the field called actionKey.
             */
            public static final String TYPE = "actionKey";
            public static final String ACTION = "action";
            /**
             * This is the same "action" string as ACTION, so reading either returns the same
             * entry. One bundle cannot carry two different values under these two names.
             */
            public static final String TRACKING_ACTION = "action";
            public static final String SILENT = "silent";
            public static final String EXTRA_MESSAGE = "message";
        }

        public static class Actions {

            /* All NEW push actions received.*/
            public static final String VIEW = "open";
            /**
             * This is not the top-level VIEW_ALL ("-1"); qualify the name to get this "view_all".
             * VIEW just above holds "open", not "view".
             */
            public static final String VIEW_ALL = "view_all";
            public static final String WHY = "why";
            public static final String SHARE = "share";
            public static final String LIKE = "like";
            public static final String UNRECOGNIZE = "unrecognize";
            public static final String FOLLOW = "follow";
            public static final String DEFAULT ="default";
            public static final String DISMISS = "dismiss";
            public static final String DELETE = "delete";
            public static final String MODIFY = "modify";

        }
    }

    /**
     * Indexes and tags read as pairs: FOLLOWING_INDEX 0 goes with "following" and FOLLOWERS_INDEX
     * 1 goes with "followers". Renumbering one side without the other breaks the pairing.
     */
    public class MyNetwork {
        // Indexes
        public final static int FOLLOWING_INDEX = 0;
        public final static int FOLLOWERS_INDEX = 1;
        // Tags
        public final static String FOLLOWING = "following";
        public final static String FOLLOWERS = "followers";

    }

    public class IntentTypeActions {

        public final static String TEXT_PLAIN = "text/plain";
    }

    public class DeleteType {

        public static final String CLOSE = "close";
        public static final String SOLD = "sold";
    }

    public class ReportReasons {

        public static final String THREATENING_ME = "threateningMe";
        public static final String INSULTING_ME = "insultingMe";
        public static final String FRAUD = "fraud";
        public static final String DUPLICATED = "duplicated";
        public static final String BAD_CONTENT = "badContent";
        public static final String SPAM = "spam";
        public static final String PROFILE_PICTURE = "profilePicture";
        public static final String PRODUCT_ALREADY_SOLD = "productAlreadySold";
        public static final String OTHER = "other";

    }

    /**
     * Many values here equal those in Navigation.Action, for example "ad/sold", "orders/expired"
     * and "project". PROFILE_EDIT_DEEP_LINK and PROFILE_EDIT are both "profile/edit". The groups
     * are separate fields, so editing one does not change the other.
     */
    public class DeepLink {

        public final static String HOME_DEEP_LINK = "home";
        public final static String SHARE = "share";
        public final static String SEARCH_DEEP_LINK = "search";
        public final static String MY_NETWORK = "my_network";
        public final static String PROFILE_DEEP_LINK = "profile";
        public final static String PROFILE_EDIT_DEEP_LINK = "profile/edit";
        public final static String CONVERSATION_WITH_USERID = "conversations/user_id";
        public final static String POSTING_ITEM_DEEP_LINK = "post_item";
        public final static String AD_DETAILS_DEEP_LINK = "ad";
        public final static String ITEM_DETAILS_DEEP_LINK = "item";
        public final static String RECOVERY_PASS = "account/reset";
        public final static String HELP_CENTER = "help_center";
        public final static String CONVERSATION = "conversation";
        public final static String INVOICES_LIST_DEEP_LINK = "mycredits/billing";
        public final static String MY_ORDERS = "orders";
        public final static String AD_MARK_AS_SOLD = "ad/sold";
        public final static String AD_REPUBLISH = "ad/republish";
        public final static String AD_DELETE = "ad/delete";
        public final static String AD_EDIT = "edit";
        /**
         * The trailing slash makes this a prefix: "external_url/" + target gives the full path. A
         * startsWith test against it also requires the slash.
         */
        public final static String EXTERNAL_URL = "external_url/";
        public final static String CHAT = "chat";
        public static final String CONVERSATION_MAKE_OFFER = "conversations/make_offer";
        public static final String PROFILE_EDIT = "profile/edit";
        public static final String PROFILE_FOLLOW = "profile/follow";
        public static final String MY_ORDERS_EXPIRED = "orders/expired";
        public static final String REAL_ESTATE_PROJECT_DETAIL = "project";
        public static final String REAL_ESTATE_PROJECT_LISTING = "projects/listing";

    }
    /**
     * This top-level Conversation is a different class from Chat.Conversation, so the enclosing
     * class must be written out.
     */
    public static class Conversation {

        /**
         * The product 1000 * 60 * 2 is computed in int arithmetic as 120000 and then widened to
         * long. That works here. A larger factor that pushes the product past 2147483647 would
         * wrap before widening unless one operand is a long, as in 1000L.
         */
        public static final long CHAT_SYNC_TIME = 1000 * 60 * 2; // 2 minutes

    }

    public static class Chat {
        public static final String LOG_TAG = "xmpp-chat";

        public static class Inbox {

            public enum Type {
                B2C,
                NORMAL
            }

            /**
             * Each constant is a single object shared by the whole process. setSelected on one
             * changes what isSelected returns everywhere, including through lists that
             * getQuickFilters handed out earlier. Every constant starts with false.
             */
            public enum QuickFilter {
                ALL(Title.ALL, ThreadCount.ALL, false),
                NEW_LEADS(Title.NEW_LEADS, ThreadCount.NEW_LEADS, false),
                GOOD_OFFER(Title.GOOD_OFFER, ThreadCount.GOOD_OFFER, false),
                UNREAD(Title.UNREAD, ThreadCount.UNREAD, false),
                IMPORTANT(Title.IMPORTANT, ThreadCount.IMPORTANT, false);

                /**
                 * title and threadCount are set only by the constructor. isSelected is the one
                 * field that changes afterwards.
                 */
                private String title;
                private int threadCount;
                private boolean isSelected;

                QuickFilter(String title, int threadCount, boolean isSelected) {
                    this.title = title;
                    this.threadCount = threadCount;
                    this.isSelected = isSelected;
                }

                public String getTitle() {
                    return title;
                }

                public int getThreadCount() {
                    return threadCount;
                }

                /**
                 * This changes only this constant; no other filter is cleared. Selecting UNREAD
                 * after ALL leaves both true, so a caller that wants a single selection must reset
                 * the others itself.
                 */
                public void setSelected(boolean selected) {
                    isSelected = selected;
                }

                public boolean isSelected() {
                    return isSelected;
                }

                /**
                 * This builds a new ArrayList on each call, in the order ALL, NEW_LEADS,
                 * IMPORTANT, UNREAD, GOOD_OFFER. That differs from values(), where GOOD_OFFER
                 * comes third. Adding to or removing from the returned list does not affect later
                 * calls, but its elements are the shared constants.
                 */
                public static List<QuickFilter> getQuickFilters() {
                    List<QuickFilter> quickFilters = new ArrayList<>();
                    quickFilters.add(QuickFilter.ALL);
                    quickFilters.add(QuickFilter.NEW_LEADS);
                    quickFilters.add(QuickFilter.IMPORTANT);
                    quickFilters.add(QuickFilter.UNREAD);
                    quickFilters.add(QuickFilter.GOOD_OFFER);
                    return quickFilters;
                }

                public static class Title {
                    public static final String ALL = "All";
                    public static final String NEW_LEADS = "New Leads";
                    public static final String GOOD_OFFER = "Good Offer";
                    public static final String UNREAD = "Unread";
                    public static final String IMPORTANT = "Important";
                }

                /**
                 * getThreadCount returns these per filter: ALL.getThreadCount() gives 2, and each
                 * of the other four gives 4.
                 */
                public static class ThreadCount {
                    public static final int ALL = 2;
                    public static final int NEW_LEADS = 4;
                    public static final int GOOD_OFFER = 4;
                    public static final int UNREAD = 4;
                    public static final int IMPORTANT = 4;
                }
            }
        }

        public enum MAMStatus {
            UNDEFINED,
            LOADING,
            LOADED_COMPLETELY
        }

        /**
         * getValue returns the lowercase text, while name() returns the Java name. For example,
         * MARK_AS_READ.getValue() is "mark_as_read" and MARK_AS_READ.name() is "MARK_AS_READ".
         */
        public enum OperationType {
            MARK_IMPORTANT("mark_important"),
            MARK_AS_READ("mark_as_read"),
            DELETE("delete");

            private String value;

            OperationType(String value) {
                this.value = value;
            }

            public String getValue() {
                return value;
            }
        }

        public static class Conversation {
            public static enum ConversationType {
                ALL,
                BUYER,
                SELLER
            }

            /**
             * As with QuickFilter, each constant is shared process-wide, and setTitle and
             * setColorCode change it for all users. The starting values come from the nested Title
             * and Color classes, which the setters do not touch.
             */
            public enum Tag {
                NO_TAG(Title.NO_TAG, Color.NO_TAG),
                NEW(Title.NEW, Color.NEW),
                HIGH_OFFER(Title.HIGH_OFFER, Color.HIGH_OFFER),
                IMPORTANT(Title.IMPORTANT, Color.IMPORTANT);

                private String title;
                private String colorCode;

                Tag(String title, String colorCode) {
                    this.title = title;
                    this.colorCode = colorCode;
                }

                public String getTitle() {
                    return title;
                }

                /**
                 * This replaces the text on the shared constant. Later getTitle calls anywhere
                 * return the new text, while Title.X keeps the original. After a call, comparing
                 * getTitle() with Title.X can therefore stop matching.
                 */
                public void setTitle(String title) {
                    this.title = title;
                }

                public String getColorCode() {
                    return colorCode;
                }

                /**
                 * This works like setTitle: it replaces the colour on the shared constant for
                 * every reader, while Color.X keeps its original string.
                 */
                public void setColorCode(String colorCode) {
                    this.colorCode = colorCode;
                }

                public static class Title {
                    public static final String NO_TAG = "No_Tag";
                    public static final String NEW = "New";
                    public static final String HIGH_OFFER = "High Offer";
                    public static final String IMPORTANT = "Important";
                }

                /**
                 * NEW, HIGH_OFFER and IMPORTANT use the "#rrggbb" form. NO_TAG is "00" with no
                 * leading '#', so color-handling code sees two different formats.
                 */
                public static class Color {
                    public static final String NO_TAG = "00";
                    public static final String NEW = "#23e5d8";
                    public static final String HIGH_OFFER = "#f8de3c";
                    public static final String IMPORTANT = "#fac4c4";
                }
            }


            public enum Header {
                PENDING_ACTIONS,
                ALL_CHATS,
                SEARCH_MESSAGE,
                SEARCH_PRODUCT,
                SEARCH_USER,
                SEARCH_VIEW_ALL_MESSAGE,
                SEARCH_VIEW_ALL_PRODUCT,
                SEARCH_VIEW_ALL_USER
            }

            /**
             * These ids are evaluated when the enum is initialized. LOADING and LOAD_MORE get
             * different ids that stay fixed while the process runs and are new on the next launch.
             */
            public enum Footer {
                LOADING(UUID.randomUUID().toString()),
                LOAD_MORE(UUID.randomUUID().toString());

                private String id;

                Footer(String id) {
                    this.id = id;
                }

                public String getId() {
                    return id;
                }

            }

        }
        public enum MessageType {
            TEXT, IMAGE, LOCATION, VOICE, CALL, SMS
        }
        public static class ImageMessage {
            public static final int MAX_GALLERY_PICK_COUNT = 15;
        }
        /**
         * Together these bound a voice clip: 1000 ms is 1 second and 40000 ms is 40 seconds, so
         * the upper limit is forty times the lower.
         */
        public static class VoiceMessage {
            public static final int MIN_INTERVAL_TIME = 1000; // In milli seconds
            public static final int MAX_INTERVAL_TIME = 40000; // In milli seconds
        }

        public static class Intervention {
            /**
             * The list is built with double-brace initialization, making it an anonymous ArrayList
             * subclass filled in its instance initializer. The field is final, but the list can
             * still be changed, so add or remove calls through it alter the one list every reader
             * sees.
             */
            public static final ArrayList<String> ACTION_TYPES = new ArrayList<String>() {{
                add(ActionType.MESSAGE);
                add(ActionType.MAKE_OFFER);
                add(ActionType.MARK_AS_SOLD);
                add(ActionType.SHARE_LOCATION);
                add(ActionType.SHARE_IMAGE);
                add(ActionType.SHARE_GALLERY_IMAGE);
                add(ActionType.SHARE_CAMERA_IMAGE);
                add(ActionType.DISMISS);
            }};

            /**
             * This holds the same eight action types in the same order as ACTION_TYPES, but it is
             * a separate list object. A change made through one list does not show in the other.
             */
            public static final ArrayList<String> HANDLED_ACTION_TYPES = new ArrayList<String>() {{
                add(ActionType.MESSAGE);
                add(ActionType.MAKE_OFFER);
                add(ActionType.MARK_AS_SOLD);
                add(ActionType.SHARE_LOCATION);
                add(ActionType.SHARE_IMAGE);
                add(ActionType.SHARE_GALLERY_IMAGE);
                add(ActionType.SHARE_CAMERA_IMAGE);
                add(ActionType.DISMISS);
            }};

            public static final ArrayList<String> TYPES = new ArrayList<String>() {{
                add(Type.HINT);
                add(Type.SUGGESTION);
                add(Type.UPDATE);
            }};

            /**
             * This holds HINT and SUGGESTION but not UPDATE. So HANDLED_TYPES.contains("update")
             * is false, while TYPES.contains("update") is true.
             */
            public static final ArrayList<String> HANDLED_TYPES = new ArrayList<String>() {{
                add(Type.HINT);
                add(Type.SUGGESTION);
            }};

            /**
             * The lists above read these fields even though the classes are declared below them.
             * Because the fields are compile-time constants their text is inlined, so declaration
             * order cannot leave a list holding null.
             */
            public static final class ActionType {
                public static final String MESSAGE = "message";
                public static final String MAKE_OFFER = "make_offer";
                public static final String MARK_AS_SOLD = "mark_sold";
                public static final String SHARE_LOCATION = "share_location";
                public static final String SHARE_IMAGE = "share_image";
                public static final String SHARE_GALLERY_IMAGE = "share_gallery_image";
                public static final String SHARE_CAMERA_IMAGE = "share_camera_image";
                public static final String DISMISS = "dismiss";
            }

            public static final class Type {
                public static final String SUGGESTION = "suggestion";
                public static final String HINT = "hint";
                public static final String UPDATE = "update";
            }

            public static enum DisplayScreen {
                CHAT_LIST,
                CHAT_WINDOW
            }
        }

        public static class Params {
            public static final String KEY = "params";
            public static final String PRICE = "price";
        }
    }

    public class IntentService {

        public static final String AD_INTENT_SERVICE = "AdIntentService";
        public static final String ON_BOARDING_INTENT_SERVICE = "OnBoardingIntentService";
        public static final String IMPORT_BY_EMAIL_INTENT_SERVICE = "ImportByEmailIntentService";
    }

    /**
     * NO_ENVIRONMENT is 100, outside the 0 to 3 used by the real environments, so it never equals
     * any of them.
     */
    public static class Environments {

        public static final int TESTING = 0;
        public static final int STAGING = 1;
        public static final int PRODUCTION = 2;
        public static final int INTEGRATION = 3;
        public static final int NO_ENVIRONMENT = 100;
    }

    /**
     * These key strings overlap other groups: COUNTRY is "country", like ExtraKeys.COUNTRY and
     * Limits.COUNTRY.
     */
    public class Preferences {

        public static final String COUNTRY = "country";
        public static final String DEBUG = "debug";
        public static final String CUSTOM_HEADERS = "custom_headers";
        public static final String RELEVANCE = "relevance";
        public static final String ENVIRONMENT = "environment";
        public static final String LOG = "log";
        public static final String ANDROID = "android";
    }

    public class TestingPreferences {

        public static final int HIDE = 0;
        public static final int UNHIDE = 1;
        public static final int ACTIVE = 2;
    }

    public class MyPermissionsRequest {

        public static final int READ_CONTACTS = 100;
    }

    /**
     * This is separate from Navigation.Action, although both define SEARCH as "search". Qualify to
     * pick the intended group.
     */
    public static class Action {

        public static final String SEARCH = "search";
        public static final String LOAD_AD = "load_ad";
        public static final String LOAD_PROFILE = "load_profile";
        public static final String PUSH_DISMISS = "push_dismiss";

    }

    public class HistoryActions {

        public static final String DELETE = "delete";
        public static final String TAP = "tap";
        public static final String AUTOCOMPLETE = "autocomplete";
    }

    /**
     * TYPE and USER_ID hold the same text as ExtraKeys.TYPE and ExtraKeys.USER_ID. ListType below
     * uses 0 for PUBLISHED and 1 for FAVOURITES.
     */
    public class ProfileArguments {

        public static final String TYPE = "type";
        public static final String USER_ID = "user_id";
        public static final String USER_NAME = "user_name";
        public static final String OWN_PROFILE = "own_profile";

        public class ListType {
            public static final int PUBLISHED = 0;
            public static final int FAVOURITES = 1;
        }

    }

    public class ForceUpdateType {

        public static final String HARD_UPDATE = "hard";
        public static final String SOFT_UPDATE = "soft";
    }

    /**
     * NULL is an ordinary enum constant, not Java's null, so it can be used with switch and
     * equals. Enum constructors are private whether or not the modifier is written.
     */
    public enum WordingExperiment {
        POSTING_PRICING_A,
        POSTING_PRICING_B,
        NULL;

        private WordingExperiment() {

        }

    }

    /**
     * Each constant stores its text in fieldTypes. For example, EDITTEXT holds "editText" while
     * its name() is "EDITTEXT".
     */
    public enum DynamicFormFieldTypes {
        LABEL("label"),
        EDITTEXT("editText"),
        PHONE("phone"),
        CHECKBOX("checkbox"),
        BUTTON("button");

        private final String fieldTypes;

        DynamicFormFieldTypes(String filedType) {
            this.fieldTypes = filedType;
        }
    }

    /**
     * These ids run 1 to 5 with no repeats, so each names one loader.
     */
    public class Loaders {

        public static final int MESSAGE_LOADER = 1;
        public static final int CONVERSATION_LOADER = 2;
        public static final int EMAIL_LOADER = 3;
        public static final int INTERVENTION_LOADER = 4;
        public static final int SEARCH_CONVERSATION_LOADER = 5;
    }

    /**
     * Matching is on the value, and several values differ from their member names, so compare
     * against the constant rather than a spelled-out name.
     */
    public class SocialNetwork {

        public static final String FACEBOOK_MESSENGER = "messenger";
        public static final String WHATSAPP = "whatsapp";
        public static final String EMAIL = "email";
        public static final String PHONE = "phone";
        public static final String OTHER_SOCIAL_NETWORK = "other_social_network";
        public static final String VIBER = "viber";
        public static final String GOOGLE = "gplus";
    }

    /**
     * A status of "new" equals both StatusBase.PENDING and StatusLabel.LABEL_NEW. "sold" and
     * "outdated" also appear in both groups. Which meaning applies depends on the group the caller
     * compares against.
     */
    public class Status {

        public class StatusBase {

            public static final String ACTIVE = "active";
            public static final String DISABLED = "disabled";
            public static final String BLOCKED = "blocked";
            public static final String PENDING = "new";
            public static final String SOLD = "sold";
            public static final String OUTDATED = "outdated";
            public static final String MODERATED = "moderated";
            public static final String REMOVED_BY_USER = "removed_by_user";
        }

        public class StatusLabel {

            public static final String LABEL_SOLD = "sold";
            public static final String LABEL_HOT = "hot";
            public static final String LABEL_NEW = "new";
            public static final String LABEL_PENDING = "pending";
            public static final String LABEL_REJECT = "rejected";
            public static final String LABEL_DELETED = "deleted";
            public static final String LABEL_MODIFY = "modify";
            public static final String LABEL_OUTDATED = "outdated";

        }

    }

    /**
     * This is 300, distinct from the top-level MAX_IMAGE_SIZE of 1080. Both are reached by
     * qualified name, so the wrong one is easy to pick.
     */
    public class ImageCategoryClassifier {

        public static final int MAX_IMAGE_SIZE = 300;
    }

    public enum SafetyTipAction {
        @SerializedName(value = "") DEFAULT,
        @SerializedName(value = "chat") CHAT,
        @SerializedName(value = "call") CALL,
        @SerializedName(value = "make_offer") MAKE_OFFER
    }

    public static class Navigation {

        /**
         * This has 29 entries and is built like the Intervention lists. It includes ITEM but
         * neither ITEMS nor DEFAULT, so ACTIONS.contains(Action.ITEMS) is false. Being an
         * ArrayList subclass it is Serializable, and the explicit serialVersionUID fixes its
         * stream id so that id need not be computed from the class shape.
         */
        public static final List<String> ACTIONS = new ArrayList<String>() {
            private static final long serialVersionUID = 115L;

            {
                add(Action.PROFILE);
                add(Action.PROFILE_EDIT);
                add(Action.PROFILE_FOLLOW);
                add(Action.PROFILE_LOST_FOLLOWER);
                add(Action.AD);
                add(Action.ITEM);
                add(Action.AD_EDIT);
                add(Action.AD_REPUBLISH);
                add(Action.AD_FAVORITE);
                add(Action.AD_SHARE);
                add(Action.AD_DELETE);
                add(Action.AD_MARK_AS_SOLD);
                add(Action.CHAT);
                add(Action.CONVERSATION);
                add(Action.CONVERSATION_WITH_USERID);
                add(Action.CONVERSATION_MAKE_OFFER);
                add(Action.SHARE);
                add(Action.MY_NETWORK);
                add(Action.HELP_CENTER);
                add(Action.SEARCH);
                add(Action.POSTING);
                add(Action.NOTIFICATION_CENTER);
                add(Action.RECOVERY_PASS);
                add(Action.EXTERNAL_URL);
                add(Action.INVOICES_LIST);
                add(Action.MY_ORDERS);
                add(Action.MY_ORDERS_EXPIRED);
                add(Action.REAL_ESTATE_PROJECT_LISTING);
                add(Action.REAL_ESTATE_PROJECT_DETAIL);
            }
        };

        /**
         * DEFAULT holds "home", equal to DeepLink.HOME_DEEP_LINK. Many other values repeat
         * DeepLink entries as separate fields. EXTERNAL_URL keeps its trailing slash as a prefix
         * here too.
         */
        public static class Action {

            public static final String PROFILE = "profile";
            public static final String PROFILE_EDIT = "profile/edit";
            public static final String PROFILE_FOLLOW = "profile/follow";
            public static final String PROFILE_LOST_FOLLOWER = "profile/lost_follower";
            public static final String AD = "ad";
            public static final String ITEMS = "items";
            public static final String ITEM = "item";
            public static final String DEFAULT = "home";
            public static final String AD_EDIT = "edit";
            public static final String AD_REPUBLISH = "ad/republish";
            public static final String AD_FAVORITE = "ad/favorite";
            public static final String AD_SHARE = "ad/share";
            public static final String AD_DELETE = "ad/delete";
            public static final String AD_MARK_AS_SOLD = "ad/sold";
            public static final String NOTIFICATION_CENTER = "notification_center";
            public static final String SEARCH = "search";
            public static final String POSTING = "post_item";
            public static final String MY_NETWORK = "my_network";
            public static final String HELP_CENTER = "help_center";
            public static final String SHARE = "share";
            public static final String CHAT = "chat";
            public static final String CONVERSATION = "conversation";
            public static final String CONVERSATION_WITH_USERID = "conversations/user_id";
            public static final String CONVERSATION_MAKE_OFFER = "conversations/make_offer";
            public static final String RECOVERY_PASS = "account/reset";
            public static final String EXTERNAL_URL = "external_url/";
            public static final String INVOICES_LIST = "mycredits/billing";
            public static final String MY_ORDERS = "orders";
            public static final String MY_ORDERS_EXPIRED = "orders/expired";
            public static final String REAL_ESTATE_PROJECT_LISTING = "projects/listing";
            public static final String REAL_ESTATE_PROJECT_DETAIL = "project";

            /**
             * Several values differ from the member names: FILTERS is "filter", SEARCH_TERM is
             * "q", and the price bounds are "price_from" and "price_to". Match on these values,
             * not the names.
             */
            public class Parameters {

                // Public Profile IDs
                public static final String EMAIL = "email";
                public static final String TOKEN = "token";
                public static final String LIST = "list";
                // Item IDs
                public static final String ITEM_ID = "itemId";
                public static final String CATEGORY_ID = "categoryId";

                public static final String VAS_PACKAGE_ID = "packageId";

                //Search keys
                public static final String FILTERS = "filter";

                public static final String SEARCH_CATEGORIES = "categories";
                public static final String SEARCH_TERM = "q";
                public static final String SEARCH_MIN_PRICE = "price_from";
                public static final String SEARCH_MAX_PRICE = "price_to";

                public static final String SEARCH_LOCATION = "location";


                public static final String URL = "url";
                public static final String CITY_ID = "cityId";
                public static final String STATE_ID = "stateId";

            }
        }
    }

    /**
     * Variants are compared as strings, so a value outside the listed ones matches none of them.
     */
    public static class ItemDetailVariant {
        public static final String ITEM_DETAIL_NEW = "item_detail_new";
        public static final String ITEM_DETAIL_OLD = "item_detail_old";
    }

    public static class LandingPagesVariant {

        public static final String NO_LANDING = "no_landing";
        public static final String LANDING_WITH_LOCATION = "landing_with_location";
        public static final String LANDING_WITHOUT_LOCATION = "landing_without_location";
    }

    public static class ItemRecommendationVariant {
        public static final String TEXT_ON_CARD = "text_on_card";
        public static final String TEXT_ON_IMAGE = "text_on_image";
        public static final String OFF = "off";
    }

    public enum LegionLoginExperiment {
        LEGION_OFF, LEGION_ON
    }

    // -1 is used for unlimited quantities
    public static class Limits {
        /**
         * A test such as remaining > 0 treats this -1 as exhausted, and adding to it shifts the
         * count. So check a quantity against UNLIMITED_QUANTITY before any comparison or
         * arithmetic.
         */
        public static final int UNLIMITED_QUANTITY = -1;
        public static final String FREE_PACKAGE = "free";
        public static final String COUNTRY = "country";

        public static final String POSTING = "posting";
        public static final String BOOST = "boost";
        /**
         * "btt" is lower case here but "BTT" in PackageProposition.BOOST_TO_TOP. equals tells them
         * apart, while equalsIgnoreCase would match them.
         */
        public static final String BOOST_TO_TOP = "btt";
        /**
         * This has the same "featured_ad" text as ExtraKeys.FEATURED_AD.
         */
        public static final String FEATURE_AD = "featured_ad";
        public static final String UPGRADE_AD = "upgrade_ad";
        public static final String AUTO_BOOST = "autoboost";

        // Possible origins
        public static final String ITEM_DETAILS = "itempage";
        public static final String MY_ADS = "myads";
        public static final String PACKAGE_APPLICATION = "package_application";

        // Possible status
        public static final String NETWORK_ERROR = "network_error";
        public static final String SERVER_ERROR = "server_error";

        public static final String LIMIT = "limit";

        public static final String POSTING_SUCCESS = "posting_success";
        public static final String NOT_ENOUGH_UNITS = "not_enough_units";
        public static final String ENOUGH_UNITS = "enough_units";
        public static final String WAIT = "wait";

        public static final String MY_ACCOUNTS = "myaccounts";
        public static final String MY_ORDER = "my_order";
        /**
         * "limits" here is lower case, while PackageProposition.LIMITS is "LIMITS". An exact
         * comparison tells them apart.
         */
        public static final String LIMITS = "limits";
        //Business packages origin
        public static final String BUSINESS_PACKAGE_APPLICATION = "business_package_application";
        public static final String PACKAGE_CONSUMPTION = "package_consumption";
    }

    public class RealEstateProjectListing {

        public static final String RE_PAGE_SOURCE = "re_projects";
        public static final String TRACKING_ZERO_RESULT_REASON = "no_results";
        public static final String TRACKING_END_OF_PAGE_RESULT_REASON = "end_of_page";
        public static final String FILTER_PARAMS = "filter_params";
        public static final String SOURCE = "source";

        public static final String PAGE_URL = "pageUrl";

    }

    public class RealEstateProjectDetailArguments {

        public static final String PROJECT_DATA = "projectData";
        public static final String PROJECT_ID = "project_id";
        /**
         * The value is upper case, unlike the other keys in this group. FLOOR_PLAN in the next
         * group follows the same style.
         */
        public static final String PAGE_SOURCE = "PROJECT_DETAIL_PAGE";
        public static final String UNIT_TYPE = "unit_type";
        public static final String FLOOR_PLAN_UNIT = "floorPlanUnit";
    }

    public class RealEstateProjectFloorPlansListArguments {

        public static final String FLOOR_PLAN_UNIT_LIST = "floorPlanUnitList";
        public static final String TAB_POSITION = "tab_position";
        public static final String TAB_TITLE = "tab_title";
        public static final String PAGE_SOURCE = "FLOOR_PLAN";
        public static final String IMAGES_LIST = "imagesList";
    }

    public class DynamicFormArguments {

        public static final String LEAD_FORM_ID = "leadFormId";
        public static final String FORM_SUCCESS_DATA = "formSuccessData";
        public static final String POST_DATA_PARAMS = "postDataParams";
        public static final String DYNAMIC_FORM_FILTER_PARAMS = "formFilterParams";
        public static final String DYNAMIC_FORM_NAME = "dynamiFormName";
        public static final String AD_ID = "ad_id";
        public static final String SOURCE = "source";
        public static final String AD_DETAIL_OPEN = "adDetailOpen";
        public static final String AD_TAP_CHAT = "onTapChat";
        public static final String AD_TAP_CALL = "onTapCall";
        public static final String CATEGORY_ID = "categoryId";
        public static final String LEAD_FORM_VISIBLE = "formVisible";
        public static final String IS_FULL_SCREEN = "isFormFullScreen";
        public static final String DYNAMIC_FORM_GET_RESPONSE = "dynamicFormGetResponse";
        public static final String SELLER_ID = "seller_id";

        public class Actions {
            public static final String PROJECT_DETAIL_OPEN_ACTION = "onProjectDetailLoad";
            /**
             * The value is split over two lines but is still one string literal, so it remains a
             * compile-time constant.
             */
            public static final String PROJECT_UNIT_CONFIG_ENQUIRY_ACTION =
                    "onProjectUnitsConfigEnquiryTap";
        }
    }

    public static class AdArguments {
    }

    public static class AttributesFor {
        public static final String POSTING = "posting";
        public static final String SEARCH = "search";
        public static final String SEARCH_LANDING = "search_landing";
    }

    public static class AttributeValue {
        public static final String ID = "id";
        public static final String VALUES = "values";
    }

    public static class FieldDataType {
        public static final String STRING = "string";
        public static final String NUMERIC = "numeric";
        public static final String FLOAT = "float";
        public static final String PHONE = "phone";
    }

    /**
     * FEATURE holds "AD_UPGRADE", not "FEATURE", and TAG_BUSINESS holds "multiple". Compare
     * against the values.
     */
    public static class PackageProposition {
        public static final String LIMITS = "LIMITS";
        public static final String BOOST_TO_TOP = "BTT";
        public static final String FEATURE = "AD_UPGRADE";

        public static final String TAG_SINGLE = "single";
        public static final String TAG_BUSINESS = "multiple";

        //Owner tags
        public static final String TAG_VISIBLE = "visible";
        public static final String TAG_ONLINE = "online";
    }

    /**
     * The codes start at 1, so an int left at its default 0 matches no banner status.
     */
    public static class BannerStatus {
        public static final int POSTING_PENDING = 1;
        public static final int POSTING_OK = 2;
        public static final int POSTING_VALIDATION_ERROR = 3;
        public static final int POSTING_NETWORK_ERROR = 4;
    }

    public static class MyOrders {
        public static final String ACTIVE = "active";
        public static final String SCHEDULED = "scheduled";
        public static final String EXPIRED = "expired";
    }

    public static class TextStyleType {

        public static final String ITALIC = "italic";
        public static final String BOLD = "bold";
        public static final String BOLD_ITALIC = "boldItalic";
    }

    /**
     * Only "right" and "center" are defined, so any other alignment string matches neither.
     */
    public static class TextAlignmentType {
        public static final String RIGHT = "right";
        public static final String CENTER = "center";
    }

    /**
     * Codes fall in several ranges: 444, 665 to 672, 8888 to 9999, 11000 to 11046, 12000s and
     * 13000s. Any new code must be checked against all of them, not only its neighbours.
     */
    public static class ActivityResultCode {
        public static final int LOCATION_MAP = 9988;
        public static final int GALLERY_PHOTO_EDIT = 8888;
        public static final int GALLERY = 8889;
        public static final int ITEM_DETAILS = 9999;
        public static final int LOGIN_CHAT = 668;
        public static final int LOGIN_FAVOURITES = 667;
        public static final int LOGIN_MAKE_OFFER = 665;
        public static final int LOGIN_MY_PROFILE = 666;
        public static final int LOGIN_GOOGLE_ACCOUNT_MANAGER = 669;
        public static final int LOGIN_FOLLOW = 670;
        public static final int LOGIN_POSTING = 671;
        public static final int LOGIN_POSTING_PHONE = 672;
        public static final int SEARCH_ACTIVITY = 444;
        public static final int REPORT_DIALOG = 11000;
        public static final int SELECTED_LOCATION = 11001;
        public static final int LOGIN_MAKE_CALL = 11002;
        public static final int SELECT_PICTURE_OF_GALLERY = 11003;
        public static final int SELECT_PICTURE_FROM_CAMERA = 11004;
        public static final int LOGIN_SEND_SMS = 11005;
        public static final int LOGIN_SHOW_PHONE = 11006;
        public static final int MARK_AS_SOLD_ACTIVITY = 11010;
        // Facebook
        public static final int FACEBOOK_LOGIN_REQUEST_CODE = 11021;
        // Smartlock
        public static final int SMARTLOCK_LOGIN = 11022;
        public static final int SMARTLOCK_SAVE = 11023;
        // Google
        public static final int GOOGLE_LOGIN_REQUEST_CODE = 11030;
        public static final int POSTING_PENDING_ERROR_EDIT = 11032;
        // Logged in user Change Password
        public static final int CHANGE_PASSWORD = 11037;
        // My Account
        public static final int LOGIN_MY_ACCOUNT = 11033;
        public static final int LIMITS_ACTIVITY = 11034;
        public static final int PHONE_VERIFICATION_REQUEST_CODE = 11035;
        public static final int RE_PROJECTS_LISTING_ACTIVITY = 11036;
        public static final int RE_PROJECT_DETAIL_ACTIVITY = 11038;
        public static final int RE_PROJECT_DETAIL_FLOOR_PLAN = 11042;
        public static final int DYNAMIC_FORM_SUCCESS_ACTIVITY = 11039;
        public static final int DYNAMIC_FORM_ACTIVITY_BACK = 11041;
        public static final int DYNAMIC_FORM_LOGIN_REQUEST_CODE = 11040;
        /**
         * This is defined as CHANGE_PASSWORD, so both are 11037. A handler that compares result
         * codes sees these two requests as one case.
         */
        public static final int DYNAMIC_FORM_POST_DATA_REQUEST_CODE = CHANGE_PASSWORD;
        public static final int AD_DETAIL_CHAT_REQUEST_CODE = 11044;
        public static final int AD_DETAIL_CALL_REQUEST_CODE = 11045;

        // Monetisation
        public static final int PAYMENT_ACTIVITY = 13000;
        public static final int HOME_ACTIVITY_AD_FEATURED = 13001;

        // 12000 - 12999 - Monetisation
        public static final int PACKAGES_TRY_AGAIN = 12000;
        public static final int PHONE_VERIFICATION_POSTING = 12001;

        public static final int GOOGLE_VERIFICATION_REQUEST_CODE = 11031;
        public static final int FACEBOOK_VERIFICATION_REQUEST_CODE = 11022;

        public static final int MY_ADS_FILTER = 11043;
        public static final int MY_ADS_SOLVE_MODERATION = 11046;
    }

    public class Payments {

        public static final String INTENT_SCHEME = "intent://";
        // Payment successful url
        public static final String SUCCESS = "payment/success";
        /**
         * This sits under the same "payment/" path as the others. A check for SUCCESS
         * ("payment/success") does not match "payment/completeOffline", so each outcome needs its
         * own test.
         */
        public static final String SUCCESS_OFFLINE = "payment/completeOffline";

        // Payment cancelled url
        public static final String CANCEL = "payment/cancel";

        // Payment failed url
        public static final String FAILURE = "payment/failure";

        // Payment error url
        public static final String ERROR = "payment/error";

    }

    /**
     * Sender and receiver must use the same action text. FORCE_UPDATE here is "force_update",
     * while ExtraKeys.FORCE_UPDATE is "forceUpdate".
     */
    public static class BroadcastReceivers {
        public static final String LOCATION_CHANGED = "location_changed";
        public static final String LOCATION_NAME_RECEIVED = "location_name_received";
        public static final String SMS_RECEIVED = "sms_received";
        public static final String CONVERSATION_CREATED = "conversation_created";
        public static final String CONVERSATIONS_SYNC_ADAPTER = "conversations_sync_adapter";
        public static final String AD_UPDATED = "ad_updated";
        public static final String PROFILE_UPDATED = "profile_updated";
        public static final String LOGOUT_UPDATE = "logout_update";
        public static final String FORCE_UPDATE = "force_update";
        public static final String UNREAD_NOTIFICATION = "unreadNotification";
        public static final String MESSAGE_NOTIFICATION = "messageNotification";
    }

    /**
     * The four codes run 100 to 103. READ_CONTACTS in MyPermissionsRequest also has the value 100.
     */
    public static class  CallbackCode {
        public static final int DEFAULT = 100;
        public static final int CHAT_CALL_TUTORIAL_REQUEST = 101;
        public static final int CHAT_MERGE_AD_TUTORIAL_REQUEST = 102;
        public static final int SHARE_AFTER_POSTING = 103;
    }

    public static class ColorStrokeLevel {
        public static final int MEDIUM_GREY = 0;
        public static final int BRAND_RED = 1;
    }

    /**
     * This is a third ExtraKeys class. MAX and MIN hold "max" and "min", not the "max_value" and
     * "min_value" found in the top-level ExtraKeys.
     */
    public static class Picker {
        public static class ExtraKeys {
            public static final String MAX = "max";
            public static final String MIN = "min";
            public static final String NUMBERS = "numbers";
        }
    }

    /**
     * Every code is lower case with no separator, so an upper-case or hyphenated code string
     * matches none of them.
     */
    public static class SiteCodes {
        public static final String OLX_PK = "olxpk";
        public static final String OLX_IN = "olxin";
        public static final String OLX_ZA = "olxza";
        public static final String OLX_GH = "olxgh";
        public static final String OLX_NG = "olxng";
        public static final String OLX_CU = "olxcu";
        public static final String OLX_KE = "olxke";
        public static final String OLX_UG = "olxug";
        public static final String OLX_TZ = "olxtz";
        public static final String LETGO_AR = "letgoar";
        public static final String LETGO_CZ = "letgocz";
        public static final String LETGO_HR = "letgohr";
        public static final String LETGO_SI = "letgosi";
        public static final String LETGO_SK = "letgosk";
    }

    /**
     * DEFAULT is 0, the value of an unset int, so a state never written reads as DEFAULT rather
     * than SHOW or DISMISSED.
     */
    public static class TutorialVisibilityStates {
        public static final int DEFAULT = 0;
        public static final int SHOW = 1;
        public static final int DISMISSED = 2;
    }
}
