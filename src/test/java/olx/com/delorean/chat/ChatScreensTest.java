package olx.com.delorean.chat;

import static olx.com.delorean.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.letgo.ar.R;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.Screens;
import olx.com.delorean.chat.message.activity.ChatActivity;
import olx.com.delorean.main.BottomNavActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * Jobs 48 and 50 on the screen: the seller's inbox lists the buyer's conversation under its tabs, and the
 * conversation opened from its row shows the messages both ways.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class ChatScreensTest {

    /** The inbox's late refreshes land in this test, not in the next one's start. */
    @After
    public void tearDown() throws InterruptedException {
        Screens.quiet();
    }

    /** Job 48: the row shows under "all" and "selling" with its unread count; "buying" shows its empty state. */
    @Test
    public void theInboxListsTheConversationUnderItsTabs() throws Exception {
        BottomNavActivity home = sellerWithABuyersMessage("Is the iPhone still for sale?");
        waitFor("the row under all", () -> tab(home, "ALL").contains("Is the iPhone still for sale?"));
        assertTrue(tab(home, "ALL").containsAll(List.of("Bruno Diaz", "iPhone 12 128GB")));

        select(home, 2);
        assertTrue(tab(home, "SELLER").contains("Is the iPhone still for sale?"));
        assertTrue(Screens.texts(home).contains(home.getString(R.string.inbox_tab_selling) + " (1)"));
        select(home, 1);
        assertFalse(tab(home, "BUYER").contains("Is the iPhone still for sale?"));
        waitFor("the buying tab's empty state", () -> tab(home, "BUYER").contains(home.getString(R.string.empty_inbox_title)));
        select(home, 0);
        olx.com.delorean.Screens.screenshot(home, "chat-inbox");
    }

    /**
     * Job 50: the seller opens the conversation from its inbox row and sees the buyer's message; an empty answer is
     * not sent, the answer shows as a row and reaches the buyer, whose next message shows too.
     */
    @Test
    public void theConversationShowsTheMessagesBothWays() throws Exception {
        BottomNavActivity home = sellerWithABuyersMessage("Is the iPhone still for sale?");
        waitFor("the row", () -> tab(home, "ALL").contains("Is the iPhone still for sale?"));
        Screens.tapRow(home.findViewById(R.id.rv_delorean_list), "Is the iPhone still for sale?");
        ChatActivity chat = Screens.next(home, ChatActivity.class);
        waitFor("the buyer's message", () -> Screens.shows(chat, "Is the iPhone still for sale?"));

        Chat.send(chat, "");
        Chat.send(chat, "Yes, it is");
        waitFor("the answer on the screen", () -> Screens.shows(chat, "Yes, it is"));
        waitFor("the answer on the buyer's device", () -> buyer.got("Yes, it is"));
        assertFalse("the empty answer is not sent", buyer.got(""));
        buyer.say("1001", "5001", "Great, can I see it today?");
        waitFor("the buyer's second message", () -> Screens.shows(chat, "Great, can I see it today?"));
        List<String> shown = Screens.texts(chat);
        assertTrue("oldest first", shown.indexOf("Yes, it is") < shown.indexOf("Great, can I see it today?"));
        assertEquals("the answer shows once", 1, shown.stream().filter("Yes, it is"::equals).count());
        olx.com.delorean.Screens.screenshot(chat, "chat-conversation");
    }

    private Chat.Peer buyer;

    /** Ana (the seller of ad 5001) logged in on the chat tab; Bruno's device writes about the ad. */
    private BottomNavActivity sellerWithABuyersMessage(String text) throws Exception {
        BottomNavActivity home = Chat.online("ana@example.com", "secret1", "1001");
        buyer = new Chat.Peer("bruno@example.com", "secret2");
        buyer.say("1001", "5001", text);
        return home;
    }

    private static void select(BottomNavActivity home, int position) throws InterruptedException {
        Chat.inboxTab(home, position);
        assertEquals(position, ((ViewPager) home.findViewById(R.id.inbox_view_pager)).getCurrentItem());
    }

    /** The texts the inbox's tab of that conversation type shows. */
    static List<String> tab(BottomNavActivity home, String type) {
        Fragment inbox = home.getSupportFragmentManager().findFragmentById(R.id.container);
        for (Fragment tab : inbox.getChildFragmentManager().getFragments()) {
            if (tab.getArguments() != null && type.equals(tab.getArguments().getString("arg_conversation_type"))
                    && tab.getView() != null) {
                return Screens.texts(tab.getView());
            }
        }
        return new ArrayList<>();
    }
}
