/*
 * Drives one conversation through block, unblock and delete, with the app's user logged in as 1001
 * and a second XMPP client acting as buyer 1002. Each step is checked in the replacement server's
 * log and in the app's chat store through ChatFacade. The class runs with a paused main looper, so
 * confirm idles it after each tap, letting the menu's dialog appear and the confirmation's work
 * run.
 */
package olx.com.delorean.chat;

import static olx.com.delorean.Screens.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.letgo.ar.R;

import olx.com.delorean.IntentFactory2;
import olx.com.delorean.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 51 (block, unblock, delete): the seller blocks the buyer from the conversation's menu, the server stops
 * delivering the buyer's messages; unblocking delivers them again; deleting removes the conversation.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatBlockTest {

    @Test
    public void blockStopsTheBuyersMessagesUnblockLetsThemThroughDeleteRemoves() throws Exception {
        Chat.online("ana@example.com", "secret1", "1001");
        Chat.Peer buyer = new Chat.Peer("bruno@example.com", "secret2");
        buyer.say("1001", "5001", "Hi, is it available?");
        // The screen is opened from the stored conversation, so the test waits until the buyer's
        // first message has created it.
        waitFor("the conversation stored", () -> ChatFacade.loadConversationByPeer("1002", 5001, true) != null);
        Activity chat = Screens.open(IntentFactory2.getInboxChatIntent(ChatFacade.loadConversationByPeer("1002", 5001, true)));

        confirm(chat, R.id.action_block_user);
        waitFor("the block on the server", () -> Chat.logged("XMPP block by 1001_ar@ar: [\"1002_ar@ar\"]"));
        waitFor("the input hidden", () -> chat.findViewById(R.id.input_chat).getVisibility() == View.GONE);
        buyer.say("1001", "5001", "Hello?");
        // A held-back message is seen only in the server log; the assertFalse after the unblock
        // checks that its delivery line never appeared.
        waitFor("the message held back", () -> Chat.logged("XMPP message 1002_ar@ar -> 1001_ar@ar not delivered (blocked)"));

        confirm(chat, R.id.action_unblock_user);
        waitFor("the unblock on the server", () -> Chat.logged("XMPP unblock by 1001_ar@ar: []"));
        buyer.say("1001", "5001", "Still there?");
        waitFor("the message after the unblock", () -> Chat.logged("XMPP message 1002_ar@ar -> 1001_ar@ar: Still there?"));
        waitFor("the input shown again", () -> chat.findViewById(R.id.input_chat).getVisibility() == View.VISIBLE);
        assertFalse("the blocked message never arrived", Chat.logged("XMPP message 1002_ar@ar -> 1001_ar@ar: Hello?"));
        // Deleted only once the last message is stored, else its late arrival opens the conversation again.
        waitFor("the message stored", () -> ChatFacade.loadConversationByPeer("1002", 5001, true).getMessages().stream()
                .anyMatch(message -> "Still there?".equals(message.getMessage())));

        confirm(chat, R.id.action_delete_chat);
        waitFor("the conversation deleted", () -> ChatFacade.loadConversationByPeer("1002", 5001, true) == null);
        // After deletion the lookup returns null with either value of its last argument.
        assertNull(ChatFacade.loadConversationByPeer("1002", 5001, false));
    }

    /** Picks the menu item, then the confirming button of the dialog it opens. */
    static void confirm(Activity chat, int item) {
        shadowOf(chat).clickMenuItem(item);
        // With the looper paused, the menu click only queues work; this idle shows the dialog so
        // getLatestDialog returns it, and the second idle runs the positive button's action.
        Screens.idle();
        Screens.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Screens.idle();
    }
}
