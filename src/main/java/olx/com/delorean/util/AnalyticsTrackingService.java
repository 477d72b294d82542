/*
 * Turns the app's tracking calls into analytics events sent through the Ninja library.
 * startTrackers configures Ninja and registers Facebook, New Relic, AppsFlyer and Firebase
 * trackers with it. Each public method builds a parameter map, usually starting from a
 * TrackingParams map (base, login, ad item, search or permission params). It then adds flow state
 * read from TrackingContextRepository, such as origins, experiment variants and the posting ad
 * index id. Most events go through sendEventWithParams, which tags the single-event experiment
 * variant; a few call Ninja.trackView or Ninja.trackEvent directly. Two fields, the chosen posting
 * category and the result-set timestamp, carry over from one call to the next, so the order in
 * which screens report events shapes later parameters.
 */
package olx.com.delorean.util;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.solrarel.clm.clm_android_ninja_appsflyer.AppsFlyerTracker;
import com.solrarel.clm.clm_android_ninja_base.config.ConfigurationMatrixManager;
import com.solrarel.clm.clm_android_ninja_base.Ninja;
import com.solrarel.clm.clm_android_ninja_base.trackers.Tracker;
import com.solrarel.clm.clm_android_ninja_base.utils.StringUtils;
import com.solrarel.clm.clm_android_ninja_facebook.FacebookTracker;
import com.solrarel.clm.clm_android_ninja_firebase.FirebaseTracker;
import com.solrarel.clm.clm_android_ninja_newrelic.NewRelicTracker;
import com.newrelic.agent.android.FeatureFlag;
import com.newrelic.agent.android.NewRelic;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.entity.ad.Spell;
import olx.com.delorean.domain.entity.category.Category;
import olx.com.delorean.domain.entity.location.PlaceTree;
import olx.com.delorean.domain.entity.photo.UploadPhotoResult;
import olx.com.delorean.domain.entity.search.Search;
import olx.com.delorean.domain.interactor.PlacePathUseCase;
import olx.com.delorean.domain.interactor.UseCaseObserver;
import olx.com.delorean.domain.monetization.entity.PaymentContext;
import olx.com.delorean.domain.monetization.vas.entity.VASPurchaseOrigin;
import olx.com.delorean.domain.repository.TrackingContextRepository;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.searchexp.entity.SearchExperienceFeed;
import olx.com.delorean.domain.searchexp.entity.SearchExperienceFilters;
import olx.com.delorean.domain.searchexp.repository.SearchExperienceContextRepository;
import olx.com.delorean.domain.tracking.entity.TrackingParamValues;
import olx.com.delorean.helpers.AppPreferences;
import olx.com.delorean.tracking.NinjaClientConfig;
import olx.com.delorean.tracking.TrackingParams;
import olx.com.delorean.view.posting.postingFlow.PostingTransitionFragment;

/**
 * Ninja.init runs only in startTrackers and Ninja.start only in trackAppOpen. The event methods
 * only build maps and hand them to Ninja, apart from a few that delegate state changes to the
 * repository.
 */
@Instrumented public class AnalyticsTrackingService implements TrackingService {

  /**
   * Null until setPlacePathUseCase is called. While it is null, sendEventWithLocation sends events
   * at once and without place tree entries.
   */
  private PlacePathUseCase placePathUseCase;
  /**
   * Used to build the trackers and to reach the package manager. AppsFlyerTracker registration
   * casts it to Application, so any other kind of Context makes that cast throw inside
   * startTrackers' try block.
   */
  private Context context;
  /**
   * Posting category set by postingTapContinueDraft, postingPredCategorySelect and
   * postingCategorySelect, and read by addCategoryParams for later posting events. Nothing in this
   * class clears it, so a value survives into the next posting flow until one of those methods
   * replaces it.
   */
  private String categoryId;
  private final TrackingParams trackingParamsBuilder;
  private TrackingContextRepository trackingContextRepository;
  private Gson gson;
  private UserSessionRepository userSessionRepository;
  private SearchExperienceContextRepository searchExperienceContextRepository;
  /**
   * Timestamp half of every resultset_id built by addResultSetId. Zero means unset, and the first
   * addResultSetId call then fills it with the current time; resetResultSetTimestamp and
   * setResultSetTimestamp let callers start a new result set or restore an old one.
   */
  private long resultSetTimestamp;

  /**
   * placePathUseCase is not a constructor argument and has to be supplied later through
   * setPlacePathUseCase. categoryId starts null and resultSetTimestamp starts at 0.
   */
  public AnalyticsTrackingService(Context context,
      TrackingContextRepository trackingContextRepository, Gson gson,
      UserSessionRepository userSessionRepository, SearchExperienceContextRepository searchExperienceContextRepository,
      TrackingParams trackingParamsBuilder) {
    this.context = context;
    this.trackingContextRepository = trackingContextRepository;
    this.gson = gson;
    this.userSessionRepository = userSessionRepository;
    this.searchExperienceContextRepository = searchExperienceContextRepository;
    this.trackingParamsBuilder = trackingParamsBuilder;
  }

  @Override public boolean isOLX() {
    // Both operands are string literals, so this always returns false, and isLetGo below always
    // returns true.
    return "letgo".equals("OLX");
  }

  @Override public boolean isLetGo() {
    return "letgo".equals("letgo");
  }

  /**
   * Runs in a fixed order: matrix URL override, debug flag, Ninja.init, then tracker registration.
   * Any exception, including a failed tracker constructor or Application cast, is caught and
   * reported through Ninja.trackError instead of propagating, and trackers after the failing one
   * are not registered.
   */
  @Override public void startTrackers() {
    try {
      NinjaClientConfig config = new NinjaClientConfig();
      // A null URL from preferences leaves ConfigurationMatrixManager untouched; only a non-null
      // value replaces the matrix URL.
      if (AppPreferences.getTrackingMatrixUrl(null) != null) {
        ConfigurationMatrixManager.setMatrixUrl(AppPreferences.getTrackingMatrixUrl(null));
      }
      Ninja.setDebug(AppPreferences.isLogShowNinja());
      Ninja.init(config);
      // Trackers are registered only when AppPreferences.isNinja(true) returns true; otherwise
      // Ninja is initialised but this class registers no trackers.
      if (AppPreferences.isNinja(true)) {
        Ninja.registerTracker(new FacebookTracker(context));
        Ninja.registerTracker(new NewRelicTracker(context, trackingParamsBuilder.getInstance()));
        Ninja.registerTracker(new AppsFlyerTracker((Application) context, trackingParamsBuilder.getAppKey()));
        Ninja.registerTracker(new FirebaseTracker(context));
      }
    } catch (Exception e) {
      Ninja.trackError(StringUtils.getErrorString(e), "Tracker:setConfiguration",
          "TrackingUtils:constructor", this.getClass().getSimpleName());
    }
  }

  /**
   * Sends with a fresh empty map, so the event carries only what sendEventWithParams itself may
   * add.
   */
  private void sendEvent(String eventName) {
    sendEventWithParams(eventName, new HashMap<String, Object>());
  }

  /**
   * The single send path for most events. When the repository reports a single-event experiment
   * variant, it is written under experiment_variant, replacing any JSON variant list a caller put
   * there earlier. A null map is replaced by a new one only in that case; with no variant, a null
   * map is passed to Ninja.trackEvent as it is.
   */
  private void sendEventWithParams(String eventName, Map<String, Object> params) {
    String singleEventExperimentVariant = trackingContextRepository.getSingleEventExperimentVariant();
    if (singleEventExperimentVariant != null) {
      if (params == null) {
        params = new HashMap<>();
      }
      // The put lands in the caller's own map, so a map passed into a public method leaves this
      // call holding the variant.
      params.put("experiment_variant", singleEventExperimentVariant);
    }
    Ninja.trackEvent(eventName, params);
  }

  /**
   * Later calls replace the use case used by sendEventWithLocation; passing null switches location
   * enrichment off again.
   */
  @Override public void setPlacePathUseCase(PlacePathUseCase placePathUseCase) {
    this.placePathUseCase = placePathUseCase;
  }

  @Override public void trackAppInstall() {
    sendEventWithParams("app_install", trackingParamsBuilder.createBaseParams());
  }

  @Override public void trackAppOpen() {
    // Ninja.start() runs before the app_open event is built and sent, and New Relic's
    // DefaultInteractions feature is turned off at the same point.
    Ninja.start();
    NewRelic.disableFeature(FeatureFlag.DefaultInteractions);
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    // Stores a Boolean computed by querying the package manager on every app open.
    params.put("chrome_custom_tabs", isChromeCustomTabsAvailable());
    trackingParamsBuilder.putGpsState(params);
    sendEventWithParams("app_open", params);
  }

  /**
   * Lists every activity that can open a plain http VIEW intent, then checks each one's package
   * for a service answering the custom tabs action. Returns true at the first match; an empty
   * activity list or no matching service gives false. The URL only serves to find handlers and is
   * never opened.
   */
  public boolean isChromeCustomTabsAvailable() {
    PackageManager packageManager = context.getPackageManager();

    Intent activityIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"));
    List<ResolveInfo> resolvedActivityList = packageManager.queryIntentActivities(activityIntent, 0);

    // Check if any of the installed apps support the Custom Tabs protocol
    for (ResolveInfo info : resolvedActivityList) {
      Intent serviceIntent = new Intent();
      serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
      // Restricting the service intent to the activity's package pairs the two checks, so a
      // package counts only when it both opens the URL and offers the service.
      serviceIntent.setPackage(info.activityInfo.packageName);

      if (packageManager.resolveService(serviceIntent, 0) != null) {
        return true;
      }
    }

    return false;
  }

  @Override public void onBoardingStart() {
    sendEventWithParams("onboarding_start", new HashMap<String, Object>());
  }

  @Override public void onMapLocationSelect(int origin, String className) {
    // originParams maps the integer origin to the builder's origin entries; select_from then
    // records the calling class name.
    Map<String, Object> originParams = trackingParamsBuilder.originParams(origin);
    originParams.put("select_from", className);
    sendEventWithParams("map_location_select", originParams);
  }

  @Override public void onTreeLocationComplete(int locationType, String selectFrom,
      List<Long> placeIds, String origin) {
    Map<String, Object> params = new HashMap<>();
    // The id list is stored as the List object itself, not joined into a string as viewListings
    // does with impressions.
    params.put("place_selected_id", placeIds);
    // origin comes from the builder's name for locationType, while the String origin argument is
    // stored under search_type.
    params.put("origin", trackingParamsBuilder.getOriginName(locationType));
    params.put("select_from", selectFrom);
    params.put("search_type", origin);
    sendEventWithParams("tree_location_complete", params);
  }

  @Override public void onMapZeroSearchResult(int origin, String query) {
    Map<String, Object> originParams = trackingParamsBuilder.originParams(origin);
    if (originParams.get("origin") == "posting") {
      // In this branch select_from takes the posting flow origin instead of a class name, and
      // addCategoryParams adds nothing while categoryId is empty.
      originParams.put("select_from", trackingContextRepository.getOriginPostingFlow());
      addCategoryParams(originParams);
    }
    // search_string is added on every path, after the posting-only entries.
    originParams.put("search_string", query);
    sendEventWithParams("map_location_zero_search", originParams);
  }

  /**
   * Login params for the method, plus the login origin and legion variant from addLoginOrigin,
   * plus login_type set to register when register is true and login otherwise.
   */
  private Map<String, Object> buildLoginParams(String loginMethod,
      boolean register) {
    Map<String, Object> params = trackingParamsBuilder.loginParams(loginMethod);
    addLoginOrigin(params);
    params.put("login_type", register ? "register" : "login");
    return params;
  }

  @Override public void onBoardingShow() {
    Map<String, Object> baseParams = trackingParamsBuilder.createBaseParams();
    // addLoginOrigin adds the login flow origin and, when one is set, the legion login experiment
    // variant.
    addLoginOrigin(baseParams);
    sendEventWithParams("onboarding_show", baseParams);
  }

  @Override public void onBoardingTapNotNow() {
    Map<String, Object> baseParams = trackingParamsBuilder.createBaseParams();
    addLoginOrigin(baseParams);
    sendEventWithParams("onboarding_tap_not_now", baseParams);
  }

  @Override public void loginSignInStart(String loginMethod) {
    Map<String, Object> loginParams = trackingParamsBuilder.loginParams(loginMethod);
    addLoginOrigin(loginParams);
    sendEventWithParams("login_sign_in_start", loginParams);
  }

  @Override public void loginSignInComplete(String loginMethod, boolean register) {
    // Both loginSignInComplete overloads emit the same event name; the three-argument form only
    // adds select_from.
    sendEventWithParams("login_sign_in_complete", buildLoginParams(loginMethod, register));
  }

  @Override public void loginSignInComplete(String loginMethod, boolean register,
      String classFrom) {
    Map<String, Object> loginParams = buildLoginParams(loginMethod, register);
    loginParams.put("select_from", classFrom);
    sendEventWithParams("login_sign_in_complete", loginParams);
  }

  @Override public void loginShown() {
    Map<String, Object> loginParams = trackingParamsBuilder.createBaseParams();
    addLoginOrigin(loginParams);
    if (loginParams.get("origin") == "posting") {
      // reason carries the posting flow origin, so the login screen event can tell which posting
      // step sent the user there.
      loginParams.put("reason", trackingContextRepository.getOriginPostingFlow());
    }
    sendEventWithParams("login_show", loginParams);
  }

  /**
   * Shared by the login error and create-password error events: login params, login origin and
   * variant, and the raw error message.
   */
  private Map<String, Object> buildLoginErrorParams(String loginMethod,
      String errorMessage) {
    Map<String, Object> errorParams = trackingParamsBuilder.loginParams(loginMethod);
    addLoginOrigin(errorParams);
    errorParams.put("error_message", errorMessage);
    return errorParams;
  }

  @Override public void loginErrors(String loginMethod, String errorMessage) {
    sendEventWithParams("login_errors", buildLoginErrorParams(loginMethod, errorMessage));
  }

  @Override public void loginErrors(String loginMethod, String errorMessage, String selectFrom) {
    Map<String, Object> errorParams = buildLoginErrorParams(loginMethod, errorMessage);
    // The selectFrom argument is stored under error_type, not select_from.
    errorParams.put("error_type", selectFrom);
    sendEventWithParams("login_errors", errorParams);
  }

  @Override
  public void legionLoginErrors(String loginMethod, String errorMessage, String selectFrom, String origin) {
    Map<String, Object> errorParams = buildLoginErrorParams(loginMethod, errorMessage);
    errorParams.put("error_type", selectFrom);
    // origin is stored as error_origin, leaving the origin entry from addLoginOrigin untouched.
    errorParams.put("error_origin", origin);
    sendEventWithParams("login_errors", errorParams);
  }

  @Override public void createPasswordShow(String loginMethod) {
    Map<String, Object> loginParams = trackingParamsBuilder.loginParams(loginMethod);
    addLoginOrigin(loginParams);
    sendEventWithParams("create_password_show", loginParams);
  }

  @Override public void createPasswordSuccess(String loginMethod) {
    Map<String, Object> loginParams = trackingParamsBuilder.loginParams(loginMethod);
    addLoginOrigin(loginParams);
    sendEventWithParams("create_password_success", loginParams);
  }

  @Override
  public void createPasswordError(String loginMethod, String errorMessage, String selectFrom, String origin) {
    Map<String, Object> loginParams = buildLoginErrorParams(loginMethod, errorMessage);
    loginParams.put("error_type", selectFrom);
    loginParams.put("error_origin", origin);
    // Same parameter layout as legionLoginErrors; only the event name differs.
    sendEventWithParams("create_password_error", loginParams);
  }

  @Override public void loginSendData(String loginMethod) {
    Map<String, Object> loginParams = trackingParamsBuilder.loginParams(loginMethod);
    addLoginOrigin(loginParams);
    sendEventWithParams("login_send_data", loginParams);
  }

  @Override public void loginSendData(String loginMethod, String classFrom) {
    Map<String, Object> loginParams = trackingParamsBuilder.loginParams(loginMethod);
    addLoginOrigin(loginParams);
    loginParams.put("select_from", classFrom);
    sendEventWithParams("login_send_data", loginParams);
  }

  @Override public void loginResendCode(String loginMethod, String intents) {
    Map<String, Object> loginParams = trackingParamsBuilder.loginParams(loginMethod);
    // intents is written before addLoginOrigin, which touches only origin and experiment_variant,
    // so the order of these two steps does not matter.
    loginParams.put("intents", intents);
    addLoginOrigin(loginParams);
    sendEventWithParams("login_resend_code", loginParams);
  }

  @Override public void loginResendCode(String loginMethod, String classFrom, String intents) {
    Map<String, Object> loginParams = trackingParamsBuilder.loginParams(loginMethod);
    loginParams.put("intents", intents);
    addLoginOrigin(loginParams);
    loginParams.put("select_from", classFrom);
    sendEventWithParams("login_resend_code", loginParams);
  }

  @Override public void loginEmailCreatePassword() {
    // Starts from an empty map rather than base params, so these password events carry only the
    // login origin and possibly the variant.
    Map<String, Object> params = new HashMap<>();
    addLoginOrigin(params);
    sendEventWithParams("login_email_create_password", params);
  }

  @Override public void loginSmsCreatePassword() {
    Map<String, Object> params = new HashMap<>();
    addLoginOrigin(params);
    sendEventWithParams("login_sms_create_password", params);
  }

  @Override public void loginRecoveryPassword() {
    Map<String, Object> params = new HashMap<>();
    addLoginOrigin(params);
    sendEventWithParams("login_recovery_pass", params);
  }

  @Override public void loginRecoveryPassword(String loginMethod) {
    Map<String, Object> params = trackingParamsBuilder.loginParams(loginMethod);
    addLoginOrigin(params);
    sendEventWithParams("login_recovery_pass", params);
  }

  @Override public void loginRecoveryCreatePasswordShow() {
    Map<String, Object> params = new HashMap<>();
    addLoginOrigin(params);
    sendEventWithParams("login_recovery_pass_create_pass_show", params);
  }

  @Override public void verifySendData(String loginMethod) {
    Map<String, Object> loginParams = trackingParamsBuilder.loginParams(loginMethod);
    addLoginOrigin(loginParams);
    sendEventWithParams("verify_send_data", loginParams);
  }

  @Override public void verifyResendCode(String loginMethod, String intents) {
    Map<String, Object> loginParams = trackingParamsBuilder.loginParams(loginMethod);
    loginParams.put("intents", intents);
    addLoginOrigin(loginParams);
    // Requires a non-null verification flow origin. A case-insensitive match on posting replaces
    // the login origin with the literal posting.
    if (trackingContextRepository.getOriginVerificationFlow()
        .equalsIgnoreCase("posting")) {
      loginParams.put("origin", "posting");
    }
    sendEventWithParams("verify_resend_data", loginParams);
  }

  @Override public void verifySignInComplete(String loginMethod) {
    Map<String, Object> loginParams = trackingParamsBuilder.loginParams(loginMethod);
    addLoginOrigin(loginParams);
    sendEventWithParams("verify_complete", loginParams);
  }

  @Override public void verifyErrors(String loginMethod, String errorMessage) {
    Map<String, Object> loginParams = trackingParamsBuilder.loginParams(loginMethod);
    addLoginOrigin(loginParams);
    loginParams.put("error_message", errorMessage);
    sendEventWithParams("verify_errors", loginParams);
  }

  @Override public void fbLoginCancel() {
    Map<String, Object> loginParams = trackingParamsBuilder.createBaseParams();
    addLoginOrigin(loginParams);
    // Calls Ninja.trackEvent directly, so the single-event experiment variant from
    // sendEventWithParams is not added here or in socialLoginCancel.
    Ninja.trackEvent("login_fb_cancel", loginParams);
  }

  @Override public void socialLoginCancel(String loginMethod) {
    Map<String, Object> loginParams = trackingParamsBuilder.loginParams(loginMethod);
    addLoginOrigin(loginParams);
    Ninja.trackEvent("login_cancel", loginParams);
  }

  @Override public void smartLockSignInStart(String loginMethod, String classFrom) {
    // Starts from an empty map; only the login origin, its variant and the two strings are sent.
    Map<String, Object> params = new HashMap<>();
    addLoginOrigin(params);
    params.put("select_from", loginMethod);
    params.put("login_method", classFrom);
    sendEventWithParams("login_smartlock_sign_in_start", params);
  }

  @Override public void smartlockDismiss(String loginMethod) {
    Map<String, Object> params = new HashMap<>();
    // Only select_from is set, with no login origin, unlike smartLockSignInStart.
    params.put("select_from", loginMethod);
    sendEventWithParams("smartlock_dismiss", params);
  }

  @Override public void smartlockError(String errorMessage) {
    Map<String, Object> params = new HashMap<>();
    params.put("error_message", errorMessage);
    sendEventWithParams("smartlock_error", params);
  }

  /**
   * Sends an empty map, the same payload sendEvent would build.
   */
  @Override public void smartlockSaveSuccess() {
    Map<String, Object> params = new HashMap<>();
    sendEventWithParams("smartlock_save_success", params);
  }

  @Override public void smartLockMediationRequest() {
    sendEvent("smartlock_mediation_request");
  }

  @Override public void smartLockMediationResponse(String loginMethod) {
    Map<String, Object> params = new HashMap<>();
    params.put("select_from", loginMethod);
    sendEventWithParams("smartlock_mediation_response", params);
  }

  /**
   * Writes into the caller's map and sends it as a view through Ninja.trackView, so the
   * single-event variant is not added. Counts are stored as strings, and impressions and metadata
   * only when their lists are non-empty.
   */
  @Override public void viewListings(String origin, long listingSize,
      int pageNumber, List<String> itemIds,
      Map<String, Object> params,
      String feedVersion,
      List<String> itemsMetadata) {
    params.put("result_count", String.valueOf(listingSize));
    params.put("page_number", String.valueOf(pageNumber));
    if (itemIds != null && !itemIds.isEmpty()) {
      // Arrays.toString gives "[a, b]" for ids a and b, and removing spaces yields "[a,b]"; any
      // spaces inside an id are removed too.
      params.put("impressions", Arrays.toString(itemIds.toArray()).replace(" ", ""));
    }
    addResultSetId(params);
    params.put("feed_version", feedVersion);
    params.put("origin", origin);
    if (itemsMetadata != null && !itemsMetadata.isEmpty()) {
      params.put("impressions_metadata", Arrays.toString(itemsMetadata.toArray()).replace(" ", ""));
    }
    setReplyOrigin(params);
    String[] contactFlowExperimentVariants = trackingContextRepository.getContactFlowExperimentVariants();
    // Only a non-empty array is written; Gson turns {"x","y"} into the JSON text ["x","y"].
    if (contactFlowExperimentVariants.length > 0) {
      params.put("experiment_variant", gson.toJson(contactFlowExperimentVariants));
    }
    trackingParamsBuilder.putGpsState(params);
    Ninja.trackView("view_listings", params);
  }

  /**
   * Builds tracker identifier, a pipe and the timestamp. With identifier abc and timestamp 5000
   * the value is "abc|5000". Every event tagged between resets shares the same timestamp, which is
   * how they are tied to one result set.
   */
  private void addResultSetId(Map<String, Object> params) {
    if (resultSetTimestamp == 0) {
      resultSetTimestamp = System.currentTimeMillis();
    }
    params.put("resultset_id", getHydraIdentifier() + "|" + resultSetTimestamp);
  }

  @Override public void searchStart() {
    // Puts into the map returned by getSearchParams, then adds reply origin, search variants and
    // GPS state.
    Map<String, Object> searchParams = trackingContextRepository.getSearchParams();
    setReplyOrigin(searchParams);
    addSearchExperimentVariant(searchParams, false);
    trackingParamsBuilder.putGpsState(searchParams);
    sendEventWithParams("search_start", searchParams);
  }

  @Override public void searchComplete(Search term, List<? extends Search> allTerms, String locationId,
      String locationLevel, String locationName,
      boolean isQueryUnderstandingActive) {
    // Passing false marks this as a completed search rather than the cancelled one reported by
    // cancelSearchComplete.
    Map<String, Object> searchParams = trackingParamsBuilder.searchParams(term, allTerms, locationId, false, locationLevel, locationName);
    setReplyOrigin(searchParams);
    // The query-understanding marker is added when either the stored service status or the
    // caller's flag is true.
    addSearchExperimentVariant(searchParams, AppPreferences.isQueryUnderstandingServiceStatus()
        || isQueryUnderstandingActive);
    trackingParamsBuilder.putGpsState(searchParams);
    sendEventWithParams("search_complete", searchParams);
  }

  @Override public void searchGeoStart() {
    Map<String, Object> searchParams = trackingContextRepository.getSearchParams();
    setReplyOrigin(searchParams);
    addSearchExperimentVariant(searchParams, false);
    trackingParamsBuilder.putGpsState(searchParams);
    sendEventWithParams("search_geo_start", searchParams);
  }

  @Override public void searchGeoComplete(String locationId) {
    Map<String, Object> searchParams = trackingContextRepository.getSearchParams();
    setReplyOrigin(searchParams);
    searchParams.put("location_id", locationId);
    addSearchExperimentVariant(searchParams, false);
    trackingParamsBuilder.putGpsState(searchParams);
    sendEventWithParams("search_geo_complete", searchParams);
  }

  /**
   * Changes repository state as well as params: true adds drStrange to the search flow variants
   * and false removes it. The marker therefore stays for every later reader, such as
   * trackFirstReply, until the next search event passes false. The list is written as JSON only
   * when non-empty.
   */
  private void addSearchExperimentVariant(Map<String, Object> params,
      boolean isQueryUnderstanding) {
    if (isQueryUnderstanding) {
      trackingContextRepository.addSearchFlowExperimentVariant("drStrange");
    } else {
      trackingContextRepository.removeSearchFlowExperimentVariant("drStrange");
    }
    String[] searchExperimentVariants = trackingContextRepository.getSearchFlowExperimentVariants();
    if (searchExperimentVariants.length > 0) {
      params.put("experiment_variant", gson.toJson(searchExperimentVariants));
    }
  }

  /**
   * Order matters: search params are merged first, then setReplyOrigin overwrites any origin they
   * carried. Spell info, resultset_id and carousel_source follow. carousel_version is added only
   * when non-empty, and the event goes out as a view through Ninja.trackView.
   */
  @Override public void viewItem(AdItem item, String classFrom,
      String carouselVersion) {
    Map<String, Object> adItemParams = trackingParamsBuilder.adItemParams(item);
    addSearchParams(adItemParams);
    setReplyOrigin(adItemParams);
    addItemSpellInfo(item, adItemParams);
    addResultSetId(adItemParams);
    adItemParams.put("carousel_source", "non_carousel");
    if (!TextUtils.isEmpty(carouselVersion)) {
      adItemParams.put("carousel_version", carouselVersion);
    }
    adItemParams.put("select_from", classFrom);
    String[] contactFlowExperimentVariants = trackingContextRepository.getContactFlowExperimentVariants();
    if (contactFlowExperimentVariants.length > 0) {
      adItemParams.put("experiment_variant", gson.toJson(contactFlowExperimentVariants));
    }
    Ninja.trackView("view_item", adItemParams);
  }

  @Override public void viewItemHomeCarousel(AdItem item) {
    // Same steps as viewItem, but carousel_source is carousel and neither select_from nor
    // carousel_version is set.
    Map<String, Object> params = trackingParamsBuilder.adItemParams(item);
    addSearchParams(params);
    setReplyOrigin(params);
    addItemSpellInfo(item, params);
    addResultSetId(params);
    params.put("carousel_source", "carousel");
    String[] contactFlowExperimentVariants = trackingContextRepository.getContactFlowExperimentVariants();
    if (contactFlowExperimentVariants.length > 0) {
      params.put("experiment_variant", gson.toJson(contactFlowExperimentVariants));
    }
    Ninja.trackView("view_item", params);
  }

  @Override public void viewItemCarousel(AdItem item, String selectFrom,
      String feedVersion, int resultCount) {
    Map<String, Object> params = trackingParamsBuilder.adItemParams(item);
    addSearchParams(params);
    setReplyOrigin(params);
    addItemSpellInfo(item, params);
    addResultSetId(params);
    // Runs after addItemSpellInfo, so a non-empty feedVersion argument overwrites the item's own
    // feed_version.
    if (!TextUtils.isEmpty(feedVersion)) {
      params.put("feed_version", feedVersion);
    }
    // result_count is stored as an int here, while viewListings stores it as a string.
    params.put("result_count", resultCount);
    params.put("select_from", selectFrom);
    Ninja.trackView("carousel_listings_results", params);
  }

  /**
   * Adds spell key, spell version and the item's feed version only when the item has a spell and a
   * non-empty feed version; otherwise nothing is added.
   */
  private void addItemSpellInfo(AdItem item, Map<String, Object> params) {
    Spell itemSpell = item.getSpell();
    String feedVersion = item.getFeedVersion();
    if (itemSpell != null && !TextUtils.isEmpty(feedVersion)) {
      params.put("spell_key", itemSpell.getKey());
      params.put("spell_version", itemSpell.getVersion());
      params.put("feed_version", feedVersion);
    }
  }

  /**
   * First link of a chain: flow_type, then addOrigin adds the posting origin, then
   * addVerifiedLister adds verified_lister and the posting experiment variants. Posting events
   * call this to get all of them.
   */
  private void addFlowType(Map<String, Object> postingParams) {
    postingParams.put("flow_type", trackingContextRepository.getPostingFlowType());
    addOrigin(postingParams);
  }

  private void addOrigin(Map<String, Object> postingParams) {
    postingParams.put("origin", trackingContextRepository.getOriginPostingFlow());
    addVerifiedLister(postingParams);
  }

  /**
   * verified_lister reflects the value last stored in the repository, which postingTapPost
   * refreshes from the user session before calling addOrigin.
   */
  private void addVerifiedLister(Map<String, Object> postingParams) {
    postingParams.put("verified_lister", trackingContextRepository.hasPhoneVerification());
    String[] postingExperimentVariants = trackingContextRepository.getPostingFlowExperimentVariants();
    if (postingExperimentVariants.length > 0) {
      postingParams.put("experiment_variant", gson.toJson(postingExperimentVariants));
    }
  }

  private void setReplyOrigin(Map<String, Object> params) {
    params.put("origin", trackingContextRepository.getOriginReplyFlow());
  }

  /**
   * Appends a fixed suffix to the reply origin, so a reply origin of itempage with _chat becomes
   * itempage_chat.
   */
  private void appendReplyOrigin(Map<String, Object> params, String append) {
    params.put("origin", trackingContextRepository.getOriginReplyFlow() + append);
  }

  private void addLoginOrigin(Map<String, Object> loginParams) {
    loginParams.put("origin", trackingContextRepository.getOriginLoginFlow());
    // setTrackingVariant leaves any existing experiment_variant in place when the legion variant
    // is null.
    setTrackingVariant(loginParams, trackingContextRepository.getLegionLoginExperimentVariant());
  }

  /**
   * Puts the contact flow variants on the item params and then delegates to the map overload. That
   * overload sets reply origin, select_from and resultset_id again; resultset_id keeps the same
   * value because the timestamp is unchanged.
   */
  @Override public void itemChatTapChat(AdItem item, String origin) {
    Map<String, Object> params = trackingParamsBuilder.adItemParams(item);
    String[] contactFlowExperimentVariants = trackingContextRepository.getContactFlowExperimentVariants();
    if (contactFlowExperimentVariants.length > 0) {
      params.put("experiment_variant", gson.toJson(contactFlowExperimentVariants));
    }
    addResultSetId(params);
    itemChatTapChat(params, origin);
  }

  @Override public void itemChatTapChat(Map<String, Object> params) {
    // Writes into the caller's map; origin is replaced by the reply flow origin.
    setReplyOrigin(params);
    addResultSetId(params);
    sendEventWithParams("item_chat_tap_chat", params);
  }

  @Override public void itemChatTapChat(Map<String, Object> params, String origin) {
    setReplyOrigin(params);
    params.put("select_from", origin);
    addResultSetId(params);
    sendEventWithParams("item_chat_tap_chat", params);
  }

  /**
   * Unlike itemChatTapChat(AdItem, String), this adds no contact flow experiment variants.
   */
  @Override public void itemIntentChat(AdItem item, String origin) {
    Map<String, Object> params = trackingParamsBuilder.adItemParams(item);
    setReplyOrigin(params);
    params.put("select_from", origin);
    addResultSetId(params);
    sendEventWithParams("item_intent_chat", params);
  }

  @Override public void itemChatTapMakeOffer(AdItem item) {
    // Reply origin is set before addSearchParams here, so an origin inside the search params
    // overwrites it.
    Map<String, Object> params = trackingParamsBuilder.adItemParams(item);
    setReplyOrigin(params);
    addSearchParams(params);
    addResultSetId(params);
    sendEventWithParams("item_chat_tap_make_offer", params);
  }

  @Override public void startSearchingChat() {
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    setReplyOrigin(params);
    sendEventWithParams("chat_search_start", params);
  }

  /**
   * The searchPhrase argument goes under select_from, and the search string and count are added by
   * addSearchStringAndCount.
   */
  @Override public void searchChatAction(String searchPhrase, String searchString, int searchLength) {
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    setReplyOrigin(params);
    params.put("select_from", searchPhrase);
    addSearchStringAndCount(params, searchString, searchLength);
    sendEventWithParams("chat_search_action", params);
  }

  @Override public void searchChatComplete(String searchString, int searchLength) {
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    setReplyOrigin(params);
    addSearchStringAndCount(params, searchString, searchLength);
    sendEventWithParams("chat_search_complete", params);
  }

  private void addSearchStringAndCount(Map<String, Object> params, String searchString, int searchLength) {
    params.put("search_string", searchString);
    params.put("result_count", searchLength);
  }

  @Override public void itemTapSMS(Map<String, Object> params, String origin) {
    // Works on the caller's map and adds the _chat suffix to the reply origin.
    appendReplyOrigin(params, "_chat");
    params.put("select_from", origin);
    addResultSetId(params);
    sendEventWithParams("item_tap_sms", params);
  }

  @Override public void itemTapSMS(AdItem item) {
    Map<String, Object> params = trackingParamsBuilder.adItemParams(item);
    addSearchParams(params);
    setReplyOrigin(params);
    // select_from is fixed to itempage for the item page variant of this event.
    params.put("select_from", "itempage");
    addResultSetId(params);
    sendEventWithParams("item_tap_sms", params);
  }

  @Override public void itemTapCall(Map<String, Object> params) {
    // Adds no resultset_id, unlike the AdItem overload below; select_from is always chat.
    appendReplyOrigin(params, "_chat");
    params.put("select_from", "chat");
    sendEventWithParams("item_tap_call", params);
  }

  @Override public void itemTapCall(AdItem item, String origin) {
    Map<String, Object> params = trackingParamsBuilder.adItemParams(item);
    addSearchParams(params);
    setReplyOrigin(params);
    addResultSetId(params);
    params.put("select_from", origin);
    sendEventWithParams("item_tap_call", params);
  }

  @Override public void itemTapPhone(AdItem item, String origin) {
    Map<String, Object> params = trackingParamsBuilder.adItemParams(item);
    addSearchParams(params);
    setReplyOrigin(params);
    addResultSetId(params);
    params.put("select_from", origin);
    sendEventWithParams("item_tap_phone", params);
  }

  @Override public void viewChatInbox(String classFrom) {
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    setReplyOrigin(params);
    params.put("select_from", classFrom);
    sendEventWithParams("chat_inbox", params);
  }

  @Override public void chatChangeContextualTips(boolean isChecked) {
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    // The flag only picks the event name; both events carry the same base params.
    if (isChecked) {
      sendEventWithParams("contextual_tip_on", params);
    } else {
      sendEventWithParams("contextual_tip_off", params);
    }
  }

  @Override
  public void itemChatTapSendOffer(Map<String, Object> params, String itemPrice, String offerPrice) {
    params.put("item_price", itemPrice);
    params.put("offer_price", offerPrice);
    // is_valid_offer is always true from this method; both prices are stored as the strings given.
    params.put("is_valid_offer", true);
    setReplyOrigin(params);
    sendEventWithParams("item_chat_tap_send_offer", params);
  }

  @Override public void safetyTipRead(String itemId, String counterpartId) {
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    // itemId is stored under origin and counterpartId under select_from, the same layout as the
    // other two safety tip events.
    params.put("origin", itemId);
    params.put("select_from", counterpartId);
    sendEventWithParams("ftue_read_user_tips", params);
  }

  @Override public void safetyTipViewed(String itemId, String counterpartId) {
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    params.put("origin", itemId);
    params.put("select_from", counterpartId);
    sendEventWithParams("ftue_view_user_tips", params);
  }

  @Override public void safetyTipTapContinue(String itemId, String counterpartId) {
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    params.put("origin", itemId);
    params.put("select_from", counterpartId);
    sendEventWithParams("ftue_tap_continue", params);
  }

  /**
   * prefix is used as the event name. The item params gain search params, reply origin,
   * resultset_id, select_from itempage and the search flow variants; sendEventWithParams may then
   * replace those variants with the single-event one.
   */
  private void trackFirstReply(String prefix, Map<String, Object> adItemParams) {
    addSearchParams(adItemParams);
    setReplyOrigin(adItemParams);
    addResultSetId(adItemParams);
    adItemParams.put("select_from", "itempage");
    String[] searchFlowExperimentVariants = trackingContextRepository.getSearchFlowExperimentVariants();
    if (searchFlowExperimentVariants.length > 0) {
      adItemParams.put("experiment_variant", gson.toJson(searchFlowExperimentVariants));
    }
    sendEventWithParams(prefix, adItemParams);
  }

  @Override public void itemChatTapSendFirstReply(Map<String, Object> adItemParams) {
    trackFirstReply("item_chat_tap_send_1st_reply", adItemParams);
  }

  @Override public void itemChatTapSendFirstReplyForOlxCarsL2(Map<String, Object> adItemParams) {
    // The first-reply overloads differ only in the event name passed to trackFirstReply.
    trackFirstReply("successful_reply-L2-378", adItemParams);
  }

  @Override public void itemChatTapSendFirstReplyForOlxReL2(Map<String, Object> adItemParams) {
    trackFirstReply("successful_reply-L2-367", adItemParams);
  }

  @Override public void itemChatTapSendFirstReplyForLetGoCarsL2(Map<String, Object> adItemParams) {
    trackFirstReply("successful_reply-L2-1035", adItemParams);
  }

  @Override public void itemChatTapSendFirstReplyForLetGoReL2(Map<String, Object> adItemParams) {
    trackFirstReply("successful_reply-L2-1041", adItemParams);
  }

  /**
   * putAll overwrites any key the map already holds with the search value. That is why most
   * callers set the reply origin after this call rather than before.
   */
  private void addSearchParams(Map<String, Object> params) {
    params.putAll(trackingContextRepository.getSearchParams());
  }

  @Override public void tapChatScroll(Map<String, Object> params) {
    setReplyOrigin(params);
    sendEventWithParams("item_chat_tap_scroll", params);
  }

  @Override public void tapChatCopy(Map<String, Object> params) {
    setReplyOrigin(params);
    sendEventWithParams("item_chat_tap_copy", params);
  }

  @Override public void tapChatCamera(Map<String, Object> params) {
    // These chat events send the caller's map as it is, apart from the variant sendEventWithParams
    // may add.
    sendEventWithParams("item_chat_tap_camera", params);
  }

  @Override public void tapChatGallery(Map<String, Object> params) {
    sendEventWithParams("item_chat_tap_gallery", params);
  }

  @Override public void tapChatLocation(Map<String, Object> params) {
    sendEventWithParams("item_chat_tap_location", params);
  }

  @Override public void openChatLocation(Map<String, Object> params) {
    sendEventWithParams("item_chat_open_location", params);
  }

  @Override public void tapChatHelpful(Map<String, Object> params) {
    sendEventWithParams("system_msg_tap_helpful", params);
  }

  @Override public void tapChatSafetyTips(Map<String, Object> params) {
    sendEventWithParams("system_msg_tap_safety_tip", params);
  }

  @Override public void onSystemMessageReceived(Map<String, Object> params) {
    sendEventWithParams("system_msg_received", params);
  }

  @Override public void onSystemMessageSeen(Map<String, Object> params) {
    sendEventWithParams("system_msg_seen", params);
  }

  @Override public void openGetDirection(Map<String, Object> params) {
    sendEventWithParams("item_chat_tap_get_direction", params);
  }

  @Override public void tapBlockUser(Map<String, Object> params) {
    sendEventWithParams("trust_tap_block_user", params);
  }

  @Override public void tapUnblockUser(Map<String, Object> params) {
    sendEventWithParams("trust_tap_unblock_user", params);
  }

  @Override public void tapChatImageDownload(Map<String, Object> params) {
    sendEventWithParams("item_chat_image_tap_download", params);
  }

  @Override public void openChatImage(Map<String, Object> params) {
    sendEventWithParams("item_chat_open_image", params);
  }

  @Override public void shareChatLocation(Map<String, Object> params,
      boolean isCurrentUserLocation) {
    // The flag only chooses between two event names; params are not changed here.
    sendEventWithParams(isCurrentUserLocation ? "item_chat_shared_current_location"
        : "item_chat_shared_search_location", params);
  }

  @Override public void onChatImageUpload(String imageId) {
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    params.put("item_id", imageId);
    sendEventWithParams("item_chat_image_uploaded", params);
  }

  @Override public void onChatImageUploadFailed(String imageId, Map<String, String> headers) {
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    // Headers are merged first, so the item_id put afterwards wins over any header with the same
    // name.
    params.putAll(headers);
    params.put("item_id", imageId);
    sendEventWithParams("item_chat_image_upload_error", params);
  }

  @Override public void tapDeleteChat(String counterPartId) {
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    params.put("counterpart", counterPartId);
    sendEventWithParams("item_chat_delete", params);
  }

  @Override public void tapMultiDeleteChat(int selectCount) {
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    params.put("result_count", selectCount);
    sendEventWithParams("item_chat_multi_delete", params);
  }

  @Override public void itemChatTapBrowse(String source) {
    Map<String, Object> originParams = trackingParamsBuilder.createBaseParams();
    originParams.put("select_from", source);
    sendEventWithParams("chat_browsing", originParams);
  }

  @Override public void itemChatTapSell(String source) {
    Map<String, Object> originParams = trackingParamsBuilder.createBaseParams();
    originParams.put("select_from", source);
    sendEventWithParams("chat_selling", originParams);
  }

  @Override public void onChatPushDisplayed(String notificationId, boolean isChatHead,
      int messagesSize) {
    sendEventWithParams("chat_push_display",
        trackingParamsBuilder.pushResultParams(notificationId, isChatHead, messagesSize));
  }

  private void addCategoryParams(Map<String, Object> params) {
    // Returns without adding anything while categoryId is null or empty, so posting events before
    // a category is chosen carry no category entries.
    if (TextUtils.isEmpty(categoryId)) return;
    trackingParamsBuilder.putCategoryParams(params, categoryId);
  }

  /**
   * Returns the same map it was given. A null variant leaves any existing experiment_variant in
   * place instead of removing it.
   */
  @Override public Map<String, Object> setTrackingVariant(Map<String, Object> params, String experimentVariant) {
    if (experimentVariant != null) {
      params.put("experiment_variant", experimentVariant);
    }
    return params;
  }

  @Override public void postingTapPost() {
    // The phone verification flag must be copied into the repository before addOrigin, because
    // addVerifiedLister reads it from there.
    trackingContextRepository.setPhoneVerified(userSessionRepository.hasPhoneVerification());
    Map<String, Object> postingParams = trackingParamsBuilder.createBaseParams();
    addOrigin(postingParams);
    // A new ad index id is created before it is read. Every later posting event reuses this id
    // until the next postingTapPost.
    trackingContextRepository.createNewAdIndexId();
    addAdIndexId(trackingContextRepository.getAdIndexId(), postingParams);
    postingParams.put("login_method", trackingParamsBuilder.getLoginMethod());
    // has_draft or has_no_draft depends on whether the session's posting draft repository
    // currently holds a draft.
    postingParams.put("select_from",
        DeloreanApplication.getInstance().getSessionComponent().getPostingDraftRepository().getPostingDraft() == null
            ? "has_no_draft" : "has_draft");
    sendEventWithParams("posting_tap_post", postingParams);
  }

  @Override public void tapExploreInBottomNavigation(String path) {
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    params.put("select_from", path);
    sendEventWithParams("explore_tap", params);
  }

  @Override public void tapMyAdsInBottomNavigation(String path) {
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    params.put("select_from", path);
    sendEventWithParams("my_ads", params);
  }

  @Override public void tapMyAccountInBottomNavigation(String path) {
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    params.put("select_from", path);
    sendEventWithParams("myaccount_tap", params);
  }

  @Override public void myAdsSelectedTab(String tab) {
    // The tab string itself becomes the event name.
    sendEventWithParams(tab, trackingParamsBuilder.createBaseParams());
  }

  @Override public void tapMyAdsFilter(String value) {
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    params.put("filters", value);
    sendEventWithParams("my_ads_filter", params);
  }

  @Override public void postingTapStartNewAd() {
    Map<String, Object> postingParams = trackingParamsBuilder.createBaseParams();
    addFlowType(postingParams);
    // Reads the existing ad index id without creating one, so it carries whatever id
    // postingTapPost last created.
    addAdIndexId(trackingContextRepository.getAdIndexId(), postingParams);
    sendEventWithParams("posting_tap_start_new_ad", postingParams);
  }

  @Override public void postingTapContinueDraft(String draftCategory) {
    Map<String, Object> postingParams = trackingParamsBuilder.createBaseParams();
    addFlowType(postingParams);
    addAdIndexId(trackingContextRepository.getAdIndexId(), postingParams);
    postingParams.put("user_id", AppPreferences.getUserIdLogged());
    postingParams.put("origin", trackingContextRepository.getOriginPostingFlow());
    postingParams.put("verified_lister", trackingContextRepository.hasPhoneVerification());
    // categoryId is replaced only for a non-empty draft category. Otherwise the previous value
    // stays, though it is not added to this event.
    if (!TextUtils.isEmpty(draftCategory)) {
      categoryId = draftCategory;
      addCategoryParams(postingParams);
    }
    sendEventWithParams("posting_tap_continue_draft", postingParams);
  }

  @Override public void postingTapNextStep(String step, boolean complete) {
    // Delegates with null photos, so posting_photo_amount_uploaded is left out.
    postingTapNextStep(step, complete, null);
  }

  @Override public void postingTapNextStep(String step, boolean complete, Integer addedPhotos) {
    Map<String, Object> postingParams = trackingParamsBuilder.createBaseParams();
    addFlowType(postingParams);
    addAdIndexId(trackingContextRepository.getAdIndexId(), postingParams);
    postingParams.put("posting_step", step);
    addCategoryParams(postingParams);
    if (addedPhotos != null) postingParams.put("posting_photo_amount_uploaded", addedPhotos.intValue());
    // complete chooses the event name; an incomplete step sends posting_tap_next_step_incomplete
    // with the same params.
    sendEventWithParams(complete ? "posting_tap_next_step" : "posting_tap_next_step_incomplete",
        postingParams);
  }

  @Override public void postingLocationStart(boolean reason) {
    Map<String, Object> postingParams = trackingParamsBuilder.createBaseParams();
    addFlowType(postingParams);
    addAdIndexId(trackingContextRepository.getAdIndexId(), postingParams);
    addCategoryParams(postingParams);
    // The boolean is stored as 1 or 0.
    postingParams.put("reason", reason ? 1 : 0);
    sendEventWithParams("posting_location_start", postingParams);
  }

  @Override public void onThreadLoadingStarted(int pageNumber) {
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    setReplyOrigin(params);
    // log_time is the wall-clock time in milliseconds when the map is built.
    params.put("log_time", System.currentTimeMillis());
    params.put("select_from", "thread");
    params.put("page_number", pageNumber);
    sendEventWithParams("chat_list_load_start", params);
  }

  @Override public void onThreadLoadingCompleted(int pageNumber, int loaded, int resultCount,
      int chosenOption) {
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    setReplyOrigin(params);
    params.put("select_from", "thread");
    params.put("page_number", pageNumber);
    params.put("log_time", System.currentTimeMillis());
    params.put("loaded", loaded);
    params.put("result_count", resultCount);
    params.put("chosen_option", chosenOption);
    sendEventWithParams("chat_list_load_end", params);
  }

  @Override public void onThreadLoadingFailed(int reason, Throwable exception,
      HashMap<String, String> headers, int chosenOption) {
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    // Headers go in first, so select_from, reason, chosen_option and the error keys override any
    // header sharing those names.
    params.putAll(headers);
    params.put("select_from", "thread");
    params.put("reason", reason);
    params.put("chosen_option", chosenOption);
    params.put("error_type", exception.getClass().getCanonicalName());
    // Message and toString are joined; an IOException with message timeout gives "timeout,
    // java.io.IOException: timeout", and a null message gives the text null before the comma.
    params.put("error_key", exception.getMessage() + ", " + exception.toString());
    sendEventWithParams("chat_list_load_fail", params);
  }

  @Override public void onFirstChatLoadingStarted() {
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    setReplyOrigin(params);
    params.put("log_time", System.currentTimeMillis());
    // select_from mam separates this first chat load from the paged thread loads, which use
    // thread.
    params.put("select_from", "mam");
    sendEventWithParams("chat_list_load_start", params);
  }

  @Override public void onFirstChatLoadingCompleted(int resultCount) {
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    setReplyOrigin(params);
    params.put("select_from", "mam");
    params.put("log_time", System.currentTimeMillis());
    params.put("result_count", resultCount);
    sendEventWithParams("chat_list_load_end", params);
  }

  @Override public void onHttpMessageLoadingFailed(int reason, Throwable exception,
      Map<String, String> headers) {
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    params.putAll(headers);
    params.put("select_from", "mam");
    params.put("reason", reason);
    params.put("error_type", exception.getClass().getCanonicalName());
    params.put("error_key", exception.getMessage() + ", " + exception.toString());
    sendEventWithParams("chat_list_load_fail", params);
  }

  /**
   * Posting params with flow_step fixed to location; the interact variant below also records the
   * chosen option.
   */
  @Override public void postingShowChangeLocationDialog() {
    Map<String, Object> postingParams = trackingParamsBuilder.createBaseParams();
    addFlowType(postingParams);
    addAdIndexId(trackingContextRepository.getAdIndexId(), postingParams);
    postingParams.put("flow_step", "location");
    sendEventWithParams("popup_show", postingParams);
  }

  @Override public void postingInteractChangeLocationDialog(String chosenOption) {
    Map<String, Object> postingParams = trackingParamsBuilder.createBaseParams();
    addFlowType(postingParams);
    addAdIndexId(trackingContextRepository.getAdIndexId(), postingParams);
    postingParams.put("chosen_option", chosenOption);
    postingParams.put("flow_step", "location");
    sendEventWithParams("popup_interact", postingParams);
  }

  @Override public void openNotificationPreferences() {
    sendEventWithParams("my_account_notification_pref_open", trackingParamsBuilder.createBaseParams());
  }

  @Override public void notificationPreferencesSet(String pushType, boolean enabled) {
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    params.put("push_type", pushType);
    // The enabled flag is stored under item_status.
    params.put("item_status", enabled);
    sendEventWithParams("my_account_notification_pref_set", params);
  }

  @Override public void multiImageShare(int imageCount, String pictureOrigin) {
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    params.put("result_count", imageCount);
    params.put("picture_origin", pictureOrigin);
    sendEventWithParams("item_multi_image_share", params);
  }

  @Override public void trackSubmissionError(int errorType, String errorMessage, String errorOrigin) {
    Map<String, Object> postingParams = trackingParamsBuilder.createBaseParams();
    addFlowType(postingParams);
    addAdIndexId(trackingContextRepository.getAdIndexId(), postingParams);
    addCategoryParams(postingParams);
    // Reads the static current step, which must be non-null here. Lowercasing with Locale.ROOT
    // gives the same key whatever the device language.
    postingParams.put("posting_step", PostingTransitionFragment.currentStep.name().toLowerCase(java.util.Locale.ROOT));
    postingParams.put("error_type", errorType);
    postingParams.put("error_message", errorMessage);
    postingParams.put("error_origin", errorOrigin);
    sendEventWithParams("posting_error", postingParams);
  }

  @Override public void trackingB2CChatLeadFilterTap(String filter) {
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    params.put("filters", filter);
    sendEventWithParams("chat_lead_list_filter_tap", params);
  }

  /**
   * The B2C chat events share one layout: base params plus the given counts, filter and item
   * fields.
   */
  @Override public void trackingB2CAdTap(int resultCount, String filter, String itemId) {
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    params.put("result_count", resultCount);
    params.put("filters", filter);
    params.put("item_id", itemId);
    sendEventWithParams("chat_ad_tap", params);
  }

  @Override public void trackingB2CTapCall(int resultCount, String filter, String itemId) {
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    params.put("result_count", resultCount);
    params.put("filters", filter);
    params.put("item_id", itemId);
    sendEventWithParams("chat_lead_tap_call", params);
  }

  @Override public void trackingB2CTapLoadMore(int resultCount, String filter) {
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    params.put("result_count", resultCount);
    params.put("filters", filter);
    sendEventWithParams("chat_load_more_tap", params);
  }

  @Override public void trackingB2COverFlowMenu(String chosenOption, String itemPrice, String filter,
      String itemId) {
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    params.put("chosen_option", chosenOption);
    params.put("filters", filter);
    params.put("item_price", itemPrice);
    params.put("item_id", itemId);
    sendEventWithParams("chat_overflow_menu_action", params);
  }

  @Override public void postingPredCategorySelect(String categoryId, int solutionNo) {
    Map<String, Object> postingParams = trackingParamsBuilder.createBaseParams();
    addFlowType(postingParams);
    addAdIndexId(trackingContextRepository.getAdIndexId(), postingParams);
    // categoryId is replaced before addCategoryParams, so this event and later posting events
    // carry the predicted category.
    this.categoryId = categoryId;
    addCategoryParams(postingParams);
    postingParams.put("posting_solution_number", solutionNo);
    sendEventWithParams("posting_pred_category_select", postingParams);
  }

  @Override public void postingCategoryStart() {
    Map<String, Object> postingParams = trackingParamsBuilder.createBaseParams();
    addFlowType(postingParams);
    addAdIndexId(trackingContextRepository.getAdIndexId(), postingParams);
    sendEventWithParams("posting_category_start", postingParams);
  }

  @Override public void postingCategoryFail() {
    Map<String, Object> postingParams = trackingParamsBuilder.createBaseParams();
    addFlowType(postingParams);
    addAdIndexId(trackingContextRepository.getAdIndexId(), postingParams);
    sendEventWithParams("posting_top_categories_fail", postingParams);
  }

  @Override public void postingCategorySelect(Category category) {
    Map<String, Object> postingParams = trackingParamsBuilder.createBaseParams();
    addFlowType(postingParams);
    addAdIndexId(trackingContextRepository.getAdIndexId(), postingParams);
    this.categoryId = category.getId();
    addCategoryParams(postingParams);
    // A category without a parent id gives select_from 1, and one with a parent id gives 2.
    postingParams.put("select_from", category.getParentId() == null ? 1 : 2);
    sendEventWithParams("posting_category_select", postingParams);
  }

  @Override public void postingCategoryManualStart() {
    Map<String, Object> postingParams = trackingParamsBuilder.createBaseParams();
    addFlowType(postingParams);
    addAdIndexId(trackingContextRepository.getAdIndexId(), postingParams);
    postingParams.put("reason",
        trackingContextRepository.getManualCategoryReason());
    sendEventWithParams("posting_category_manual_start", postingParams);
  }

  @Override public void postingInvalidPrice(double priceRange) {
    Map<String, Object> postingParams = trackingParamsBuilder.createBaseParams();
    addFlowType(postingParams);
    addAdIndexId(trackingContextRepository.getAdIndexId(), postingParams);
    addCategoryParams(postingParams);
    postingParams.put("reason", priceRange);
    sendEventWithParams("posting_invalid_price_response", postingParams);
  }

  @Override public void postingFlowSuccess(AdItem adItem) {
    Map<String, Object> postingParams = trackingParamsBuilder.adItemParams(adItem);
    addFlowType(postingParams);
    addAdIndexId(trackingContextRepository.getAdIndexId(), postingParams);
    // Sent through sendEventWithLocation, so the item's map coordinates may add place tree entries
    // before sending.
    sendEventWithLocation(adItem.getMapLat(), adItem.getMapLon(),
        "posting_successful_post", postingParams);
  }

  @Override public void postingPictureComplete() {
    Map<String, Object> postingParams = trackingParamsBuilder.createBaseParams();
    addFlowType(postingParams);
    addAdIndexId(trackingContextRepository.getAdIndexId(), postingParams);
    addCategoryParams(postingParams);
    // Picture selection and completion events both read the picture origin stored in the
    // repository.
    postingParams.put("picture_origin", trackingContextRepository.getPictureOrigin());
    sendEventWithParams("posting_picture_complete", postingParams);
  }

  @Override public void postingPictureSelect() {
    Map<String, Object> postingParams = trackingParamsBuilder.createBaseParams();
    addFlowType(postingParams);
    addAdIndexId(trackingContextRepository.getAdIndexId(), postingParams);
    addCategoryParams(postingParams);
    postingParams.put("picture_origin", trackingContextRepository.getPictureOrigin());
    sendEventWithParams("posting_picture_select", postingParams);
  }

  @Override public void postingTapSubmitPost() {
    Map<String, Object> postingParams = trackingParamsBuilder.createBaseParams();
    // level, the published count, is added only for a logged-in user.
    if (AppPreferences.isUserLoggedIn()) {
      postingParams.put("level", AppPreferences.getPublishedCount());
    }
    addFlowType(postingParams);
    addAdIndexId(trackingContextRepository.getAdIndexId(), postingParams);
    addCategoryParams(postingParams);
    sendEventWithParams("posting_tap_submit_post", postingParams);
  }

  @Override public void logErrorOnUploadImage(
      UploadPhotoResult.ErrorImageUpload error) {
    // Starts from an empty map, so only the five upload error fields are sent.
    Map<String, Object> analyticsError = new HashMap<>();
    analyticsError.put("error_upload_code", error.getErrorCode());
    analyticsError.put("error_upload_filename", error.getFilePath());
    analyticsError.put("error_upload_image_width", error.getWidth());
    analyticsError.put("error_upload_image_height", error.getHeight());
    analyticsError.put("error_upload_size", error.getSize());
    sendEventWithParams("image_upload_error", analyticsError);
  }

  @Override public void editingError(String field, String errorKey) {
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    // errorKey is stored under both error_message and error_key, and field under both identifier
    // and field_name.
    params.put("error_message", errorKey);
    params.put("identifier", field);
    params.put("field_name", field);
    params.put("error_key", errorKey);
    sendEventWithParams("edititem_errors", params);
  }

  @Override public void socialNetworkShow(String selectFrom) {
    // Each social event is base params plus select_from, with the event name the only difference.
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    params.put("select_from", selectFrom);
    sendEventWithParams("social_view_network", params);
  }

  @Override public void socialTapFollow(String selectFrom) {
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    params.put("select_from", selectFrom);
    sendEventWithParams("social_tap_follow", params);
  }

  @Override public void socialTapUnfollow(String selectFrom) {
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    params.put("select_from", selectFrom);
    sendEventWithParams("social_tap_unfollow", params);
  }

  @Override public void socialViewListed(String selectFrom) {
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    params.put("select_from", selectFrom);
    sendEventWithParams("social_view_listed", params);
  }

  @Override public void socialViewLiked(String selectFrom) {
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    params.put("select_from", selectFrom);
    sendEventWithParams("social_view_liked", params);
  }

  @Override public void socialOwnShowFollowers(String selectFrom) {
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    params.put("select_from", selectFrom);
    sendEventWithParams("social_view_own_followers", params);
  }

  @Override public void socialOwnShowFollowings(String selectFrom) {
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    params.put("select_from", selectFrom);
    sendEventWithParams("social_view_own_followings", params);
  }

  @Override public void socialInviteFriends(String selectFrom) {
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    params.put("select_from", selectFrom);
    sendEventWithParams("social_app_invite", params);
  }

  @Override public void socialItemShare(String selectFrom, String usedApp) {
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    params.put("select_from", selectFrom);
    params.put("used_app", usedApp);
    sendEventWithParams("social_item_share", params);
  }

  @Override public void socialProfileShare(String selectFrom) {
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    params.put("select_from", selectFrom);
    sendEventWithParams("social_profile_share", params);
  }

  @Override public void socialTapReportUser(String reason, String itemOrUserId, String origin) {
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    params.put("reason", reason);
    params.put("origin", origin);
    // user_affected is added only for a non-empty id; the event is sent either way.
    if (!TextUtils.isEmpty(itemOrUserId)) {
      params.put("user_affected", itemOrUserId);
    }
    sendEventWithParams("trust_tap_report_user", params);
  }

  @Override public void socialTapReportUserStart(String itemOrUserId) {
    // Sends nothing when the id is null or empty.
    if (TextUtils.isEmpty(itemOrUserId)) return;
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    params.put("user_affected", itemOrUserId);
    sendEventWithParams("trust_tap_report_user_start", params);
  }

  @Override public void socialTapReportItem(String reason, String origin) {
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    params.put("reason", reason);
    params.put("origin", origin);
    sendEventWithParams("trust_tap_report_ad", params);
  }

  @Override public void socialBulkFollow(String selectFrom, int followsCount) {
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    params.put("select_from", selectFrom);
    params.put("count", followsCount);
    sendEventWithParams("social_bulk_follow", params);
  }

  @Override public void urbanAirshipRegistration(String apid) {
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    params.put("channel", apid);
    sendEventWithParams("ua_reg", params);
  }

  @Override public void onPushOpen(Map<String, Object> extraParams) {
    sendEventWithParams("push_open", extraParams);
  }

  @Override
  public void onPushOpen(String action, String deeplink, Map<String, Object> extraParams) {
    // Both entries are written into the caller's map before sending.
    extraParams.put("push_origin", action);
    extraParams.put("notification_action", deeplink);

    sendEventWithParams("push_open", extraParams);
  }

  @Override public void onPushDismissed(Map<String, Object> extraParams) {
    sendEventWithParams("push_dismissed", extraParams);
  }

  @Override public void onPushReceived(Map<String, Object> extraParams, String origin) {
    extraParams.put("push_origin", origin);
    sendEventWithParams("push_show", extraParams);
  }

  @Override
  public void trackingFavourites(Boolean isFavourite, AdItem adItem, String origin) {
    // Returns without tracking when either argument is null, so the Boolean is unboxed only after
    // that check.
    if (isFavourite == null || adItem == null) {
      return;
    }
    if (isFavourite) {
      itemTapFav(adItem, origin);
    } else {
      itemTapUnfav(adItem, origin);
    }
  }

  @Override public void itemTapFav(AdItem item, String origin) {
    Map<String, Object> params = trackingParamsBuilder.adItemParams(item);
    params.put("select_from", origin);
    // my_ad is computed by comparing the ad against the logged-in user id from preferences.
    params.put("my_ad", item.isMyAd(AppPreferences.getUserIdLogged()));
    sendEventWithParams("social_tap_like", params);
  }

  @Override public void itemTapMap(AdItem item) {
    Map<String, Object> params = trackingParamsBuilder.adItemParams(item);
    sendEventWithParams("item_tap_map", params);
  }

  @Override public void itemTapUnfav(AdItem item, String origin) {
    Map<String, Object> params = trackingParamsBuilder.adItemParams(item);
    params.put("select_from", origin);
    params.put("my_ad", item.isMyAd(AppPreferences.getUserIdLogged()));
    sendEventWithParams("social_tap_unlike", params);
  }

  @Override public void intentTapCall(AdItem item, String origin) {
    Map<String, Object> params = trackingParamsBuilder.adItemParams(item);
    addSearchParams(params);
    // select_from is set before setReplyOrigin, so only origin is replaced afterwards.
    params.put("select_from", origin);
    setReplyOrigin(params);
    addResultSetId(params);
    sendEventWithParams("item_intent_call", params);
  }

  @Override public void intentTapSMS(AdItem item) {
    Map<String, Object> params = trackingParamsBuilder.adItemParams(item);
    addSearchParams(params);
    setReplyOrigin(params);
    addResultSetId(params);
    params.put("select_from", "itempage");
    sendEventWithParams("item_intent_sms", params);
  }

  @Override public void itemTapCallPressed(AdItem item, String origin) {
    Map<String, Object> params = trackingParamsBuilder.adItemParams(item);
    addSearchParams(params);
    setReplyOrigin(params);
    addResultSetId(params);
    params.put("select_from", origin);
    sendEventWithParams("item_call_button_press", params);
  }

  @Override public void itemTapImage(AdItem item, int index) {
    Map<String, Object> params = trackingParamsBuilder.adItemParams(item);
    addSearchParams(params);
    setReplyOrigin(params);
    params.put("page_number", index);
    addResultSetId(params);
    sendEventWithParams("item_tap_image", params);
  }

  @Override public void itemScrollImage(String itemId, int index, String origin) {
    // Starts from base params with no reply origin. select_from is set before addSearchParams, so
    // a select_from inside the search params would replace it.
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    params.put("item_id", itemId);
    params.put("select_from", origin);
    addSearchParams(params);
    params.put("page_number", index);
    addResultSetId(params);
    sendEventWithParams("item_tap_image_pagination", params);
  }

  @Override public void itemScrollImage(AdItem item, int index, String origin) {
    Map<String, Object> params = trackingParamsBuilder.adItemParams(item);
    addSearchParams(params);
    setReplyOrigin(params);
    params.put("page_number", index);
    params.put("select_from", origin);
    addResultSetId(params);
    sendEventWithParams("item_tap_image_pagination", params);
  }

  @Override public void manageEditRepublishSuccess(AdItem ad) {
    // The event name is read from the repository, and params hold only item id, category and image
    // count.
    Map<String, Object> params = buildAdItemParams(ad);
    sendEventWithParams(trackingContextRepository.getEditRepublishOriginFlow(), params);
  }

  private void trackAdAction(String eventName, AdItem ad) {
    trackAdAction(eventName, ad, trackingParamsBuilder.adItemParams(ad));
  }

  /**
   * Needs a non-null ad status. The raw status is replaced by moderated_soft when soft moderation
   * applies, checked first, and by moderated_hard otherwise when hard moderation applies.
   */
  private void trackAdAction(String eventName, AdItem ad, Map<String, Object> params) {
    params.put("origin", trackingContextRepository.getOriginAdActions());
    String trackingStatus = ad.getStatusAd().getStatus();
    if (ad.statusIsSoftModerated()) {
      trackingStatus = "moderated_soft";
    } else if (ad.statusIsHardModerated()) {
      trackingStatus = "moderated_hard";
    }
    params.put("item_status", trackingStatus);
    sendEventWithParams(eventName, params);
  }

  @Override public void myAdsViewListed() {
    sendEvent("myads_view_listed");
  }

  @Override public void adTapOnLearnMore(AdItem ad) {
    trackAdAction("ad_learn_more", ad);
  }

  @Override public void adTapOnMarkAsSold(AdItem ad) {
    trackAdAction("ad_mark_sold", ad);
  }

  @Override public void adTapOnMarkAsSold(AdItem ad, String monetizationProduct, Map<String, Object> params) {
    // origin is fixed to chat and item_status is added only when the ad and its status exist,
    // unlike trackAdAction.
    params.put("origin", "chat");
    params.put("intervention_id", monetizationProduct);

    if (ad != null && ad.getStatusAd() != null) {
      params.put("item_status", ad.getStatusAd().getStatus());
    }
    sendEventWithParams("ad_mark_sold", params);
  }

  @Override public void adMarkAsSoldSelectBuyer(AdItem ad) {
    Map<String, Object> params = new HashMap<>();
    // flow_type is put first, then trackAdAction adds origin and item_status to the same map.
    addMarkAsSoldFlowType(params);
    trackAdAction("ad_mark_sold_select", ad, params);
  }

  @Override public void adMarkAsSoldConfirm(AdItem ad) {
    Map<String, Object> params = new HashMap<>();
    addMarkAsSoldFlowType(params);
    trackAdAction("ad_mark_sold_confirm", ad, params);
  }

  /**
   * An empty flow type from the repository falls back to mark_as_sold.
   */
  private void addMarkAsSoldFlowType(Map<String, Object> params) {
    String flowType = trackingContextRepository.getMarkAsSoldFlowType();
    params.put("flow_type",
        TextFormatter.isEmpty(flowType) ? "mark_as_sold" : flowType);
  }

  @Override public void adTapOnRemove(AdItem ad) {
    trackAdAction("ad_remove", ad);
  }

  @Override public void adTapOnRemoveComplete(AdItem ad) {
    Map<String, Object> params = new HashMap<>();
    addMarkAsSoldFlowType(params);
    trackAdAction("ad_remove_complete", ad, params);
  }

  @Override public void adTapOnEdit(AdItem ad) {
    trackAdAction("ad_edit", ad);
  }

  @Override public void adTapOnUpgrade(AdItem ad) {
    trackAdAction("ad_upgrade", ad);
  }

  @Override public void adTapOnRepublish(AdItem ad) {
    trackAdAction("ad_republish", ad);
  }

  @Override public void myAdsViewAd(AdItem ad) {
    // Reuses trackAdAction, so this view_item goes through sendEventWithParams rather than
    // Ninja.trackView as in viewItem.
    trackAdAction("view_item", ad);
  }

  @Override public void adTapOnPostNow(AdItem ad) {
    trackAdAction("ad_post_now", ad);
  }

  @Override public void myAdsOnErrorPage() {
    Map<String, Object> params = new HashMap<>();
    params.put("error_type", "myads_published");
    sendEventWithParams("myads_error", params);
  }

  @Override public void editItemError(AdItem ad, String errorKey) {
    Map<String, Object> params = trackingParamsBuilder.adItemParams(ad);
    params.put("error_message", errorKey);
    sendEventWithParams("edititem_errors", params);
  }

  @Override public void onResume() {
    sendEventWithParams("on_resume", trackingParamsBuilder.createBaseParams());
  }

  @Override public void onDestroy() {
    // Flushes Ninja's pending data when the host is destroyed.
    Ninja.flush();
  }

  @Override public void appLaunch() {
    // Passes the application singleton, not the stored context.
    Ninja.onAppLaunch(DeloreanApplication.getInstance());
  }

  @Override public void updateTap(String tap, String levelUpdate) {
    Map<String, Object> updateTapParams = trackingParamsBuilder.createBaseParams();
    updateTapParams.put("warning_level", levelUpdate);
    // Only warning_level is added; the tap argument is not stored.
    sendEventWithParams("update_tap", updateTapParams);
  }

  @Override public void testTracking() {
    sendEventWithParams("tracking_successful", trackingParamsBuilder.createBaseParams());
  }

  @Override public void onAppClose() {
    sendEventWithParams("app_close", trackingParamsBuilder.createBaseParams());
  }

  @Override public void deepLinkLaunch(String action, String deepLinkUrl) {
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    params.put("action", action);
    params.put("deeplink", deepLinkUrl);
    sendEventWithParams("deeplink_launch", params);
  }

  @Override public void logoutUser(String token) {
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    // The token is sent as device_token with the sign-out event.
    params.put("device_token", token);
    sendEventWithParams("login_sign_out", params);
  }

  private Map<String, Object> buildAdItemParams(AdItem ad) {
    Map<String, Object> params = new HashMap<>();
    params.put("item_id", ad.getId());
    trackingParamsBuilder.putCategoryParams(params, ad.getCategoryId());
    // image count is 0 when the ad's photo list is null.
    params.put("images_count", ad.getPhotos() != null ? ad.getPhotos().size() : 0);
    return params;
  }

  @Override public void onPermissionDeny(String activity, String permission) {
    // The permission events differ only in name; the builder's permissionParams supplies the
    // activity and permission entries.
    sendEventWithParams("permissions_tap_deny",
        trackingParamsBuilder.permissionParams(activity, permission));
  }

  @Override public void onRationalDialogTapOk(String activity, String permission) {
    sendEventWithParams("permissions_tap_accept",
        trackingParamsBuilder.permissionParams(activity, permission));
  }

  @Override public void onRationalDialogTapCancel(String activity, String permission) {
    sendEventWithParams("permissions_tap_cancel",
        trackingParamsBuilder.permissionParams(activity, permission));
  }

  @Override public void onPermissionDialogTapOk(String activity, String permission) {
    sendEventWithParams("permissions_tap_allow",
        trackingParamsBuilder.permissionParams(activity, permission));
  }

  @Override public void onPermissionNeverAskAgain(String activity, String permission) {
    sendEventWithParams("permissions_tap_never_ask_again",
        trackingParamsBuilder.permissionParams(activity, permission));
  }

  @Override public void onSortingTap() {
    // select_from distinguishes a sorting tap from the listing screen from one made in filters,
    // which also records the sort order.
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    params.put("select_from", "listing");
    sendEventWithParams("listing_tap_select_sorting", params);
  }

  @Override public void onSortingTap(String sortOrder) {
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    params.put("select_from", "filters");
    params.put("sorting_applied", sortOrder);
    sendEventWithParams("listing_tap_select_sorting", params);
  }

  @Override public void onSortingApply(String sortOrder, String origin) {
    Map<String, Object> params = trackingContextRepository.getSearchParams();
    params.put("select_from", origin);
    params.put("sorting_applied", sortOrder);
    sendEventWithParams("listing_tap_apply_sorting", params);
  }

  @Override public void onListingTap() {
    sendEventWithParams("listing_tap_select_filters", trackingParamsBuilder.createBaseParams());
  }

  /**
   * Starts from search params for the given filters, then adds listing origin, select_from, reply
   * origin and the repository's filter interaction data.
   */
  private void trackListingFilterApply(String origin, String selectFrom, SearchExperienceFilters filters) {
    Map<String, Object> params = trackingContextRepository.getSearchParams(filters);
    params.put("listing_origin", origin);
    params.put("select_from", selectFrom);
    setReplyOrigin(params);
    addFiltersInteraction(params);
    sendEventWithParams("listing_tap_apply_filters", params);
  }

  @Override public void onListingApply(String origin, String selectFrom) {
    // Uses the filters currently held by the search experience repository.
    SearchExperienceFilters visualizationFilter = searchExperienceContextRepository.getSearchExperienceFilters();
    trackListingFilterApply(origin, selectFrom, visualizationFilter);
  }

  @Override
  public void onListingApply(String selectFrom, SearchExperienceFilters visualizationFilter) {
    // selectFrom is used for both listing_origin and select_from.
    trackListingFilterApply(selectFrom, selectFrom, visualizationFilter);
  }

  private void addFiltersInteraction(Map<String, Object> params) {
    params.put("filters_interaction", trackingContextRepository.getFiltersInteraction());
  }

  @Override public void clearSlidersStates() {
    // Only delegates; no event is sent.
    trackingContextRepository.clearSlidersStates();
  }

  @Override public void onVisualizationTap(String visualization) {
    Map<String, Object> params = trackingContextRepository.getSearchParams();
    params.put("visual_applied", visualization);
    params.put("select_from", "filters");
    setReplyOrigin(params);
    sendEventWithParams("listing_tap_select_visualization", params);
  }

  @Override public void onVisualizationApplied(String visualization, String origin) {
    Map<String, Object> params = trackingContextRepository.getSearchParams();
    params.put("visual_applied", visualization);
    params.put("select_from", origin);
    setReplyOrigin(params);
    sendEventWithParams("listing_tap_apply_visualization", params);
  }

  /**
   * Base params, the given category's entries, select_from and GPS state, sent under the given
   * event name.
   */
  private void trackWithSource(String categoryId, String eventName, String selectFrom) {
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    trackingParamsBuilder.putCategoryParams(params, categoryId);
    params.put("select_from", selectFrom);
    trackingParamsBuilder.putGpsState(params);
    sendEventWithParams(eventName, params);
  }

  @Override public void onNotificationsOpen() {
    sendEventWithParams("notifications_open", trackingParamsBuilder.createBaseParams());
  }

  @Override public void onNotificationTap(String messageId) {
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    params.put("message_id", messageId);
    sendEventWithParams("notification_tap", params);
  }

  @Override public void onMonetizationPaymentCancel(PaymentContext paymentContext) {
    trackPaymentEvent("monet_payment_cancel", paymentContext);
  }

  @Override public void onMonetizationPaymentIframeView(PaymentContext paymentContext,
      boolean isCustomTabEnabled) {
    // The chosen reason is stored on the payment context itself, so it remains there for any later
    // event built from the same context.
    if (isCustomTabEnabled) {
      paymentContext.setValueForTrackingReason("Chrome_Custom_Tabs");
    } else {
      paymentContext.setValueForTrackingReason("Web_View");
    }
    trackPaymentEvent("monet_payment_iframe_view", paymentContext);
  }

  @Override public void onMonetizationPaymentIframeError(PaymentContext paymentContext,
      boolean isCustomTabEnabled) {
    if (isCustomTabEnabled) {
      paymentContext.setValueForTrackingReason("Chrome_Custom_Tabs");
    } else {
      paymentContext.setValueForTrackingReason("Web_View");
    }
    trackPaymentEvent("monet_payment_iframe_error", paymentContext);
  }

  @Override public void onMonetizationPaymentError(PaymentContext paymentContext) {
    trackPaymentEvent("monet_payment_error", paymentContext);
  }

  /**
   * Starts from an empty map and coordinates 0, 0. When the context has an ad, the item params and
   * its map coordinates replace them. Origin and product type are added only when present; the
   * builder's payment params and location enrichment follow.
   */
  private void trackPaymentEvent(String eventName, PaymentContext paymentContext) {
    Map<String, Object> params = new HashMap<>();
    double lat = 0;
    double lon = 0;
    if (paymentContext.getAd() != null) {
      params = trackingParamsBuilder.adItemParams(paymentContext.getAd());
      lat = getMapLatOrZero(paymentContext.getAd());
      lon = getMapLonOrZero(paymentContext.getAd());
    }
    if (paymentContext.getOrigin() != null) {
      params.put("origin", getOrigin(paymentContext.getOrigin()));
    }
    if (trackingContextRepository.getPaymentProductType() != null) {
      params.put("product_type", trackingContextRepository.getPaymentProductType());
    }
    trackingParamsBuilder.putPaymentParams(params, paymentContext);
    sendEventWithLocation(lat, lon, eventName, params);
  }

  @Override public void onBillingInformationTap() {
    trackBillingEvent("billing_information_section_tap");
  }

  @Override public void onBillingInformationDetailsSave() {
    trackBillingEvent("billing_information_enter_details_save");
  }

  @Override public void onInvoiceDownload() {
    trackBillingEvent("billing_information_invoice_download_tap");
  }

  @Override public void onBillingInformationOrderTap() {
    trackBillingEvent("billing_information_order_tap");
  }

  private void trackBillingEvent(String eventName) {
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    params.put("origin", trackingContextRepository.getOriginBillingFlow());
    sendEventWithParams(eventName, params);
  }

  // Adds the place tree of the given location to the params before sending, when a use case is set.
  private void sendEventWithLocation(final double lat, final double lon, final String key,
      final Map<String, Object> params) {
    // Without a use case the event goes out immediately, with no place tree entries.
    if (placePathUseCase == null) {
      sendEventWithParams(key, params);
      return;
    }

    // The event is sent from the observer callback. On success the place tree adds its entries to
    // the same map first; on error the event is still sent, just without them.
    placePathUseCase.execute(new UseCaseObserver<PlaceTree>() {
      @Override public void onNext(PlaceTree placeTree) {
        placeTree.addTree(params);
        sendEventWithParams(key, params);
      }

      @Override public void onError(Throwable exception) {
        sendEventWithParams(key, params);
      }
    }, PlacePathUseCase.Params.forLocation(lat, lon));
  }

  /**
   * Looks up the tracker registered under key H on every call. If it is missing, the exception is
   * logged and an empty identifier is returned, so resultset_id then starts with the pipe.
   */
  @Override public String getHydraIdentifier() {
    Map<String, Tracker> trackers = Ninja.getTrackers();
    Tracker tracker = trackers.get("H");
    if (tracker == null) {
      CrashReporter.logException(new NullPointerException("Ninja trackers: " + trackers));
      return "";
    }
    return tracker.getTrackerIdentifier();
  }

  private void addAdIndexId(String adIndexId, Map<String, Object> postingParams) {
    postingParams.put("ad_index_id", adIndexId);
  }

  @Override public void cancelSearchComplete(Search term, List<? extends Search> allTerms,
      String locationId, String locationLevel, String locationName) {
    // Passes true to searchParams for a cancelled search and, unlike searchComplete, adds no
    // search variants or GPS state.
    Map<String, Object> searchParams = trackingParamsBuilder.searchParams(term, allTerms, locationId, true, locationLevel, locationName);
    setReplyOrigin(searchParams);
    sendEventWithParams("search_complete", searchParams);
  }

  @Override
  public void searchMapLocationInput(int origin, String query, List<Search> locations,
      Search location, String classFrom) {
    Map<String, Object> autocompleteParams =
        trackingParamsBuilder.autocompleteParams(query, locations, location);
    // Origin params are merged after the autocomplete params, so their origin entries replace any
    // with the same key.
    autocompleteParams.putAll(trackingParamsBuilder.originParams(origin));
    if (autocompleteParams.get("origin") == "posting") {
      autocompleteParams.put("select_from", trackingContextRepository.getOriginPostingFlow());
      addCategoryParams(autocompleteParams);
    } else {
      autocompleteParams.put("select_from", classFrom);
    }

    sendEventWithParams("map_location_input", autocompleteParams);
  }

  @Override
  public String trackCategorySelected(String eventSource, String categoryId, boolean isSubcategory) {
    // An empty event source tracks tap_allcategories and returns all_categories; otherwise it
    // tracks a category or subcategory selection and returns the category id.
    if (olx.com.delorean.domain.utils.TextUtils.isEmpty(eventSource)) {
      trackAllCategoriesTap();
      return "all_categories";
    } else {
      trackCategorySelection(eventSource, categoryId, isSubcategory);
      return categoryId;
    }
  }

  @Override public void trackAttributeSearchStart(String categoryId, String classFrom) {
    trackFilterSearch("filter_search_start", categoryId, classFrom);
  }

  @Override public void trackAttributeSearchComplete(String categoryId, String classFrom) {
    trackFilterSearch("filter_search_complete", categoryId, classFrom);
  }

  @Override public void trackAttributeSearchItemSelect(String categoryId, String classFrom) {
    trackFilterSearch("filter_tree_select", categoryId, classFrom);
  }

  @Override public void trackAttributeSearchBack(String categoryId, String classFrom) {
    trackFilterSearch("filter_tree_back", categoryId, classFrom);
  }

  /**
   * categoryId is stored under origin and classFrom under select_from, with GPS state but no base
   * params.
   */
  private void trackFilterSearch(String event, String categoryId, String classFrom) {
    Map<String, Object> params = new HashMap<>();
    params.put("origin", categoryId);
    params.put("select_from", classFrom);

    trackingParamsBuilder.putGpsState(params);
    sendEventWithParams(event, params);
  }

  private void trackCategorySelection(String eventSource,
                                      String origin,
                                      boolean isSubcategory) {
    // The flag only chooses between the subcategory and browse category events; both go through
    // trackWithSource.
    if (isSubcategory) {
      trackSubcategorySelect(eventSource, origin);
    } else {
      trackBrowseCategorySelect(eventSource, origin);
    }
  }

  private void trackAllCategoriesTap() {
    sendEvent("tap_allcategories");
  }

  private void trackBrowseCategorySelect(String categoryId, String origin) {
    trackWithSource(categoryId, "browse_category_select", origin);
  }

  private void trackSubcategorySelect(String categoryId, String origin) {
    trackWithSource(categoryId, "browse_subcategory_select", origin);
  }

  @Override public void viewReviewLoveOlx(String origin) {
    Map<String, Object> params = new HashMap<>();
    params.put("reviews_from", origin);
    // The review events send only reviews_from, plus feedback text for the feedback accept event,
    // as views through Ninja.trackView.
    Ninja.trackView("review_love_olx_impression", params);
  }

  @Override public void trackReviewLoveOlxAccept(String origin) {
    Map<String, Object> params = new HashMap<>();
    params.put("reviews_from", origin);
    Ninja.trackView("review_love_olx_accept", params);
  }

  @Override public void trackReviewLoveOlxDeny(String origin) {
    Map<String, Object> params = new HashMap<>();
    params.put("reviews_from", origin);
    Ninja.trackView("review_love_olx_deny", params);
  }

  @Override public void trackReviewRateUsDeny(String origin) {
    Map<String, Object> params = new HashMap<>();
    params.put("reviews_from", origin);
    Ninja.trackView("review_rate_us_deny", params);
  }

  @Override public void trackReviewRateUsAccept(String origin) {
    Map<String, Object> params = new HashMap<>();
    params.put("reviews_from", origin);
    Ninja.trackView("review_rate_us_accept", params);
  }

  @Override public void trackReviewFeedbackAccept(String origin, String feedback) {
    Map<String, Object> params = new HashMap<>();
    params.put("reviews_from", origin);
    params.put("user_feedback", feedback);
    Ninja.trackView("review_leave_feedback_accept", params);
  }

  @Override public void trackReviewFeedbackDeny(String origin) {
    Map<String, Object> params = new HashMap<>();
    params.put("reviews_from", origin);
    Ninja.trackView("review_leave_feedback_deny", params);
  }

  /**
   * Starts a new result set: later resultset_id values use this timestamp, which is also returned.
   */
  @Override public long resetResultSetTimestamp() {
    resultSetTimestamp = System.currentTimeMillis();
    return resultSetTimestamp;
  }

  @Override public void setResultSetTimestamp(long time) {
    resultSetTimestamp = time;
  }

  /**
   * Writes into the caller's map and sends it as a view. result_count, page_number and
   * feed_version are added only when non-null, with the counts stored as strings.
   */
  @Override
  public void onListingResults(Integer position, Integer pageNumber, Long resultCount, String feedVersion,
                               Map<String, Object> params) {
    if (resultCount != null) {
      params.put("result_count", String.valueOf(resultCount));
    }
    if (pageNumber != null) {
      params.put("page_number", String.valueOf(pageNumber));
    }
    if (feedVersion != null) {
      params.put("feed_version", feedVersion);
    }
    params.put("origin", trackingContextRepository.getListingOrigin());
    setReplyOrigin(params);
    addResultSetId(params);
    String singleEventExperimentVariant = trackingContextRepository.getSingleEventExperimentVariant();
    // The contact flow variants are copied into a growable list. A single-event variant is
    // appended because trackView skips sendEventWithParams, so ["a"] plus b is sent as ["a","b"].
    List<String> experimentsList = new ArrayList<>(Arrays.asList(trackingContextRepository.getContactFlowExperimentVariants()));
    if (singleEventExperimentVariant != null) {
      experimentsList.add(singleEventExperimentVariant);
    }
    if (!experimentsList.isEmpty()) {
      params.put("experiment_variant", gson.toJson(experimentsList));
    }
    trackingParamsBuilder.putGpsState(params);
    Ninja.trackView("listings_results", params);
  }

  @Override public void onInterventionRecieved(Map<String, Object> params) {
    // The intervention events all set the reply origin on the caller's map before sending.
    setReplyOrigin(params);
    sendEventWithParams("item_chat_interv_received", params);
  }

  @Override public void onInterventionSeen(Map<String, Object> params) {
    setReplyOrigin(params);
    sendEventWithParams("item_chat_interv_seen", params);
  }

  @Override public void onInterventionInvalidated(Map<String, Object> params) {
    setReplyOrigin(params);
    sendEventWithParams("item_chat_interv_invalidated", params);
  }

  @Override public void onInterventionActonClick(Map<String, Object> params) {
    setReplyOrigin(params);
    sendEventWithParams("item_tap_interv_action", params);
  }

  @Override public void onNotResultsLocationTree(String search) {
    // Empty map plus search string and GPS state, sent as a view.
    Map<String, Object> params = new HashMap<>();
    params.put("search_string", search);
    trackingParamsBuilder.putGpsState(params);
    Ninja.trackView("tree_location_zero_search", params);
  }

  /**
   * The location events build their maps from empty and go out as views through Ninja.trackView.
   */
  @Override public void onLocationStart(String origin, String source, long id) {
    Map<String, Object> params = new HashMap<>();
    params.put("select_from", origin);
    params.put("init_location", source);
    params.put("place_selected_id", id);
    trackingParamsBuilder.putGpsState(params);
    Ninja.trackView("location_start", params);
  }

  @Override
  public void onLocationCompleteWithLevel(String source, String origin,
                                 long id, int level) {
    Map<String, Object> params = new HashMap<>();
    params.put("location_type", source);
    params.put("select_from", origin);
    params.put("place_selected_id", id);
    params.put("location_level", level);
    trackingParamsBuilder.putGpsState(params);
    Ninja.trackView("location_complete", params);
  }

  @Override
  public void onLocationComplete(String source, String origin,
                                 long id) {
    Map<String, Object> params = new HashMap<>();
    params.put("location_type", source);
    params.put("select_from", origin);
    params.put("place_selected_id", id);
    trackingParamsBuilder.putGpsState(params);
    Ninja.trackView("location_complete", params);
  }

  /**
   * Same as the other location_complete overloads, without place_selected_id or location_level.
   */
  @Override
  public void onLocationComplete(String source, String origin) {
    Map<String, Object> params = new HashMap<>();
    params.put("location_type", source);
    params.put("select_from", origin);
    trackingParamsBuilder.putGpsState(params);
    Ninja.trackView("location_complete", params);
  }

  @Override public void itemTapChatVoice() {
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    params.put("select_from", "sender");
    sendEventWithParams("item_chat_tap_voice", params);
  }

  @Override public void onVoiceRecordingStarted() {
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    params.put("select_from", "sender");
    sendEventWithParams("item_chat_voice_start", params);
  }

  @Override public void onVoiceRecordingCancelled(boolean sent) {
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    params.put("select_from", "sender");
    // result_count 0 is written only when the recording was not sent; otherwise the key is absent.
    if (!sent) {
      params.put("result_count", 0);
    }
    sendEventWithParams("item_chat_voice_cancel", params);
  }

  @Override public void onVoiceRecordingFinished(long duration, long fileSize) {
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    params.put("select_from", "sender");
    // Integer division truncates, so a duration of 2500 gives 2 and one under 1000 gives 0.
    params.put("result_count", duration / 1000);
    params.put("file_size", fileSize);
    sendEventWithParams("item_chat_voice_complete", params);
  }

  @Override
  public void onVoiceMessageUploaded(String messageId, long subId, long duration,
      long fileSize) {
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    params.put("select_from", "sender");
    // The message id is stored under resultset_id here, not the value addResultSetId builds.
    params.put("resultset_id", messageId);
    params.put("item_id", subId);
    params.put("result_count", duration / 1000);
    params.put("file_size", fileSize);
    sendEventWithParams("item_chat_voice_uploaded", params);
  }

  @Override
  public void onVoiceMessageUploadFailed(String messageId, long subId, int errorCode,
      long duration, long fileSize, Map<String, String> headers) {
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    // Headers are merged first, so the fixed keys written afterwards replace any header with the
    // same name.
    params.putAll(headers);
    params.put("select_from", "sender");
    params.put("resultset_id", messageId);
    params.put("item_id", subId);
    params.put("reason", errorCode);
    params.put("result_count", duration / 1000);
    params.put("file_size", fileSize);
    sendEventWithParams("item_chat_voice_upload_error", params);
  }

  @Override public void onVoiceMessageBufferingCompleted(String messageId, String origin,
      long duration) {
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    params.put("select_from", origin);
    params.put("resultset_id", messageId);
    params.put("result_count", duration / 1000);
    sendEventWithParams("item_chat_voice_buffer_complete", params);
  }

  @Override public void onVoiceMessagePlayError(String messageId, String origin, int errorCode,
      long duration) {
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    params.put("select_from", origin);
    params.put("resultset_id", messageId);
    params.put("reason", errorCode);
    params.put("result_count", duration / 1000);
    sendEventWithParams("item_chat_voice_media_player_error", params);
  }

  @Override public void itemTapChatVoicePlay(String messageId, String origin, long duration) {
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    params.put("select_from", origin);
    params.put("resultset_id", messageId);
    params.put("result_count", duration / 1000);
    sendEventWithParams("item_chat_tap_voice_play", params);
  }

  @Override public void chatLoginWithLoggedOutUser() {
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    sendEventWithParams("error_chat_login_for_logout_user", params);
  }

  @Override public void chatLoginWithUpdatedCredentialsSucceeded(Map<String, String> requestHeaders) {
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    // The chat login events send base params plus the request headers, with no other entries.
    params.putAll(requestHeaders);
    sendEventWithParams("error_chat_login_credentials_valid", params);
  }

  @Override public void updatingChatInvalidLoginCredentials(Map<String, String> requestHeaders) {
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    params.putAll(requestHeaders);
    sendEventWithParams("error_chat_login_credentials_updated", params);
  }

  @Override public void chatLoginWithUpdatedCredentialsFailed(Map<String, String> requestHeaders) {
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    params.putAll(requestHeaders);
    sendEventWithParams("error_wrong_chat_login_credentials", params);
  }

  @Override
  public void onChatAuthFailure(Exception exception, Map<String, String> requestHeaders) {
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    params.putAll(requestHeaders);
    params.put("error_type", exception.getClass().getCanonicalName());
    // Same error_type and error_key layout as the thread loading failure events.
    params.put("error_key", exception.getMessage() + ", " + exception.toString());
    sendEventWithParams("chat_auth_fail", params);
  }

  /**
   * Maps three purchase origins to fixed strings; any other value gives an empty string. A null
   * origin throws when the switch runs, which trackPaymentEvent avoids by checking first.
   */
  @Override public String getOrigin(VASPurchaseOrigin origin) {
    String productOrigin = "";
    switch (origin) {
      case AFTER_POSTING:
        productOrigin = "posting";
        break;
      case MY_ADS:
        productOrigin = "myads";
        break;
      case ITEM_DETAILS:
        productOrigin = "itempage";
        break;
      default:
        break;
    }
    return productOrigin;
  }


  @Override public void coachMarkChatStart() {
    // The coach mark events carry no params beyond what sendEventWithParams adds.
    sendEvent("coach_mark_chat_start");
  }

  @Override public void coachMarkChatComplete() {
    sendEvent("coach_mark_chat_complete");
  }

  @Override public void coachMarkHomeLocationStart() {
    sendEvent("coach_mark_home_location_start");
  }

  @Override public void coachMarkHomeLocationComplete() {
    sendEvent("coach_mark_home_location_complete");
  }

  @Override public void tapProfileTapTakePic() {
    // When the verification origin is null, buildVerificationParams returns null, and a null map
    // reaches Ninja unless a single-event variant exists.
    Map<String, Object> params = buildVerificationParams(trackingContextRepository.getOriginVerificationFlow());
    sendEventWithParams("profile_tap_take_pic", params);
  }

  @Override public void tapProfileTapFromGallery() {
    Map<String, Object> params = buildVerificationParams(trackingContextRepository.getOriginVerificationFlow());
    sendEventWithParams("profile_tap_from_galery", params);
  }

  @Override public void tapProfilePicSuccess(TrackingParamValues.PhotoOrigin origin) {
    Map<String, Object> params = buildVerificationParams(trackingContextRepository.getOriginVerificationFlow());
    // Takes the photo origin's toString value, so a null origin throws.
    params.put("picture_origin", origin.toString());
    sendEventWithParams("profile_pic_success", params);
  }

  @Override public void tapDeleteProfileImage() {
    Map<String, Object> params = buildVerificationParams(trackingContextRepository.getOriginVerificationFlow());
    sendEventWithParams("profile_tap_delete_pic", params);
  }

  @Override public void deleteProfileImageSuccess() {
    Map<String, Object> params = buildVerificationParams(trackingContextRepository.getOriginVerificationFlow());
    sendEventWithParams("profile_delete_pic_success", params);
  }

  @Override public void tapVerifiedAccount() {
    // Same posting parameter set as postingTapSubmitPost, including level for logged-in users.
    Map<String, Object> postingParams = trackingParamsBuilder.createBaseParams();
    if (AppPreferences.isUserLoggedIn()) {
      postingParams.put("level", AppPreferences.getPublishedCount());
    }
    addFlowType(postingParams);
    addAdIndexId(trackingContextRepository.getAdIndexId(), postingParams);
    addCategoryParams(postingParams);
    sendEventWithParams("posting_tap_verify_account", postingParams);
  }

  @Override public void verifyShowPin() {
    Map<String, Object> params = buildVerificationParams(trackingContextRepository.getOriginVerificationFlow());
    sendEventWithParams("verify_show_pin", params);
  }

  @Override public void editUsernameSuccess() {
    Map<String, Object> params = buildVerificationParams(trackingContextRepository.getOriginVerificationFlow());
    sendEventWithParams("edit_username_success", params);
  }

  /**
   * Returns null rather than an empty map for a null origin. Callers that put into the result,
   * such as tapProfilePicSuccess, then need a non-null origin.
   */
  private Map<String, Object> buildVerificationParams(String origin) {
    Map<String, Object> params = null;
    if (origin != null) {
      params = new HashMap<>();
      params.put("origin", origin);
    }
    return params;
  }

  @Override public void profileError(String type, String errorKey) {
    Map<String, Object> params = new HashMap<>();
    params.put("error_type", type);
    params.put("error_message", errorKey);
    sendEventWithParams("profile_error", params);
  }

  @Override
  public void uploadPhoto(boolean isApollo, long fileSize, double processingMs,
      double totalMs) {
    // Starts from an empty map; the two time values are stored as the doubles given.
    Map<String, Object> params = new HashMap<>();
    params.put("is_apollo", isApollo);
    params.put("file_size", fileSize);
    params.put("compression_time", processingMs);
    params.put("total_time", totalMs);
    sendEventWithParams("posting_upload_photo", params);
  }

  @Override public void uploadError(boolean isApollo, long fileSize, double totalMs) {
    Map<String, Object> params = new HashMap<>();
    params.put("is_apollo", isApollo);
    params.put("file_size", fileSize);
    params.put("total_time", totalMs);
    sendEventWithParams("posting_upload_error", params);
  }

  @Override public void tapTermsViewMore(String where) {
    Map<String, Object> intents = new HashMap<>();
    // select_from is the name the builder derives from where.
    intents.put("select_from", trackingParamsBuilder.getPrivacyLinkName(where));
    sendEventWithParams("terms_view_more", intents);
  }

  @Override public void myAccountTapProfile() {
    // These account, help and deactivate events carry no params beyond what sendEventWithParams
    // adds.
    sendEvent("myaccount_tap_profile");
  }

  @Override public void myAccountTapCreditsAndBilling() {
    sendEvent("myaccount_tap_credits_billing");
  }

  @Override public void myAccountTapSettings() {
    sendEvent("myaccount_tap_settings");
  }

  @Override public void myAccountTapHelp() {
    sendEvent("myaccount_tap_help");
  }

  @Override public void myAccountTapNh() {
    sendEvent("myaccount_tap_nh");
  }

  @Override public void settingsTapPrivacy() {
    sendEvent("settings_tap_privacy");
  }

  @Override public void myAccountMonetizationTapInvoices() {
    sendEvent("myaccount_monetization_tap_invoices");
  }

  @Override public void myAccountMonetizationTapBillingInfo() {
    sendEvent("myaccount_monetization_tap_billing_info");
  }

  @Override public void helpTapHelpAndSupport() {
    sendEvent("help_tap_helpcenter");
  }

  @Override public void helpTapRate() {
    sendEvent("help_tap_rate");
  }

  @Override public void helpTapInvite() {
    sendEvent("help_tap_invite");
  }

  @Override public void helpTapTerms() {
    sendEvent("help_tap_terms");
  }

  @Override public void helpTapPrivacyPolicy() {
    sendEvent("help_tap_privacy_policy");
  }

  @Override public void helpTapCookiesPolicy() {
    sendEvent("help_tap_cookies_policy");
  }

  @Override public void helpTapBetaTester() {
    sendEvent("help_tap_beta_tester");
  }

  @Override public void tapDeactivateRequest() {
    sendEvent("deactivate_request");
  }

  @Override public void tapDeactivateConfirm() {
    sendEvent("deactivate_confirm");
  }

  @Override public void tapDeactivateCancel() {
    sendEvent("deactivate_cancel");
  }

  @Override public void profileTapLinkAccount(String loginMethod) {
    Map<String, Object> params = new HashMap<>();
    // Only login_method is sent, from an empty starting map.
    params.put("login_method", loginMethod);
    sendEventWithParams("profile_tap_link", params);
  }

  @Override public void profileTapUnlinkAccount(String loginMethod) {
    Map<String, Object> params = new HashMap<>();
    params.put("login_method", loginMethod);
    sendEventWithParams("profile_tap_unlink", params);
  }

  @Override public void trackNullSearchFill(SearchExperienceFeed.ExtendedLocationsOffset packFillingResponse) {
    Map<String, Object> params = new HashMap<>();
    // Each response field goes under an existing generic key, such as offset index under count.
    // origin comes from the listing origin, and resultset_id is added.
    params.put("count", packFillingResponse.getOffsetIndex());
    params.put("page_number", packFillingResponse.getPosition());
    params.put("result_count", packFillingResponse.getAdsCount());
    params.put("extended_location_id", packFillingResponse.getId());
    params.put("extended_location_type", packFillingResponse.getType());
    params.put("origin", trackingContextRepository.getListingOrigin());
    addResultSetId(params);
    sendEventWithParams("extended_location", params);
  }

  @Override public void tapTermsAgree() {
    sendEvent("terms_agree");
  }

  @Override public void tapTermsDeny() {
    sendEvent("terms_deny");
  }

  @Override public void addFieldUsage(String title, boolean used) {
    // Only records field usage in the repository; no event is sent.
    trackingContextRepository.addFieldUsage(title, used);
  }

  @Override public void trackNearMeRequest(String origin) {
    Map<String, Object> params = trackingContextRepository.getSearchParams();
    params.put("select_from", origin);
    // Calls Ninja.trackEvent directly on the search params map, so no single-event variant is
    // added.
    Ninja.trackEvent("tap_browse_ads_near_me", params);
  }

  @Override public void trackError(String key, String classFrom, String errorKey) {
    Map<String, Object> params = buildErrorParams(key, classFrom, errorKey);
    sendEventWithParams("error_page_load", params);
  }

  @Override public void tapTryAgain(String key, String classFrom, String errorKey) {
    Map<String, Object> params = buildErrorParams(key, classFrom, errorKey);
    sendEventWithParams("error_page_tryagain", params);
  }

  /**
   * Base params, origin, select_from when non-null, and the error key.
   */
  private Map<String, Object> buildErrorParams(String origin, String from, String errorKey) {
    Map<String, Object> params = buildOriginParams(origin, from);
    params.put("error_key", errorKey);
    return params;
  }

  /**
   * select_from is left out entirely when classFrom is null.
   */
  private Map<String, Object> buildOriginParams(String origin, String classFrom) {
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    params.put("origin", origin);
    if (classFrom != null) {
      params.put("select_from", classFrom);
    }
    return params;
  }

  /**
   * Optional fields are added only when non-null: package_id, item_id, category entries,
   * item_status, order_id, product_type, and paymentMethod under reason. images_count is added for
   * any non-null ad, 0 when its photo list is null.
   */
  private Map<String, Object> buildMonetParams(String origin, String classFrom,
      String packageId, String productType, String paymentMethod, AdItem ad, String adIndexId) {
    Map<String, Object> params = buildOriginParams(origin, classFrom);
    if (packageId != null) {
      params.put("package_id", packageId);
    }
    if (ad != null) {
      if (ad.getId() != null) {
        params.put("item_id", ad.getId());
      }
      if (ad.getCategoryId() != null) {
        trackingParamsBuilder.putCategoryParams(params, ad.getCategoryId());
      }
      if (ad.getStatusAd() != null && ad.getStatusAd().getDisplayStatus() != null) {
        params.put("item_status", ad.getStatusAd().getDisplayStatus());
      }
      params.put("images_count", ad.getPhotos() != null ? ad.getPhotos().size() : 0);
    }
    if (adIndexId != null) {
      params.put("order_id", adIndexId);
    }
    if (productType != null) {
      params.put("product_type", productType);
    }
    if (paymentMethod != null) {
      params.put("reason", paymentMethod);
    }
    return params;
  }

  /**
   * A null ad gives 0, which then becomes the location handed to sendEventWithLocation.
   */
  private double getMapLatOrZero(AdItem ad) {
    return ad != null ? ad.getMapLat() : 0;
  }

  private double getMapLonOrZero(AdItem ad) {
    return ad != null ? ad.getMapLon() : 0;
  }

  @Override public void myOrderSelection(String origin) {
    Map<String, Object> params = buildOriginParams(origin, null);
    sendEventWithParams("myaccount_monetization_orders_tap", params);
  }

  @Override public void myOrderView(String origin, String classFrom) {
    Map<String, Object> params = buildOriginParams(origin, classFrom);
    sendEventWithParams("myaccount_monetization_tap_order_details_tap", params);
  }

  @Override public void trackPreviewAd(String origin, String classFrom, String packageId,
      String productType, AdItem ad) {
    Map<String, Object> params = buildMonetParams(origin, null, classFrom, packageId, productType, ad, null);
    sendEventWithLocation(getMapLatOrZero(ad), getMapLonOrZero(ad), "preview_ad", params);
  }

  @Override public void trackMonetStart(String origin, String classFrom, String packageId,
      String productType, AdItem ad) {
    Map<String, Object> params = buildMonetParams(origin, classFrom, null, packageId, productType, ad, null);
    sendEventWithLocation(getMapLatOrZero(ad), getMapLonOrZero(ad), "monet_start", params);
  }

  @Override public void trackMonetBusinessStart(String origin, String classFrom, String packageId,
      String productType, AdItem ad) {
    Map<String, Object> params = buildMonetParams(origin, classFrom, null, packageId, productType, ad, null);
    // Reads coordinates straight from the ad, so unlike its siblings this method needs a non-null
    // ad.
    sendEventWithLocation(ad.getMapLat(), ad.getMapLon(), "monet_business_start", params);
  }

  @Override public void trackMonetHelp(String origin, String paymentMethod, String packageId,
      String productType, AdItem ad) {
    Map<String, Object> params = buildMonetParams(origin, paymentMethod, null, packageId, productType, ad, null);
    sendEventWithLocation(getMapLatOrZero(ad), getMapLonOrZero(ad), "help_tap_helpcenter", params);
  }

  @Override public void trackMonetSelection(String origin, String paymentMethod, String packageId,
      String productType, String adIndexId, AdItem ad) {
    Map<String, Object> params = buildMonetParams(origin, paymentMethod, packageId, productType, adIndexId, ad, null);
    sendEventWithLocation(getMapLatOrZero(ad), getMapLonOrZero(ad), "monet_selection", params);
  }

  @Override public void trackMonetBillingSelection(String origin, String paymentMethod,
      String packageId, String productType, AdItem ad) {
    Map<String, Object> params = buildMonetParams(origin, null, paymentMethod, packageId, productType, ad, null);
    sendEventWithLocation(getMapLatOrZero(ad), getMapLonOrZero(ad), "myaccount_monetization_billing_info_tap", params);
  }

  @Override public void trackMonetSuccess(String origin, String paymentMethod, String productType,
      String orderId, AdItem ad, String adIndexId) {
    Map<String, Object> params = buildMonetParams(origin, null, paymentMethod, productType, orderId, ad, adIndexId);
    sendEventWithLocation(getMapLatOrZero(ad), getMapLonOrZero(ad), "monet_successful", params);
  }

  @Override
  public void trackMonetPostingSuccess(String origin, String paymentMethod, String flowType, String orderId, AdItem ad) {
    Map<String, Object> params = buildMonetParams(origin, null, paymentMethod, flowType, orderId, ad, null);
    // Adds verified_lister and the posting experiment variants, then ad_index_id from the
    // repository's copy of the id rather than getAdIndexId.
    addVerifiedLister(params);
    params.put("ad_index_id", trackingContextRepository.getCopyOfAdIndexId());
    sendEventWithLocation(getMapLatOrZero(ad), getMapLonOrZero(ad), "posting_effective_post", params);
  }

  /**
   * Null is treated as empty. BTT or btt gives btt, LIMITS or limit gives limits, and AD_UPGRADE
   * or boost gives featured_ad; anything else, including empty, gives an empty string.
   */
  @Override public String getProductType(String simpleVasName) {
    String productType = "";
    if (simpleVasName == null) simpleVasName = "";

    switch (simpleVasName) {
      case "btt":
      case "BTT":
        productType = "btt";
        break;

      case "limit":
      case "LIMITS":
        productType = "limits";
        break;

      case "boost":
      case "AD_UPGRADE":
        productType = "featured_ad";
        break;

      default:
        break;
    }
    return productType;
  }

  @Override public void myAccountTapOrderCreditsAndBilling(String origin) {
    // Origin only; select_from is omitted because classFrom is null.
    Map<String, Object> params = buildOriginParams(origin, null);
    sendEventWithParams("myaccount_monetization_order_billings_tap", params);
  }

  @Override public void dataSaverPromptShown() {
    // The data saver events send an empty map apart from any single-event variant.
    sendEventWithParams("ds_prompt_shown", new HashMap<String, Object>());
  }

  @Override public void dataSaverPromptTurnOn() {
    sendEventWithParams("ds_prompt_on", new HashMap<String, Object>());
  }

  @Override public void dataSaverPromptLater() {
    sendEventWithParams("ds_prompt_later", new HashMap<String, Object>());
  }

  @Override public void dataSaverSettings(boolean enabled) {
    sendEventWithParams(enabled ? "ds_settings_enable" : "ds_settings_disable",
        new HashMap<String, Object>());
  }

  @Override public void googlePlayServices(int playServiceStatus) {
    Map<String, Object> params = new HashMap<>();
    // Status text comes from the builder for the given code, and the version from the builder
    // alone.
    params.put("google_play_services_state", trackingParamsBuilder.getPlayServicesStatus(playServiceStatus));
    params.put("google_play_services_version", trackingParamsBuilder.getPlayServicesVersion());
    sendEventWithParams("google_play_services", params);
  }

  @Override public void reSkinningOnBoardingShow() {
    sendEvent("popup_reskin_show");
  }

  @Override public void reSkinningOnBoardingTapClose() {
    sendEvent("popup_reskin_close");
  }

  @Override public void reactivateAccount() {
    sendEvent("reactivate_account");
  }

  @Override public void changePasswordShow() {
    Map<String, Object> params = new HashMap<>();
    // The change password events all read their origin from the repository, so it must be set
    // before they run.
    params.put("origin", trackingContextRepository.getChangePasswordOrigin());
    sendEventWithParams("change_password", params);
  }

  @Override public void changePasswordAction(String action) {
    Map<String, Object> params = new HashMap<>();
    params.put("origin", trackingContextRepository.getChangePasswordOrigin());
    params.put("chosen_option", action);
    sendEventWithParams("change_password_action", params);
  }

  @Override public void changePasswordError(String errorKey) {
    Map<String, Object> params = new HashMap<>();
    params.put("origin", trackingContextRepository.getChangePasswordOrigin());
    params.put("error_message", errorKey);
    sendEventWithParams("change_password_error", params);
  }

  @Override public void realEstateProjectDetailInnerPageOpenClick(String projectId, Integer resultCount, Integer position) {
    trackRealEstateEvent("project_detail_page_tap_expand", projectId, resultCount, position, null, null);
  }

  @Override
  public void realEstateProjectDetailEnquiryButtonClick(String projectId, Integer resultCount, Integer position, String action) {
    trackRealEstateEvent("project_detail_page_enquire_now", projectId, resultCount, position, action, null);
  }

  @Override
  public void realEstateProjectDetailViewImage(String projectId, Integer resultCount, Integer position, Integer numberOfPics) {
    trackRealEstateEvent("project_detail_page_view_image", projectId, position, numberOfPics, null, resultCount);
  }

  @Override
  public void realEstateProjectDetailPageShareClick(Integer resultCount, Integer position) {
    trackRealEstateEvent("project_detail_page_tap_share", null, resultCount, position, null, null);
  }

  @Override
  public void realEstateProjectDetailFloorPlanUnitTypeClick(String projectId, Integer resultCount, Integer position,
      Integer totalPlans) {
    trackRealEstateEvent("project_detail_page_tap_unit_config_card", projectId, position, totalPlans, null, resultCount);
  }

  @Override
  public void realEstateProjectDetailFloorPlanUnitTabSwitch(String projectId, Integer resultCount, Integer position,
      Integer totalPlans) {
    trackRealEstateEvent("project_detail_page_switch_unit_config_tab", projectId, position, totalPlans, null, resultCount);
  }

  @Override public void realEstateProjectDetailMapClick(Integer resultCount, Integer position) {
    trackRealEstateEvent("project_detail_page_tap_on_map", null, resultCount, position, null, null);
  }

  /**
   * The arguments are passed in position order to the builder's listingParams, which builds the
   * whole payload.
   */
  private void trackRealEstateEvent(String eventName, String projectId, Integer resultCount, Integer position, String origin, Integer totalPlans) {
    sendEventWithParams(eventName,
        trackingParamsBuilder.listingParams(projectId, resultCount, position, origin, totalPlans));
  }

  @Override public void realEstateProjectListingItemTap(Integer originLayer, Integer position, Integer resultCount,
      boolean isNewItem, String adId) {
    // Uses the builder's eight-argument searchResultParams, with nulls for the parts this event
    // lacks.
    sendEventWithParams("re_listings_tap_project",
        trackingParamsBuilder.searchResultParams(originLayer, position, resultCount, isNewItem, adId, null, null, null));
  }

  @Override
  public void realEstateProjectListingImpressions(Integer itemOriginLayer, Integer campaignOriginLayer, String impressions, String feedVersion) {
    sendEventWithParams("re_listings_project_impressions",
        trackingParamsBuilder.searchResultParams(itemOriginLayer, campaignOriginLayer, null, null, feedVersion, impressions, null, null));
  }

  @Override
  public void realEstateProjectListingFirstLoad(String impressions, Integer adsSize, Integer campaignSize,
      String feedVersion) {
    Map<String, Object> params = trackingParamsBuilder.searchResultParams(null, campaignSize, null, null, feedVersion, null, impressions, null);
    // result_count is added after the builder's map is built, so it overrides any result_count the
    // builder put.
    params.put("result_count", adsSize);
    sendEventWithParams("re_listings_page_open", params);
  }

  @Override
  public void realEstateProjectListingChangeLocation(String campaignIds, String locationId) {
    sendEventWithParams("re_listings_change_location",
        trackingParamsBuilder.searchResultParams(null, null, null, null, campaignIds, null, null, locationId));
  }

  @Override
  public void realEstateProjectListingPageEnd(String adId, String itemId) {
    Map<String, Object> params = trackingParamsBuilder.searchResultParams(null, null, null, null, adId, null, null, null);
    // itemId is stored under reason.
    params.put("reason", itemId);
    sendEventWithParams("re_listings_end_of_page", params);
  }

  @Override
  public void listingSubHeaderProjectFirstTimeCoachMark(String coachMarkPresent, String resultSetId) {
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    params.put("chosen_option", coachMarkPresent);
    // resultset_id holds the caller's value as given, not one built by addResultSetId.
    params.put("resultset_id", resultSetId);
    sendEventWithParams("re_first_time_view", params);
  }

  @Override
  public void listingSubHeaderProjectsEntryLoad(String subHeaderPresent, String origin) {
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    params.put("chosen_option", subHeaderPresent);
    params.put("resultset_id", origin);
    sendEventWithParams("re_load_projects_entry", params);
  }

  @Override
  public void listingSubHeaderProjectsEntryClick(String origin, String children) {
    Map<String, Object> params = trackingParamsBuilder.createBaseParams();
    params.put("origin", origin);
    params.put("location_id", children);
    sendEventWithParams("re_tap_projects_entry", params);
  }

  @Override public void dynamicFormSubmitButtonClick(Map<String, Object> formData) {
    // The enquiry form events send only the builder's lead form params for the given form data.
    sendEventWithParams("enquiry_form_tap_submit", trackingParamsBuilder.leadFormParams(formData));
  }

  @Override public void dynamicFormEditAcceptButtonClick(Map<String, Object> formData) {
    sendEventWithParams("edit_enquiry_form_accept", trackingParamsBuilder.leadFormParams(formData));
  }

  @Override public void dynamicFormEditDeclineButtonClick(Map<String, Object> formData) {
    sendEventWithParams("edit_enquiry_form_decline", trackingParamsBuilder.leadFormParams(formData));
  }

  @Override public void dynamicFormSuccessPageLoad(Map<String, Object> formData) {
    sendEventWithParams("Enquiry_Page_Success", trackingParamsBuilder.leadFormParams(formData));
  }

  @Override public void accountMergingShow(String screen, String source) {
    // screen is stored under origin and source under flow_type; the action and error variants add
    // chosen_option or error_type.
    Map<String, Object> params = new HashMap<>();
    params.put("origin", screen);
    params.put("flow_type", source);
    sendEventWithParams("account_merging_show", params);
  }

  @Override public void accountMergingAction(String content, String screen, String source) {
    Map<String, Object> params = new HashMap<>();
    params.put("chosen_option", content);
    params.put("origin", screen);
    params.put("flow_type", source);
    sendEventWithParams("phone_already_in_use_action", params);
  }

  @Override public void accountMergingError(String error, String screen, String source) {
    Map<String, Object> params = new HashMap<>();
    params.put("origin", screen);
    params.put("flow_type", source);
    params.put("error_type", error);
    sendEventWithParams("phone_already_in_use_error", params);
  }


}
