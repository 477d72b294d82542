/*
 * Posts three ads in category "820" so that the third is limited, then taps its limit card's
 * button under two free-ad allowances. With the default allowance the tap finishes details and
 * opens the package listing, and no free-limit request may appear in the log. After the server
 * state is set to three free ads a category, the same tap must post a free limit. It then finishes
 * details and opens the package listing with the consumption text.
 */
package olx.com.delorean.fragments.details;

import static olx.com.delorean.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.letgo.ar.R;

import olx.com.delorean.Replacement;
import olx.com.delorean.Screens;
import olx.com.delorean.Seller;
import olx.com.delorean.activities.ItemDetailsActivity;
import olx.com.delorean.activities.PackageListingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * Job 47: the third furniture ad of a seller with two free ads a category is posted limited. Its details' limit
 * card first offers the packages (no free ad left); once the allowance grows to three, the same button puts the ad
 * live with a free limit at the monetizer and opens the success page.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h1400dp")
public class FreeLimitTest {

    @Test
    public void aLimitedAdGoesLiveWithAFreeLimit() throws Exception {
        Screens.signIn("ana@example.com", "secret1");
        Seller.post(Seller.draft("820", "Mesa de roble", "1500"));
        Seller.post(Seller.draft("820", "Sillon de cuero", "1800"));
        Seller.post(Seller.draft("820", "Escritorio blanco", "2100"));

        Activity home = Screens.homeAgain();
        Screens.tab(home, R.id.navigation_favorites);
        RecyclerView list = home.findViewById(R.id.ads_list);
        // Three posted ads show as six rows.
        waitFor("the own ads", () -> Screens.rows(list).size() == 6);
        Screens.tapRow(list, "Escritorio blanco");
        // Requires the started screen to be the details activity, not any next screen.
        Activity paying = Screens.next(home, ItemDetailsActivity.class);
        waitFor("the limit card", () -> Screens.shows(paying, paying.getString(R.string.my_ads_limits_post_now_text)));
        Screens.tap(paying, paying.getString(R.string.my_ads_limits_button));
        waitFor("the packages offered", paying::isFinishing);
        Screens.next(paying, PackageListingActivity.class);
        // The first path offers packages only; any request to the free-limit endpoint fails the
        // test.
        assertFalse(Replacement.log().stream().anyMatch(l -> l.contains("/free-limit")));
        // Returning the result to home lets the same row be tapped again below.
        Screens.returnResult(home, paying);

        // The allowance is raised in the server state before details reopen, so the card shown
        // next is built from the new allowance.
        Replacement.setState("free_ads_per_category", "3");
        Screens.tapRow(list, "Escritorio blanco");
        Activity details = Screens.next(home, ItemDetailsActivity.class);
        waitFor("the free limit card", () -> Screens.shows(details, details.getString(R.string.my_ads_limits_post_now_text)));
        Screens.tap(details, details.getString(R.string.my_ads_limits_button));

        waitFor("the ad live", details::isFinishing);
        // The page text is compared as one whole string, so any change in the values it carries
        // fails the check.
        assertTrue(Screens.shows(Screens.next(details, PackageListingActivity.class), "Free ad consumed info text: 3, 30, Furniture"));
        // The first active ad is taken as the one just put live, and its id must match the
        // free-limit request.
        String id = Replacement.get("/api/v1/users/1001/items?status=active&limit=20&cursor=0").getAsJsonArray("data").get(0)
                .getAsJsonObject().get("id").getAsString();
        assertTrue(Replacement.log().contains("POST /api/v1/monetizer/items/" + id + "/free-limit -> 200"));
        assertEquals("Escritorio blanco", Replacement.get("/api/v1/items/" + id).getAsJsonObject("data").get("title").getAsString());
    }
}
