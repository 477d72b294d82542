/*
 * Replacement of the app's servers (not the app's code): the marketplace API's general configuration
 * (GET api/v1/configurations): the validation rules, the features switched on and the country's number format, as the
 * data file's "configuration" holds them now. A run may change that object (a feature off, a rule) between requests.
 */
package replacement;

import com.google.gson.JsonObject;

public final class ConfigApi {

    public static void register(Http.Router router, State state) {
        router.on("GET", "api/v1/configurations", call -> {
            JsonObject body = new JsonObject();
            synchronized (state) {
                body.add("data", state.map("configuration").deepCopy());
            }
            return Http.Reply.ok(body);
        });
    }

    private ConfigApi() {
    }
}
