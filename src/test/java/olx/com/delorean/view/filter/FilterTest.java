package olx.com.delorean.view.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
import olx.com.delorean.Steps;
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
        Steps.waitFor("the category's ads", () -> Steps.texts(home).containsAll(List.of("iPhone X 64GB",
                "Samsung Galaxy A52")));

        Steps.click(home, "Filters plural");
        Activity filter = Steps.next(home);
        Steps.waitFor("the category's fields", () -> Steps.texts(filter).containsAll(List.of("make", "condition",
                "New", "Used", "price")));
        Steps.click(filter, "Notif action view all");
        Activity brands = Steps.next(filter);
        Steps.waitFor("the brands", () -> Steps.texts(brands).containsAll(List.of("Apple", "Samsung")));
        Steps.click(brands, "Apple");
        Steps.returnResult(filter, brands);
        Steps.waitFor("the brand shown", () -> Steps.texts(filter).contains("Apple"));

        View price = (View) Steps.withText(filter, "price").getParent();
        EditText min = price.findViewById(R.id.min_label);
        EditText max = price.findViewById(R.id.max_label);
        min.setText("150000");
        max.setText("100000");
        max.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Steps.screenshot(filter, "filter");
        Steps.click(filter, "Apply listing button text");
        Steps.returnResult(home, filter);

        Steps.waitFor("the filtered search", () -> Replacement.log().stream().anyMatch(l ->
                l.startsWith("GET /relevance/search?") && l.contains("make=apple") && l.contains("price_min=100000")
                        && l.contains("price_max=150000")));
        Steps.waitFor("the matching ad alone", () -> Steps.texts(home).contains("iPhone X 64GB")
                && !Steps.texts(home).contains("Samsung Galaxy A52"));
        Steps.screenshot(home, "filtered");
    }

    /** Home's place set to the city, then the Mobile Phones category searched from its landing page. */
    public static BottomNavActivity mobilePhonesIn(String region, String city) throws Exception {
        BottomNavActivity home = Steps.home();
        home.findViewById(R.id.toolbar_location_container).performClick();
        Activity picker = Steps.next(home);
        Steps.waitFor("the regions", () -> Steps.texts(picker).contains(region));
        Steps.click(picker, region);
        Steps.waitFor("its cities", () -> Steps.texts(picker).contains(city));
        Steps.click(picker, city);
        Steps.returnResult(home, picker);
        Steps.waitFor("the city's feed", () -> Steps.texts(home).contains("Electronics"));
        Steps.click(home, "Electronics");
        Activity subCategories = Steps.next(home);
        Steps.click(subCategories, "Mobile Phones");
        Steps.returnResult(home, subCategories);
        Activity landing = Steps.next(home);
        landing.findViewById(R.id.search_button).performClick();
        Steps.returnResult(home, landing);
        return home;
    }
}
