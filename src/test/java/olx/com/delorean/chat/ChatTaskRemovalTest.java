package olx.com.delorean.chat;

import static olx.com.delorean.Screens.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zenvovik.xmppchat.core.ChatHelper;
import com.zenvovik.xmppchat.services.ClosingService;

import olx.com.delorean.Screens;
import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.main.BottomNavActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * Job 53 (task removal), in its own class, as the chat library logs in once a process: the chat's start in the
 * foreground runs the closing service; when the user removes the app's task, the service pauses the chat, whose
 * connection ends, and stops itself.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatTaskRemovalTest {

    @Test
    public void removingTheTaskPausesTheChat() throws Exception {
        Chat.online("ana@example.com", "secret1", "1001");
        waitFor("the chat online", () -> ChatHelper.getInstance().getEngine().isConnected());
        Intent start = shadowOf(DeloreanApplication.getInstance()).getNextStartedService();
        while (start.getComponent() == null || !ClosingService.class.getName().equals(start.getComponent().getClassName())) {
            start = shadowOf(DeloreanApplication.getInstance()).getNextStartedService();
        }
        ClosingService closing = Robolectric.buildService(ClosingService.class, start).create().startCommand(0, 1).get();

        closing.onTaskRemoved(new Intent(DeloreanApplication.getInstance(), BottomNavActivity.class));
        waitFor("the chat paused", () -> !ChatHelper.getInstance().getEngine().isConnected());
        assertTrue(shadowOf(closing).isStoppedBySelf());
    }
}
