/*
 * Opens the seller's orders through deep links and checks which tab each link selects and what
 * that tab lists. Ana pays two orders, then consumes the boost of the second package so that the
 * API counts it as expired. Each link goes through the splash screen: link takes the orders screen
 * from the intents the splash started and opens it, and rows reads the tab for a status from the
 * orders fragment's children. Tabs fill up later, so counts are waited for.
 */
package olx.com.delorean.fragments.limits;

import static olx.com.delorean.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.letgo.ar.R;

import java.util.ArrayList;
import java.util.List;

import olx.com.delorean.Replacement;
import olx.com.delorean.Screens;
import olx.com.delorean.activities.MyOrderActivity;
import olx.com.delorean.domain.monetization.listings.utils.OrderStatusType;
import olx.com.delorean.view.billing.OrdersInvoicesTest;
import olx.com.delorean.view.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/**
 * Job 78 (my orders): the links "orders" and "orders/expired" open the seller's packages on the tab of their status,
 * each tab listing the packages the API computes for it (a used-up or past one is expired).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MyOrdersDeepLinkTest {

    @Test
    public void linksOpenTheOrdersOfTheirStatus() throws Exception {
        Screens.signIn("ana@example.com", "secret1");
        Replacement.payOrder(OrdersInvoicesTest.order("{\"adId\":\"5001\",\"packagePricingId\":11,\"quantity\":1}"));
        Replacement.payOrder(OrdersInvoicesTest.order("{\"adId\":\"5001\",\"packagePricingId\":21,\"quantity\":1}"));
        // Index 1 is taken as the package from the second order; its id is what the consume
        // request names.
        String boost = Replacement.signedGet("/api/v1/monetizer/users/1001/packages").getAsJsonObject("data").getAsJsonArray("packages")
                .get(1).getAsJsonObject().get("userPackageId").getAsString();
        // Consuming the package's boost uses it up, which is why it appears under the expired tab.
        OrdersInvoicesTest.post("/api/v1/monetizer/packages/consume", "{\"userId\":1001,\"adId\":5001,\"features\":"
                + "[{\"feature\":\"boost\",\"userPackageId\":" + boost + "}]}");
        Screens.homeAgain();
        Activity expired = link("marketplace://orders/expired");
        // The "orders/expired" link selects the third page, index 2; the bare "orders" link
        // selects index 0.
        assertEquals(2, ((ViewPager) expired.findViewById(R.id.orders_view_pager)).getCurrentItem());
        waitFor("the expired orders", () -> rows(expired, OrderStatusType.EXPIRED).size() == 1);
        // The row text is the failure message, so a mismatch shows what was drawn.
        assertTrue(rows(expired, OrderStatusType.EXPIRED).get(0), rows(expired, OrderStatusType.EXPIRED).get(0)
                .startsWith("Featured for 7 days | Top of the feed for 7 days | "));
        assertTrue(rows(expired, OrderStatusType.EXPIRED).get(0).contains("Used ads (one): 1"));

        Activity active = link("marketplace://orders");
        assertEquals(0, ((ViewPager) active.findViewById(R.id.orders_view_pager)).getCurrentItem());
        waitFor("the active orders", () -> rows(active, OrderStatusType.ACTIVE).size() == 1);
        assertTrue(rows(active, OrderStatusType.ACTIVE).get(0), rows(active, OrderStatusType.ACTIVE).get(0)
                .startsWith("5 more ads | Post 5 more ads | "));
    }

    /** The rows of the orders screen's tab for the status, each row drawn by the tab's list adapter. */
    static List<String> rows(Activity orders, OrderStatusType status) {
        // Tabs are child fragments of the fragment in R.id.container; each one's "order_status"
        // argument decides which status it lists.
        for (Fragment tab : ((FragmentActivity) orders).getSupportFragmentManager().findFragmentById(R.id.container)
                .getChildFragmentManager().getFragments()) {
            // A tab whose view isn't created yet is skipped.
            if (tab.getView() != null && status.equals(tab.getArguments().getSerializable("order_status"))) {
                return Screens.rows(tab.getView().findViewById(R.id.rv_user_orders));
            }
        }
        // Empty when no tab for the status has a view yet, so the callers' waits keep retrying.
        return new ArrayList<>();
    }

    /** The orders screen that the splash opens for the link (from the screens it starts). */
    static Activity link(String link) throws Exception {
        Activity splash = Screens.open(new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class));
        // Drains the intents the splash started, in order, until one targets the orders screen.
        for (Intent next; (next = shadowOf(splash).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(MyOrderActivity.class.getName())) {
                return Screens.open(next);
            }
        }
        // The splash started no orders screen for the link.
        throw new AssertionError("no orders screen for " + link);
    }
}
