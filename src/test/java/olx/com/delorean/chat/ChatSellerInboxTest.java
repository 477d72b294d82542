package olx.com.delorean.chat;

import static olx.com.delorean.Screens.waitFor;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.letgo.ar.R;
import com.zenvovik.xmppchat.core.ChatHelper;
import com.zenvovik.xmppchat.network.responses.UserPreferences;

import olx.com.delorean.Screens;
import olx.com.delorean.chat.inbox.fragments.B2CSellerInboxFragment;
import olx.com.delorean.chat.inbox.fragments.ConversationFragment;
import olx.com.delorean.main.BottomNavActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * Job 49 (the seller inbox grouped by ad): a seller whose chat preference turns the inventory view on gets the
 * selling tab grouped by ad; without it the tab is the plain list.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatSellerInboxTest {

    @Test
    public void theInventoryViewPreferenceGroupsTheSellingTab() throws Exception {
        Chat.login("ana@example.com", "secret1");
        Chat.service();
        BottomNavActivity home = Chat.inbox();
        waitFor("the preferences read", () -> Chat.logged("GET /chat/v1/users/preferences -> 200"));
        assertTrue("the plain selling tab", sellingTab(home) instanceof ConversationFragment);

        UserPreferences preferences = new UserPreferences();
        preferences.setInventoryViewOn(true);
        ChatHelper.getInstance().setUserPreferences2(preferences).blockingFirst();
        assertTrue(Chat.logged("PUT /chat/v1/users/preferences -> 200"));

        BottomNavigationView tabs = home.findViewById(R.id.navigation_nav);
        tabs.setSelectedItemId(R.id.navigation_search);
        Screens.idle();
        tabs.setSelectedItemId(R.id.navigation_chat);
        waitFor("the selling tab grouped by ad", () -> sellingTab(home) instanceof B2CSellerInboxFragment);
    }

    static Fragment sellingTab(BottomNavActivity home) {
        Fragment inbox = home.getSupportFragmentManager().findFragmentById(R.id.container);
        Fragment selling = null;
        for (Fragment tab : inbox.getChildFragmentManager().getFragments()) {
            if (tab instanceof B2CSellerInboxFragment || tab instanceof ConversationFragment
                    && tab.getArguments() != null && "SELLER".equals(tab.getArguments().getString("arg_conversation_type"))) {
                selling = tab;
            }
        }
        return selling;
    }
}
