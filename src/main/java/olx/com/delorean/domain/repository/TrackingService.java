/*
 * Declares the app's analytics contract: almost every method reports one user action or lifecycle
 * moment and returns nothing, and the banner comments group the events by screen or feature.
 * Callers pass event data in one of two shapes: domain objects such as AdItem, Search, Category or
 * PaymentContext, or a Map<String, Object> they have already filled. A few members do more than
 * report. setResultSetTimestamp and resetResultSetTimestamp share a stored timestamp,
 * setPlacePathUseCase hands in a collaborator, and getOrigin, getProductType, setTrackingVariant,
 * trackCategorySelected and the is/get queries return values. The interface itself enforces no
 * order between any of the calls.
 */
package olx.com.delorean.domain.repository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.entity.category.Category;
import olx.com.delorean.domain.entity.photo.UploadPhotoResult;
import olx.com.delorean.domain.entity.search.Search;
import olx.com.delorean.domain.interactor.PlacePathUseCase;
import olx.com.delorean.domain.monetization.entity.PaymentContext;
import olx.com.delorean.domain.monetization.vas.entity.VASPurchaseOrigin;
import olx.com.delorean.domain.searchexp.entity.SearchExperienceFeed;
import olx.com.delorean.domain.searchexp.entity.SearchExperienceFilters;
import olx.com.delorean.domain.tracking.entity.TrackingParamValues;

public interface TrackingService {

    /**
     * Fields of an interface are implicitly public, static and final, so this string is a
     * compile-time constant that every implementation and caller shares. Classes compiled against
     * it inline the value, so changing it means recompiling them.
     */
    String CAROUSEL_VERSION = "1.1";

    /* ********************************************* */
    /* ****************** START ******************** */
    /* ********************************************* */
    void startTrackers();

    void appLaunch();

    /**
     * The action and the data arrive as two plain strings rather than a parsed link object, so any
     * parsing is left to the implementation.
     */
    void deepLinkLaunch(String action, String data);

    void onResume();

    void trackAppInstall();

    void trackAppOpen();

    void coachMarkChatStart();

    void coachMarkChatComplete();

    void coachMarkHomeLocationStart();

    void coachMarkHomeLocationComplete();

    /**
     * This method and the two after it all take a single origin string. Which tab was tapped is
     * expressed by choosing the method, not by a parameter.
     */
    void tapExploreInBottomNavigation(String origin);

    void tapMyAdsInBottomNavigation(String origin);

    void tapMyAccountInBottomNavigation(String origin);


    /* ********************************************* */
    /* ***************** SPLASH ******************** */
    /* ********************************************* */
    void onBoardingTapNotNow();


    /* ********************************************* */
    /* ***************** SEARCH ******************** */
    /* ********************************************* */
    void searchStart();

    /**
     * The location ids arrive as a List<Long>, while the category id is a String. Nothing in the
     * signature rules out a null or empty list.
     */
    void onTreeLocationComplete(int searchId, String origin, List<Long> locationIds, String categoryId);

    /**
     * The wildcard List<? extends Search> accepts a list of any Search subtype, but an
     * implementation can only read from it and cannot add elements other than null. The cancel
     * variant below takes the same parameters except the newSearch flag.
     */
    void searchComplete(Search search, List<? extends Search> searches, String categoryId,
                        String cityId, String districtId, boolean newSearch);

    void cancelSearchComplete(Search search, List<? extends Search> searches, String categoryId,
                              String cityId, String districtId);

    void onSortingTap(String currentSorting);

    /**
     * Overload without the current sorting value, for callers that have none to report.
     */
    void onSortingTap();

    /**
     * Takes both the chosen sorting and the current one, so a single event can carry the value
     * before and after the change.
     */
    void onSortingApply(String sorting, String currentSorting);

    void searchGeoStart();

    void searchGeoComplete(String placePath);

    void searchMapLocationInput(int searchId, String origin, List<Search> searches, Search search, String categoryId);

    void onNotResultsLocationTree(String query);

    void onListingTap();

    void onListingApply(String listing, String currentListing);

    /**
     * Overload that reports the chosen listing together with the full SearchExperienceFilters
     * object, instead of the current listing string.
     */
    void onListingApply(String listing, SearchExperienceFilters filters);

    /**
     * The count, page and timestamp are boxed types, so callers may pass null for any of them and
     * the implementation has to tolerate that. The params map carries any further values.
     */
    void onListingResults(Integer resultCount, Integer pageNumber, Long resultSetTimestamp, String origin, Map<String, Object> params);

    void onVisualizationTap(String currentVisualization);

    void onVisualizationApplied(String visualization, String currentVisualization);

    void trackNearMeRequest(String origin);

    /**
     * Unlike the void events around it, this method hands a String back to the caller. What that
     * string holds is decided by the implementation.
     */
    String trackCategorySelected(String categoryId, String origin, boolean isSubCategory);

    /**
     * Stores a timestamp that lives in the implementation's state, and the reset method below
     * shares that state.
     */
    void setResultSetTimestamp(long resultSetTimestamp);

    /**
     * Returns a long rather than void, so the caller gets a value back from the same call that
     * resets the stored timestamp.
     */
    long resetResultSetTimestamp();

    /**
     * The PlacePathUseCase is supplied through a setter, not a constructor. An implementation
     * whose events depend on it needs this call to have happened before those events fire.
     */
    void setPlacePathUseCase(PlacePathUseCase placePathUseCase);


    /* ************************************************ */
    /* ***************** ITEM DETAILS ****************** */
    /* ************************************************ */

    void viewItem(AdItem adItem, String locationId, String placePath);

    void viewItemHomeCarousel(AdItem itemId);

    /**
     * Same data as the item view above, plus the item's int position inside the carousel.
     */
    void viewItemCarousel(AdItem adItem, String locationId, String placePath, int carouselPosition);

    void itemScrollImage(String itemId, int remoteImageId, String subItemId);

    /**
     * Overload that takes the whole AdItem where the one above takes only an item id string.
     * remoteImageId and subItemId have the same meaning in both.
     */
    void itemScrollImage(AdItem item, int remoteImageId, String subItemId);

    void itemIntentChat(AdItem adItem, String origin);

    void itemTapChatVoice();

    /**
     * The item and chat ids are strings, while the message id is a long.
     */
    void itemTapChatVoicePlay(String itemId, String chatId, long messageId);

    void itemTapCall(AdItem adItem, String adAction);

    /**
     * Overload for callers that have already built the event's parameter map, so no AdItem is
     * needed.
     */
    void itemTapCall(Map<String, Object> data);

    void addFieldUsage(String field, boolean isShow);

    void itemTapFav(AdItem adItem, String adAction);

    void itemTapImage(AdItem adItem, int remoteImageId);

    void itemTapPhone(AdItem item, String adAction);

    void itemTapSMS(AdItem adItem);

    /**
     * Pairs with itemTapFav above: both take the item and an adAction string, and unfavouriting is
     * told apart only by which method is called.
     */
    void itemTapUnfav(AdItem adItem, String adAction);

    void itemTapCallPressed(AdItem adItem, String origin);

    void tapTryAgain(String method, String origin, String errorCode);

    /**
     * Map-based overload of itemTapSMS that also takes an origin. The single-argument version
     * above takes an AdItem instead.
     */
    void itemTapSMS(Map<String, Object> trackingMap, String origin);

    void intentTapSMS(AdItem adItem);

    /**
     * The dialled number is passed separately from the AdItem.
     */
    void intentTapCall(AdItem adItem, String number);

    void itemTapMap(AdItem adItem);

    void openGetDirection(Map<String, Object> trackingMap);

    void itemChatTapChat(Map<String, Object> dataMap);

    void itemChatTapChat(Map<String, Object> dataMap, String origin);

    /**
     * This is the third itemChatTapChat overload. The other two take a prebuilt map, with or
     * without an origin, while this one takes the AdItem and an origin.
     */
    void itemChatTapChat(AdItem adItem, String origin);

    void itemChatTapMakeOffer(AdItem adItem);

    /**
     * The offer id and the offering user's id travel outside the data map, as separate strings.
     */
    void itemChatTapSendOffer(Map<String, Object> dataMap, String offerId, String offerUserId);

    void itemChatTapSendFirstReply(Map<String, Object> dataMap);

    /**
     * Together with the first-reply method above and the three below, this makes five methods with
     * the same Map parameter. The caller chooses the event variant by choosing the method, not by
     * setting a flag or a map entry.
     */
    void itemChatTapSendFirstReplyForOlxReL2(Map<String, Object> dataMap);

    void itemChatTapSendFirstReplyForLetGoReL2(Map<String, Object> dataMap);

    void itemChatTapSendFirstReplyForOlxCarsL2(Map<String, Object> dataMap);

    void itemChatTapSendFirstReplyForLetGoCarsL2(Map<String, Object> dataMap);

    void itemChatTapSell(String origin);

    void itemChatTapBrowse(String origin);

    /**
     * Reports how many images were shared as an int, together with the ad id string.
     */
    void multiImageShare(int imageCount, String adId);


    /* ********************************************* */
    /* ***************** POSTING ******************* */
    /* ********************************************* */
    void postingCategorySelect(Category category);

    void postingCategoryStart();

    void postingCategoryManualStart();

    void postingCategoryFail();

    void postingTapStartNewAd();

    /**
     * The only input is a boolean, which the caller sets to say whether this is a new user.
     */
    void postingLocationStart(boolean newUser);

    /**
     * The int position gives where, in the shown list, the predicted category was chosen.
     */
    void postingPredCategorySelect(String origin, int position);

    /**
     * The index is a boxed Integer, so it may be null. The overload below drops the index
     * entirely.
     */
    void postingTapNextStep(String category, boolean checked, Integer index);

    void postingTapNextStep(String category, boolean checked);

    /**
     * Unlike uploadError, this also carries the compression time.
     */
    void uploadPhoto(boolean isApollo, long fileSize, double compressionTime, double totalTime);

    void postingTapSubmitPost();

    void postingFlowSuccess(AdItem item);

    /**
     * Takes the rejected price as a double.
     */
    void postingInvalidPrice(double price);

    void postingTapContinueDraft(String contextString);

    void uploadError(boolean isApollo, long fileSize, double totalTime);

    void postingPictureSelect();

    void postingInteractChangeLocationDialog(String userInteractionDialog);

    void postingTapPost();

    void postingPictureComplete();

    void postingShowChangeLocationDialog();


    /* ************************************************ */
    /* ************** CHAT *************** */
    /* ************************************************ */
    void tapVerifiedAccount();

    /**
     * A single event covers both outcomes, with success set to false for a failed share.
     */
    void shareChatLocation(Map<String, Object> dataMap, boolean success);

    void tapChatCopy(Map<String, Object> dataMap);

    void startSearchingChat();

    void searchChatAction(String query, String action, int resultCount);

    /**
     * Unlike searchChatAction above, this has no action string, only the query and the result
     * count.
     */
    void searchChatComplete(String query, int resultCount);

    void viewChatInbox(String origin);

    void chatChangeContextualTips(boolean enabled);

    void tapDeleteChat(String contextString);

    /**
     * Takes the number of chats that were selected.
     */
    void tapMultiDeleteChat(int chatSelectedCount);

    /**
     * This method and the chat events that follow it take a caller-built Map<String, Object>. The
     * interface fixes no keys, so every caller and the implementation must agree on them.
     */
    void tapBlockUser(Map<String, Object> dataMap);

    void tapUnblockUser(Map<String, Object> dataMap);

    void tapChatCamera(Map<String, Object> dataMap);

    void tapChatLocation(Map<String, Object> dataMap);

    void tapChatSafetyTips(Map<String, Object> dataMap);

    void tapChatHelpful(Map<String, Object> dataMap);

    void tapChatScroll(Map<String, Object> dataMap);

    void openChatLocation(Map<String, Object> dataMap);

    void openChatImage(Map<String, Object> dataMap);

    void tapChatGallery(Map<String, Object> dataMap);

    void tapChatImageDownload(Map<String, Object> dataMap);

    void onSystemMessageReceived(Map<String, Object> dataMap);

    void onSystemMessageSeen(Map<String, Object> dataMap);

    void onInterventionRecieved(Map<String, Object> dataMap);

    void onInterventionSeen(Map<String, Object> dataMap);

    void onInterventionActonClick(Map<String, Object> dataMap);

    void onInterventionInvalidated(Map<String, Object> dataMap);

    void onVoiceRecordingStarted();

    void onVoiceRecordingFinished(long recordingDurationMs, long fileSizeKB);

    void onVoiceRecordingCancelled(boolean isTOSAccepted);

    /**
     * This is the only voice-message event with an extra map, and it is a Map<String, String>, so
     * its values must already be strings. It also adds the message sequence number to the size,
     * duration and buffer values.
     */
    void onVoiceMessageUploadFailed(String messageId, long messageSize, int messageSequence, long messageDurationMs, long bufferSize, Map<String, String> data);

    void onVoiceMessageUploaded(String messageId, long messageSize, long messageDurationMs, long bufferSize);

    void onVoiceMessageBufferingCompleted(String messageId, String chatId, long bufferingDurationMs);

    /**
     * Records an int place in the cache together with the message duration.
     */
    void onVoiceMessagePlayError(String messageId, String chatId, int placeInCache, long messageDuration);


    /* ******************************************* */
    /* ******************HELP ******************* */
    /* ******************************************* */
    void helpTapHelpAndSupport();

    void helpTapBetaTester();

    void helpTapTerms();

    void helpTapPrivacyPolicy();

    void helpTapCookiesPolicy();

    void helpTapRate();

    void helpTapInvite();


    /* ******************************************* */
    /* ***************** MY ADS ****************** */
    /* ******************************************* */
    void myAdsSelectedTab(String tab);

    void myAdsViewAd(AdItem adItem);

    void myAdsViewListed();

    void tapMyAdsFilter(String filter);

    void adTapOnPostNow(AdItem adItem);

    void adTapOnEdit(AdItem adItem);

    void adTapOnUpgrade(AdItem adItem);

    void adTapOnRemove(AdItem adItem);

    void adTapOnRemoveComplete(AdItem adItem);

    void adTapOnMarkAsSold(AdItem adItem);

    void adTapOnRepublish(AdItem adItem);

    void adTapOnLearnMore(AdItem adItem);

    /**
     * Overload of adTapOnMarkAsSold that also carries a separate ad id and an extra data map
     * alongside the AdItem.
     */
    void adTapOnMarkAsSold(AdItem adItem, String adId, Map<String, Object> dataMap);

    void adMarkAsSoldConfirm(AdItem adItem);

    void adMarkAsSoldSelectBuyer(AdItem adItem);

    void editingError(String adId, String errorCode);

    void manageEditRepublishSuccess(AdItem adItem);

    /**
     * Unlike editingError, which takes an ad id and an error code, this one takes the AdItem and
     * an ad id and no error code.
     */
    void editItemError(AdItem adItem, String adId);

    void editUsernameSuccess();

    void viewReviewLoveOlx(String origin);

    void trackReviewLoveOlxAccept(String origin);

    void trackReviewLoveOlxDeny(String origin);

    void trackReviewRateUsAccept(String origin);

    void trackReviewRateUsDeny(String origin);

    /**
     * This is the only review event that carries text beyond the origin: the user's feedback
     * string.
     */
    void trackReviewFeedbackAccept(String origin, String userFeedback);

    void trackReviewFeedbackDeny(String origin);


    /* ******************************************* */
    /* **************** MY ACCOUNT **************** */
    /* ******************************************* */
    void myAccountTapProfile();

    void tapProfileTapTakePic();


    void tapProfileTapFromGallery();

    /**
     * The photo source arrives as the nested type TrackingParamValues.PhotoOrigin rather than a
     * string.
     */
    void tapProfilePicSuccess(TrackingParamValues.PhotoOrigin photoOrigin);

    void reactivateAccount();

    void tapDeactivateRequest();

    void tapDeactivateCancel();

    void tapDeactivateConfirm();

    void verifyShowPin();

    void verifySendData(String contextString);

    void verifyResendCode(String contextString, String iso2Country);

    void verifySignInComplete(String context);

    void verifyErrors(String context, String error);

    void logoutUser(String action);

    /**
     * Takes the same four strings, in the same order, as createPasswordError further down:
     * context, error, bffCode and code.
     */
    void legionLoginErrors(String context, String error, String bffCode, String code);

    void tapTermsDeny();

    void tapTermsViewMore(String location);

    void tapTermsAgree();


    /* ******************************************* */
    /* **************** RESkINNING **************** */
    /* ******************************************* */
    void reSkinningOnBoardingShow();

    void reSkinningOnBoardingTapClose();


    /* ******************************************* */
    /* ***************** LOGIN ****************** */
    /* ******************************************* */
    void loginSignInComplete(String network, boolean uploadImage);

    /**
     * Overload of loginSignInComplete that adds an origin string to the network and upload-image
     * flag.
     */
    void loginSignInComplete(String network, boolean uploadImage, String origin);

    void loginSignInStart(String network);

    void smartlockError(String action);

    void smartlockSaveSuccess();

    void tapDeleteProfileImage();

    void deleteProfileImageSuccess();

    void loginShown();

    void loginSendData(String context, String value);

    /**
     * Variant without the value argument. The two loginResendCode methods below follow the same
     * pattern, one with an extra code string and one without.
     */
    void loginSendData(String context);

    void loginResendCode(String context, String iso2Country, String code);

    void loginResendCode(String context, String iso2Country);

    void loginEmailCreatePassword();

    void loginSmsCreatePassword();

    void createPasswordShow(String context);

    void createPasswordSuccess(String context);

    void createPasswordError(String context, String error, String bffCode, String code);

    void changePasswordShow();

    void changePasswordAction(String contextString);

    void changePasswordError(String error);

    void loginErrors(String context, String failureLog, String errorMessage);

    /**
     * Overload without the error message, which the three-argument version above carries as its
     * last argument.
     */
    void loginErrors(String context, String failureLog);

    void profileError(String context, String error);

    void loginRecoveryPassword();

    void loginRecoveryCreatePasswordShow();

    /**
     * Overload of loginRecoveryPassword that takes a context string. The no-argument version
     * appears above.
     */
    void loginRecoveryPassword(String context);

    void fbLoginCancel();

    void socialNetworkShow(String context);

    void profileTapLinkAccount(String network);

    void profileTapUnlinkAccount(String network);

    void smartlockDismiss(String context);

    void socialLoginCancel(String context);

    /**
     * Takes the account type and the provider as two separate strings.
     */
    void smartLockSignInStart(String accountType, String provider);

    void smartLockMediationRequest();

    void smartLockMediationResponse(String accountType);


    /* *********************************************************** */
    /* ******************** Notifications ************************ */
    /* *********************************************************** */
    void onNotificationTap(String type);

    void onNotificationsOpen();

    void onPushReceived(Map<String, Object> trackingMap, String origin);

    void onPushDismissed(Map<String, Object> trackingMap);

    void onPushOpen(Map<String, Object> target);

    /**
     * Overload that passes the push type and the origin explicitly, next to the target map that
     * the one-argument version above takes alone.
     */
    void onPushOpen(String pushType, String origin, Map<String, Object> target);

    /**
     * The monetisation events here share the ad id, category, subscription, package and AdItem
     * parameters. Ids and the category are passed as strings even though an AdItem is also given.
     * trackMonetSelection adds a link action, and trackMonetSuccess adds a product string at the
     * end.
     */
    void trackMonetStart(String adId, String category, String subscription, String monetPackage, AdItem item);

    void trackMonetBillingSelection(String adId, String category, String subscription, String monetPackage, AdItem item);

    void trackMonetSelection(
            String adId,
            String category,
            String subscription,
            String linkAction,
            String monetPackage,
            AdItem item);

    void trackMonetSuccess(
            String adId,
            String category,
            String subscription,
            String monetPackage,
            AdItem item,
            String monetProduct);

    void trackMonetPostingSuccess(String adId, String category, String subscription, String monetPackage, AdItem item);

    void trackMonetHelp(String adId, String category, String subscription, String monetPackage, AdItem item);

    void trackMonetBusinessStart(String adId, String category, String subscription, String monetPackage, AdItem item);

    void trackPreviewAd(String adId, String category, String subscription, String monetPackage, AdItem item);


    /* ****************************************************** */
    /* ******************** OnBOARDING ********************** */
    /* ****************************************************** */
    void onBoardingStart();

    void onBoardingShow();


    /* **************************************************** */
    /* ******************* MY ORDER *********************** */
    /* **************************************************** */
    void myOrderView(String orderId, String orderStatus);

    void myOrderSelection(String orderId);


    /* **************************************************** */
    /* ************** MY ACCOUNT BILLINGS ***************** */
    /* **************************************************** */
    void   myAccountTapCreditsAndBilling();
    /**
     * The only billing event in this group that carries a value, the order id.
     */
    void   myAccountTapOrderCreditsAndBilling(String orderId);
    void onInvoiceDownload();
    void onBillingInformationTap();
    void onBillingInformationDetailsSave();
    void onBillingInformationOrderTap();
    void   myAccountTapNh();
    void   myAccountTapSettings();
    void   settingsTapPrivacy();
    void   myAccountTapHelp();
    void myAdsOnErrorPage();
    void   myAccountMonetizationTapInvoices();
    void   myAccountMonetizationTapBillingInfo();

    /* **************************************************** */
    /* ************** BULK ACTIONS **********************/
    /* **************************************************** */
    void socialBulkFollow(String userId, int nthSpace);
    /**
     * Takes a location string, while the bulk-follow event before it takes a user id and an int.
     */
    void socialInviteFriends(String location);

    /* **************************************************** */
    /* ******************** SOCIAL ************************ */
    /* **************************************************** */
    void socialItemShare(String adId, String network);
    void socialProfileShare(String userId);
    void socialTapFollow(String userId);
    void socialTapUnfollow(String userId);
    void socialOwnShowFollowers(String userId);
    void socialOwnShowFollowings(String userId);
    void socialViewLiked(String userId);
    void socialViewListed(String userId);
    void socialTapReportItem(String adId, String reason);
    void socialTapReportUserStart(String userId);
    /**
     * Reporting a user carries a reason and a free-text comment. Reporting an item, on the line
     * above it, carries only a reason.
     */
    void socialTapReportUser(String userId, String reason, String comment);

    void   onFirstChatLoadingStarted();
    /**
     * The load duration is passed as an int.
     */
    void   onFirstChatLoadingCompleted(int threadLoadDuration);
    void   onChatImageUpload(String cvIdentifier);
    void   onChatImageUploadFailed(String cvIdentifier, Map<String, String> errorParams);
    void   onChatPushDisplayed(String chatId, boolean isAppUp, int numberOfRows);
    /**
     * Takes an Exception, while the two loading-failure events below take a Throwable. Callers
     * therefore cannot pass an Error here.
     */
    void   onChatAuthFailure(Exception exception, Map<String, String> errorParams);
    /**
     * The parameter is declared as HashMap rather than Map, so callers must pass a HashMap
     * instance. The int step and the cached message count come with the failure.
     */
    void   onThreadLoadingFailed(int step, Throwable exception, HashMap<String, String> errorParams, int cachedMessageCount);
    void   onHttpMessageLoadingFailed(int step, Throwable errorCode, Map<String, String> params);
    void   onThreadLoadingStarted(int cachedMessageCount);
    /**
     * The timeout is passed as a long, together with a context string and an id.
     */
    void   onLocationStart(String contextString, String id, long timeout);
    /**
     * Reports four message counts in a single event.
     */
    void   onThreadLoadingCompleted(int messageCount, int serverMessageCount, int cachedMessageCount, int liveMessageCount);
    void   onLocationComplete(String cityId, String placePath);
    void   onLocationComplete(String cityId, String placePath, long realtimeMillis);
    /**
     * The location-complete overloads grow step by step: first city and place path, then a
     * realtime value in millis, and this one also adds an int level.
     */
    void   onLocationCompleteWithLevel(String cityId, String placePath, long realtimeMillis, int level);
    void   onMapLocationSelect(int positionOfLongTap, String placePath);

    /**
     * These four chat credential events use Map<String, String>, so every value must be a string.
     * The last of them takes no data.
     */
    void updatingChatInvalidLoginCredentials(Map<String, String> error);
    void chatLoginWithUpdatedCredentialsSucceeded(Map<String, String> error);
    void chatLoginWithUpdatedCredentialsFailed(Map<String, String> error);
    void chatLoginWithLoggedOutUser();

    /**
     * The B2C tap events identify the tapped element by an int position and a source string. The
     * load-more event has no ad id.
     */
    void trackingB2CAdTap(int position, String source, String adId);
    void trackingB2COverFlowMenu(String userId, String adId, String platform, String locationId);
    void trackingB2CTapCall(int position, String source, String adId);
    void trackingB2CTapLoadMore(int position, String source);

    void onDestroy();
    void trackingB2CChatLeadFilterTap(String filter);
    /**
     * A boxed Boolean allows null as well as true or false. An implementation that unboxes it
     * throws a NullPointerException on null.
     */
    void trackingFavourites(Boolean addedToFave, AdItem ad, String eventType);
    /**
     * This and isOLX below are independent booleans, and nothing in the interface prevents both
     * from returning true or both from returning false.
     */
    boolean isLetGo();
    boolean isOLX();
    String getHydraIdentifier();
    void googlePlayServices(int resultCode);
    /**
     * The only input is the nested type SearchExperienceFeed.ExtendedLocationsOffset.
     */
    void trackNullSearchFill(SearchExperienceFeed.ExtendedLocationsOffset offset);
    /**
     * The four attribute-search events take the search type first. Start, back and complete then
     * take the query, and item select takes the selected item.
     */
    void trackAttributeSearchStart(String searchType, String query);
    void trackAttributeSearchBack(String searchType, String query);
    void trackAttributeSearchComplete(String searchType, String query);
    void trackAttributeSearchItemSelect(String searchType, String selectedItem);
    /**
     * Each permission event takes the same two strings, the permission and a category, and tells
     * outcomes apart only by which method is called.
     */
    void onPermissionDialogTapOk(String permission, String category);
    void onRationalDialogTapOk(String permission, String category);
    void onRationalDialogTapCancel(String permission, String category);
    void onPermissionDeny(String permission, String category);
    void onPermissionNeverAskAgain(String permission, String category);

    /* **************** AccountLinking ************* */
    void accountMergingAction(String type, String accountType, String redirectType);
    void accountMergingError(String type, String accountType, String errorCode);
    void accountMergingShow(String type, String accountType);
    void dataSaverPromptShown();
    void dataSaverPromptTurnOn();
    void dataSaverPromptLater();
    void dataSaverSettings(boolean switchOn);

    void safetyTipViewed(String location, String adId);
    void safetyTipTapContinue(String location, String adId);
    void safetyTipRead(String location, String adId);

    void onAppClose();

    void trackError(String errorOrigin, String errorCode, String errorReason);

    /**
     * Unlike trackError, which takes only strings, this takes the error as an int.
     */
    void trackSubmissionError(int error, String errorCode, String errorReason);

    void urbanAirshipRegistration(String identifier);
    void updateTap(String type, String param);
    /**
     * Turns a VASPurchaseOrigin into the string form that the implementation uses. getProductType
     * below does the same for a product type string.
     */
    String getOrigin(VASPurchaseOrigin vASPurchaseOrigin);
    String getProductType(String productType);
    void onMapZeroSearchResult(int searchId, String origin);
    /**
     * Takes a parameter map and returns a map. The interface does not say whether the given map is
     * changed or a new one is built, so callers should use the returned map.
     */
    Map<String, Object> setTrackingVariant(Map<String, Object> trackingParams, String variant);
    void dynamicFormSubmitButtonClick(Map<String, Object> data);
    void dynamicFormEditAcceptButtonClick(Map<String, Object> data);
    void dynamicFormEditDeclineButtonClick(Map<String, Object> data);
    void dynamicFormSuccessPageLoad(Map<String, Object> data);

    /**
     * The four payment events all take a PaymentContext. Only the two iframe events add the
     * boolean for a new credit card.
     */
    void onMonetizationPaymentIframeView(PaymentContext paymentContext, boolean isNewCreditCard);
    void onMonetizationPaymentIframeError(PaymentContext paymentContext, boolean isNewCreditCard);
    void onMonetizationPaymentCancel(PaymentContext paymentContext);
    void onMonetizationPaymentError(PaymentContext paymentContext);
    void openNotificationPreferences();

    void notificationPreferencesSet(String attribute, boolean status);
    void logErrorOnUploadImage(UploadPhotoResult.ErrorImageUpload error);
    void clearSlidersStates();

    /**
     * Two separate lists of location ids are passed, one for level 0 and one for another level,
     * along with the sorting map and the time spent searching as a long.
     */
    void viewListings(String query, long searchTimeSpent,
                      int pageNumber, List<String> locationIdLevel0,
                      Map<String, Object> sortingValue, String cvIdentifier, List<String> locationIdLevel);

    void testTracking();

    /* **************************************************** */
    /* ***************** REAL ESTATE PROJECTS ************* */
    /* **************************************************** */
    void listingSubHeaderProjectsEntryLoad(String categoryId, String locationId);
    /**
     * The project-entry load, click and coach-mark events take the same category and location
     * strings.
     */
    void listingSubHeaderProjectsEntryClick(String categoryId, String locationId);
    void listingSubHeaderProjectFirstTimeCoachMark(String categoryId, String locationId);

    void realEstateProjectListingFirstLoad(String origin, Integer resultCount, Integer cityId, String placePath);
    void realEstateProjectListingImpressions(Integer projectCount, Integer cityId, String projectIds, String origin);
    void realEstateProjectListingItemTap(Integer projectId, Integer position, Integer cityId, boolean isFeatured, String origin);
    /**
     * cityId is a String here, while the other listing events in this group take it as an Integer,
     * so callers have to convert it.
     */
    void realEstateProjectListingPageEnd(String origin, String cityId);
    void realEstateProjectListingChangeLocation(String origin, String placePath);

    /**
     * The project detail events identify the project and the city with boxed Integers, which the
     * signatures allow to be null.
     */
    void realEstateProjectDetailViewImage(String origin, Integer projectId, Integer cityId, Integer imagePosition);
    void realEstateProjectDetailMapClick(Integer projectId, Integer cityId);
    void realEstateProjectDetailPageShareClick(Integer projectId, Integer cityId);
    void realEstateProjectDetailInnerPageOpenClick(String section, Integer projectId, Integer cityId);
    void realEstateProjectDetailEnquiryButtonClick(String origin, Integer projectId, Integer cityId, String enquiryType);
    void realEstateProjectDetailFloorPlanUnitTabSwitch(String unitType, Integer projectId, Integer cityId, Integer tabPosition);
    void realEstateProjectDetailFloorPlanUnitTypeClick(String unitType, Integer projectId, Integer cityId, Integer position);
}
