package olx.com.delorean.view.landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.letgo.ar.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import olx.com.delorean.Replacement;
import olx.com.delorean.Steps;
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
        BottomNavActivity home = Steps.home();
        Steps.click(home, "Electronics");
        Activity subCategories = Steps.next(home);
        assertTrue(Steps.texts(subCategories).containsAll(List.of("Mobile Phones", "Computers")));
        Steps.click(subCategories, "Mobile Phones");
        Steps.returnResult(home, subCategories);

        Activity landing = Steps.next(home);
        assertEquals(LandingActivity.class, landing.getClass());
        Steps.screenshot(landing, "landing");
        olx.com.delorean.Screens.tap(landing, R.id.search_button);
        Steps.returnResult(home, landing);
        Steps.waitFor("the category's ads", () -> Steps.texts(home).contains("iPhone 12 128GB"));
        List<String> texts = Steps.texts(home);
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("Mobile Phones")));
        assertFalse("another category", texts.contains("MacBook Air 13 inch"));
        assertFalse("another city", texts.contains("Samsung Galaxy S21"));
        assertTrue(Replacement.log().stream().anyMatch(l -> l.startsWith("GET /relevance/search?")
                && l.contains("category=801")));
        Steps.screenshot(home, "category-results");
    }
}
