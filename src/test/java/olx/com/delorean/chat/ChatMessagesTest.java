package olx.com.delorean.chat;

import static olx.com.delorean.Screens.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
 * Job 50 (a conversation): a buyer writes about the seller's ad and the seller's app keeps it in the conversation; the
 * seller opens the conversation as its inbox row does and answers (an empty answer is not sent); the buyer's device
 * receives the answer.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatMessagesTest {

    @Test
    public void aBuyersMessageIsReadAndAnswered() throws Exception {
        Chat.online("ana@example.com", "secret1", "1001");
        Chat.Peer buyer = new Chat.Peer("bruno@example.com", "secret2");
        buyer.say("1001", "5001", "Is the iPhone still for sale?");
        waitFor("the conversation stored", () -> ChatFacade.loadConversationByPeer("1002", 5001, true) != null);
        Conversation conversation = ChatFacade.loadConversationByPeer("1002", 5001, true);

        assertTrue("the buyer's message is kept in the conversation", ChatFacade.getMessages(conversation.getId()).stream()
                .anyMatch(m -> "Is the iPhone still for sale?".equals(m.getMessage())));

        Activity chat = Screens.open(IntentFactory2.getInboxChatIntent(conversation));
        Chat.send(chat, "");
        Chat.send(chat, "Yes, it is");
        waitFor("the answer on the buyer's device", () -> buyer.got("Yes, it is"));
        assertFalse("the empty answer is not sent", buyer.got(""));
    }
}
