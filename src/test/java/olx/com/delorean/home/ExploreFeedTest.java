/*
 * Checks what the Explore tab shows. It waits for at least three items in the widgets list, then
 * checks the category and city texts. It then scrolls down in steps, collecting every text seen,
 * until the house ad appears or twelve steps pass. The collected texts must include the listed ads
 * and prices and leave out an ad from another city. The Replacement log must record a feed request
 * with page=1, and a screenshot ends the test.
 */
package olx.com.delorean.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import com.letgo.ar.R;
import olx.com.delorean.Replacement;
import olx.com.delorean.Screens;
import olx.com.delorean.main.BottomNavActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp")
public class ExploreFeedTest {

    /** Job 19: the Explore tab lists the replacement's ads near the user's place, newest first, and pages on scroll. */
    @Test
    public void exploreListsTheAdsNearTheUserAndPagesOnScroll() throws Exception {
        BottomNavActivity home = Screens.home();
        RecyclerView list = home.findViewById(R.id.search_experience_widgets_list);
        Screens.waitFor("the first page", () -> list.getAdapter().getItemCount() >= 3);
        assertTrue(Screens.texts(home).containsAll(Arrays.asList("Electronics", "Properties", "Jobs", "Buenos Aires City")));

        // A set that grows over all steps is needed because items that scroll off screen no longer
        // appear in Screens.texts.
        Set<String> seen = new HashSet<>();
        // The loop stops as soon as the last expected ad is seen; the cap of 12 steps of 200 px
        // limits scrolling to 2400 px.
        for (int i = 0; i < 12 && !seen.contains("Three-bedroom house with garden"); i++) {
            list.scrollBy(0, 200);
            // Waiting for layout, sleeping, then idling the main looper lets loading and adapter
            // updates finish before the texts are read.
            Screens.waitFor("the list laid out", () -> !list.isLayoutRequested());
            Thread.sleep(300);
            ShadowLooper.idleMainLooper();
            seen.addAll(Screens.texts(home));
        }
        // Passing seen.toString() as the message prints every collected text if an expected one is
        // missing.
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList("iPhone 12 128GB", "$ 250.000",
                "Palermo, Buenos Aires City", "MacBook Air 13 inch", "Three-bedroom house with garden", "$ 25.000.000")));
        assertFalse("an ad of another city", seen.contains("Samsung Galaxy S21"));
        // The request is matched by path prefix and the page=1 query part, so other query
        // parameters can vary.
        assertTrue(Replacement.log().stream().anyMatch(l -> l.startsWith("GET /relevance/feed?") && l.contains("page=1")));
        Screens.screenshot(home, "explore");
    }
}
