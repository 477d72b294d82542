/*
 * Robolectric tests of what a signed-in user can do on another seller's ad details: mark it as a
 * favourite and report it. Each test reaches the details through othersAd, which opens the home
 * screen, stores a session through SignedIn and taps the feed card. The tests then drive the
 * screen with Screens and check the result in Replacement's state and request log. The
 * refused-favourite test edits Replacement's shared ads state and restores it in a finally block,
 * so later tests see the original list.
 */
package olx.com.delorean.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.letgo.ar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import olx.com.delorean.Replacement;
import olx.com.delorean.Screens;
import olx.com.delorean.SignedIn;
import olx.com.delorean.main.BottomNavActivity;

/**
 * The qualifiers fix a 360dp-wide, 1400dp-tall configuration for every test in the class.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp")
public class AdActionsTest {

    /** Another seller's ad opened from the feed by a logged-in user (Bruno, user 1002). */
    static ItemDetailsActivity othersAd() throws Exception {
        // The home screen opens first and the session is stored afterwards, so the sign-in never
        // passes through the login screens.
        BottomNavActivity home = Screens.home();
        SignedIn.as("bruno@example.com", "secret2");
        RecyclerView list = home.findViewById(R.id.search_experience_widgets_list);
        // The feed's adapter fills in later, so this waits for at least three items before
        // scrolling to a title in it.
        Screens.waitFor("the feed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3);
        Screens.scrollTo(home, list, "iPhone 12 128GB");
        Screens.tap(home, "iPhone 12 128GB");
        ItemDetailsActivity details = Screens.next(home);
        // The id text shows that the details of ad 5001 have loaded, and callers check that id at
        // Replacement.
        Screens.waitFor("the ad's details", () -> Screens.texts(details).contains("Ad id: 5001"));
        return details;
    }

    /** Job 34: the heart on an ad's details adds it to the user's favourites at the replacement; a second tap removes it.
     */
    @Test
    public void theHeartAddsAndRemovesTheFavourite() throws Exception {
        ItemDetailsActivity details = othersAd();
        Screens.tap(details.findViewById(R.id.item_details_ad_header).findViewById(R.id.item_ad_fav_button));
        // The second tap waits until 5001 is stored in user 1002's favourites, which keeps the add
        // and the remove in order.
        Screens.waitFor("the favourite stored", () -> favouritesOf1002().contains("5001"));
        Screens.tap(details.findViewById(R.id.item_details_ad_header).findViewById(R.id.item_ad_fav_button));
        Screens.waitFor("the favourite removed", () -> !favouritesOf1002().contains("5001"));
        // The log line shows the removal went out as a DELETE on the ad's favourite path and got
        // 200, not only that the state changed.
        assertTrue(Replacement.log().contains("DELETE /api/v1/users/1002/favourites/ads/5001 -> 200"));
    }

    /**
     * Job 34: a favourite that the server refuses (the ad gone meanwhile) leaves the ad's page open; its error consumer
     * rethrew the error, which the app's Rx error handler handed to the main thread's uncaught handler (a crash).
     */
    @Test
    public void aRefusedFavouriteLeavesTheAdOpen() throws Exception {
        ItemDetailsActivity details = othersAd();
        // The original ads JSON is kept so the finally block can put ad 5001 back for every later
        // test that shares Replacement.
        String ads = Replacement.state("ads");
        JsonArray left = new JsonArray();
        // Every ad except id 5001 is copied, so the favourite POST for it gets 404 while the
        // details page stays open on the ad already loaded.
        for (JsonElement ad : JsonParser.parseString(ads).getAsJsonArray()) {
            if (!"5001".equals(ad.getAsJsonObject().get("id").getAsString())) {
                left.add(ad);
            }
        }
        Replacement.setState("ads", left.toString());
        // Android ends the app with what reaches this handler; Robolectric's thread group only prints it
        Throwable[] crash = new Throwable[1];
        // A one-slot array lets the lambda record the throwable; null after the run means nothing
        // reached the handler.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            Screens.tap(details.findViewById(R.id.item_details_ad_header).findViewById(R.id.item_ad_fav_button));
            Screens.waitFor("the favourite refused",
                    () -> Replacement.log().contains("POST /api/v1/users/1002/favourites/ads -> 404"));
            // Letting pending work run after the 404 means an error handed on later would still
            // reach the handler before the checks.
            Screens.settle();
        } finally {
            // The handler reset and the ads restore run even when a wait fails, so neither leaks
            // into later tests.
            Thread.currentThread().setUncaughtExceptionHandler(null);
            Replacement.setState("ads", ads);
        }
        assertNull("the app crashed", crash[0]);
        assertFalse(details.isFinishing());
        // The refused POST must leave no favourite stored for 5001.
        assertFalse(favouritesOf1002().contains("5001"));
    }

    /**
     * Returns user 1002's favourites entry as JSON text, or an empty string when the state is not
     * an object or has no 1002 key.
     */
    private static String favouritesOf1002() {
        try {
            JsonElement all = JsonParser.parseString(Replacement.state("favourites"));
            return all.isJsonObject() && all.getAsJsonObject().has("1002")
                    ? all.getAsJsonObject().get("1002").toString() : "";
        } catch (Exception e) {
            // Wrapping the checked exception lets the helper be called without a throws clause,
            // including from the conditions passed to waitFor.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Job 35: an ad reported with a reason and a comment reaches the replacement; a report without a reason or a
     * comment is refused with the dialog's message.
     */
    @Test
    public void anAdIsReportedWithAReasonAndAComment() throws Exception {
        ItemDetailsActivity details = othersAd();
        // Report lies lower on the page, so AdDetailsTest's helper scrolls it fully into the
        // window before the tap.
        AdDetailsTest.scrollTo(details, "Report");
        Screens.tap(details, "Report");
        Screens.waitFor("the report dialog",
                () -> details.getSupportFragmentManager().findFragmentByTag("ReportDialog") != null);
        // The dialog is reached through its fragment's tag, and its AlertDialog buttons are then
        // tapped directly.
        AlertDialog dialog = (AlertDialog) ((DialogFragment) details.getSupportFragmentManager()
                .findFragmentByTag("ReportDialog")).getDialog();
        // The first press has no reason and no comment, so the no-reason toast must show.
        Screens.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(details.getString(R.string.report_error_no_reason), ShadowToast.getTextOfLatestToast());
        RadioGroup reasons = dialog.findViewById(R.id.dialog_report_radioGroup);
        // Child index 1 is checked, and the final assert expects it to be sent as the reason
        // fraud.
        reasons.check(reasons.getChildAt(1).getId());
        Screens.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(details.getString(R.string.report_error_no_comment), ShadowToast.getTextOfLatestToast());

        ((EditText) dialog.findViewById(R.id.dialog_report_comment)).setText("Asks for payment outside the app");
        Screens.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Screens.waitFor("the report sent", () -> details.getString(R.string.report_sent_message)
                .equals(ShadowToast.getTextOfLatestToast()));
        JsonArray reports = JsonParser.parseString(Replacement.state("reports")).getAsJsonArray();
        // The last stored report is the one just sent, and its JSON must carry target 5001, reason
        // fraud, the comment and reporter 1002.
        String last = reports.get(reports.size() - 1).toString();
        assertTrue(last, last.contains("\"target_id\":\"5001\"") && last.contains("\"reason\":\"fraud\"")
                && last.contains("Asks for payment outside the app") && last.contains("\"reporter_id\":\"1002\""));
    }
}
