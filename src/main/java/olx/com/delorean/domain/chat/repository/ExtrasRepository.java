/*
 * Defines chat-side data the domain reads beyond conversations and messages. This covers ad and
 * profile caches keyed by id, user blocking, connection and MAM-status updates, config and
 * features, user preferences, and the chat window's foreground state and uid. It also covers
 * user-id conversion and on-demand fetching of ad or user info. Several lookups come in pairs: a
 * synchronous getter and a Flowable that keeps emitting updates.
 */
package olx.com.delorean.domain.chat.repository;

import io.reactivex.Flowable;

import java.util.HashMap;

import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.chat.entity.ChatAd;
import olx.com.delorean.domain.chat.entity.ChatProfile;
import olx.com.delorean.domain.chat.entity.ConfigDetails;
import olx.com.delorean.domain.chat.entity.Features;
import olx.com.delorean.domain.chat.entity.MAMStatus;
import olx.com.delorean.domain.chat.entity.UserPreferences;
import olx.com.delorean.domain.entity.Optional;
import olx.com.delorean.domain.entity.Unit;
import olx.com.delorean.domain.entity.ad.AdItem;

public interface ExtrasRepository {
    Flowable<HashMap<String, ChatAd>> getAdsObservable();

    Flowable<HashMap<String, ChatProfile>> getProfilesObservable();

    Flowable<Optional<ChatAd>> getAdObservable(String adId);

    void addOrUpdateAd(ChatAd chatAd);

    Flowable<Unit> blockUser(String userId);

    void unblockUser(String userId);

    /**
     * Unit carries no payload, so these streams only signal that MAM loading or the XMPP
     * connection changed.
     */
    Flowable<Unit> getMamLoadedUpdates();

    Flowable<Unit> xmppConnectionUpdates();

    Flowable<Boolean> getUserBlockStatusUpdate(String userId);

    Flowable<ConfigDetails> getConfigApiUpdates();

    Flowable<Features> getFeatures();

    Flowable<Optional<UserPreferences>> getUserPreferences();

    /**
     * The write returns a stream of the resulting preferences wrapped in Optional, like the read
     * above.
     */
    Flowable<Optional<UserPreferences>> setUserPreferences(UserPreferences userPreferences);

    void updateChatViewForegroundStatus(Constants.Chat.Intervention.DisplayScreen displayScreen, boolean foregroundStatus);

    void setChatWindowUid(String uid);

    String getChatWindowUid();

    Flowable<Integer> getActiveInterventionsCount();

    boolean isNextPageTokenAvailable();

    Flowable<Boolean> verifyIfUserBlocked(String userId);

    boolean isUserBlocked(String userId);

    Constants.Chat.MAMStatus getMAMStatus();

    boolean isCurrentUserBuyer(String userId);

    void setCurrentConversationId(String conversationId);

    ChatAd getAdByAdId(String adId);

    ChatProfile getProfileByProfileId(String profileId);

    Flowable<ChatAd> getAdByAdIdFlowable(String adId);

    Flowable<ChatProfile> getProfileByProfileIdFlowable(String profileId);

    boolean isAccountOnline();

    Flowable<MAMStatus> getMAMStatusUpdates();

    /**
     * A synchronous snapshot of features, in contrast to the getFeatures stream.
     * XmppCommunicationService.getFeatures returns this one.
     */
    Features getCachedFeatures();

    /**
     * XmppCommunicationService.getUserId passes its raw identifier here to get the chat user id.
     */
    String transformToChatUserId(String userId);
    String getUserIdLogged();

    /**
     * These return nothing, so results arrive through the ad and profile streams above.
     */
    void fetchAdInfo(String adId);
    void fetchUserInfo(String userId);
    ChatAd getChatAdFromAdItem(AdItem adItem);

}
