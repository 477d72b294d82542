/*
 * Checks that chat messages raise a notification and that tapping it opens the conversation. Once
 * the seller is online, the buyer's first message must produce a single notification carrying its
 * text. A second message must change that notification's text to the two-unread string. The
 * content intent is then sent as a broadcast, and the activity it starts is opened. From there,
 * the test waits until that screen starts the conversation, which must show the first message.
 */
package olx.com.delorean.chat;

import static olx.com.delorean.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.letgo.ar.R;

import olx.com.delorean.Screens;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.chat.message.activity.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * Job 56 (with 57): a buyer's message reaching the seller's chat posts a chat notification with its text, and his next
 * one makes it read as two unread messages; tapping it goes through the splash's routing to the conversation, which
 * shows the message.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatNotificationTest {

    @Test
    public void aNewMessageIsNotifiedAndItsTapOpensTheConversation() throws Exception {
        Chat.online("ana@example.com", "secret1", "1001");
        Chat.Peer bruno = new Chat.Peer("bruno@example.com", "secret2");
        bruno.say("1001", "5001", "Is the iPhone still for sale?");

        Application app = DeloreanApplication.getInstance();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is expected. The second message updates it rather than adding
        // another, which is why index 0 is read again below.
        waitFor("the chat notification", () -> shadowOf(manager).getAllNotifications().size() == 1);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Is the iPhone still for sale?", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        bruno.say("1001", "5001", "Could I see it today?");
        // The expected text is built from the app's own resource with a count of 2, so it follows
        // the string as the app formats it.
        String both = app.getString(R.string.notif_unread_msgs, 2);
        waitFor("the notification of both messages", () -> both.contentEquals(
                shadowOf(manager).getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT)));
        // The notification is re-read because the update replaces the object. The tap must use the
        // current content intent.
        notification = shadowOf(manager).getAllNotifications().get(0);

        // The queue of started activities is drained so the next peek sees only what the tap
        // starts.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the screens opened before
        }
        // Robolectric does not fire a PendingIntent on its own. The saved intent is therefore sent
        // as a broadcast, standing in for the tap.
        app.sendBroadcast(shadowOf(notification.contentIntent).getSavedIntent());
        waitFor("the tap's screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        Activity splash = Screens.open(shadowOf(app).getNextStartedActivity());
        // The opened screen decides where to go asynchronously, so the test polls until it starts
        // an activity.
        waitFor("the splash's routing", () -> shadowOf(splash).peekNextStartedActivity() != null);
        // The conversation must be the screen the splash routes to.
        ChatActivity chat = Screens.next(splash, ChatActivity.class);
        waitFor("the message in the conversation", () -> Screens.shows(chat, "Is the iPhone still for sale?"));
    }
}
