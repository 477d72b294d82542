/*
 * Produces the inbox conversation list, filtered by ALL, BUYER or SELLER, and keeps the last
 * result so later calls and server events can reuse it. A refresh combines the latest
 * conversations, profiles and ads from the repositories and attaches an ad and a profile to each
 * conversation. Every result it emits is stored in the cache. Delete and tag events arrive as
 * Extras and change the cached list in place, so a non-refresh call returns the snapshot with
 * those edits.
 */
package olx.com.delorean.domain.chat.b2cinbox.interactor;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.chat.entity.ChatAd;
import olx.com.delorean.domain.chat.entity.ChatConversations;
import olx.com.delorean.domain.chat.entity.ChatProfile;
import olx.com.delorean.domain.chat.entity.Conversation;
import olx.com.delorean.domain.chat.repository.NewInboxConversationRepository;
import olx.com.delorean.domain.chat.repository.NewInboxExtraRepository;
import olx.com.delorean.domain.chat.utils.Extras;
import olx.com.delorean.domain.repository.LogService;

public class GetConversationService {

    private NewInboxConversationRepository conversationRepository;
    private NewInboxExtraRepository extrasRepository;
    /**
     * Set on every emission of a refresh stream and null before the first one; the delete and tag
     * handlers below read and change its list directly.
     */
    private ChatConversations<Conversation> cachedChatConversations;
    private LogService logService;

    public GetConversationService(NewInboxConversationRepository conversationRepository, NewInboxExtraRepository extrasRepository, LogService logService) {
        this.conversationRepository = conversationRepository;
        this.extrasRepository = extrasRepository;
        this.logService = logService;
    }

    public Flowable<ChatConversations<Conversation>> getConversations(Constants.Chat.Conversation.ConversationType type, boolean refresh) {
        // With refresh false, no repository is read; the type is ignored and the cached snapshot
        // is returned.
        return refresh ? getNewConversations(type) : getConversations(type);
    }

    private Flowable<ChatConversations<Conversation>> getConversations(Constants.Chat.Conversation.ConversationType type) {
        return Flowable.just(cachedChatConversations);
    }

    private Flowable<ChatConversations<Conversation>> getNewConversations(Constants.Chat.Conversation.ConversationType type) {
        // doOnNext writes the cache as a side effect, so the cache is filled only once something
        // subscribes to the returned stream.
        return getConversationFromDb(type)
                .doOnNext((Consumer<ChatConversations<Conversation>>) cachedChatConversations -> this.cachedChatConversations = cachedChatConversations);
    }

    private Flowable<ChatConversations<Conversation>> getConversationFromDb(Constants.Chat.Conversation.ConversationType type) {
        // combineLatest waits until all three streams have emitted once, then rebuilds on each new
        // emission from any of them. distinctUntilChanged skips a value equal to the one just
        // before it, so repeated data causes no rebuild.
        return Flowable.combineLatest(conversationRepository.getConversation().distinctUntilChanged(),
                extrasRepository.getProfiles().distinctUntilChanged(),
                extrasRepository.getChatAds().distinctUntilChanged(),
                (conversations, profiles, adsById) -> {
                    List<Conversation> filteredConversations = new ArrayList<>();
                    for (Conversation conversation : conversations) {
                        // Ads are keyed by the item id as a string, profiles by user id. A
                        // conversation whose ad or profile is not loaded is left out of the list.
                        ChatAd ad = adsById.get(String.valueOf(conversation.getItemId()));
                        ChatProfile profile = profiles.get(conversation.getUserId());
                        if (ad != null && profile != null) {
                            Conversation filtered = null;
                            switch (type) {
                                case ALL:
                                    filtered = conversation;
                                    break;
                                case BUYER:
                                    // BUYER keeps conversations for which isCurrentUserBuyer
                                    // returns true for the ad's seller id; SELLER keeps the rest.
                                    if (extrasRepository.isCurrentUserBuyer(ad.getSellerId()))
                                        filtered = conversation;
                                    break;
                                case SELLER:
                                    if (!extrasRepository.isCurrentUserBuyer(ad.getSellerId()))
                                        filtered = conversation;
                                    break;
                            }
                            if (filtered != null) {
                                filtered.setCurrentAd(ad);
                                conversation.setProfile(profile);
                                filteredConversations.add(conversation);
                            }
                        }
                    }
                    // The total can differ from the list size because it counts conversations with
                    // no loaded ad under both BUYER and SELLER and ignores profiles. Example: 5
                    // conversations, one with no ad and two where the user is buyer, give a BUYER
                    // total of 3 and a list of at most 2.
                    int totalCount = getTotalConversationCount(type, conversations, adsById);
                    int unreadCount = 0;
                    // Unread is summed over all non-header conversations, not just the filtered
                    // ones. Each adds its unread messages plus 1 if it has an intervention; for
                    // example, 2 unread and an intervention add 3.
                    for (Conversation conversation : conversations) {
                        if (!conversation.isHeader())
                            unreadCount += conversation.getUnreadMsgCount() + (conversation.getIntervention() == null ? 0 : 1);
                    }
                    return new ChatConversations<>(filteredConversations, totalCount, filteredConversations.size(), unreadCount);
                });
    }

    private int getTotalConversationCount(Constants.Chat.Conversation.ConversationType type, List<Conversation> conversations, HashMap<String, ChatAd> adsById) {
        int count = 0;
        for (Conversation conversation : conversations) {
            ChatAd ad = adsById.get(String.valueOf(conversation.getItemId()));
            switch (type) {
                case BUYER:
                    if (ad == null || extrasRepository.isCurrentUserBuyer(ad.getSellerId()))
                        count++;
                    break;
                case SELLER:
                    if (ad == null || !extrasRepository.isCurrentUserBuyer(ad.getSellerId()))
                        count++;
                    break;
                case ALL:
                    count++;
                    break;
            }
        }
        return count;
    }

    /**
     * Parses item_id as a long and returns without change when it is -1 or user_id is null.
     */
    public void deleteCachedConversation(Extras extras) {
        long adId = Long.parseLong(extras.getExtra("item_id"));
        String userId = extras.getExtra("user_id");
        if (adId == -1L || userId == null)
            return;

        deleteChachedConversation(adId, userId);
    }

    private void deleteChachedConversation(long adId, String userId) {
        int conversationToDelete = -1;
        // Matches on item id and on the profile id passed through transformToChatUserId, so every
        // cached entry needs a profile. Only the last match is removed; with two matches, one
        // stays.
        for (int i = 0, length = cachedChatConversations.conversations.size(); i < length; i++) {
            Conversation conversation = cachedChatConversations.conversations.get(i);
            if (conversation.getItemId() != adId || !extrasRepository.transformToChatUserId(conversation.getProfile().getId()).equals(userId))
                continue;
            conversationToDelete = i;
        }

        if (conversationToDelete != -1)
            cachedChatConversations.conversations.remove(conversationToDelete);
    }

    /**
     * Passes through the repository's count of unread messages after the given time.
     */
    public Flowable<Integer> unNewMessageCount(long time) {
        return conversationRepository.getUnReadMessageCountAfterGivenTime(time);
    }

    public void updateTagInCachedConversation(Extras extras) {
        // The conversation id is read from the item_id extra and the tag from conv_tag, which must
        // hold an integer.
        String conversationId = extras.getExtra("item_id");
        int tagValue = Integer.parseInt(extras.getExtra("conv_tag"));
        updateTagInCachedConversation(conversationId, tagValue);
    }

    private void updateTagInCachedConversation(String conversationId, int tagValue) {
        // Stops at the first conversation whose id matches; if none matches, the cache is
        // unchanged.
        for (int i = 0, length = cachedChatConversations.conversations.size(); i < length; i++) {
            Conversation conversation = cachedChatConversations.conversations.get(i);
            if (!conversation.getId().equals(conversationId))
                continue;
            cachedChatConversations.conversations.get(i).setTag(tagValue);
            break;
        }
    }
}
