package olx.com.delorean.chat;

import static olx.com.delorean.Screens.waitFor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * Job 53 (chat connection lifecycle): after the login the chat starts up, connects to the XMPP server with the
 * user's chat token and syncs its threads from the chat HTTP API.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatConnectionTest {

    @Test
    public void loginConnectsTheChatAndSyncsItsThreads() throws Exception {
        Chat.online("ana@example.com", "secret1", "1001");
        waitFor("the threads", () -> Chat.logged("GET /chat/v1/threads"));
    }
}
