/*
 * Fills one seller inbox card for an ad: the ad's title, listed price and image, then either lead
 * counters or a view-all link depending on the quick filter, and up to the filter's thread count
 * of conversation rows inflated into a linear layout. Clicks are forwarded to four listener fields
 * that are set through setters. LeadListener handles the whole card, ChatAdListener the counters
 * and view-all, the nested ConversationListener opening a row or sharing a contact, and the chat
 * package's ConversationListener the popup menu actions. Each conversation row gets a tag badge
 * chosen by resolveTag, whose priority is important, then high offer, then new.
 */
package olx.com.delorean.chat.inbox.viewholders;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.letgo.ar.R;

import java.util.concurrent.TimeUnit;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.chat.listener.ChatAdListener;
import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.chat.entity.ChatProfile;
import olx.com.delorean.domain.chat.entity.Conversation;
import olx.com.delorean.domain.chat.entity.InventoryBasedChatLead;
import olx.com.delorean.domain.utils.CurrencyUtils;
import olx.com.delorean.util.DateFormatter;
import olx.com.delorean.util.DrawableUtils;
import olx.com.delorean.util.TextFormatter;
import olx.com.delorean.image.loader.ImageLoaderImpl;
import olx.com.delorean.view.EqualWidthHeightTextView;

public class B2CSellerInboxHolder extends RecyclerView.ViewHolder {

    /**
     * The view fields are not private because the binding class in this package assigns them
     * directly; ButterKnife.bind in the constructor fills them, so they are set once construction
     * finishes.
     */
    @BindView(R.id.ll_conversations) LinearLayout llConversation;
    @BindView(R.id.iv_ad) ImageView ivAd;
    @BindView(R.id.view_item) View viewItem;
    @BindView(R.id.tv_ad_title) TextView tvAdTitle;
    @BindView(R.id.tv_ad_listed_price) TextView tvAdListedPrice;
    @BindView(R.id.tv_all_leads) TextView tvAllLeads;
    @BindView(R.id.tv_new_leads) TextView tvNewLeads;
    @BindView(R.id.tv_unread_chats) TextView tvUnReadChats;
    @BindView(R.id.tv_view_alls) TextView tvViewAll;
    /**
     * All four listeners are dereferenced without null checks in the click handlers, so each must
     * be set before the user can tap the view that uses it.
     */
    private ConversationListener conversationListener;
    private ChatAdListener adActions;
    private LeadListener leadListener;

    public void setLeadListener(LeadListener leadListener) {
        this.leadListener = leadListener;
    }

    public B2CSellerInboxHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    public void setConversationListener(ConversationListener conversationListener) {
        this.conversationListener = conversationListener;
    }

    public void setAdActions(ChatAdListener adActions) {
        this.adActions = adActions;
    }

    public void setConversationActions(olx.com.delorean.chat.listener.ConversationListener conversationActions) {
        this.conversationActions = conversationActions;
    }

    /**
     * This is a different type from the nested ConversationListener: this one comes from the chat
     * listener package and receives the popup menu's mark-as-read, follow-up and delete actions.
     */
    private olx.com.delorean.chat.listener.ConversationListener conversationActions;

    /**
     * Every view is rebound on each call because the holder is recycled across ads; click
     * callbacks report getAdapterPosition at tap time rather than the position passed here.
     */
    public void bind(int position, Context context, Constants.Chat.Inbox.QuickFilter quickFilter, InventoryBasedChatLead inventoryBasedChatLead) {

        tvAdTitle.setText(inventoryBasedChatLead.getAd().getTitle());
        // The label_listed_price resource is a format pattern that receives getPrice() as its one
        // argument.
        tvAdListedPrice.setText(String.format(context.getString(R.string.label_listed_price), inventoryBasedChatLead.getAd().getPrice()));
        loadImage(ivAd, inventoryBasedChatLead.getAd().getImageUrl(), R.drawable.pic_empty_ad);

        // Only the ALL filter shows the three counters. Any other filter hides them and shows
        // view-all only when the ad has more conversations than the filter's thread count: with a
        // thread count of 3, five conversations show view-all, while three or fewer hide it.
        if(quickFilter == Constants.Chat.Inbox.QuickFilter.ALL){
            setLeadCount(quickFilter, tvAllLeads, inventoryBasedChatLead.getAllLeads(),context.getString(R.string.label_all_leads));
            setLeadCount(quickFilter, tvNewLeads, inventoryBasedChatLead.getNewLeads(),context.getString(R.string.label_new_leads));
            setLeadCount(quickFilter, tvUnReadChats, inventoryBasedChatLead.getUnReadChat(),context.getString(R.string.label_unread_lead));
            tvViewAll.setVisibility(View.GONE);
        }else{
            if(inventoryBasedChatLead.getConversations().size()>quickFilter.getThreadCount()){
                tvAllLeads.setVisibility(View.GONE);
                tvNewLeads.setVisibility(View.GONE);
                tvUnReadChats.setVisibility(View.GONE);
                tvViewAll.setVisibility(View.VISIBLE);
            }else{
                tvAllLeads.setVisibility(View.GONE);
                tvNewLeads.setVisibility(View.GONE);
                tvUnReadChats.setVisibility(View.GONE);
                tvViewAll.setVisibility(View.GONE);
            }
        }

        // Listeners are reset on every bind so each lambda captures the lead shown now, not one
        // from an earlier bind of this recycled holder.
        viewItem.setOnClickListener(view_item -> onLeadClick(inventoryBasedChatLead,view_item));
        tvAllLeads.setOnClickListener(allLeads -> onAllLeadsClick(inventoryBasedChatLead,allLeads));
        tvNewLeads.setOnClickListener(newLeads -> onNewLeadsClick(inventoryBasedChatLead,newLeads));
        tvUnReadChats.setOnClickListener(onUnreadChatsClick -> onUnreadChatsClick(inventoryBasedChatLead,onUnreadChatsClick));
        tvViewAll.setOnClickListener(viewAll -> onViewAllClick(inventoryBasedChatLead,viewAll));

        // Takes the smaller of the conversation count and the filter's thread count. With a thread
        // count of 3, five conversations give 3 rows and two give 2. This also keeps the get(i)
        // calls below within the list.
        int maxRatingCount = inventoryBasedChatLead.getConversations().size() > quickFilter.getThreadCount() ? quickFilter.getThreadCount() : inventoryBasedChatLead.getConversations().size();
        // Clears rows from the previous bind; without this a recycled holder would append the new
        // rows below the old ones.
        llConversation.removeAllViews();

        for (int i = 0; i < maxRatingCount; i++) {
            ChatProfile profile = inventoryBasedChatLead.getConversations().get(i).getProfile();
            Conversation conversation = inventoryBasedChatLead.getConversations().get(i);
            View view = LayoutInflater.from(context).inflate(R.layout.item_lead_conversation, null);

            ImageView ivUser = (ImageView) view.findViewById(R.id.cv_user);
            loadImage(ivUser, profile.getImageUrl(), R.drawable.pic_avatar_0);
            TextView tvUserName = (TextView) view.findViewById(R.id.tv_user_name);
            // findViewById's generic return is inferred as TextView here, so tv_tag must be a
            // TextView in the row layout or a ClassCastException follows.
            bindTag(context, view.findViewById(R.id.tv_tag), inventoryBasedChatLead, conversation);
            bindText(tvUserName, profile.getName());

            TextView tvUserOffer = (TextView) view.findViewById(R.id.tv_user_offer);
            // An empty high offer fills the label with the none text; otherwise the offer string
            // is formatted with its currency before filling the same label.
            if (TextFormatter.isEmpty(conversation.getHighOffer())) {
                bindText(tvUserOffer, String.format(context.getString(R.string.label_user_offer), context.getString(R.string.text_none)));
            } else {
                bindText(tvUserOffer, String.format(context.getString(R.string.label_user_offer), CurrencyUtils.getFormattedValueWithCurrency(conversation.getHighOffer())));
            }

            TextView tvMessageTime = (TextView) view.findViewById(R.id.tv_message_time);
            // Every conversation must have a last message here; a new DateFormatter is built for
            // each row with the application context.
            bindText(tvMessageTime, new DateFormatter(DeloreanApplication.getAppContext()).getDateForInbox(conversation.getLastMessage().getSentDate()));

            EqualWidthHeightTextView tvUnreadCount = (EqualWidthHeightTextView) view.findViewById(R.id.tv_unread_count_chat);
            // A positive unread count shows the badge with the number and sets the time view
            // selected; zero or a negative count hides the badge and clears the selection.
            if (conversation.getUnreadMsgCount() > 0) {
                tvUnreadCount.setVisibility(View.VISIBLE);
                tvUnreadCount.setText(conversation.getUnreadMsgCount() + "");
                tvMessageTime.setSelected(true);
            } else {
                tvUnreadCount.setVisibility(View.GONE);
                tvMessageTime.setSelected(false);
            }

            ImageView tvContactShare = (ImageView) view.findViewById(R.id.ic_contact_share);
            // The share-contact icon appears only when the profile has a non-empty phone, which is
            // the value onShareContactClick forwards.
            if (profile.getPhone() == null || profile.getPhone().isEmpty()) {
                tvContactShare.setVisibility(View.GONE);
            } else {
                tvContactShare.setVisibility(View.VISIBLE);
            }

            ImageView ivPopupMenu = (ImageView) view.findViewById(R.id.iv_popup_menu);
            // Each row's listeners capture that row's conversation and profile, so a tap acts on
            // the conversation shown in that row.
            ivPopupMenu.setOnClickListener(popupMenu -> onPopupMenuClick(context, ivPopupMenu, conversation,popupMenu));
            view.setOnClickListener(viewItem -> onConversationClick(conversation,viewItem));
            tvContactShare.setOnClickListener(contactShare -> onShareContactClick(profile, conversation,contactShare));
            llConversation.addView(view);
        }
    }

    private void onLeadClick(InventoryBasedChatLead inventoryBasedChatLead, View viewItem) {
        leadListener.onLeadClick(inventoryBasedChatLead);
    }

    private void onAllLeadsClick(InventoryBasedChatLead inventoryBasedChatLead, View allLeads) {
        adActions.onAdViewed(inventoryBasedChatLead.getAd());
    }

    private void onNewLeadsClick(InventoryBasedChatLead inventoryBasedChatLead, View newLeads) {
        adActions.onAdShared(inventoryBasedChatLead.getAd());
    }

    private void onUnreadChatsClick(InventoryBasedChatLead inventoryBasedChatLead, View onUnreadChatsClick) {
        adActions.onAdMarkedSold(inventoryBasedChatLead.getAd());
    }

    private void onViewAllClick(InventoryBasedChatLead inventoryBasedChatLead, View viewAll) {
        adActions.onAdRemoved(inventoryBasedChatLead.getAd());

    }

    private void onPopupMenuClick(Context context, ImageView ivPopupMenu, Conversation conversation, View popupMenu) {
        showPopupMenu(context, ivPopupMenu, conversation);
    }

    /**
     * Reports the holder's current adapter position, which RecyclerView gives as NO_POSITION when
     * the holder is not bound to an item.
     */
    private void onConversationClick(Conversation conversation, View viewItem) {
        conversationListener.onConversationOpened(getAdapterPosition(), conversation);
    }

    private void onShareContactClick(ChatProfile profile, Conversation conversation,View contactShare) {
        conversationListener.onShareContact(profile.getPhone(), conversation);
    }


    /**
     * A positive count shows the view enabled and clickable, with the count passed as the label's
     * format argument (a count of 3 fills the label with 3). Zero or a negative count hides the
     * view and turns off clicks.
     */
    private void setLeadCount(Constants.Chat.Inbox.QuickFilter quickFilter, TextView tvLeadView, int leadCount,String label){
        if(leadCount > 0){
            tvLeadView.setVisibility(View.VISIBLE);
            tvLeadView.setClickable(true);
            tvLeadView.setEnabled(true);
            tvLeadView.setText(String.format(label,leadCount));
        }else{
            tvLeadView.setVisibility(View.GONE);
            tvLeadView.setEnabled(false);
            tvLeadView.setClickable(false);
        }
    }

    /**
     * The follow-up item's title encodes the current state: untagged conversations (tag 0) get the
     * mark-important text and tagged ones the remove-important text. onPopupMenuItemClick reads
     * that title back to pick the action, so the two must stay in step.
     */
    private void showPopupMenu(Context context, ImageView ivPopupMenu, Conversation conversation) {
        PopupMenu popup = new PopupMenu(context, ivPopupMenu);
        popup.getMenuInflater().inflate(R.menu.menu_b2c_inbox, popup.getMenu());
        MenuItem markFollowUpMenuItem = popup.getMenu().findItem(R.id.item_follow_up);
        if (conversation.getTag() == 0) {
            markFollowUpMenuItem.setTitle(context.getString(R.string.label_mark_important));
        } else {
            markFollowUpMenuItem.setTitle(context.getString(R.string.remove_important));
        }
        popup.setOnMenuItemClickListener(popupMenuItem -> onPopupMenuItemClick(conversation, context, popupMenuItem));

        popup.show();
    }

    /**
     * Returns true for every item, including ids not handled below, so the popup treats every
     * click as consumed.
     */
    private boolean onPopupMenuItemClick(Conversation conversation, Context context, MenuItem popupMenuItem) {
        switch (popupMenuItem.getItemId()) {
            case R.id.item_mark_as_read:
                conversationActions.onConversationSelected(getAdapterPosition(), conversation);
                break;
            case R.id.item_follow_up:
                // When the title is the mark-important label, the action tag is the literal
                // important; otherwise the displayed remove-important text itself is passed as the
                // tag.
                String tag = popupMenuItem.getTitle().toString().equals(context.getString(R.string.label_mark_important))
                        ? "important" : popupMenuItem.getTitle().toString();
                conversationActions.onConversationAction(getAdapterPosition(), tag, conversation);
                break;
            case R.id.item_delete_forever:
                conversationActions.onConversationRemoved(getAdapterPosition(), conversation);
                break;
        }
        return true;
    }

    private void bindText(TextView textView, String text) {
        textView.setText(text);
    }

    private void loadImage(ImageView imageView, String imageUrl, int placeholder) {
        // The tag records the last URL requested for this view, so rebinding with the same URL
        // does not reload. A null URL leaves only the placeholder and clears the tag.
        if (imageView.getTag() == null || !imageView.getTag().equals(imageUrl)) {
            DrawableUtils.setDrawable(imageView, placeholder);
            if (imageUrl != null) {
                // Each request turns on both memory and disk caching.
                DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
                ImageLoaderImpl.getInstance().displayImageWithOptions(imageUrl, imageView, options);
            }
            imageView.setTag(imageUrl);
        }
    }

    /**
     * Each tag shows its own label and a background color parsed from the tag's color code by
     * Color.parseColor; NO_TAG and any other value hide the badge.
     */
    private void bindTag(Context context, TextView tvTag, InventoryBasedChatLead inventoryBasedChatLead, Conversation conversation) {
        switch (resolveTag(inventoryBasedChatLead, conversation)) {
            case NO_TAG:
                tvTag.setVisibility(View.GONE);
                break;
            case HIGH_OFFER:
                tvTag.setVisibility(View.VISIBLE);
                tvTag.setText(R.string.label_good_offer);
                tvTag.setBackgroundColor(Color.parseColor(Constants.Chat.Conversation.Tag.HIGH_OFFER.getColorCode()));
                break;
            case IMPORTANT:
                tvTag.setVisibility(View.VISIBLE);
                tvTag.setText(R.string.label_important);
                tvTag.setBackgroundColor(Color.parseColor(Constants.Chat.Conversation.Tag.IMPORTANT.getColorCode()));
                break;
            case NEW:
                tvTag.setVisibility(View.VISIBLE);
                tvTag.setText(R.string.label_new);
                tvTag.setBackgroundColor(Color.parseColor(Constants.Chat.Conversation.Tag.NEW.getColorCode()));
                break;
            default:
                tvTag.setVisibility(View.GONE);
        }
    }

    /**
     * Priority is strict. A nonzero conversation tag wins; otherwise any high offer decides, so a
     * conversation with an offer is never NEW even when the offer is too low, and only
     * conversations without an offer are tested for recency. With a raw price of 10000, an offer
     * of 8500 is above 8000 and gives HIGH_OFFER, while 8000 is not and gives NO_TAG.
     */
    private Constants.Chat.Conversation.Tag resolveTag(InventoryBasedChatLead inventoryBasedChatLead, Conversation conversation) {
        Constants.Chat.Conversation.Tag resolvedTag = Constants.Chat.Conversation.Tag.NO_TAG;
        if (conversation.getTag() != 0) {
            resolvedTag = Constants.Chat.Conversation.Tag.IMPORTANT;
        } else if (!TextFormatter.isEmpty(conversation.getHighOffer())) {
            // an offer above 80% of the listed price counts as a good offer
            if (Double.parseDouble(conversation.getHighOffer()) > (inventoryBasedChatLead.getAd().getRawPrice() * .80)) {
                resolvedTag = Constants.Chat.Conversation.Tag.HIGH_OFFER;
            }
        } else if (isRecent(conversation)) {
            resolvedTag = Constants.Chat.Conversation.Tag.NEW;
        }
        return resolvedTag;
    }

    // created less than 72 hours ago and none of its messages read yet
    public boolean isRecent(Conversation conversation) {
        // toHours truncates, so 71 hours 59 minutes counts as 71 and is still recent, while
        // exactly 72 hours is not; the second test needs every message unread, for example 4 of 4.
        long created = System.currentTimeMillis() - conversation.getCreatedTime();
        return TimeUnit.MILLISECONDS.toHours(created) < 72 && conversation.getUnreadMsgCount() == conversation.getTotalMessage();
    }

    /**
     * Receives row-level taps: opening a conversation, with its adapter position, and sharing the
     * profile's phone number.
     */
    public interface ConversationListener{
        void onConversationOpened(int position, Conversation conversation);

        void onShareContact(String number, Conversation conversation);
    }

    /**
     * Receives taps on the whole ad card, with the lead that card was bound to.
     */
    public interface LeadListener{
        void onLeadClick(InventoryBasedChatLead lead);
    }
}
