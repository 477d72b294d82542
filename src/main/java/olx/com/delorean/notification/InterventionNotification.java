/*
 * Posts chat intervention notifications and cancels ones that no longer apply. It reuses the
 * ChatPushNotification constructor but overrides showConversationsNotification with an empty body,
 * so the parent constructor posts no summary. After super returns, the id becomes the hash of the
 * message's notification id. The class then walks all stored interventions, cancelling removable
 * ones and showing those whose counterpart matches that id. Static helpers cancel notifications
 * whose id is the hash code of a conversation id.
 */
package olx.com.delorean.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.letgo.ar.R;
import com.solrarel.plush.model.PushNotification;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;

import com.zenvovik.xmppchat.core.ChatHelper;
import com.zenvovik.xmppchat.ChatEnums.ChatScreens;
import com.zenvovik.xmppchat.utils.helpers.AccountHelper;
import com.zenvovik.xmppchat.utils.helpers.ForegroundTracker;
import olx.com.delorean.chat.ChatFacade;
import olx.com.delorean.domain.chat.entity.Conversation;
import olx.com.delorean.domain.chat.entity.Intervention;
import olx.com.delorean.domain.entity.notification.NotificationMessage;
import olx.com.delorean.helpers.InterventionHelper2;
import olx.com.delorean.util.NotificationUtils;

@Instrumented
public class InterventionNotification extends ChatPushNotification {


    public InterventionNotification(Context context, NotificationMessage message, PushNotification pushNotification) {
        super(context, message, pushNotification);
        // Must run before addInterventions, because the intents and PendingIntents read the id.
        // The same notification id string always hashes to the same int, so a repeated push
        // replaces its own notification.
        setNotificationId(message.getNotificationId().hashCode());
        // Add interventions (notifications)
        addInterventions();
    }


    /**
     * Notify all intervention messages
     */
    private void addInterventions() {

        List<Intervention> interventions = ChatFacade.getInterventions();

        for (Intervention intervention : interventions) {

            // Removable interventions are cleared
            if (InterventionHelper2.isInterventionRemovable(intervention)) {
                clearIntervention(intervention);
            } else if (intervention.getCounterpartId().equalsIgnoreCase(message.getNotificationId())) {
                showIntervention(intervention);
            }
        }

        // The badge refresh runs once after the loop, even when nothing matched.
        ChatHelper.getInstance().getHost().updateBadgeCount(-1, true);

    }

    // The conversations summary is not shown for interventions
    @Override
    protected void showConversationsNotification() {}

    /**
     * Create the intervention notification including the reply button and notify
     *
     * @param intervention to be notified
     */
    private void showIntervention(Intervention intervention) {
        // The counterpart id is parsed as a JID and the item id converted to a long; a non-numeric
        // item id throws NumberFormatException.
        Conversation conversation = ChatFacade.loadConversation(
                AccountHelper.parseJid(intervention.getCounterpartId()),
                Long.valueOf(intervention.getItemId()));
        // The text comes from the intervention metadata for the chat-list screen.
        String text = intervention.getInterventionMetadata().getDisplayText(ChatScreens.ScreenType.CHAT_LIST.getName());

        // Big-text style lets long intervention text expand; the title is the conversation's
        // sender name.
        builder = createBigTextBuilder(getSenderName(conversation), text);
        // Build the notification action buttons
        builder.addAction(R.drawable.ic_reply_push, context.getString(R.string.notif_action_reply), createConversationPendingIntent(createIntent("open"), conversation));
        builder.setContentIntent(createConversationPendingIntent(createIntent("default"), conversation));

        // Set large icon
        builder.setLargeIcon(BitmapFactoryInstrumentation.decodeResource(this.context.getResources(), R.mipmap.ic_launcher));
        // Check if we are in foreground
        ForegroundTracker fgTracker = ForegroundTracker.getInstance();
        if (fgTracker.isInForeground()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder.setVibrate(new long[]{});
            }
            builder.setPriority(1);
        }

        // Load image
        showWithImage(builder, getNotificationId(), conversation.getProfile().getImageUrl());
    }

    private PendingIntent createConversationPendingIntent(Intent intent, Conversation conversation) {
        if (conversation != null) {
            intent.putExtra("message", conversation);
        }
        // The request code is the notification id. FLAG_UPDATE_CURRENT keeps one PendingIntent per
        // id and action and refreshes its extras, and the reply and default intents differ by
        // action, so both stay.
        return PendingIntent.getBroadcast(context, getNotificationId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * clear all intervention messages from notifications
     */
    public static void clearInterventions() {
        List<Intervention> interventions = ChatFacade.getInterventions();
        for (Intervention intervention : interventions) {
            clearIntervention(intervention);
        }
    }

    /**
     * Clear a particular intervention
     */
    private static void clearIntervention(Intervention intervention) {
        // Cancels by the intervention's conversation id, not the counterpart id used when
        // matching.
        clearConversationById(intervention.getConversationId());
    }

    /**
     * Clear a particular conversation
     */
    public static void clearConversation(Conversation conversation) {
        if(conversation == null) return;
        clearConversationById(conversation.getId());
    }

    /**
     * Clear multiple conversations
     * @param conversationIds list of xmpp conversation ids to clear
     */
    public static void clearConversations(List<String> conversationIds) {
        for(String conversationId : conversationIds) {
            // Each id is cancelled by its String hash code, the same rule as
            // clearConversationById; a null entry throws NullPointerException.
            NotificationUtils.cancelNotification(conversationId.hashCode());
        }
    }

    /**
     * Clear a conversation using the conversation id as an identifier
     */
    public static void clearConversationById(String conversationId) {
        NotificationUtils.cancelNotification(conversationId.hashCode());
    }
}
