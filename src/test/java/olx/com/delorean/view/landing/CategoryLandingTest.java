/*
 * Follows the category path from home without choosing a location first. Electronics opens a
 * sub-category list, Mobile Phones opens the landing screen, and its Search action brings home
 * back with results. The checks cover both what is listed and what must be absent, namely ads of
 * another category or another city, and that a search request in the Replacement log carries
 * category=801.
 */
package olx.com.delorean.view.landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp")
public class CategoryLandingTest {

    /**
     * Job 24 (with the attribute screen of job 22): a home category offers its sub categories, the one chosen opens
     * its landing page, and searching from there lists only that category's ads near the user.
     */
    @Test
    public void aCategoryChosenOnHomeLandsThenListsItsAds() throws Exception {
        BottomNavActivity home = Screens.home();
        Screens.tap(home, "Electronics");
        Activity subCategories = Screens.next(home);
        assertTrue(Screens.texts(subCategories).containsAll(List.of("Mobile Phones", "Computers")));
        Screens.tap(subCategories, "Mobile Phones");
        Screens.returnResult(home, subCategories);

        Activity landing = Screens.next(home);
        // The landing screen is compared by exact class, so a subclass or any other screen fails.
        assertEquals(LandingActivity.class, landing.getClass());
        Screens.screenshot(landing, "landing");
        Screens.tap(landing, "Search");
        Screens.returnResult(home, landing);
        Screens.waitFor("the category's ads", () -> Screens.texts(home).contains("iPhone 12 128GB"));
        List<String> texts = Screens.texts(home);
        // Some text on home must contain the category name; the full text list is the failure
        // message.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("Mobile Phones")));
        // An ad of another category and an ad of another city must both be absent from the
        // results.
        assertFalse("another category", texts.contains("MacBook Air 13 inch"));
        assertFalse("another city", texts.contains("Samsung Galaxy S21"));
        assertTrue(Replacement.log().stream().anyMatch(l -> l.startsWith("GET /relevance/search?")
                && l.contains("category=801")));
        Screens.screenshot(home, "category-results");
    }
}
