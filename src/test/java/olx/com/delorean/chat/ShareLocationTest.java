package olx.com.delorean.chat;

import static olx.com.delorean.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.android.gms.maps.model.LatLng;
import com.letgo.ar.R;
import com.zenvovik.xmppchat.utils.MessageUtils;

import olx.com.delorean.IntentFactory2;
import olx.com.delorean.MapsStandIn;
import olx.com.delorean.Screens;
import olx.com.delorean.activities.ChatLocationMapActivity;
import olx.com.delorean.activities.SearchLocationByNameActivity;
import olx.com.delorean.activities.SelectLocationMapActivity;
import olx.com.delorean.chat.message.activity.ChatActivity;
import olx.com.delorean.domain.chat.entity.Conversation;
import olx.com.delorean.main.BottomNavActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp")
public class ShareLocationTest {

    /** The inbox's late refreshes land in this test, not in the next one's start. */
    @After
    public void tearDown() throws InterruptedException {
        Screens.quiet();
    }

    /**
     * Job 26: in a conversation the user shares a place: the map picker opens at the user's place; a place searched by
     * name at the replacement (a name with no place lists none) and picked moves the map there; the map is dragged a
     * little further, and the point confirmed is sent to the other user.
     */
    @Test
    public void aPlacePickedOnTheMapReachesTheOtherUser() throws Exception {
        Chat.online("ana@example.com", "secret1", "1001");
        Chat.Peer buyer = new Chat.Peer("bruno@example.com", "secret2");
        buyer.say("1001", "5001", "Where can we meet?");
        waitFor("the conversation stored", () -> ChatFacade.loadConversationByPeer("1002", 5001, true) != null);
        Conversation conversation = ChatFacade.loadConversationByPeer("1002", 5001, true);
        Activity chat = Screens.open(IntentFactory2.getInboxChatIntent(conversation));

        Shadows.shadowOf(chat).clickMenuItem(R.id.action_share_location);
        SelectLocationMapActivity picker = Screens.next(chat);
        MapsStandIn.Surface map = MapsStandIn.of(picker.findViewById(R.id.map));
        waitFor("the map at the user's place", () -> new LatLng(-34.6037, -58.3816).equals(round(map.camera.target)));

        Screens.tap(picker, R.id.search_map_input);
        SearchLocationByNameActivity search = Screens.next(picker);
        find(search, "Córdoba");
        Screens.waitFor("the places listed", () -> Screens.texts(search).contains("Córdoba City, Argentina"));
        find(search, "Atlantis");
        Screens.waitFor("no place listed", () -> !Screens.texts(search).contains("Córdoba City, Argentina"));
        find(search, "Córdoba");
        Screens.waitFor("the places listed", () -> Screens.texts(search).contains("Córdoba City, Argentina"));
        Screens.tap(search, "Córdoba City, Argentina");
        Screens.returnResult(picker, search);
        assertEquals(new LatLng(-31.4201, -64.1888), round(map.camera.target));
        assertTrue(Screens.texts(picker).contains("Córdoba City, Argentina"));
        map.drag(new LatLng(-31.4135, -64.1811));
        Screens.screenshot(picker, "pick-location-map");

        Screens.tap(picker, R.id.posting_map_button);
        Screens.returnResult(chat, picker);
        waitFor("the point on the buyer's device", () -> buyer.got("-31.4135,-64.1811"));
    }

    /**
     * Job 50 (location received): the buyer shares a place in the conversation Ana opens from her inbox; it shows as
     * a location row, whose tap opens the map at the place.
     */
    @Test
    public void aPlaceSharedByTheOtherUserOpensOnTheMap() throws Exception {
        BottomNavActivity home = Chat.online("ana@example.com", "secret1", "1001");
        Chat.Peer buyer = new Chat.Peer("bruno@example.com", "secret2");
        buyer.say("1001", "5001", "Where can we meet?");
        ChatActivity chat = Chat.open(home, "Where can we meet?");

        buyer.send("1001", "5001", MessageUtils.createLocationMessage(-34.6083, -58.3712));
        String place = "\uD83D\uDCCC " + chat.getString(R.string.share_location_message_to_show);
        waitFor("the place in the conversation", () -> Screens.shows(chat, place));
        Screens.tapRow(chat.findViewById(R.id.message_list), place);
        ChatLocationMapActivity map = Screens.next(chat);
        MapsStandIn.Surface surface = MapsStandIn.of(map.findViewById(R.id.chat_location_map));
        waitFor("the map at the place", () -> new LatLng(-34.6083, -58.3712).equals(round(surface.camera.target)));
    }

    /** The point as the replacement keeps places (the map's float camera rounded to four decimals). */
    private static LatLng round(LatLng point) {
        return new LatLng(Math.round(point.latitude * 1e4) / 1e4, Math.round(point.longitude * 1e4) / 1e4);
    }

    /** The user types the name into the search field and presses the keyboard's search key. */
    private static void find(SearchLocationByNameActivity search, String name) throws Exception {
        EditText field = search.findViewById(R.id.search_src_text);
        field.setText(name);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the places named " + name, () -> Chat.logged("GET /api/v1/locations/suggestions?q=" + Uri.encode(name)));
        Screens.waitFor("the list", () -> true);
    }
}
