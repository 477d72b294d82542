package olx.com.delorean.chat;

import static olx.com.delorean.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.letgo.ar.R;
import com.zenvovik.xmppchat.core.ChatHelper;
import com.zenvovik.xmppchat.entities.Account;
import com.zenvovik.xmppchat.utils.PrefsStore;
import com.zenvovik.xmppchat.xmpp.XmppConnection;
import com.zenvovik.xmppchat.xmpp.jid.Jid;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

import olx.com.delorean.Replacement;
import olx.com.delorean.Screens;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.chat.message.activity.ChatActivity;
import olx.com.delorean.domain.chat.entity.Message;
import olx.com.delorean.util.PreferenceUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * The chat's rules the jobs rest on: the inbox's load-more broadcast reaches the chat service, which asks for the
 * next page of threads only when the last page named one; a voice note whose upload the chat API refuses stays
 * failed, is tracked and can be sent again, and never reaches the other user; a login with a wrong chat token is
 * refused.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatRulesTest {

    /** The inbox's late refreshes land in this test, not in the next one's start. */
    @After
    public void tearDown() throws InterruptedException {
        Screens.quiet();
    }

    @Test
    public void loadMoreAsksForTheNextPageOnlyWhenThereIsOne() throws Exception {
        Screens.signIn("ana@example.com", "secret1");
        Chat.inbox();
        waitFor("the first page of threads", () -> Chat.logged("GET /chat/v1/threads?last_updated=0 -> 200"));
        Intent loadMore = new Intent(ChatHelper.getInstance().getHost().getLoadMoreFromServerAction());

        DeloreanApplication.getInstance().sendBroadcast(loadMore);
        olx.com.delorean.Screens.idle();
        PrefsStore.setThreadsNextPageToken("20");
        DeloreanApplication.getInstance().sendBroadcast(loadMore);
        waitFor("the next page", () -> Chat.logged("GET /chat/v1/threads?page=20 -> 200"));
        assertEquals("no page asked for without a token", 1,
                Replacement.log().stream().filter(l -> l.startsWith("GET /chat/v1/threads?page=")).count());
    }

    /**
     * Job 50 (a refused upload): a voice note released on the send button with nothing recorded (the empty file of a
     * failed recording) is refused by the chat API's media path; the note is kept as failed, shows the upload button
     * and the status icon the code gives it, its failure reaches tracking, and its upload button sends it again,
     * refused again; nothing reaches the buyer.
     */
    @Test
    public void aRefusedVoiceNoteIsKeptAsFailedAndSentAgainFromItsButton() throws Exception {
        Chat.Peer buyer = new Chat.Peer("bruno@example.com", "secret2");
        buyer.say("1001", "5001", "Can you send me a voice note?");
        waitFor("the message kept", () -> Chat.logged("XMPP message 1002_ar@ar -> 1001_ar@ar: Can you send me a voice note?"));
        Screens.signIn("ana@example.com", "secret1");
        PreferenceUtils.putString("userIdLogged", "1001"); // the preferences object outlives one test
        ChatActivity chat = Chat.open(Chat.inbox(), "Can you send me a voice note?");
        shadowOf(DeloreanApplication.getInstance()).grantPermissions(Manifest.permission.RECORD_AUDIO);

        View hold = chat.findViewById(R.id.holding_btn_layout);
        hold.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, 5, 0));
        Files.write(new File(ChatMediaTest.recording(chat)).toPath(), new byte[0]);
        hold.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        waitFor("the refusal", () -> Chat.logged("POST /chat/v1/media/voice -> 400"));
        Supplier<Message> note = () -> ChatFacade.loadConversationByPeer("1002", 5001, true).getMessages().stream()
                .filter(message -> message.getType() == 12).findFirst().get();
        waitFor("the note kept as failed", () -> note.get().getStatus() == 3
                && "UPLOAD_FAILED".equals(String.valueOf(chat.findViewById(R.id.voice_action_btn).getTag())));
        assertEquals(R.drawable.ic_chat_pending, MessageHelper.getStatusIcon(note.get()));
        waitFor("the failure tracked", () -> tracked("item_chat_voice_upload_error") != null);
        assertEquals("400", tracked("item_chat_voice_upload_error").get("reason").getAsString());

        Screens.tap(chat.findViewById(R.id.voice_action_btn));
        waitFor("the second refusal",
                () -> Replacement.log().stream().filter("POST /chat/v1/media/voice -> 400"::equals).count() == 2);
        waitFor("the note failed again", () -> note.get().getStatus() == 3);
        assertFalse("nothing reaches the buyer", Chat.logged("XMPP message 1001_ar@ar -> 1002_ar@ar"));
        assertTrue(buyer.received.stream().noneMatch(packet -> packet.getBody() != null));
    }

    /** The extras of the event of that name that the tracking stream (the replacement) received, if it came. */
    private static JsonObject tracked(String event) {
        try {
            for (JsonElement received : JsonParser.parseString(Replacement.state("tracking_events")).getAsJsonArray()) {
                if (event.equals(received.getAsJsonObject().get("eN").getAsString())) {
                    return JsonParser.parseString(received.getAsJsonObject().get("extra").getAsString()).getAsJsonObject();
                }
            }
            return null;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void aWrongChatTokenIsRefused() throws Exception {
        Replacement.start();
        AtomicInteger status = new AtomicInteger(-1);
        Account account = new Account(Jid.fromString("1002_ar@ar/peer"), "not-a-chat-token");
        account.setHostname("127.0.0.1");
        account.setPort(Replacement.xmppPort);
        XmppConnection connection = new XmppConnection(account, (a, p) -> { }, (a, p) -> { }, (a, s) -> status.set(s));
        connection.connect();
        waitFor("the refusal", () -> status.get() == XmppConnection.STATUS_UNAUTHORIZED);
        assertFalse(connection.isConnected());
        assertEquals(XmppConnection.STATUS_UNAUTHORIZED, connection.getStatus());
    }
}
