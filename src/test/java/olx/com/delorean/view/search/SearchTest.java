package olx.com.delorean.view.search;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.letgo.ar.R;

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
public class SearchTest {

    /**
     * Job 20: typing in the search suggests the ads' titles, a suggestion chosen lists the matching ads near the user,
     * and the search is kept in the recent searches until deleted there.
     */
    @Test
    public void suggestionsFromTheAdsTitlesSearchAndRecentSearches() throws Exception {
        BottomNavActivity home = Steps.home();
        Steps.click(home, "Home search hint");
        Activity search = Steps.next(home);
        EditText input = search.findViewById(R.id.search_input);
        input.setText("zzz");
        Steps.waitFor("the answer", () -> Replacement.log().stream().anyMatch(l -> l.contains("q=zzz")));
        assertFalse(Steps.texts(search).contains("Mobile Phones"));
        input.setText("iph");
        Steps.waitFor("suggestions", () -> Steps.texts(search).contains("iPhone X 64GB"));
        assertTrue(Steps.texts(search).contains("iPhone 12 128GB"));

        Steps.click(search, "iPhone 12 128GB");
        Steps.returnResult(home, search);
        Steps.waitFor("the results", () -> Steps.texts(home).contains("$ 250.000"));
        assertFalse("an ad that does not match", Steps.texts(home).contains("MacBook Air 13 inch"));
        assertTrue(Replacement.log().stream().anyMatch(l -> l.startsWith("GET /relevance/search?")
                && l.contains("query=iPhone%2012%20128GB")));

        assertTrue(Steps.texts(home).stream().anyMatch(t -> t.startsWith("Title search experience") && t.contains("iPhone 12 128GB")));
        home.findViewById(R.id.search_message).performClick();
        Activity again = Steps.next(home);
        Steps.waitFor("the recent search", () -> Steps.texts(again).contains("iPhone 12 128GB"));
        again.findViewById(R.id.item_search_delete).performClick();
        Steps.waitFor("the recent search deleted", () -> !Steps.texts(again).contains("iPhone 12 128GB"));
        Steps.screenshot(again, "search");
    }
}
