/*
 * Walks a seller from a new own ad into the featuring flow. The packages screen lists offers, the
 * first is checked and picked, and the payment screen's WebView loads a checkout URL on the
 * replacement. The order id cut from that URL must match the first listed order, which is unpaid.
 * The test then fetches that page and follows its refresh target through the WebView client. It
 * checks that the payment error fragment shows inside the window, the order stays unpaid, no
 * package is granted, and a package consumption request was logged.
 */
package olx.com.delorean.fragments.payment;

import static olx.com.delorean.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.letgo.ar.R;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import olx.com.delorean.Replacement;
import olx.com.delorean.Screens;
import olx.com.delorean.Seller;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/**
 * Job 77: from the My ads touchpoint the seller features an ad: the packages are listed, one is picked, an order is
 * created and its checkout page opened; the checkout stand-in answers unpaid and the app shows its payment error.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class FeatureAdCheckoutTest {

    @Test
    public void unpaidCheckoutShowsThePaymentError() throws Exception {
        Screens.signIn("ana@example.com", "secret1");
        Seller.post(Seller.draft("820", "Mesa de roble", "1500"));
        Activity home = Screens.homeAgain();
        Screens.tab(home, R.id.navigation_favorites);
        RecyclerView list = home.findViewById(R.id.ads_list);
        waitFor("the own ads", () -> Screens.rows(list).size() == 4);
        Screens.tap(Screens.row(list, "Mesa de roble").findViewById(R.id.feature_ad_btn));
        Activity packages = Screens.next(home);
        RecyclerView offered = packages.findViewById(R.id.package_proposition_recycler_view);
        waitFor("the packages", () -> Screens.rows(offered).size() > 0);
        // The row's cells are joined by " | ": title, validity, tag, description and price.
        assertEquals("Featured for 7 days | Fa validity in days: 7 | Fa noticed tag | Top of the feed for 7 days | $ 450",
                Screens.rows(offered).get(0));
        Screens.tapRow(offered, "Featured for 7 days");
        Screens.tap(packages, R.id.proposition_primary_btn);
        Activity payment = Screens.next(packages);
        WebView checkout = Screens.first(payment.findViewById(R.id.web_view_container), WebView.class);
        waitFor("the checkout page", () -> shadowOf(checkout).getLastLoadedUrl() != null);
        String page = shadowOf(checkout).getLastLoadedUrl();
        // The page URL is the failure message; it must sit under the replacement's base.
        assertTrue(page, page.startsWith(Replacement.base() + "/checkout/"));
        // The id lies between "/checkout/" (10 characters, hence + 10) and the first '?'; for
        // ".../checkout/77?x=1" it is "77". Without a '?', indexOf gives -1 and substring throws.
        String order = page.substring(page.indexOf("/checkout/") + 10, page.indexOf('?'));
        JsonObject orders = Replacement.signedGet("/api/v1/monetizer/orders?page=0&pageSize=20");
        // The first order on the first page must be the one the checkout page names, and it must
        // still be unpaid.
        assertEquals(order, orders.getAsJsonArray("data").get(0).getAsJsonObject().get("orderId").getAsString());
        assertEquals("unpaid", orders.getAsJsonArray("data").get(0).getAsJsonObject().get("status").getAsString());

        // The WebView loads the stand-in's page and follows where it sends it: the app's own callback.
        shadowOf(checkout).getWebViewClient().shouldOverrideUrlLoading(checkout, follow(page));
        // Idling runs the work the callback posted, so the container holds its fragment before it
        // is read.
        Screens.idle();
        Fragment shown = ((FragmentActivity) payment).getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(String.valueOf(shown), shown instanceof PaymentFlowErrorFragment);
        String message = payment.getString(R.string.payment_error_message);
        // getGlobalVisibleRect returns true only when some part of the view lies inside the
        // window.
        assertTrue("the message shows inside the window",
                Screens.withText(payment, message).getGlobalVisibleRect(new android.graphics.Rect()));
        Screens.screenshot(payment, "payment-error");
        assertEquals("unpaid", Replacement.signedGet("/api/v1/monetizer/orders?page=0&pageSize=20").getAsJsonArray("data")
                .get(0).getAsJsonObject().get("status").getAsString());
        // An unpaid order grants nothing, so the user's package list is empty.
        assertEquals(0, Replacement.signedGet("/api/v1/monetizer/users/1001/packages").getAsJsonObject("data")
                .getAsJsonArray("packages").size());
        assertTrue(Replacement.log().stream().anyMatch(l -> l.startsWith("POST /api/v1/monetizer/packages/consumption")));
    }

    /** Where the page at url sends the browser (its refresh target). */
    public static String follow(String url) throws Exception {
        // Reads the whole response as UTF-8 and takes what follows "url=" up to the next double
        // quote, as in a refresh tag's content attribute; for content="0; url=A" the result is A.
        // A page with no match fails, with the page as the message.
        try (InputStream in = new URL(url).openStream()) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            Matcher refresh = Pattern.compile("url=([^\"]+)\"").matcher(page);
            assertTrue(page, refresh.find());
            return refresh.group(1);
        }
    }
}
