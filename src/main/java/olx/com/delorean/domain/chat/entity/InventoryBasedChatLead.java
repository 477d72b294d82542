/*
 * Groups a seller's conversations under one ad, counts them as all, new and unread leads, and
 * serves as a plain inbox row. The ad is fixed at construction, while the list and the three
 * counts can be replaced later through setters. Nothing here keeps the counts in step with the
 * list.
 */
package olx.com.delorean.domain.chat.entity;

import java.util.List;

import olx.com.delorean.domain.Constants;

/**
 * The conversations a seller has about one ad, newest first, with how many are new or unread.
 */
public class InventoryBasedChatLead implements InboxDecorator {

    private final ChatAd ad;
    private List<Conversation> conversations;
    private int allLeads;
    private int newLeads;
    private int unReadChat;

    public InventoryBasedChatLead(ChatAd ad, List<Conversation> conversations, int allLeads, int newLeads, int unReadChat) {
        this.ad = ad;
        this.conversations = conversations;
        this.allLeads = allLeads;
        this.newLeads = newLeads;
        this.unReadChat = unReadChat;
    }

    public ChatAd getAd() {
        return ad;
    }

    public List<Conversation> getConversations() {
        return conversations;
    }

    public void setConversations(List<Conversation> conversations) {
        this.conversations = conversations;
    }

    public int getAllLeads() {
        return allLeads;
    }

    public void setAllLeads(int allLeads) {
        this.allLeads = allLeads;
    }

    public int getNewLeads() {
        return newLeads;
    }

    public void setNewLeads(int newLeads) {
        this.newLeads = newLeads;
    }

    public int getUnReadChat() {
        return unReadChat;
    }

    public void setUnReadChat(int unReadChat) {
        this.unReadChat = unReadChat;
    }

    @Override
    public String getId() {
        // The row takes its id from the ad, so two leads for the same ad share an id; with no ad
        // the id is null.
        return ad != null ? ad.getId() : null;
    }

    /**
     * Always false here, like isExpendable and isFooter, and getFooter returns null, so a lead is
     * never a header, expendable or footer row.
     */
    @Override
    public boolean isHeader() {
        return false;
    }

    @Override
    public boolean isExpendable() {
        return false;
    }

    @Override
    public boolean isFooter() {
        return false;
    }

    @Override
    public Constants.Chat.Conversation.Footer getFooter() {
        return null;
    }
}
