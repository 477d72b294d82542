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

/**
 * Values and callbacks the chat module needs from the app. ChatHelper keeps the host from its
 * first creation for the rest of the process.
 */
public interface ChatHost {

    /**
     * Read once when ChatHelper is constructed. A later change takes effect only through
     * ChatConfig.setBrandName.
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

  
    public void clearUserData();

    public String getCategoryId();

    public HashMap<String, String> getCustomHeaders();

    /**
     * Checked only while getEngine still holds a placeholder. Once a real engine exists, it is
     * kept even if this later returns false.
     */
    public boolean isChatEnabled();
  
    public void resetSession();
  
    public void clearCache();

    public String getFeaturesUpdatedAction();

  
    public String getProfileId();
  
    public Intent createNotificationIntent(Context context);
  
    /**
     * ChatHelper wakes the engine on foreground only when this returns a non-empty value.
     */
    public String getChatUserId();

    public String toChatUserId(String key);

    public void setUnreadCount(int unreadCount);

  
    public void reportError(int errorCode, Throwable th, HashMap<String, String> extras);

    public void reportErrorWithType(int errorCode, Throwable th, HashMap<String, String> extras, ChatEnums.ConversationType type);

    /**
     * ChatHelper calls this with -1 and true when the app goes to the background.
     */
    public void updateConnectionState(int state, boolean isBusyAdLimit);

    public void sendMessage(Message message);

    public void reportMessageError(Message message, Throwable exception, int errorResId, HashMap<String, String> extra);
    
    public void logException(Exception exception);
  
    public void logExceptionWithExtras(Exception exception, HashMap<String, String> extra);
  
    public void showIntervention(String adId, InterventionWithMetadata intervention);

    /**
     * Called for a stored intervention whose metadata asks for a notification.
     */
    public void showInterventionNotification(String conversationUuid);
  
    public void storeKeyValue(String mPublisher, String mSubscriber);
  
  
    public void setTrackedIds(List<String> trackedIds);
  
    public void updateTrackingParams(Map<String, String> map);
  
    public void updateVisibility(boolean isVisible, int interventionType);
  
    public void notifyLoadingState(boolean isLoading, int messageCount, int threadCount, int tabIndex, ChatEnums.ConversationType conversationType);
  
    public boolean isInterventionActive(InterventionWithMetadata intervention2);

    public String getSiteCode();
  
    public void markMessageRead(Message message);
    
    public void logMessageFailure(Message message, Throwable th, int errorCode, HashMap<String, String> extras);

    public void removeKey(String mPublisher);

    public void updateHeaders(Map<String, String> headers);

    public String getChatToken();

    public void mergeHeaders(Map<String, String> headerMap);
  
    public void retryMessage(Message message);
    
    public Observable<ChatProfile> fetchChatProfile(String toJid);

    public String getServerHost();
    public void setServerHost(String hostname);
    
    public int getServerPort();

    public Observable<ChatAd> fetchChatAd(String adId);

    public void removeValue(String mPublisher);

  
    /**
     * Read once at construction and copied into ChatConfig.featureFlag.
     */
    public boolean isLogEnabled();

    public String toUserId(String summary);

    public boolean isInBackground();

    public String getAvatarDrawableUri(String avatarUrl);

    public void resetCache();

    public void clearNotifications();

    public void cancelNotification(String threadId);

    public void pauseService();

    /**
     * ChatHelper passes free-form diagnostic text here, not an id.
     */
    public void setLastReadId(String payload);

    public void clearChatHistory();

    public void removeChatThread(String remoteJid);

    public void disconnect();

    public void markAllRead();

    public void retryConnection();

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
