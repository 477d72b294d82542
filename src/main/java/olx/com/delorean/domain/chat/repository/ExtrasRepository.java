package olx.com.delorean.domain.chat.repository;

import io.b.h_2;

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

/**
 * Many lookups come in two forms: a direct getter that returns a value now, and a stream-returning
 * variant for updates.
 */
public interface ExtrasRepository {
    h_2<HashMap<String, ChatAd>> getAdsObservable();

    h_2<HashMap<String, ChatProfile>> getProfilesObservable();

    h_2<Optional<ChatAd>> getAdObservable(String adId);

    void addOrUpdateAd(ChatAd chatAd);

    h_2<Unit> blockUser(String userId);

    h_2<Unit> getMamLoadedUpdates();

    h_2<Unit> xmppConnectionUpdates();

    h_2<Boolean> getUserBlockStatusUpdate(String userId);

    h_2<ConfigDetails> getConfigApiUpdates();

    h_2<Features> getFeatures();

    h_2<Optional<UserPreferences>> getUserPreferences();

    h_2<Optional<UserPreferences>> setUserPreferences(UserPreferences userPreferences);

    /**
     * Records whether the given chat screen is in the foreground.
     */
    void updateChatViewForegroundStatus(Constants.Chat.Intervention.DisplayScreen displayScreen, boolean foregroundStatus);

    /**
     * Paired with getChatWindowUid; XmppCommunicationService only forwards to these two methods
     * and keeps no copy of its own.
     */
    void setChatWindowUid(String uid);

    String getChatWindowUid();

    h_2<Integer> getActiveInterventionsCount();

    boolean isNextPageTokenAvailable();

    h_2<Boolean> verifyIfUserBlocked(String userId);

    boolean isUserBlocked(String userId);

    Constants.Chat.MAMStatus getMAMStatus();

    /**
     * XmppCommunicationService passes its adId argument here.
     */
    boolean isCurrentUserBuyer(String userId);

    void setCurrentConversationId(String conversationId);

    ChatAd getAdByAdId(String adId);

    ChatProfile getProfileByProfileId(String profileId);

    h_2<ChatAd> getAdByAdIdFlowable(String adId);

    h_2<ChatProfile> getProfileByProfileIdFlowable(String profileId);

    boolean isAccountOnline();

    h_2<MAMStatus> getMAMStatusUpdates();

    /**
     * Returns a value synchronously, unlike getFeatures(), which returns a stream.
     */
    Features getCachedFeatures();

    /**
     * XmppCommunicationService.getUserId passes a raw notation string here.
     */
    String transformToChatUserId(String userId);
    String getUserIdLogged();

    void fetchAdInfo(String adId);
    void fetchUserInfo(String userId);
    ChatAd getChatAdFromAdItem(AdItem adItem);

}
