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
 * Jobs 48 and 50 (the inbox and a conversation): a buyer writes about the seller's ad; the seller's inbox lists the
 * conversation, the seller opens it, reads the message and answers; the buyer's device receives the answer.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatMessagesTest {

    @Test
    public void aBuyersMessageIsListedOpenedAndAnswered() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Chat.login("ana@example.com", "secret1");
        Chat.service();
        BottomNavActivity home = Chat.inbox();
        waitFor("the chat login", () -> Chat.logged("XMPP login 1001_ar -> success"));
        Chat.Peer buyer = new Chat.Peer("bruno@example.com", "secret2");
        buyer.say("1001", "5001", "Is the iPhone still for sale?");
        try {
            waitFor("the conversation in the inbox", () -> shows(home, "Is the iPhone still for sale?"));
        } finally {
            System.out.println("DEBUG home texts " + Screens.texts(home));
        }
        Chat.tapRow(home, R.id.rv_conversations, "Is the iPhone still for sale?");
        Activity chat = Screens.next(home);
        waitFor("the message in the conversation", () -> shows(chat, "Is the iPhone still for sale?"));
        Chat.send(chat, "Yes, it is");
        waitFor("the answer on the buyer's device", () -> buyer.got("Yes, it is"));
    }
}
