/*
 * Binds one inbox row from a Conversation item. bind fills the user name, ad title, avatar,
 * last-message text and time, and the unread badge; a missing profile, ad or last message gives
 * empty text. It marks the row activated when selected and hands any intervention to a nested
 * holder, which gets none in selection mode. Avatar loading is skipped when the view's tag already
 * holds the same URL, so rebinding an unchanged row does not reload the image.
 */
package olx.com.delorean.chat.inbox.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.letgo.ar.R;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.chat.MessageHelper;
import olx.com.delorean.chat.entities.SearchMetaData;
import olx.com.delorean.domain.chat.entity.ChatAd;
import olx.com.delorean.domain.chat.entity.ChatProfile;
import olx.com.delorean.domain.chat.entity.Conversation;
import olx.com.delorean.domain.chat.entity.InboxDecorator;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.util.DateFormatter;
import olx.com.delorean.util.DrawableUtils;
import olx.com.delorean.image.loader.ImageLoaderImpl;

/**
 * One conversation in the inbox: the other user, the ad, the last message with its time, the
 * unread count and any pending intervention. Selected rows are shown activated.
 */
public class ConversationHolder extends ConversationViewHolder {

    private final ABTestService abTestService;
    private final ImageView userImage;
    private final TextView userName;
    private final TextView adTitle;
    private final TextView lastMessage;
    private final TextView messageTime;
    private final TextView unreadCount;
    private final ConversationInterventionHolder interventionHolder;

    public ConversationHolder(View itemView, ABTestService abTestService) {
        super(itemView);
        this.abTestService = abTestService;
        userImage = (ImageView) itemView.findViewById(R.id.cv_user);
        userName = (TextView) itemView.findViewById(R.id.tv_user_name);
        adTitle = (TextView) itemView.findViewById(R.id.tv_ad_title);
        lastMessage = (TextView) itemView.findViewById(R.id.tv_last_message);
        messageTime = (TextView) itemView.findViewById(R.id.tv_message_time);
        unreadCount = (TextView) itemView.findViewById(R.id.tv_unread_count_chat);
        interventionHolder = new ConversationInterventionHolder(itemView.findViewById(R.id.intervention_container));
    }

    public void setInterventionListener(ConversationInterventionHolder.InterventionHolderListener listener) {
        interventionHolder.setListener(listener);
    }

    @Override
    public void bind(InboxDecorator item, boolean selected, boolean selectionMode,
            SearchMetaData searchMetaData) {
        // The item must be a Conversation; any other decorator type fails here with a cast error.
        Conversation conversation = (Conversation) item;
        ChatProfile profile = conversation.getProfile();
        ChatAd ad = conversation.getCurrentAd();

        userName.setText(profile != null ? profile.getName() : "");
        adTitle.setText(ad != null ? ad.getTitle() : "");
        // A missing profile gives a null URL, so only the placeholder avatar shows.
        loadImage(userImage, profile != null ? profile.getImageUrl() : null, R.drawable.pic_avatar_0);

        if (conversation.getLastMessage() != null) {
            lastMessage.setText(MessageHelper.getMessageText(conversation.getLastMessage()));
            messageTime.setText(new DateFormatter(DeloreanApplication.getAppContext())
                    .getDateForInbox(conversation.getLastMessage().getSentDate()));
        } else {
            lastMessage.setText("");
            messageTime.setText("");
        }

        // The badge and the highlighted time go together. A count of 3 shows "3" and selects the
        // time; 0 or less hides the badge and clears the selection, which matters because holders
        // are reused for other rows.
        if (conversation.getUnreadMsgCount() > 0) {
            unreadCount.setVisibility(View.VISIBLE);
            unreadCount.setText(String.valueOf(conversation.getUnreadMsgCount()));
            messageTime.setSelected(true);
        } else {
            unreadCount.setVisibility(View.GONE);
            messageTime.setSelected(false);
        }

        itemView.setActivated(selected);
        // In selection mode null is passed, so no intervention reaches the nested holder while
        // rows are being picked.
        interventionHolder.bind(getAdapterPosition(), selectionMode ? null : conversation.getIntervention());
    }

    /**
     * Uses the tag as the URL last loaded into this view. On a change it first shows the
     * placeholder, so a reused view does not keep the previous image, then loads the new URL with
     * memory and disk caching. A null URL keeps the placeholder, and the tag is updated either
     * way.
     */
    private void loadImage(ImageView imageView, String imageUrl, int placeholder) {
        // A null tag means nothing was loaded yet. equals is called on the tag, so a null URL with
        // a non-null tag still counts as a change.
        if (imageView.getTag() == null || !imageView.getTag().equals(imageUrl)) {
            DrawableUtils.setDrawable(imageView, placeholder);
            if (imageUrl != null) {
                DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
                ImageLoaderImpl.getInstance().displayImageWithOptions(imageUrl, imageView, options);
            }
            imageView.setTag(imageUrl);
        }
    }
}
