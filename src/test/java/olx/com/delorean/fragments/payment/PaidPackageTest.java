/*
 * Buys a featured-ad package for one of two new ads. After the order is paid on the replacement,
 * following the checkout page's refresh target ends the payment screen, and the test hands its
 * result to the packages screen by hand. The owned package then shows with one use left. Featuring
 * the second ad opens the consumption screen, and activating it sends the consume request.
 * Afterwards, the ad is featured in the replacement's state, no package is active and only one
 * order exists.
 */
package olx.com.delorean.fragments.payment;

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

import olx.com.delorean.Replacement;
import olx.com.delorean.Screens;
import olx.com.delorean.Seller;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * Job 77 (paid): from My ads the seller buys a featured-ad package; the test pays the order at the checkout stand-in,
 * the app's success callback shows the success screen and the package is the user's; featuring another ad then
 * consumes it, and the ad is featured in the replacement's state.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PaidPackageTest {

    @Test
    public void paidOrderGivesThePackageWhichFeaturesAnAd() throws Exception {
        Screens.signIn("ana@example.com", "secret1");
        Seller.post(Seller.draft("820", "Mesa de roble", "1500"));
        Seller.post(Seller.draft("820", "Sillon de cuero", "1800"));
        Activity home = Screens.homeAgain();
        Screens.tab(home, R.id.navigation_favorites);
        RecyclerView list = home.findViewById(R.id.ads_list);
        // Five rows: the two posts plus three ads the seller already has.
        waitFor("the own ads", () -> Screens.rows(list).size() == 5);
        Screens.tap(Screens.row(list, "Mesa de roble").findViewById(R.id.feature_ad_btn));
        Activity packages = Screens.next(home);
        RecyclerView offered = packages.findViewById(R.id.package_proposition_recycler_view);
        waitFor("the packages", () -> Screens.rows(offered).size() > 0);
        Screens.tapRow(offered, "Featured for 7 days");
        Screens.tap(packages, R.id.proposition_primary_btn);
        // The intent is kept together with its request so that the payment screen's result can be
        // delivered back below.
        org.robolectric.shadows.ShadowActivity.IntentForResult pay = shadowOf(packages).getNextStartedActivityForResult();
        Activity payment = Screens.open(pay.intent);
        WebView checkout = Screens.first(payment.findViewById(R.id.web_view_container), WebView.class);
        waitFor("the checkout page", () -> shadowOf(checkout).getLastLoadedUrl() != null);
        String page = shadowOf(checkout).getLastLoadedUrl();
        String order = page.substring(page.indexOf("/checkout/") + 10, page.indexOf('?'));

        // The order is paid before the refresh target is followed; the unpaid test follows the
        // same page without this step and gets the error screen.
        Replacement.payOrder(order);
        shadowOf(checkout).getWebViewClient().shouldOverrideUrlLoading(checkout, FeatureAdCheckoutTest.follow(page));
        Screens.idle();
        assertTrue(payment.isFinishing());
        // Robolectric does not deliver a finished screen's result on its own, so the result code
        // and data are copied from the payment screen into receiveResult.
        shadowOf(packages).receiveResult(pay.intent, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        Screens.idle();
        assertTrue(Screens.texts(packages).toString(), Screens.shows(packages, "All consumed boost info text: Featured for 7 days"));
        JsonObject owned = Replacement.signedGet("/api/v1/monetizer/users/1001/packages?status=active").getAsJsonObject("data")
                .getAsJsonArray("packages").get(0).getAsJsonObject();
        assertEquals(order, owned.get("orderId").getAsString());
        // One feature use is left for the next ad.
        assertEquals(1, owned.getAsJsonArray("features").get(0).getAsJsonObject().get("remainingQuantity").getAsInt());
        packages.finish();
        // Home receives the packages screen's result and reloads the list, which still has five
        // rows.
        Screens.returnResult(home, packages);
        waitFor("the own ads", () -> Screens.rows(list).size() == 5);
        Screens.tap(Screens.row(list, "Sillon de cuero").findViewById(R.id.feature_ad_btn));
        Activity consumption = Screens.next(home);
        RecyclerView bought = consumption.findViewById(R.id.ad_consumption_package_recycler_view);
        waitFor("the owned packages", () -> Screens.rows(bought).size() > 0);
        // The owned package row shows six days left and one more ad it can feature.
        assertEquals("Featured for 7 days | Package expires in a day: Quantity days: 6 | Available ads (one): 1", Screens.rows(bought).get(0));
        Screens.tapRow(bought, "Featured for 7 days");
        Screens.tap(consumption, R.id.consumption_activate_btn);
        // The trailing space keeps this from matching the earlier "/packages/consumption" request.
        waitFor("consumed", () -> Replacement.log().stream().anyMatch(l -> l.startsWith("POST /api/v1/monetizer/packages/consume ")));
        waitFor("the success screen", () -> Screens.shows(consumption, "Ad featured text"));
        // Scans the stored ads for the second ad; if no ad has that title, the loop asserts
        // nothing.
        for (JsonElement ad : JsonParser.parseString(Replacement.state("ads")).getAsJsonArray()) {
            if ("Sillon de cuero".equals(ad.getAsJsonObject().get("title").getAsString())) {
                assertEquals("featured", ad.getAsJsonObject().getAsJsonObject("status").get("display_status").getAsString());
            }
        }
        // Using up its one quantity leaves no active package.
        assertEquals(0, Replacement.signedGet("/api/v1/monetizer/users/1001/packages?status=active").getAsJsonObject("data")
                .getAsJsonArray("packages").size());
        // Consumption creates no new order, so the store still holds one.
        assertEquals(1, JsonParser.parseString(Replacement.state("orders")).getAsJsonArray().size());
    }
}
