/*
 * Parameter names, event names and single-letter tracker codes shared between callers and
 * trackers; interface fields are implicitly public static final. CATEGORY_LEVEL_ID is a template:
 * replacing CATEGORY_LEVEL_ID_REP with "2" turns "cL{level}Id" into "cL2Id", the same key as
 * NinjaInternal.CATEGORY_LEVEL_ID2. Several names share one value: TRACKER_NAME and TRACKER are
 * both "tracker", EDIT and EDIT_SENT are both "editsent", and RESULT_SET_BROWSE and
 * RESULT_SET_LISTING are both "browse". A comparison against these values cannot tell such pairs
 * apart, so give a constant its own value before using it to mean something different.
 */
package com.solrarel.clm.clm_android_ninja_base;

public interface NinjaParams {
    String ITEM = "item";
    String PAGE_NUMBER = "pageNumber";
    String SEARCH_STRING = "searchString";
    String CHANNEL = "channel";
    String TRACKER_NAME = "tracker";
    String TRACKER = "tracker";
    String ID = "id";
    String CATEGORY_ID = "categoryId";
    /**
     * Single-letter tracker codes; HYDRA and ATINTERNET further down belong to the same group.
     */
    String TUNE = "T";
    String MIX_PANEL = "M";
    String NANIGANS = "N";
    String FACEBOOK = "F";
    String CAMPAIGN = "campaign";
    String AD_ID = "adId";
    String CATEGORY_LEVEL_ID = "cL{level}Id";
    String CATEGORY_LEVEL_ID_REP = "{level}";
    String CITY_ID = "cityId";
    String DISTRICT_ID = "districtId";
    String RESULT_SET = "resultSetType";
    String ADS_ON_PAGE = "adsOnPage";
    String RESULT_COUNT = "resultCount";
    String TOTAL_PAGES = "totalPages";
    String IMAGES_COUNT = "imagesCount";
    String REGION_ID = "regionId";
    String EDITING = "editing";
    String USER_ID = "userId";
    String REPLY_FORM = "replyform";
    String REPLY_SENT = "replysent";
    String EDIT_FORM = "editform";
    String POSTING_FORM = "postingform";
    String EDIT_SENT = "editsent";
    String POSTING_SENT = "postingsent";
    String CHOOSE_CATEGORY = "choosecategory";
    String HOME = "home";
    String LANGUAGE = "lang";
    String MESSAGE = "msj";
    String ERROR_CODE = "code";
    String ST_RECEIVED = "pushRcv";
    String ST_OPEN = "pushOpn";
    String ST_DISSMISSED = "pushDis";
    String UA_REGISTRATION = "UAReg";
    String INSTALLED_APPS = "apps";
    String LISTING = "resultset";
    String HYDRA = "H";
    String EDIT = "editsent";
    String INSTALL_REFERRER = "install_referrer";
    String SILENT_PUSH_KEY = "silent";
    String SILENT_PUSH_VALUE = "true";
    String REQUEST_HYDRA_EVENT_NAME = "requestHydra";
    String REPLY = "replysent";
    String POSTING = "postingsent";
    String ATINTERNET = "A";
    String NAME = "event";
    String RESULT_SET_SEARCH = "search";
    String RESULT_SET_BROWSE = "browse";
    String RESULT_SET_LISTING = "browse";
    String RESULT_SET_ADS = "ads";
    String TAP_POST = "tapPost";
    String TAP_CALL = "tapCall";
    String TAP_SMS = "tapSMS";
    String INSTALL = "install";
    String PUSH_RCV = "pushRcv";
    String PUSH_OPN = "pushOpn";
    String PUSH_DIS = "pushDis";
    String PUSH_ENABLED = "pushEnb";
    String PUSH_TYPE = "pushType";
    String START = "start";
    String BUTTON = "btn";
    String ENTITY = "ent";
    String SEARCH_VALUE = "searchString";
    String METHOD = "method";
    String MESSAGE_FORM = "replyform";
    String PAYMENT_COMPLETED = "payment_completed";
    String PRODUCT_SELECTION = "product_selection";
    String PUSH_ID = "pushId";
}
