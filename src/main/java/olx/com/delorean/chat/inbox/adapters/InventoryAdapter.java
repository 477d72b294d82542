/*
 * Lists the conversations about one ad. Any item whose header flag is set becomes a row showing
 * the ad itself, and every other item becomes a conversation row. Rows report taps back to this
 * adapter, which forwards them unchanged to an InventoryListener. The list starts empty and is
 * replaced by setConversations; updateConversation, markRead and removeConversation then change
 * single entries by position and redraw just that row.
 */
package olx.com.delorean.chat.inbox.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.letgo.ar.R;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.chat.inbox.viewholders.AdBasedConversationHolder;
import olx.com.delorean.chat.inbox.viewholders.ConversationAdViewHolder;
import olx.com.delorean.chat.listener.ConversationListener;
import olx.com.delorean.domain.chat.entity.ChatAd;
import olx.com.delorean.domain.chat.entity.Conversation;

public class InventoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ConversationListener,
        AdBasedConversationHolder.AdBasedHolderListener,
        ConversationAdViewHolder.AdClickListener {
    /**
     * Starts as an empty list so the adapter shows no rows before setConversations. It must never
     * be set to null, because getItemCount reads its size directly.
     */
    private List<Conversation> conversations;
    private ChatAd chatAd;
    InventoryListener listener;
    Context context;

    public InventoryAdapter(ChatAd chatAd, InventoryListener listener, Context context) {
        this.conversations = new ArrayList<>();
        this.chatAd = chatAd;
        this.listener = listener;
        this.context = context;
    }

    public void setConversations(List<Conversation> conversations) {
        this.conversations = conversations;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // getItemViewType only yields 0 or 1, so the default branch builds every conversation row.
        switch (viewType) {
            case 0:
                View root = inflater.inflate(R.layout.item_conversation_ad, parent, false);
                viewHolder = new ConversationAdViewHolder(root);
                ((ConversationAdViewHolder) viewHolder).setAdListener(this);
                break;
            default:
                 root = inflater.inflate(R.layout.item_ad_based_conversation, parent, false);
                AdBasedConversationHolder adBasedConversationHolder = new AdBasedConversationHolder(root);
                adBasedConversationHolder.setAdBasedListener(this);
                adBasedConversationHolder.setConversationListener(this);
                viewHolder = adBasedConversationHolder;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The ad row is filled from the adapter's chatAd, not from the header item in the list.
        if (holder.getItemViewType() == 0)
            ((ConversationAdViewHolder) holder).bind(context, chatAd);
        else
            ((AdBasedConversationHolder) holder).bind(context, conversations.get(position));
    }

    @Override
    public int getItemCount() {
        return conversations.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (conversations.get(position).isHeader())
            return 0;
        else
            return 1;
    }

    /**
     * Swaps in a new object at pos and redraws only that row.
     */
    public void updateConversation(int pos, Conversation conversation) {
        conversations.set(pos, conversation);
        notifyItemChanged(pos);
    }

    @Override
    public void onConversationOpened(int pos, Conversation conversation) {
        listener.onConversationOpened(pos, conversation);
    }

    @Override
    public void onShareContact(String type, Conversation conversation) {
        listener.onShareContact(type, conversation);
    }

    public void markRead(int pos) {
        // Zeroes the unread count on the conversation object itself, so anyone else holding that
        // object sees the change too.
        conversations.get(pos).setUnreadMsgCount(0);
        notifyItemChanged(pos);
    }

    /**
     * The number of conversation rows, without the ad header, as reported with taps.
     */
    public int getTrackingSource() {
        // For a header plus four conversations the list has five items and this returns 4; an
        // empty list gives -1.
        return conversations.size() - 1;
    }

    public void removeConversation(int pos) {
        // Later rows move up one place, so positions past pos held elsewhere go stale.
        conversations.remove(pos);
        notifyItemRemoved(pos);
    }

    @Override
    public void onAdClicked(ChatAd chatAd) {
        listener.onAdClicked(chatAd);
    }

    @Override
    public void onConversationSelected(int pos, Conversation conversation) {
        listener.onConversationSelected(pos, conversation);
    }

    @Override
    public void onConversationAction(int action, String searchString, Conversation conversation) {
        listener.onConversationAction(action, searchString, conversation);
    }

    @Override
    public void onConversationRemoved(int pos, Conversation conversation) {
        listener.onConversationRemoved(pos, conversation);
    }

    /**
     * Callback that the hosting screen implements to receive conversation and ad taps from this
     * list.
     */
    public interface InventoryListener extends ConversationListener {
        void onShareContact(String type, Conversation conversation);

        void onAdClicked(ChatAd chatAd);

        void onConversationOpened(int pos, Conversation conversation);
    }

}
