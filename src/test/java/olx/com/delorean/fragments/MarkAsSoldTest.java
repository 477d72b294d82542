package olx.com.delorean.fragments;

import static olx.com.delorean.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.letgo.ar.R;

import olx.com.delorean.Replacement;
import olx.com.delorean.Screens;
import olx.com.delorean.Seller;
import olx.com.delorean.activities.MarkAsSoldActivity;
import olx.com.delorean.dialog.CustomAlertDialog;
import olx.com.delorean.domain.entity.user.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 45: the seller marks an ad as sold from its details, choosing the buyer among the users who chatted about it;
 * the API closes it as sold to that buyer, and it is listed among the buyer's bought ads.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MarkAsSoldTest {

    /** The id of the ad that Ana posts. */
    private String id;

    @Test
    public void sellsTheAdToTheBuyerChosen() throws Exception {
        Activity details = askToMarkAsSold("Mesa de roble", "1500");
        Activity sold = Screens.next(details);
        ListView buyers = sold.findViewById(android.R.id.list);
        waitFor("the possible buyers", () -> buyers.getAdapter() != null && buyers.getAdapter().getCount() >= 2);
        sellToBruno(sold, buyers);

        JsonObject bought = Replacement.get("/api/v1/users/1002/bought?limit=20").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(id, bought.get("id").getAsString());
        assertEquals("sold", bought.getAsJsonObject("status").get("status").getAsString());
    }

    /**
     * Job 45: the mark-as-sold screen turned (recreated) crashed, the restored fragment's ad being null, or kept an
     * empty list; it lists the buyers again and sells to the one chosen.
     */
    @Test
    public void sellsAfterTheScreenTurns() throws Exception {
        Activity details = askToMarkAsSold("Silla de roble", "700");
        ActivityController<MarkAsSoldActivity> screen = Robolectric.buildActivity(MarkAsSoldActivity.class,
                shadowOf(details).getNextStartedActivity());
        ListView first = Screens.show(screen).findViewById(android.R.id.list);
        waitFor("the possible buyers", () -> first.getAdapter() != null && first.getAdapter().getCount() >= 2);

        Activity sold = screen.recreate().get();
        ListView buyers = sold.findViewById(android.R.id.list);
        waitFor("the possible buyers again", () -> buyers.getAdapter() != null && buyers.getAdapter().getCount() >= 2);
        sellToBruno(sold, buyers);
    }

    /**
     * Ana posts the ad and Bruno writes to her about it (the chat server keeps each message it routed); she opens the
     * ad's details from her own ads and taps "mark as sold" in its menu.
     */
    private Activity askToMarkAsSold(String title, String price) throws Exception {
        Screens.signIn("ana@example.com", "secret1");
        Seller.post(Seller.draft("820", title, price));
        id = Replacement.get("/api/v1/users/1001/items?limit=1").getAsJsonArray("data").get(0).getAsJsonObject()
                .get("id").getAsString();
        Replacement.setState("chat_messages", "[{\"from\": \"1002_ar@ar/phone\", \"to\": \"1001_ar@ar\", \"body\": "
                + "\"Sigue disponible?\", \"timestamp\": 1, \"extras\": {\"itemId\": \"" + id + "\"}}]");
        Activity home = Screens.homeAgain();
        Screens.tab(home, R.id.navigation_favorites);
        RecyclerView list = home.findViewById(R.id.ads_list);
        waitFor("the own ad", () -> Screens.rows(list).stream().anyMatch(row -> row.contains(title)));
        Screens.tapRow(list, title);
        Activity details = Screens.next(home);
        waitFor("the ad's menu", () -> shadowOf(details).getOptionsMenu() != null
                && shadowOf(details).getOptionsMenu().findItem(R.id.menu_mark_as_sold) != null);
        shadowOf(details).clickMenuItem(R.id.menu_mark_as_sold);
        return details;
    }

    /** Chooses Bruno among the buyers listed, confirms, and checks that the API closed the ad as sold to him. */
    private void sellToBruno(Activity sold, ListView buyers) throws Exception {
        int bruno = buyers.getAdapter().getCount() - 1;
        while (bruno >= 0 && !(buyers.getAdapter().getItem(bruno) instanceof User
                && "Bruno Diaz".equals(((User) buyers.getAdapter().getItem(bruno)).getName()))) {
            bruno--;
        }
        assertTrue(bruno >= 0);
        buyers.performItemClick(buyers.getAdapter().getView(bruno, null, buyers), bruno, bruno);
        Screens.tap(((CustomAlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor("the ad sold", sold::isFinishing);
        assertTrue(Replacement.log().contains("DELETE /api/v1/items/" + id + "?reason=sold&buyer_id=1002 -> 204"));
    }
}
