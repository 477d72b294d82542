/*
 * Checks that the chat inbox pages its threads. A second user first creates 21 ads through the
 * items API and writes once about each. Once the first user is signed in and the first thread
 * request is logged, the list is scrolled to its end until the load-more footer is laid out and
 * visible. Tapping it must log one paged request, page=20, after which the footer disappears.
 */
package olx.com.delorean.chat;

import static olx.com.delorean.Screens.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.letgo.ar.R;

import olx.com.delorean.Replacement;
import olx.com.delorean.Screens;
import olx.com.delorean.main.BottomNavActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * Job 48 (the inbox loads more): with more threads than the chat API's page, the inbox's list ends in "load more";
 * scrolled to it and tapped, it asks for the next page, which is the last.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatLoadMoreTest {

    @Test
    public void theInboxLoadsTheNextPageOfThreadsFromItsFooter() throws Exception {
        Chat.Peer bruno = new Chat.Peer("bruno@example.com", "secret2");
        // With 21 threads the first request cannot bring all of them. The one request expected
        // below for the rest is page=20.
        for (int i = 1; i <= 21; i++) {
            JsonObject ad = new JsonObject();
            ad.addProperty("title", "Bicycle number " + i);
            ad.addProperty("description", "A city bicycle, ready to ride.");
            ad.addProperty("category_id", "801");
            JsonObject body = new JsonObject();
            body.add("data", ad);
            // Each message goes to a freshly created ad, using the id the items API returns. This
            // keeps the threads separate.
            String adId = Replacement.call("POST", "/api/v1/items", body.toString(), bruno.token).getAsJsonObject()
                    .getAsJsonObject("data").get("id").getAsString();
            bruno.say("1001", adId, "Would you like bicycle " + i + "?");
        }
        Screens.signIn("ana@example.com", "secret1");
        BottomNavActivity home = Chat.inbox();
        waitFor("the first page of threads", () -> Chat.logged("GET /chat/v1/threads?last_updated=0 -> 200"));

        RecyclerView list = home.findViewById(R.id.rv_delorean_list);
        // A one-element array lets the lambda hand the footer it found back out, since captured
        // locals must be effectively final.
        View[] footer = new View[1];
        waitFor("the load-more footer at the list's end", () -> {
            // The scroll is repeated on each poll because the adapter's count can change while
            // threads load. The footer only exists once it has been laid out.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            Screens.idle();
            footer[0] = list.findViewById(R.id.footer_load_more);
            return footer[0] != null && footer[0].getVisibility() == View.VISIBLE;
        });
        Screens.tap(list.findContainingItemView(footer[0]));
        waitFor("the next page", () -> Chat.logged("GET /chat/v1/threads?page=20 -> 200"));
        waitFor("no footer once the last page is in", () -> {
            Screens.idle();
            View more = list.findViewById(R.id.footer_load_more);
            // A missing footer and a hidden one both mean the list has no more to load.
            return more == null || more.getVisibility() != View.VISIBLE;
        });
        // Exactly one paged request shows that the footer asked once and the second page was the
        // last.
        assertEquals(1, Replacement.log().stream().filter(l -> l.startsWith("GET /chat/v1/threads?page=")).count());
    }
}
