package olx.com.delorean.chat;

import static olx.com.delorean.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.letgo.ar.R;
import com.zenvovik.xmppchat.core.ChatHelper;
import com.zenvovik.xmppchat.network.responses.UserPreferences;

import java.util.List;
import java.util.stream.Collectors;

import olx.com.delorean.Replacement;
import olx.com.delorean.Screens;
import olx.com.delorean.chat.inbox.InventoryActivity;
import olx.com.delorean.chat.inbox.fragments.B2CSellerInboxFragment;
import olx.com.delorean.chat.inbox.fragments.ConversationFragment;
import olx.com.delorean.chat.message.activity.ChatActivity;
import olx.com.delorean.domain.Constants;
import olx.com.delorean.main.BottomNavActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * Job 49 (the seller inbox grouped by ad): a seller whose chat preference turns the inventory view on gets the
 * selling tab grouped by ad; without it the tab is the plain list. One ad's conversations open from its group, and
 * each row's menu tags (kept by the chat API, which answers it with the thread), marks read and deletes it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatSellerInboxTest {

    /** The inbox's late refreshes land in this test, not in the next one's start. */
    @After
    public void tearDown() throws InterruptedException {
        Screens.quiet();
    }

    @Test
    public void theInventoryViewPreferenceGroupsTheSellingTab() throws Exception {
        Screens.signIn("ana@example.com", "secret1");
        BottomNavActivity home = Chat.inbox();
        waitFor("the preferences read", () -> Chat.logged("GET /chat/v1/users/preferences -> 200"));
        assertTrue("the plain selling tab", sellingTab(home) instanceof ConversationFragment);

        UserPreferences preferences = new UserPreferences();
        preferences.setInventoryViewOn(true);
        ChatHelper.getInstance().setUserPreferences(preferences).blockingFirst();
        assertTrue(Chat.logged("PUT /chat/v1/users/preferences -> 200"));

        BottomNavigationView tabs = home.findViewById(R.id.navigation_nav);
        tabs.setSelectedItemId(R.id.navigation_search);
        Screens.idle();
        tabs.setSelectedItemId(R.id.navigation_chat);
        waitFor("the selling tab grouped by ad", () -> sellingTab(home) instanceof B2CSellerInboxFragment);
    }

    /**
     * Job 49: the MacBook's group opens the ad's conversations; Bruno's row is tagged, marked read and deleted, and
     * the seller inbox's list (a filter picked again, read from its kept conversations) drops the group left empty.
     */
    @Test
    public void oneAdsConversationIsTaggedReadAndDeleted() throws Exception {
        BottomNavActivity home = Chat.online("ana@example.com", "secret1", "1001");
        new Chat.Peer("bruno@example.com", "secret2").say("1001", "5004", "Is the MacBook still for sale?");
        waitFor("the row", () -> ChatScreensTest.tab(home, "ALL").contains("Is the MacBook still for sale?"));
        RecyclerView leads = inventoryView(home);
        waitFor("the ad's group", () -> Screens.rows(leads).stream().anyMatch(r -> r.startsWith("MacBook Air 13 inch")));
        assertTrue("the unread count is a badge", Screens.row(leads, "MacBook Air 13 inch").findViewById(R.id.tv_unread_count_chat).getWidth() < leads.getWidth() / 2);
        Screens.tap(Screens.row(leads, "MacBook Air 13 inch").findViewById(R.id.view_item));
        Screens.idle();
        InventoryActivity inventory = Screens.next(home, InventoryActivity.class);
        RecyclerView list = inventory.findViewById(R.id.rv_ad_based_conversation);
        waitFor("Bruno's conversation", () -> Screens.rows(list).size() == 2);
        list.scrollToPosition(1);
        waitFor("its row on the screen", () -> list.getLayoutManager().findViewByPosition(1) != null);
        assertTrue(Screens.rows(list).get(1).startsWith("Bruno Diaz"));

        menu(list, R.id.item_follow_up);
        waitFor("the tag kept", () -> Chat.logged("POST /chat/v1/threads/tags -> 200"));
        assertEquals("{\"1002/5004\":\"important\"}", com.google.gson.JsonParser.parseString(
                Replacement.state("chat_tags")).getAsJsonObject().get("1001").toString());
        waitFor("the menu offers to remove it", () -> {
            try {
                return menu(list, 0).getMenu().findItem(R.id.item_follow_up).getTitle()
                        .equals(inventory.getString(R.string.remove_important));
            } catch (AssertionError rebound) {
                return false; // the tag's answer rebound the row while its menu was tapped: tap the new row
            }
        });

        assertTrue(Screens.rows(list).get(1).endsWith("| 1"));
        menu(list, R.id.item_mark_as_read);
        assertFalse("the unread count is gone", Screens.rows(list).get(1).endsWith("| 1"));
        waitFor("read in the chat's store", () -> ChatFacade.loadConversationByPeer("1002", 5004, true).getUnreadMsgCount() == 0);

        menu(list, R.id.item_delete_forever);
        assertEquals(1, Screens.rows(list).size());
        waitFor("deleted from the chat's store", () -> ChatFacade.loadConversationByPeer("1002", 5004, true) == null);
        inventory.finish();
        Screens.back(home, inventory);
        quickFilter(home, Constants.Chat.Inbox.QuickFilter.IMPORTANT);
        quickFilter(home, Constants.Chat.Inbox.QuickFilter.ALL);
        waitFor("the ad's group dropped from the inbox", () -> groups(leads).isEmpty());
    }

    /**
     * Job 48: the quick filters narrow the seller inbox; after the iPhone's conversation was read from its row, "Unread"
     * and "New Leads" keep only the MacBook's group, "Important" none, and "All" both.
     */
    @Test
    public void theQuickFiltersNarrowTheInbox() throws Exception {
        BottomNavActivity home = Chat.online("ana@example.com", "secret1", "1001");
        Chat.Peer buyer = new Chat.Peer("bruno@example.com", "secret2");
        buyer.say("1001", "5004", "Is the MacBook still for sale?");
        buyer.say("1001", "5001", "Is the iPhone still for sale?");
        ChatActivity chat = Chat.open(home, "Is the iPhone still for sale?");
        chat.finish();
        Screens.back(home, chat);
        waitFor("read", () -> ChatFacade.loadConversationByPeer("1002", 5001, true).getUnreadMsgCount() == 0);
        RecyclerView leads = inventoryView(home);
        waitFor("both groups", () -> groups(leads).size() == 2);

        quickFilter(home, Constants.Chat.Inbox.QuickFilter.UNREAD);
        waitFor("the unread group", () -> groups(leads).equals(List.of("MacBook Air 13 inch")));
        quickFilter(home, Constants.Chat.Inbox.QuickFilter.NEW_LEADS);
        waitFor("the new lead's group", () -> groups(leads).equals(List.of("MacBook Air 13 inch")));
        quickFilter(home, Constants.Chat.Inbox.QuickFilter.IMPORTANT);
        waitFor("no important group", () -> groups(leads).isEmpty());
        quickFilter(home, Constants.Chat.Inbox.QuickFilter.ALL);
        waitFor("both groups again", () -> groups(leads).size() == 2);
    }

    /** Taps the quick filter in the bar of filters that the inbox shows now (the selling tab's). */
    static void quickFilter(BottomNavActivity home, Constants.Chat.Inbox.QuickFilter filter) throws InterruptedException {
        Screens.tapRow((RecyclerView) Screens.first(home.getWindow().getDecorView(),
                view -> view.getId() == R.id.rv_quick_filter && view.isShown() && view.getGlobalVisibleRect(new Rect())),
                filter.getTitle());
    }

    /** The ads the seller inbox's groups show. */
    static List<String> groups(RecyclerView leads) {
        return Screens.rows(leads).stream().filter(r -> !r.isEmpty()).map(r -> r.split(" \\| ")[0]).collect(Collectors.toList());
    }

    /** Turns the inventory view on as the chat API's preference, comes back to the chat tab and shows its selling tab. */
    static RecyclerView inventoryView(BottomNavActivity home) throws Exception {
        UserPreferences preferences = new UserPreferences();
        preferences.setInventoryViewOn(true);
        ChatHelper.getInstance().setUserPreferences(preferences).blockingFirst();
        BottomNavigationView tabs = home.findViewById(R.id.navigation_nav);
        tabs.setSelectedItemId(R.id.navigation_search);
        Screens.idle();
        tabs.setSelectedItemId(R.id.navigation_chat);
        waitFor("the selling tab grouped by ad", () -> sellingTab(home) instanceof B2CSellerInboxFragment);
        Chat.inboxTab(home, 2);
        return sellingTab(home).getView().findViewById(R.id.rv_inventoryThreads);
    }

    /** Opens the menu of the list's first conversation row and taps the item (none for 0): the menu shown. */
    static PopupMenu menu(RecyclerView list, int item) {
        Screens.tap(list.getLayoutManager().findViewByPosition(1).findViewById(R.id.iv_popup_menu));
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        if (item != 0) {
            Shadows.shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
            Screens.idle();
        }
        return popup;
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
