/*
 * Creates orders directly through the API as the signed-in user, with order() built on post(),
 * which sends JSON with the session's bearer token and parses the reply. Replacement.payOrder then
 * marks one of them as paid. The tests open the invoices screen, either from the Account tab or by
 * its intent, and read the order and document lists as row texts. One test downloads the paid
 * invoice after granting storage and checks the notification and the PDF. Another checks that an
 * unpaid order has no document and that a denied permission fetches nothing, and the third checks
 * that paging reaches all 25 orders.
 */
package olx.com.delorean.view.billing;

import static olx.com.delorean.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.letgo.ar.R;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import olx.com.delorean.IntentFactory2;
import olx.com.delorean.Replacement;
import olx.com.delorean.Screens;
import olx.com.delorean.application.DeloreanApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 78 (orders and invoices): the seller's two orders (one paid at the checkout, one left unpaid) are listed from
 * the Account tab, Credits and billing, Invoices; the paid one's invoice is downloaded as the API's PDF.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class OrdersInvoicesTest {

    @Test
    public void listsTheOrdersAndDownloadsThePaidOnesInvoice() throws Exception {
        Screens.signIn("ana@example.com", "secret1");
        // Package pricing 11 and 21 give different amounts, which is how the document row is
        // picked later: here the paid order uses 11 and its row shows "$ 900".
        String paid = order("{\"adId\":\"5001\",\"packagePricingId\":11,\"quantity\":1}");
        String unpaid = order("{\"adId\":\"5001\",\"packagePricingId\":21,\"quantity\":1}");
        // Only the paid order is expected to get an invoice document; an order from order() alone
        // stays unpaid.
        Replacement.payOrder(paid);
        Activity home = Screens.homeAgain();
        Screens.tab(home, R.id.navigation_my_account);
        waitFor("the credits entry", () -> home.findViewById(R.id.credits_billing).getVisibility() == View.VISIBLE);
        Screens.tap(home.findViewById(R.id.credits_billing));
        Activity credits = Screens.next(home);
        Screens.tap(credits, R.id.invoices);
        Activity billing = Screens.next(credits);
        RecyclerView orders = billing.findViewById(R.id.orders_list);
        // Newest first (the class's other test may have left older orders).
        waitFor("the orders", () -> Screens.rows(orders).size() >= 2);
        // The unpaid order was created last, so it is row 0 and the paid one row 1; the row text
        // doubles as the assertion message, and the " | " after the id keeps a longer order number
        // with the same leading digits from matching.
        assertTrue(Screens.rows(orders).get(0), Screens.rows(orders).get(0).startsWith("Billing invoices order number: " + unpaid + " | "));
        String row = "Billing invoices order number: " + paid;
        assertTrue(Screens.rows(orders).get(1), Screens.rows(orders).get(1).startsWith(row + " | "));

        Screens.tapRow(orders, row);
        RecyclerView documents = billing.findViewById(R.id.documents_list);
        waitFor("the invoice", () -> Screens.rows(documents).size() == 1);
        assertTrue(Screens.rows(documents).get(0), Screens.rows(documents).get(0).startsWith("Billing invoices invoice name: " + paid));
        Screens.tap(Screens.row(documents, "$ 900").findViewById(R.id.download_btn));
        Screens.idle();
        // The system asks for the storage permission and the user allows it.
        ShadowActivity.PermissionsRequest asked = shadowOf(billing).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        // The permission is granted on the application as well as reported in the callback, so any
        // later permission check by the screen also sees it as granted.
        shadowOf(billing.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The result is delivered by calling the activity's callback directly, with the request
        // code and permissions taken from the recorded request.
        billing.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        NotificationManager manager = (NotificationManager) billing.getSystemService(Context.NOTIFICATION_SERVICE);
        // The condition requires exactly one notification, so an extra one posted on this screen
        // would keep the wait from passing.
        waitFor("the downloaded notification", () -> shadowOf(manager).getAllNotifications().size() == 1);
        assertEquals(billing.getString(R.string.notification_invoice_download_title),
                shadowOf(shadowOf(manager).getAllNotifications().get(0)).getContentTitle());
        // The file name is "InvoiceId", then the order id, then ".pdf"; for an order id of 42 that
        // is "InvoiceId42.pdf" in the public Downloads directory.
        File pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "InvoiceId" + paid + ".pdf");
        // ISO-8859-1 maps every byte to one char, so the binary PDF converts without decoding
        // errors and both the "%PDF" header and the plain invoice text can be searched.
        String text = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(text, text.startsWith("%PDF") && text.contains("Invoice INV-" + paid + " package 1 amount 900"));
    }

    /** An unpaid order has no document; a download the user refuses storage for shows why and fetches nothing. */
    @Test
    public void unpaidOrderHasNoDocumentAndARefusedDownloadFetchesNothing() throws Exception {
        Screens.signIn("ana@example.com", "secret1");
        // Here the roles swap: the paid order uses pricing 21, so its document is the "$ 450" row.
        String paid = order("{\"adId\":\"5001\",\"packagePricingId\":21,\"quantity\":1}");
        String unpaid = order("{\"adId\":\"5001\",\"packagePricingId\":11,\"quantity\":1}");
        Replacement.payOrder(paid);
        Activity billing = Screens.open(IntentFactory2.getInvoicesIntent());
        RecyclerView orders = billing.findViewById(R.id.orders_list);
        waitFor("the orders", () -> Screens.rows(orders).size() >= 2);
        Screens.tapRow(orders, "Billing invoices order number: " + unpaid);
        // Read straight after the tap with no wait, so the unpaid order's document list is
        // expected to be empty at once.
        assertEquals(0, ((RecyclerView) billing.findViewById(R.id.documents_list)).getAdapter().getItemCount());

        // Back leaves the documents for the orders list, which is looked up again by id before the
        // next tap.
        billing.onBackPressed();
        Screens.idle();
        Screens.tapRow(billing.findViewById(R.id.orders_list), "Billing invoices order number: " + paid);
        RecyclerView documents = billing.findViewById(R.id.documents_list);
        waitFor("the invoice", () -> Screens.rows(documents).size() == 1);
        Screens.tap(Screens.row(documents, "$ 450").findViewById(R.id.download_btn));
        Screens.idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(billing).getLastRequestedPermission();
        // The denial is delivered without granting anything on the application, so the permission
        // stays refused throughout.
        billing.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        Screens.idle();
        assertEquals(billing.getString(R.string.permissions_denied_invoice_download), ShadowToast.getTextOfLatestToast());
        // No request to the order's invoice path may appear in the log, which shows the refusal
        // stopped the download before any fetch.
        assertTrue(Replacement.log().stream().noneMatch(l -> l.contains("/orders/" + paid + "/invoice")));
    }

    /** A seller with 25 orders (pages of 10) sees every one of them by scrolling to the list's end again and again. */
    @Test
    public void scrollingToTheEndShowsEveryOrderPastTheSecondPage() throws Exception {
        Screens.signIn("ana@example.com", "secret1");
        List<String> mine = new ArrayList<>();
        // Twenty-five orders in pages of ten take three pages (10, 20, then the last 5), so at
        // least two loads past the first page are needed.
        for (int i = 0; i < 25; i++) {
            mine.add("Billing invoices order number: " + order("{\"adId\":\"5001\",\"packagePricingId\":11,\"quantity\":1}"));
        }
        Activity billing = Screens.open(IntentFactory2.getInvoicesIntent());
        RecyclerView orders = billing.findViewById(R.id.orders_list);
        // Each check scrolls to the last loaded row and idles so the next page can load and bind,
        // then compares order numbers; a check made before the third page has arrived returns
        // false.
        waitFor("all 25 orders after scrolling to the end", () -> {
            orders.scrollToPosition(orders.getAdapter().getItemCount() - 1);
            Screens.idle();
            // Only the part before " | " is compared, so the rest of each row does not matter and
            // orders left by other tests may also be present.
            return Screens.rows(orders).stream().map(r -> r.split(" \\| ")[0]).collect(Collectors.toList()).containsAll(mine);
        });
    }

    /** An order created as the app's checkout screen does (its id). */
    public static String order(String json) throws Exception {
        // Takes data.orderId from the reply as a string; a reply without that member makes this
        // line throw.
        return post("/api/v1/monetizer/orders", json).getAsJsonObject("data").get("orderId").getAsString();
    }

    /** The replacement's answer to a POST sent with the signed-in user's token. */
    public static JsonObject post(String path, String json) throws Exception {
        // The address is Replacement.base() followed by the given path.
        HttpURLConnection connection = (HttpURLConnection) new URL(Replacement.base() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        // The token is read when the call is made, so a user must already be signed in, as each
        // test does before calling order().
        connection.setRequestProperty("Authorization", "Bearer " + DeloreanApplication.getInstance().getAppComponent()
                .getUserSessionRepository().getApiToken().getAccessToken());
        // Writing the JSON to the output stream sends it as the body; reading the input stream
        // below then gives the reply.
        connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        // For a 4xx or 5xx status HttpURLConnection throws from getInputStream, so a refused order
        // fails the test here instead of returning JSON.
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
