package olx.com.delorean.chat;

import static olx.com.delorean.Screens.shows;
import static olx.com.delorean.Screens.waitFor;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import olx.com.delorean.IntentFactory2;
import olx.com.delorean.Screens;
import olx.com.delorean.chat.ChatFacade;
import olx.com.delorean.domain.chat.entity.Conversation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * Job 50 (a conversation): a buyer writes about the seller's ad; the seller opens the conversation as its inbox row
 * does, reads the message and answers (an empty answer is not sent); the buyer's device receives the answer.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatMessagesTest {

    @Test
    public void aBuyersMessageIsReadAndAnswered() throws Exception {
        Chat.login("ana@example.com", "secret1");
        Chat.service();
        Chat.inbox();
        waitFor("the chat login", () -> Chat.logged("XMPP login 1001_ar -> success"));
        Chat.Peer buyer = new Chat.Peer("bruno@example.com", "secret2");
        buyer.say("1001", "5001", "Is the iPhone still for sale?");
        waitFor("the conversation stored", () -> ChatFacade.loadConversationByPeer("1002", 5001, true) != null);
        Conversation conversation = ChatFacade.loadConversationByPeer("1002", 5001, true);

        Activity chat = Screens.open(IntentFactory2.getInboxChatIntent(conversation));
        waitFor("the message in the conversation", () -> shows(chat, "Is the iPhone still for sale?"));
        Chat.send(chat, "");
        Chat.send(chat, "Yes, it is");
        waitFor("the answer on the buyer's device", () -> buyer.got("Yes, it is"));
        assertFalse("the empty answer is not sent", buyer.got(""));
    }
}
