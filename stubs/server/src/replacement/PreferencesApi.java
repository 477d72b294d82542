/*
 * Replacement of the app's servers (not the app's code): notification preferences (the unsubscribe host). Each
 * user's preferences are kept under "notification_preferences", keyed "brand/country/userId"; the hub token the app
 * sends must name that user. A user with none stored has both kinds of message allowed.
 */
package replacement;

import com.google.gson.JsonObject;

public final class PreferencesApi {

    public static void register(Http.Router router, State state) {
        router.on("GET", "api/v1/preferences/{brand}/{countryCode}/{userId}", call -> {
            if (!call.params.get("userId").equals(HubApi.hubUser(state, call))) {
                return Http.Reply.error(401, "unauthorized", "the token does not name this user");
            }
            synchronized (state) {
                JsonObject stored = state.map("notification_preferences").getAsJsonObject(key(call));
                if (stored == null) {
                    stored = new JsonObject();
                    stored.addProperty("clmAllowed", true);
                    stored.addProperty("marketingAllowed", true);
                }
                return Http.Reply.ok(stored);
            }
        });
        router.on("PUT", "api/v1/preferences/{brand}/{countryCode}/{userId}", call -> {
            if (!call.params.get("userId").equals(HubApi.hubUser(state, call))) {
                return Http.Reply.error(401, "unauthorized", "the token does not name this user");
            }
            JsonObject body = call.json();
            if (!body.has("clmAllowed") || !body.has("marketingAllowed")) {
                return Http.Reply.error(400, "invalid_preferences", "clmAllowed and marketingAllowed are required");
            }
            JsonObject stored = new JsonObject();
            stored.addProperty("clmAllowed", body.get("clmAllowed").getAsBoolean());
            stored.addProperty("marketingAllowed", body.get("marketingAllowed").getAsBoolean());
            synchronized (state) {
                state.map("notification_preferences").add(key(call), stored);
            }
            return Http.Reply.empty(204);
        });
    }

    static String key(Http.Call call) {
        return call.params.get("brand") + "/" + call.params.get("countryCode").toLowerCase() + "/" + call.params.get("userId");
    }

    private PreferencesApi() {
    }
}
