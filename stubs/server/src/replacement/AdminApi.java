/*
 * Replacement of the app's servers (not the app's code): the run's window on the replacement's state. A run reads a
 * part of the state (to check what the app sent) and replaces one (to set up a case: another A/B assignment, no
 * located country, a force update) as an operator of the real servers would. Orders and the packages users hold
 * are not set this way: only the checkout pays an order (see WebCheckout).
 */
package replacement;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;

public final class AdminApi {

    static final java.util.Set<String> PAID = java.util.Set.of("orders", "user_packages");

    public static void register(Http.Router router, State state) {
        router.on("GET", "admin/state/{key}", call -> {
            synchronized (state) {
                JsonElement value = state.root.get(call.params.get("key"));
                return Http.Reply.ok(value == null ? JsonNull.INSTANCE : value.deepCopy());
            }
        });
        router.on("PUT", "admin/state/{key}", call -> {
            if (PAID.contains(call.params.get("key"))) {
                return Http.Reply.error(403, "forbidden", "orders and packages change only through the checkout");
            }
            synchronized (state) {
                state.root.add(call.params.get("key"), JsonParser.parseString(call.text()));
            }
            return Http.Reply.empty(204);
        });
    }

    private AdminApi() {
    }
}
