/*
 * Checks two rules of the filter screen, reached from the Mobile Phones results that
 * FilterTest.mobilePhonesIn sets up. First, the clear action appears only after a condition is
 * picked and goes through a confirmation dialog. Second, an applied condition narrows both the
 * listed ads and the search request in the Replacement log. The answer helper presses one button
 * on the latest AlertDialog and waits for the dialog to close, so the next assertion sees the
 * screen without it.
 */
package olx.com.delorean.view.filter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import olx.com.delorean.Replacement;
import olx.com.delorean.Screens;
import olx.com.delorean.main.BottomNavActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp")
public class FilterRulesTest {

    /**
     * The filter screen's clear action shows only while a filter is set and asks first: cancelled, the filter
     * stays; accepted, it goes. A condition button picked then lists only the ads in that condition.
     */
    @Test
    public void clearingAsksFirstAndAConditionButtonFilters() throws Exception {
        BottomNavActivity home = FilterTest.mobilePhonesIn("Córdoba", "Córdoba City");
        Screens.waitFor("the category's ads", () -> Screens.texts(home).containsAll(List.of("iPhone X 64GB",
                "Samsung Galaxy A52")));
        Screens.tap(home, "Filters plural");
        Activity filter = Screens.next(home);
        Screens.waitFor("the condition buttons", () -> Screens.texts(filter).containsAll(List.of("New", "Used")));
        // Before anything is picked, Clear must not be shown at all.
        assertFalse("nothing to clear", Screens.texts(filter).contains("Clear"));

        Screens.tap(filter, "New");
        Screens.waitFor("the clear action", () -> Screens.texts(filter).contains("Clear"));
        Screens.tap(filter, "Clear");
        // The negative button keeps the filter, so Clear is still shown right after the dialog
        // closes.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue("kept", Screens.texts(filter).contains("Clear"));
        Screens.tap(filter, "Clear");
        answer(DialogInterface.BUTTON_POSITIVE);
        // After the positive button the screen may update later than the dialog closes, hence a
        // wait instead of a direct assertion.
        Screens.waitFor("the filter cleared", () -> !Screens.texts(filter).contains("Clear"));

        Screens.tap(filter, "Used");
        Screens.tap(filter, "Apply listing button text");
        Screens.returnResult(home, filter);
        Screens.waitFor("the used phone alone", () -> Screens.texts(home).contains("iPhone X 64GB")
                && !Screens.texts(home).contains("Samsung Galaxy A52"));
        // Both checks scan the whole request log: some search carries condition=used, and no
        // logged line at all carries condition=new, so the New that was picked and then cleared
        // never reached a request.
        assertTrue(Replacement.log().stream().anyMatch(l -> l.startsWith("GET /relevance/search?")
                && l.contains("condition=used")));
        assertFalse(Replacement.log().stream().anyMatch(l -> l.contains("condition=new")));
    }

    /**
     * Takes the most recent dialog Robolectric recorded and asserts that it is showing, so a stale
     * dialog fails the test. It then taps the given DialogInterface button and waits until the
     * dialog is no longer showing.
     */
    private static void answer(int button) throws InterruptedException {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Screens.tap(dialog.getButton(button));
        Screens.waitFor("the dialog closed", () -> !dialog.isShowing());
    }
}
