package olx.com.delorean.chat;

import static olx.com.delorean.Screens.waitFor;

import androidx.recyclerview.widget.RecyclerView;

import com.letgo.ar.R;

import java.util.List;

import olx.com.delorean.application.DeloreanApplication;
import olx.com.delorean.domain.Constants;
import olx.com.delorean.main.BottomNavActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * Job 48 (the seller inbox's Good Offer filter), a class of its own as the chat reads the threads once a process, at
 * its first login.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatGoodOfferTest {

    /**
     * Job 48: the buyer offers on Ana's iPhone as the make-offer dialog writes it and asks about her MacBook before
     * she logs in; the chat API's threads at her login carry the offer, and "Good Offer" keeps only the iPhone's group.
     */
    @Test
    public void goodOfferKeepsTheGroupOfTheAdWithAnOffer() throws Exception {
        Chat.Peer buyer = new Chat.Peer("bruno@example.com", "secret2");
        String offer = DeloreanApplication.getInstance().getString(R.string.make_offer_chat_offer, "$ 230.000");
        buyer.say("1001", "5004", "Is the MacBook still for sale?");
        buyer.say("1001", "5001", offer);
        waitFor("the offer kept", () -> Chat.logged("XMPP message 1002_ar@ar -> 1001_ar@ar: " + offer));
        BottomNavActivity home = Chat.online("ana@example.com", "secret1", "1001");
        RecyclerView leads = ChatSellerInboxTest.inventoryView(home);
        waitFor("both groups", () -> ChatSellerInboxTest.groups(leads).size() == 2);

        ChatSellerInboxTest.quickFilter(home, Constants.Chat.Inbox.QuickFilter.GOOD_OFFER);
        waitFor("the offer's group", () -> ChatSellerInboxTest.groups(leads).equals(List.of("iPhone 12 128GB")));
    }
}
