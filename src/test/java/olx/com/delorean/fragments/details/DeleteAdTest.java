/*
 * Runs the delete flow under Robolectric against the Replacement backend. Ana posts two furniture
 * ads, opens My ads, deletes one from its details menu and confirms the dialog. Once details
 * finishes, its result is handed back to home so the list can change. The test then checks the
 * remaining first row and that the server log holds the close request for the disabled ad's id.
 */
package olx.com.delorean.fragments.details;

import static olx.com.delorean.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import com.letgo.ar.R;

import olx.com.delorean.Replacement;
import olx.com.delorean.Screens;
import olx.com.delorean.Seller;
import olx.com.delorean.dialog.CustomAlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 44: from My ads, the seller opens an ad and deletes it from its menu; once confirmed the API closes it (with
 * the reason the app sends) and My ads no longer lists it among the live ones.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DeleteAdTest {

    @Test
    public void deletesAnAdFromItsDetails() throws Exception {
        Screens.signIn("ana@example.com", "secret1");
        Seller.post(Seller.draft("820", "Mesa de roble", "1500"));
        Seller.post(Seller.draft("820", "Sillon de cuero", "1800"));
        Activity home = Screens.homeAgain();
        Screens.tab(home, R.id.navigation_favorites);
        RecyclerView list = home.findViewById(R.id.ads_list);
        // Two posted ads show as five rows; after the delete the count must drop by exactly one.
        waitFor("the own ads", () -> Screens.rows(list).size() == 5);

        Screens.tapRow(list, "Mesa de roble");
        Activity details = Screens.next(home);
        waitFor("the ad's menu", () -> shadowOf(details).getOptionsMenu() != null
                && shadowOf(details).getOptionsMenu().findItem(R.id.menu_delete) != null);
        shadowOf(details).clickMenuItem(R.id.menu_delete);
        CustomAlertDialog confirm = (CustomAlertDialog) ShadowDialog.getLatestDialog();
        Screens.tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor("the ad closed", details::isFinishing);
        // Delivers the finished details screen's result to home; the wait below relies on the list
        // shrinking afterwards.
        Screens.returnResult(home, details);

        waitFor("the list without it", () -> Screens.rows(list).size() == 4);
        // A row joins title, price and two counters with " | "; the remaining ad moves to the top.
        assertEquals("Sillon de cuero | $ 1.800 | 0 | 0", Screens.rows(list).get(0));
        // The deleted ad is the first one the API lists as disabled, and its id is the one the
        // DELETE line must name.
        String id = Replacement.get("/api/v1/users/1001/items?status=disabled").getAsJsonArray("data").get(0)
                .getAsJsonObject().get("id").getAsString();
        assertTrue(Replacement.log().contains("DELETE /api/v1/items/" + id + "?reason=close -> 204"));
    }
}
