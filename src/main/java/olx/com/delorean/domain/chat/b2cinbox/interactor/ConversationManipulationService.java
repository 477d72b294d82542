/*
 * Applies user actions to chat conversations (mark read, delete, tag toggle) by calling the
 * conversation repository. It then brings the in-memory lead or conversation objects in line with
 * the change. Unread counts come from the message repository, and after a delete the lead's
 * counters are recomputed by GetAllLeadService. The two Flowable getters pass through repository
 * streams that report deletes and tag changes as Extras.
 */
package olx.com.delorean.domain.chat.b2cinbox.interactor;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.domain.chat.entity.Conversation;
import olx.com.delorean.domain.chat.entity.InventoryBasedChatLead;
import olx.com.delorean.domain.chat.repository.NewInboxConversationRepository;
import olx.com.delorean.domain.chat.repository.NewInboxMessageRepository;
import olx.com.delorean.domain.chat.utils.Extras;
import olx.com.delorean.domain.repository.LogService;

public class ConversationManipulationService {
    NewInboxConversationRepository conversationRepository;
    private NewInboxMessageRepository messageRepository;
    private LogService logService;
    private GetAllLeadService getAllLeadService;

    public ConversationManipulationService(NewInboxConversationRepository conversationRepository,
                                           NewInboxMessageRepository messageRepository, GetAllLeadService getAllLeadService, LogService logService) {
        this.conversationRepository = conversationRepository;
        this.messageRepository = messageRepository;
        this.logService = logService;
        this.getAllLeadService = getAllLeadService;
    }

    /**
     * Marks the conversation as read first, then counts unread messages over the given list, so
     * the count is requested only after the mark call has been made.
     */
    public int markAsReadConversation(List<Conversation> inventoryBasedChatLead, String conversationId) {
        conversationRepository.markConversationAsRead(conversationId);
        return unreadMessageCountInInventory(inventoryBasedChatLead);
    }

    public void markAsReadConversation(String itemId) {
        conversationRepository.markConversationAsRead(itemId);
    }

    private int unreadMessageCountInInventory(List<Conversation> inventoryBasedChatLead) {
        return messageRepository.messageUnReadCountBasedOnConversationList(inventoryBasedChatLead);
    }

    /**
     * Deletes in the repository, then replaces the lead's list with one that leaves out every id
     * in conversationIdList. The lead then goes to GetAllLeadService, which sorts the remaining
     * conversations newest first and resets the unread, all-lead and new-lead counts. The same
     * lead object is changed and returned.
     */
    public InventoryBasedChatLead deleteConvesations(InventoryBasedChatLead inventoryBasedChatLead, ArrayList<String> conversationIdList) {
        conversationRepository.delete(conversationIdList);
        inventoryBasedChatLead.setConversations(removedConversationFromInventory(inventoryBasedChatLead, conversationIdList));
        return getAllLeadService.updatedInventoryBasedChatLead(inventoryBasedChatLead);
    }

    public void deleteConvesations(ArrayList<String> conversationIdList) {
        conversationRepository.delete(conversationIdList);
    }

    /**
     * Toggles the tag: 0 becomes 1, and any other value, for example 1 or 2, becomes 0. The new
     * value is posted under the conversation's current ad id, so that ad must be set.
     */
    public InventoryBasedChatLead updateTag(String conversationId, InventoryBasedChatLead inventoryBasedChatLead, Conversation conversation) {
        if (conversation.getTag() == 0)
            conversation.setTag(1);
        else
            conversation.setTag(0);
        conversationRepository.postTag(conversation.getCurrentAd().getId(), conversationId, conversation);
        // Copies the new tag onto every entry in the lead whose id equals the conversation's id,
        // so the lead stays in step even if it holds a separate object for that conversation.
        for (int i = 0, size = inventoryBasedChatLead.getConversations().size(); i < size; i++) {
            if (inventoryBasedChatLead.getConversations().get(i).getId().equals(conversation.getId()))
                inventoryBasedChatLead.getConversations().get(i).setTag(conversation.getTag());
        }
        return inventoryBasedChatLead;
    }

    public Conversation updateTag(String conversationId, Conversation conversation) {
        if (conversation.getTag() == 0)
            conversation.setTag(1);
        else
            conversation.setTag(0);
        conversationRepository.postTag(conversation.getCurrentAd().getId(), conversationId, conversation);
        return conversation;
    }

    /**
     * Builds a new list instead of removing in place, keeping order. Example: a lead with a, b, c
     * and ids [b] gives a, c. An id not in the lead has no effect.
     */
    private List<Conversation> removedConversationFromInventory(InventoryBasedChatLead inventoryBasedChatLead, ArrayList<String> conversations) {
        List<Conversation> conversationList = new ArrayList<>();
        for (Conversation conversation : inventoryBasedChatLead.getConversations()) {
            if (!conversations.contains(conversation.getId()))
                conversationList.add(conversation);
        }
        return conversationList;
    }

    public Flowable<Extras> getDeleleteUpdateFlowable() {
        return conversationRepository.deleteConversationUpdates();
    }

    public Flowable<Extras> getTagUpdateFlowable() {
        return conversationRepository.updateTagConversationUpdates();
    }
}
