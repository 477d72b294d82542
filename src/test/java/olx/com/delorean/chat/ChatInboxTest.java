package olx.com.delorean.chat;

import static olx.com.delorean.Screens.shows;
import static olx.com.delorean.Screens.waitFor;

import android.app.Activity;

import com.letgo.ar.R;

import olx.com.delorean.Screens;
import olx.com.delorean.main.BottomNavActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * Job 48 (the chat inbox): messages of two buyers' devices about the seller's ads are listed in the seller's inbox
 * with the ads' titles; a row opens its conversation.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatInboxTest {

    @Test
    public void theInboxListsTheConversationsAndOpensOne() throws Exception {
        Chat.login("ana@example.com", "secret1");
        Chat.service();
        BottomNavActivity home = Chat.inbox();
        waitFor("the chat login", () -> Chat.logged("XMPP login 1001_ar -> success"));
        Chat.Peer buyer = new Chat.Peer("bruno@example.com", "secret2");
        buyer.say("1001", "5001", "Is the iPhone still for sale?");
        buyer.say("1001", "5004", "Does the MacBook come with its charger?");
        waitFor("both conversations in the inbox", () -> shows(home, "iPhone 12 128GB") && shows(home, "MacBook Air 13 inch"));
        Chat.tapRow(home, R.id.rv_conversations, "MacBook Air 13 inch");
        Activity chat = Screens.next(home);
        waitFor("the conversation's message", () -> shows(chat, "Does the MacBook come with its charger?"));
    }
}
