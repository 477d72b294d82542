/*
 * Checks the sort choice on a city's Mobile Phones results, which FilterTest.mobilePhonesIn sets
 * up. The options screen lists three sortings, backing out keeps the default order, and each price
 * sorting reorders the two phones and reaches the search as a sorting parameter. order cuts the
 * screen text down to the two phone titles, so list equality tests their relative position. sortBy
 * opens the options, taps one and returns its result to home.
 */
package olx.com.delorean.view.filter.sorting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import olx.com.delorean.Replacement;
import olx.com.delorean.Screens;
import olx.com.delorean.main.BottomNavActivity;
import olx.com.delorean.view.filter.FilterTest;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp")
public class SortTest {

    /**
     * Job 23: the results' sort chip offers the sorting options; left without a choice the order stays, price low
     * to high and then high to low list the ads in that order.
     */
    @Test
    public void theChosenSortingReordersTheResults() throws Exception {
        BottomNavActivity home = FilterTest.mobilePhonesIn("Córdoba", "Córdoba City");
        Screens.waitFor("the newest first", () -> order(home).equals(List.of("iPhone X 64GB", "Samsung Galaxy A52")));

        Screens.tap(home, "Button sorting text");
        SingleOptionSelectorActivity options = Screens.next(home);
        assertTrue(Screens.texts(options).containsAll(List.of("Newest first", "Price: low to high",
                "Price: high to low")));
        // Backing out still goes through returnResult, and the order must be unchanged right away,
        // without a wait.
        options.onBackPressed();
        Screens.returnResult(home, options);
        assertEquals(List.of("iPhone X 64GB", "Samsung Galaxy A52"), order(home));

        sortBy(home, "Price: low to high");
        Screens.waitFor("the cheapest first", () -> order(home).equals(List.of("Samsung Galaxy A52", "iPhone X 64GB")));
        assertTrue(Replacement.log().stream().anyMatch(l -> l.startsWith("GET /relevance/search?")
                && l.contains("sorting=asc-price")));
        sortBy(home, "Price: high to low");
        // The high-to-low wait also requires desc-price in the log, because its expected order
        // equals the default one and would already hold before the new search arrives.
        Screens.waitFor("the dearest first", () -> order(home).equals(List.of("iPhone X 64GB", "Samsung Galaxy A52"))
                && Replacement.log().stream().anyMatch(l -> l.contains("sorting=desc-price")));
        Screens.screenshot(home, "sorted");
    }

    private static void sortBy(BottomNavActivity home, String option) throws Exception {
        Screens.tap(home, "Button sorting text");
        Activity options = Screens.next(home);
        Screens.tap(options, option);
        Screens.returnResult(home, options);
    }

    /** The titles of the two phones, in the order the results show them. */
    private static List<String> order(BottomNavActivity home) {
        List<String> texts = Screens.texts(home);
        // retainAll keeps screen order and drops every other text; a title shown twice stays
        // twice, and then the two-element lists compared against it would not match.
        texts.retainAll(List.of("iPhone X 64GB", "Samsung Galaxy A52"));
        return texts;
    }
}
