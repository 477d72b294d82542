package olx.com.delorean.view.location;

import static org.junit.Assert.assertEquals;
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

import olx.com.delorean.ProgramStartTest;
import olx.com.delorean.Replacement;
import olx.com.delorean.Steps;
import olx.com.delorean.main.BottomNavActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp")
public class LocationPickerTest {

    /** Job 25: the home location header opens the place tree; a city picked there lists the ads of that city. */
    @Test
    public void aCityPickedInThePlaceTreeListsItsAds() throws Exception {
        BottomNavActivity home = Steps.home();
        home.findViewById(R.id.toolbar_location_container).performClick();
        LocationActivity picker = Steps.next(home);
        Steps.waitFor("the regions", () -> Steps.texts(picker).contains("Córdoba"));
        assertTrue(Steps.texts(picker).containsAll(List.of("Argentina", "Buenos Aires")));
        Steps.click(picker, "Córdoba");
        Steps.waitFor("its cities", () -> Steps.texts(picker).contains("Córdoba City"));
        Steps.click(picker, "Córdoba City");
        Steps.returnResult(home, picker);

        Steps.waitFor("the city's feed", () -> Replacement.log().stream()
                .anyMatch(l -> l.startsWith("GET /relevance/feed?") && l.contains("location=110")));
        assertTrue(Steps.texts(home).contains("Córdoba City"));
        RecyclerView list = home.findViewById(R.id.search_experience_widgets_list);
        Set<String> seen = new HashSet<>();
        for (int i = 0; i < 40 && !seen.contains("Samsung Galaxy A52"); i++) {
            list.scrollBy(0, 200);
            ProgramStartTest.settle();
            Steps.waitFor("the list laid out", () -> !list.isLayoutRequested());
            seen.addAll(Steps.texts(home));
        }
        assertTrue(seen.toString(), seen.containsAll(List.of("iPhone X 64GB", "Gaming desktop PC", "Samsung Galaxy A52")));
        assertFalse("an ad of Buenos Aires City", seen.contains("MacBook Air 13 inch"));
    }
}
