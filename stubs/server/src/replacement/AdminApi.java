/*
 * Replacement of the app's servers (not the app's code): the run's window on the replacement's state. A run reads a
 * part of the state (to check what the app sent) and replaces one (to set up a case: another A/B assignment, no
 * located country, a force update) as an operator of the real servers would.
 */
package replacement;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;

public final class AdminApi {

    public static void register(Http.Router router, State state) {
        router.on("GET", "admin/state/{key}", call -> {
            synchronized (state) {
                JsonElement value = state.root.get(call.params.get("key"));
                return Http.Reply.ok(value == null ? JsonNull.INSTANCE : value.deepCopy());
            }
        });
        router.on("PUT", "admin/state/{key}", call -> {
            synchronized (state) {
                state.root.add(call.params.get("key"), JsonParser.parseString(call.text()));
            }
            return Http.Reply.empty(204);
        });
    }

    private AdminApi() {
    }
}
