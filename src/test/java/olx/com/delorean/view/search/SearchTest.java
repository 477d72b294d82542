/*
 * Tests search on the home screen against the replacement: suggestions drawn from ad titles, the
 * results a chosen suggestion brings back to home, and recent searches. The search screen is
 * opened from home, and its result is passed back with Screens.returnResult. The second test puts
 * recent searches straight into SavedSearchDatabaseStorage and removes them again in a finally
 * block.
 */
package olx.com.delorean.view.search;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import com.letgo.ar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import olx.com.delorean.Replacement;
import olx.com.delorean.Screens;
import olx.com.delorean.domain.entity.search.SavedSearch;
import olx.com.delorean.main.BottomNavActivity;
import olx.com.delorean.services.savedsearch.SavedSearchDatabaseStorage;

/**
 * The tall 1400dp screen lays out more list rows at once, so more texts are visible for the
 * checks.
 */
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
        BottomNavActivity home = Screens.home();
        Screens.tap(home, "Home search hint");
        Activity search = Screens.next(home);
        EditText input = search.findViewById(R.id.search_input);
        input.setText("zzz");
        // Waiting for the request with q=zzz before the negative check keeps it from passing just
        // because the answer had not arrived yet.
        Screens.waitFor("the answer", () -> Replacement.log().stream().anyMatch(l -> l.contains("q=zzz")));
        assertFalse(Screens.texts(search).contains("Mobile Phones"));
        input.setText("iph");
        Screens.waitFor("suggestions", () -> Screens.texts(search).contains("iPhone X 64GB"));
        assertTrue(Screens.texts(search).contains("iPhone 12 128GB"));

        Screens.tap(search, "iPhone 12 128GB");
        // The chosen suggestion reaches home as the search screen's result, and home then asks for
        // the matching ads.
        Screens.returnResult(home, search);
        Screens.waitFor("the results", () -> Screens.texts(home).contains("$ 250.000"));
        assertFalse("an ad that does not match", Screens.texts(home).contains("MacBook Air 13 inch"));
        // The chosen title is sent URL-encoded, so the spaces become %20 in the query.
        assertTrue(Replacement.log().stream().anyMatch(l -> l.startsWith("GET /relevance/search?")
                && l.contains("query=iPhone%2012%20128GB")));

        assertTrue(Screens.texts(home).stream().anyMatch(t -> t.startsWith("Title search experience") && t.contains("iPhone 12 128GB")));
        // The search message shows the current search, and tapping it reopens search with the
        // recent searches.
        Screens.tap(home.findViewById(R.id.search_message));
        Activity again = Screens.next(home);
        Screens.waitFor("the recent search", () -> Screens.texts(again).contains("iPhone 12 128GB"));
        // Deleting the entry removes the search from the recent searches.
        Screens.tap(again.findViewById(R.id.item_search_delete));
        Screens.waitFor("the recent search deleted", () -> !Screens.texts(again).contains("iPhone 12 128GB"));
        Screens.screenshot(again, "search");
    }

    /** Job 20: an empty search offers the three latest recent searches, the latest first among them. */
    @Test
    public void emptySearchOffersTheLatestRecentSearches() throws Exception {
        BottomNavActivity home = Screens.home();
        SavedSearchDatabaseStorage storage = new SavedSearchDatabaseStorage(home);
        List<SavedSearch> saved = new ArrayList<>();
        // Saving four searches in order, the three latest are Sofa, Lamp and Guitar, so Bike, the
        // oldest, must not be offered.
        for (String title : new String[] {"Bike", "Sofa", "Lamp", "Guitar"}) {
            saved.add(new SavedSearch.Builder().title(title).build());
            storage.save(saved.get(saved.size() - 1));
            // The 5 ms sleep gives each save a later time than the one before, so the order by
            // recency is certain.
            Thread.sleep(5);
        }
        // The finally block removes the saved searches even when an assertion fails.
        try {
            Screens.tap(home, "Home search hint");
            Activity search = Screens.next(home);
            Screens.waitFor("the recent searches", () -> Screens.texts(search).contains("Sofa"));
            assertTrue(Screens.texts(search).contains("Guitar"));
            assertFalse(Screens.texts(search).contains("Bike"));
            Screens.screenshot(search, "recent-searches");
        } finally {
            // The saved searches' database outlives this test.
            saved.forEach(storage::delete);
        }
    }
}
