/*
 * Holds the fixed string values used as tracking parameters, grouped into nested classes and two
 * enums. Use sites only ever see the text, and several groups reuse the same text. For example,
 * "search" appears at top level and in TypeOfSelection, Origin and LocationType, so a value alone
 * does not show which constant produced it. Both enums override toString to give their lowercase
 * value instead of the constant name.
 */
package olx.com.delorean.domain.tracking.entity;

public class TrackingParamValues {
    /**
     * OPEN_GALLERY_NATIVE is the only value in the file that holds a space. TAKE_PICTURE and
     * OPEN_GALLERY have the same text as PhotoOrigin's CAMERA and GALLERY.
     */
    public static final String AUTOCOMPLETE = "autocomplete";
    public static final String SEARCH = "search";
    public static final String PANAMERA = "p";
    public static final String TAKE_PICTURE = "camera";
    public static final String OPEN_GALLERY = "gallery";
    public static final String OPEN_GALLERY_NATIVE = "gallery native";
    public static final String CLM = "clm";
    public static final String LOGGED_IN = "logged_in";
    public static final String ANONYMOUS = "anonimous";
    public static final String ANDROID = "android";
    public static final String REGULAR = "regular";
    public static final String BROWSE = "browse";
    public static final String SAVED_HISTORY = "savedhistory";
    /**
     * The abbreviations are two-letter values kept apart from their full forms, e.g. "ac" beside
     * AUTOCOMPLETE's "autocomplete".
     */
    public static final String AUTOCOMPLETE_ABBREVIATION = "ac";
    public static final String SAVED_SEARCH_ABBREVIATION = "ss";
    public static final String DID_YOU_MEAN_ABBREVIATION = "sc";
    public static final String AUTOCOMPLETE_CANCEL = "autocomplete_cancel";
    public static final String SILENT = "silent";

    /**
     * toString yields the lowercase value, so concatenation or String.valueOf gives "camera",
     * while name() still gives "CAMERA".
     */
    public enum PhotoOrigin {
        GALLERY("gallery"),
        CAMERA("camera");

        private final String photoOrigin;

        PhotoOrigin(String photoOrigin) {
            this.photoOrigin = photoOrigin;
        }

        @Override
        public String toString() {
            return photoOrigin;
        }
    }

    /**
     * Follows the same pattern as PhotoOrigin; its three values equal the top-level SEARCH,
     * REGULAR and SAVED_HISTORY strings.
     */
    public enum TypeOfSelection {
        SEARCH("search"),
        REGULAR("regular"),
        SAVED_HISTORY("savedhistory");

        private final String name;

        TypeOfSelection(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Chat and the other non-static groups are inner classes. They may declare these fields
     * because each one is a compile-time constant, and they are read with no instance, as in
     * TrackingParamValues.Chat.Inbox.BUY.
     */
    public class Chat {

        public class Voice {
            public static final String MESSAGE_ORIGIN_SENDER = "sender";
            public static final String MESSAGE_ORIGIN_RECIEVER = "reciever";
        }

        public class Inbox {
            public static final String ALL = "all";
            public static final String BUY = "buy";
            public static final String SELL = "sell";
        }
    }

    /**
     * Each value is the lowercase form of its constant name.
     */
    public class LoginType {
        public static final String LOGIN = "login";
        public static final String REGISTER = "register";
        public static final String RESET_PASSWORD = "reset_password";
    }

    /**
     * Static group in which several values differ from their constant names, e.g. MY_ADS is
     * "myads", INAPP is "in_app", CONTEXTUAL_HINTS is "cont_hints" and DEEP_LINK is "deeplink".
     */
    public static class Origin {
        public static final String HOME = "home";
        public static final String BROWSE = "browse";
        public static final String SEARCH = "search";
        public static final String RESULT = "result";
        public static final String FILTERS = "filters";
        public static final String APPLY_BUTTON = "apply_button";
        public static final String FILTER = "filter";
        public static final String FAVOURITE = "favourite";
        public static final String BACK = "back";
        public static final String CAROUSEL = "carousel";
        public static final String BOTTOM_BAR = "bottom_bar";
        public static final String ACTION_BAR = "action_bar";
        public static final String FOLLOW = "follow";
        public static final String MY_ADS = "myads";
        public static final String MY_NETWORK = "mynetwork";
        public static final String POSTING = "posting";
        public static final String PUSH = "push";
        public static final String NOTIFICATIONS = "notifications";
        public static final String REPORT = "report";
        public static final String MAKE_OFFER = "make_offer";
        public static final String MAKE_CALL = "make_call";
        public static final String SEND_SMS = "send_sms";
        public static final String CHAT_REPLY = "chat_reply";
        public static final String CHAT_MESSAGING = "chat_messaging";
        public static final String LISTING = "listing";
        public static final String HOME_BANNER = "home_banner";
        public static final String BROWSE_SEARCH = "browse_search";
        public static final String PROFILE = "profile";
        public static final String NOTIFICATION_CENTER = "notification_center";
        public static final String MY_ACCOUNT = "my_account";
        public static final String INAPP = "in_app";
        public static final String FIND_FACEBOOK = "find_facebook";
        public static final String ADDRESS_BOOK = "address_book";
        public static final String LANDING_PAGE = "landing_page";
        public static final String CONTEXTUAL_HINTS = "cont_hints";
        public static final String ALL_CATEGORIES = "all_categories";
        public static final String FIRST_TIME_FEATURE = "first_time_feature";
        public static final String DEEP_LINK = "deeplink";
        public static final String ON_BOARDING = "on_boarding";
    }

    /**
     * A suffix: Origin.MAKE_OFFER + APPEND_CHAT gives "make_offer_chat".
     */
    public static class AppendToOrigin {
        public static final String APPEND_CHAT = "_chat";
    }

    /**
     * Both values are lowercase forms of their names.
     */
    public static class RateUsOrigin {
        public static final String MARK_AS_SOLD = "mark_as_sold";
        public static final String OPEN_APP = "open_app";
    }

    /**
     * FB holds the full text "facebook".
     */
    public class SocialOrigin {
        public static final String GOOGLE = "google";
        public static final String FB = "facebook";
        public static final String PHONE = "phone";
        public static final String EMAIL = "email";
    }

    public class ComponentType {
        public static final String SLIDER = "slider";
        public static final String BOX = "box";
    }

    /**
     * NOT_FOUND and ERROR are plain "not_found" and "error", without the smartlock_ prefix of the
     * first two values.
     */
    public class Smartlock {
        public static final String SMARTLOCK_AUTO = "smartlock_auto";
        public static final String SMARTLOCK_SELECT = "smartlock_select";
        public static final String REQUEST_FLOW = "request_flow";
        public static final String SAVE_FLOW = "save_flow";
        public static final String NOT_FOUND = "not_found";
        public static final String ERROR = "error";
    }

    /**
     * The STEP_ constants drop that prefix in their values, e.g. STEP_PRICE is "price".
     */
    public class PostingReason {
        public static final String STEP_TITLE = "title";
        public static final String STEP_PRICE = "price";
        public static final String STEP_PICTURE = "picture";
        public static final String STEP_CATEGORY = "category";
        public static final String STEP_ATTRIBUTES = "attributes";
        public static final String STEP_LOCATION_ATTRIBUTES = "location_attributes";
        public static final String PREDICTION_FAILURE = "prediction_failure";
        public static final String NO_PREDICTION = "no_prediction";
        public static final String MANUAL_SELECTION = "manual_selection";
    }

    /**
     * RESULT_PAGE is "resultpage" and HOME_PAGE is "home", the same text as Origin.HOME. POSTING
     * and FILTER likewise equal the Origin values of the same names.
     */
    public class MapLocationSelectFrom {
        public static final String POSTING = "posting";
        public static final String EDITING = "editing";
        public static final String CHAT = "chat";
        public static final String FILTER = "filter";
        public static final String RESULT_PAGE = "resultpage";
        public static final String HOME_PAGE = "home";
        public static final String ON_BOARDING = "on_boarding";
        public static final String PILL = "pill";
        public static final String OTHER = "other";
    }

    /**
     * MAKE_CALL and MAKE_OFFER have the same text as in Origin, and CHAT matches
     * MapLocationSelectFrom.CHAT.
     */
    public class SafetyTipSelectFrom {
        public static final String MAKE_CALL = "make_call";
        public static final String CHAT = "chat";
        public static final String MAKE_OFFER = "make_offer";
        public static final String TOOLTIP = "tooltip";
    }

    public class PostingFlowType {
        public static final String POSTING_DRAFT = "posting_draft";
        /**
         * The value is "posting_no_draft", not "posting", so it never equals Origin.POSTING or
         * MapLocationSelectFrom.POSTING.
         */
        public static final String POSTING = "posting_no_draft";
        public static final String REPUBLISH = "republish";
        public static final String EDITION = "edition";
        public static final String LIMIT_UNBLOCK_POSTING = "limit_unblocking";
    }

    /**
     * Both values are lowercase forms of their names.
     */
    public class PostingSelectFrom {
        public static final String HAS_DRAFT = "has_draft";
        public static final String HAS_NO_DRAFT = "has_no_draft";
    }

    /**
     * ON_BOARDING has the same "on_boarding" text as Origin.ON_BOARDING and
     * MapLocationSelectFrom.ON_BOARDING.
     */
    public class CategoryAffinitySelectFrom {
        public static final String ON_BOARDING = "on_boarding";
        public static final String CARD = "card";
        public static final String POP_UP = "pop_up";
    }

    /**
     * SAVED_HISTORY here is "saved_history", with an underscore, unlike the top-level
     * "savedhistory". SEARCH equals the top-level SEARCH.
     */
    public class LocationType {
        public static final String MAP = "map";
        public static final String TREE = "tree";
        public static final String SAVED_HISTORY = "saved_history";
        public static final String SEARCH = "search";
        public static final String COUNTRY = "country";
        public static final String NEAR_ME = "near_me";
    }

    /**
     * ITEM_PAGE is "itempage", and ITEM_FULL_IMAGE_VIEW drops the item part, giving
     * "full_image_view".
     */
    public class ItemImageOrigin {
        public static final String ITEM_PAGE = "itempage";
        public static final String ITEM_FULL_IMAGE_VIEW = "full_image_view";
    }

    /**
     * DR_STRANGE is the one mixed-case value, "drStrange". The two coach-mark values drop the
     * on_boarding prefix.
     */
    public class ExperimentVariant {
        public static final String DR_STRANGE = "drStrange";
        public static final String ON_BOARDING_ORIGINAL = "on_boarding_original";
        public static final String ON_BOARDING_NEW = "on_boarding_new";
        public static final String ON_BOARDING_WITH_COACH_MARK = "with_coach_mark";
        public static final String ON_BOARDING_WITHOUT_COACH_MARK = "without_coach_mark";
        public static final String FAB_BUTTON_SELL = "fab_button_sell";
        public static final String FAB_BUTTON_CAMERA = "fab_button_camera";
    }
}
