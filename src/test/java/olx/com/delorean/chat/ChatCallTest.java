package olx.com.delorean.chat;

import static olx.com.delorean.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.letgo.ar.R;
import com.zenvovik.xmppchat.core.ChatHelper;

import olx.com.delorean.Screens;
import olx.com.delorean.chat.message.activity.ChatActivity;
import olx.com.delorean.main.BottomNavActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatCallTest {

    /**
     * Job 50 (call): in the conversation the seller opens from her inbox, the call button hands the dialer the
     * buyer's number as the replacement keeps it; with no dialer on the device it says so and starts nothing.
     */
    @Test
    public void theCallButtonDialsTheBuyersNumber() throws Exception {
        ChatActivity chat = sellerInTheConversation("Can I call you about the iPhone?");
        waitFor("the call button", () -> chat.findViewById(R.id.action_call) != null);
        Screens.screenshot(chat, "chat-call");

        Screens.tap(chat, R.id.action_call);
        assertEquals(chat.getString(R.string.error_title), ShadowToast.getTextOfLatestToast());
        assertNull("no dialer started", dialed(chat));

        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "com.android.dialer";
        dialer.activityInfo.name = "DialtactsActivity";
        shadowOf(chat.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_DIAL, Uri.parse("tel:5491133445566")), dialer);
        Screens.tap(chat, R.id.action_call);
        assertEquals(Uri.parse("tel:5491133445566"), dialed(chat).getData());
    }

    /**
     * Bruno writes before Ana's chat connects, so the threads her app loads carry his number; Ana opens the
     * conversation from her inbox row once her app has stored it (the row hands the conversation to the chat screen).
     */
    static ChatActivity sellerInTheConversation(String text) throws Exception {
        Chat.Peer buyer = new Chat.Peer("bruno@example.com", "secret2");
        buyer.say("1001", "5001", text);
        waitFor("the message kept", () -> Chat.logged("XMPP message 1002_ar@ar -> 1001_ar@ar: " + text));
        Screens.signIn("ana@example.com", "secret1");
        BottomNavActivity inbox = Chat.inbox();
        waitFor("his number from the threads", () -> ChatHelper.getInstance().getXmppDao().getProfile("1002_ar") != null
                && ChatHelper.getInstance().getXmppDao().getProfile("1002_ar").getPhoneNumber() != null);
        return Chat.open(inbox, text);
    }

    /** The dialer's intent among those the app started since the last look, or null. */
    private static Intent dialed(Activity chat) {
        for (Intent intent; (intent = shadowOf(chat).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_DIAL.equals(intent.getAction())) {
                return intent;
            }
        }
        return null;
    }
}
