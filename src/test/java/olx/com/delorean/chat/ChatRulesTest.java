package olx.com.delorean.chat;

import static olx.com.delorean.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.zenvovik.xmppchat.core.ChatHelper;
import com.zenvovik.xmppchat.entities.Account;
import com.zenvovik.xmppchat.utils.PrefsStore;
import com.zenvovik.xmppchat.xmpp.XmppConnection;
import com.zenvovik.xmppchat.xmpp.jid.Jid;

import java.util.concurrent.atomic.AtomicInteger;

import olx.com.delorean.Replacement;
import olx.com.delorean.application.DeloreanApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * The chat's rules the jobs rest on: the inbox's load-more broadcast reaches the chat service, which asks for the
 * next page of threads only when the last page named one; a login with a wrong chat token is refused.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatRulesTest {

    @Test
    public void loadMoreAsksForTheNextPageOnlyWhenThereIsOne() throws Exception {
        Chat.login("ana@example.com", "secret1");
        Chat.service();
        Chat.inbox();
        waitFor("the first page of threads", () -> Chat.logged("GET /chat/v1/threads?last_updated=0 -> 200"));
        Intent loadMore = new Intent(ChatHelper.getInstance().getHost().getAvatarUrl());

        DeloreanApplication.getInstance().sendBroadcast(loadMore);
        olx.com.delorean.Screens.idle();
        PrefsStore.setThreadsNextPageToken("20");
        DeloreanApplication.getInstance().sendBroadcast(loadMore);
        waitFor("the next page", () -> Chat.logged("GET /chat/v1/threads?page=20 -> 200"));
        assertEquals("no page asked for without a token", 1,
                Replacement.log().stream().filter(l -> l.startsWith("GET /chat/v1/threads?page=")).count());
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
