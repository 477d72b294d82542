/*
 * Groups flat conversations into one lead per item id and keeps each lead's counters: total
 * conversations, new leads and unread messages. Within a lead, conversations are sorted by their
 * last message's sent date, newest first, and leads are ordered by their newest conversation.
 * updatedInventoryBasedChatLead redoes the sort and counters for a single lead after its list
 * changes. Every conversation needs a last message, because both sorts read its sent date.
 */
package olx.com.delorean.domain.chat.b2cinbox.interactor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import olx.com.delorean.domain.chat.entity.ChatConversations;
import olx.com.delorean.domain.chat.entity.Conversation;
import olx.com.delorean.domain.chat.entity.InventoryBasedChatLead;
import olx.com.delorean.domain.chat.repository.NewInboxMessageRepository;

public class GetAllLeadService {
    private NewInboxMessageRepository messageRepository;
    /**
     * Holds the result of the latest getLeadsPrepareFromConversation call; each call replaces it.
     */
    private ChatConversations<InventoryBasedChatLead> inventoryBasedChatLeadChatConversations;

    public GetAllLeadService(NewInboxMessageRepository messageRepository) {
        this.messageRepository = messageRepository;
    }

    public ChatConversations<InventoryBasedChatLead> getLeadsPrepareFromConversation(ChatConversations<Conversation> inventoryBasedChatLeadChatConversations) {
        // HashMap keys have no order, so the final order comes only from the sorts below.
        // Conversations sharing an item id collect in one list in input order.
        Map<Long, List<Conversation>> map = new HashMap<>();
        List<Conversation> conversations;
        for (Conversation conversation : inventoryBasedChatLeadChatConversations.conversations) {
            conversations = map.get(conversation.getItemId());

            if (conversations == null)
                conversations = new ArrayList<>();

            conversations.add(conversation);
            map.put(conversation.getItemId(), conversations);
        }

        List<InventoryBasedChatLead> inventoryBasedChatLeadList = new ArrayList<>(map.size());
        for (Long id : map.keySet()) {
            conversations = map.get(id);
            if (conversations.size() > 1)
                Collections.sort(conversations, (conversation1, conversation2) -> {
                    long firstSentDate = conversation1.getLastMessage().getSentDate();
                    long secondSentDate = conversation2.getLastMessage().getSentDate();
                    return ((secondSentDate < firstSentDate) ? -1 : ((secondSentDate == firstSentDate) ? 0 : 1));
                });


            int unReadCount = messageRepository.messageUnReadCountBasedOnConversationList(conversations);
            int allLead = conversations.size();
            int newLead = getNewLeadCounts(conversations);

            // The lead's ad comes from its first, newest conversation. The list cannot be empty,
            // since each key was added with at least one conversation.
            inventoryBasedChatLeadList.add(new InventoryBasedChatLead(conversations.get(0).getCurrentAd(), conversations, allLead, newLead, unReadCount));
        }

        // Leads are compared by the sent date at index 0, which after the sort above is each
        // lead's newest message, so the lead with the most recent activity comes first.
        Collections.sort(inventoryBasedChatLeadList, (conversation1, conversation2) -> {
            long firstSentDate = conversation1.getConversations().get(0).getLastMessage().getSentDate();
            long secondSentDate = conversation2.getConversations().get(0).getLastMessage().getSentDate();

            return ((secondSentDate < firstSentDate) ? -1 : ((secondSentDate == firstSentDate) ? 0 : 1));
        });

        // The total, current and unread counts are copied unchanged from the input; they are not
        // recomputed from the grouped leads.
        this.inventoryBasedChatLeadChatConversations = new ChatConversations<>(inventoryBasedChatLeadList, inventoryBasedChatLeadChatConversations.totalCount, inventoryBasedChatLeadChatConversations.currentCount, inventoryBasedChatLeadChatConversations.unreadCount);
        return this.inventoryBasedChatLeadChatConversations;
    }

    // A lead counts as new when it was created less than 72 hours ago and none of its messages were read.
    private int getNewLeadCounts(List<Conversation> conversations) {
        int newLead = 0;
        long millisecondDifference;
        for (Conversation conversation : conversations) {
            // toHours truncates, so a conversation created 71 hours 59 minutes ago gives 71 and
            // can count, while one created exactly 72 hours ago does not.
            millisecondDifference = System.currentTimeMillis() - conversation.getCreatedTime();
            if (TimeUnit.MILLISECONDS.toHours(millisecondDifference) < 72 && conversation.getUnreadMsgCount() == conversation.getTotalMessage())
                newLead++;
        }
        return newLead;
    }

    /**
     * Sorts the lead's own list in place and sets its three counters again; the same object is
     * returned.
     */
    public InventoryBasedChatLead updatedInventoryBasedChatLead(InventoryBasedChatLead inventoryBasedChatLead) {
        List<Conversation> conversations = inventoryBasedChatLead.getConversations();

        if (conversations.size() > 1)
            Collections.sort(conversations, (conversation1, conversation2) -> {
                long firstSentDate = conversation1.getLastMessage().getSentDate();
                long secondSentDate = conversation2.getLastMessage().getSentDate();
                return ((secondSentDate < firstSentDate) ? -1 : ((secondSentDate == firstSentDate) ? 0 : 1));
            });

        int unReadCount = messageRepository.messageUnReadCountBasedOnConversationList(conversations);
        int allLead = conversations.size();
        int newLead = getNewLeadCounts(conversations);

        inventoryBasedChatLead.setUnReadChat(unReadCount);
        inventoryBasedChatLead.setAllLeads(allLead);
        inventoryBasedChatLead.setNewLeads(newLead);

        return inventoryBasedChatLead;
    }

}
