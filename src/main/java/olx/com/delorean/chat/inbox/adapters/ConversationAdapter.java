/*
 * Feeds a RecyclerView with inbox conversations and picks one of four row layouts for each item
 * from its header, expandable and footer flags. Conversation rows, expandable headers and footers
 * report taps back to this adapter, which looks the item up by position and hands it to a single
 * ConversationItemListener. Conversation rows also report long clicks and intervention actions. A
 * map of selected conversations, keyed by id, is shared with callers and read on every bind to
 * mark rows as selected and to put all rows into selection mode. Stable ids are turned on, so
 * getItemId must return a consistent id for each item.
 */
package olx.com.delorean.chat.inbox.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.letgo.ar.R;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import olx.com.delorean.adapters.holder.BaseHolder;
import olx.com.delorean.chat.entities.SearchMetaData;
import olx.com.delorean.chat.inbox.viewholders.ConversationHolder;
import olx.com.delorean.chat.inbox.viewholders.ConversationInterventionHolder;
import olx.com.delorean.chat.inbox.viewholders.ConversationViewHolder;
import olx.com.delorean.chat.inbox.viewholders.ConverstaionFooterHolder;
import olx.com.delorean.chat.inbox.viewholders.ConverstaionHeaderHolder;
import olx.com.delorean.domain.chat.entity.Action;
import olx.com.delorean.domain.chat.entity.Conversation;
import olx.com.delorean.domain.chat.entity.InboxDecorator;
import olx.com.delorean.domain.service.ABTestService;

public class ConversationAdapter
        extends RecyclerView.Adapter<ConversationViewHolder>
        implements BaseHolder.ItemClickListener,
        BaseHolder.ItemLongClickListener, ConversationInterventionHolder.InterventionHolderListener {

    /**
     * Held by reference as given to setConversations; null counts as an empty list.
     */
    private List<Conversation> conversations;
    /**
     * Keys are conversation ids; the adapter only reads this map, and callers fill and clear it.
     */
    private final HashMap<String, Conversation> selectedConversations = new HashMap<>();
    private final ConversationItemListener conversationItemListener;
    private ABTestService abTestService;
    private SearchMetaData searchMetaData;


    public interface ConversationItemListener {

        void onConversationLongClick(Conversation conversation, int position);

        void onConversationAction(Conversation conversation, Action action);

        void onConversationClick(InboxDecorator conversation, int position);

    }

    public ConversationAdapter(SearchMetaData searchMetaData,
                               ABTestService abTestService,
                               ConversationItemListener conversationItemListener) {
        this.conversationItemListener = conversationItemListener;
        this.abTestService = abTestService;
        this.searchMetaData = searchMetaData;
        // From here on RecyclerView matches rows to items through getItemId, so each item needs
        // the same id across refreshes.
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        return conversations == null ? 0 : conversations.size();
    }


    /**
     * Does not refresh rows; the new value applies from the next bind and the next id lookup.
     */
    public void setSearchMetaData(SearchMetaData searchMetaData) {
        this.searchMetaData = searchMetaData;
    }

    @Override
    public int getItemViewType(int position) {
        final InboxDecorator item = conversations.get(position);
        // The header test comes first, so an item flagged as both header and footer is drawn as a
        // header. For example, an expendable header yields 3, a plain header 1, a plain footer 4
        // and anything else 2.
        if (item.isHeader() && item.isExpendable()) {
            return 3;
        }
        if (item.isHeader()) {
            return 1;
        }
        if (item.isFooter()) {
            return 4;
        }
        return 2;
    }

    // Without a search the stable id comes from the item's UUID, or the position when the item has
    // no id; with a search it is the position
    @Override
    public long getItemId(int position) {
        // searchMetaData must be non-null here. A non-empty id must be a UUID string or
        // UUID.fromString throws, and only its upper 64 bits become the id.
        if (!searchMetaData.isSearchStringExists()) {
            if (conversations != null) {
                String id = conversations.get(position).getId();
                if (!TextUtils.isEmpty(id)) {
                    return UUID.fromString(id).getMostSignificantBits();
                }
            }
            return position;
        }
        return position;
    }

    @Override
    public ConversationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ConversationViewHolder holder = null;
        LayoutInflater inflater;
        // Only types 1 to 4 from getItemViewType arrive here. Plain headers get no click listener,
        // so among the non-conversation rows only expandable headers and footers respond to taps.
        switch (viewType) {
            case 1:
                inflater = LayoutInflater.from(parent.getContext());
                View root = inflater.inflate(R.layout.header_conversation, parent, false);
                holder = new ConverstaionHeaderHolder(root);
                break;
            case 2:
                inflater = LayoutInflater.from(parent.getContext());
                View rootItemConversation = inflater.inflate(R.layout.item_conversation, parent, false);
                holder = new ConversationHolder(rootItemConversation, abTestService);
                ((ConversationHolder) holder).setClickListener(this);
                ((ConversationHolder) holder).setLongClickListener(this);
                ((ConversationHolder) holder).setInterventionListener(this);
                break;
            case 3:
                inflater = LayoutInflater.from(parent.getContext());
                View rootMine = inflater.inflate(R.layout.header__view_all_conversation, parent, false);
                holder = new ConverstaionHeaderHolder(rootMine);
                holder.setClickListener(this);
                break;

            case 4:
                inflater = LayoutInflater.from(parent.getContext());
                View rootFooterConversation = inflater.inflate(R.layout.footer_conversation, parent, false);
                holder = new ConverstaionFooterHolder(rootFooterConversation);
                holder.setClickListener(this);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ConversationViewHolder holder, int position) {
        // The second argument marks this row as selected, and the third tells every row whether
        // any selection is active.
        final InboxDecorator item = conversations.get(position);
        holder.bind(item,
                selectedConversations.containsKey(item.getId()),
                !selectedConversations.isEmpty(),
                searchMetaData);
    }

    @Override
    public void onInterventionAction(int position, Action action) {
        Conversation conversation = conversations.get(position);
        conversationItemListener.onConversationAction(conversation, action);
    }

    @Override
    public void onItemClick(View view, int pos) {
        InboxDecorator conversation = conversations.get(pos);
        conversationItemListener.onConversationClick(conversation, pos);
    }

    @Override
    public void onItemLongClick(View view, int pos) {
        Conversation conversation = conversations.get(pos);
        conversationItemListener.onConversationLongClick(conversation, pos);
    }

    /**
     * Returns the live map, not a copy; callers that change it must refresh rows for the new state
     * to show.
     */
    public HashMap<String, Conversation> getSelectedConversations() {
        return selectedConversations;
    }

    public List<Conversation> getConversations() {
        return conversations;
    }


    /**
     * Replaces the whole list and redraws every row; later edits to the same list object show only
     * after another notify call.
     */
    public void setConversations(List<Conversation> conversations) {
        this.conversations = conversations;
        notifyDataSetChanged();
    }
}
