/*
 * Shows inventory-based chat leads in a RecyclerView, one row per lead, plus footer rows told
 * apart by the InboxDecorator footer flag. Each lead row is bound with the current quick filter
 * and wires its conversation, ad and lead events back to this adapter. The adapter passes
 * conversation, lead and footer events to an InboxItemActionListener and ad events to a
 * ChatAdListener without changing them. Callers replace the whole list with setLeads, or update
 * single rows by position with refreshLead and replaceLead, which change the list given to
 * setLeads in place.
 */
package olx.com.delorean.chat.inbox.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.letgo.ar.R;

import java.util.List;

import olx.com.delorean.chat.listener.ChatAdListener;
import olx.com.delorean.chat.listener.ConversationListener;
import olx.com.delorean.chat.inbox.viewholders.B2CFooterHolder;
import olx.com.delorean.chat.inbox.viewholders.B2CSellerInboxHolder;
import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.chat.entity.ChatAd;
import olx.com.delorean.domain.chat.entity.Conversation;
import olx.com.delorean.domain.chat.entity.InboxDecorator;
import olx.com.delorean.domain.chat.entity.InventoryBasedChatLead;

public class InboxInventoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
        ConversationListener, ChatAdListener, B2CFooterHolder.FooterHolderListener,
        B2CSellerInboxHolder.LeadListener, B2CSellerInboxHolder.ConversationListener {

    /**
     * Null until setLeads is called, and getItemCount reports that as zero rows. refreshLead and
     * replaceLead need a list that allows set and remove.
     */
    private List<InventoryBasedChatLead> leads;
    private Context context;

    private InboxItemActionListener actionListener;

    private Constants.Chat.Inbox.QuickFilter quickFilter;
    private ChatAdListener chatAdListener;

    public InboxInventoryAdapter(
            Context context,
            InboxItemActionListener actionListener,
            ChatAdListener chatAdListener,
            Constants.Chat.Inbox.QuickFilter quickFilter) {
        this.context = context;
        this.actionListener = actionListener;
        this.quickFilter = quickFilter;
        this.chatAdListener = chatAdListener;
    }

    public void setLeads(List<InventoryBasedChatLead> leads) {
        this.leads = leads;
        notifyDataSetChanged();
    }

    /**
     * Does not redraw rows; the new filter shows as rows are next bound.
     */
    public void setQuickFilter(Constants.Chat.Inbox.QuickFilter quickFilter) {
        this.quickFilter = quickFilter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Type 1 holders register this adapter as their conversation, conversation-action, ad and
        // lead listener. Any type other than 1 or 2 leaves the holder null.
        switch (viewType) {
            case 1:
                View root = inflater.inflate(R.layout.item_buyer_lead, parent, false);
                B2CSellerInboxHolder holderWithoutProduct = new B2CSellerInboxHolder(root);
                holderWithoutProduct.setConversationListener(this);
                holderWithoutProduct.setConversationActions(this);
                holderWithoutProduct.setAdActions(this);
                holderWithoutProduct.setLeadListener(this);
                viewHolder = holderWithoutProduct;
                break;
            case 2:
                root = inflater.inflate(R.layout.footer_conversation, parent, false);
                viewHolder = new B2CFooterHolder(root, this);
        }

        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // The presenter's footer is a conversation row in the list of leads.
        if (((InboxDecorator) leads.get(position)).isFooter()) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Chooses the cast from the holder's own view type, which is the type getItemViewType gave
        // when the holder was created.
        if (holder.getItemViewType() == 1) {
            ((B2CSellerInboxHolder) holder).bind(
                    position,
                    context,
                    quickFilter,
                    this.leads.get(position));
        } else {
            ((B2CFooterHolder) holder).bind(this.leads.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return leads == null ? 0 : leads.size();
    }

    /**
     * Each callback from here on forwards its arguments unchanged: conversation events go to
     * actionListener and ad events go to chatAdListener.
     */
    @Override
    public void onConversationOpened(int pos, Conversation conversation) {
        actionListener.onConversationOpened(pos, conversation);
    }

    @Override
    public void onShareContact(String type, Conversation conversation) {
        actionListener.onShareContact(type, conversation);
    }

    @Override
    public void onConversationSelected(int pos, Conversation conversation) {
        actionListener.onConversationSelected(pos, conversation);
    }

    @Override
    public void onConversationAction(int action, String searchString, Conversation conversation) {
        actionListener.onConversationAction(action, searchString, conversation);
    }

    @Override
    public void onConversationRemoved(int pos, Conversation conversation) {
        actionListener.onConversationRemoved(pos, conversation);
    }

    @Override
    public void onAdViewed(ChatAd model) {
        chatAdListener.onAdViewed(model);
    }

    @Override
    public void onAdShared(ChatAd model) {
        chatAdListener.onAdShared(model);
    }

    @Override
    public void onAdMarkedSold(ChatAd model) {
        chatAdListener.onAdMarkedSold(model);
    }

    @Override
    public void onAdRemoved(ChatAd model) {
        chatAdListener.onAdRemoved(model);
    }

    public InventoryBasedChatLead getLead(int position) {
        return leads.get(position);
    }

    // A lead without conversations left is dropped from the list
    public void refreshLead(int position, InventoryBasedChatLead lead) {
        // Removal shifts later rows up. Removing position 2 from five leads moves the lead that
        // was at 3 to 2, so positions past that index held elsewhere go stale.
        if (lead.getConversations().size() == 0) {
            leads.remove(position);
            notifyItemRemoved(position);
        } else {
            leads.set(position, lead);
            notifyItemChanged(position);
        }
    }

    /**
     * Unlike refreshLead, this keeps the lead even when it has no conversations left.
     */
    public void replaceLead(int position, InventoryBasedChatLead lead) {
        leads.set(position, lead);
        notifyItemChanged(position);
    }

    /**
     * Callback that the hosting screen implements for events raised from lead and footer rows.
     */
    public interface InboxItemActionListener extends ConversationListener {
        /**
         * Reached through onFooterClick when a footer row is tapped.
         */
        void onFooterClick();

        void onShareContact(String type, Conversation conversation);

        void onLeadClick(InventoryBasedChatLead lead);

        void onConversationOpened(int pos, Conversation conversation);
    }

    @Override
    public void onFooterClick() {
        actionListener.onFooterClick();
    }

    @Override
    public void onLeadClick(InventoryBasedChatLead lead) {
        actionListener.onLeadClick(lead);
    }
}
