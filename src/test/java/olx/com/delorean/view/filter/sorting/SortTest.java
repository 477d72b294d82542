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
import olx.com.delorean.Steps;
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
        Steps.waitFor("the newest first", () -> order(home).equals(List.of("iPhone X 64GB", "Samsung Galaxy A52")));

        Steps.click(home, "Button sorting text");
        SingleOptionSelectorActivity options = Steps.next(home);
        assertTrue(Steps.texts(options).containsAll(List.of("Newest first", "Price: low to high",
                "Price: high to low")));
        options.onBackPressed();
        Steps.returnResult(home, options);
        assertEquals(List.of("iPhone X 64GB", "Samsung Galaxy A52"), order(home));

        sortBy(home, "Price: low to high");
        Steps.waitFor("the cheapest first", () -> order(home).equals(List.of("Samsung Galaxy A52", "iPhone X 64GB")));
        assertTrue(Replacement.log().stream().anyMatch(l -> l.startsWith("GET /relevance/search?")
                && l.contains("sorting=asc-price")));
        sortBy(home, "Price: high to low");
        Steps.waitFor("the dearest first", () -> order(home).equals(List.of("iPhone X 64GB", "Samsung Galaxy A52"))
                && Replacement.log().stream().anyMatch(l -> l.contains("sorting=desc-price")));
        Steps.screenshot(home, "sorted");
    }

    private static void sortBy(BottomNavActivity home, String option) throws Exception {
        Steps.click(home, "Button sorting text");
        Activity options = Steps.next(home);
        Steps.click(options, option);
        Steps.returnResult(home, options);
    }

    /** The titles of the two phones, in the order the results show them. */
    private static List<String> order(BottomNavActivity home) {
        List<String> texts = Steps.texts(home);
        texts.retainAll(List.of("iPhone X 64GB", "Samsung Galaxy A52"));
        return texts;
    }
}
