/*
 * Turns each action of one notification message into a NotificationAction holding a tap
 * PendingIntent, a dismiss PendingIntent, a title and an icon. The message, an optional push
 * payload and the Context are fixed at construction and shared by every call. buildPendingIntent
 * picks the target by action name: "external_url" opens the action's URL in a view activity,
 * "patch" starts GenericPatchIntentService with that URL, and any other name sends a broadcast to
 * openNotificationReceiver. The message's show id is the request code throughout.
 */
package olx.com.delorean.mapping.view;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.solrarel.plush.model.PushNotification;

import olx.com.delorean.data.utils.ActionUtils;
import olx.com.delorean.domain.entity.notification.Action;
import olx.com.delorean.domain.entity.notification.NotificationMessage;
import olx.com.delorean.domain.mapper.Mapper;
import olx.com.delorean.helpers.NotificationBuilder;
import olx.com.delorean.notification.NotificationAction;
import olx.com.delorean.services.generic.patch.GenericPatchIntentService;

public class NotificationActionMapper extends Mapper<Action, NotificationAction> {

    /**
     * Supplies the show id used as request code and is attached to broadcast tap intents.
     */
    private final NotificationMessage message;
    /**
     * May be null; when null, the push_message extra is left out of both tap and dismiss
     * broadcasts.
     */
    private final PushNotification pushMessage;
    private final Context context;

    @Override
    public NotificationAction map(Action value) {
        return toNotificationAction(value);
    }

    public NotificationActionMapper(NotificationMessage message, PushNotification pushMessage, Context context) {
        this.message = message;
        this.pushMessage = pushMessage;
        this.context = context;
    }

    public NotificationAction toNotificationAction(Action action) {
        PendingIntent intent = buildPendingIntent(action, message.getShowId());
        // A dismiss intent is built for each action, but all of them share one request code and
        // the "push_dismiss" action, so they resolve to the same PendingIntent.
        PendingIntent dismissIntent = dismissIntent();
        return new NotificationAction(intent, dismissIntent, action.hasTitle(), iconFor(action), action.getTitle());
    }

    private int iconFor(Action action) {
        return defaultIcon(action.getAction());
    }

    /**
     * Returns 0 for every action name, so iconFor yields 0 for each action.
     */
    private int defaultIcon(String actionName) {
        return 0;
    }

    private String actionTypeLabel(Action action) {
        // A null title gives "default" before the switch runs; otherwise the reduced name from
        // ActionUtils.getKnowActionWithoutParams must be non-null, since switching on a null
        // String throws NullPointerException.
        if (action.getTitle() == null) {
            return "default";
        } else {
            // Example: a titled action whose reduced name is "ad/share" gets "share"; an unmatched
            // name gets "unrecognize".
            switch (ActionUtils.getKnowActionWithoutParams(action.getAction())) {
                case "ad":
                case "profile":
                    return "open";
                case "ad/favorite":
                    return "like";
                case "edit":
                case "ad/republish":
                case "profile/edit":
                    return "modify";
                case "ad/share":
                    return "share";
                case "ad/delete":
                    return "delete";
                case "help_center":
                    return "why";
                case "profile/follow":
                    return "follow";
                default:
                    return "unrecognize";
            }
        }
    }

    private Intent buildIntent(Action action) {
        String labelType = actionTypeLabel(action);
        Intent intent = new Intent(context, NotificationBuilder.openNotificationReceiver.class);
        intent.putExtra("notificationExtra", message);
        if (pushMessage != null)
            intent.putExtra("push_message", pushMessage);
        // PendingIntents with the same request code are told apart by the intent action, not by
        // extras, so the "name#label" action keeps each action's broadcast distinct.
        intent.setAction(action.getAction() + "#" + labelType);
        return intent;
    }

    /**
     * Switching on the name throws NullPointerException when the action name is null.
     */
    public PendingIntent buildPendingIntent(Action action, int showId) {
        String actionName = action.getAction();
        switch (actionName) {
            case "external_url":
                return activityPendingIntent(action, showId);
            case "patch":
                return servicePendingIntent(action, showId);
            default:
                return broadcastIntent(buildIntent(action));
        }
    }

    private PendingIntent broadcastIntent(Intent intent) {
        // FLAG_CANCEL_CURRENT cancels any matching pending broadcast first, so the new extras take
        // effect; the request code comes from the message, not from the showId argument.
        return PendingIntent.getBroadcast(context, message.getShowId(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    public PendingIntent dismissIntent() {
        Intent intent = new Intent(context, NotificationBuilder.openNotificationReceiver.class);
        if (pushMessage != null)
            intent.putExtra("push_message", pushMessage);
        intent.setAction("push_dismiss");
        // FLAG_UPDATE_CURRENT keeps an existing matching PendingIntent and replaces its extras, so
        // repeated calls reuse one dismiss intent.
        return PendingIntent.getBroadcast(context, message.getShowId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private PendingIntent servicePendingIntent(Action action, int showId) {
        Intent intent = GenericPatchIntentService.createIntent(context, action.getUrl(), showId);
        // The URL and show id reach the service only through the intent built by
        // GenericPatchIntentService.createIntent.
        return PendingIntent.getService(context, showId, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    private PendingIntent activityPendingIntent(Action action, int showId) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The URL is parsed into the intent's data, so the system picks which activity handles it.
        intent.setData(Uri.parse(action.getUrl()));
        return PendingIntent.getActivity(context, showId, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }
}
