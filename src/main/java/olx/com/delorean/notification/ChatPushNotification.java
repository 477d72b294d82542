/*
 * Shows the chat notification built from the locally stored conversations. The constructor injects
 * the services through the session component and then runs showConversationsNotification at once,
 * so creating an instance is what posts the notification. That method summarises several
 * conversations as message and chat counts, or one conversation as sender, text and avatar. It
 * then attaches content, action and delete PendingIntents that carry the unread count and
 * foreground flag, and posts under the fixed messaging id, either directly or after loading the
 * sender's image. Subclasses can override showConversationsNotification to suppress this summary.
 */
package olx.com.delorean.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.NotificationCompat;

import com.letgo.ar.R;
import com.solrarel.plush.model.PushNotification;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;

import com.zenvovik.xmppchat.core.ChatHelper;
import com.zenvovik.xmppchat.utils.helpers.ForegroundTracker;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.chat.ChatFacade;
import olx.com.delorean.chat.MessageHelper;
import olx.com.delorean.domain.Constants;
import olx.com.delorean.domain.chat.entity.Conversation;
import olx.com.delorean.domain.chat.entity.Message;
import olx.com.delorean.domain.entity.notification.NotificationMessage;
import olx.com.delorean.domain.repository.TrackingService;
import olx.com.delorean.domain.service.ABTestService;
import olx.com.delorean.util.DateFormatter;
import olx.com.delorean.util.DisplayUtils;
import olx.com.delorean.util.DrawableUtils;
import olx.com.delorean.util.ImageUtils2;
import olx.com.delorean.image.loader.ImageLoaderImpl;

@Instrumented
public class ChatPushNotification extends BasePushNotification {

    /**
     * Filled by the session component during construction.
     */
    public ABTestService abTestService;

    public TrackingService trackingService;

    public ChatPushNotification(Context context, NotificationMessage message, PushNotification pushNotification) {
        super(context, message, pushNotification);
        // Must happen before showConversationsNotification, because that method reports to
        // trackingService at its end.
        DeloreanApplication.getInstance().getSessionComponent().inject(this);
        showConversationsNotification();
    }

    /**
     * Title for a single conversation. InterventionNotification also uses it for its notification
     * title.
     */
    protected String getSenderName(Conversation conversation) {
        return conversation.getProfile().getName();
    }


    protected void showConversationsNotification() {

        // Every chat summary uses this one id, so each new push replaces the previous summary
        // instead of stacking.
        setNotificationId(Constants.Notification.Id.MESSAGING);

        final List<Conversation> conversations = ChatFacade.getConversations();
        NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle();

        // With no stored conversations, nothing is posted, badged or tracked.
        if(!conversations.isEmpty()) {
            // resources holds an avatar drawable id, with 0 meaning none. This method only ever
            // sets size to 0 or 1, and neither is above the threshold in
            // createConversationBuilder.
            int messageCount = 0, chatCount = 0, resources = 0, size = 0;
            String name = null, text = null;
            Conversation conversation = null;

            // More than 1 conversation
            if(conversations.size() > 1) {

                // Iterate over all the conversations to check if there are unread messages
                for(Conversation chat : conversations) {
                    List<Message> messages = chat.getMessages();
                    // Ensures there are messages before calculating the unread messages
                    if(messages == null || messages.isEmpty()) continue;
                    // Only conversations holding messages count: three conversations with 2, 0 and
                    // 4 messages give chatCount 2 and messageCount 6.
                    chatCount++;
                    messageCount += messages.size();
                }
                // For that example the text reads 6, the localized "messages from" fragment, 2,
                // and the localized "chats" fragment. name stays null, so the app name becomes the
                // title.
                text = messageCount + " " + this.context.getString(R.string.notif_messages_from) + " " + chatCount + " " + this.context.getString(R.string.notif_chats);

            } else {
                // 1 conversation
                conversation = conversations.get(0);
                name = getSenderName(conversation);

                // An empty sender name falls back to the formatted default profile title.
                if(TextUtils.isEmpty(name)) name = String.format(this.context.getString(R.string.default_chat_profile_title), "Swapshop");
                messageCount = conversation.getMessages().size();

                // Multiple messages
                if(messageCount > 1) {
                    // With several messages the text is only a count and no builder is made yet,
                    // so the conversation builder below is used.
                    text = String.format(this.context.getString(R.string.notif_unread_msgs), messageCount);
                    size = 1;
                } else if(conversation.getLastMessage() != null) {
                    // 1 message
                    DateFormatter dateFormatter = new DateFormatter(DeloreanApplication.getAppContext());
                    String time = dateFormatter.getTimeInHoursFromMillis(conversation.getLastMessage().getSentDate());
                    // A single last message builds the notification here, which skips the fallback
                    // below. One message type gets a formatted line with the sender and the sent
                    // time instead of the message body.
                    builder = createBuilder(name,
                            conversation.getLastMessage().getType() == 9 ?
                                    String.format(context.getString(R.string.notification_call_intuitive_txt), name, time) :
                                    MessageHelper.getMessageText(conversation.getLastMessage()));

                }

                // The avatar is only looked up while the chat core instance exists. The user id
                // string must parse as an int; otherwise NumberFormatException propagates out of
                // the constructor.
                if(ChatHelper.getInstance() != null) {
                    String idStr = ChatHelper.getInstance().getHost().toUserId(conversation.getUserId());
                    int id = Integer.parseInt(idStr);
                    resources = ImageUtils2.getAvatarDrawableId(id);
                }
            }

            // Reached for several conversations, and for one conversation with several messages or
            // without a last message.
            if(builder == null) {
                builder = createConversationBuilder(style, name, size, text);
            }

            // In the multi-conversation case conversation is null, so the content intent carries
            // no conversation extra.
            builder.setContentIntent(createConversationBroadcast(createIntent("default"), conversation, messageCount));
            // chatCount only rises in the multi-conversation branch. A count above 1 picks the
            // view-all icon, label and action; every other case gets reply with the "open" action.
            builder.addAction(chatCount > 1 ? R.drawable.ic_view_push : R.drawable.ic_reply_push,
                    this.context.getString(chatCount > 1 ? R.string.notif_action_view_all : R.string.notif_action_reply),
                    createConversationBroadcast(createIntent(chatCount > 1 ? "view_all" : "open"), conversation, messageCount));
            builder.setAutoCancel(true);
            builder.setCategory("msg");
            builder.setDefaults(2);
            builder.setDeleteIntent(createDismissBroadcast(createDismissIntent(), messageCount));

            // Uses the avatar drawable when one was found and the launcher icon otherwise;
            // showWithImage may replace it with the profile photo.
            if (resources != 0) {
                builder.setLargeIcon(DrawableUtils.toBitmap(context, resources));
            } else {
                builder.setLargeIcon(BitmapFactoryInstrumentation.decodeResource(this.context.getResources(), R.mipmap.ic_launcher));
            }

            // In the foreground, the vibration pattern is emptied on Lollipop and later and an
            // explicit priority is set.
            if (ForegroundTracker.getInstance().isInForeground()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    builder.setVibrate(new long[]{});
                }
                builder.setPriority(1);
            }

            // Only the single-conversation case can have a profile image; otherwise the
            // notification is posted at once.
            if (conversation != null && !TextUtils.isEmpty(conversation.getProfile().getImageUrl())) {
                showWithImage(builder, getNotificationId(), conversation.getProfile().getImageUrl());
            } else {
                show(builder, getNotificationId());
            }


            // These run as soon as showWithImage returns, whether or not its image callback has
            // fired yet.
            ChatHelper.getInstance().getHost().updateBadgeCount(-1, true);

            // The second argument is the inverted foreground flag, the same value sent as in_app
            // in every chat intent.
            trackingService.onChatPushDisplayed(message.getNotificationId(), !ForegroundTracker.isForegroundFlag(), messageCount);
        }
    }

    /**
     * Posts exactly once on each path: on load failure, on load completion, or at once when the
     * URL is null.
     */
    protected void showWithImage(final NotificationCompat.Builder builder, final int notificationId, String userImageUrl) {
        if (userImageUrl != null) {

            ImageLoaderImpl.getInstance().loadImage2(
                    userImageUrl,
                    new com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener() {

                        @Override
                        public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
                            show(builder, notificationId);
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            if (loadedImage != null) {
                                // 40dp in pixels, for example 120px at 3x density. The photo is
                                // cropped to a circle, then scaled to a square of that size.
                                int size = DisplayUtils.dpToPx(context, 40);
                                builder.setLargeIcon(ImageUtils2.stretchBitmap(ImageUtils2.cropToCircle(loadedImage), size, size));

                            }
                            show(builder, notificationId);
                        }
                    });
        } else {
            show(builder, notificationId);
        }
    }

    private void show(NotificationCompat.Builder builder, int notificationId) {
        notify(builder, notificationId);
    }

    /**
     * Adds in_app, the inverted foreground flag, and unread_count to the intent passed in and
     * returns that same intent.
     */
    private Intent addExtras(Intent intent, int unreadCount) {
        intent.putExtra("in_app", !ForegroundTracker.isForegroundFlag());
        intent.putExtra("unread_count", unreadCount);
        return intent;
    }

    /**
     * Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier matching PendingIntent and
     * replaces it, so the extras always hold the latest counts.
     */
    private PendingIntent createDismissBroadcast(Intent intent, int unreadCount) {
        intent = addExtras(intent, unreadCount);
        return PendingIntent
                .getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    /**
     * The conversation goes in the "message" extra. The content and action intents use the same
     * request code 0 but different action strings, so they stay separate PendingIntents.
     */
    private PendingIntent createConversationBroadcast(Intent intent, Conversation conversation, int unreadCount) {
        intent = addExtras(intent, unreadCount);
        if (conversation != null) {
            intent.putExtra("message", conversation);
        }

        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }
}
