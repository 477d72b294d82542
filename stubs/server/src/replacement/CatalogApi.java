/*
 * Replacement of the app's servers (not the app's code): the catalogue side of the marketplace API. Categories
 * (api/v1/categories?full=true), their filter metadata (api/v1/categories/metadata/search) and the sorting options
 * (api/v1/sorting) answer what the data file holds, with an etag computed from the answer (If-None-Match gives 304);
 * the location tree, path, suggestions, autocomplete and popular places walk the "locations" list; the relevance
 * autocomplete (/autosuggest/v2) suggests the stored ads' titles that contain the query; the recommendations
 * (/api/v1/recommendations) list the ads of the given ad's category, nearest first.
 */
package replacement;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public final class CatalogApi {

    public static void register(Http.Router router, State state) {
        router.on("GET", "api/v1/categories", call -> {
            JsonObject body = new JsonObject();
            synchronized (state) {
                body.add("data", AdsApi.withBase(state.list("categories").deepCopy()));
                body.add("metadata", state.map("categories_metadata").deepCopy());
            }
            return tagged(call, body);
        });
        router.on("GET", "api/v1/categories/metadata/search", call -> tagged(call, state.map("category_metadata")));
        router.on("GET", "api/v1/sorting", call -> {
            JsonObject sorting = state.map("sorting");
            JsonObject group = new JsonObject();
            group.add("values", sorting.get("values"));
            JsonObject data = new JsonObject();
            data.add(sorting.get("group_key").getAsString(), group);
            JsonObject metadata = new JsonObject();
            metadata.add("group_name", sorting.get("group_name"));
            metadata.add("group_key", sorting.get("group_key"));
            metadata.add("default_sorting_group", group);
            JsonObject body = new JsonObject();
            body.add("data", data);
            body.add("metadata", metadata);
            return tagged(call, body);
        });

        router.on("GET", "api/v1/locations/tree", call -> tree(state.list("locations").get(0).getAsJsonObject()
                .get("id").getAsLong(), state));
        router.on("GET", "api/v1/locations/{placeId}/tree", call -> tree(Long.parseLong(call.params.get("placeId")),
                state));
        router.on("GET", "api/v1/locations/{placeId}/path", call -> {
            JsonObject place = state.find("locations", "id", call.params.get("placeId"));
            if (place == null) {
                return Http.Reply.error(404, "location_not_found", "no location " + call.params.get("placeId"));
            }
            return data(path(place, state));
        });
        router.on("GET", "api/v1/locations/path", call -> data(path(nearest(state,
                Double.parseDouble(call.query("lat")), Double.parseDouble(call.query("lon"))), state)));
        router.on("GET", "api/v1/locations/suggestions", call -> {
            JsonObject tree = new JsonObject();
            tree.addProperty("input", call.query("q"));
            tree.add("suggestions", matching(state, call.query("q"), true));
            return data(tree);
        });
        router.on("GET", "api/v1/locations/autocomplete", call -> {
            JsonObject tree = new JsonObject();
            tree.addProperty("input", call.query("input"));
            tree.add("suggestions", matching(state, call.query("input"), false));
            return data(tree);
        });
        // The popular places: the cities with the most active ads, those matching the input first.
        router.on("GET", "api/v1/locations/popular", call -> {
            List<JsonObject> cities = new ArrayList<>();
            synchronized (state) {
                for (JsonElement element : state.list("locations")) {
                    JsonObject place = element.getAsJsonObject();
                    if (adsIn(state, place) > 0) {
                        cities.add(described(place, state, false));
                    }
                }
            }
            String input = call.query("input") == null ? "" : call.query("input").toLowerCase(Locale.ROOT);
            cities.sort(Comparator.comparing((JsonObject c) -> !c.get("name").getAsString().toLowerCase(Locale.ROOT)
                    .contains(input)).thenComparing(c -> -c.getAsJsonObject("stats").get("ads").getAsLong()));
            JsonArray out = new JsonArray();
            cities.forEach(out::add);
            return data(out);
        });

        router.on("GET", "autosuggest/v2", call -> {
            String q = call.query("q") == null ? "" : call.query("q").trim();
            String needle = q.toLowerCase(Locale.ROOT);
            JsonArray suggestions = new JsonArray();
            synchronized (state) {
                for (JsonElement element : AdsApi.active(state)) {
                    JsonObject ad = element.getAsJsonObject();
                    String title = ad.get("title").getAsString();
                    if (!needle.isEmpty() && title.toLowerCase(Locale.ROOT).contains(needle)) {
                        JsonObject category = AdsApi.category(state, ad.get("category_id").getAsString());
                        JsonObject suggestion = new JsonObject();
                        suggestion.addProperty("type", "autocomplete");
                        suggestion.addProperty("title", title);
                        suggestion.addProperty("subtitle", category == null ? "" : category.get("name").getAsString());
                        suggestion.add("category_id", ad.get("category_id"));
                        suggestion.addProperty("count", 1);
                        suggestions.add(suggestion);
                    }
                }
            }
            JsonObject query = new JsonObject();
            query.addProperty("user_query", q);
            query.addProperty("search_query", q);
            JsonObject data = new JsonObject();
            data.addProperty("version", "v2");
            data.add("suggestions", suggestions);
            data.add("query", query);
            return data(data);
        });

        router.on("GET", "api/v1/recommendations", call -> {
            JsonObject ad = state.find("ads", "id", call.query("ad_id"));
            if (ad == null) {
                return Http.Reply.error(404, "ad_not_found", "no ad " + call.query("ad_id"));
            }
            double lat = Double.parseDouble(call.query("latitude"));
            double lon = Double.parseDouble(call.query("longitude"));
            List<JsonObject> similar = new ArrayList<>();
            synchronized (state) {
                for (JsonElement element : AdsApi.active(state)) {
                    JsonObject other = element.getAsJsonObject();
                    if (!other.get("id").equals(ad.get("id"))
                            && other.get("category_id").equals(ad.get("category_id"))) {
                        similar.add(other);
                    }
                }
            }
            similar.sort(Comparator.comparingDouble(o -> AdsApi.distance(o, lat, lon)));
            return AdsApi.page(call, state, similar, "page", 20, "api/v1/recommendations");
        });
    }

    /** The answer with an etag of its content; 304 when the request already holds that etag. */
    static Http.Reply tagged(Http.Call call, JsonElement body) throws Exception {
        String text = body.toString();
        byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder etag = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            etag.append(String.format("%02x", digest[i]));
        }
        if (etag.toString().equals(call.header("If-None-Match"))) {
            return Http.Reply.empty(304).header("etag", etag.toString());
        }
        return Http.Reply.ok(body).header("etag", etag.toString());
    }

    static Http.Reply data(JsonElement value) {
        JsonObject body = new JsonObject();
        body.add("data", value);
        return Http.Reply.ok(body);
    }

    /** The children of a place, each with its count of children and of active ads. */
    static Http.Reply tree(long parentId, State state) {
        JsonArray out = new JsonArray();
        synchronized (state) {
            if (state.find("locations", "id", parentId) == null) {
                return Http.Reply.error(404, "location_not_found", "no location " + parentId);
            }
            int order = 0;
            for (JsonElement element : state.list("locations")) {
                JsonObject place = element.getAsJsonObject();
                if (String.valueOf(parentId).equals(place.get("parent_id").toString())) {
                    JsonObject described = described(place, state, false);
                    described.addProperty("order", order++);
                    out.add(described);
                }
            }
        }
        return data(out);
    }

    /** A stored place as the app reads it (PlaceDescriptionEntity), optionally with its path as levels. */
    static JsonObject described(JsonObject place, State state, boolean withLevels) {
        JsonObject out = new JsonObject();
        out.add("id", place.get("id"));
        out.add("name", place.get("name"));
        out.add("type", place.get("type"));
        out.add("parent_id", place.get("parent_id"));
        out.add("latitude", place.get("latitude"));
        out.add("longitude", place.get("longitude"));
        JsonObject stats = new JsonObject();
        stats.addProperty("directChildrenCount", state.filter("locations", o -> o.get("parent_id")
                .equals(place.get("id"))).size());
        stats.addProperty("ads", adsIn(state, place));
        out.add("stats", stats);
        if (withLevels) {
            out.add("addressComponents", path(place, state));
        }
        return out;
    }

    /** The place and its ancestors, from the country down to the place. */
    static JsonArray path(JsonObject place, State state) {
        List<JsonObject> chain = new ArrayList<>();
        synchronized (state) {
            for (JsonObject at = place; at != null; at = state.find("locations", "id", at.get("parent_id"))) {
                chain.add(0, described(at, state, false));
            }
        }
        JsonArray out = new JsonArray();
        chain.forEach(out::add);
        return out;
    }

    /** The places whose name contains the text, each with its path. */
    static JsonArray matching(State state, String text, boolean parentIdCamel) {
        String needle = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        synchronized (state) {
            for (JsonElement element : state.list("locations")) {
                JsonObject place = element.getAsJsonObject();
                if (!needle.isEmpty() && place.get("name").getAsString().toLowerCase(Locale.ROOT).contains(needle)) {
                    JsonObject described = described(place, state, true);
                    if (parentIdCamel) {
                        described.add("parentId", described.remove("parent_id"));
                    }
                    out.add(described);
                }
            }
        }
        return out;
    }

    /** The stored city nearest to a point. */
    static JsonObject nearest(State state, double lat, double lon) {
        JsonObject best = null;
        double bestDistance = Double.MAX_VALUE;
        synchronized (state) {
            for (JsonElement element : state.list("locations")) {
                JsonObject place = element.getAsJsonObject();
                double distance = Math.hypot(place.get("latitude").getAsDouble() - lat,
                        place.get("longitude").getAsDouble() - lon);
                if (state.filter("locations", o -> o.get("parent_id").equals(place.get("id"))).size() == 0
                        && distance < bestDistance) {
                    best = place;
                    bestDistance = distance;
                }
            }
        }
        return best;
    }

    /** How many active ads lie in the place or under it. */
    static long adsIn(State state, JsonObject place) {
        long count = 0;
        for (JsonElement ad : AdsApi.active(state)) {
            if (AdsApi.inPlace(state, ad.getAsJsonObject(), place.get("id").getAsString())) {
                count++;
            }
        }
        return count;
    }

    private CatalogApi() {
    }
}
