/*
 * Checks three chat lifecycle effects: the bottom bar's badge, the chat service connection, and
 * the chat database. The home activity is driven by hand through an ActivityController. The chat
 * service instance is read after each successful login, and the application's count of unbound
 * service connections is read before each step that should go offline. The unbound helper then
 * waits for that count to rise and checks that the instance it was given is disconnected. Logins
 * and the archived message are read from the Replacement log and state.
 */
package olx.com.delorean.chat;

import static olx.com.delorean.Screens.tap;
import static olx.com.delorean.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.letgo.ar.R;
import com.zenvovik.xmppchat.core.ChatHelper;
import com.zenvovik.xmppchat.services.XmppConnectionService;

import olx.com.delorean.Replacement;
import olx.com.delorean.Screens;
import olx.com.delorean.chat.message.activity.ChatActivity;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.main.BottomNavActivity;
import olx.com.delorean.view.my.account.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 53 (chat connection lifecycle): the bottom bar's chat badge shows while another user's message is unread and goes
 * once it is read; the chat disconnects in the background and reconnects in the foreground; logout disconnects it and
 * wipes the chat database.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatLifecycleTest {

    @Test
    public void theBadgeCountsUnreadMessagesTheChatPausesInTheBackgroundAndLogoutWipesIt() throws Exception {
        Screens.signIn("ana@example.com", "secret1");
        // The controller is kept so the test can pause, stop, restart and resume the home itself.
        // Robolectric does not move an activity through its lifecycle when another screen covers
        // it.
        ActivityController<BottomNavActivity> controller = Robolectric.buildActivity(BottomNavActivity.class,
                new Intent(DeloreanApplication.getInstance(), BottomNavActivity.class));
        BottomNavActivity home = controller.setup().visible().get();
        // The service is fetched only after this login line appears in the Replacement log.
        waitFor("the chat login", () -> Chat.logged("XMPP login 1001_ar -> success"));
        // This instance is kept because reconnecting later hands out a new one, which is read at
        // the second login.
        XmppConnectionService service = ChatHelper.getInstance().getEngine().getService();
        // The badge is reached by position: the navigation view's first child, then that child's
        // second child. Reordering the bottom menu moves it.
        View badge = ((ViewGroup) ((ViewGroup) home.findViewById(R.id.navigation_nav)).getChildAt(0)).getChildAt(1)
                .findViewById(R.id.badge_container);
        assertEquals(View.INVISIBLE, badge.getVisibility());

        Chat.Peer buyer = new Chat.Peer("bruno@example.com", "secret2");
        buyer.say("1001", "5001", "Is the iPhone still for sale?");
        // The message arrives asynchronously under the paused looper, so the visibility is polled
        // instead of asserted once.
        waitFor("the chat badge", () -> badge.getVisibility() == View.VISIBLE);

        ((BottomNavigationView) home.findViewById(R.id.navigation_nav)).setSelectedItemId(R.id.navigation_chat);
        waitFor("the row", () -> ChatScreensTest.tab(home, "ALL").contains("Is the iPhone still for sale?"));
        Screens.tapRow(home.findViewById(R.id.rv_delorean_list), "Is the iPhone still for sale?");
        // The home is stopped by hand, as it would be while the conversation covers it.
        controller.pause().stop();
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(home).getNextStartedActivity());
        chat.setup().visible();
        waitFor("the message", () -> Screens.shows(chat.get(), "Is the iPhone still for sale?"));
        // Destroying the conversation and restarting the home stands in for going back. The badge
        // must clear once the message has been read.
        chat.pause().stop().destroy();
        controller.restart().resume();
        waitFor("the badge gone", () -> badge.getVisibility() == View.INVISIBLE);

        // This is a baseline, because the unbound count only grows during the test. Only an unbind
        // after this point counts as the stop below.
        int unbinds = unbinds();
        controller.pause().stop();
        unbound(service, unbinds);
        buyer.say("1001", "5001", "Can you deliver it tomorrow?");
        // The message is sent while the home is stopped. It is only checked in the server's
        // archive, and it raises the badge after the reconnect.
        waitFor("the message archived", () -> archived("Can you deliver it tomorrow?"));
        controller.restart().resume();
        // The test needs exactly two success lines: the first login plus one new login on resume.
        waitFor("the chat login again", () -> Replacement.log().stream().filter(l -> l.startsWith("XMPP login 1001_ar -> success")).count() == 2);
        // This is the reconnected instance. The logout check must watch this one, not the first.
        XmppConnectionService again = ChatHelper.getInstance().getEngine().getService();
        waitFor("the chat badge again", () -> badge.getVisibility() == View.VISIBLE);

        tap(home, R.id.navigation_my_account);
        tap(home, R.id.settings);
        controller.pause().stop();
        Activity settings = Screens.next(home, SettingsActivity.class);
        tap(settings, R.id.logout);
        // The baseline is taken after opening the logout dialog and before confirming it. That way
        // only the positive button's effect is counted.
        unbinds = unbinds();
        Screens.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        unbound(again, unbinds);
        // Logout must disconnect without starting a new login attempt.
        assertFalse("no new chat login at logout", Chat.logged("XMPP login 1001_ar -> failure"));
        // A count of zero shows that logout wiped the stored messages, including the two received
        // above.
        assertEquals(0, ChatHelper.getInstance().getXmppDao().getMessageRepository().countAllMessages());
    }

    /**
     * This is cumulative over the whole test, so callers compare it against a snapshot.
     */
    private static int unbinds() {
        return shadowOf(DeloreanApplication.getInstance()).getUnboundServiceConnections().size();
    }

    /** Waits until the app unbinds the chat service, which Android (the host) then destroys: it is offline. */
    private static void unbound(XmppConnectionService service, int before) throws Exception {
        Screens.waitFor("the chat service unbound", () -> unbinds() > before);
        assertFalse(service.isConnected());
    }

    /**
     * The checked exception is wrapped so this check can run inside a waitFor condition.
     */
    private static boolean archived(String text) {
        try {
            return Replacement.state("chat_messages").contains(text);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
