package olx.com.delorean.activities;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.letgo.ar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import olx.com.delorean.AdsStandIn;
import olx.com.delorean.Replacement;
import olx.com.delorean.Screens;
import olx.com.delorean.main.BottomNavActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp")
public class NativeAdsTest {

    /**
     * Job 81: with the base ad unit that the configuration gives, an ad's details ask for the slot of the ad's category
     * and brand; no ad comes, and the page lays out without the slot.
     */
    @Test
    public void theDetailsAskForAnAdAndLayOutWithoutIt() throws Exception {
        AdsStandIn.REQUESTS.clear();
        ItemDetailsActivity details = AdDetailsTest.open("iPhone 12 128GB");
        ViewGroup slot = details.findViewById(R.id.ad_container);
        Screens.waitFor("the slot given up", () -> slot.getVisibility() == View.GONE);
        assertTrue(AdsStandIn.REQUESTS.toString(),
                AdsStandIn.REQUESTS.contains("/6499/marketplace.ar/dpv/electronics/mobile-phones/apple"));
        Screens.waitFor("similar ads", () -> Screens.texts(details).contains("Samsung Galaxy S21"));
    }

    /**
     * The home feed's slot comes after the first eight ads (the service's offset): a native ad is asked for, none
     * comes, and the slot shows its placeholder between the ads.
     */
    @Test
    public void theFeedShowsThePlaceholderForAnEmptySlot() throws Exception {
        AdsStandIn.REQUESTS.clear();
        JsonArray ads = JsonParser.parseString(Replacement.state("ads")).getAsJsonArray();
        for (int i = 1; i <= 6; i++) {
            JsonObject copy = ads.get(0).getAsJsonObject().deepCopy();
            copy.addProperty("id", "510" + i);
            copy.addProperty("title", "Phone case " + i);
            copy.addProperty("created_at", "2026-12-0" + i + "T10:00:00+0000");
            ads.add(copy);
        }
        Replacement.setState("ads", ads.toString());
        BottomNavActivity home = Screens.home();
        RecyclerView list = home.findViewById(R.id.search_experience_widgets_list);
        Screens.waitFor("the feed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3);
        Screens.waitFor("the slot's placeholder", () -> {
            list.scrollBy(0, 300);
            return home.findViewById(R.id.native_ad_placeholder_button) != null;
        });
        Screens.waitFor("the ad after the slot", () -> {
            list.scrollBy(0, 300);
            return Screens.texts(home).contains("Phone case 1");
        });
        Screens.screenshot(home, "feed-ad-slot");
        assertTrue("no blank ad view in the slot", home.findViewById(R.id.complex_unified_ad).getVisibility() == View.GONE);
        assertTrue("a native ad is asked for", AdsStandIn.REQUESTS.contains("native"));
    }
}
