/*
 * Opens the feature-ad flow for a newly posted ad, presses the primary package action, and keeps
 * the payment intent this starts. That intent opens two payment screens in turn. On the first, a
 * provider page URL is left to the WebView, and a cancel callback finishes the screen as
 * cancelled. On the second, an offline-completion callback finishes the screen and starts home on
 * its items section. checkout finds each screen's WebView once it has begun loading.
 */
package olx.com.delorean.fragments.payment;

import static olx.com.delorean.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.letgo.ar.R;

import olx.com.delorean.Screens;
import olx.com.delorean.Seller;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * Job 77, the checkout's callbacks: a page of the provider's own is left to load; "cancel" ends the payment screen
 * cancelled; "completeOffline" (paid later, offline) sends the seller to the own ads.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CheckoutCallbacksTest {

    @Test
    public void providerPagesLoadCancelEndsCancelledOfflineGoesToOwnAds() throws Exception {
        Screens.signIn("ana@example.com", "secret1");
        Seller.post(Seller.draft("820", "Mesa de roble", "1500"));
        Activity home = Screens.homeAgain();
        Screens.tab(home, R.id.navigation_favorites);
        RecyclerView list = home.findViewById(R.id.ads_list);
        // Four rows: the one post plus three ads the seller already has.
        waitFor("the own ads", () -> Screens.rows(list).size() == 4);
        Screens.tap(Screens.row(list, "Mesa de roble").findViewById(R.id.feature_ad_btn));
        Activity packages = Screens.next(home);
        RecyclerView offered = packages.findViewById(R.id.package_proposition_recycler_view);
        waitFor("the packages", () -> Screens.rows(offered).size() > 0);
        Screens.tap(packages, R.id.proposition_primary_btn);
        Intent pay = shadowOf(packages).getNextStartedActivity();

        Activity cancelled = Screens.open(pay);
        WebView page = checkout(cancelled);
        // false lets the WebView load the page itself, so the screen stays open.
        assertFalse(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://provider.example/card?order=1"));
        assertFalse(cancelled.isFinishing());
        // true means the app took the URL over; for cancel, it ends the screen with
        // RESULT_CANCELED.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "intent://payment/cancel"));
        assertTrue(cancelled.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());

        // A fresh screen is opened from the same intent, because the first one has finished.
        Activity offline = Screens.open(pay);
        page = checkout(offline);
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "intent://payment/completeOffline"));
        assertTrue(offline.isFinishing());
        Intent next = shadowOf(offline).getNextStartedActivity();
        assertEquals("olx.com.delorean.main.BottomNavActivity", next.getComponent().getClassName());
        assertEquals("items", next.getStringExtra("nav_action"));
    }

    /** The checkout page of the payment screen, once it is loading the order's page. */
    static WebView checkout(Activity payment) throws Exception {
        WebView page = Screens.first(payment.findViewById(R.id.web_view_container), WebView.class);
        // The wait returns only after the screen has asked the WebView to load some URL.
        waitFor("the checkout page", () -> shadowOf(page).getLastLoadedUrl() != null);
        return page;
    }
}
