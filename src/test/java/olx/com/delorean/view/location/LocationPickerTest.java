/*
 * Exercises the place picker opened from home's location header. The region list must show,
 * picking a region lists its cities, and picking a city returns to home. The test then checks that
 * a feed request with location=110 was logged. It scrolls the home list in steps and gathers every
 * text it sees, since a RecyclerView lays out only the rows near the visible area.
 */
package olx.com.delorean.view.location;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.letgo.ar.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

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
public class LocationPickerTest {

    /** Job 25: the home location header opens the place tree; a city picked there lists the ads of that city. */
    @Test
    public void aCityPickedInThePlaceTreeListsItsAds() throws Exception {
        BottomNavActivity home = Screens.home();
        Screens.tap(home.findViewById(R.id.toolbar_location_container));
        LocationActivity picker = Screens.next(home);
        Screens.waitFor("the regions", () -> Screens.texts(picker).contains("Córdoba"));
        // Besides the region that will be picked, the tree shows the country and another region.
        assertTrue(Screens.texts(picker).containsAll(List.of("Argentina", "Buenos Aires")));
        Screens.tap(picker, "Córdoba");
        Screens.waitFor("its cities", () -> Screens.texts(picker).contains("Córdoba City"));
        Screens.tap(picker, "Córdoba City");
        Screens.returnResult(home, picker);

        Screens.waitFor("the city's feed", () -> Replacement.log().stream()
                .anyMatch(l -> l.startsWith("GET /relevance/feed?") && l.contains("location=110")));
        assertTrue(Screens.texts(home).contains("Córdoba City"));
        RecyclerView list = home.findViewById(R.id.search_experience_widgets_list);
        Set<String> seen = new HashSet<>();
        // Scrolls at most 40 steps of 200 pixels, 8000 in all, and stops early once the last
        // expected ad has been seen; texts are accumulated because rows scrolled away may be
        // recycled.
        for (int i = 0; i < 40 && !seen.contains("Samsung Galaxy A52"); i++) {
            list.scrollBy(0, 200);
            Screens.settle();
            // Waits until the RecyclerView has no layout pending, so the texts read next belong to
            // the new scroll position.
            Screens.waitFor("the list laid out", () -> !list.isLayoutRequested());
            seen.addAll(Screens.texts(home));
        }
        assertTrue(seen.toString(), seen.containsAll(List.of("iPhone X 64GB", "Gaming desktop PC", "Samsung Galaxy A52")));
        // The absence check covers everything seen while scrolling, not only the final screen.
        assertFalse("an ad of Buenos Aires City", seen.contains("MacBook Air 13 inch"));
    }
}
