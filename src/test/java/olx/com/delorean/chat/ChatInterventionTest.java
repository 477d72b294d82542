package olx.com.delorean.chat;

import static olx.com.delorean.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import com.letgo.ar.R;
import com.zenvovik.xmppchat.core.ChatHelper;

import olx.com.delorean.IntentFactory2;
import olx.com.delorean.Replacement;
import olx.com.delorean.Screens;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.chat.message.activity.ChatActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * Job 52 (chat interventions): the chat server sends the buyer an intervention about its conversation with the
 * seller; away from the conversation the buyer's app posts its notification and shows it in the inbox's row; the
 * notification's tap opens the conversation, which shows the intervention's hint card; tapping the card runs its
 * action, a message the seller's device receives.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatInterventionTest {

    /** The inbox's late refreshes land in this test, not in the next one's start. */
    @After
    public void tearDown() throws InterruptedException {
        Screens.quiet();
    }

    @Test
    public void anInterventionIsNotifiedAndItsCardRunsItsAction() throws Exception {
        Chat.Peer seller = buyerWithTheSellersMessage(1);

        send(1);
        Application app = DeloreanApplication.getInstance();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor("the intervention's notification", () -> intervention(manager) != null);
        assertEquals("Ask the seller about the item's use",
                intervention(manager).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        Activity inbox = Chat.inbox();
        waitFor("the intervention in the inbox's row", () -> Screens.shows(inbox, "Ask the seller about the item's use"));
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the screens opened before
        }
        app.sendBroadcast(shadowOf(intervention(manager).contentIntent).getSavedIntent());
        waitFor("the tap's screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        Activity splash = Screens.open(shadowOf(app).getNextStartedActivity());
        waitFor("the splash's routing", () -> shadowOf(splash).peekNextStartedActivity() != null);
        ChatActivity chat = Screens.next(splash, ChatActivity.class);
        waitFor("the hint card", () -> Screens.shows(chat, "Ask how long the ad's item has been used"));

        Screens.tap(((View) chat.findViewById(R.id.intervention_text).getParent()));
        Screens.idle();
        waitFor("the hint's message on the seller's device", () -> seller.got("How long have you used it?"));
    }

    /**
     * In the open conversation an intervention shows as its card and is not notified; one of a lower priority value
     * replaces it, one of a higher value is ignored; a suggestion's action row runs its action.
     */
    @Test
    public void theOpenConversationShowsItsInterventionsByPriority() throws Exception {
        Chat.Peer seller = buyerWithTheSellersMessage(2);
        ChatActivity chat = Screens.open(IntentFactory2.getInboxChatIntent(ChatFacade.loadConversationByPeer("1001", 5001, true)));

        send(1);
        waitFor("the hint card", () -> Screens.shows(chat, "Ask how long the ad's item has been used"));
        send(2);
        waitFor("the suggestion card", () -> Screens.shows(chat, "Meet in a safe place"));
        send(1);
        seller.say("1002", "5001", "Are you still there?");
        waitFor("the seller's next message", () -> Screens.shows(chat, "Are you still there?"));
        assertTrue("the suggestion stays", Screens.shows(chat, "Meet in a safe place"));
        assertFalse("the hint is not shown again", Screens.shows(chat, "Ask how long the ad's item has been used"));
        assertNull("no notification while in the conversation", intervention((NotificationManager) DeloreanApplication
                .getInstance().getSystemService(Context.NOTIFICATION_SERVICE)));

        Screens.tapRow(chat.findViewById(R.id.intervention_actions), "Propose a place");
        waitFor("the suggestion's message on the seller's device", () -> seller.got("Shall we meet at the station?"));
    }

    static void send(int interventionId) throws Exception {
        Replacement.call("POST", "/admin/chat/interventions", "{\"user_id\": \"1002\", \"counterpart_id\": \"1001\", "
                + "\"item_id\": \"5001\", \"intervention_id\": " + interventionId + "}");
    }

    /** The intervention's notification, known by its text for the chat list. */
    static Notification intervention(NotificationManager manager) {
        return shadowOf(manager).getAllNotifications().stream()
                .filter(n -> "Ask the seller about the item's use".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT))))
                .findFirst().orElse(null);
    }

    /** Bruno's chat holds the intervention metadata of the startup and Ana's message about her iPhone. */
    private static Chat.Peer buyerWithTheSellersMessage(int metadataId) throws Exception {
        Chat.online("bruno@example.com", "secret2", "1002");
        waitFor("the interventions of the chat startup", () -> ChatHelper.getInstance().getXmppDao().getDatabase()
                .interventionMetadataDao().getById(metadataId) != null);
        Chat.Peer seller = new Chat.Peer("ana@example.com", "secret1");
        seller.say("1002", "5001", "The iPhone is still for sale");
        waitFor("the conversation stored", () -> ChatFacade.loadConversationByPeer("1001", 5001, true) != null);
        return seller;
    }
}
