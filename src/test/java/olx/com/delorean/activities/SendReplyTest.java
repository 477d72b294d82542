/*
 * Follows a signed-out visitor's first chat message. The intent started by the chat tap builds
 * SendReplyActivity through an ActivityController, and the login runs as a separate activity whose
 * result is handed back by hand. The order matters: pause the reply screen, log in, deliver the
 * result, resume, then wait for the chat engine to bind. After that ChatActivity opens, and the
 * message must show on its screen and in the Replacement log as an XMPP message.
 */
package olx.com.delorean.activities;

import static olx.com.delorean.Screens.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.letgo.ar.R;

import com.zenvovik.xmppchat.core.ChatHelper;

import olx.com.delorean.Replacement;
import olx.com.delorean.Screens;
import olx.com.delorean.chat.Chat;
import olx.com.delorean.chat.message.activity.ChatActivity;
import olx.com.delorean.view.sendReply.SendReplyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * Job 32: a visitor taps "chat" on another user's ad, writes a first message (the send button waits for a text),
 * logs in when sending, and the conversation opens and sends the message to the seller over the chat server.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h1400dp")
public class SendReplyTest {

    @Test
    public void aVisitorsFirstMessageReachesTheSellerAfterTheLogin() throws Exception {
        ItemDetailsActivity details = AdDetailsTest.open("iPhone 12 128GB");
        AdDetailsTest.scrollTo(details, "Chat");
        Screens.tap(details, "Chat");
        // The reply screen is built from the intent the details page started, and the controller
        // is kept so the test can pause and resume it.
        ActivityController<SendReplyActivity> replyScreen = Robolectric.buildActivity(SendReplyActivity.class,
                shadowOf(details).getNextStartedActivity()).setup();
        SendReplyActivity reply = replyScreen.get();
        Screens.tap(reply, R.id.send_button);
        // With no text, send must start nothing; peek checks the queue without removing anything.
        assertTrue("no login without a text", shadowOf(reply).peekNextStartedActivity() == null);

        Screens.type(reply, R.id.message, "Hi! Is the iPhone still available?");
        Screens.tap(reply, R.id.send_button);
        // The login is started for a result, and its intent is kept because receiveResult must be
        // given the same intent.
        Intent loginIntent = shadowOf(reply).getNextStartedActivityForResult().intent;
        replyScreen.pause();
        LoginActivity login = Screens.open(loginIntent);
        Screens.tap(login, R.id.authentication_email);
        // The accept button is tapped only when this screen shows it.
        if (login.findViewById(R.id.accept_button) != null) {
            Screens.tap(login, R.id.accept_button);
        }
        Screens.type(login, R.id.login_email, "bruno@example.com");
        Screens.tap(login, R.id.send_button);
        waitFor("the password step", () -> login.findViewById(R.id.login_password) != null);
        Screens.type(login, R.id.login_password, "secret2");
        Screens.tap(login, R.id.login_button);
        waitFor("the login screen to close", login::isFinishing);
        // Back on the reply screen: the login's result, then the screen in front again (the chat connects).
        shadowOf(reply).receiveResult(loginIntent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        replyScreen.resume();
        // The chat activity and the outgoing message depend on the engine being bound, so the test
        // waits for it before going on.
        waitFor("the chat bound", () -> ChatHelper.getInstance().getEngine().isBound());

        Activity chat = Screens.next(reply, ChatActivity.class);
        waitFor("the message on the screen", () -> Screens.shows(chat, "Hi! Is the iPhone still available?"));
        // The log line gives the sender and recipient addresses as the chat server saw them, and
        // the text must match exactly.
        waitFor("the message at the seller", () -> Replacement.log().contains(
                "XMPP message 1002_ar@ar -> 1001_ar@ar: Hi! Is the iPhone still available?"));
    }
}
