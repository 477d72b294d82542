/*
 * Holds a flat set of long constants, one per named type, for use where a stable serialization
 * version number is wanted. Nothing is computed: each value is a literal, so every entry is a
 * compile-time constant that javac copies into any class reading it, and a changed value only
 * takes effect in classes that are recompiled.
 */
package olx.com.delorean.domain.entity;

/**
 * Has only static fields and the implicit public constructor; no instance state exists, so there
 * is nothing to gain from creating an instance.
 */
public class SerialsVersionUID {

    /**
     * Values run mostly upward from 100. When a class stores one of these as its serialVersionUID,
     * Java serialization compares it with the number in the stream, and a mismatch makes
     * deserialization throw InvalidClassException. An existing value therefore cannot change
     * without making earlier serialized data of that class unreadable.
     */
    public static final long ACTION = 100L;
    public static final long AD = 101L;
    public static final long AD_BASE = 102L;
    public static final long ADD_AD_REQUEST = 103L;
    public static final long ADD_AD_RESPONSE = 104L;
    public static final long ADD_AD_RESPONSE_PARAMS = 105L;
    public static final long ADD_AD_TASK = 105L;
    public static final long AD_LIST = 106L;
    public static final long AD_RESPONSE = 107L;
    public static final long AD_STATUS_RESPONSE = 108L;
    public static final long API_REQUEST = 109L;
    public static final long API_RESPONSE = 110L;
    public static final long API_RESPONSE_PAGINATION = 111L;
    public static final long BIND_REQUEST = 112L;
    public static final long CATEGORY = 113L;
    public static final long CONSTANTS_FACEBOOK_PERMISSIONS_LIST = 114L;
    public static final long CONSTANTS_NAVIGATION_LIST = 115L;
    public static final long CONVERSATION_OLD = 116L;
    public static final long CONVERSATION_RESPONSE = 117L;
    public static final long COUNTERS = 118L;
    public static final long COUNTERS_RESPONSE = 119L;
    public static final long DEFINITIONS_RESPONSE = 120L;
    public static final long DELETE_AD_RESPONSE = 121L;
    public static final long DELOREAN_LOCATION = 122L;
    public static final long EDIT_AD_TASK = 123L;
    public static final long FAVORITE_ACTION_RESPONSE = 124L;
    public static final long FAVORITE_AD = 125L;
    public static final long FAVORITE_AD_BASE = 126L;
    public static final long FAVORITE_LIST_RESPONSE = 127L;
    public static final long FIND_FRIENDS_REQUEST = 128L;
    public static final long FIND_FRIENDS_RESPONSE = 129L;
    public static final long FOLLOWING_USER_ACTION_RESPONSE = 130L;
    public static final long FOLLOW_USER_REQUEST = 131L;
    public static final long FOLLOW_USER_RESPONSE = 132L;
    public static final long GET_AD_REQUEST = 133L;
    public static final long GET_ADS_REQUEST = 134L;
    /**
     * 135L is skipped here; the numbering jumps from GET_ADS_REQUEST straight to 136L.
     */
    public static final long GET_CONVERSATIONS_REQUEST = 136L;
    public static final long GET_COUNTRIES_REQUEST = 137L;
    public static final long GET_COUNTRIES_RESPONSE = 138L;
    public static final long GET_LOCAL_REQUEST = 139L;
    public static final long GET_LOCAL_RESPONSE = 140L;
    public static final long GET_MESSAGES_REQUEST = 141L;
    public static final long GET_MUTUAL_FRIENDS_REQUEST = 142L;
    public static final long GET_PROFILE_REQUEST = 143L;
    public static final long GET_USERS_BY_NAME_REQUEST = 144L;
    public static final long IMAGE_REMOVE_TASK = 145L;
    public static final long IMAGE_UPLOAD_TASK = 146L;
    public static final long IMPORT_FRIENDS_REQUEST = 147L;
    public static final long IMPORT_FRIENDS_RESPONSE = 148L;
    public static final long LINK_ACCOUNT_RESPONSE = 149L;
    public static final long LOCATION = 150L;
    public static final long LOGIN_RESPONSE = 151L;
    public static final long LOGIN_RESPONSE_FORM_ERRORS = 152L;
    public static final long MESSAGE_OLD = 153L;
    public static final long MESSAGE_REQUEST = 154L;
    public static final long MESSAGE_RESPONSE = 155L;
    public static final long MUTUAL_FRIENDS_RESPONSE = 156L;
    public static final long NEW_ADVERT_PHOTO_UPLOAD_RESPONSE = 157L;
    public static final long NOTIFICATION_DATA = 158L;
    public static final long NOTIFICATION_MESSAGE = 159L;
    public static final long NOTIFICATION_REQUEST = 160L;
    public static final long NOTIFICATIONS_RESPONSE = 161L;
    public static final long PAGINATION_REQUEST = 162L;
    public static final long PENDING_PHOTO = 163L;
    public static final long PHOTO = 164L;
    public static final long PHOTO_PROFILE = 165L;
    public static final long PHOTO_REMOVE_RESPONSE = 166L;
    public static final long PHOTO_SET = 167L;
    public static final long PHOTO_UPLOAD_REQUEST = 168L;
    public static final long PLACE = 169L;
    public static final long POSSIBLE_BUYER_RESPONSE = 170L;
    public static final long POST_API_TASK = 171L;
    public static final long POSTING_API_REQUEST = 172L;
    public static final long POSTING_API_RESPONSE = 173L;
    public static final long PROFILE = 174L;
    public static final long PROFILE_RESPONSE = 175L;
    public static final long PROFILE_UPDATE_PICTURE_RESPONSE = 176L;
    public static final long PROFILE_UPDATE_RESPONSE = 177L;
    public static final long READ_MESSAGE_REQUEST = 178L;
    public static final long READ_NOTIFICATION_RESPONSE = 179L;
    public static final long RECEIVED_MESSAGE_REQUEST = 180L;
    public static final long RESPONSE_DATA = 181L;
    public static final long SEND_MESSAGE_REQUEST = 182L;
    public static final long STATUS_AD = 183L;
    public static final long STATUS_AD_BASE = 184L;
    public static final long SUGGESTED_USER_REQUEST = 185L;
    public static final long SUGGESTED_USER_RESPONSE = 186L;
    public static final long UN_BIND_REQUEST = 187L;
    public static final long USER = 188L;
    public static final long NOT_CONTACTS_EXCEPTION = 189L;

    /**
     * Written as an int literal, 192 is widened to the long 192L by the assignment, so the missing
     * suffix does not change the stored value.
     */
    public static final long ACCOUNT_REQUEST = 192;
    public static final long DELETE_AD_FAILURE_EXCEPTION = 192L;
    /**
     * Entries from here on are not in numeric order, so when adding a type, check a candidate
     * value against the whole class rather than only the line above.
     */
    public static final long POSTING_FAILURE_EXCEPTION = 191L;
    public static final long WRONG_URI_EXCEPTION = 190L;
    /**
     * Unlike its neighbours, this is a large literal far outside the small sequential range. As
     * with every other entry, its exact digits are what a stream is compared against if a class
     * uses it as its serialVersionUID.
     */
    public static final long CHAT_PROFILE = 2408552623964453471L;
    public static final long REPORT_USER_FAILURE_EXCEPTION = 194L;
    public static final long REPORT_AD_FAILURE_EXCEPTION = 193L;
    public static final long CHAT_AD = 195L;
    public static final long CONVERSATION = 193L;
    public static final long MESSAGE = 194L;
    /**
     * No constant in this class is assigned 196L; the sequence continues at 197L.
     */
    public static final long DEVICE_REGISTRATION_REQUEST = 197L;
    public static final long ETAG = 198L;
    public static final long FILE_UPLOAD_RESPONSE = 199L;
    public static final long FILE_UPLOAD_REQUEST = 200L;
    public static final long AD_MONETIZABLE = 201L;
    public static final long AD_PACKAGE_INFO = 202L;
    public static final long VAS_SETTINGS = 203L;
    public static final long VAS_PACKAGE = 204L;
    public static final long VAS_FEATURE = 205L;
    public static final long VAS_PRICING = 206L;
    public static final long PAYMENT_CONTEXT = 207L;
    public static final long UNREAD_TOAST = 208L;
    /**
     * This is the highest value in the sequential range, so the next number in sequence would be
     * 210L.
     */
    public static final long PAGER_IMAGE = 209L;
}
