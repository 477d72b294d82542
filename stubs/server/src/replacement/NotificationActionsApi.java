/*
 * Replacement of the app's servers (not the app's code): what a notification's actions reach. The ads-location
 * prompt's web page (locate-ads) and its PATCH (i2/ads/location?json=1, body {"data": {"lat", "lon", "ads"}}), and
 * the URL a push's generic PATCH action names (actions/items/{itemId}?field=value...: each query value is set on
 * that ad). Every PATCH received is kept under "patches"; a location PATCH from a signed-in user places the ads it
 * names ("all": every ad of that user whose place needs setting, one with no coordinates) at the position sent, in
 * the nearest city, as a posting does. GET admin/patches lists what was received.
 */
package replacement;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

public final class NotificationActionsApi {

    public static void register(Http.Router router, State state) {
        router.on("GET", "locate-ads", call -> new Http.Reply(200, "text/html; charset=utf-8",
                "<html><body><h1>Your ads' location</h1><p>Set the location of your ads.</p></body></html>"
                        .getBytes(StandardCharsets.UTF_8)));
        router.on("PATCH", "i2/ads/location", call -> {
            JsonObject data = call.json().getAsJsonObject("data");
            if (data == null || !data.has("lat") || !data.has("lon")) {
                return Http.Reply.error(400, "invalid_location", "data.lat and data.lon are required");
            }
            JsonObject user = state.userByToken(call.bearer());
            int moved = 0;
            synchronized (state) {
                record(state, call);
                if (user != null) {
                    String userId = user.get("id").getAsString();
                    List<String> named = new java.util.ArrayList<>();
                    for (JsonElement ad : data.getAsJsonArray("ads")) {
                        named.add(ad.getAsString());
                    }
                    for (JsonElement element : state.filter("ads", ad -> ad.has("user_id")
                            && ad.get("user_id").getAsString().equals(userId))) {
                        JsonObject ad = element.getAsJsonObject();
                        if (named.contains("all") ? placeless(ad) : named.contains(ad.get("id").getAsString())) {
                            JsonObject location = new JsonObject();
                            location.add("latitude", data.get("lat"));
                            location.add("longitude", data.get("lon"));
                            PostingApi.city(state, location);
                            JsonArray locations = new JsonArray();
                            locations.add(location);
                            ad.add("locations", locations);
                            moved++;
                        }
                    }
                }
            }
            JsonObject body = new JsonObject();
            body.addProperty("updated", moved);
            return Http.Reply.ok(body);
        });
        router.on("GET", "admin/patches", call -> {
            synchronized (state) {
                return Http.Reply.ok(state.list("patches").deepCopy());
            }
        });
        router.on("PATCH", "actions/items/{itemId}", call -> {
            synchronized (state) {
                record(state, call);
                JsonObject ad = state.find("ads", "id", call.params.get("itemId"));
                if (ad == null) {
                    return Http.Reply.error(404, "ad_not_found", "no ad " + call.params.get("itemId"));
                }
                for (Map.Entry<String, List<String>> value : call.query.entrySet()) {
                    ad.addProperty(value.getKey(), value.getValue().get(0));
                }
                return Http.Reply.ok(new JsonObject());
            }
        });
    }

    /** Whether the ad's place needs setting: it has no coordinates (ProfileApi counts these as adsToRelocate). */
    static boolean placeless(JsonObject ad) {
        JsonArray locations = ad.has("locations") && ad.get("locations").isJsonArray() ? ad.getAsJsonArray("locations")
                : new JsonArray();
        return locations.size() == 0 || !locations.get(0).getAsJsonObject().has("latitude")
                || locations.get(0).getAsJsonObject().get("latitude").isJsonNull();
    }

    static void record(State state, Http.Call call) {
        JsonObject patch = new JsonObject();
        patch.addProperty("path", call.path);
        JsonObject query = new JsonObject();
        for (Map.Entry<String, List<String>> value : call.query.entrySet()) {
            query.addProperty(value.getKey(), value.getValue().get(0));
        }
        patch.add("query", query);
        patch.add("body", call.json());
        state.list("patches").add(patch);
    }

    private NotificationActionsApi() {
    }
}
