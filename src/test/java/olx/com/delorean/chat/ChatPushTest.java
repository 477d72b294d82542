package olx.com.delorean.chat;

import static olx.com.delorean.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.gson.JsonObject;

import olx.com.delorean.FcmStandIn;
import olx.com.delorean.Replacement;
import olx.com.delorean.Screens;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.chat.message.activity.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * Job 56 (with 54 and 57): a message sent while the logged-in user's chat is not connected waits in the server's
 * archive; the chat push delivered by FCM (action key offline_message) wakes the chat, which fetches the message and
 * posts the chat notification; its tap goes through the splash's routing to the conversation.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatPushTest {

    @Test
    public void aChatPushWakesTheChatWhoseNotificationOpensTheConversation() throws Exception {
        Screens.signIn("ana@example.com", "secret1");
        new Chat.Peer("bruno@example.com", "secret2").say("1001", "5002", "Can you deliver it tomorrow?");
        // The message has to be archived before the push, or the woken chat would have nothing to
        // fetch.
        waitFor("the archived message", () -> archived("Can you deliver it tomorrow?"));
        // No chat login has been logged yet, so the connection that follows can only come from the
        // push.
        assertFalse(Chat.logged("XMPP login 1001_ar"));

        JsonObject push = new JsonObject();
        push.addProperty("user_id", "1001");
        push.addProperty("action_key", "offline_message");
        FcmStandIn.deliver(Replacement.call("POST", "/admin/push", push.toString()).getAsJsonObject());

        Application app = DeloreanApplication.getInstance();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor("the chat notification", () -> shadowOf(manager).getNotification(2) != null);
        Notification notification = shadowOf(manager).getNotification(2);
        assertEquals("Can you deliver it tomorrow?", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Drains the activities started earlier so that the next started activity is the one the
        // tap opens.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the screens opened before
        }
        // The content intent is a broadcast, so sending its saved intent stands in for the user's
        // tap.
        app.sendBroadcast(shadowOf(notification.contentIntent).getSavedIntent());
        waitFor("the tap's screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        Activity splash = Screens.open(shadowOf(app).getNextStartedActivity());
        waitFor("the splash's routing", () -> shadowOf(splash).peekNextStartedActivity() != null);
        ChatActivity chat = Screens.next(splash, ChatActivity.class);
        waitFor("the message in the conversation", () -> Screens.shows(chat, "Can you deliver it tomorrow?"));
    }

    private static boolean archived(String text) {
        try {
            return Replacement.state("chat_messages").contains(text);
        } catch (Exception e) {
            // A failure to read the state ends the wait with an exception instead of counting as
            // not yet archived.
            throw new IllegalStateException(e);
        }
    }
}
