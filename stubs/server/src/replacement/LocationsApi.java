/*
 * Replacement of the app's servers (not the app's code): the place service of the marketplace API (PlaceClient:
 * api/v1/locations/...). The data file's "locations" is a tree (id, name, type, parent_id, latitude, longitude); a
 * place is answered with its ancestors as "addressComponents", the country first.
 */
package replacement;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

public final class LocationsApi {

    public static void register(Http.Router router, State state) {
        router.on("GET", "api/v1/locations/tree", call -> data(children(state, root(state))));
        router.on("GET", "api/v1/locations/{placeId}/tree", call -> {
            JsonObject place = state.find("locations", "id", call.params.get("placeId"));
            return place == null ? Http.Reply.error(404, "place_not_found", "no place " + call.params.get("placeId"))
                    : data(children(state, place));
        });
        // The place nearest to the point, with its path; a place without coordinates is never the nearest.
        router.on("GET", "api/v1/locations/path", call -> {
            double lat = Double.parseDouble(call.query("lat"));
            double lon = Double.parseDouble(call.query("lon"));
            JsonObject nearest = null;
            double best = Double.MAX_VALUE;
            synchronized (state) {
                for (JsonElement element : state.list("locations")) {
                    JsonObject place = element.getAsJsonObject();
                    if (!place.has("latitude")) {
                        continue;
                    }
                    double dLat = place.get("latitude").getAsDouble() - lat;
                    double dLon = place.get("longitude").getAsDouble() - lon;
                    double distance = dLat * dLat + dLon * dLon;
                    // The deeper place wins a tie, so a city's point resolves to the city, not its state.
                    if (distance < best || distance == best && depth(state, place) > depth(state, nearest)) {
                        best = distance;
                        nearest = place;
                    }
                }
            }
            JsonArray out = new JsonArray();
            if (nearest != null) {
                out.add(describe(state, nearest));
            }
            return data(out);
        });
        router.on("GET", "api/v1/locations/{placeId}/path", call -> {
            JsonObject place = state.find("locations", "id", call.params.get("placeId"));
            JsonArray out = new JsonArray();
            if (place == null) {
                return Http.Reply.error(404, "place_not_found", "no place " + call.params.get("placeId"));
            }
            out.add(describe(state, place));
            return data(out);
        });
        router.on("GET", "api/v1/locations/suggestions", call -> {
            JsonObject suggestions = new JsonObject();
            suggestions.addProperty("input", call.query("q"));
            suggestions.add("suggestions", matching(state, call.query("q")));
            JsonObject body = new JsonObject();
            body.add("data", suggestions);
            return Http.Reply.ok(body);
        });
        router.on("GET", "api/v1/locations/autocomplete", call -> {
            JsonObject suggestions = new JsonObject();
            suggestions.addProperty("input", call.query("input"));
            suggestions.add("suggestions", matching(state, call.query("input")));
            JsonObject body = new JsonObject();
            body.add("data", suggestions);
            return Http.Reply.ok(body);
        });
        // Popular: the cities, those with the most ads first.
        router.on("GET", "api/v1/locations/popular", call -> {
            JsonArray cities = state.filter("locations", place -> "CITY".equals(place.get("type").getAsString()));
            JsonArray out = new JsonArray();
            for (JsonElement city : cities) {
                out.add(describe(state, city.getAsJsonObject()));
            }
            return data(out);
        });
    }

    static JsonObject root(State state) {
        return state.first("locations", place -> !place.has("parent_id") || place.get("parent_id").isJsonNull());
    }

    static JsonArray children(State state, JsonObject parent) {
        JsonArray out = new JsonArray();
        String id = parent.get("id").getAsString();
        for (JsonElement child : state.filter("locations", place -> place.has("parent_id")
                && !place.get("parent_id").isJsonNull() && place.get("parent_id").getAsString().equals(id))) {
            out.add(describe(state, child.getAsJsonObject()));
        }
        return out;
    }

    static JsonArray matching(State state, String text) {
        String query = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        for (JsonElement place : state.filter("locations", p -> !query.isEmpty()
                && p.get("name").getAsString().toLowerCase(Locale.ROOT).contains(query))) {
            out.add(describe(state, place.getAsJsonObject()));
        }
        return out;
    }

    /** The place as the app reads it: its fields, its ancestors (country first) and the count of its children. */
    static JsonObject describe(State state, JsonObject place) {
        synchronized (state) {
            JsonObject out = place.deepCopy();
            JsonArray levels = new JsonArray();
            JsonObject parent = parent(state, place);
            while (parent != null) {
                JsonObject level = parent.deepCopy();
                level.add("parentId", level.get("parent_id"));
                levels.add(level);
                parent = parent(state, parent);
            }
            JsonArray ordered = new JsonArray();
            for (int i = levels.size() - 1; i >= 0; i--) {
                ordered.add(levels.get(i));
            }
            out.add("addressComponents", ordered);
            if (out.has("parent_id")) {
                out.add("parentId", out.get("parent_id"));
            }
            JsonObject stats = new JsonObject();
            stats.addProperty("directChildrenCount", children(state, place).size());
            out.add("stats", stats);
            return out;
        }
    }

    static JsonObject parent(State state, JsonObject place) {
        if (place == null || !place.has("parent_id") || place.get("parent_id").isJsonNull()) {
            return null;
        }
        return state.find("locations", "id", place.get("parent_id").getAsString());
    }

    static int depth(State state, JsonObject place) {
        int depth = 0;
        for (JsonObject p = parent(state, place); p != null; p = parent(state, p)) {
            depth++;
        }
        return place == null ? -1 : depth;
    }

    static Http.Reply data(JsonArray places) {
        JsonObject body = new JsonObject();
        body.add("data", places);
        return Http.Reply.ok(body);
    }

    private LocationsApi() {
    }
}
