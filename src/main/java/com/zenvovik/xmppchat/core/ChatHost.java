/*
 * Contract the embedding app implements for the chat module. It supplies configuration,
 * credentials and action strings, tracking and logging hooks, notification display, and data
 * fetches returned as RxJava Observables. Of the methods here, only getStartupBroadcastAction has
 * a default implementation.
 */
package com.zenvovik.xmppchat.core;

import android.content.Context;
import android.content.Intent;

import com.zenvovik.xmppchat.ChatEnums;
import com.zenvovik.xmppchat.data.models.ChatAd;
import com.zenvovik.xmppchat.data.models.ChatProfile;
import com.zenvovik.xmppchat.data.models.InterventionWithMetadata;
import com.zenvovik.xmppchat.entities.Message;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface ChatHost {

    /**
     * Read only when ChatHelper is constructed; the result becomes ChatConfig.brandName and the
     * suffix of displayName.
     */
    public String getBrandName();

    public String getChatStatusChangedAction();

    public String getLoadMoreThreadsAction();

    public String getIncompatibleMessageText();

    public String getConversationDeletedAction();

    public String getBlockStateChangedAction();

    public String getDefaultAdTitle();

    public String getDefaultAdPrice();

    public String getChatApiUrl();

    public boolean isUserVerified();

    public boolean isDebugMode();

    public String getJwtToken();

  
    public void showChatServiceUnavailableMessage();

    public String getCategoryId();

    public HashMap<String, String> getCustomHeaders();

    /**
     * Read by getEngine whenever no real engine exists yet, so a host returning false keeps the
     * module on its no-op engine. Once a real engine exists, this is not consulted again until
     * logout.
     */
    public boolean isChatEnabled();
  
    public void trackChatLoginWithLoggedOutUser();
  
    public void clearCache();

    public String getFeaturesUpdatedAction();

  
    public String getChatWindowUid();
  
    public Intent createNotificationIntent(Context context);
  
    /**
     * An empty or null id makes ChatHelper skip telling the engine about foreground changes,
     * although the closing service may still start.
     */
    public String getChatUserId();

    public String toChatUserId(String key);

    public void trackThreadLoadingStarted(int unreadCount);

  
    public void trackHttpMessageLoadingFailed(int errorCode, Throwable throwable, HashMap<String, String> extras);

    public void trackThreadLoadingFailed(int timeTaken, Throwable throwable, HashMap<String, String> extras, ChatEnums.ConversationType type);

    /**
     * ChatHelper calls this with -1 and true each time the app goes to background.
     */
    public void updateBadgeCount(int state, boolean isBusyAdLimit);

    public void trackVoiceMessageUploaded(Message message);

    public void trackVoiceMessageUploadFailed(Message message, Throwable throwable, int statusCode, HashMap<String, String> extra);
    
    public void logException(Exception exception);
  
    public void trackChatAuthFailure(Exception exception, HashMap<String, String> extra);
  
    public void trackInterventionReceived(String adId, InterventionWithMetadata intervention);

    /**
     * Called for a stored intervention whose metadata asks for a notification.
     */
    public void showInterventionNotification(String conversationUuid);
  
    public void showNewMessageNotification(String conversationUuid, String messageUuid);
  
  
    public void onInterventionsInvalidated(List<String> trackedIds);
  
    public void trackChatLoginWithUpdatedCredentialsSucceeded(Map<String, String> map);
  
    public void trackFirstChatLoadingCompleted(boolean isVisible, int interventionType);
  
    public void trackThreadLoadingCompleted(boolean isLoading, int messageCount, int threadCount, int tabIndex, ChatEnums.ConversationType conversationType);
  
    public boolean isInterventionActive(InterventionWithMetadata interventionWithMetadata);

    public String getSiteCode();
  
    public void trackSystemMessageReceived(Message message);
    
    public void trackImageUploadFailed(Message message, Throwable throwable, int errorCode, HashMap<String, String> extras);

    public void fetchProfile(String partnerId);

    public void trackUpdatingChatInvalidLoginCredentials(Map<String, String> headers);

    public String getChatToken();

    public void trackChatLoginWithUpdatedCredentialsFailed(Map<String, String> headerMap);
  
    public void trackImageUpload(Message message);
    
    public Observable<ChatProfile> fetchChatProfile(String toJid);

    public String getServerHost();
    public void fetchAd(String adId);
    
    public int getServerPort();

    public Observable<ChatAd> fetchChatAd(String adId);

    public void setCurrentConversationId(String conversationId);

  
    /**
     * Copied into ChatConfig's feature flag when ChatHelper is constructed, so later changes in
     * the host are not picked up.
     */
    public boolean isLogEnabled();

    public String toUserId(String summary);

    public boolean isInBackground();

    public String getAvatarDrawableUri(String avatarUrl);

    public void showNewMessageNotificationAndUpdateBadge();

    public void onChatWindowForeground();

    public void logError(String threadId);

    public void onChatWindowBackground();

    /**
     * ChatHelper's own status messages go here, including the user-API reset on first creation and
     * the logout notice.
     */
    public void logInfo(String payload);

    public void onInboxForeground();

    public void setChatWindowUid(String threadUid);

    public void onInboxBackground();

    public void onChatServiceConnected();

    public void onChatServiceDisconnected();

    public String getNewMessageAction();

    public String getConversationUpdatedAction();

    public String getChatMessageAction();

    public String getLoadMoreFromServerAction();

    public String getMamLoadStartedAction();

    public String getMamLoadedAction();

    public String getAuthInitAction();

    public String getAdPrice();

    public String getMoreMessagesLoadedAction();

    public String getUserPreferencesUpdatedAction();
  
    public String getConversationTagUpdatedAction();
  
    public String getConversationIdExtraKey();

    public void onFirstChatLoadingStarted();

    public String getVoiceMessageBody();

    public String getMessagesSizeKey();

    /**
     * The action of the broadcast sent once the startup metadata has been fetched.
     */
    default String getStartupBroadcastAction() {
        return "xmpp_on_startup_loaded";
    }
}
