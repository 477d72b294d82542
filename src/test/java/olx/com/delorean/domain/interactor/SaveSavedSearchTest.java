/*
 * Drives the real home and search screens under Robolectric to check that submitted searches are
 * saved. The helper search opens the search screen from home, submits the typed terms, hands the
 * result back and waits for a known ad to appear. The test then reopens the search screen and
 * compares what it lists against the saved-search storage.
 */
package olx.com.delorean.domain.interactor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.letgo.ar.R;

import java.util.List;
import java.util.stream.Collectors;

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
 * The qualifier sets a 360dp-wide, 1400dp-tall screen, and native graphics mode renders real
 * pixels for the screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp")
public class SaveSavedSearchTest {

    /**
     * Job 21: a search typed on home and submitted is saved (an empty one is not), lists the matching ads, and is
     * listed, newest first, among the searches the search screen offers when opened again.
     */
    @Test
    public void typedSearchesAreSavedAndListed() throws Exception {
        BottomNavActivity home = Screens.home();
        // The count before the test, so the later check needs only two new entries whatever was
        // stored earlier.
        int before = new SavedSearchDatabaseStorage(home).getSavedSearches(null).size();
        search(home, "macbook", "MacBook Air 13 inch");
        search(home, "house", "Three-bedroom house with garden");
        // The house search must have reached the search endpoint with query=house.
        assertTrue(Replacement.log().stream()
                .anyMatch(l -> l.startsWith("GET /relevance/search?") && l.contains("query=house")));

        Screens.tap(home.findViewById(R.id.search_message));
        Activity search = Screens.next(home);
        EditText input = search.findViewById(R.id.search_input);
        // Submitting with an empty box must not close the search screen.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertFalse("an empty search stays", search.isFinishing());
        Screens.waitFor("the saved searches", () -> Screens.texts(search).contains("house"));
        List<String> texts = Screens.texts(search);
        // "house" was searched last, so newest-first order puts it above "macbook".
        assertTrue(texts.toString(), texts.indexOf("house") < texts.indexOf("macbook"));
        Screens.screenshot(search, "saved-searches");

        // Reads the stored titles again from a new storage instance over the home activity.
        List<String> stored = new SavedSearchDatabaseStorage(home).getSavedSearches(null).stream()
                .map(SavedSearch::getTitle).collect(Collectors.toList());
        // Exactly two searches were added: the two typed ones, and not the empty one.
        assertEquals(before + 2, stored.size());
        assertTrue(stored.toString(), stored.containsAll(List.of("macbook", "house")));
    }

    /** Types the search on home's search screen, submits it and waits for the ads it lists. */
    private static void search(BottomNavActivity home, String terms, String ad) throws Exception {
        Screens.tap(home.findViewById(R.id.search_message));
        Activity search = Screens.next(home);
        EditText input = search.findViewById(R.id.search_input);
        input.setText(terms);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.returnResult(home, search);
        // Returns only after the expected ad title appears among home's texts.
        Screens.waitFor("the results of " + terms, () -> Screens.texts(home).contains(ad));
    }
}
