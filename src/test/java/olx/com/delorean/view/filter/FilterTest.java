/*
 * Covers the filter path from a city's Mobile Phones results. The filter screen lists the
 * category's fields, a brand is chosen on a separate attribute screen, and a price range is typed
 * with the minimum above the maximum. Applying must produce a search request with the brand and
 * the swapped bounds, and a list without the other phone. mobilePhonesIn holds the setup shared
 * with FilterRulesTest and SortTest. It picks region then city, opens Electronics, then Mobile
 * Phones, then searches from the landing page, handing each child screen's result back to home
 * with Screens.returnResult.
 */
package olx.com.delorean.view.filter;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.letgo.ar.R;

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
public class FilterTest {

    /**
     * Job 22: the results' filter button shows the category's fields from its metadata; a brand picked on the
     * attribute screen and a price range typed the wrong way round (the screen swaps it) list only the matching ads.
     */
    @Test
    public void aBrandAndAPriceRangeListOnlyTheMatchingAds() throws Exception {
        BottomNavActivity home = mobilePhonesIn("Córdoba", "Córdoba City");
        Screens.waitFor("the category's ads", () -> Screens.texts(home).containsAll(List.of("iPhone X 64GB",
                "Samsung Galaxy A52")));

        Screens.tap(home, "Filters plural");
        Activity filter = Screens.next(home);
        Screens.waitFor("the category's fields", () -> Screens.texts(filter).containsAll(List.of("make", "condition",
                "New", "Used", "price")));
        // This text opens the brand screen; its result is handed back to the filter screen before
        // the chosen brand is checked.
        Screens.tap(filter, "Notif action view all");
        Activity brands = Screens.next(filter);
        Screens.waitFor("the brands", () -> Screens.texts(brands).containsAll(List.of("Apple", "Samsung")));
        Screens.tap(brands, "Apple");
        Screens.returnResult(filter, brands);
        Screens.waitFor("the brand shown", () -> Screens.texts(filter).contains("Apple"));

        // The price block is reached through its label: the parent of the view showing price holds
        // both EditTexts, and looking them up by id inside it avoids any other min or max field on
        // the screen.
        View price = (View) Screens.withText(filter, "price").getParent();
        EditText min = price.findViewById(R.id.min_label);
        EditText max = price.findViewById(R.id.max_label);
        // The bounds go in reversed, 150000 as min and 100000 as max; the request checked below
        // must read price_min=100000 and price_max=150000.
        min.setText("150000");
        max.setText("100000");
        // The DONE editor action on the max field is sent before Apply, so the screen handles the
        // typed range first.
        max.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Screens.screenshot(filter, "filter");
        Screens.tap(filter, "Apply listing button text");
        Screens.returnResult(home, filter);

        // The log is polled until a single search line carries all three parameters together;
        // lines that carry only some of them do not count.
        Screens.waitFor("the filtered search", () -> Replacement.log().stream().anyMatch(l ->
                l.startsWith("GET /relevance/search?") && l.contains("make=apple") && l.contains("price_min=100000")
                        && l.contains("price_max=150000")));
        Screens.waitFor("the matching ad alone", () -> Screens.texts(home).contains("iPhone X 64GB")
                && !Screens.texts(home).contains("Samsung Galaxy A52"));
        Screens.screenshot(home, "filtered");
    }

    /** Home's place set to the city, then the Mobile Phones category searched from its landing page. */
    public static BottomNavActivity mobilePhonesIn(String region, String city) throws Exception {
        BottomNavActivity home = Screens.home();
        // The location header opens the place picker; a region has to be tapped before its cities
        // are listed.
        Screens.tap(home.findViewById(R.id.toolbar_location_container));
        Activity picker = Screens.next(home);
        Screens.waitFor("the regions", () -> Screens.texts(picker).contains(region));
        Screens.tap(picker, region);
        Screens.waitFor("its cities", () -> Screens.texts(picker).contains(city));
        Screens.tap(picker, city);
        Screens.returnResult(home, picker);
        // Electronics is tapped only after the city's feed shows it, so the category is opened
        // within the chosen place.
        Screens.waitFor("the city's feed", () -> Screens.texts(home).contains("Electronics"));
        Screens.tap(home, "Electronics");
        Activity subCategories = Screens.next(home);
        Screens.tap(subCategories, "Mobile Phones");
        Screens.returnResult(home, subCategories);
        // Each child screen returns its result to home before the next one is taken with
        // Screens.next(home), so the landing page is the screen home starts once the sub category
        // comes back.
        Activity landing = Screens.next(home);
        Screens.tap(landing.findViewById(R.id.search_button));
        Screens.returnResult(home, landing);
        // Home is returned with the category search started; callers still wait for the ads
        // themselves.
        return home;
    }
}
