package olx.com.delorean.chat.inbox.viewholders;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.letgo.ar.R;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.chat.listener.ConversationListener;
import olx.com.delorean.domain.chat.entity.ChatProfile;
import olx.com.delorean.domain.chat.entity.Conversation;
import olx.com.delorean.domain.utils.CurrencyUtils;
import olx.com.delorean.util.DateFormatter;
import olx.com.delorean.util.DrawableUtils;
import olx.com.delorean.util.TextFormatter;
import olx.com.delorean.image.loader.ImageLoaderImpl;

/**
 * One buyer's conversation about the ad shown above the list: name, offer, time, unread count, a
 * share-contact icon and a menu of conversation actions.
 */
public class AdBasedConversationHolder extends RecyclerView.ViewHolder {

    private final ImageView ivUser;
    private final TextView tvUserName;
    private final TextView tvUserOffer;
    private final TextView tvMessageTime;
    private final TextView tvUnreadCount;
    private final ImageView ivContactShare;
    private final ImageView ivPopupMenu;
    private AdBasedHolderListener adBasedListener;
    private ConversationListener conversationListener;

    public AdBasedConversationHolder(View itemView) {
        super(itemView);
        ivUser = (ImageView) itemView.findViewById(R.id.cv_user);
        tvUserName = (TextView) itemView.findViewById(R.id.tv_user_name);
        tvUserOffer = (TextView) itemView.findViewById(R.id.tv_user_offer);
        tvMessageTime = (TextView) itemView.findViewById(R.id.tv_message_time);
        tvUnreadCount = (TextView) itemView.findViewById(R.id.tv_unread_count_chat);
        ivContactShare = (ImageView) itemView.findViewById(R.id.ic_contact_share);
        ivPopupMenu = (ImageView) itemView.findViewById(R.id.iv_popup_menu);
    }

    public void setAdBasedListener(AdBasedHolderListener adBasedListener) {
        this.adBasedListener = adBasedListener;
    }

    public void setConversationListener(ConversationListener conversationListener) {
        this.conversationListener = conversationListener;
    }

    public void bind(Context context, Conversation conversation) {
        ChatProfile profile = conversation.getProfile();
        loadImage(ivUser, profile.getImageUrl(), R.drawable.pic_avatar_0);
        tvUserName.setText(profile.getName());

        if (TextFormatter.isEmpty(conversation.getHighOffer())) {
            tvUserOffer.setText(String.format(context.getString(R.string.label_user_offer), context.getString(R.string.text_none)));
        } else {
            tvUserOffer.setText(String.format(context.getString(R.string.label_user_offer), CurrencyUtils.getFormattedValueWithCurrency(conversation.getHighOffer())));
        }

        if (conversation.getLastMessage() != null) {
            tvMessageTime.setText(new DateFormatter(DeloreanApplication.getAppContext()).getDateForInbox(conversation.getLastMessage().getSentDate()));
        }

        if (conversation.getUnreadMsgCount() > 0) {
            tvUnreadCount.setVisibility(View.VISIBLE);
            tvUnreadCount.setText(String.valueOf(conversation.getUnreadMsgCount()));
            tvMessageTime.setSelected(true);
        } else {
            tvUnreadCount.setVisibility(View.GONE);
            tvMessageTime.setSelected(false);
        }

        ivContactShare.setVisibility(profile.getPhone() == null || profile.getPhone().isEmpty() ? View.GONE : View.VISIBLE);
        ivContactShare.setOnClickListener(v -> adBasedListener.onShareContact(profile.getPhone(), conversation));
        itemView.setOnClickListener(v -> adBasedListener.onConversationOpened(getAdapterPosition(), conversation));
        ivPopupMenu.setOnClickListener(v -> showPopupMenu(context, conversation));
    }

    private void showPopupMenu(Context context, Conversation conversation) {
        PopupMenu popup = new PopupMenu(context, ivPopupMenu);
        popup.getMenuInflater().inflate(R.menu.menu_b2c_inbox, popup.getMenu());
        MenuItem markFollowUpMenuItem = popup.getMenu().findItem(R.id.item_follow_up);
        markFollowUpMenuItem.setTitle(conversation.getTag() == 0
                ? context.getString(R.string.label_mark_important) : context.getString(R.string.remove_important));
        popup.setOnMenuItemClickListener(item -> onPopupMenuItemClick(context, conversation, item));
        popup.show();
    }

    private boolean onPopupMenuItemClick(Context context, Conversation conversation, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_mark_as_read:
                conversationListener.onConversationSelected(getAdapterPosition(), conversation);
                break;
            case R.id.item_follow_up:
                String tag = item.getTitle().toString().equals(context.getString(R.string.label_mark_important))
                        ? "important" : item.getTitle().toString();
                conversationListener.onConversationAction(getAdapterPosition(), tag, conversation);
                break;
            case R.id.item_delete_forever:
                conversationListener.onConversationRemoved(getAdapterPosition(), conversation);
                break;
        }
        return true;
    }

    private void loadImage(ImageView imageView, String imageUrl, int placeholder) {
        if (imageView.getTag() == null || !imageView.getTag().equals(imageUrl)) {
            DrawableUtils.setDrawable(imageView, placeholder);
            if (imageUrl != null) {
                DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
                ImageLoaderImpl.getInstance().displayImageWithOptions(imageUrl, imageView, options);
                imageView.setTag(imageUrl);
            }
        }
    }

    public interface AdBasedHolderListener {
        void onConversationOpened(int position, Conversation conversation);

        void onShareContact(String number, Conversation conversation);
    }
}
