package olx.com.delorean.data.chat.repository;

import com.zenvovik.xmppchat.core.ChatHelper;
import com.zenvovik.xmppchat.repository2.ChatDatabase2;
import com.zenvovik.xmppchat.utils.helpers.AccountHelper;

import io.reactivex.Flowable;

import java.util.HashMap;

import olx.com.delorean.data.chat.XmppTransformer;
import olx.com.delorean.domain.chat.entity.ChatAd;
import olx.com.delorean.domain.chat.entity.ChatProfile;
import olx.com.delorean.domain.chat.repository.NewInboxExtraRepository;

/**
 * Supplies inbox profile and ad maps from the chat database, plus user-role and chat-id helpers
 * from the chat library.
 */
public class NewInboxExtraDbRepository implements NewInboxExtraRepository {
    private ChatDatabase2 xmppDAO;

    public NewInboxExtraDbRepository(ChatDatabase2 xmppDAO) {
        this.xmppDAO = xmppDAO;
    }
    /**
     * Get profiles Observable
     *
     * @return Flowable<HashMap < String, ChatProfile>>
     */
    @Override
    public Flowable<HashMap<String, ChatProfile>> getProfiles() {
        // Each database emission is converted to a map of domain chat profiles.
        return xmppDAO.getDatabase().profileDao().observeAll().map(XmppTransformer::getChatProfileFromDbEntity);
    }

    /**
     * Get Ads Observable
     *
     * @return Flowable<HashMap < String, ChatAd>>
     */
    @Override
    public Flowable<HashMap<String, ChatAd>> getChatAds() {
        // Each database emission is converted to a map of domain chat ads.
        return xmppDAO.getDatabase().adDao().getAllAds().map(XmppTransformer::getChatAdsFromDbEntity);
    }

    @Override
    public boolean isCurrentUserBuyer(String userId) {
        return AccountHelper.isBuyerId(userId);
    }

    @Override
    public String transformToChatUserId(String userId) {
        // Uses the same conversion as the message-count query: the host's chat user id form of
        // the id.
        return ChatHelper.getInstance().getHost().toChatUserId(userId);
    }
}
