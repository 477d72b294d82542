/*
 * Puts a limited ad live with a bought listing package. It posts three ads in one category, reads
 * the third from My ads' adapter and opens the package listing as the posting flow would. It buys
 * the package by paying its checkout order on the server and feeding the payment result back by
 * hand. Opening the same consumption screen again must then consume one unit: the owned quantity
 * falls from 5 to 4 and the ad's server state turns active.
 */
package olx.com.delorean.fragments.limits;

import static olx.com.delorean.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.letgo.ar.R;

import java.lang.reflect.Field;
import java.util.List;

import olx.com.delorean.Replacement;
import olx.com.delorean.Screens;
import olx.com.delorean.Seller;
import olx.com.delorean.activities.PackageListingActivity;
import olx.com.delorean.adapters.myads.MyAdsBaseAdapter;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.domain.monetization.listings.utils.FeatureOrigin;
import olx.com.delorean.domain.monetization.listings.utils.MonetizationFeatureCodes;
import olx.com.delorean.fragments.payment.FeatureAdCheckoutTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * Job 77 (listing package): an ad posted past the category's free ads is limited; the posting's limits touchpoint
 * offers the listing packages, the test pays the order, and the next time the bought package is used on the ad by
 * itself (the only one), which goes live.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ListingPackageTest {

    @Test
    public void boughtListingPackagePutsTheLimitedAdLive() throws Exception {
        Screens.signIn("ana@example.com", "secret1");
        Seller.post(Seller.draft("820", "Mesa de roble", "1500"));
        Seller.post(Seller.draft("820", "Sillon de cuero", "1800"));
        Seller.post(Seller.draft("820", "Escritorio blanco", "2100"));
        Activity home = Screens.homeAgain();
        Screens.tab(home, R.id.navigation_favorites);
        RecyclerView list = home.findViewById(R.id.ads_list);
        waitFor("the own ads", () -> Screens.rows(list).size() == 6);
        // Taken from the adapter's own items so that the real ad object can go into the
        // consumption intent.
        AdItem limited = ad(list, "Escritorio blanco");
        assertTrue(limited.statusIs("limited"));

        // The posting's transition screen sends a limited ad here (a paid limit is sold in its category).
        Activity packages = Screens.open(PackageListingActivity.createConsumptionIntent(limited, null, FeatureOrigin.POSTING,
                MonetizationFeatureCodes.LIMIT));
        RecyclerView offered = packages.findViewById(R.id.package_proposition_recycler_view);
        // findViewById may give null before the layout exists, so the wait guards it.
        waitFor("the packages", () -> offered != null && Screens.rows(offered).size() > 0);
        // The row list is the failure message, so a missing price shows what was offered.
        assertTrue(Screens.rows(offered).toString(), Screens.rows(offered).stream().anyMatch(row -> row.endsWith("$ 900")));
        Screens.tap(packages, R.id.proposition_primary_btn);
        // Captures the payment screen started for a result; its intent is opened here and its
        // result is returned to packages further down.
        ShadowActivity.IntentForResult pay = shadowOf(packages).getNextStartedActivityForResult();
        Activity payment = Screens.open(pay.intent);
        WebView checkout = Screens.first(payment.findViewById(R.id.web_view_container), WebView.class);
        waitFor("the checkout page", () -> shadowOf(checkout).getLastLoadedUrl() != null);
        String page = shadowOf(checkout).getLastLoadedUrl();
        // The order id lies between "/checkout/" (10 characters) and the first '?'; for
        // ".../checkout/abc?x=1" it is "abc".
        Replacement.payOrder(page.substring(page.indexOf("/checkout/") + 10, page.indexOf('?')));
        // Sends the checkout redirect through the web view's client, which lets the payment screen
        // set its result.
        shadowOf(checkout).getWebViewClient().shouldOverrideUrlLoading(checkout, FeatureAdCheckoutTest.follow(page));
        Screens.idle();
        // Robolectric doesn't deliver the result between these two screens on its own, so it is
        // passed by hand.
        shadowOf(packages).receiveResult(pay.intent, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        Screens.idle();
        assertTrue(Screens.texts(packages).toString(), Screens.texts(packages).toString().contains("5 more ads"));
        // One package bought gives five units.
        assertEquals(5, owned().get("remainingQuantity").getAsInt());

        // Same intent as before, but now that a package is owned, opening it consumes one unit
        // instead of offering packages.
        Activity consumption = Screens.open(PackageListingActivity.createConsumptionIntent(limited, null, FeatureOrigin.POSTING,
                MonetizationFeatureCodes.LIMIT));
        waitFor("consumed", () -> Replacement.log().stream().anyMatch(l -> l.startsWith("POST /api/v1/monetizer/packages/consume ")));
        waitFor("the success screen", () -> Screens.shows(consumption, "Ad live soon text"));
        // One unit was used on the ad, leaving four.
        assertEquals(4, owned().get("remainingQuantity").getAsInt());
        // Reads the raw ads state, not the API, and checks only the ad whose title matches.
        for (JsonElement ad : JsonParser.parseString(Replacement.state("ads")).getAsJsonArray()) {
            if ("Escritorio blanco".equals(ad.getAsJsonObject().get("title").getAsString())) {
                assertEquals("active", ad.getAsJsonObject().getAsJsonObject("status").get("status").getAsString());
            }
        }
    }

    /** The listing benefit of the seller's bought package. */
    static JsonObject owned() throws Exception {
        // Takes the first feature of the first package, which fits a seller owning a single
        // package.
        return Replacement.signedGet("/api/v1/monetizer/users/1001/packages").getAsJsonObject("data").getAsJsonArray("packages")
                .get(0).getAsJsonObject().getAsJsonArray("features").get(0).getAsJsonObject();
    }

    /** The own ad that a row of My ads shows (the list's own item). */
    @SuppressWarnings("unchecked")
    static AdItem ad(RecyclerView list, String title) throws Exception {
        // Reads the adapter's private "items" field by reflection, so the list's adapter must be a
        // MyAdsBaseAdapter.
        Field items = MyAdsBaseAdapter.class.getDeclaredField("items");
        items.setAccessible(true);
        for (AdItem ad : (List<AdItem>) items.get(list.getAdapter())) {
            if (title.equals(ad.getTitle())) {
                return ad;
            }
        }
        // Reached when no ad in the adapter has the title.
        throw new AssertionError("no own ad " + title);
    }
}
