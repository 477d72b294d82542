package olx.com.delorean.data.chat.repository;

import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.zenvovik.xmppchat.core.ChatHelper;
import com.zenvovik.xmppchat.core.ChatHost;
import com.zenvovik.xmppchat.data.entities.Ad;
import com.zenvovik.xmppchat.data.entities.Profile;
import com.zenvovik.xmppchat.repository2.ChatDatabase2;
import com.zenvovik.xmppchat.services.XmppConnectionService;
import com.zenvovik.xmppchat.utils.PrefsStore;
import com.zenvovik.xmppchat.utils.helpers.AccountHelper;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.data.chat.XmppTransformer;
import olx.com.delorean.data.chat.util.RxBroadcastReceiver;
import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.chat.entity.ChatAd;
import olx.com.delorean.domain.chat.entity.ChatProfile;
import olx.com.delorean.domain.chat.entity.ConfigDetails;
import olx.com.delorean.domain.chat.entity.Features;
import olx.com.delorean.domain.chat.entity.MAMStatus;
import olx.com.delorean.domain.chat.entity.UserPreferences;
import olx.com.delorean.domain.chat.repository.ExtrasRepository;
import olx.com.delorean.domain.entity.Optional;
import olx.com.delorean.domain.entity.Unit;
import olx.com.delorean.domain.entity.ad.AdItem;

/**
 * Ads, profiles and chat state kept by the chat library, with their change broadcasts as streams.
 */
public class ExtrasDbRepository implements ExtrasRepository {

    private final Context context;
    private final ChatDatabase2 xmppDAO;

    public ExtrasDbRepository(Context context, ChatDatabase2 xmppDAO) {
        this.context = context;
        this.xmppDAO = xmppDAO;
    }

    private ChatHost getHost() {
        return ChatHelper.getInstance().getHost();
    }

    private Flowable<Unit> broadcasts(String action) {
        return RxBroadcastReceiver.create(context, new IntentFilter(action)).map(intent -> Unit.unit);
    }

    @Override
    public Flowable<HashMap<String, ChatAd>> getAdsObservable() {
        return xmppDAO.getDatabase().adDao().getAllAds().map(XmppTransformer::getChatAdsFromDbEntity);
    }

    @Override
    public Flowable<HashMap<String, ChatProfile>> getProfilesObservable() {
        return xmppDAO.getDatabase().profileDao().observeAll().map(XmppTransformer::getChatProfileFromDbEntity);
    }

    @Override
    public Flowable<Optional<ChatAd>> getAdObservable(String adId) {
        return xmppDAO.getDatabase().adDao().observeAdById(adId).map(ads -> ads.isEmpty()
                ? Optional.<ChatAd>empty()
                : Optional.of(XmppTransformer.getChatAdFromDbEntity(ads.get(0).getChatAd())));
    }

    @Override
    public void addOrUpdateAd(ChatAd chatAd) {
        xmppDAO.saveAdExtra(Long.parseLong(chatAd.getId()), XmppTransformer.getDbEntityFromChatAd(chatAd));
    }

    @Override
    public Flowable<Unit> blockUser(String userId) {
        return Flowable.fromCallable(() -> {
            ChatHelper.getInstance().getEngine().getService().block(AccountHelper.getJidForUser(userId));
            return Unit.unit;
        });
    }

    @Override
    public void unblockUser(String userId) {
        ChatHelper.getInstance().getEngine().getService().unblock(AccountHelper.getJidForUser(userId));
    }

    @Override
    public Flowable<Unit> getMamLoadedUpdates() {
        return broadcasts(getHost().getMamLoadedAction());
    }

    @Override
    public Flowable<Unit> xmppConnectionUpdates() {
        return Flowable.merge(broadcasts("on_xmpp_service_connected"), broadcasts("on_xmpp_service_disconnected"));
    }

    @Override
    public Flowable<Boolean> getUserBlockStatusUpdate(String userId) {
        return broadcasts(getHost().getBlockStateChangedAction()).map(unit -> isUserBlocked(userId));
    }

    @Override
    public Flowable<ConfigDetails> getConfigApiUpdates() {
        // The stored user preferences first, then again each time the features or the preferences are loaded.
        return Flowable.merge(broadcasts(getHost().getFeaturesUpdatedAction()), broadcasts(getHost().getUserPreferencesUpdatedAction()))
                .startWith(Unit.unit).map(unit -> {
                    com.zenvovik.xmppchat.network.responses.UserPreferences preferences = ChatHelper.getInstance().getCachedUserPreferences();
                    return new ConfigDetails(preferences != null && preferences.isInventoryViewOn());
                });
    }

    @Override
    public Flowable<Features> getFeatures() {
        return Flowable.fromCallable(this::getCachedFeatures);
    }

    @Override
    public Flowable<Optional<UserPreferences>> getUserPreferences() {
        return ChatHelper.getInstance().getUserPreferences()
                .map(preferences -> Optional.of(XmppTransformer.getUserPreferencesFromXMPP(preferences)));
    }

    @Override
    public Flowable<Optional<UserPreferences>> setUserPreferences(UserPreferences userPreferences) {
        return ChatHelper.getInstance().setUserPreferences(XmppTransformer.getXmppUserPreferences(userPreferences))
                .map(preferences -> Optional.of(XmppTransformer.getUserPreferencesFromXMPP(preferences)));
    }

    @Override
    public void updateChatViewForegroundStatus(Constants.Chat.Intervention.DisplayScreen displayScreen, boolean foregroundStatus) {
        if (displayScreen == Constants.Chat.Intervention.DisplayScreen.CHAT_WINDOW) {
            if (foregroundStatus) {
                getHost().onChatWindowForeground();
            } else {
                getHost().onChatWindowBackground();
            }
        } else if (foregroundStatus) {
            getHost().onInboxForeground();
        } else {
            getHost().onInboxBackground();
        }
    }

    @Override
    public void setChatWindowUid(String uid) {
        getHost().setChatWindowUid(uid);
    }

    @Override
    public String getChatWindowUid() {
        return getHost().getChatWindowUid();
    }

    @Override
    public Flowable<Integer> getActiveInterventionsCount() {
        return xmppDAO.getInterventionRepository().observeActiveChatList().map(List::size);
    }

    @Override
    public boolean isNextPageTokenAvailable() {
        return !TextUtils.isEmpty(PrefsStore.getThreadsNextPageToken());
    }

    @Override
    public Flowable<Boolean> verifyIfUserBlocked(String userId) {
        return Flowable.fromCallable(() -> isUserBlocked(userId));
    }

    @Override
    public boolean isUserBlocked(String userId) {
        XmppConnectionService service = ChatHelper.getInstance().getEngine().getService();
        return service != null && service.getAccount() != null
                && service.getAccount().isBlocked(AccountHelper.getJidForUser(userId));
    }

    @Override
    public Constants.Chat.MAMStatus getMAMStatus() {
        if (ChatHelper.getInstance().getEngine().isSyncing()) {
            return Constants.Chat.MAMStatus.LOADING;
        }
        return PrefsStore.isFirstCompleteMamLoaded() ? Constants.Chat.MAMStatus.LOADED_COMPLETELY : Constants.Chat.MAMStatus.UNDEFINED;
    }

    @Override
    public boolean isCurrentUserBuyer(String userId) {
        return AccountHelper.isBuyerId(userId);
    }

    @Override
    public void setCurrentConversationId(String conversationId) {
        getHost().setCurrentConversationId(conversationId);
    }

    @Override
    public ChatAd getAdByAdId(String adId) {
        Ad ad = xmppDAO.getAd(adId);
        return ad == null ? null : XmppTransformer.getChatAdFromDbEntity(ad.getChatAd());
    }

    @Override
    public ChatProfile getProfileByProfileId(String profileId) {
        Profile profile = xmppDAO.getProfile(transformToChatUserId(profileId));
        return profile == null ? null : XmppTransformer.getChatProfileFromDbEntity(profile.getChatProfile());
    }

    @Override
    public Flowable<ChatAd> getAdByAdIdFlowable(String adId) {
        return xmppDAO.getDatabase().adDao().observeAdById(adId)
                .filter(ads -> !ads.isEmpty())
                .map(ads -> XmppTransformer.getChatAdFromDbEntity(ads.get(0).getChatAd()));
    }

    @Override
    public Flowable<ChatProfile> getProfileByProfileIdFlowable(String profileId) {
        return xmppDAO.getDatabase().profileDao().observeById(transformToChatUserId(profileId))
                .map(XmppTransformer::getChatProfileFromDbEntity)
                .filter(profiles -> !profiles.isEmpty())
                .map(profiles -> profiles.values().iterator().next());
    }

    @Override
    public boolean isAccountOnline() {
        return ChatHelper.getInstance().getEngine().isConnected();
    }

    @Override
    public Flowable<MAMStatus> getMAMStatusUpdates() {
        return Flowable.merge(
                broadcasts(getHost().getMamLoadStartedAction()).map(unit -> new MAMStatus(Constants.Chat.MAMStatus.LOADING)),
                broadcasts(getHost().getMamLoadedAction()).map(unit -> new MAMStatus(Constants.Chat.MAMStatus.LOADED_COMPLETELY)))
                .startWith(new MAMStatus(getMAMStatus()));
    }

    @Override
    public Features getCachedFeatures() {
        return XmppTransformer.getFeatures(ChatHelper.getInstance().getFeatures());
    }

    @Override
    public String transformToChatUserId(String userId) {
        return getHost().toChatUserId(userId);
    }

    @Override
    public String getUserIdLogged() {
        return DeloreanApplication.getInstance().getAppComponent().getUserSessionRepository().getUserIdLogged();
    }

    @Override
    public void fetchAdInfo(String adId) {
        DeloreanApplication.getInstance().getSessionComponent().getChatAdProfileFetcher().fetchAd(adId);
    }

    @Override
    public void fetchUserInfo(String userId) {
        DeloreanApplication.getInstance().getSessionComponent().getChatAdProfileFetcher().fetchProfile(userId);
    }

    @Override
    public ChatAd getChatAdFromAdItem(AdItem adItem) {
        return XmppTransformer.getChatAdFromAdItem(adItem);
    }
}
