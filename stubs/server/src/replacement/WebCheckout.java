/*
 * Stand-in for the web checkout (the payment provider's page that a purchase order's redirectUrl opens); it is not
 * rebuilt. Its page answers every order unpaid: it sends the app's WebView on (meta refresh) to the
 * intent://payment/failure callback.
 * Nothing the app or the network can send pays an order: only the process that started the replacement (the
 * tests' Replacement.payOrder) can, by writing "paid <orderId>" to its standard input; the page then answers
 * intent://payment/success and the order's package is given to its user.
 */
package replacement;

import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public final class WebCheckout {

    public static void register(Http.Router router, State state) {
        router.on("GET", "checkout/{orderId}", call -> {
            JsonObject order = state.find("orders", "orderId", call.params.get("orderId"));
            if (order == null) {
                return Http.Reply.error(404, "order_not_found", "no order " + call.params.get("orderId"));
            }
            String result = "paid".equals(PostingApi.str(order, "status")) ? "success" : "failure";
            String page = "<html><head><meta http-equiv=\"refresh\" content=\"0;url=intent://payment/" + result
                    + "\"></head><body>payment " + result + "</body></html>";
            return new Http.Reply(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        });
        Thread stdin = new Thread(() -> {
            try {
                BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
                for (String line; (line = in.readLine()) != null; ) {
                    if (line.startsWith("paid ")) {
                        pay(state, line.substring(5).trim());
                    }
                }
            } catch (Exception ignored) {
                // the parent went away
            }
        });
        stdin.setDaemon(true);
        stdin.start();
    }

    static void pay(State state, String orderId) {
        synchronized (state) {
            JsonObject order = state.find("orders", "orderId", orderId);
            if (order != null && !"paid".equals(PostingApi.str(order, "status"))) {
                order.addProperty("status", "paid");
                order.addProperty("paid_at", PostingApi.now());
                BillingApi.grant(state, order);
                Server.log("checkout paid " + orderId);
            }
        }
    }

    /** The page's URL for an order (it carries a query, as the app appends its own parameters with '&'). */
    static String pageUrl(String orderId) {
        return Server.base() + "/checkout/" + orderId + "?order=" + orderId;
    }

    private WebCheckout() {
    }
}
