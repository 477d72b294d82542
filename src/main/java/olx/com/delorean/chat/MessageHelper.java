/*
 * Turns domain chat messages into what the chat screens show: a status tick drawable, a one-line
 * preview text per message type and a pending check, plus a location map intent. Message types and
 * statuses are plain ints compared against fixed values.
 */
package olx.com.delorean.chat;

import android.content.Intent;
import android.text.Html;

import com.letgo.ar.R;

import olx.com.delorean.IntentFactory2;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.chat.entity.Conversation;
import olx.com.delorean.domain.chat.entity.ImageMessage;
import olx.com.delorean.domain.chat.entity.LocationMessage;
import olx.com.delorean.domain.chat.entity.Message;
import olx.com.delorean.domain.chat.entity.SMSMessage;
import olx.com.delorean.domain.chat.entity.VoiceMessage;
import olx.com.delorean.domain.entity.location.IMapLocation;

public class MessageHelper {


    /**
     * Types 9, 10 and 13 to 16 get 0, meaning no icon. For other types, status 0, 7 or 8 gives the
     * double check and 2 gives the single check. Any other status, including negative ones, gives
     * the pending icon.
     */
    public static int getStatusIcon(Message msg) {
        if (!isDisplayableType(msg.getType())) {
            return 0;
        }

        int status = msg.getStatus();
        int statusResId;
        switch (status) {
            case 0:
            case 7:
            case 8:
                statusResId = R.drawable.ic_chat_double_check;
                break;
            case 2:
                statusResId = R.drawable.ic_chat_single_check;
                break;
            default:
                statusResId = R.drawable.ic_chat_pending;
                break;
        }

        return statusResId;
    }

    /**
     * Each listed type is cast to its subclass, so a message of type 1, 5, 12 or 10 that is not
     * that subclass throws ClassCastException. Any other type returns its raw text.
     */
    public static String getMessageText(Message message) {
        switch (message.getType()) {
            case 1:
                return getImageText((ImageMessage) message);
            case 5:
                return getLocationText((LocationMessage) message);
            case 12:
                return getVoiceText((VoiceMessage) message);
            case 10:
                return getSmsText((SMSMessage) message);

            default:
                return message.getMessage();
        }
    }

    private static String getSmsText(SMSMessage message) {
        return DeloreanApplication.getInstance().getString(R.string.notification_sms_txt);
    }

    /**
     * The preview is one character given as an HTML numeric reference, then a space, then a string
     * resource. The location preview below is built the same way.
     */
    private static String getImageText(ImageMessage imageMessage) {
        return Html.fromHtml("&#x1f4f7;") + " " + DeloreanApplication.getInstance().getString(R.string.share_image_message_to_show);
    }

    private static String getLocationText(LocationMessage locationMessage) {
        return Html.fromHtml("&#x1F4CC;") + " " + DeloreanApplication.getInstance().getString(R.string.share_location_message_to_show);
    }

    /**
     * Builds the character, a space, the label, then the duration in parentheses with no space
     * before it. For example, a 75000 ms clip ends in "(01:15)".
     */
    private static String getVoiceText(VoiceMessage message) {

        return new StringBuilder(Html.fromHtml("&#x1F3A4;"))
                .append(" " + DeloreanApplication.getAppContext().getString(R.string.voice_message_notification) + "(")
                .append(VoicePlayer.formatDuration(message.getDuration()))
                .append(")").toString();

    }

    /**
     * Type 3 counts as pending whatever its status. Any other message is pending when its status
     * is zero or negative.
     */
    public static boolean isPending(Message message) {
        return message.getType() == 3 || message.getStatus() <= 0;
    }

    public static Intent createLocationIntent(Conversation conversation, IMapLocation location) {
        return IntentFactory2.getChatLocationMapIntent(location, R.string.location_activity_title, conversation);
    }

    private static boolean isDisplayableType(int type) {
        if (type == 10 || type == 9 || type == 13
                || type == 14 || type == 15
                || type == 16) {
            return false;
        } else {
            return true;

        }


    }
}
