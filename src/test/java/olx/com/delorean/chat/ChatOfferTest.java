package olx.com.delorean.chat;

import static olx.com.delorean.Screens.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.letgo.ar.R;

import olx.com.delorean.Screens;
import olx.com.delorean.chat.message.activity.ChatActivity;
import olx.com.delorean.main.BottomNavActivity;
import olx.com.delorean.view.PostingCurrencyFieldView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatOfferTest {

    /**
     * Job 50 (offer): the buyer opens the conversation about Ana's iPhone ($ 250.000) from his inbox and offers from
     * its menu; an offer under 70% of the price shows the dialog's bound and is not sent, one within the range
     * reaches the seller's device and shows; the seller's offer back shows in the conversation.
     */
    @Test
    public void anOfferReachesTheSellerAndTheSellersOfferShows() throws Exception {
        BottomNavActivity home = Chat.online("bruno@example.com", "secret2", "1002");
        Chat.Peer seller = new Chat.Peer("ana@example.com", "secret1");
        seller.say("1002", "5001", "Hi Bruno, it is still for sale");
        ChatActivity chat = Chat.open(home, "Hi Bruno, it is still for sale");

        AlertDialog dialog = offer(chat, "100000");
        assertTrue(Screens.texts(dialog.getWindow().getDecorView()).contains(chat.getString(R.string.make_offer_value_low, "175000")));
        assertTrue("the dialog stays open", dialog.isShowing());
        offer(chat, "200000");
        String offer = chat.getString(R.string.make_offer_chat_offer, "$ 200.000");
        waitFor("the offer on the seller's device", () -> seller.got(offer));
        waitFor("the offer in the conversation", () -> Screens.shows(chat, offer));
        assertFalse("the refused offer is not sent", seller.received.stream()
                .anyMatch(packet -> packet.getBody() != null && packet.getBody().contains("100.000")));

        String counter = chat.getString(R.string.make_offer_chat_offer, "$ 230.000");
        seller.say("1002", "5001", counter);
        waitFor("the seller's offer in the conversation", () -> Screens.shows(chat, counter));
        Screens.screenshot(chat, "chat-offer");
    }

    /** Picks "make offer" in the menu unless its dialog is open, types the price and taps the dialog's send button. */
    private static AlertDialog offer(Activity chat, String price) {
        if (!(ShadowDialog.getLatestDialog() instanceof AlertDialog) || !ShadowDialog.getLatestDialog().isShowing()) {
            shadowOf(chat).clickMenuItem(R.id.action_make_offer);
            Screens.idle();
        }
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((PostingCurrencyFieldView) dialog.findViewById(R.id.make_offer_value)).setText(price);
        Screens.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Screens.idle();
        return dialog;
    }
}
