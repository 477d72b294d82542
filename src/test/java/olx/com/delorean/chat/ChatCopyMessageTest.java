/*
 * Checks the copy action on a received chat message. The seller logs in as 1001, a second XMPP
 * client sends a message about ad 5001, and the test long-presses that message's row in the open
 * conversation. The menu dialog's first item must be the copy entry, and clicking it must fill the
 * clipboard and dismiss the dialog.
 */
package olx.com.delorean.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.letgo.ar.R;

import olx.com.delorean.Screens;
import olx.com.delorean.chat.message.activity.ChatActivity;
import olx.com.delorean.main.BottomNavActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The fixed screen size gives the message list room to lay out its rows; row searches only the
 * children the RecyclerView has attached.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp")
public class ChatCopyMessageTest {

    /**
     * Job 51 (copy a message): in the conversation the seller opens from her inbox, a long press on the buyer's
     * message opens the copy menu; its item puts the message's text on the clipboard and closes the menu.
     */
    @Test
    public void aLongPressCopiesTheMessage() throws Exception {
        BottomNavActivity home = Chat.online("ana@example.com", "secret1", "1001");
        new Chat.Peer("bruno@example.com", "secret2").say("1001", "5001", "Is the iPhone still for sale?");
        ChatActivity chat = Chat.open(home, "Is the iPhone still for sale?");

        row(chat, "Is the iPhone still for sale?").performLongClick();
        // The paused looper holds back the long press's dialog until idled, after which
        // getLatestDialog returns it.
        Screens.idle();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView options = menu.getListView();
        assertEquals(chat.getString(R.string.menu_copy_message), Screens.texts(options).get(0));
        shadowOf(options).performItemClick(0);
        Screens.idle();
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Is the iPhone still for sale?", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse("the menu closes", menu.isShowing());
    }

    /**
     * Returns the first attached row whose texts include the given one, or fails the test with an
     * AssertionError naming the text.
     */
    private static View row(ChatActivity chat, String text) {
        RecyclerView list = chat.findViewById(R.id.message_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }
}
