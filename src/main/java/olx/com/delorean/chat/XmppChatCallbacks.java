/*
 * Implements the chat library's ChatHost contract for the app: it supplies the user identity,
 * tokens, server settings, broadcast action names and strings, and turns library events into
 * notifications, badge counts, broadcasts, logs and analytics. A ChatStatus instance holds screen
 * state (whether the chat window or inbox is in the foreground, the current conversation id and
 * the chat window uid). The foreground and background callbacks write that state, while
 * shouldNotify and onChatServiceConnected read it. Most other work is handed to application
 * singletons reached through DeloreanApplication, ChatHelper and ServerConfig, or to the injected
 * session, log and tracking services.
 */
package olx.com.delorean.chat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.letgo.ar.R;
import com.zenvovik.xmppchat.ChatEnums;
import com.zenvovik.xmppchat.core.ChatHelper;
import com.zenvovik.xmppchat.core.ChatHost;
import com.zenvovik.xmppchat.data.models.ChatAd;
import com.zenvovik.xmppchat.data.models.ChatProfile;
import com.zenvovik.xmppchat.data.models.InterventionWithMetadata;
import com.zenvovik.xmppchat.dto.ImageMessage;
import com.zenvovik.xmppchat.dto.SystemMessage;
import com.zenvovik.xmppchat.entities.Message;
import com.zenvovik.xmppchat.utils.PrefsStore;
import com.newrelic.agent.android.instrumentation.Instrumented;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leolin.shortcutbadger.ShortcutBadger;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.chat.entities.ChatStatus;
import olx.com.delorean.data.chat.XmppTransformer;
import olx.com.delorean.domain.chat.entity.Intervention;
import olx.com.delorean.domain.chat.entity.VoiceMessage;
import olx.com.delorean.domain.chat.utils.SystemMessageTracking;
import olx.com.delorean.domain.entity.Country;
import olx.com.delorean.domain.entity.notification.NotificationMessage;
import olx.com.delorean.domain.entity.user.Token;
import olx.com.delorean.domain.repository.LogService;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.repository.UserSessionRepository;
import olx.com.delorean.domain.utils.EventBus;
import olx.com.delorean.helpers.AppPreferences;
import olx.com.delorean.helpers.NotificationBuilder;
import olx.com.delorean.tracking.TrackingParams;
import olx.com.delorean.util.AnalyticsTrackingService;
import olx.com.delorean.util.AppHelper;
import olx.com.delorean.util.ImageUtils2;
import olx.com.delorean.util.Logger2;
import olx.com.delorean.util.NotificationUtils;
import olx.com.delorean.util.ServerConfig;
import olx.com.delorean.notification.InterventionNotification;

@Instrumented
public class XmppChatCallbacks implements ChatHost {

  private UserSessionRepository userSessionRepository;
  private LogService logService;
  private TrackingService trackingService;
  /**
   * Screen state owned by this instance; it is created here, not injected, so it starts empty for
   * each callbacks object.
   */
  private ChatStatus chatStatus = new ChatStatus();
  private final EventBus eventBus;

  public XmppChatCallbacks(UserSessionRepository userSessionRepository,
      LogService logService,
      TrackingService trackingService,
      EventBus eventBus) {
    this.userSessionRepository = userSessionRepository;
    this.logService = logService;
    this.trackingService = trackingService;
    this.eventBus = eventBus;

    // On Android O and later, notifications need a channel, so a high-importance channel with a
    // fixed id is registered. Below O the block is skipped and the manager goes unused.
    NotificationManager manager =
        (NotificationManager) DeloreanApplication.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // Create the NotificationChannel
      CharSequence name = "push_notifications";
      int importance = NotificationManager.IMPORTANCE_HIGH;
      NotificationChannel channel = new NotificationChannel("107050", name, importance);
      manager.createNotificationChannel(channel);
    }
  }

  @Override
  public String getBrandName() {
    return "13.11.03";
  }

  @Override
  public String getChatStatusChangedAction() {
    return "xmpp_on_chat_status_changed";
  }

  @Override
  public String getChatUserId() {
    return toChatUserId(userSessionRepository.getUserIdLogged());
  }

  /**
   * Appends the separator and site code at most once. With site code "ar", "123" becomes "123_ar",
   * while "123_ar" is returned unchanged. The check is contains, not endsWith, so the delimiter
   * appearing anywhere in the string suppresses the append. A null input throws on contains.
   */
  @Override
  public String toChatUserId(String str) {
    final String delimiter = getSeparator() + getSiteCode();
    if (!str.contains(delimiter)) {
      str = str + delimiter;
    }
    return str;
  }

  @Override
  public String getSiteCode() {
    return ServerConfig.getSiteCode2();
  }

  @Override
  public String getLoadMoreThreadsAction() {
    return "on_load_more_threads";
  }

  @Override
  public String getConversationDeletedAction() {
    return "xmpp_chat_deleted";
  }

  /**
   * Returns null when the session repository holds no API token.
   */
  @Override
  public String getChatToken() {
    Token token = userSessionRepository.getApiToken();
    if (token != null) {
      return token.getChatToken();
    } else {
      return null;
    }
  }

  @Override
  public String getBlockStateChangedAction() {
    return "xmpp_on_user_blocked_unblocked";
  }

  @Override
  public String getFeaturesUpdatedAction() {
    return "on_features_updated";
  }

  @Override
  public String getServerHost() {
    return ServerConfig.getChatHost();
  }

  @Override
  public int getServerPort() {
    return ServerConfig.getChatPort();
  }

  /**
   * The single separator shared by toChatUserId, which appends it, and toUserId, which splits on
   * it.
   */
  public String getSeparator() {
    return "_";
  }

  @Override
  public boolean isLogEnabled() {
    return Logger2.isLogEnabled();
  }

  @Override
  public void fetchProfile(String partnerId) {
    DeloreanApplication.getInstance().getSessionComponent().getChatAdProfileFetcher().fetchProfile(partnerId);
  }

  @Override
  public Observable<ChatProfile> fetchChatProfile(String partnerId) {
    // Converts each profile the fetcher emits into the library's ChatProfile model through
    // XmppTransformer; fetchChatAd does the same for ads.
    return DeloreanApplication.getInstance().getSessionComponent().getChatAdProfileFetcher()
        .getProfile(partnerId).map(XmppTransformer::getDbEntityFromChatProfile);
  }

  @Override
  public void fetchAd(String adId) {
    DeloreanApplication.getInstance().getSessionComponent().getChatAdProfileFetcher().fetchAd(adId);
  }

  @Override
  public Observable<ChatAd> fetchChatAd(String adId) {
    return DeloreanApplication.getInstance().getSessionComponent().getChatAdProfileFetcher()
        .getAd(adId).map(XmppTransformer::getDbEntityFromChatAd);
  }

  /**
   * Always reports background, whatever ChatStatus holds.
   */
  @Override
  public boolean isInBackground() {
    return true;
  }

  /**
   * The null id means shouldNotify suppresses only while the inbox is shown. The badge is then
   * recomputed from live unread and intervention counts, and the -1 is ignored because
   * broadcastIntent is true.
   */
  @Override
  public void showNewMessageNotificationAndUpdateBadge() {
    showNewMessageNotification(null, null);
    updateBadgeCount(-1, true);
  }

  /**
   * firstId is what shouldNotify compares with the current conversation, while conversationId
   * becomes the notification id.
   */
  @Override
  public void showNewMessageNotification(String firstId, String conversationId) {
    if (shouldNotify(firstId, false)) {
      NotificationBuilder.buildNotification(createNewMessageNotification(conversationId), null);
    }
  }

  /**
   * The type string picks the kind of notification; the id passed in becomes its notification id,
   * so a null conversationId gives a notification with a null id.
   */
  private static NotificationMessage createNewMessageNotification(String conversationId) {
    NotificationMessage notification = new NotificationMessage();
    notification.setType("new_message");
    notification.setNotificationId(conversationId);

    return notification;
  }

  public static NotificationMessage createInterventionNotification(String conversationId) {
    NotificationMessage notification = new NotificationMessage();
    notification.setType("intervention_message");
    notification.setNotificationId(conversationId);

    return notification;
  }

  /**
   * Not while the user is in that conversation, where the intervention shows as its card. The
   * notification is keyed by the intervention's counterpart, as InterventionNotification matches it.
   */
  @Override
  public void showInterventionNotification(String conversationId) {
    // Nothing is shown if no stored intervention converts for this conversation.
    Intervention intervention = XmppTransformer.getInterventionFromDbEntity(
        ChatHelper.getInstance().getXmppDao().getInterventionWithMetadata(conversationId));
    // A null conversationId throws here, while a null current conversation id simply never
    // matches.
    if (intervention != null && !conversationId.equals(getCurrentConversationId())) {
      NotificationBuilder.buildNotification(createInterventionNotification(intervention.getCounterpartId()), null);
    }
  }

  /**
   * Unlike getChatMessageAction, these action names are returned as literal strings with no
   * app-name prefix.
   */
  @Override
  public String getNewMessageAction() {
    return "xmpp_conversation_new";
  }

  @Override
  public String getConversationUpdatedAction() {
    return "xmpp_conversation_update";
  }

  @Override
  public String getLoadMoreFromServerAction() {
    return "xmpp_load_more_from_sever";
  }

  @Override
  public String getMamLoadStartedAction() {
    return "on_mam_page_loadstart";
  }

  @Override
  public String getMamLoadedAction() {
    return "xmpp_on_mam_loaded";
  }

  @Override
  public String getAuthInitAction() {
    return "xmpp_on_auth_init";
  }

  @Override
  public String getMoreMessagesLoadedAction() {
    return "xmpp_on_more_messages_loaded";
  }

  @Override
  public String getAdPrice() {
    // Reads the same price resource as getDefaultAdPrice, but through the application instance
    // instead of the app context.
    return DeloreanApplication.getInstance().getString(R.string.default_chatad_price);
  }

  @Override
  public String getCategoryId() {
    return null;
  }

  @Override
  public void clearCache() {
    // Empties the library's cache map in place through its entries field.
    ChatHelper.getInstance().getChatCache().entries.clear();
  }

  @Override
  public String getUserPreferencesUpdatedAction() {
    return "on_user_pref_updated";
  }

  @Override
  public String getConversationTagUpdatedAction() {
    return "on_conv_tag_updated";
  }

  @Override
  public String getConversationIdExtraKey() {
    return "conversation_id";
  }

  @Override
  public String getMessagesSizeKey() {
    return "messages_size";
  }

  /**
   * Returns false whenever the inbox is visible. When the open chat belongs to conversationId, it
   * also calls ChatFacade.markConversationRead for that id before returning false. A null id never
   * matches, so it always notifies unless the inbox is shown.
   */
  private boolean shouldNotify(String conversationId, boolean isSrpLoading) {
    if (isInboxOnForeground()) {
      return false;
    }
    boolean notify = true;
    if (isChatOnForeground()) {
      final String currentConversationId = getCurrentConversationId();
      if (conversationId != null && conversationId.equals(currentConversationId)) {
        ChatFacade.markConversationRead(currentConversationId);
        notify = false;
      }
    }
    return notify;
  }

  @Override
  public void onChatServiceConnected() {
    final Context context = DeloreanApplication.getAppContext();
    // The unread broadcast goes out on every connect, with its action prefixed by the app name;
    // the connected broadcast is sent last, after any clearing below.
    Intent intent = new Intent(AppHelper.prefixWithAppName("unreadNotification"));
    context.sendBroadcast(intent);

    // Notification id 2 is the same one onInboxForeground cancels. It and the current
    // conversation's intervention notifications are cleared only while a chat screen is shown.
    if (isChatOnForeground()) {
      NotificationUtils.cancelNotification(2);
      InterventionNotification.clearConversation(ChatFacade.getConversation(getCurrentConversationId()));
    }
    broadcastConnected();
  }

  @Override
  public void onChatWindowForeground() {
    // onChatWindowForeground and onChatWindowBackground must be called in pairs. A missed
    // onChatWindowBackground keeps new-message notifications suppressed for the current
    // conversation.
    chatStatus.setChatOnForeground(true);
  }

  @Override
  public void onChatServiceDisconnected() {
    broadcastDisconnected();
  }

  @Override
  public void onChatWindowBackground() {
    chatStatus.setChatOnForeground(false);
  }

  public boolean isChatOnForeground() {
    return chatStatus.isChatOnForeground();
  }

  public boolean isInboxOnForeground() {
    return chatStatus.isInboxOnForeground();
  }

  @Override
  public void onInboxForeground() {
    NotificationUtils.cancelNotification(2);
    // Unlike onChatServiceConnected, which clears only the current conversation's interventions,
    // this clears every intervention notification.
    InterventionNotification.clearInterventions();
    // onInboxForeground and onInboxBackground toggle the inbox flag. While it is set,
    // shouldNotify never notifies.
    chatStatus.setInboxOnForeground(true);
  }

  @Override
  public void onInboxBackground() {
    chatStatus.setInboxOnForeground(false);
  }

  @Override
  public void setCurrentConversationId(String conversationId) {
    // Sets the conversation id that shouldNotify and onChatServiceConnected compare against.
    chatStatus.setCurrentConversationId(conversationId);
  }

  public String getCurrentConversationId() {
    return chatStatus.getCurrentConversationId();
  }

  @Override
  public String getChatMessageAction() {
    return getChatMessageEventName();
  }

  /**
   * Static, so code without a callbacks instance can get the same prefixed action name.
   */
  public static String getChatMessageEventName() {
    return AppHelper.prefixWithAppName("xmpp_chat_message");
  }

  public String getHeaderName() {
    return DeloreanApplication.getInstance().getHeaderProvider().getHeaderName();
  }

  public String getHeaderValue() {
    return DeloreanApplication.getInstance().getHeaderProvider().getHeaderValue();
  }

  /**
   * Builds a new single-entry map on each call from the application's header provider, so callers
   * can modify it freely.
   */
  @Override
  public HashMap<String, String> getCustomHeaders() {
    HashMap<String, String> headers = new HashMap<>();
    headers.put(getHeaderName(), getHeaderValue());
    return headers;
  }

  @Override
  public String getIncompatibleMessageText() {
    return DeloreanApplication.getInstance().getString(R.string.incompatible_message_error);
  }

  /**
   * Keeps everything before the first separator: "123_ar" gives "123" and "a_b_c" gives "a". Null,
   * empty or separator-free ids are returned unchanged.
   */
  @Override
  public String toUserId(String conversationId) {
    if (!TextUtils.isEmpty(conversationId)) {
      final String delimiter = getSeparator();
      if (conversationId.contains(delimiter)) {
        int indexEndOfAdId = conversationId.indexOf(delimiter);
        conversationId = conversationId.substring(0, indexEndOfAdId);
      }
    }
    return conversationId;
  }

  @Override
  public Intent createNotificationIntent(Context context) {
    return new Intent(context, XmppEventReceiver.class);
  }

  @Override
  public boolean isChatEnabled() {
    // Chat is enabled exactly when a user is logged in.
    return userSessionRepository.isUserLogged();
  }

  /**
   * With broadcastIntent true, the count is the connection's unread count plus the intervention
   * count, and connectedState is ignored; otherwise connectedState itself is the count. Example: 3
   * unread plus 1 intervention shows 4, while 0 or any negative value such as -1 removes the
   * badge.
   */
  @Override
  public void updateBadgeCount(int connectedState, boolean broadcastIntent) {
    int unreadCount = broadcastIntent
        ? ChatHelper.getInstance().getConnection().getUnreadCount() + ChatFacade.getInterventionCount()
        : connectedState;
    if (unreadCount > 0) {
      ShortcutBadger.applyCount(DeloreanApplication.getAppContext(), unreadCount);
    } else {
      ShortcutBadger.removeCount(DeloreanApplication.getAppContext());
    }
  }

  @Override
  public String getDefaultAdTitle() {
    return DeloreanApplication.getAppContext().getString(R.string.default_chatad_title);
  }

  @Override
  public String getDefaultAdPrice() {
    return DeloreanApplication.getAppContext().getString(R.string.default_chatad_price);
  }

  @Override
  public String getAvatarDrawableUri(String avatarUrl) {
    return ImageUtils2.drawableUri(ImageUtils2.getAvatarResId(avatarUrl));
  }

  @Override
  public void logError(String log) {
    logService.log(Log.ERROR, XmppChatCallbacks.class.getName(), log);
  }

  @Override
  public void logException(Exception exception) {
    logService.logException(exception);
  }

  /**
   * Info lines go out under the fixed tag xmpp-chat, while logError uses this class's name as its
   * tag.
   */
  @Override
  public void logInfo(String lastReadIdLoaded) {
    logService.log(Log.INFO, "xmpp-chat", lastReadIdLoaded);
  }

  @Override
  public String getChatApiUrl() {
    String endPoint = AppPreferences.getEndPoint();
    if (endPoint == null) {
      Country currentCountry = ServerConfig.getCountry2();
      endPoint = currentCountry != null
          ? currentCountry.getProtocol() + "://" + ServerConfig.getChatApiDomain2()
          : "";
    }
    return endPoint;
  }

  /**
   * Validity is decided by the app's InterventionHelper after the library entity is converted into
   * a domain intervention.
   */
  @Override
  public boolean isInterventionActive(InterventionWithMetadata interventionWithMetadata) {
    return DeloreanApplication.getInstance().getAppComponent().getInterventionHelper()
        .isValidIntervention(XmppTransformer.getInterventionFromDbEntity(interventionWithMetadata));
  }

  /**
   * Loads the interventions for the given ids first; if the conversion returns null, nothing is
   * cleared or tracked. Otherwise the notifications for all the ids are cleared once, and one
   * invalidation event is tracked per intervention, each starting from ad params built with a null
   * ad.
   */
  @Override
  public void onInterventionsInvalidated(List<String> ids) {
    List<Intervention> interventions =
        XmppTransformer.getInterventionsFromDbEntity(ChatHelper.getInstance().getXmppDao().getInterventionRepository().findInterventionsWithMetadata(ids));
    if (interventions == null) {
      return;
    }
    InterventionNotification.clearConversations(ids);
    for (Intervention intervention : interventions) {
      Map<String, Object> params = TrackingParams.getInstance().chatAdParams(null);
      TrackingParams.getInstance().putInterventionParams(params, intervention);
      DeloreanApplication.getInstance().getTrackingManager().onInterventionInvalidated(params);
    }
  }

  @Override
  public void trackInterventionReceived(String interventionId, InterventionWithMetadata interventionWithMetadata) {
    // The event is skipped when the entity, its intervention or its metadata is missing, since all
    // three are needed to build the params.
    if (interventionWithMetadata == null
        || interventionWithMetadata.getIntervention() == null
        || interventionWithMetadata.getInterventionMetadata() == null) {
      return;
    }
    Map<String, Object> params = TrackingParams.getInstance().chatAdParams(null);
    Intervention intervention = XmppTransformer.getInterventionFromDbEntity(interventionWithMetadata);
    TrackingParams.getInstance().putInterventionParams(params, intervention);
    DeloreanApplication.getInstance().getTrackingManager().onInterventionRecieved(params);
  }

  @Override
  public boolean isUserVerified() {
    return userSessionRepository.hasPhoneVerification();
  }

  @Override
  public boolean isDebugMode() {
    // Debug mode is any configuration that is not production.
    return !DeloreanApplication.getInstance().getAppConfig().isProduction();
  }

  @Override
  public String getJwtToken() {
    // Read from PrefsStore, unlike getChatToken, which comes from the session repository's API
    // token.
    return PrefsStore.getJwtToken();
  }

  /**
   * Toasts must be shown from a looper thread, so the toast is posted to the main looper and this
   * can be called from any thread.
   */
  @Override
  public void showChatServiceUnavailableMessage() {
    final Handler handler = new Handler(Looper.getMainLooper());
    handler.post(new Runnable() {
      @Override
      public void run() {
        Toast.makeText(DeloreanApplication.getAppContext(),
            R.string.chat_service_unavailable_message,
            Toast.LENGTH_SHORT).show();
      }
    });
  }

  /**
   * The message must convert to a VoiceMessage, or the cast throws ClassCastException. The local
   * URL is parsed as a URI, and its path is used to measure the file size reported with the uuid,
   * item id and duration.
   */
  @Override
  public void trackVoiceMessageUploaded(Message message) {
    VoiceMessage voiceMessage = (VoiceMessage) XmppTransformer.getMessageFromDbEntity(message);
    Uri fileUri = Uri.parse(voiceMessage.getLocalUrl());
    File file = new File(fileUri.getPath());

    long itemId = message.getExtras().getItemId();

    DeloreanApplication.getInstance().getTrackingManager().onVoiceMessageUploaded(voiceMessage.getUuid(),
        itemId,
        voiceMessage.getDuration(),
        VoicePlayer.getFileSize(file.getAbsolutePath()));
  }

  /**
   * Writes the error details into the caller's headers map in place: error class, message plus
   * toString, file name, and a MIME type guessed from the extension, which is null for unknown
   * extensions. It then tracks the failure and logs a wrapped exception carrying the status code,
   * so headers must be non-null and mutable.
   */
  @Override
  public void trackVoiceMessageUploadFailed(Message extras, Throwable throwable, int statusCode, HashMap<String, String> headers) {
    VoiceMessage voiceMessage = (VoiceMessage) XmppTransformer.getMessageFromDbEntity(extras);
    Uri fileUri = Uri.parse(voiceMessage.getLocalUrl());
    File file = new File(fileUri.getPath());
    String resultSetType = MimeTypeMap.getSingleton()
        .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(fileUri.toString()).toLowerCase());
    long itemId = extras.getExtras().getItemId();
    headers.put("error_type", throwable.getClass().getCanonicalName());
    headers.put("error_key", throwable.getMessage() + ", " + throwable.toString());
    headers.put("search_string", file.getName());
    headers.put("resultset_type", resultSetType);
    DeloreanApplication.getInstance().getTrackingManager().onVoiceMessageUploadFailed(voiceMessage.getUuid(),
        itemId,
        statusCode,
        voiceMessage.getDuration(),
        VoicePlayer.getFileSize(file.getAbsolutePath()),
        headers);
    logException(new Exception("Voice message upload failed!!!, statusCode: " + statusCode, throwable));
  }

  @Override
  public String getVoiceMessageBody() {
    return DeloreanApplication.getAppContext().getString(R.string.voice_message_body);
  }

  @Override
  public void trackSystemMessageReceived(Message message) {
    // Only messages of a system type are tracked; any other type is ignored.
    if (SystemMessage.isSystemMessageType(message.getType())) {
      olx.com.delorean.domain.chat.entity.Message msg = XmppTransformer.getMessageFromDbEntity(message);
      SystemMessageTracking systemMessageTracking = SystemMessageTracking.getInstance(msg);
      getAnalyticsService().onSystemMessageReceived(TrackingParams.getInstance().itemSystemMessageParams(
          msg.getItemId(), systemMessageTracking));
    }
  }

  /**
   * Protected, so a subclass can supply the analytics service that trackSystemMessageReceived
   * uses.
   */
  protected AnalyticsTrackingService getAnalyticsService() {
    return DeloreanApplication.getInstance().getTrackingManager();
  }

  /**
   * Sent through the application with unprefixed action names, unlike the prefixed unread
   * broadcast in onChatServiceConnected.
   */
  public void broadcastConnected() {
    Intent intent = new Intent("on_xmpp_service_connected");
    DeloreanApplication.getInstance().sendBroadcast(intent);
  }

  public void broadcastDisconnected() {
    Intent intent = new Intent("on_xmpp_service_disconnected");
    DeloreanApplication.getInstance().sendBroadcast(intent);
  }

  @Override
  public void trackChatLoginWithLoggedOutUser() {
    trackingService.chatLoginWithLoggedOutUser();
  }

  @Override
  public void trackChatLoginWithUpdatedCredentialsSucceeded(Map<String, String> params) {
    trackingService.chatLoginWithUpdatedCredentialsSucceeded(params);
  }

  @Override
  public void trackUpdatingChatInvalidLoginCredentials(Map<String, String> params) {
    trackingService.updatingChatInvalidLoginCredentials(params);
  }

  @Override
  public void trackChatLoginWithUpdatedCredentialsFailed(Map<String, String> params) {
    trackingService.chatLoginWithUpdatedCredentialsFailed(params);
  }

  @Override
  public void trackChatAuthFailure(Exception ex, HashMap<String, String> extras) {
    trackingService.onChatAuthFailure(ex, extras);
  }

  /**
   * The uid is only stored in ChatStatus and handed back by getChatWindowUid.
   */
  @Override
  public void setChatWindowUid(String threadUid) {
    chatStatus.setChatWindowUid(threadUid);
  }

  @Override
  public String getChatWindowUid() {
    return chatStatus.getChatWindowUid();
  }

  @Override
  public void trackThreadLoadingStarted(int count) {
    trackingService.onThreadLoadingStarted(count);
  }

  /**
   * Loads that did not finish, or that finish while the engine is still loading, report nothing. A
   * reported completion also clears the message-loading tracking flag in PrefsStore.
   */
  @Override
  public void trackThreadLoadingCompleted(boolean isLoaded,
      int timeToLoad,
      int responseCount,
      int unreadCount,
      ChatEnums.ConversationType conversationType) {
    if (isLoaded && !ChatHelper.getInstance().getEngine().isLoading()) {
      PrefsStore.setTrackMessageLoading(false);
      trackingService.onThreadLoadingCompleted(timeToLoad, responseCount, unreadCount, conversationType.getValue());
    }
  }

  @Override
  public void trackThreadLoadingFailed(int timeTaken,
      Throwable throwable,
      HashMap<String, String> extras,
      ChatEnums.ConversationType type) {
    trackingService.onThreadLoadingFailed(timeTaken, throwable, extras, type.getValue());
  }

  @Override
  public void onFirstChatLoadingStarted() {
    trackingService.onFirstChatLoadingStarted();
  }

  @Override
  public void trackFirstChatLoadingCompleted(boolean loaded, int timeTaken) {
    // Read before the condition, so the fetcher is queried even when loaded is false.
    boolean inProgress = DeloreanApplication.getInstance().getSessionComponent().getChatAdProfileFetcher().isInProgress();
    // This also waits for the repository's in-progress work, which trackThreadLoadingCompleted
    // does not check.
    if (loaded && !ChatHelper.getInstance().getEngine().isLoading() && !inProgress) {
      PrefsStore.setTrackMessageLoading(false);
      trackingService.onFirstChatLoadingCompleted(timeTaken);
    }
  }

  @Override
  public void trackHttpMessageLoadingFailed(int timeTaken, Throwable throwable, HashMap<String, String> params) {
    trackingService.onHttpMessageLoadingFailed(timeTaken, throwable, params);
  }

  /**
   * The message's item id is reported as a string.
   */
  @Override
  public void trackImageUpload(Message timestamp) {
    trackingService.onChatImageUpload(String.valueOf(timestamp.getExtras().getItemId()));
  }

  /**
   * The DTO must be an ImageMessage. Unlike the voice variant, its local URL is used directly as a
   * file path, and the size comes from File.length, which is 0 for a missing file. The status code
   * is added to the headers under reason, and the headers map is changed in place.
   */
  @Override
  public void trackImageUploadFailed(Message msgDbEntity,
      Throwable throwable,
      int statusCode,
      HashMap<String, String> headers) {
    ImageMessage imageMessage = (ImageMessage) msgDbEntity.getMessageDTO();
    File file = new File(imageMessage.getLocalUrl());
    String resultSetType = MimeTypeMap.getSingleton()
        .getMimeTypeFromExtension(
            MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString())
                .toLowerCase());
    headers.put("search_string", file.getName());
    headers.put("resultset_type", resultSetType);
    headers.put("reason", String.valueOf(statusCode));
    headers.put("file_size", String.valueOf(file.length()));
    headers.put("error_type", throwable.getClass().getCanonicalName());
    headers.put("error_key", throwable.getMessage() + ", " + throwable.toString());
    trackingService.onChatImageUploadFailed(String.valueOf(msgDbEntity.getExtras().getItemId()), headers);
  }
}
