package olx.com.delorean.domain.chat.conversation.interactor;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.Constants.Chat.Conversation.ConversationType;
import olx.com.delorean.domain.chat.TrackedUseCase;
import olx.com.delorean.domain.chat.entity.ChatAd;
import olx.com.delorean.domain.chat.entity.ChatConversations;
import olx.com.delorean.domain.chat.entity.ChatProfile;
import olx.com.delorean.domain.chat.entity.Conversation;
import olx.com.delorean.domain.chat.entity.Intervention;
import olx.com.delorean.domain.chat.repository.ChatAdProfileFetcher;
import olx.com.delorean.domain.chat.repository.ConversationRepository;
import olx.com.delorean.domain.chat.repository.ExtrasRepository;
import olx.com.delorean.domain.chat.repository.InterventionRepository;
import olx.com.delorean.domain.chat.utils.ConversationHelper;
import olx.com.delorean.domain.chat.utils.InterventionHelper;
import olx.com.delorean.domain.executor.PostExecutionThread;
import olx.com.delorean.domain.executor.ThreadExecutor;
import olx.com.delorean.domain.tracking.InteractionsService;

/**
 * Builds the chat list for one conversation type by joining conversations with their
 * interventions, ads and profiles, and also works out the list's total, shown and unread counts.
 */
public class GetConversationsUseCase extends TrackedUseCase<ChatConversations, ConversationType> {

    private ConversationRepository mConversationRepository;
    private ExtrasRepository mExtrasRepository;
    private ChatAdProfileFetcher chatAdProfileFetcher;
    private InterventionRepository mInterventionRepository;
    private InterventionHelper mInterventionHelper;

    public GetConversationsUseCase(ThreadExecutor threadExecutor,
                                   PostExecutionThread postExecutionThread,
                                   InteractionsService interactionsService,
                                   ConversationRepository conversationRepository,
                                   InterventionRepository interventionRepository,
                                   ExtrasRepository extrasRepository,
                                   ChatAdProfileFetcher chatAdProfileFetcher,
                                   InterventionHelper interventionHelper) {
        super(threadExecutor, postExecutionThread, interactionsService);
        mConversationRepository = conversationRepository;
        mInterventionRepository = interventionRepository;
        mExtrasRepository = extrasRepository;
        mInterventionHelper = interventionHelper;
        this.chatAdProfileFetcher = chatAdProfileFetcher;
    }

    @Override
    protected Flowable<ChatConversations> buildUseCaseObservable(ConversationType conversationType) {
        return Flowable.combineLatest(
                mConversationRepository.getConversationsWithLatestMessageObservable(conversationType).distinctUntilChanged(),
                mInterventionRepository.getInterventionsWithMetadataObservableForConversations().distinctUntilChanged(),
                mExtrasRepository.getAdsObservable().distinctUntilChanged(),
                mExtrasRepository.getProfilesObservable().distinctUntilChanged(),
                (conversations, interventions, currentAds, profiles) -> {
                    List<Conversation> conversationsList = filterByTypeAndFillWithDetails(conversations,
                            interventions,
                            currentAds,
                            profiles,
                            conversationType);
                    // The total counts conversations that have no loaded ad, so it can be larger
                    // than the shown count. For example, 5 conversations with 2 lacking ads give a
                    // total of 5 under ALL but at most 3 shown rows.
                    int totalCount = getTotalConversationCount(conversationType, conversations, currentAds);
                    // Header rows add nothing. Every other row adds its unread messages plus one
                    // if it has an intervention, so 3 unread messages and an intervention count as
                    // 4.
                    int unreadCount = 0;
                    for (Conversation conversation : conversationsList) {
                        if (!conversation.isHeader())
                            unreadCount += conversation.getUnreadMsgCount() + (conversation.getIntervention() == null ? 0 : 1);
                    }
                    return new ChatConversations(buildConversations(conversationsList),
                            totalCount,
                            conversationsList.size(),
                            unreadCount);
                }
        ).debounce(100L, TimeUnit.MILLISECONDS);
    }

    /**
     * A conversation whose ad is not loaded counts under every type, because the seller id needed
     * to tell buyer from seller is unknown.
     */
    private int getTotalConversationCount(ConversationType conversationType, List<Conversation> conversations, HashMap<String, ChatAd> currentAds) {
        int count = 0;
        for (Conversation conversation : conversations) {
            ChatAd ad = currentAds.get(String.valueOf(conversation.getItemId()));
            switch (conversationType) {
                case ALL:
                    count++;
                    break;
                case BUYER:
                    if (ad == null || mExtrasRepository.isCurrentUserBuyer(ad.getSellerId()))
                        count++;
                    break;
                case SELLER:
                    if (ad == null || !mExtrasRepository.isCurrentUserBuyer(ad.getSellerId()))
                        count++;
                    break;
            }
        }
        return count;
    }

    /**
     * Returns the same Conversation objects it was given, with intervention, ad and profile set on
     * them. It does not copy them.
     */
    private List<Conversation> filterByTypeAndFillWithDetails(List<Conversation> conversations,
                                                              HashMap<String, Intervention> interventions,
                                                              HashMap<String, ChatAd> currentAds,
                                                              HashMap<String, ChatProfile> profiles,
                                                              ConversationType conversationType) {
        ArrayList<Conversation> filteredList = new ArrayList();
        for (Conversation conversation : conversations) {
            ChatAd ad = currentAds.get(String.valueOf(conversation.getItemId()));
            ChatProfile profile = profiles.get(conversation.getUserId());
            Conversation c = null;

            // Only the ALL view asks for missing or invalid ads and profiles. The BUYER and SELLER
            // views never request them here.
            if (conversationType == ConversationType.ALL) {
                if (ad == null || !ad.isValid()) {
                    chatAdProfileFetcher.fetchAd(String.valueOf(conversation.getItemId()));
                }
                if (profile == null || !profile.isValid()) {
                    chatAdProfileFetcher.fetchProfile(conversation.getUserId());
                }
            }
            // A conversation is left out of this result until both its ad and its profile are
            // present. An ad or profile that is present but invalid is still listed.
            if (ad == null || profile == null)
                continue;

            switch (conversationType) {
                case ALL:
                    c = conversation;
                    break;
                case BUYER:
                    if (mExtrasRepository.isCurrentUserBuyer(ad.getSellerId()))
                        c = conversation;
                    break;
                case SELLER:
                    if (!mExtrasRepository.isCurrentUserBuyer(ad.getSellerId()))
                        c = conversation;
                    break;
            }

            if (c != null) {
                c.setIntervention(interventions.get(conversation.getId()));
                c.setCurrentAd(currentAds.get(String.valueOf(conversation.getItemId())));
                c.setProfile(profiles.get(conversation.getUserId()));

                filteredList.add(c);
            }
        }

        return filteredList;
    }

    /**
     * Layout: a pending-actions header at index 0, then at most two live-intervention rows, then
     * an all-chats header, then the other rows. Neither header is added when no row has a live
     * intervention. Action rows are inserted at numActionsAdded, which counts the pending header
     * but not the all-chats header, so they always land above it.
     */
    private List<Conversation> buildConversations(List<Conversation> conversations) {

        ArrayList<Conversation> listChats = new ArrayList<>();
        int numActionsAdded = 0;
        boolean isHeaderAdded = false;
        boolean isConversationAdded = false;

        for (Conversation conversation : conversations) {

            // Conversations with a live intervention go to the pending actions section at the top
            if (!(numActionsAdded <= 2 &&
                    conversation.getIntervention() != null &&
                    mInterventionHelper.isValidIntervention(conversation.getIntervention()) &&
                    !mInterventionRepository.checkIfInterventionExpired(conversation.getIntervention()))) {

                // This is the first ordinary row after some action rows, so the all-chats header
                // goes right after them.
                if (numActionsAdded > 0 && !isHeaderAdded) {
                    listChats.add(numActionsAdded, ConversationHelper.buildHeader(Constants.CHAT_LIST_ALL_CHATS_HEADER_ID, Constants.Chat.Conversation.Header.ALL_CHATS, false));
                    isHeaderAdded = true;
                }
                // A live intervention beyond the first two stays on its ordinary row and is
                // reported as shown. Any other intervention is cleared so the row displays none.
                if (conversation.getIntervention() != null &&
                        mInterventionHelper.isValidIntervention(conversation.getIntervention()) &&
                        !mInterventionRepository.checkIfInterventionExpired(conversation.getIntervention())) {
                    mInterventionHelper.onInterventionShownToUser(conversation.getIntervention(), Constants.Chat.Intervention.DisplayScreen.CHAT_LIST);
                } else
                    conversation.setIntervention(null);
                listChats.add(conversation);
                isConversationAdded = true;
            } else {

                // The header takes index 0 and counts toward numActionsAdded. After one action row
                // the counter is 2, and after two it is 3, which ends the pending section.
                if (numActionsAdded == 0) {
                    listChats.add(numActionsAdded, ConversationHelper.buildHeader(Constants.CHAT_LIST_PENDING_ACTION_HEADER_ID, Constants.Chat.Conversation.Header.PENDING_ACTIONS, false));
                    numActionsAdded++;
                }

                listChats.add(numActionsAdded, conversation);
                numActionsAdded++;

                // Ordinary rows added before the first action already sit below it, so the
                // all-chats header is inserted between them and the action rows.
                if (!isHeaderAdded && isConversationAdded) {
                    listChats.add(numActionsAdded, ConversationHelper.buildHeader(Constants.CHAT_LIST_ALL_CHATS_HEADER_ID, Constants.Chat.Conversation.Header.ALL_CHATS, false));
                    isHeaderAdded = true;
                }

                mInterventionHelper.onInterventionShownToUser(conversation.getIntervention(), Constants.Chat.Intervention.DisplayScreen.CHAT_LIST);

            }

        }

        // Dividers are set only after every insert, because inserts shift the positions of rows.
        ConversationHelper.setDividers(listChats);

        return listChats;
    }
}
