package olx.com.delorean.chat;

import static olx.com.delorean.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.letgo.ar.R;
import com.zenvovik.xmppchat.core.ChatHelper;

import olx.com.delorean.Replacement;
import olx.com.delorean.Screens;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.chat.message.activity.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * Job 52 (chat interventions): the chat server sends the buyer an intervention about its conversation with the
 * seller; away from the conversation the buyer's app posts its notification; its tap opens the conversation, which
 * shows the intervention's hint card; tapping the card runs its action, a message the seller's device receives.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatInterventionTest {

    @Test
    public void anInterventionIsNotifiedAndItsCardRunsItsAction() throws Exception {
        Chat.login("bruno@example.com", "secret2");
        Chat.service();
        Chat.inbox();
        waitFor("the chat login", () -> Chat.logged("XMPP login 1002_ar -> success"));
        waitFor("the interventions of the chat startup", () -> ChatHelper.getInstance().getXmppDao().getDatabase()
                .interventionMetadataDao().getById(1) != null);
        Chat.Peer seller = new Chat.Peer("ana@example.com", "secret1");
        seller.say("1002", "5001", "The iPhone is still for sale");
        waitFor("the conversation stored", () -> ChatFacade.loadConversationByPeer("1001", 5001, true) != null);

        Replacement.call("POST", "/admin/chat/interventions",
                "{\"user_id\": \"1002\", \"counterpart_id\": \"1001\", \"item_id\": \"5001\", \"intervention_id\": 1}");
        Application app = DeloreanApplication.getInstance();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor("the intervention's notification", () -> intervention(manager) != null);
        assertEquals("Ask the seller about the item's use",
                intervention(manager).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        while (shadowOf(app).getNextStartedActivity() != null) {
            // the screens opened before
        }
        app.sendBroadcast(shadowOf(intervention(manager).contentIntent).getSavedIntent());
        waitFor("the tap's screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        android.app.Activity splash = Screens.open(shadowOf(app).getNextStartedActivity());
        waitFor("the splash's routing", () -> shadowOf(splash).peekNextStartedActivity() != null);
        ChatActivity chat = Screens.next(splash, ChatActivity.class);
        waitFor("the hint card", () -> Screens.shows(chat, "Ask how long the ad's item has been used"));

        ((android.view.View) chat.findViewById(R.id.intervention_text).getParent()).performClick();
        Screens.idle();
        waitFor("the hint's message on the seller's device", () -> seller.got("How long have you used it?"));
    }

    /** The notification that is not the chat's message summary (id 2). */
    static Notification intervention(NotificationManager manager) {
        return shadowOf(manager).getAllNotifications().stream()
                .filter(n -> "Ask the seller about the item's use".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT))))
                .findFirst().orElse(null);
    }
}
