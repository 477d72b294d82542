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
     * Job 50 (call): in the conversation that the buyer opened while the seller's chat was online, the call button
     * hands the dialer the buyer's number as the replacement keeps it; with no dialer on the device it says so and
     * starts nothing.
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
     * Ana's chat is online when Bruno writes to her first; she opens the new conversation from her inbox row, and his
     * number comes with his profile, which her app fetches for it.
     */
    static ChatActivity sellerInTheConversation(String text) throws Exception {
        BottomNavActivity inbox = Chat.online("ana@example.com", "secret1", "1001");
        new Chat.Peer("bruno@example.com", "secret2").say("1001", "5001", text);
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
